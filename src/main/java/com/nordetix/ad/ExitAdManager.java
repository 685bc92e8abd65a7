/*
 * Supplies the exit screen with ads. One source is a promoted app from AppSelector, or the held
 * AppInfo when there is none, wrapped in a binder whose click and pre-bind actions log events. The
 * other is a Facebook native ad when a placement key is configured. Results go to the listener
 * from setListener, which must be set before reload or showExitAd runs.
 */
package com.nordetix.ad;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.NativeAd;
import com.nordetix.ad.adapter.NativeViewBinder;
import com.nordetix.ad.callback.AdCallback;
import com.nordetix.ad.exception.AdException;
import com.nordetix.ad.storage.ExitAdPropertyReader;
import com.nordetix.apps.db.AppSelector;
import com.nordetix.apps.model.AppInfo;
import com.nordetix.moreapp.util.RCAppUtils;

public final class ExitAdManager {

	private String placementId;
	private NativeAd facebookAd;
	AdCallback listener;
	Context context;

	/**
	 * A property of 0 means exit ads are off, and construction fails; a value of 1 also reads the
	 * Facebook native placement from meta-data.
	 */
	public ExitAdManager(Context context) throws AdException {
		int show = ExitAdPropertyReader.getExitAdProperty(context);
		if (show == 0) {
			throw new AdException();
		}
		this.context = context;
		//如果是显示facebook广告，需要获取显示key
		if (show == 1) {
			placementId = RCAppUtils.getMetaDataString(context,
					context.getString(R.string.facebook_key_native_exit));
		}
	}

	/**
	 * Shows nothing when neither source yields an app.
	 */
	final void showExitAd() {
		//显示
		AppInfo app = AppSelector.getNextAd(context);
		if(app == null){
			app = AppInfoHolder.getAppInfo();
		}
		if (app != null) {
			NativeViewBinder binder = new NativeViewBinder(app);
			binder.setClickAction(new ExitClickTask(this, app));
			binder.setPreBindAction(new ExitImpressionTask(this, app));
			listener.onAdResult(binder);
		}
	}
	
	/**
	 * Acts only when a placement id exists. Any previous instance is destroyed before it is replaced.
	 */
	final void loadFacebookAd() {
		if (!TextUtils.isEmpty(placementId)) {
			if (facebookAd != null){
				facebookAd.destroy();
			}
			facebookAd = new NativeAd(context, placementId);
			facebookAd.setAdListener(new FacebookExitAdListener(this));
			facebookAd.loadAd();
		}
	}

	public final void reload() {
		showExitAd();
		loadFacebookAd();
	}

	public final void setListener(AdCallback exitListener) {
		listener = exitListener;
	}

	public final boolean isAvailable() {
		return ExitAdPropertyReader.getExitAdProperty(context) != 0;
	}

	public final void destroy() {
		if(facebookAd != null){
			facebookAd.destroy();
			facebookAd = null;
		}
		context = null;
	}

}
