package com.nordetix.ad.widget;

import android.view.View;

import com.nordetix.ad.R;
import com.nordetix.moreapp.util.RCAppUtils;

/**
 * The picture opens the dialog's app by its download URL; both it and the close button close the
 * dialog.
 */
final class DialogClickListener implements View.OnClickListener {
	final AdDetailDialog dialog;

	DialogClickListener(AdDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.view_click) {
			RCAppUtils.startApplicationByDownloadUrl(dialog.getContext(),
					dialog.appInfo.getDownloadUrl(), dialog.appInfo.getAppPackage());
			dialog.dismiss();
		} else if (v.getId() == R.id.ib_close) {
			dialog.dismiss();
		}
	}
}
