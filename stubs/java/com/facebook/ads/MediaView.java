// Stand-in for the Facebook Audience Network SDK: the media slot of a native ad (an empty view).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class MediaView extends View {

	public MediaView(Context context) {
		super(context);
	}

	/** Sets the ad whose media this view shows. */
	public void setNativeAd(NativeAd nativeAd) {
	}
}
