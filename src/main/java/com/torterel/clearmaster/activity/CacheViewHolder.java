/*
 * Holds one cache row's icon, title and size views, so CacheAdapter.getView can reuse them from
 * the row's tag instead of searching the layout again.
 */
package com.torterel.clearmaster.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class CacheViewHolder {
	public ImageView icon;

	public TextView title;

	public TextView size;

	final CacheAdapter adapter;

	public CacheViewHolder(CacheAdapter cacheAdapter) {
		this.adapter = cacheAdapter;
	}
}
