package com.nordetix.apps.task;

import android.content.Context;

import com.nordetix.moreapp.util.DoPost;
import com.nordetix.moreapp.util.RCAppUtils;

import org.json.JSONObject;

/**
 * Reports a tap on a promoted app to the server: {"app_id": this app's id at the server,
 * "click_app_id": the tapped app, "type": where it was tapped, 1 in an app list}. A failure is
 * only printed.
 */
public class AppClickTask implements Runnable {

	static final String CLICK_URL = "http://adcontrol.example/api/appClick.do";

	private Context context;
	private int appId;
	private int type;

	public AppClickTask(Context context, int appId, int type) {
		this.context = context.getApplicationContext();
		this.appId = appId;
		this.type = type;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonPost = new JSONObject();
			jsonPost.put("app_id", RCAppUtils.getRCAdId(context));
			jsonPost.put("click_app_id", appId);
			jsonPost.put("type", type);
			DoPost.doPost(CLICK_URL, jsonPost.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
