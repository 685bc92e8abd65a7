/*
 * Persists nothing: recordShown and saveSetting do nothing, the count is always 0, and loadSetting
 * returns a new enabled config on each call.
 */
package com.nordetix.ad.storage;

import android.content.Context;
import com.nordetix.ad.adapter.AdConfig;

public class NoOpAdStore extends AdStore {
    @Override
    public final void recordShown(Context context) {
    }

    @Override
    public final AdConfig loadSetting(Context context) {
        AdConfig settings = new AdConfig();
        settings.setWillShow(true);
        // A fixed limit of 100 that nothing stored can change.
        settings.setMaxShowTimes(100);
        return settings;
    }

    @Override
    public final void saveSetting(Context context, AdConfig setting) {
    }

    @Override
    public final int getShownTimesToday(Context context) {
        return 0;
    }
}
