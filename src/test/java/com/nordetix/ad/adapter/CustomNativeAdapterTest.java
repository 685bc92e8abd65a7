/*
 * Checks that the custom native adapter, fed from the app store, hands one binder to its callback
 * per load, and that a click on the bound view opens the shown app, reports onAdOpened and loads
 * another app. AdFixtures.reset runs before and after each test so stored apps, caches and static
 * loader state don't carry over between tests.
 */
package com.nordetix.ad.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nordetix.ad.AdFixtures;
import com.nordetix.ad.R;
import com.nordetix.ad.callback.AdCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomNativeAdapterTest {

	@Before
	public void setUp() throws Exception {
		AdFixtures.reset();
	}

	@After
	public void tearDown() throws Exception {
		AdFixtures.reset();
	}

	@Test
	public void customNativeBindsStoreAppAndClickOpensItAndReloads() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Three apps with the same state are stored so that, after the first one is shown and
		// clicked, there is still another one to bind; nothing asserts which app comes first.
		AdFixtures.store(activity, AdFixtures.app(41, "app41", 1001), AdFixtures.app(42, "app42", 1001),
				AdFixtures.app(43, "app43", 1001));
		final List<AdViewBinder> results = new ArrayList<AdViewBinder>();
		// A one-element array, because the anonymous callback can only capture effectively final
		// locals.
		final int[] opened = new int[1];
		CustomNativeAdapter adapter = new CustomNativeAdapter(activity, AdType.CUSTOM_NATIVE);
		adapter.addListener(new AdCallback() {
			public void onAdResult(AdViewBinder binder) {
				results.add(binder);
			}

			public void onAdOpened() {
				opened[0]++;
			}

			public void onAdClicked() {
			}

			public void onAdLoaded() {
			}

			public void onAdFailed() {
			}

			public void onAdClosed() {
			}
		});
		// The result is counted right after load() with no looper idling, so the binder is
		// delivered synchronously.
		adapter.load();
		assertEquals(1, results.size());
		View view = LayoutInflater.from(activity).inflate(R.layout.com_nordetix_ad_sdk_exit_ad_layout, null);
		results.get(0).bind(view);
		TextView title = (TextView) view.findViewById(R.id.facebook_native_ad_title);
		String first = title.getText().toString();
		// Button and title both carry the app name, and the description is the name plus " text",
		// as AdFixtures.app builds it.
		assertEquals(first, ((TextView) view.findViewById(R.id.facebook_native_ad_btn)).getText().toString());
		assertEquals(first + " text", ((TextView) view.findViewById(R.id.facebook_native_ad_desc)).getText().toString());

		view.findViewById(R.id.facebook_native_ad_social).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// AdFixtures.app names app id as "app" + id and its package as "com.example.test.app" +
		// id, so the title alone rebuilds the URL; app42, for example, gives a URL ending in
		// test.app42.
		assertEquals("market://details?id=com.example.test." + first, intent.getDataString());
		assertEquals(1, opened[0]);
		// The click loads the next app.
		assertEquals(2, results.size());
		results.get(1).bind(view);
		// Binding the second result into the same view replaces the title, which shows the reload
		// picked a different app.
		assertFalse(first.equals(title.getText().toString()));
	}
}
