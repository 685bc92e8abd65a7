// Stand-in for the Facebook Audience Network SDK: the AdChoices mark of a native ad (an empty view).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

	private final u nativeAd;

	public AdChoicesView(Context context, u nativeAd) {
		super(context);
		this.nativeAd = nativeAd;
	}
}
