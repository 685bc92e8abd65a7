/*
 * Drives the app-list activity through Robolectric. The list load runs as an AsyncTask on a paused
 * executor, so the progress dialog can be seen before runAll executes the load and the looper idle
 * delivers the result. One test checks list order, row images and taps: the installed app comes
 * last, and each tap sends a click report and opens either the store page or the installed app.
 * The other test points the proxy port at a closed port to check the failure path: a toast, a
 * dismissed dialog and a finishing activity.
 */
package com.nordetix.apps;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import standin.StandIn;
import standin.StandInServer;

import static com.nordetix.apps.TestApps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidApplicationsActivityTest {

	/** Holds the list load until the test has seen the progress dialog. */
	private final PausedExecutorService tasks = new PausedExecutorService();

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		TestApps.reset();
		// This must happen before any activity is built, so the activity's AsyncTask lands on this
		// paused executor.
		ShadowPausedAsyncTask.overrideExecutor(tasks);
	}

	private AndroidApplicationsActivity openAndLoad() {
		AndroidApplicationsActivity activity = Robolectric.buildActivity(AndroidApplicationsActivity.class).setup().get();
		// The dialog is already showing while the load task is still queued, so it is shown before
		// the load starts.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Runs the queued load, then idles the main looper so onPostExecute updates the list.
		tasks.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The bitmap in the row's image view, or null while it loads. */
	static Bitmap bitmap(View row, int id) {
		Drawable drawable = ((ImageView) row.findViewById(id)).getDrawable();
		// Null covers both an unset image and a placeholder drawable that is not a bitmap.
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
	}

	@Test
	public void listsLoadedAppsInstalledLastAndTapReportsAndOpens() throws Exception {
		// Installing the notes app, id 11, moves it behind the others, so the list order becomes
		// 12, 13, 14, 11.
		TestApps.install(RuntimeEnvironment.getApplication(), "com.example.standin.notes", true);
		AndroidApplicationsActivity activity = openAndLoad();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		ListView list = (ListView) activity.findViewById(R.id.lv_apps);
		int[] ids = {12, 13, 14, 11};
		assertEquals(ids.length, list.getCount());
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], list.getItemIdAtPosition(i));
		}
		// After a load the new-apps flag is cleared.
		assertFalse(AppPrefs.hasNewApps(activity));

		// The stand-in's 8x8 icon and 16x8 detail picture, the latter sized to the view by BoundDisplayer.
		final View row = list.getChildAt(0);
		// Images arrive off the main thread, so this polls until both bitmaps of the first row are
		// set.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return bitmap(row, R.id.iv_icon) != null && bitmap(row, R.id.iv_detail) != null;
			}
		});
		assertEquals(8, bitmap(row, R.id.iv_icon).getWidth());
		assertEquals(8, bitmap(row, R.id.iv_icon).getHeight());
		View detail = row.findViewById(R.id.iv_detail);
		assertEquals(16, bitmap(row, R.id.iv_detail).getWidth());
		assertTrue(detail.getLayoutParams().width > 0);
		// The height is half the width, which matches the 2:1 shape of the 16 by 8 picture.
		assertEquals(detail.getLayoutParams().width / 2, detail.getLayoutParams().height);

		// The report count is taken before the taps, so only the reports from these two taps are
		// examined below.
		final int reports = StandInServer.clickReports().size();
		// Tapping the uninstalled app 12 opens its market page with ACTION_VIEW.
		list.performItemClick(row, 0, 12);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=com.example.standin.weather", view.getDataString());
		// An installed app opens itself.
		list.performItemClick(list.getChildAt(3), 3, 11);
		assertEquals("com.example.standin.notes.Main",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Click reports are sent asynchronously, so the test waits until both have arrived before
		// checking that the report for app 12 is among them.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return StandInServer.clickReports().size() >= reports + 2;
			}
		});
		assertTrue(StandInServer.clickReports().subList(reports, reports + 2)
				.contains("{\"app_id\":101,\"click_app_id\":12,\"type\":1}"));
	}

	@Test
	public void failedLoadShowsToastAndCloses() throws Exception {
		// No server answers at a port just freed.
		String port = System.getProperty("http.proxyPort");
		// Binding port 0 and closing the socket yields a port that was just freed, so connections
		// to it are refused.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
		AndroidApplicationsActivity activity;
		try {
			activity = openAndLoad();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		// A failed load shows the applist_loaded_failed toast, dismisses the dialog and finishes
		// the activity.
		assertEquals(activity.getString(R.string.applist_loaded_failed), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(activity.isFinishing());
	}
}
