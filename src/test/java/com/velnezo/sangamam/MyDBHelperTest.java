/*
 * Checks MyDBHelper's queries against the bundled schedule under Robolectric. getDistinctValues
 * keys the checkable values by group name. select turns a group and a value into the positions
 * that updateInputMap records in the static ExpandableListAdapter.inputMap. fetchFilterResults
 * then matches those selections against the same value map. Because inputMap is static,
 * clearSelections and the clear inside the filter test keep one query's picks out of the next.
 */
package com.velnezo.sangamam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The queries of the bundled schedule that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class MyDBHelperTest {

	/**
	 * JUnit creates one test-class instance per test method, so each test gets a new helper.
	 */
	MyDBHelper dbHelper = new MyDBHelper(RuntimeEnvironment.getApplication());

	@After
	public void clearSelections() {
		ExpandableListAdapter.inputMap.clear();
	}

	@Test
	public void distinctValuesAreKeyedByGroupWithDatesSorted() {
		HashMap<String, List<String>> values = dbHelper.getDistinctValues();
		assertEquals(new HashSet<String>(Arrays.asList("Date", "Programme", "Instrument", "Venue")), values.keySet());
		assertEquals(Arrays.asList("2026-12-18", "2026-12-19", "2026-12-20"), values.get("Date"));
		assertEquals(10, values.get("Programme").size());
		// The Venue group offers the same venues as the launcher list. They are compared as sets
		// because order is not checked here.
		assertEquals(new HashSet<String>(dbHelper.getDistinctVenues()), new HashSet<String>(values.get("Venue")));
	}

	@Test
	public void unknownVenueHasNoShows() {
		assertTrue(dbHelper.getLeadArtistsForVenue("Nowhere Hall").isEmpty());
	}

	/** Values within a group are OR, groups are AND, in any combination of groups. */
	@Test
	public void filterResultsAcrossGroups() {
		HashMap<String, List<String>> values = dbHelper.getDistinctValues();
		// Vocal AND Nadamani Hall leaves exactly one show.
		select(values, "Instrument", "Vocal");
		select(values, "Venue", "Nadamani Hall");
		assertEquals(Arrays.asList("Priya Natarajan"), artists(dbHelper.fetchFilterResults(values)));

		ExpandableListAdapter.inputMap.clear();
		select(values, "Date", "2026-12-19");
		select(values, "Programme", "Meera Raghavan");
		select(values, "Programme", "Rohan Mehta");
		// Arun Murthy is checked but drops out, because the date group still applies and only two
		// of the three checked artists play on the 19th.
		select(values, "Programme", "Arun Murthy");
		ArrayList<ShowlistBean> shows = dbHelper.fetchFilterResults(values);
		assertEquals(Arrays.asList("Meera Raghavan", "Rohan Mehta"), artists(shows));
		// Every one of the five slots is filled for this show, each as name(instrument).
		assertEquals(Arrays.asList("Anand Iyer(Violin)", "Karthik Bala(Mridangam)", "Suresh Nair(Ghatam)",
				"Vinod Kumar(Kanjira)", "Ramesh Pai(Morsing)"), Arrays.asList(shows.get(0).getSupportingArtist()));
		assertEquals("27 Beach Road, Besant Nagar", shows.get(1).getAddress());
		assertEquals("11:30", shows.get(1).getEndTime());
	}

	static final List<String> GROUPS = Arrays.asList("Date", "Programme", "Instrument", "Venue");

	/**
	 * Builds a throwaway adapter only to call updateInputMap with a group index and a value index.
	 * Both come from indexOf, so a name missing from its list would pass -1.
	 */
	void select(HashMap<String, List<String>> values, String group, String value) {
		new ExpandableListAdapter(RuntimeEnvironment.getApplication(), GROUPS, values)
				.updateInputMap(GROUPS.indexOf(group), values.get(group).indexOf(value));
	}

	/**
	 * Keeps the lead artists in result order, so the assertions that use it check order too.
	 */
	static List<String> artists(List<ShowlistBean> shows) {
		List<String> artists = new ArrayList<String>();
		for (ShowlistBean show : shows) {
			artists.add(show.getLeadArtist());
		}
		return artists;
	}
}
