package com.velnezo.sangamam;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (mvn -q test -Dtest=Start): starts the app's launcher in its host, Robolectric,
 * as a phone would, and prints the venues that its screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Takes the launcher from the manifest, so this follows whichever activity is declared
		// there.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start and resume, as a phone's launch would.
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		ListAdapter venues = ((ListView) screen.findViewById(R.id.lv_venues)).getAdapter();
		// One line per venue, in list order.
		for (int i = 0; i < venues.getCount(); i++) {
			System.out.println(venues.getItem(i));
		}
	}
}
