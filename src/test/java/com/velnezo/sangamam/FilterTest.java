/*
 * Drives the filter flow under Robolectric. openFilter reaches FilterActivity the way a user does,
 * from Sruthi Auditorium's MainActivity through the filter menu item. tap then checks values
 * through the expandable list's rows. The tests cover which results Apply opens, its toasts,
 * unchecking and Cancel. Selections live in the static ExpandableListAdapter.inputMap, which
 * outlives each activity, so clearSelections empties it after every test.
 */
package com.velnezo.sangamam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The filter screen, its results and their details. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

	/**
	 * Group positions in the filter list. Position 1 holds Programme, as the first test checks,
	 * and these tests don't tap it.
	 */
	static final int DATE = 0, INSTRUMENT = 2, VENUE = 3;

	@After
	public void clearSelections() {
		ExpandableListAdapter.inputMap.clear();
	}

	static FilterActivity openFilter() {
		Intent venue = new Intent().putExtra("result",
				new DataWrapper(new MyDBHelper(RuntimeEnvironment.getApplication()).getLeadArtistsForVenue("Sruthi Auditorium")));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, venue).setup().get();
		shadowOf(main).clickMenuItem(R.id.item_filter);
		Intent next = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(FilterActivity.class, next).setup().get();
	}

	/** Taps the check box of a value, as a user does: open its group, tap, close the group. */
	static void tap(FilterActivity filter, int group, String value) {
		ExpandableListView list = filter.exp_lv;
		list.expandGroup(group);
		// Expanding posts work to the main looper. Idling runs that work, so the child rows exist
		// before the loop scans them.
		shadowOf(Looper.getMainLooper()).idle();
		// Scans only the rows attached to the list, where the check boxes sit among the group
		// headers. A value with no attached row fails the test.
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (row instanceof CheckBox && ((CheckBox) row).getText().toString().equals(value)) {
				row.performClick();
				// Collapsing again leaves only one group's rows attached when the next tap scans.
				list.collapseGroup(group);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		fail("no check box " + value);
	}

	@Test
	public void applyOpensMatchingResultsAndTapOpensDetails() {
		FilterActivity filter = openFilter();
		assertEquals("Programme", filter.exp_lv.getExpandableListAdapter().getGroup(1));
		// Dates are ORed with each other and ANDed with the venue. That leaves the venue's shows
		// on the 18th or the 20th, three in all, in the order asserted below.
		tap(filter, DATE, "2026-12-18");
		tap(filter, DATE, "2026-12-20");
		tap(filter, VENUE, "Sruthi Auditorium");
		filter.btn_apply.performClick();

		Intent next = shadowOf(filter).getNextStartedActivity();
		FilterResultsActivity results = Robolectric.buildActivity(FilterResultsActivity.class, next).setup().get();
		ListView list = results.lv_FilterResults;
		assertEquals(3, list.getCount());
		assertEquals(Arrays.asList("Vasanth Kumar", "Nila Krishnan", "Bhavani Sekar"),
				MyDBHelperTest.artists(results.mAdapterValues));

		// Position 1 is the second result, Nila Krishnan. Her first supporting artist is expected
		// in txt_sa1.
		list.performItemClick(null, 1, 1);
		DescriptionActivity details = Robolectric.buildActivity(DescriptionActivity.class,
				shadowOf(results).getNextStartedActivity()).setup().get();
		assertEquals("Programme :Nila Krishnan", details.txt_prog.getText().toString());
		assertEquals("Ganesh Iyer(Tavil)", details.txt_sa1.getText().toString());
	}

	@Test
	public void applyWithNothingCheckedOrNoMatchToastsAndStays() {
		FilterActivity filter = openFilter();
		// With nothing checked, Apply only shows a toast.
		filter.btn_apply.performClick();
		assertEquals("Select options for filter", ShadowToast.getTextOfLatestToast());

		tap(filter, DATE, "2026-12-18");
		// No Flute show falls on the 18th, so Apply shows a toast instead, and the null next
		// intent proves no activity started.
		tap(filter, INSTRUMENT, "Flute");
		filter.btn_apply.performClick();
		assertEquals("No results to show", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(filter).getNextStartedActivity());
	}

	@Test
	public void uncheckingTakesAValueOutAgain() {
		FilterActivity filter = openFilter();
		tap(filter, DATE, "2026-12-18");
		tap(filter, DATE, "2026-12-19");
		// A second tap on a value unchecks it. inputMap keeps, per group, the indexes of the
		// checked values; here only index 1, the 19th, is left. The group's key disappears once
		// its last value is unchecked.
		tap(filter, DATE, "2026-12-18");
		assertEquals(Arrays.asList(1), ExpandableListAdapter.inputMap.get(DATE));
		tap(filter, DATE, "2026-12-19");
		assertTrue(ExpandableListAdapter.inputMap.isEmpty());
	}

	@Test
	public void cancelClearsSelectionsAndCloses() {
		FilterActivity filter = openFilter();
		tap(filter, VENUE, "Nadamani Hall");
		filter.btn_cancel.performClick();
		// Cancel both finishes the screen and empties the static map, so no selection remains for
		// the next filter screen.
		assertTrue(filter.isFinishing());
		assertTrue(ExpandableListAdapter.inputMap.isEmpty());
	}
}
