/*
 * Opens the system app details screen for the package in the tapped cache row. On API level 9 and
 * above it uses the application details settings action with a package URI. On older levels it
 * targets the settings app's details component directly and passes the package under an extra key,
 * which differs between level 8 and earlier levels.
 */
package com.torterel.clearmaster.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class CacheItemClickListener implements OnItemClickListener {
	
	final CacheListActivity activity;

	CacheItemClickListener(CacheListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
		Intent intent = new Intent();
		// The position indexes the adapter's entries directly, so it must match the row order
		// shown.
		String str = this.activity.adapter.getEntry(paramInt).packageName;
		if (Build.VERSION.SDK_INT >= 9) {
			Uri localUri = Uri.fromParts("package", str, null);
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			intent.setData(localUri);
		} else {
			String pKG ;
			if (Build.VERSION.SDK_INT == 8) {
				pKG = "pkg";
			} else {
				pKG = "com.android.settings.ApplicationPkgName";
			}
			intent.setAction("android.intent.action.VIEW");
			intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
			intent.putExtra(pKG, str);
		}
		this.activity.startActivity(intent);
	}
}
