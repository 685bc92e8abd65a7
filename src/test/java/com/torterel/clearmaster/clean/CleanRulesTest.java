/*
 * Checks three rules in the clean package. formatSize and scaleSize step through B, KB, MB and GB
 * at each 1024, showing one decimal up to 100 units and none above. appendCleanLog keeps only the
 * twenty newest entries, newest first. AppIconCache trims its map before an asynchronous load and
 * then answers from that map.
 */
package com.torterel.clearmaster.clean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.torterel.clearmaster.activity.CacheListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanRulesTest {

	@Test
	public void formatSizeAndScaleSizeUseTheSameUnitSteps() {
		// 1023 is the largest value still shown in bytes.
		assertEquals("1023 B", CleanUtils.formatSize(1023L));
		assertEquals("1.0 KB", CleanUtils.formatSize(1024L));
		assertEquals("100.0 KB", CleanUtils.formatSize(102400L)); // exactly 100 keeps its decimal
		// 103424 is 101 KB, past 100, so the decimal is dropped.
		assertEquals("101 KB", CleanUtils.formatSize(103424L));
		assertEquals("1.5 MB", CleanUtils.formatSize(1572864L));
		assertEquals("150 MB", CleanUtils.formatSize(157286400L));
		assertEquals("2.5 GB", CleanUtils.formatSize(2684354560L));
		// scaleSize returns the number formatSize prints, without the unit.
		assertEquals(1023F, CleanUtils.scaleSize(1023L), 0F);
		assertEquals(1F, CleanUtils.scaleSize(1024L), 0F);
		assertEquals(1.5F, CleanUtils.scaleSize(1572864L), 0F);
		assertEquals(2.5F, CleanUtils.scaleSize(2684354560L), 0F);
	}

	@Test
	public void cleanLogKeepsTheTwentyNewestEntriesNewestFirst() {
		Context context = RuntimeEnvironment.getApplication();
		// Twenty-five entries go in, so five must be dropped.
		for (int i = 1; i <= 25; i++) {
			CacheListActivity.appendCleanLog(context, i);
		}
		String[] entries = context.getSharedPreferences("clear_master_log", Context.MODE_PRIVATE)
				.getString("clear_log", "").split(";");
		assertEquals(20, entries.length);
		assertTrue(entries[0].endsWith("_25"));
		// Entries 25 down to 6 remain; 1 through 5 were the oldest and were dropped.
		assertTrue(entries[19].endsWith("_6"));
	}

	@Test
	public void iconCacheKeepsElevenBeforeLoadingAndThenAnswersFromCache() throws Exception {
		AppIconCache cache = new AppIconCache(RuntimeEnvironment.getApplication());
		// Fifteen entries with empty references fill the map beyond the eleven kept.
		for (int i = 0; i < 15; i++) {
			cache.icons.put("com.example.app" + i, new WeakReference<Drawable>(null));
		}
		Drawable icon = new ColorDrawable(Color.BLUE);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.example.maps", icon);
		final Drawable[] delivered = new Drawable[1];
		// An icon not yet cached returns null at once and arrives later through the callback.
		assertNull(cache.loadIcon("com.example.maps", new IconCallback() {
			public void onIconLoaded(Drawable loaded, String packageName) {
				delivered[0] = loaded;
			}
		}));
		for (long end = System.currentTimeMillis() + 3000; delivered[0] == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
			// The callback is delivered on the main thread, so the looper is idled until it fires.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertSame(icon, delivered[0]);
		assertEquals(12, cache.icons.size()); // eleven kept, then the new one
		// With the icon cached, a call with no callback returns it directly.
		assertSame(icon, cache.loadIcon("com.example.maps", null));
	}
}
