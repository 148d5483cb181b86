/*
 * Reads performance rows from a SQLite database shipped in the app's assets, all from table
 * Sheet1. getDistinctValues supplies the option lists for four filter categories, and
 * fetchFilterResults turns positions chosen in those lists, read from the static
 * ExpandableListAdapter.inputMap, into a query of IN clauses; both rely on the same category order
 * (0 date, 1 programme, 2 instrument, 3 venue). The two row-fetching methods map each row into a
 * ShowlistBean by the same fixed column positions. Each method opens the readable database itself
 * and closes every cursor before returning.
 */
package com.velnezo.sangamam;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyDBHelper extends SQLiteAssetHelper {

	   private static final String DATABASE_NAME = "arundatasheet.db";
	   private static final int DATABASE_VERSION = 3;
	   
	    public MyDBHelper(Context context)
	    {
	        // With forced upgrade at the current version, an installed database older than version
	        // 3 is replaced by a fresh copy from assets instead of being migrated, so any local
	        // changes to it are lost.
	        super(context, DATABASE_NAME, null, DATABASE_VERSION);
	        setForcedUpgrade(DATABASE_VERSION);
	    }
	    
	    /**
	     * Builds four lists of distinct column values keyed "Date", "Programme", "Instrument" and
	     * "Venue"; only dates are sorted, the others keep whatever order SQLite returns.
	     * fetchFilterResults looks values up by their positions in these lists, so it needs a map
	     * built the same way.
	     */
	    public HashMap<String, List<String>> getDistinctValues()
	    
	    {
	        HashMap<String, List<String>> distinctMap = new HashMap<String, List<String>>();
	        List<String> datesList = new ArrayList<String>();
	        List<String> progList = new ArrayList<String>();
	        List<String> instrumentList = new ArrayList<String>();
	        List<String> venueList = new ArrayList<String>();
	        
	        SQLiteDatabase db = getReadableDatabase();
	        
	        Cursor c = db.rawQuery("select distinct date from Sheet1 ORDER BY date ASC", null);
	        
	        // The loop is driven by the row count rather than the cursor position, so an empty
	        // result skips it and leaves the list empty.
	        c.moveToFirst();
	        int count=c.getCount();
	        while(count != 0)
	        {
	            datesList.add(c.getString(0));
	            c.moveToNext();
	            count--;
	        }
	        
	        c.close();
	        distinctMap.put("Date", datesList);
	        
	        // The same count-driven pattern repeats for each remaining column, reusing the cursor
	        // variable after each close.
	        c = db.rawQuery("select distinct program from Sheet1", null);
	        
	        
	        c.moveToFirst();
	        count=c.getCount();
	        while(count != 0)
	        {
	            progList.add(c.getString(0));
	            c.moveToNext();
	            count--;
	        }
	        
	        c.close();
	        distinctMap.put("Programme", progList);
	                
	        c = db.rawQuery("select distinct Instrument from Sheet1", null);
	        
	        
	        c.moveToFirst();
	        count=c.getCount();
	        while(count != 0)
	        {
	            instrumentList.add(c.getString(0));
	            c.moveToNext();
	            count--;
	        }
	        
	        c.close();
	        distinctMap.put("Instrument", instrumentList);
	        
	        c = db.rawQuery("select distinct Venue from Sheet1", null);
	        
	        
	        c.moveToFirst();
	        count=c.getCount();
	        while(count != 0)
	        {
	            venueList.add(c.getString(0));
	            c.moveToNext();
	            count--;
	        }
	        
	        c.close();
	        distinctMap.put("Venue", venueList);
	        
	        return distinctMap;
	    }
	    
	    /**
	     * filterMap must hold the lists from getDistinctValues under the same four keys, since the
	     * positions stored in ExpandableListAdapter.inputMap index into them; a category whose key
	     * is absent from inputMap or whose list is empty adds no condition.
	     */
	    public ArrayList<ShowlistBean> fetchFilterResults(HashMap<String, List<String>> filterMap){
	        
	        List<String> dateList = filterMap.get("Date");
	        List<String> programList = filterMap.get("Programme");
	        List<String> instrumentList = filterMap.get("Instrument");
	        List<String> venueList = filterMap.get("Venue");
	        
	        ArrayList<ShowlistBean> showlist = new ArrayList<ShowlistBean>();
	        
	        StringBuilder query = new StringBuilder();
	        query.append("select * from Sheet1 where");
	        
	        // selected values are bound as query parameters
	        List<String> args = new ArrayList<String>();
	        
	        // Each category becomes an IN clause with one placeholder per selected position, and
	        // its value is appended to args at the same time; categories are handled 0 to 3 and
	        // the parts are joined in that order too, so args lines up with the placeholders.
	        // Example: date positions [0, 2] give "date in (?,?)" and args [dateList[0],
	        // dateList[2]].
	        StringBuilder part1 = new StringBuilder();
	        if(ExpandableListAdapter.inputMap.containsKey(0)){
	        
	            List<Integer> filterDates = ExpandableListAdapter.inputMap.get(0);
	            if(filterDates.size() > 0){
	                part1.append("date in (");
	                for(int i=0;i<filterDates.size();i++){
	                    
	                    part1.append("?");
	                    args.add(String.valueOf(dateList.get(filterDates.get(i))));
	                    // A comma follows every placeholder but the last, so three selections give
	                    // "?,?,?".
	                    if(!((i + 1) == filterDates.size()))
	                    {
	                        part1.append(",");
	                    }
	                }
	                part1.append(")");
	            }
	            
	            
	        }
	        
	        StringBuilder part2 = new StringBuilder();
	        if(ExpandableListAdapter.inputMap.containsKey(1)){
	    
	            List<Integer> filterProgs= ExpandableListAdapter.inputMap.get(1);
	            if(filterProgs.size() > 0){
	                part2.append("program in (");
	                for(int i=0;i<filterProgs.size();i++){
	                    part2.append("?");
	                    args.add(String.valueOf(programList.get(filterProgs.get(i))));
	                    if(!((i + 1) == filterProgs.size()))
	                    {
	                        part2.append(",");
	                    }
	                }
	                part2.append(")");
	            }
	            
	        }
	        
	        StringBuilder part3 = new StringBuilder();
	        
	        if(ExpandableListAdapter.inputMap.containsKey(2)){
	        
	            List<Integer> filterInstrument = ExpandableListAdapter.inputMap.get(2);
	            if(filterInstrument.size() > 0){
	                part3.append("instrument in (");
	                for(int i=0;i<filterInstrument.size();i++){
	                    part3.append("?");
	                    args.add(String.valueOf(instrumentList.get(filterInstrument.get(i))));
	                    if(!((i + 1) == filterInstrument.size()))
	                    {
	                        part3.append(",");
	                    }
	                }
	                part3.append(")");
	            }
	            
	        }
	        
	        StringBuilder part4 = new StringBuilder();
	    
	        if(ExpandableListAdapter.inputMap.containsKey(3)){
	            
	            List<Integer> filterVenue = ExpandableListAdapter.inputMap.get(3);
	            if(filterVenue.size() > 0){
	                part4.append("venue in (");
	                for(int i=0;i<filterVenue.size();i++){
	                    part4.append("?");
	                    args.add(String.valueOf(venueList.get(filterVenue.get(i))));
	                    if(!((i + 1) == filterVenue.size()))
	                    {
	                        part4.append(",");
	                    }
	                }
	                part4.append(")");
	            }
	        }
	        // Joining relies on the base text not containing "in": once any clause is present the
	        // query contains "in", so each later clause gets " and ". Example: dates [0, 2] plus
	        // venue [1] give "select * from Sheet1 where date in (?,?) and venue in (?)".
	        if(!(part1.toString().trim().length()==0)){
	            query.append(" " +  part1);
	        }
	        
	        if(!(part2.toString().trim().length()==0)){
	            if(query.toString().contains("in")){
	                query.append(" and " +  part2);
	            }
	            else{
	                query.append(" " +  part2);
	            }
	        }
	        
	        if(!(part3.toString().trim().length()==0)){
	            if(query.toString().contains("in")){
	                query.append(" and " +  part3);
	            }
	            else{
	                query.append(" " +  part3);
	            }
	        
	        }
	        
	        if(!(part4.toString().trim().length()==0)){
	            if(query.toString().contains("in")){
	                query.append(" and " +  part4);
	            }
	            else{
	                query.append(" " +  part4);
	            }
	        }
	        
	        
	        System.out.println(query.toString());
	        
	        SQLiteDatabase db = getReadableDatabase();
	        // Selected values are passed as bind arguments, so they never enter the SQL text and
	        // the "in" checks above only ever see column names and keywords.
	        Cursor c = db.rawQuery(query.toString(),args.toArray(new String[args.size()]));
	        
	        int count=c.getCount();
	        System.out.println(count);
	    
	        if(count>0)
	        {
	            c.moveToFirst();
	            while(count != 0)
	            {
	                // Columns are read by position from select *: 1 date, 2 start time, 3 end
	                // time, 4 lead artist, 5 to 9 supporting artists, 10 instrument, 11 venue, 12
	                // address. Column 0 is not read, and reordering the table's columns would
	                // shift every field.
	                ShowlistBean showItem = new ShowlistBean();
	                // The array always has five slots; a NULL column leaves its slot null, so
	                // readers must skip nulls rather than rely on the length.
	                String[] supportingArtists=new String[5];
	                showItem.setDate(c.getString(1));
	                showItem.setStartTime(c.getString(2));
	                showItem.setEndTime(c.getString(3));
	                showItem.setLeadArtist(c.getString(4));
	                
	                if(c.getString(5)!=null)
	                {
	                    supportingArtists[0]=c.getString(5);
	                }
	                if(c.getString(6)!=null)
	                {
	                    supportingArtists[1]=c.getString(6);
	                }
	                if(c.getString(7)!=null)
	                {
	                    supportingArtists[2]=c.getString(7);
	                }
	                if(c.getString(8)!=null)
	                {
	                    supportingArtists[3]=c.getString(8);
	                }
	                if(c.getString(9)!=null)
	                {
	                    supportingArtists[4]=c.getString(9);
	                }
	                showItem.setSupportingArtist(supportingArtists);
	                showItem.setInstrument(c.getString(10));
	                showItem.setVenue(c.getString(11));
	                showItem.setAddress(c.getString(12));
	                        
	                showlist.add(showItem);
	                c.moveToNext();
	                count--;
	            }
	            c.close();
	            return showlist;
	        }
	        else
	        {
	            // No matching rows still yields an empty list, never null.
	            c.close();
	            return showlist;
	        }
	    }
	    
	    /**
	     * Returns distinct venues in SQLite's order, using the same query that fills the "Venue"
	     * list in getDistinctValues.
	     */
	    public List<String> getDistinctVenues()
	    {
	        SQLiteDatabase db = getReadableDatabase();
	        List<String> venueList = new ArrayList<String>();
	    
	        Cursor c = db.rawQuery("select distinct Venue from Sheet1",null);
	        
	        c.moveToFirst();
	        
	        int count = c.getCount();
	        
	        while(count != 0)
	        {
	            venueList.add(c.getString(0));
	            c.moveToNext();
	            count--;
	        }
	        c.close();
	        return venueList;
	    }
	    
	    /**
	     * Returns every column of each row whose Venue equals the argument exactly, mapped into
	     * ShowlistBean; a null column list selects all columns, so the positions match those read
	     * in fetchFilterResults.
	     */
	    public ArrayList<ShowlistBean> getLeadArtistsForVenue(String venue){
	        SQLiteDatabase db = getReadableDatabase();
	        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
	    
	        ArrayList<ShowlistBean> showlist = new ArrayList<ShowlistBean>();
	        
	        String sqlTables = "Sheet1";

	        qb.setTables(sqlTables);
	        Cursor c = qb.query(db, null, "Venue=?", new String[]{venue}, null, null, null);
	        c.moveToFirst();
	        
	        int count = c.getCount();
	        System.out.println(count);
	        
	        // Count-driven loop: a venue with no rows gives zero iterations and an empty list.
	        while(count != 0)
	        {
	            ShowlistBean showItem = new ShowlistBean();
	            String[] supportingArtists=new String[5];
	            showItem.setDate(c.getString(1));
	            showItem.setStartTime(c.getString(2));
	            showItem.setEndTime(c.getString(3));
	            showItem.setLeadArtist(c.getString(4));
	            
	            if(c.getString(5)!=null)
	            {
	                supportingArtists[0]=c.getString(5);
	            }
	            if(c.getString(6)!=null)
	            {
	                supportingArtists[1]=c.getString(6);
	            }
	            if(c.getString(7)!=null)
	            {
	                supportingArtists[2]=c.getString(7);
	            }
	            if(c.getString(8)!=null)
	            {
	                supportingArtists[3]=c.getString(8);
	            }
	            if(c.getString(9)!=null)
	            {
	                supportingArtists[4]=c.getString(9);
	            }
	            showItem.setSupportingArtist(supportingArtists);
	            showItem.setInstrument(c.getString(10));
	            showItem.setVenue(c.getString(11));
	            showItem.setAddress(c.getString(12));
	                    
	            showlist.add(showItem);
	            c.moveToNext();
	            count--;
	        }
	        c.close();
	        return showlist;
	    }
}
