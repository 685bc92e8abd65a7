/*
 * Main screen: a portrait layout with HomeFragment in the content area, a toolbar whose home
 * button opens a left drawer, and app-recommendation and ad components. onCreate sets these up and
 * starts an apps-loading task; pause, resume, stop and destroy pass the matching calls to the
 * banner, the task and the ads. Back shows the exit ad when it is ready.
 */
package com.torterel.clearmaster.activity;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;

import com.nordetix.ad.AdChain;
import com.nordetix.ad.callback.ManagedAdCallback;
import com.nordetix.ad.widget.AdPlacement;
import com.nordetix.ad.widget.ExitAdDialog;
import com.nordetix.ad.widget.SmartNativeBannerLayout;
import com.nordetix.apps.AppRecommend;
import com.nordetix.apps.AppRecommendImpl;
import com.nordetix.apps.loader.AppsLoadTask;
import com.nordetix.apps.loader.LoadMode;
import com.nordetix.core.AppInitializer;
import com.torterel.clearmaster.R;

public class HomeActivity extends BaseActivity {

	private DrawerLayout drawerLayout;
	private Toolbar toolbar;
	private ActionBarDrawerToggle drawerToggle;
	FragmentManager fragmentManager;
	private SmartNativeBannerLayout bannerLayout;

	private AdChain adManager;
	private AppsLoadTask loadTask;

	private ExitAdDialog interstitialAd;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each ad object is null-checked because any step of the ad setup in onCreate may have
		// failed.
		if (adManager != null) {
			adManager.release();
		}
		if (interstitialAd != null) {
			interstitialAd.disable();
		}

		if (bannerLayout != null) {
			bannerLayout.destroy();
		}
	}

	@Override
	public void onBackPressed() {

		if (interstitialAd != null && interstitialAd.isReady()) {
			// The exit ad replaces the back action; super is not called on that path.
			interstitialAd.show();
		} else {
			super.onBackPressed();
		}
	}

	public final void closeDrawer() {
		drawerLayout.closeDrawer(Gravity.LEFT);
	}

	@Override
	protected void onStop() {
		// Only a running task is cancelled, and the field is cleared so later stops skip it; the
		// task is not started again on restart, since only onCreate creates it.
		if (loadTask!=null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			loadTask.cancel(true);
			loadTask=null;
		}
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(2130903064);

		fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.add(R.id.content_layout, new HomeFragment(),
				"content");
		fragmentTransaction.commit();
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
				2131427441, 2131427442);
		// syncState draws the toggle's indicator for the drawer's current state; the toggle is
		// also registered as a listener so it follows drawer slides.
		drawerToggle.syncState();
		drawerLayout.addDrawerListener(drawerToggle);

		drawerLayout.addDrawerListener(new HomeDrawerListener(this));
		AppRecommend moreInExitDiag = new AppRecommendImpl();
		moreInExitDiag.init(this);

		moreInExitDiag = new AppRecommendImpl();
		moreInExitDiag.init(this);
		AppInitializer.init(this);
		loadTask = new AppsLoadTask(this,
				LoadMode.AUTO);
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		// Ad setup sits in one try: an exception stops the remaining steps, leaving the later
		// fields null, and the activity carries on without them.
		try {
			adManager = AdChain.create(this, new ManagedAdCallback(),
					new ManagedAdCallback(), new ManagedAdCallback());
			adManager.loadAd();
			adManager.showAll();
			interstitialAd = new ExitAdDialog(this,
					ExitAdDialog.UNFULLSCREEN_THEME);

			interstitialAd.setExitListener(new AdCloseCallback(this));
			bannerLayout = (SmartNativeBannerLayout) findViewById(R.id.smart_native_banner);
			bannerLayout.setPlacement(AdPlacement.FBNATIVE_AND_ADMOBBANNER);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The home button opens the drawer directly rather than through the toggle.
			drawerLayout.openDrawer(Gravity.LEFT);
			break;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (bannerLayout != null) {
			bannerLayout.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (bannerLayout != null) {
			bannerLayout.resume();
		}
	}
}
