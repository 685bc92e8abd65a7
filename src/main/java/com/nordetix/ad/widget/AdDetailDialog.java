/*
 * Shows one app's detail image, icon, name and description in a dialog that spans the screen
 * width. Both images load asynchronously through the Universal Image Loader singleton, each with
 * its own option set built in the constructor. The click area and the close button share one
 * DialogClickListener, which is created with this dialog. appInfo must be non-null by the time the
 * dialog is first shown, because onCreate reads it then.
 */
package com.nordetix.ad.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.ad.R;
import com.nordetix.apps.model.AppInfo;
import com.nordetix.moreapp.util.BoundDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class AdDetailDialog extends Dialog {
	
	private DisplayImageOptions iconOptions;
	private DisplayImageOptions detailOptions;
	private View.OnClickListener clickListener;

	AppInfo appInfo;
	
	public AdDetailDialog(Context context, AppInfo appInfo) {
		super(context, R.style.Theme_Dialog_Custom);
		// RGB_565 uses 2 bytes per pixel instead of 4, which halves bitmap memory. A transparent
		// placeholder covers the loading, failed and empty-URI cases, so nothing visible appears
		// until an image arrives.
		iconOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(android.R.color.transparent).showImageOnFail(android.R.color.transparent).showImageForEmptyUri(android.R.color.transparent).cacheOnDisk(true).build();
		// Same as the icon options except that images are drawn through BoundDisplayer.
		detailOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(android.R.color.transparent).showImageOnFail(android.R.color.transparent).showImageForEmptyUri(android.R.color.transparent).displayer(new BoundDisplayer()).cacheOnDisk(true).build();
		this.clickListener = new DialogClickListener(this);
		this.appInfo = appInfo;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_nordetix_ad_sdk_dialog_popup);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// Copying the current attributes first keeps the theme's other window settings; only width
		// and height are overridden.
		params.copyFrom(getWindow().getAttributes());
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(params);
        ImageView detailView = (ImageView) findViewById(R.id.iv_detail);
        ImageView iconView = (ImageView) findViewById(R.id.iv_icon);
        TextView nameView = (TextView) findViewById(R.id.tv_app_name);
        TextView descView = (TextView) findViewById(R.id.tv_app_desc);
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(appInfo.getDetailUrl(),  detailView,  detailOptions);
        imageLoader.displayImage(appInfo.getIconUrl(),  iconView, iconOptions);
        nameView.setText(appInfo.getAppName());
        descView.setText(appInfo.getDesc());
		// Both views get the same listener, so that listener must tell them apart by view.
		findViewById(R.id.view_click).setOnClickListener(clickListener);
		findViewById(R.id.ib_close).setOnClickListener(clickListener);
        // Touches outside the window no longer cancel the dialog; back-key cancellation is not
        // changed here.
        setCanceledOnTouchOutside(false);
	}
}
