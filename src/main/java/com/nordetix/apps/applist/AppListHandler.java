package com.nordetix.apps.applist;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nordetix.apps.R;
import com.nordetix.apps.adapter.AppListAdapter;
import com.nordetix.apps.model.AppInfo;

import java.util.List;

/**
 * Takes AppListLoader's result on the main thread: what 1 shows the list in obj, what 2 tells
 * that loading failed.
 */
/*package*/ final class AppListHandler extends Handler {

	private final RCAppListActivity activity;

	/*package*/ AppListHandler(RCAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.adapter = new AppListAdapter(activity, (List<AppInfo>) msg.obj);
			activity.listView.setAdapter(activity.adapter);
			break;
		case 2:
			Toast.makeText(activity.getApplicationContext(), R.string.applist_loaded_failed,
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
