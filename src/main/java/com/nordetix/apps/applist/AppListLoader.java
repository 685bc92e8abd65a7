/*
 * Reads every stored app on a background thread and moves the ones installed on the device to the
 * end of the list. It then hands the list to the activity's handler as message 1, or sends an
 * empty message 2 if anything throws.
 */
package com.nordetix.apps.applist;

import android.os.Message;

import com.nordetix.apps.db.AppDao;
import com.nordetix.apps.model.AppInfo;
import com.nordetix.moreapp.util.RCAppUtils;

import java.util.ArrayList;
import java.util.List;

/*package*/ final class AppListLoader implements Runnable {

	final RCAppListActivity activity;

	/*package*/ AppListLoader(RCAppListActivity rcAppListActivity) {
		activity = rcAppListActivity;
	}

	@Override
	public final void run() {
		try {
			List<AppInfo> list = AppDao.getInstance(activity).queryAll();
				List<AppInfo> installedList = new ArrayList<AppInfo>();

			if (list.size() > 0) {
				for (AppInfo appInfo : list) {
					if (RCAppUtils.isApplicationInstalled(activity, appInfo.getAppPackage())) {
						installedList.add(appInfo);
					}
				}
				if (installedList.size() > 0) {
					// removeAll matches items through AppInfo.equals, which compares app ids.
					// Example: A, B, C with B installed becomes A, C, B, and installed apps keep
					// their relative order.
					list.removeAll(installedList);
					list.addAll(installedList);
				}
			}
			Message msg = new Message();
			msg.obj = list;
			msg.what = 1;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(2);
		}
	}
}
