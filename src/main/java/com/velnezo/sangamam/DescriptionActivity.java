/*
 * Shows one programme's details from Intent extras: an icon picked from the instrument,
 * HTML-formatted lines for programme, date, time and venue, and up to five supporting artists,
 * each with an icon picked from the instrument written in brackets after the name.
 * FilterResultsActivity puts these extras under the same key names. getInstrument pulls the
 * bracketed text out of each artist string, and setImageResourceValue maps it to a drawable,
 * falling back to the microphone. Artist slots are filled in order until the first null entry;
 * that slot and every later one are hidden.
 */
package com.velnezo.sangamam;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DescriptionActivity extends Activity {
	
	ImageView iv_sa1,iv_sa2,iv_sa3,iv_sa4,iv_sa5;
	ImageView iv_prog;
	long startTime;
	TextView txt_prog;
	TextView txt_date;
	TextView txt_time;
	TextView txt_venue;
	TextView txt_sa1;
	TextView txt_sa2;
	TextView txt_sa3;
	TextView txt_sa4;
	TextView txt_sa5;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_description);	

			String programme = getIntent().getStringExtra("programme");
			String instrument = getIntent().getStringExtra("instrument");
			String date = getIntent().getStringExtra("date");			
			String time = getIntent().getStringExtra("time");		
			String venue = getIntent().getStringExtra("venue");
			// The array must have at least five entries, since entries 0 to 4 are read below; a
			// shorter array throws.
			String[] supportingArtists = getIntent().getStringArrayExtra("supportingArtists");
			
			txt_prog = (TextView) findViewById(R.id.txt_prog);
			txt_date = (TextView) findViewById(R.id.txt_date);
			txt_time = (TextView) findViewById(R.id.txt_time);
			txt_venue = (TextView) findViewById(R.id.txt_venue);
			txt_sa1 = (TextView) findViewById(R.id.txt_sa1);
			txt_sa2 = (TextView) findViewById(R.id.txt_sa2);
			txt_sa3 = (TextView) findViewById(R.id.txt_sa3);
			txt_sa4 = (TextView) findViewById(R.id.txt_sa4);
			txt_sa5 = (TextView) findViewById(R.id.txt_sa5);
			
			iv_prog = (ImageView) findViewById(R.id.imageView1);
			iv_sa1 = (ImageView) findViewById(R.id.imageView2);
			iv_sa2 = (ImageView) findViewById(R.id.imageView3);
			iv_sa3 = (ImageView) findViewById(R.id.imageView4);
			iv_sa4 = (ImageView) findViewById(R.id.imageView5);
			iv_sa5 = (ImageView) findViewById(R.id.imageView6);
			
			// A null or blank instrument skips the whole chain, leaving iv_prog with whatever
			// image the layout gives it; an unknown name gets the instrumental image.
			if(instrument != null && instrument.trim().length() != 0){
				if(instrument.equalsIgnoreCase("vocal"))
					iv_prog.setImageResource(R.drawable.mic);
				else if(instrument.equalsIgnoreCase("veena"))
					iv_prog.setImageResource(R.drawable.veena);
				else if(instrument.equalsIgnoreCase("nadaswaram"))
					iv_prog.setImageResource(R.drawable.nadhaswaram);
				else if(instrument.equalsIgnoreCase("tabla"))
					iv_prog.setImageResource(R.drawable.tabla);
				else if(instrument.equalsIgnoreCase("saxophone"))
					iv_prog.setImageResource(R.drawable.saxophone);
				else if(instrument.equalsIgnoreCase("flute"))
					iv_prog.setImageResource(R.drawable.flute);
				else if(instrument.equalsIgnoreCase("bharathanatyam"))
					iv_prog.setImageResource(R.drawable.bharatham);
				else if(instrument.equalsIgnoreCase("devotional music"))
					iv_prog.setImageResource(R.drawable.devotional);
				else if(instrument.equalsIgnoreCase("mandolin"))
					iv_prog.setImageResource(R.drawable.mandolin);
				else if(instrument.equalsIgnoreCase("kathak"))
					iv_prog.setImageResource(R.drawable.kathak);
				else if(instrument.equalsIgnoreCase("drama"))
					iv_prog.setImageResource(R.drawable.drama);
				else if(instrument.equalsIgnoreCase("instrumental"))
					iv_prog.setImageResource(R.drawable.instrumental);
				else if(instrument.equalsIgnoreCase("keyboard"))
					iv_prog.setImageResource(R.drawable.keyboard);
				else if(instrument.equalsIgnoreCase("Hindustani Vocal"))
					iv_prog.setImageResource(R.drawable.mic);
				else
					iv_prog.setImageResource(R.drawable.instrumental);
			}	
			
			// Html.fromHtml renders the bold labels and any markup inside the values, such as the
			// <br> and <b> tags that FilterResultsActivity puts into venue; a missing extra shows
			// as "null".
			txt_prog.setText(Html.fromHtml("<b>Programme :</b>"+programme));
			txt_date.setText(Html.fromHtml("<b>Date :</b>"+date));
			txt_time.setText(Html.fromHtml("<b>Time :</b>"+time));
			txt_venue.setText(Html.fromHtml("<b>Venue :</b>"+venue));
			
			TextView tv_lbl = (TextView) findViewById(R.id.txt_lblSupporting);
			// This label text is replaced below when the first artist is null.
			tv_lbl.setText(Html.fromHtml("<b>Supporting Artists :</b>"));
			
			String sa1 = supportingArtists[0];
			String sa2 = supportingArtists[1];
			String sa3 = supportingArtists[2];
			String sa4 = supportingArtists[3];
			String sa5 = supportingArtists[4];
			
			// getInstrument returns "" for a null artist, so these calls do not fail on null, and
			// "" falls to the microphone image.
			String sa1_instrument = getInstrument(sa1);	
			String sa2_instrument = getInstrument(sa2);	
			String sa3_instrument = getInstrument(sa3);	
			String sa4_instrument = getInstrument(sa4);	
			String sa5_instrument = getInstrument(sa5);	
			
			// flag turns true at the first missing artist and stays true. With artists A, B, null,
			// D the third, fourth and fifth slots are all hidden, so D is not shown.
			boolean flag = false;
			// Setting Supporting Artist image and text
			if(sa1 != null){
				setImageResourceValue(sa1_instrument, iv_sa1);
				txt_sa1.setText(sa1);
			}else{
				// INVISIBLE rather than GONE keeps the empty slot's space in the layout.
				iv_sa1.setVisibility(View.INVISIBLE);
				txt_sa1.setVisibility(View.INVISIBLE);
				tv_lbl.setText(Html.fromHtml("<b>Supporting Artists :</b> No supporting artists"));
				flag = true;
			}
			
			if(sa2 != null && !flag){				
				setImageResourceValue(sa2_instrument, iv_sa2);
				txt_sa2.setText(sa2);
			}else{
				iv_sa2.setVisibility(View.INVISIBLE);
				txt_sa2.setVisibility(View.INVISIBLE);
				flag = true;
			}
			if(sa3 != null && !flag){
				setImageResourceValue(sa3_instrument, iv_sa3);
				txt_sa3.setText(sa3);
			}else{
				iv_sa3.setVisibility(View.INVISIBLE);
				txt_sa3.setVisibility(View.INVISIBLE);	
				flag = true;
			}
			if(sa4 != null && !flag){
				setImageResourceValue(sa4_instrument, iv_sa4);
				txt_sa4.setText(sa4);
			}else{
				iv_sa4.setVisibility(View.INVISIBLE);
				txt_sa4.setVisibility(View.INVISIBLE);	
				flag = true;
			}
			if(sa5 != null && !flag){				
				setImageResourceValue(sa5_instrument, iv_sa5);
				txt_sa5.setText(sa5);
			}else{
				// The fifth slot sets no flag because no slot follows it.
				iv_sa5.setVisibility(View.INVISIBLE);
				txt_sa5.setVisibility(View.INVISIBLE);
			}
	}
	

	private void setImageResourceValue(String instrument, ImageView iv) {
		
		// Names are matched ignoring case; "" and any name not listed get the microphone image.
		if(instrument.equalsIgnoreCase("violin"))
			iv.setImageResource(R.drawable.violin);
		else if(instrument.equalsIgnoreCase("mridangam"))
			iv.setImageResource(R.drawable.mirudhangam);
		else if(instrument.equalsIgnoreCase("ghatam"))
			iv.setImageResource(R.drawable.ghatam);
		else if(instrument.equalsIgnoreCase("kanjira"))
			iv.setImageResource(R.drawable.kanjira);
		else if(instrument.equalsIgnoreCase("tavil"))
			iv.setImageResource(R.drawable.tavil);
		else if(instrument.equalsIgnoreCase("morsing"))
			iv.setImageResource(R.drawable.morsing);
		else if(instrument.equalsIgnoreCase("tabla"))
			iv.setImageResource(R.drawable.tabla);
		else				
			iv.setImageResource(R.drawable.mic);
	}

	/**
	 * Returns the text between the first "(" and the next ")", e.g. "Name(Violin)" gives "Violin"; "" when
	 * null, blank or with no "(" or no ")" after it.
	 */
	private String getInstrument(String sa) {
		
		String instrument = "";
        if(sa != null && sa.trim().length() != 0){
        	
        	// With no "(", indexOf(")", -1) searches from the start and can still find a ")", so
        	// the contains check below is what rules such a string out. For "Name(Violin)", "(" is
        	// at 4 and close is 11, so substring(5, 11) gives "Violin".
        	int close = sa.indexOf(")", sa.indexOf("("));
        	if(sa.contains("(") && close != -1){	//Instrument is mentioned inside "()" after the artist name, e.g. "Name(Violin)"
            	instrument = sa.substring(sa.indexOf("(")+1,close);
        	}
        }
        
		return instrument;
	}
}
