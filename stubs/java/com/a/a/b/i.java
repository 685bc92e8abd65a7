// Stand-in for the image loader under its hidden names: the configuration builder, handing on to Universal Image Loader.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class i {

	private final ImageLoaderConfiguration.Builder builder;

	public i(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** Sets the disk cache. */
	public i a(DiskCache diskCache) {
		builder.diskCache(diskCache);
		return this;
	}

	/** Builds the configuration. */
	public g_2 a() {
		return new g_2(builder.build());
	}
}
