/*
 * Checks the clean log end to end. CacheListActivity.appendCleanLog writes entries to the
 * 'clear_master_log' preferences, and the cache list's toolbar item R.id.log starts
 * CleanLogActivity. That screen lists the entries newest first. Its clear button empties the log
 * and closes the screen, and its back button closes the screen and leaves the log as it is.
 */
package com.torterel.clearmaster.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.widget.ListView;

import com.torterel.clearmaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanLogActivityTest {

	@Test
	public void logListsCleansNewestFirstClearEmptiesItAndBackCloses() {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = context.getSharedPreferences("clear_master_log", Context.MODE_PRIVATE);
		CacheListActivity.appendCleanLog(context, 2048L);
		CacheListActivity.appendCleanLog(context, 1L);
		// The cache list's menu opens the log.
		CacheListActivity cacheList = Robolectric.buildActivity(CacheListActivity.class).setup().get();
		// Runs posted main-looper work before the menu item is triggered.
		shadowOf(Looper.getMainLooper()).idle();
		((Toolbar) cacheList.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.log, 0);
		Intent open = shadowOf(cacheList).getNextStartedActivity();
		assertEquals(CleanLogActivity.class.getName(), open.getComponent().getClassName());
		CleanLogActivity activity = Robolectric.buildActivity(CleanLogActivity.class, open).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.log_list);
		assertEquals(2, list.getAdapter().getCount());
		// A size of one byte or less shows the time alone.
		assertTrue(((String) list.getAdapter().getItem(0)).matches("\\d{4}-\\d\\d-\\d\\d \\d{1,2}:\\d\\d:\\d\\d   "));
		assertTrue(((String) list.getAdapter().getItem(1)).endsWith("   " + Formatter.formatFileSize(activity, 2048L)));

		activity.findViewById(R.id.clear_log_button).performClick();
		// Clearing stores an empty string instead of removing the key, so the default null is not
		// returned.
		assertEquals("", prefs.getString("clear_log", null));
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(activity.isFinishing());

		CacheListActivity.appendCleanLog(context, 4096L);
		activity = Robolectric.buildActivity(CleanLogActivity.class).setup().get();
		activity.findViewById(R.id.back_button).performClick();
		assertTrue(activity.isFinishing());
		// The entry appended after the clear is the whole log: digits, an underscore, 4096 and a
		// semicolon.
		assertTrue(prefs.getString("clear_log", "").matches("\\d+_4096;"));
	}
}
