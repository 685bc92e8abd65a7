package com.nordetix.ad.callback;

import com.nordetix.ad.adapter.AdViewBinder;

/**
 * <p>Description:
 * <ul>
 * 广告回调类
 * </ul>
 * </p>
 */

public interface AdCallback extends BaseAdCallback {
	/**
	 * Delivers the binder for an ad once a request produces a result.
	 */
	void onAdResult(AdViewBinder binder);
}
