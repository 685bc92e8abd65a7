/*
 * Drives the more-apps list activity under Robolectric against a store filled through AppDao. It
 * checks the row order, the 'showed_max_id' preference written when the activity is created, and
 * what tapping rows starts and reports. setUp calls StandIn.start() and then TestApps.reset, so
 * each test begins with an empty store and cleared static caches. The test then idles the main
 * looper until the adapter is set and until the click reports arrive.
 */
package com.nordetix.apps.applist;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.nordetix.apps.R;
import com.nordetix.apps.TestApps;
import com.nordetix.apps.db.AppDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import standin.StandIn;
import standin.StandInServer;

import static com.nordetix.apps.TestApps.app;
import static com.nordetix.apps.TestApps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RCAppListActivityTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		TestApps.reset();
	}

	@Test
	public void listsStoreInstalledLastAndTapOpensDownloadUrl() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AppDao.getInstance(context).replaceAll(Arrays.asList(app(11, "com.example.a", 1001),
				app(12, "com.example.b", 1001), app(13, "com.example.c", 1000)));
		TestApps.install(context, "com.example.a", false);
		RCAppListActivity activity = Robolectric.buildActivity(RCAppListActivity.class).setup().get();
		// Creating the activity saves 13, the highest app id in the store, not the id of the first
		// row.
		assertEquals(13, context.getSharedPreferences("more_apps", Context.MODE_PRIVATE).getInt("showed_max_id", 0));
		final ListView list = (ListView) activity.findViewById(R.id.pull_refresh_list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		// Expected order: the uninstalled apps 12 and 13 in store order, then the installed app 11
		// last.
		int[] ids = {12, 13, 11};
		assertEquals(ids.length, list.getCount());
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], list.getItemIdAtPosition(i));
		}

		// The earlier report count is taken first, so the wait below looks only for the two new
		// reports.
		final int reports = StandInServer.clickReports().size();
		// Row 0 holds app 12, so the tap starts ACTION_VIEW on that app's market URL.
		list.performItemClick(list.getChildAt(0), 0, 12);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=com.example.b", view.getDataString());
		// Installed without a launcher entry: its download URL too.
		list.performItemClick(list.getChildAt(2), 2, 11);
		assertEquals("market://details?id=com.example.a", shadowOf(activity).getNextStartedActivity().getDataString());
		// Both taps are reported.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return StandInServer.clickReports().size() >= reports + 2;
			}
		});
	}
}
