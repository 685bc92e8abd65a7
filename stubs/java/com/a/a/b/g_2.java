// Stand-in for the image loader under its hidden names: the configuration, handing on to Universal Image Loader.
package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g_2 {

	final ImageLoaderConfiguration configuration;

	g_2(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
