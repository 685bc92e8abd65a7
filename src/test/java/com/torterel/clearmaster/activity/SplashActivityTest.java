/*
 * Launches the splash screen with the launcher intent and checks that it starts the push service
 * at once. It then polls the main looper for up to five seconds until HomeActivity is started and
 * the splash is finishing.
 */
package com.torterel.clearmaster.activity;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gcm.RCPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launcherShowsSplashThenOpensHome() throws Exception {
		StandIn.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertEquals(RCPushService.class.getName(),
				shadowOf(splash).getNextStartedService().getComponent().getClassName());

		Intent home = null;
		for (long end = System.currentTimeMillis() + 5000; home == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
			// The looper is idled on each pass and the thread sleeps between passes, so a hand-off
			// that waits on wall-clock time or posts from another thread is still caught.
			shadowOf(Looper.getMainLooper()).idle();
			home = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// The splash finishes itself once it has handed over to the home screen.
		assertTrue(splash.isFinishing());
	}
}
