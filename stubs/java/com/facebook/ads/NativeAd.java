// Stand-in for the Facebook Audience Network SDK: the native ad under its plain name.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd extends u {

	public NativeAd(Context context, String placementId) {
		super(context, placementId);
	}

	@Override
	public Image c() {
		return (Image) super.c();
	}

	public void registerViewForInteraction(View view) {
		a(view);
	}

	public static class Image extends aa {

		public Image(String url) {
			super(url);
		}
	}
}
