/*
 * Lists venue names as text rows and paints each row's background with the next of ten colours in
 * turn.
 */
package com.velnezo.sangamam;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomVenueAdapter extends BaseAdapter{

	Context appContext;
	List<String> venueList;
	String[] colors = {"#FF80AB","#FFCA28","#7986CB", "#64B5F6",
	        "#7E57C2", "#29B6F6", "#26C6DA", "#26A69A", "#66BB6A", 
	        "#CDDC39"};
	/**
	 * index is shared by all getView calls rather than tied to a position: it steps 1, 2, up to 9,
	 * then wraps to 0. The first row drawn uses colors[1], and a row redrawn after scrolling may
	 * get a different colour.
	 */
	int index = 0;
	
	public CustomVenueAdapter(Context context, List<String> venues) {
		this.appContext = context;
		this.venueList = venues;
	}

	@Override
	public int getCount() {
		return venueList.size();
	}

	@Override
	public Object getItem(int position) {
		return venueList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		
		if(convertView == null)
		{
			LayoutInflater layoutObj = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutObj.inflate(R.layout.custom_venuelist, null);			
		}
		TextView tv_venue = (TextView) convertView.findViewById(R.id.tv_venuelist);
		tv_venue.setText(venueList.get(position));
		if(index==9){
			index=0;
		}
		else
			index++;
		tv_venue.setBackgroundColor(Color.parseColor(colors[index]));
		return convertView;
	}

}
