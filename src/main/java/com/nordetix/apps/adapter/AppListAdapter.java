/*
 * Shows the stored apps as rows in a list, one row per app, with an icon image, a detail image, a
 * name and a description. The image loader fetches both images asynchronously into each row's
 * views. Optional text styles, a row background and per-position title colours can be set after
 * construction. Styles and background reach only rows inflated after they are set, because getView
 * applies them to fresh views and not to recycled ones.
 */
package com.nordetix.apps.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.apps.R;
import com.nordetix.apps.model.AppInfo;
import com.nordetix.moreapp.util.BoundDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多应用列表的适配器
 */
public final class AppListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	/**
	 * Filled with addAll, so later adds or removes on the caller's list do not change what the
	 * adapter shows.
	 */
	private List<AppInfo> apps = new ArrayList<AppInfo>();

	/**
	 * Icon and detail images share transparent placeholders, RGB_565 decoding and disk caching.
	 * Only the detail image also goes through BoundDisplayer.
	 */
	private DisplayImageOptions iconOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(android.R.color.transparent).showImageOnFail(android.R.color.transparent)
			.showImageForEmptyUri(android.R.color.transparent).cacheOnDisk(true).build();
	private DisplayImageOptions detailOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
			.showImageOnLoading(android.R.color.transparent).showImageOnFail(android.R.color.transparent)
			.showImageForEmptyUri(android.R.color.transparent).displayer(new BoundDisplayer()).cacheOnDisk(true).build();
	private ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Each of these three stays 0 until setItemStyles is called, and getView treats 0 as "keep the
	 * layout's own value".
	 */
	private int titleAppearance;
	private int descAppearance;
	private int backgroundRes;
	/** 标题颜色 */
	private int[] titleColors;
	/** 默认标题颜色 */
	private int defaultTitleColor;

	private Context context;

	public AppListAdapter(Context context, List<AppInfo> apps) {
		this.inflater = LayoutInflater.from(context);
		this.apps.addAll(apps);
		this.context = context;
		// Resolved once here, so a colour resource change made later is not picked up by an
		// existing adapter.
		defaultTitleColor = context.getResources().getColor(R.color.com_nordetix_sdk_app_name_default);
	}

	public AppInfo getApp(int position) {
		return apps.get(position);
	}

	/**
	 * Affects only rows inflated after this call. Views that are already on screen or recycled
	 * keep their old styling.
	 */
	public void setItemStyles(int titleAppearance, int descAppearance, int bgRes) {
		this.descAppearance = descAppearance;
		this.titleAppearance = titleAppearance;
		this.backgroundRes = bgRes;
	}

	/**
	 * Indexed by list position, not by app id. A position past the end of the array falls back to
	 * the default colour.
	 */
	public void setTitleColors(int[] titleColors) {
		this.titleColors = titleColors;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int i) {
		return getApp(i);
	}

	@Override
	public long getItemId(int i) {
		// Uses the app id as the row id, so two rows with the same app id report the same id.
		return getApp(i).getAppId();
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		boolean isNew = false;
		if (view == null) {
			view = inflater.inflate(R.layout.com_nordetix_sdk_listitem_android_app, viewGroup, false);
			isNew = true;
		}
		AppInfo app = getApp(i);
		ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
		ImageView ivDetail = (ImageView) view.findViewById(R.id.iv_detail);
		TextView tvName = (TextView) view.findViewById(R.id.tv_app_name);
		TextView tvDesc = (TextView) view.findViewById(R.id.tv_app_desc);

		// Runs only for a freshly inflated row. A recycled view already carries these styles, so
		// applying them again is skipped.
		if (isNew) {
			if (titleAppearance != 0) {
				tvName.setTextAppearance(context, titleAppearance);
			}
			if (descAppearance != 0) {
				tvDesc.setTextAppearance(context, descAppearance);
			}
			if (backgroundRes != 0) {
				view.setBackgroundResource(backgroundRes);
			}
		}

		imageLoader.displayImage(app.getIconUrl(), ivIcon, iconOptions);
		imageLoader.displayImage(app.getDetailUrl(), ivDetail, detailOptions);
		tvName.setText(app.getAppName());
		// Example: with a colour array of length 3, positions 0 to 2 take their own colour and
		// position 4 gets the default. Both branches set a colour, so a recycled row never keeps
		// the previous row's colour.
		if (titleColors != null && titleColors.length > i) {
			tvName.setTextColor(titleColors[i]);
		} else {
			tvName.setTextColor(defaultTitleColor);
		}
		tvDesc.setText(app.getDesc());
		return view;
	}
}
