/*
 * Shows a list of performances handed over by the launching screen and opens a detail screen for
 * the one tapped. onCreate unpacks the list from the intent, and the same list backs both the
 * adapter and the click handler, so a clicked position indexes straight into it. The action bar's
 * filter item opens a separate filter screen.
 */
package com.velnezo.sangamam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

public class MainActivity extends ActionBarActivity implements AdapterView.OnItemClickListener{

	ListView lv_cardList;
	CardsBean mCardsObj;
	List<CardsBean> mContentList;
	
	List<ShowlistBean> mShowitemsList;
	MyDBHelper dbHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// The launching intent must carry a DataWrapper under "result"; if it is absent dw is null
		// and the following call throws.
		DataWrapper dw = (DataWrapper) getIntent().getSerializableExtra("result");
	    mShowitemsList = dw.getResultItems();
	    
	    dbHelper=new MyDBHelper(getApplicationContext());
		
	    System.out.println(mShowitemsList.size());
	    
		lv_cardList = (ListView) findViewById(R.id.lv_cardview);
		lv_cardList.setOnItemClickListener(this);
		CustomAdapter adapterObject = new CustomAdapter(getApplicationContext(),mShowitemsList);
		lv_cardList.setAdapter(adapterObject);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the filter item is handled here; every selection still falls through to the
		// superclass, whose result is returned.
		if (item.getItemId() == R.id.item_filter) {
			Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
			startActivity(intent);
		}
		
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position comes from the adapter built over mShowitemsList, so it is a valid index into
		// that same list.
		String programme  = mShowitemsList.get(position).getLeadArtist();
		String date       = mShowitemsList.get(position).getDate();
		// Start and end are joined into one line, e.g. "18:00" and "20:00" give "18:00 to 20:00".
		String time       = mShowitemsList.get(position).getStartTime()  
				+ " to " + mShowitemsList.get(position).getEndTime();
		// Venue and address go out as one string holding HTML line breaks and a bold label, so the
		// receiving screen gets markup rather than plain text.
		String venue      = mShowitemsList.get(position).getVenue() 
				+ "<br><br><b>Address :</b>" + mShowitemsList.get(position).getAddress();
		String instrument = mShowitemsList.get(position).getInstrument();
		String supportingArtists[]= mShowitemsList.get(position).getSupportingArtist();
		
		// Each value travels as a separate extra under its own key, and the supporting artists go
		// as a String array.
		Intent descIntent = new Intent(getApplicationContext(), DescriptionActivity.class);
		descIntent.putExtra("programme", programme);
		descIntent.putExtra("instrument", instrument);
		descIntent.putExtra("date", date);
		descIntent.putExtra("time", time);
		descIntent.putExtra("venue", venue);
		descIntent.putExtra("supportingArtists", supportingArtists);
		
		startActivity(descIntent);
	}

}
