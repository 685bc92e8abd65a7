/*
 * Receives an icon loaded for a package and sets it on the ImageView inside the list that carries
 * that package name as its tag. If no row view under the list has that tag any more, the icon is
 * dropped.
 */
package com.torterel.clearmaster.activity;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torterel.clearmaster.clean.IconCallback;

final class IconCallbackImpl implements IconCallback {
	private final ViewGroup parent;

	@Override
	public final void onIconLoaded(Drawable icon, String packageName) {
		ImageView imageView = (ImageView) this.parent.findViewWithTag(packageName);
		if (imageView != null) {
			imageView.setImageDrawable(icon);
		}
	}

	final CacheAdapter adapter;
	
	IconCallbackImpl(CacheAdapter cacheAdapter, ViewGroup parent) {
		this.adapter = cacheAdapter;
		this.parent = parent;
	}
}
