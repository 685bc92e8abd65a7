package com.nordetix.ad.storage;

import android.content.Context;
import com.nordetix.ad.adapter.AdConfig;

import java.lang.reflect.InvocationTargetException;

/**
 * Gives adapters and loaders one ad type's store.
 */
public final class AdWrapper {
	private final AdStore store;

	private AdWrapper(AdStore store) {
		this.store = store;
	}

	public static AdWrapper create(Class<? extends AdStore> storeClass) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		return new AdWrapper(storeClass.getConstructor().newInstance());
	}

	/**
	 * Records one show.
	 */
	public final void recordShown(Context context) {
		store.recordShown(context);
	}

	/**
	 * The shows counted today; the controller shows the ad only while this is below the
	 * config's threshold.
	 */
	public final int getShownTimesToday(Context context) {
		return store.getShownTimesToday(context);
	}

	public final AdConfig readConfig(Context context) {
		return store.loadSetting(context);
	}

	public final void saveConfig(Context context, AdConfig config) {
		store.saveSetting(context, config);
	}
}
