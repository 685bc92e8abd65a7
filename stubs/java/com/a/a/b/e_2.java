// Stand-in for the image loader under its hidden names: the display options builder, handing on to Universal Image Loader.
package com.a.a.b;

import android.graphics.Bitmap;

import com.a.a.b.a.g;
import com.a.a.b.c.a_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class e_2 {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	public e_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	/** The image shown while loading. */
	public e_2 a(int resId) {
		builder.showImageOnLoading(resId);
		return this;
	}

	/** The image shown for an empty url. */
	public e_2 b(int resId) {
		builder.showImageForEmptyUri(resId);
		return this;
	}

	/** The image shown when loading fails. */
	public e_2 c(int resId) {
		builder.showImageOnFail(resId);
		return this;
	}

	/** Shows loaded images through the given displayer. */
	public e_2 a(final a_2 displayer) {
		builder.displayer(new BitmapDisplayer() {
			@Override
			public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
				displayer.display(bitmap, new com.a.a.b.e.a_2(imageAware),
						g.valueOf(loadedFrom.name()));
			}
		});
		return this;
	}

	/** Caches images in memory. */
	public e_2 a() {
		builder.cacheInMemory(true);
		return this;
	}

	/** Caches images on disk. */
	public e_2 b() {
		builder.cacheOnDisk(true);
		return this;
	}

	/** Clears the view before a load. */
	public e_2 c() {
		builder.resetViewBeforeLoading(true);
		return this;
	}

	/** Builds the options. */
	public d_2 d() {
		return new d_2(builder.build());
	}
}
