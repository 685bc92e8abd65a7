/*
 * Builds the side drawer menu and routes clicks on its three items. Settings opens
 * SettingActivity, rate opens the app's store page and feedback hands off to RCAppUtils.feedback
 * with the app name. Every branch ends by asking HomeActivity to close the drawer. Settings and
 * feedback also log an analytics event before acting.
 */
package com.torterel.clearmaster.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.moreapp.util.RCAppUtils;
import com.torterel.clearmaster.R;
import com.umeng.analytics.MobclickAgent;

public class LeftMenuFragment extends Fragment implements View.OnClickListener{
	/* 侧滑中的三个item */
	private View contentView;
	private View settingsItem;
	private View rateItem;
	private View feedbackItem;
	private HomeActivity homeActivity;

	@Override
	public void onClick(View v) {
		Intent intent = null;
		Uri uri = null;
		// Dispatch is by view id and matches the three ids bound in onCreateView. Any other id
		// does nothing.
		switch (v.getId()) {
			case R.id.settings:
				MobclickAgent.onEvent(homeActivity, "Slip interface", "Set");
				intent = new Intent();
				intent.setClass(getActivity(), SettingActivity.class);
				startActivity(intent);
                homeActivity.closeDrawer();
				break;
			case R.id.clear_rate:
				// 让用户在google play对应用进行评分。
				intent = new Intent(Intent.ACTION_VIEW);
				uri = Uri.parse("market://details?id=com.androidlord.cacheclear");
				intent.setData(uri);
				// A device without an app store has nothing that opens the link.
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				// The drawer closes even when no app opened the store link.
				homeActivity.closeDrawer();
				break;
			case R.id.feedback:
				MobclickAgent.onEvent(homeActivity, "Slip interface", "feedback");
				RCAppUtils.feedback(getActivity(), "support@contact.example" ,getString(R.string.app_name));
				homeActivity.closeDrawer();
				break;
			default:
				break;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		contentView = View.inflate(getActivity(), R.layout.drawer_list, null);
		// Cast to HomeActivity, so this fragment works only when hosted there. onClick relies on
		// homeActivity being set here, which happens before any item can be clicked.
		homeActivity = (HomeActivity) getActivity();

		settingsItem = contentView.findViewById(R.id.settings);
		rateItem = contentView.findViewById(R.id.clear_rate);
		feedbackItem =contentView.findViewById(R.id.feedback);

		settingsItem.setOnClickListener(this);
		rateItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);

		return contentView;
	}
}
