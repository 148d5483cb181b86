/*
 * Covers the browse path under Robolectric: the launcher's venue list, MainActivity's list of one
 * venue's shows, and DescriptionActivity's details. The show helper builds beans with fixed times
 * and address, so rows and details can be checked without the database. The details helper starts
 * DescriptionActivity with only the supportingArtists extra, so each slot case runs without a
 * whole show.
 */
package com.velnezo.sangamam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The venue list, a venue's shows and a show's details. */
@RunWith(RobolectricTestRunner.class)
public class ShowListsTest {

	static ShowlistBean show(String artist, String date, String instrument, String venue, String... supporting) {
		ShowlistBean show = new ShowlistBean();
		show.setLeadArtist(artist);
		show.setDate(date);
		show.setStartTime("16:00");
		show.setEndTime("18:00");
		show.setInstrument(instrument);
		show.setVenue(venue);
		show.setAddress("1 Main Road");
		// Arrays.copyOf pads to five with null. One name, for example, gives that name and four
		// nulls, and a sixth name would be cut off.
		show.setSupportingArtist(Arrays.copyOf(supporting, 5));
		return show;
	}

	@Test
	public void launcherListsVenuesAndTapOpensThatVenuesShows() {
		VenueActivity launcher = Robolectric.buildActivity(VenueActivity.class).setup().get();
		ListView venues = (ListView) launcher.findViewById(R.id.lv_venues);
		// Three distinct venues, with Nadamani Hall at index 1 in the order that getDistinctVenues
		// returned.
		assertEquals(3, venues.getCount());
		assertEquals("Nadamani Hall", venues.getItemAtPosition(1));

		// Position 1 goes through VenueActivity.onItemClick, which passes only Nadamani Hall's
		// shows on; the loop checks every row's venue.
		venues.performItemClick(null, 1, 1);
		Intent next = shadowOf(launcher).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ListView shows = (ListView) main.findViewById(R.id.lv_cardview);
		assertEquals(3, shows.getCount());
		for (int i = 0; i < shows.getCount(); i++) {
			assertEquals("Nadamani Hall", ((ShowlistBean) shows.getItemAtPosition(i)).getVenue());
		}
	}

	@Test
	public void mainListsShowsAndTapOpensDetails() {
		ArrayList<ShowlistBean> two = new ArrayList<ShowlistBean>(Arrays.asList(
				show("Lakshmi Venkat", "2026-12-18", "Veena", "Kalaivani Sabha", "Gopal Das(Mridangam)"),
				show("Arun Murthy", "2026-12-20", "Flute", "Sruthi Auditorium")));
		Intent intent = new Intent().putExtra("result", new DataWrapper(two));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		ListView shows = (ListView) main.findViewById(R.id.lv_cardview);
		assertEquals(2, shows.getCount());
		View row = shows.getAdapter().getView(1, null, shows);
		assertEquals("Arun Murthy", text(row, R.id.custom_txtMainHeading));
		// The subheading joins date and start time with two spaces.
		assertEquals("2026-12-20  16:00", text(row, R.id.custom_txtSubHeading));
		assertEquals("Sruthi Auditorium", text(row, R.id.custom_txtSubHeading2));
		ImageView image = (ImageView) row.findViewById(R.id.card_imageview);
		// The Flute instrument maps to the flute drawable; getCreatedFromResId reports which
		// resource the image was loaded from.
		assertEquals(R.drawable.flute, shadowOf(image.getDrawable()).getCreatedFromResId());

		// Tapping row 0 opens the details of the first bean, Lakshmi Venkat, and the intent must
		// name DescriptionActivity.
		shows.performItemClick(null, 0, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(DescriptionActivity.class.getName(), next.getComponent().getClassName());
		DescriptionActivity details = Robolectric.buildActivity(DescriptionActivity.class, next).setup().get();
		assertEquals("Programme :Lakshmi Venkat", details.txt_prog.getText().toString());
		assertEquals("Date :2026-12-18", details.txt_date.getText().toString());
		assertEquals("Time :16:00 to 18:00", details.txt_time.getText().toString());
		// Venue and address share one view, separated by a blank line.
		assertEquals("Venue :Kalaivani Sabha\n\nAddress :1 Main Road", details.txt_venue.getText().toString());
		assertEquals(R.drawable.veena, shadowOf(details.iv_prog.getDrawable()).getCreatedFromResId());
	}

	static DescriptionActivity details(String... supporting) {
		// Only this extra is supplied, padded with null to the five slots the screen fills.
		Intent intent = new Intent().putExtra("supportingArtists", Arrays.copyOf(supporting, 5));
		return Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();
	}

	@Test
	public void supportingArtistSlots() {
		// Each filled slot gets an icon chosen from the text in parentheses; Mridangam, for
		// example, maps to the mirudhangam drawable.
		DescriptionActivity five = details("A(Violin)", "B(Mridangam)", "C(Ghatam)", "D(Kanjira)", "E(Morsing)");
		assertEquals("E(Morsing)", five.txt_sa5.getText().toString());
		assertEquals(R.drawable.violin, shadowOf(five.iv_sa1.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.mirudhangam, shadowOf(five.iv_sa2.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.morsing, shadowOf(five.iv_sa5.getDrawable()).getCreatedFromResId());

		// Tavil has its own icon, while Flute in a supporting slot falls back to mic. The slots
		// after the second are INVISIBLE, which hides them but keeps their layout space.
		DescriptionActivity two = details("A(Tavil)", "B(Flute)");
		assertEquals(R.drawable.tavil, shadowOf(two.iv_sa1.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.mic, shadowOf(two.iv_sa2.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, two.txt_sa2.getVisibility());
		assertEquals(View.INVISIBLE, two.txt_sa3.getVisibility());
		assertEquals(View.INVISIBLE, two.iv_sa5.getVisibility());
		assertEquals("Supporting Artists :", ((TextView) two.findViewById(R.id.txt_lblSupporting)).getText().toString());

		// Malformed parentheses: the text shows as given. Both slots get the mic icon, one for an
		// open bracket with no close, the other for a close before the open.
		DescriptionActivity unclosed = details("F(Violin", "G)(Ghatam");
		assertEquals("F(Violin", unclosed.txt_sa1.getText().toString());
		assertEquals(R.drawable.mic, shadowOf(unclosed.iv_sa1.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.mic, shadowOf(unclosed.iv_sa2.getDrawable()).getCreatedFromResId());

		// With all five slots null, every slot is hidden and the label says there are no
		// supporting artists.
		DescriptionActivity none = details();
		assertEquals(View.INVISIBLE, none.txt_sa1.getVisibility());
		assertEquals("Supporting Artists : No supporting artists",
				((TextView) none.findViewById(R.id.txt_lblSupporting)).getText().toString());
	}

	/**
	 * Reads a row's text by view id; an id missing from the row, or one that is not a TextView,
	 * makes this throw.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
