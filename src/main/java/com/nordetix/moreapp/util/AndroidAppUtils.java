/*
 * Chooses which app to offer next, rotating through a list from the app shown last time.
 */
package com.nordetix.moreapp.util;

import android.content.Context;

import com.nordetix.apps.model.AppInfo;

import java.util.List;

public class AndroidAppUtils {

	/**
	 * 获取下次弹出的APP：取lastAppId匹配的APP之后的第一个有效APP；若之后没有则取最前面的有效APP，如果都找不到，则返回null；
	 * 
	 * @param currentApp
	 *            与其相同的APP不会被选中，为空时不排除任何APP
	 * @return
	 */
	public static AppInfo getNextApp(Context context, int lastAppId, List<AppInfo> apps, boolean isStore, AppInfo currentApp) {
		// An empty list returns null without checking any app.
		if (apps.size() > 0) {
			int index = -1;
			int newIndex = -1;
			int firstIndex = -1;
			// index follows the latest eligible app whose id is lastAppId, including currentApp
			// itself. The first eligible app after it wins.
			for (int i = 0; i < apps.size(); i++) {
				AppInfo app = apps.get(i);
				// An app qualifies only if it is not installed and, when isStore is true, its
				// state is 1001.
				if (isPopupApp(context, app, isStore)) {
					if (app.getAppId() == lastAppId) {
						index = i;
					}

					if (isCurrentApp(app, currentApp)) {
						continue;
					}
					if (firstIndex == -1) {
						// 记录最前面有效位置
						firstIndex = i;
					}

					if (index != -1) {// 已经找到lastAppId匹配的App
						if (i > index) {// 如果后面还有有效的App，则取该App
							newIndex = i;
							break;
						}
					}
				}
			}

			// Example: qualifying ids 5, 7 and 9 in that order; lastAppId 7 returns 9, while
			// lastAppId 9 or an id not in the list wraps round to 5.
			if (firstIndex == -1) {// 未找到有效的
				return null;
			} else {
				if (newIndex == -1 || newIndex >= apps.size()) {// 不存在或者越界取最第一个有效的APP
					newIndex = firstIndex;
				}
				return apps.get(newIndex);
			}
		} else {
			return null;
		}
	}

	private static boolean isPopupApp(Context context, AppInfo app, boolean isStore) {
		return !RCAppUtils.isApplicationInstalled(context, app.getAppPackage())
				&& (!isStore || app.getState() == 1001);
	}

	private static boolean isCurrentApp(AppInfo app, AppInfo currentApp) {
		if (null == currentApp) {
			return false;
		}
		return app.equals(currentApp);
	}

}
