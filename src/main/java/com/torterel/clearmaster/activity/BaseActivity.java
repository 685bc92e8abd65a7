package com.torterel.clearmaster.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torterel.clearmaster.CacheClearApplication;

/**
 * Base of the app's screens. Each one is registered with the application while it lives, so that
 * CacheClearApplication.finishAll can end it.
 */
public class BaseActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CacheClearApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		CacheClearApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
