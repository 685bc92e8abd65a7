/*
 * Exercises the ad code under Robolectric. The tests check how AdChain orders its sources from the
 * meta-data keys and when AdController loads and shows against the saved config. They also check
 * how each type's AdWrapper resets its daily show count, which events node listeners hear, and the
 * store popup's dialog. AdFixtures.reset runs before and after every test. The asynchronous steps
 * are awaited by calling AdFixtures.idle until AdFixtures.deadline.
 */
package com.nordetix.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.ads.FacebookTestFill;
import com.nordetix.ad.adapter.AdAdapter;
import com.nordetix.ad.adapter.AdConfig;
import com.nordetix.ad.adapter.AdType;
import com.nordetix.ad.adapter.CustomNativeAdapter;
import com.nordetix.ad.callback.AdCallback2;
import com.nordetix.ad.callback.AdEventListener;
import com.nordetix.ad.callback.ManagedAdCallback;
import com.nordetix.ad.storage.AdWrapper;
import com.nordetix.ad.widget.AdDetailDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

	/**
	 * The application context, used for preferences, wrappers and controllers.
	 */
	private Context context;

	@Before
	public void setUp() throws Exception {
		AdFixtures.reset();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() throws Exception {
		AdFixtures.reset();
	}

	@Test
	public void popupShowsStoreAppAfterOtherSourcesFailAndRecordsShow() throws Exception {
		// A set-up activity hosts the popup dialog.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Store mode: only state 1001 apps are offered.
		AdFixtures.store(activity, AdFixtures.app(21, "Skipped App", 1000), AdFixtures.app(22, "Popup App", 1001));
		AdChain chain = AdChain.create(activity, new ManagedAdCallback(), new ManagedAdCallback(),
				new ManagedAdCallback());
		// The popup is the third node. As the test name states, it is reached after the other
		// sources fail.
		chain.loadAd();
		chain.showAll();
		Dialog dialog = null;
		// This polls until a dialog appears or the deadline passes.
		for (long end = AdFixtures.deadline(); dialog == null && System.currentTimeMillis() < end; AdFixtures.idle()) {
			dialog = ShadowDialog.getLatestDialog();
		}
		assertTrue(dialog instanceof AdDetailDialog);
		assertTrue(dialog.isShowing());
		assertEquals("Popup App", ((TextView) dialog.findViewById(R.id.tv_app_name)).getText().toString());
		assertEquals("Popup App text", ((TextView) dialog.findViewById(R.id.tv_app_desc)).getText().toString());
		// The id of the app that was shown is kept in "more_apps": app 22, not the skipped app 21.
		assertEquals(22, context.getSharedPreferences("more_apps", 0).getInt("last_popup_app_id", 0));
		assertEquals(1, AdType.CUSTOM_POPUP.getWrapper().getShownTimesToday(context));

		// The picture opens the download URL and closes the dialog.
		dialog.findViewById(R.id.view_click).performClick();
		// getNextStartedActivity removes the intent it returns, which is why the later check finds
		// none.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.test.app22", intent.getDataString());
		assertFalse(dialog.isShowing());

		// Shown again, the close button closes it and opens nothing.
		chain.next.next.getAd().show();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.ib_close).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		chain.release();
	}

	@Test
	public void nodeListenersHearLoadedOnAnAdAndFailedOnNoAd() throws Exception {
		final List<String> heard = new ArrayList<String>();
		AdCallback2 listener = new AdCallback2() {
			public void onAdLoaded() {
				heard.add("loaded");
			}

			public void onAdFailed() {
				heard.add("failed");
			}

			public void onAdRetry() {
			}
		};
		// Full screen: a fill, then no fill.
		save(AdType.FACEBOOK_FULL_SCREEN, true, 3);
		// Setting lastLoadTime to now makes the stored config count as fresh, so it is delivered
		// from the store.
		AdFixtures.setStatic(com.nordetix.ad.loader.AdLoader.class, "lastLoadTime",
				Long.valueOf(System.currentTimeMillis()));
		for (String expected : new String[] { "loaded", "failed" }) {
			if (expected.equals("loaded")) {
				FacebookTestFill.setFill("Title", "Body", "Install", "Social", null, null);
			} else {
				FacebookTestFill.clearFill();
			}
			AdChain chain = AdChain.create(context, listener, new ManagedAdCallback(), new ManagedAdCallback());
			chain.loadAd();
			// The loop has an empty body: it only idles until the listener has heard something.
			for (long end = AdFixtures.deadline(); heard.isEmpty() && System.currentTimeMillis() < end; AdFixtures.idle()) {
			}
			// Each load gives exactly one event.
			assertEquals(Arrays.asList(expected), heard);
			heard.clear();
			chain.release();
		}

		// Native: no app in the store, then an app.
		AdController natives = new AdController(context, AdType.CUSTOM_NATIVE);
		natives.addListener(listener);
		CustomNativeAdapter adapter = new CustomNativeAdapter(context, AdType.CUSTOM_NATIVE);
		natives.setAd(adapter);
		// The first load has no app in the store and reports failed. The second, after app 31 is
		// stored, reports loaded.
		adapter.load();
		AdFixtures.store(context, AdFixtures.app(31, "Native App", 1001));
		adapter.load();
		assertEquals(Arrays.asList("failed", "loaded"), heard);
	}

	@Test
	public void chainOrdersFacebookAdMobPopupAndSkipsSourcesWithoutKey() throws Exception {
		// With the full set of meta-data keys, the order is Facebook, then AdMob, then the popup.
		AdChain chain = AdChain.create(context, null, null, null);
		assertEquals(AdType.FACEBOOK_FULL_SCREEN, AdFixtures.get(chain, "type"));
		assertEquals(AdType.INTERSTITIAL, AdFixtures.get(chain.next, "type"));
		assertEquals(AdType.CUSTOM_POPUP, AdFixtures.get(chain.next.next, "type"));
		assertNull(chain.next.next.next);
		chain.release();

		// This edits the application's meta-data, so every later create sees the change.
		Bundle metaData = AdFixtures.metaData(context);
		// An empty Facebook key drops the Facebook node.
		metaData.putString("facebook_key_interstitial", "");
		chain = AdChain.create(context, null, null, null);
		assertEquals(AdType.INTERSTITIAL, AdFixtures.get(chain, "type"));
		assertEquals(AdType.CUSTOM_POPUP, AdFixtures.get(chain.next, "type"));
		assertNull(chain.next.next);
		chain.release();

		// Without the AdMob key only the popup node is left, so the popup needs no key here.
		metaData.remove("admob_key_interstitial");
		chain = AdChain.create(context, null, null, null);
		assertEquals(AdType.CUSTOM_POPUP, AdFixtures.get(chain, "type"));
		assertNull(chain.next);
		chain.release();
	}

	@Test
	public void controllerShowsFromFourthEventWhileShowsTodayBelowThreshold() throws Exception {
		// Interstitial is on with a limit of 2 shows a day. Facebook full screen is off.
		save(AdType.INTERSTITIAL, true, 2);
		save(AdType.FACEBOOK_FULL_SCREEN, false, 2);
		// A config younger than twelve hours is delivered from the store.
		AdFixtures.setStatic(com.nordetix.ad.loader.AdLoader.class, "lastLoadTime",
				Long.valueOf(System.currentTimeMillis()));
		// The slots are loads, shows and retries. Both controllers share them, so the final totals
		// include the first controller's counts.
		final int[] calls = new int[3];
		// This holds the latest listener given to an adapter. The second adapter replaces the
		// first one's.
		final AdEventListener[] listener = new AdEventListener[1];
		AdController controller = new AdController(context, AdType.INTERSTITIAL);
		controller.setAd(new AdAdapter(AdType.INTERSTITIAL) {
			public void load() {
				calls[0]++;
			}

			public void show() {
				calls[1]++;
			}

			public void destroy() {
			}

			public void addListener(AdEventListener l) {
				listener[0] = l;
			}
		});
		// Idling delivers the config, which is the event that makes the controller load.
		AdFixtures.idle();
		// Event 2 is the config's arrival; as the second request it loads the ad.
		assertEquals(1, calls[0]);
		// The first loaded event does not show. The two recordShow calls give one show, and the
		// next two loaded events give one more, each show raising the day's count.
		listener[0].onAdLoaded();
		assertEquals(0, calls[1]);
		controller.recordShow();
		controller.recordShow();
		assertEquals(1, calls[1]);
		assertEquals(1, AdType.INTERSTITIAL.getWrapper().getShownTimesToday(context));
		listener[0].onAdLoaded();
		listener[0].onAdLoaded();
		assertEquals(2, calls[1]);
		assertEquals(2, AdType.INTERSTITIAL.getWrapper().getShownTimesToday(context));

		// A type switched off never loads: the chain is asked to go on.
		AdController off = new AdController(context, AdType.FACEBOOK_FULL_SCREEN);
		off.addListener(new ManagedAdCallback() {
			public void onAdRetry() {
				calls[2]++;
			}
		});
		off.setAd(new AdAdapter(AdType.FACEBOOK_FULL_SCREEN) {
			public void load() {
				calls[0]++;
			}

			public void show() {
				calls[1]++;
			}

			public void destroy() {
			}

			public void addListener(AdEventListener l) {
				listener[0] = l;
			}
		});
		AdFixtures.idle();
		off.recordShow();
		listener[0].onAdLoaded();
		listener[0].onAdLoaded();
		// One retry is asked for across the recordShow and the two loaded events.
		assertEquals(1, calls[2]);
		// Loads stay at 1 and shows at 2, as after the first controller, so the switched-off type
		// never loaded or showed.
		assertEquals(1, calls[0]);
		assertEquals(2, calls[1]);
	}

	@Test
	public void showCountResetsTwentyFourHoursAfterFirstShow() throws Exception {
		AdType[] types = {AdType.INTERSTITIAL, AdType.CUSTOM_POPUP, AdType.FACEBOOK_FULL_SCREEN};
		String[] files = {"ad_preference", "custom_ad_preference", "facebook_full_screen"};
		long day = 24 * 60 * 60 * 1000L;
		for (int i = 0; i < types.length; i++) {
			// Each type keeps its count in its own preferences file, named in files at the same
			// index.
			AdWrapper store = types[i].getWrapper();
			SharedPreferences prefs = context.getSharedPreferences(files[i], 0);
			store.recordShown(context);
			store.recordShown(context);
			assertEquals(files[i], 2, store.getShownTimesToday(context));
			// A show late in the window does not move its start.
			long start = System.currentTimeMillis() - day + 60000;
			prefs.edit().putLong("last_shown_time", start).commit();
			store.recordShown(context);
			assertEquals(files[i], 3, store.getShownTimesToday(context));
			// The third show leaves the window start where it was.
			assertEquals(files[i], start, prefs.getLong("last_shown_time", 0));
			// This start is one minute past 24 hours, so the window has expired and the count
			// reads 0.
			prefs.edit().putLong("last_shown_time", System.currentTimeMillis() - day - 60000).commit();
			assertEquals(files[i], 0, store.getShownTimesToday(context));
			store.recordShown(context);
			assertEquals(files[i], 1, store.getShownTimesToday(context));
			// The show after the expiry starts a new window at the current time.
			assertTrue(files[i], System.currentTimeMillis() - prefs.getLong("last_shown_time", 0) < 60000);
		}
	}

	/**
	 * Stores the config through the type's wrapper, where its controller reads it.
	 */
	private void save(AdType type, boolean willShow, int maxShowTimes) throws Exception {
		AdConfig config = new AdConfig();
		config.setWillShow(willShow);
		config.setMaxShowTimes(maxShowTimes);
		type.getWrapper().saveConfig(context, config);
	}
}
