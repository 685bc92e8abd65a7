// Stand-in for the Facebook Audience Network SDK: the AdChoices mark of a native ad (an empty view).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

	public AdChoicesView(Context context, NativeAd nativeAd) {
		super(context);
	}

	/** As small as an AdChoices icon, 16 dp square, whatever the container offers. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (16 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(size, size);
	}
}
