package com.torterel.clearmaster.activity;

import android.content.Intent;
import android.os.Looper;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
			assertTrue(tip, tip.startsWith((i + 1) + ".") && tip.length() > 2);
		}
		assertEquals(String.format(activity.getString(2131427471), Formatter.formatFileSize(activity, 3145728L)),
				((TextView) activity.findViewById(R.id.clean_list_tips5)).getText().toString());

		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(activity.isFinishing());
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resultClosesByItselfAfterFiveSeconds() throws Exception {
		long start = System.currentTimeMillis();
		CleanListActivity activity = open(0L);
		for (long end = start + 8000; !activity.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
		assertTrue(System.currentTimeMillis() - start >= 5000);
	}
}
