/*
 * Checks the startup app-list load. start() fetches the list into AppDao only once per request
 * period, stamped in the more_apps preference android_app_last_request_time, while loadApps()
 * fetches no matter what the stamp says. Load tasks wait on a paused executor, so runTasks has to
 * be called before any result appears. The callback counts successes in loaded and failures in
 * failed, and the second test sets rc_app_id to 999 to drive the failure path.
 */
package com.nordetix.apps;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.nordetix.apps.db.AppDao;
import com.nordetix.apps.model.AppInfo;
import com.nordetix.moreapp.util.RCAppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTasksTest {

	private Context context;
	private SharedPreferences prefs;
	private final List<List<AppInfo>> loaded = new ArrayList<List<AppInfo>>();
	private int failed;
	private final PausedExecutorService tasks = new PausedExecutorService();

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		TestApps.reset();
		context = RuntimeEnvironment.getApplication();
		prefs = context.getSharedPreferences("more_apps", Context.MODE_PRIVATE);
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		// The callback is added to the object getInstance returns, and the later getInstance calls
		// in the tests reach the same callback.
		StartupTasks.getInstance(context).addCallback(new AppListCallback() {
			public void onAppsLoaded(List<AppInfo> apps, boolean newApps, String list) {
				loaded.add(apps);
			}

			public void onLoadFailed() {
				failed++;
			}
		});
	}

	/** Runs the queued load tasks and hands their results to the main thread. */
	private void runTasks() {
		tasks.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startFillsStoreOncePerPeriodAndLoadAppsAsksAnyway() throws Exception {
		StartupTasks.getInstance(context).start();
		runTasks();
		List<AppInfo> stored = AppDao.getInstance(context).queryAll();
		assertEquals(4, stored.size());
		// indexOf finds the weather entry from a probe with id 12 and the name and state left
		// blank, so matching here ignores those two fields.
		AppInfo weather = stored.get(stored.indexOf(TestApps.app(12, "", 0)));
		assertEquals("com.example.standin.weather", weather.getAppPackage());
		assertEquals("http://adcontrol.example/images/weather.png", weather.getIconUrl());
		assertEquals("market://details?id=com.example.standin.weather", weather.getDownloadUrl());
		assertEquals(1001, weather.getState());
		assertEquals(stored.size(), loaded.get(0).size());
		// The company packages come in the order the server lists them, with notes first.
		assertEquals(Arrays.asList("com.example.standin.notes", "com.example.standin.weather",
				"com.example.standin.puzzle", "com.example.standin.radio"),
				RCAppUtils.getAllCompanyApplicationPackages());
		// The request period is measured from this stamp.
		long requested = prefs.getLong("android_app_last_request_time", 0L);
		assertTrue(requested > 0);

		// Inside the period an AUTO load asks nothing: the emptied store stays empty.
		AppDao.getInstance(context).replaceAll(new ArrayList<AppInfo>());
		// The store is emptied first, so a fetch would show up as refilled rows.
		StartupTasks.getInstance(context).start();
		runTasks();
		assertEquals(0, AppDao.getInstance(context).queryAll().size());
		assertEquals(requested, prefs.getLong("android_app_last_request_time", 0L));
		// A start that is skipped inside the period fires no callback at all.
		assertEquals(1, loaded.size());
		assertEquals(0, failed);

		// loadApps ignores the stamp and fetches again, so the four rows come back and a second
		// result is delivered.
		StartupTasks.getInstance(context).loadApps();
		runTasks();
		assertEquals(2, loaded.size());
		assertEquals(4, AppDao.getInstance(context).queryAll().size());
	}

	@Test
	public void unknownAppIdCallsOnLoadFailedAndKeepsStore() throws Exception {
		// The app id sent with the request comes from the package meta-data entry rc_app_id.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.applicationInfo.metaData.putInt("rc_app_id", 999);
		AppDao.getInstance(context).replaceAll(Arrays.asList(TestApps.app(7, "com.example.seven", 1001)));
		StartupTasks.getInstance(context).start();
		runTasks();
		assertEquals(1, failed);
		assertEquals(0, loaded.size());
		// A failed load leaves the previously stored app 7 in place.
		assertEquals(7, AppDao.getInstance(context).queryAll().get(0).getAppId());
		// The time stays unset, so the next start asks again.
		assertEquals(0L, prefs.getLong("android_app_last_request_time", 0L));
	}
}
