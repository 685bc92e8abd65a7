/*
 * Backs the cache list in CacheListActivity. CalcCacheTask fills entries through addEntries, each
 * row shows the label, formatted size and icon, and CacheItemClickListener finds the tapped row
 * with getEntry. Row views are recycled, with a CacheViewHolder kept as each view's tag. A late
 * icon is matched to its row because every ImageView is tagged with its package name, and
 * IconCallbackImpl searches the list for that tag.
 */
package com.torterel.clearmaster.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torterel.clearmaster.R;
import com.torterel.clearmaster.clean.AppIconCache;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of AppCacheInfo rows. Icons come from AppIconCache and may arrive after the row is
 * drawn.
 */
final class CacheAdapter extends BaseAdapter {
	private Context context;

	/**
	 * Row data in display order. A row's position is its index here, and getItemId returns that
	 * same index.
	 */
	List<AppCacheInfo> entries = new ArrayList<AppCacheInfo>();

	private LayoutInflater inflater;
	final CacheListActivity activity;

	private AppIconCache iconCache;

	public CacheAdapter(CacheListActivity activity, Context paramContext) {
		this.activity = activity;
		this.context = paramContext;
		this.inflater = LayoutInflater.from(this.context);
		this.iconCache = new AppIconCache(this.context);
	}

	public final AppCacheInfo getEntry(int paramInt) {
		return this.entries.get(paramInt);
	}

	public final void clearEntries() {
		this.entries.clear();
		notifyDataSetChanged();
	}

	/**
	 * Appends without removing anything, so a caller that reloads must call clearEntries first or
	 * rows repeat.
	 */
	public final void addEntries(List paramList) {
		this.entries.addAll(paramList);
		notifyDataSetChanged();
	}

	public final int getCount() {
		return this.entries.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return getEntry(arg0);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
		CacheViewHolder appCacheViewHolder;
		if (convertView == null) {
			appCacheViewHolder = new CacheViewHolder(this);
			// Inflated with a null parent, so the layout root's layout parameters are not applied
			// against the list.
			convertView = this.inflater.inflate(R.layout.clear_list_item, null);
			appCacheViewHolder.icon = ((ImageView) convertView.findViewById(R.id.app_icon));
			appCacheViewHolder.title = ((TextView) convertView.findViewById(R.id.app_name));
			appCacheViewHolder.size = ((TextView) convertView.findViewById(R.id.cache_size));
			convertView.setTag(appCacheViewHolder);
		} else {
			appCacheViewHolder = (CacheViewHolder) convertView.getTag();
		}
		// Guards getEntry against an empty list. With no entries the recycled view is returned
		// unchanged.
		if (this.entries.size() > 0) {
			AppCacheInfo entry = getEntry(paramInt);
			// The tag must be set before loadIcon. An icon that arrives later is placed by finding
			// the view with this tag, so a recycled view retagged for another package no longer
			// receives the old icon.
			appCacheViewHolder.icon.setTag(entry.packageName);
			Drawable icon = this.iconCache.loadIcon(entry.packageName, new IconCallbackImpl(this, paramViewGroup));
			// On null, the package manager's default activity icon is shown. A later onIconLoaded
			// for this package can replace it.
			if (icon == null) {
				appCacheViewHolder.icon.setImageDrawable(this.activity.getPackageManager().getDefaultActivityIcon());
			} else {
				appCacheViewHolder.icon.setImageDrawable(icon);
			}
			appCacheViewHolder.title.setText(entry.label);
			String cache = this.context.getString(R.string.cache_size);
			// The text is the cache_size string followed by the size in a readable unit such as KB
			// or MB.
			appCacheViewHolder.size.setText(cache + Formatter.formatFileSize(this.context, entry.size));
		}
		return convertView;
	}
}
