/*
 * Runs the cache list screen against apps installed through TestDevice, with
 * TestDevice.FreeingPackageManager as shadow. The scan runs in the activity's scanTask AsyncTask.
 * waitForScan steps the main looper until that task is FINISHED, then lets two more seconds of the
 * looper clock pass so posted UI updates settle. tearDown empties the remembered company packages
 * so they don't reach later tests.
 */
package com.torterel.clearmaster.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordetix.apps.loader.AppsLoadTask;
import com.nordetix.apps.model.AppInfo;
import com.torterel.clearmaster.R;
import com.torterel.clearmaster.clean.CleanUtils;
import com.torterel.clearmaster.clean.TestDevice;
import com.torterel.clearmaster.view.textcounter.formatters.DecimalFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestDevice.FreeingPackageManager.class)
public class CacheListActivityTest {

	@After
	public void tearDown() {
		AppsLoadTask.rememberCompanyPackages(Collections.<AppInfo>emptyList());
	}

	/** Runs the main looper (and its clock) until the scan task has finished and settled. */
	private static void waitForScan(CacheListActivity activity) throws Exception {
		// scanTask is private, so it is read by reflection. The clock advances in 50 ms steps, and
		// the loop stops after five seconds of wall time without failing, so an unfinished scan
		// shows up in the assertions that follow.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
				&& ((AsyncTask) ReflectionHelpers.getField(activity, "scanTask")).getStatus() != AsyncTask.Status.FINISHED; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void scanListsCachesAboveTheFloorThenCleanAllFreesLogsAndRescansEmpty() throws Exception {
		TestDevice.install("com.example.maps", "Maps", 12582912L);
		TestDevice.install("com.example.chat", "Chat", 24577L);
		TestDevice.install("com.example.notes", "Notes", 24576L); // 24 KB or less counts as no cache
		TestDevice.install("com.example.maker.game", "Game", 5242880L); // the maker's own apps are left out
		AppsLoadTask.rememberCompanyPackages(Collections.singletonList(
				new AppInfo(31, "Game", "com.example.maker.game", null, null, null, 4, null, 0, null, 1001, null)));
		Drawable mapsIcon = new ColorDrawable(Color.RED);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.example.maps", mapsIcon);
		// Only Maps and Chat count; Chat's 24577 bytes are one byte above the 24576 floor. The
		// total is 12582912 + 24577 = 12607489 bytes.
		long total = 12582912L + 24577L;

		CacheListActivity activity = Robolectric.buildActivity(CacheListActivity.class).setup().get();
		waitForScan(activity);
		ListView list = (ListView) activity.findViewById(R.id.cache_list);
		assertEquals(2, list.getAdapter().getCount());
		// The counter shows the total as scaled by CleanUtils.scaleSize and formatted by
		// DecimalFormatter, while the unit label shows MB for it.
		assertEquals(new DecimalFormatter().format(CleanUtils.scaleSize(total)),
				((TextView) activity.findViewById(R.id.counter_view)).getText().toString());
		TextView unit = (TextView) activity.findViewById(R.id.counter_unit_text);
		assertEquals("MB", unit.getText().toString());
		assertEquals(activity.getString(2131427420), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.cache_empty_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.cache_progress_bar).getVisibility());

		// The icon arrives from the loader thread.
		ImageView icon = (ImageView) list.findViewWithTag("com.example.maps");
		// Rows are tagged with their package name. This loop idles the main looper until the
		// loaded icon is set, for up to three seconds.
		for (long end = System.currentTimeMillis() + 3000; icon.getDrawable() != mapsIcon && System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertSame(mapsIcon, icon.getDrawable());
		View row = (View) icon.getParent();
		assertEquals("Maps", ((TextView) row.findViewById(R.id.app_name)).getText().toString());

		// Tapping a row opens the system app details screen for that row's package.
		shadowOf(list).performItemClick(list.getPositionForView(row));
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
		assertEquals("package:com.example.maps", details.getDataString());

		// Clean all empties the list at once. It appends to clear_log an entry made of digits, an
		// underscore, the cleaned total and a semicolon.
		activity.findViewById(R.id.cache_clean_all_button).performClick();
		assertEquals(0, list.getAdapter().getCount());
		TextView summary = (TextView) activity.findViewById(R.id.cache_clean_summary);
		assertEquals(String.format(activity.getString(2131427462), Formatter.formatFileSize(activity, total)), summary.getText().toString());
		String log = activity.getSharedPreferences("clear_master_log", Context.MODE_PRIVATE).getString("clear_log", "");
		assertTrue(log, log.matches("\\d+_" + total + ";"));

		// Rescan: the caches are gone now.
		((ViewGroup) activity.findViewById(R.id.cache_clean_all_button).getParent()).getChildAt(0).performClick();
		// The first child of the clean-all button's parent starts a rescan. After it, the list is
		// empty and the summary shows the no-cache text.
		waitForScan(activity);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(activity.getString(R.string.no_cache), summary.getText().toString());

		// A new scan in another unit replaces both the unit and the summary line.
		TestDevice.install("com.example.video", "Video", 1610612736L + 3145728L);
		((ViewGroup) activity.findViewById(R.id.cache_clean_all_button).getParent()).getChildAt(0).performClick();
		// 1610612736 + 3145728 bytes is 1.5 GB plus 3 MB, enough to switch the unit to GB; this
		// scan hides the summary line.
		waitForScan(activity);
		assertEquals("GB", unit.getText().toString());
		assertEquals(View.GONE, summary.getVisibility());
	}
}
