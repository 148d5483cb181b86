/*
 * Feeds a list view with one row per ShowlistBean, filling each row with an icon chosen from the
 * item's instrument text and three lines of black text for lead artist, date with start time, and
 * venue. The list is held by reference from the constructor, so the row count and contents follow
 * whatever that list holds when the view asks. Rows are inflated once and then reused through
 * convertView.
 */
package com.velnezo.sangamam;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CustomAdapter extends BaseAdapter{

	Context appContext;
	List<ShowlistBean> contentList;
	
	public CustomAdapter(Context context, List<ShowlistBean> showitemsList) {
		this.appContext = context;
		this.contentList = showitemsList;
	}

	@Override
	public int getCount() {
		return contentList.size();
	}

	@Override
	public Object getItem(int position) {
		return contentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A reused row arrives as convertView, so only a fresh row is inflated; inflating with no
		// parent returns the layout's own root view.
		if(convertView == null){
			LayoutInflater customLayoutObj = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);			
			convertView = customLayoutObj.inflate(R.layout.custom_listview, null);
		}
		
		ImageView iv = (ImageView)convertView.findViewById(R.id.card_imageview);
		TextView tv_Header = (TextView) convertView.findViewById(R.id.custom_txtMainHeading);
		TextView tv_subHeader = (TextView) convertView.findViewById(R.id.custom_txtSubHeading);
		TextView tv_subHeader2 = (TextView) convertView.findViewById(R.id.custom_txtSubHeading2);
		
		// Matching ignores case, and every branch sets an image, so a reused row never keeps the
		// icon of the item it showed before; a name not listed, such as "sitar", falls to the
		// instrumental image, while "Hindustani Vocal" shares the microphone with "vocal".
		String instrument  = contentList.get(position).getInstrument();
		// A null or blank instrument gets the instrumental image, as a new row does.
		if(instrument != null && instrument.trim().length() != 0){
			if(instrument.equalsIgnoreCase("vocal")){
				iv.setImageResource(R.drawable.mic);
			}
			else if(instrument.equalsIgnoreCase("veena")){
				iv.setImageResource(R.drawable.veena);
			}
			else if(instrument.equalsIgnoreCase("nadaswaram")){
				iv.setImageResource(R.drawable.nadhaswaram);
			}
			else if(instrument.equalsIgnoreCase("tabla")){
				iv.setImageResource(R.drawable.tabla);
			}
			else if(instrument.equalsIgnoreCase("saxophone")){
				iv.setImageResource(R.drawable.saxophone);			
			}
			else if(instrument.equalsIgnoreCase("flute")){
				iv.setImageResource(R.drawable.flute);			
			}
			else if(instrument.equalsIgnoreCase("bharathanatyam")){
				iv.setImageResource(R.drawable.bharatham);			
			}
			else if(instrument.equalsIgnoreCase("devotional music")){
				iv.setImageResource(R.drawable.devotional);			
			}
			else if(instrument.equalsIgnoreCase("mandolin")){
				iv.setImageResource(R.drawable.mandolin);			
			}
			else if(instrument.equalsIgnoreCase("kathak")){
				iv.setImageResource(R.drawable.kathak);			
			}
			else if(instrument.equalsIgnoreCase("drama")){
				iv.setImageResource(R.drawable.drama);			
			}
			else if(instrument.equalsIgnoreCase("instrumental"))
				iv.setImageResource(R.drawable.instrumental);
			else if(instrument.equalsIgnoreCase("keyboard"))
				iv.setImageResource(R.drawable.keyboard);
			else if(instrument.equalsIgnoreCase("Hindustani Vocal"))
				iv.setImageResource(R.drawable.mic);
			else
				iv.setImageResource(R.drawable.instrumental);
			
		}
		else
			iv.setImageResource(R.drawable.instrumental);
			
		tv_Header.setText(contentList.get(position).getLeadArtist());
		tv_Header.setTextColor(Color.BLACK);
		// Date and start time share one line, joined by two spaces; a null value shows as the text
		// "null" through string concatenation.
		tv_subHeader.setText(contentList.get(position).getDate()+"  "+contentList.get(position).getStartTime());
		tv_subHeader.setTextColor(Color.BLACK);
		tv_subHeader2.setText(contentList.get(position).getVenue());
		tv_subHeader2.setTextColor(Color.BLACK);
		
		
		return convertView;
	}

}
