/*
 * Lists the filtered shows passed in from FilterActivity and, on a tap, opens DescriptionActivity
 * with that show's details as extras.
 */
package com.velnezo.sangamam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

public class FilterResultsActivity extends Activity implements AdapterView.OnItemClickListener {

	ListView lv_FilterResults;
	List<ShowlistBean> mAdapterValues;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_results);
		
        // The extra must be present under "filter". The unwrapped list is the same one the adapter
        // shows, so a tapped position indexes the same item here.
        DataWrapper dw = (DataWrapper)getIntent().getSerializableExtra("filter");
        mAdapterValues = dw.getResultItems();
		
    	lv_FilterResults = (ListView)findViewById(R.id.lv_filterResults);
        	   	
    	CustomAdapter adapterObj = new CustomAdapter(getApplicationContext(), mAdapterValues);
    	lv_FilterResults.setAdapter(adapterObj);
    	lv_FilterResults.setOnItemClickListener(this);
		
	}	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		String programme = mAdapterValues.get(position).getLeadArtist();
		String date = mAdapterValues.get(position).getDate();
		// Time becomes a range, for example "18:00 to 20:00". Venue carries HTML line breaks and a
		// bold Address label, which DescriptionActivity renders through Html.fromHtml.
		String time= mAdapterValues.get(position).getStartTime()+" to "+mAdapterValues.get(position).getEndTime();
		String venue = mAdapterValues.get(position).getVenue()+"<br><br><b>Address :</b>"+mAdapterValues.get(position).getAddress();
		String instrument = mAdapterValues.get(position).getInstrument();
		String[] supportingArtists= mAdapterValues.get(position).getSupportingArtist();
		
		// Extra keys must match the names DescriptionActivity reads, and that activity needs the
		// artists array to hold at least five entries.
		Intent descIntent = new Intent(getApplicationContext(),DescriptionActivity.class); 
		descIntent.putExtra("programme", programme);
		descIntent.putExtra("instrument", instrument);
		descIntent.putExtra("date", date);
		descIntent.putExtra("time", time);
		descIntent.putExtra("venue", venue);
		descIntent.putExtra("supportingArtists", supportingArtists);
		
		startActivity(descIntent);
		
	}
}
