// Stand-in for the image loader under its hidden names: the view an image goes into, handing on to Universal Image Loader.
package com.a.a.b.e;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class a_2 {

	private final ImageAware imageAware;

	public a_2(ImageAware imageAware) {
		this.imageAware = imageAware;
	}

	/** The view's width. */
	public int a() {
		return imageAware.getWidth();
	}

	/** The view. */
	public View d() {
		return imageAware.getWrappedView();
	}

	/** Sets the bitmap into the view. */
	public boolean a(Bitmap bitmap) {
		return imageAware.setImageBitmap(bitmap);
	}
}
