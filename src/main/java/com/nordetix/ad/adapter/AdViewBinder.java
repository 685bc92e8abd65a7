package com.nordetix.ad.adapter;

import android.view.View;

/**
 * Bound views keep their binder as the view tag, so the next binder can unbind it.
 */
public interface AdViewBinder {
    /**
     * binder并绑定
     *
     * @param childAt
     */
    void bind(View childAt);

    /**
     * 解绑
     *
     * @param oldAdView
     */
    void unbind(View oldAdView);
}
