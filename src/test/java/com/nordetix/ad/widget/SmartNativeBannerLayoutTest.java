/*
 * Checks that the banner shows a Facebook native ad when there is Facebook fill, and otherwise
 * falls back to an AdMob AdView inside a single FallbackAdLoader child. Both layouts must measure
 * to a row height. AdFixtures.reset clears both fills, so each test sets only the fill it needs,
 * and tearDown destroys the banner before resetting.
 */
package com.nordetix.ad.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.FacebookTestFill;
import com.google.android.gms.ads.AdMobTestFill;
import com.google.android.gms.ads.AdView;
import com.nordetix.ad.AdFixtures;
import com.nordetix.ad.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmartNativeBannerLayoutTest {

	private SmartNativeBannerLayout banner;

	@Before
	public void setUp() throws Exception {
		AdFixtures.reset();
		// The banner is built on a started activity so that it has a real window context for its
		// ad views.
		banner = new SmartNativeBannerLayout(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@After
	public void tearDown() throws Exception {
		banner.destroy();
		AdFixtures.reset();
	}

	@Test
	public void bannerFallsBackToAdMobBannerWithoutFacebookFill() throws Exception {
		AdMobTestFill.setFill(true);
		banner.setPlacement(AdPlacement.FBNATIVE_AND_ADMOBBANNER);
		AdFixtures.idle();
		AdFixtures.idle();
		// Without Facebook fill, the banner's only child is the fallback loader holding the
		// AdView.
		assertEquals(1, banner.getChildCount());
		FallbackAdLoader fallback = (FallbackAdLoader) banner.getChildAt(0);
		assertEquals(1, fallback.getChildCount());
		assertTrue(fallback.getChildAt(0) instanceof AdView);
		// A filled smart banner is a block 50 dp high on this screen (470 dp).
		measure();
		// At mdpi one dp is one pixel, so the filled smart banner measures exactly 50 px high.
		assertEquals(50, fallback.getChildAt(0).getMeasuredHeight());
	}

	@Test
	public void bannerShowsFacebookNativeAdWithFill() throws Exception {
		FacebookTestFill.setFill("Banner Title", "Banner Body", "Open", "Social", null, null);
		banner.setPlacement(AdPlacement.FBNATIVE_AND_ADMOBBANNER);
		AdFixtures.idle();
		View first = banner.getChildAt(0);
		assertEquals(View.VISIBLE, first.getVisibility());
		// The three banner text views show the fill's title, body and action.
		assertEquals("Banner Title", ((TextView) first.findViewById(R.id.banner_native_ad_title)).getText().toString());
		assertEquals("Banner Body", ((TextView) first.findViewById(R.id.banner_native_ad_desc)).getText().toString());
		assertEquals("Open", ((TextView) first.findViewById(R.id.banner_native_ad_btn)).getText().toString());
		// With Facebook fill, no fallback loader is ever created.
		assertNull(banner.fallbackLoader);
		// The banner keeps to its row, however tall the screen.
		measure();
		// Well under the 470 allowed by AT_MOST, so the native layout does not stretch to the
		// available height.
		assertTrue(banner.getMeasuredHeight() < 200);
	}

	/** Measures the banner as a home screen of 320 by 470 dp (mdpi) would. */
	private void measure() {
		// EXACTLY fixes the width at 320 px and AT_MOST caps the height at 470 px, which are the
		// same sizes in dp at mdpi.
		banner.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
	}
}
