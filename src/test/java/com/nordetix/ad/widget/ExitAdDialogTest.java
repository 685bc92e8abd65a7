/*
 * Checks the exit ad dialog. It first binds the one stored app and opens that app's download URL
 * on any tap, and then a Facebook native fill replaces both the stored app's content and its click
 * handling. Exit and Cancel are tested with the home screen's close callback, built through
 * reflection. Setting the exit_ad_properties value to 0 turns readiness off for open and new
 * dialogs. setUp resets SDK statics and stores only app 31, so the dialog has exactly one app to
 * show.
 */
package com.nordetix.ad.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.FacebookTestFill;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.nordetix.ad.AdFixtures;
import com.nordetix.ad.R;
import com.torterel.clearmaster.CacheClearApplication;
import com.torterel.clearmaster.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitAdDialogTest {

	private Activity activity;

	@Before
	public void setUp() throws Exception {
		AdFixtures.reset();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdFixtures.store(activity, AdFixtures.app(31, "Exit App", 1001));
	}

	@After
	public void tearDown() throws Exception {
		AdFixtures.reset();
	}

	@Test
	public void exitDialogBindsStoreAppAndExitEndsActivities() throws Exception {
		ExitAdDialog dialog = new ExitAdDialog(activity, ExitAdDialog.UNFULLSCREEN_THEME);
		// The stored app is bound through the main looper, so readiness is checked only after
		// idling.
		AdFixtures.idle();
		assertTrue(dialog.isReady());
		dialog.show();
		assertEquals("Exit App", text(dialog, R.id.facebook_native_ad_title));
		assertEquals("Exit App text", text(dialog, R.id.facebook_native_ad_desc));
		// The social line shows the app's category "Tools", and the rating bar's 4 comes from the
		// rating value passed in AdFixtures.app.
		assertEquals("Tools", text(dialog, R.id.facebook_native_ad_social));
		assertEquals(activity.getString(R.string.com_nordetix_ad_sdk_exit_install),
				text(dialog, R.id.facebook_native_ad_btn));
		assertEquals(4, ((RatingBar) dialog.rootView.findViewById(R.id.facebook_native_ad_rating)).getNumStars());

		// A tap anywhere on the ad opens the app's download URL.
		dialog.rootView.findViewById(R.id.facebook_native_ad_desc).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.example.test.app31", intent.getDataString());

		// Exit goes to the listener (the home screen's, which ends every registered activity) and
		// leaves the dialog open; Cancel closes it.
		Constructor callback = Class.forName("com.torterel.clearmaster.activity.AdCloseCallback")
				.getDeclaredConstructor(HomeActivity.class);
		// The callback class is opened through its HomeActivity constructor by reflection and
		// given a null HomeActivity; the exit click still finishes the activity registered with
		// the application.
		callback.setAccessible(true);
		dialog.setExitListener((ExitClickListener) callback.newInstance(new Object[] {null}));
		// Registering the activity with the application is what lets the exit callback finish it.
		CacheClearApplication.getInstance().addActivity(activity);
		dialog.rootView.findViewById(R.id.tv_exit).performClick();
		assertTrue(activity.isFinishing());
		assertTrue(dialog.isShowing());
		dialog.rootView.findViewById(R.id.tv_cancel).performClick();
		assertFalse(dialog.isShowing());

		// Property 0 switches the exit ad off.
		activity.getSharedPreferences("exit_ad_properties", 0).edit().putInt("ad_property", 0).commit();
		// Readiness is read from the preference at call time, so both the already-built dialog and
		// a new one report not ready.
		assertFalse(dialog.isReady());
		assertFalse(new ExitAdDialog(activity, ExitAdDialog.UNFULLSCREEN_THEME).isReady());
	}

	@Test
	public void facebookFillReplacesStoreAppInExitDialog() throws Exception {
		// The fill is set before construction so the dialog's Facebook request gets it, with a
		// rating of 4.5 out of 5.
		FacebookTestFill.setFill("Fb Title", "Fb Body", "Fb Action", "Fb Social", null, new NativeAd.Rating(4.5, 5));
		ExitAdDialog dialog = new ExitAdDialog(activity, ExitAdDialog.UNFULLSCREEN_THEME);
		// Right after construction the stored app is already bound; the Facebook content replaces
		// it only after the looper idles.
		assertEquals("Exit App", text(dialog, R.id.facebook_native_ad_title));
		AdFixtures.idle();
		assertEquals("Fb Title", text(dialog, R.id.facebook_native_ad_title));
		assertEquals("Fb Body", text(dialog, R.id.facebook_native_ad_desc));
		assertEquals("Fb Social", text(dialog, R.id.facebook_native_ad_social));
		assertEquals("Fb Action", text(dialog, R.id.facebook_native_ad_btn));
		RatingBar rating = (RatingBar) dialog.rootView.findViewById(R.id.facebook_native_ad_rating);
		assertEquals(View.VISIBLE, rating.getVisibility());
		assertEquals(5, rating.getNumStars());
		assertEquals(4.5f, rating.getRating(), 0.01f);
		// Facebook content swaps the image slot for a MediaView and puts exactly one AdChoicesView
		// into the choices container.
		assertTrue(dialog.rootView.findViewById(R.id.facebook_native_ad_image) instanceof MediaView);
		ViewGroup choices = (ViewGroup) dialog.rootView.findViewById(R.id.facebook_native_ad_choices_container);
		assertEquals(1, choices.getChildCount());
		assertTrue(choices.getChildAt(0) instanceof AdChoicesView);
		// The store app's click is gone: a tap is the Facebook ad's.
		dialog.rootView.findViewById(R.id.facebook_native_ad_desc).performClick();
		// A null next activity means the tap no longer starts the stored app's URL.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// The dialog stays ready with Facebook content in place.
		assertTrue(dialog.isReady());
	}

	private static String text(ExitAdDialog dialog, int id) {
		return ((TextView) dialog.rootView.findViewById(id)).getText().toString();
	}
}
