// Stand-in for the image loader under its hidden names: the loader, handing on to Universal Image Loader.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f_2 {

	private static f_2 instance;

	private f_2() {
	}

	/** The single instance. */
	public static synchronized f_2 a() {
		if (instance == null) {
			instance = new f_2();
		}
		return instance;
	}

	/** Initialises the loader with the configuration. */
	public void a(g_2 configuration) {
		ImageLoader.getInstance().init(configuration.configuration);
	}

	/** Loads the image at url into the view. */
	public void a(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view);
	}

	/** Loads the image at url into the view with the options. */
	public void a(String url, ImageView view, d_2 options) {
		ImageLoader.getInstance().displayImage(url, view, options.options);
	}
}
