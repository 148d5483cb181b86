/*
 * Loads the distinct venue names once, in onCreate, and lists them. A tap uses the tapped row's
 * position to index that same list, queries that venue's shows and passes them to MainActivity in
 * a DataWrapper under the "result" key.
 */
package com.velnezo.sangamam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * Launcher screen: lists every venue; tapping one opens MainActivity with that venue's shows.
 */
public class VenueActivity extends Activity implements AdapterView.OnItemClickListener {

	ListView lv_venues;
	List<String> mVenueList;
	MyDBHelper dbHelper;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venue);

		dbHelper = new MyDBHelper(getApplicationContext());
		// mVenueList must be filled before the listener is set, because onItemClick indexes it by
		// position. The adapter receives this same list, so list positions and indexes line up.
		mVenueList = dbHelper.getDistinctVenues();

		lv_venues = (ListView) findViewById(R.id.lv_venues);
		lv_venues.setAdapter(new CustomVenueAdapter(getApplicationContext(), mVenueList));
		lv_venues.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		// "result" is also the key FilterTest uses when it builds MainActivity's intent by hand.
		intent.putExtra("result", new DataWrapper(dbHelper.getLeadArtistsForVenue(mVenueList.get(position))));
		startActivity(intent);
	}
}
