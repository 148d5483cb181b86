/*
 * Backs the filter screen's expandable list: each header string is a group whose children are the
 * strings stored under that header in childList, shown as checkboxes. Two records of ticks are
 * kept. mChildCheckStates holds one boolean array per group, created on first display, and
 * restores a checkbox's state when its view is reused. The static inputMap records the ticked
 * child positions per group position for other classes to read. Every checkbox change toggles the
 * position in inputMap and stores the new state in the array.
 */
package com.velnezo.sangamam;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

	private Context appContext;
	private List<String> headerList;
	private HashMap<String, List<String>> childList;
	/**
	 * Static, so it is shared by every adapter instance and outlives this one; FilterActivity
	 * reads its size and clears it on cancel. Keys are group positions and values are the ticked
	 * child positions.
	 */
	public static HashMap<Integer,List<Integer>> inputMap = new HashMap<Integer,List<Integer>>();
	/**
	 * Each array is sized to its group's child count when first created.
	 */
	private HashMap<Integer, boolean[]> mChildCheckStates;
	
	public ExpandableListAdapter(Context context, List<String> hList,
			HashMap<String, List<String>> cList) {

		this.appContext = context;
		this.headerList = hList;
		this.childList = cList;
		mChildCheckStates = new HashMap<Integer, boolean[]>();		
	}
	
	@Override
	public Object getChild(int grpPosition, int childPosition) {

		// Children are looked up by header text, so childList must hold a list under every header;
		// a missing key leaves null and the .get call throws.
		return childList.get(headerList.get(grpPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int grpPosition, int childPosition) {

		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String childText = (String) getChild(groupPosition, childPosition);
		
	if(convertView == null){
		LayoutInflater layoutObj = 
				(LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = layoutObj.inflate(R.layout.exp_listitem,null);
	
	}
	
	CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.checkBox1);
	checkbox.setTextColor(Color.BLACK);
	 checkbox.setText(childText);
	 //Disabling CheckBox Listener before manipulating Checked value, and attach back Listener
	 checkbox.setOnCheckedChangeListener(null);
	
	  if(mChildCheckStates.containsKey(groupPosition)) {
	   //If Exist getting the Array from HashMap
	   boolean[] getChecked = mChildCheckStates.get(groupPosition);
	   checkbox.setChecked(getChecked[childPosition]);
	  } else {
	   //If not Exist Creating the Array of checkbox count size
	   boolean[] getChecked = new boolean[getChildrenCount(groupPosition)];
	   //and storing the reference back to HashMap
	   mChildCheckStates.put(groupPosition,  getChecked);
	   checkbox.setChecked(false);
	  }
	  checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	   @Override
	   public void onCheckedChanged(CompoundButton buttonView,
	     boolean isChecked) {
	  
		   // updateInputMap toggles rather than sets, so it relies on each tick or untick arriving
		   // here once.
		   updateInputMap(groupPosition,childPosition);
	   
	   //On Checkbox checked or unchecked we are getting the array and storing the new value in it
	   if(isChecked) {
	    boolean[] getChecked = mChildCheckStates.get(groupPosition);
	    getChecked[childPosition] = isChecked;
	    mChildCheckStates.put(groupPosition,getChecked);
	   } else {
	    boolean[] getChecked = mChildCheckStates.get(groupPosition);
	    getChecked[childPosition] = isChecked;
	    mChildCheckStates.put(groupPosition,getChecked);
	   }
	  }
	 });
	 return convertView;
	 }
	
	/**
	 * Adds childPosition to the group's list if it is absent, removes it if present, and drops the
	 * group key once its list empties. Example: ticking child 2 of group 0 gives {0=[2]}, ticking
	 * child 5 gives {0=[2, 5]}, unticking 2 gives {0=[5]}, and unticking 5 removes key 0.
	 */
	public void updateInputMap(int groupPosition, int childPosition) {
		if (inputMap.containsKey(groupPosition)) {
			List<Integer> tempList = inputMap.get(groupPosition);
			int size;
			if (tempList.contains(childPosition)) {
				System.out.println("remove");
				size = tempList.size();
				// Boxing matters here: remove(int) would remove by index, while remove(Integer)
				// removes the matching value.
				tempList.remove(new Integer(childPosition));
				if (size == 1) {
					inputMap.remove(groupPosition);
				}
			}
			else {
				System.out.println("add");
				tempList.add(childPosition);
			}
			// An emptied list is not put back, so the key removal above stands.
			if (!tempList.isEmpty()) {
				inputMap.put(groupPosition, tempList);
			}
		}
		else {
			System.out.println("group add");
			List<Integer> tempList = new ArrayList<Integer>();
			tempList.add(childPosition);
			inputMap.put(groupPosition, tempList);
		}
	}

	@Override
	public int getChildrenCount(int grpPosition) {
		
		return childList.get(headerList.get(grpPosition)).size();
	}

	@Override
	public Object getGroup(int grpPosition) {
		
		return headerList.get(grpPosition);
	}

	@Override
	public int getGroupCount() {

		return headerList.size();
	}

	@Override
	public long getGroupId(int grpPosition) {
		
		return grpPosition;
	}

	@Override
	public View getGroupView(int grpPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		String headerTitle = (String) getGroup(grpPosition);
		if(convertView == null) {
			LayoutInflater layoutObj = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutObj.inflate(R.layout.exp_listheader, null);
		}
		
		TextView tv_listHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
		tv_listHeader.setTypeface(null, Typeface.BOLD);
		tv_listHeader.setText(headerTitle);
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
	
		// Ids are positions, so they are not stable when the data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int grpPosition, int childPosition) {
	
		return true;
	}	
}
