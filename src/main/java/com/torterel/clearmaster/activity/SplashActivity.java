/*
 * Launch screen. It shows the splash layout, clears the AppSelector cache, starts the push service
 * and the startup tasks, then hands off to SplashThread.
 */
package com.torterel.clearmaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gcm.RCPushService;
import com.nordetix.apps.StartupTasks;
import com.nordetix.apps.db.AppSelector;
import com.torterel.clearmaster.R;

/**
 * 第一次启动应用
 * 
 */
public class SplashActivity extends Activity {

	/*
	 * 加载系统和资源，创建主窗体视图。
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		AppSelector.clearCache();
		startService(new Intent(this, RCPushService.class));
		// Startup task errors are only logged, so SplashThread still starts.
		try {
			StartupTasks.getInstance(this).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		new SplashThread(this).start();
	}

	protected void onDestroy() {
		super.onDestroy();
	}
}
