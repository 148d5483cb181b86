/*
 * Stand-in for appcompat-v7's ActionBarActivity, which no registry reachable here serves: a plain
 * Activity, whose own action bar holds MainActivity's menu.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike appcompat's class, this has no getSupportActionBar and no AppCompat theme check.
 */
public class ActionBarActivity extends Activity {
}
