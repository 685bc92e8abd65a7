/*
 * Screen that lists the stored apps and opens the download flow for the one the user taps.
 * onCreate sets up the views, then starts AppListLoader on a new thread. The loader reports back
 * through the handler field. The adapter stays null until that result arrives, so taps before
 * loading finishes do nothing.
 */
package com.nordetix.apps.applist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.nordetix.apps.AppPrefs;
import com.nordetix.apps.R;
import com.nordetix.apps.adapter.AppListAdapter;
import com.nordetix.apps.model.AppInfo;
import com.nordetix.moreapp.util.AppActionUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RCAppListActivity extends Activity {
	AppListAdapter adapter;
	DisplayImageOptions listOptions;
	ImageLoader imageLoader = ImageLoader.getInstance();

	ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, otherwise the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.com_nordetix_sdk_activity_ptr_list);
		AppPrefs.onAppListOpened(this.getApplicationContext());

		listView = (ListView) findViewById(R.id.pull_refresh_list);
		View backView = findViewById(R.id.iv_main_back);
		backView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		listOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.showImageForEmptyUri(android.R.color.transparent)
				.showImageOnFail(android.R.color.transparent)
				.showImageOnLoading(android.R.color.transparent).build();
		// Loading runs off the main thread so the database read and the installed-package checks
		// do not block the UI.
		new Thread(new AppListLoader(this)).start();

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int i, long id) {
				// The adapter is only set once the loader's result has been handled, so an early
				// tap is ignored instead of failing.
				if (adapter != null) {
					AppInfo appInfo = (AppInfo) adapter.getItem(i);
					AppActionUtils.openDownloadApp(RCAppListActivity.this, appInfo, false);
				}
			}
		});
	}

	/**
	 * As a field initializer this runs at construction, before onCreate, so the handler already
	 * exists when the loader thread posts to it.
	 */
	Handler handler = new AppListHandler(this);
}
