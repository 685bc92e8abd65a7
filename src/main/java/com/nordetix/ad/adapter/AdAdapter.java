package com.nordetix.ad.adapter;

import android.content.Context;

import com.nordetix.ad.callback.AdEventListener;
import com.nordetix.ad.storage.AdWrapper;

import java.lang.reflect.InvocationTargetException;

/**
 * Base for every ad source. The wrapper comes from the AdType constant, so all adapters of one
 * type share one wrapper and its stored show count.
 */
public abstract class AdAdapter {
    private AdWrapper adWrapper;
    private AdAdapter parent;

    public AdAdapter(AdType type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.adWrapper = type.getWrapper();
    }

    public final void recordShown(Context context) {
        adWrapper.recordShown(context);
    }

    /**
     * The count is read through the shared per-type wrapper, not from this adapter.
     */
    public final int getShownTimesToday(Context context) {
        return adWrapper.getShownTimesToday(context);
    }

    public abstract void load();

    public abstract void show();

    public abstract void destroy();

    public abstract void addListener(AdEventListener listener);

    public final void setParent(AdAdapter parent) {
        this.parent = parent;
    }
}
