/*
 * Opens the clean result screen with the cleaned size in the 'widgetCacheCleanSize' extra, then
 * checks its text and both ways it closes. One test reads four numbered tips and a fifth line
 * built from the formatted size, and sees a touch close the screen on release. The other test
 * takes the private exitTask, a TimerTask on a java.util.Timer, and runs it by hand.
 */
package com.torterel.clearmaster.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.widget.TextView;

import com.torterel.clearmaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CleanListActivityTest {

	private static CleanListActivity open(long size) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanListActivity.class);
		intent.putExtra("widgetCacheCleanSize", size);
		return Robolectric.buildActivity(CleanListActivity.class, intent).setup().get();
	}

	@Test
	public void resultShowsTipsAndCleanedSizeAndClosesOnTap() {
		CleanListActivity activity = open(3145728L);
		int[] tips = { R.id.clean_list_tips1, R.id.clean_list_tips2, R.id.clean_list_tips3, R.id.clean_list_tips4 };
		for (int i = 0; i < tips.length; i++) {
			String tip = ((TextView) activity.findViewById(tips[i])).getText().toString();
			// Each tip must begin with its number and a dot and carry at least one more character,
			// such as "1." followed by text.
			assertTrue(tip, tip.startsWith((i + 1) + ".") && tip.length() > 2);
		}
		assertEquals(String.format(activity.getString(2131427471), Formatter.formatFileSize(activity, 3145728L)),
				((TextView) activity.findViewById(R.id.clean_list_tips5)).getText().toString());

		long now = SystemClock.uptimeMillis();
		// ACTION_DOWN alone must not close the screen; the matching ACTION_UP does.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(activity.isFinishing());
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resultClosesByItselfAfterFiveSeconds() {
		long start = System.currentTimeMillis();
		CleanListActivity activity = open(0L);
		// A java.util.Timer, which Robolectric's clock does not drive: its one run is due 5 s on.
		TimerTask exit = ReflectionHelpers.getField(activity, "exitTask");
		// scheduledExecutionTime gives the due time. Bounding it by start + 5000 and now + 5000
		// fixes the delay at five seconds.
		long due = exit.scheduledExecutionTime();
		assertTrue(due >= start + 5000 && due <= System.currentTimeMillis() + 5000);
		// Cancelling first stops the timer's own run, so the task runs once, on the test thread.
		exit.cancel();
		exit.run();
		assertTrue(activity.isFinishing());
	}
}
