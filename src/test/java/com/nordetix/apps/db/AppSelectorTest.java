/*
 * Tests two ways of picking the next app. AndroidAppUtils.getNextApp works over an in-memory list,
 * while AppSelector rotates ads over apps stored through AppDao and keeps its place in the
 * 'more_apps' preferences. setUp clears static state before each test, and tearDown empties
 * AppInfoHolder, which AppRecommendImpl.init fills.
 */
package com.nordetix.apps.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.ad.AppInfoHolder;
import com.nordetix.apps.AppRecommendImpl;
import com.nordetix.apps.TestApps;
import com.nordetix.apps.model.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.nordetix.apps.TestApps.app;
import static com.nordetix.moreapp.util.AndroidAppUtils.getNextApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AppSelectorTest {

	private Context context;

	@Before
	public void setUp() throws Exception {
		TestApps.reset();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		AppInfoHolder.setAppInfo(null);
	}

	@Test
	public void nextAppFollowsLastSkippingInstalledAndInStoreModeUnlisted() {
		// 1 and 4 are offered; 2 is installed; 3 has state 1000.
		List<AppInfo> apps = Arrays.asList(app(1, "p1", 1001), app(2, "p2", 1001), app(3, "p3", 1000),
				app(4, "p4", 1001));
		TestApps.install(context, "p2", false);
		// After app 1 in store mode, app 2 is skipped because it is installed and app 3 because of
		// its state 1000, so app 4 comes next. After 4 the search wraps to 1, and an unknown last
		// id such as 99 also yields 1.
		assertEquals(4, getNextApp(context, 1, apps, true, null).getAppId());
		assertEquals(1, getNextApp(context, 4, apps, true, null).getAppId());
		assertEquals(1, getNextApp(context, 99, apps, true, null).getAppId());
		// With store mode off, the state-1000 app 3 can be picked, so it follows 1.
		assertEquals(3, getNextApp(context, 1, apps, false, null).getAppId());
		// The current app is passed over.
		assertEquals(4, getNextApp(context, 1, apps, false, app(3, "p3", 1000)).getAppId());
		// The sublist holds only 2 (installed) and 3 (state 1000), so store mode finds nothing and
		// returns null.
		assertNull(getNextApp(context, 1, apps.subList(1, 3), true, null));
	}

	@Test
	public void adRotationPassesThePopupAppAndSavesItsPlace() {
		SharedPreferences prefs = context.getSharedPreferences("more_apps", Context.MODE_PRIVATE);
		assertNull(AppSelector.getNextAd(context));
		AppDao.getInstance(context).replaceAll(Arrays.asList(app(11, "p11", 1001), app(12, "p12", 1001),
				app(13, "p13", 1001), app(14, "p14", 1000)));
		prefs.edit().putInt("last_popup_app_id", 11).commit();
		// The popup's next app (12, store mode) is kept for the exit dialog and skipped by the ads.
		assertEquals(12, AppSelector.pickNextApp(context).getAppId());
		new AppRecommendImpl().init(context);
		assertEquals(12, AppInfoHolder.getAppInfo().getAppId());
		List<Integer> shown = new ArrayList<Integer>();
		for (int i = 0; i < 4; i++) {
			shown.add(AppSelector.getNextAd(context).getAppId());
		}
		// App 12 is skipped, 14 is shown despite state 1000, and the fourth call wraps to 11. That
		// id is saved as last_ad_app_id, while last_popup_app_id keeps its value.
		assertEquals(Arrays.asList(11, 13, 14, 11), shown);
		assertEquals(11, prefs.getInt("last_ad_app_id", 0));
		assertEquals(11, prefs.getInt("last_popup_app_id", 0));
	}
}
