/*
 * Builds the filter screen. Distinct column values from MyDBHelper fill an expandable list under
 * four headers, and the user ticks values. Apply fetches matching shows and opens
 * FilterResultsActivity with them, while Cancel clears the shared inputMap and closes the screen.
 */
package com.velnezo.sangamam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterActivity extends Activity {

	ExpandableListView exp_lv ;
	Button btn_cancel, btn_apply;
	MyDBHelper dbHelper;
	HashMap<String, List<String>> filterMap; 
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter);
		
		exp_lv = (ExpandableListView) findViewById(R.id.expandableListView1);
		btn_cancel = (Button)findViewById(R.id.btn_cancel);
		btn_apply = (Button)findViewById(R.id.btn_apply);
		
		// Order matters, because ExpandableListAdapter keys inputMap by group position: 0 is Date,
		// 1 Programme, 2 Instrument and 3 Venue. filterMap must also hold a list under each of
		// these exact names, since the adapter looks children up by header text.
		List<String> headerList = new ArrayList<String>();
		headerList.add("Date");
		headerList.add("Programme");
		headerList.add("Instrument");
		headerList.add("Venue");

		dbHelper = new MyDBHelper(getApplicationContext());
		filterMap =	dbHelper.getDistinctValues();
		
		ExpandableListAdapter adapter = new ExpandableListAdapter(getApplicationContext(), headerList, filterMap);
		exp_lv.setAdapter(adapter);
		
		btn_cancel.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {			
				goBack();
			}
		});
		
		btn_apply.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				
				// An empty inputMap means nothing is ticked, so no query runs and a toast asks for
				// a selection instead.
				if(ExpandableListAdapter.inputMap.size() != 0){
				ArrayList<ShowlistBean> filterResults = dbHelper.fetchFilterResults(filterMap);
				
				if(filterResults.size() > 0){
					Intent resultIntent = new Intent(getApplicationContext(),FilterResultsActivity.class);
			        // The list travels wrapped in DataWrapper so it can be put as one Serializable
			        // extra.
			        resultIntent.putExtra("filter", new DataWrapper(filterResults));
			        startActivity(resultIntent);
				}else {
					Toast.makeText(getApplicationContext(), "No results to show", Toast.LENGTH_SHORT).show();
				}
				}else {
					Toast.makeText(getApplicationContext(), "Select options for filter", Toast.LENGTH_SHORT).show();
				}
			}
		});		
	}

	private void goBack() {
		ExpandableListAdapter.inputMap.clear();
		finish();
	}

}
