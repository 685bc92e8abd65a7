/*
 * Home screen fragment that shows memory usage on an arc and routes button taps. On creation it
 * re-arms the memory-check alarm, and on every resume it reads used and total memory and animates
 * the arc to the used percentage. The one-key clean is driven by CleanClickListener, CleanThread,
 * ProgressUpdateListener and AnimationEndListener, which share this fragment's progressView,
 * animator, progress, cleanFinished and cleanButton fields. The other three buttons log an
 * analytics event and open another screen.
 */
package com.torterel.clearmaster.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.nordetix.apps.AndroidApplicationsActivity;
import com.torterel.clearmaster.R;
import com.torterel.clearmaster.clean.AlarmScheduler;
import com.torterel.clearmaster.clean.CleanUtils;
import com.torterel.clearmaster.clean.ProcessKiller;
import com.torterel.clearmaster.view.circleprogress.ArcProgress;
import com.umeng.analytics.MobclickAgent;

public final class HomeFragment extends Fragment implements
		View.OnClickListener {
	private View rootView;
	private View cacheButton;
	private View menuButton;
	private View historyButton;
	/**
	 * Animated both by the clean animator and by refreshStorageInfo.
	 */
	ArcProgress progressView;
	/**
	 * The running clean animation, kept so ProgressUpdateListener can cancel it.
	 */
	ObjectAnimator animator;
	private TextView sizeText;
	HomeActivity activity;
	View cleanButton;
	/**
	 * Arc value the next usage animation starts from, plus two; it is set to 1 at a tap, to the
	 * arc's value when the clean ends, and to 0 on pause.
	 */
	int progress;
	/**
	 * Set false at each tap, set true by CleanThread after processes are killed, and polled by
	 * ProgressUpdateListener on each animation frame.
	 */
	boolean cleanFinished = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (HomeActivity) getActivity();
		// Each call cancels and re-arms the check two days ahead.
		AlarmScheduler.scheduleMemoryCheck(activity);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = View.inflate(getActivity(), 2130903091, null);
		cacheButton = rootView.findViewById(R.id.button_cache_clean);
		menuButton = rootView.findViewById(R.id.button_menu);
		historyButton = rootView.findViewById(R.id.button_history_clean);
		cacheButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		historyButton.setOnClickListener(this);

		progressView = (ArcProgress) rootView
				.findViewById(R.id.progress_view);
		sizeText = (TextView) rootView.findViewById(R.id.size_text);
		cleanButton = rootView.findViewById(R.id.one_key_clean);

		cleanButton.setOnClickListener(new CleanClickListener(
				HomeFragment.this));
		return rootView;
	}

	/**
	 * Both readings are in kilobytes, so they are multiplied by 1024 to become bytes before
	 * formatting.
	 */
	final synchronized void refreshStorageInfo() {
		long availableMemory = ProcessKiller
				.availableMemory(activity);
		long total = ProcessKiller.totalMemory();
		sizeText.setText(new StringBuilder().append(getResources().getString(2131427419)).append(": ").append(CleanUtils.formatSize((total - availableMemory)*1024)).append("/").append(CleanUtils.formatSize(total*1024)).toString());
		// Example: total 2,000,000 KB and available 500,000 KB give 1,500,000 * 100 / 2,000,000 =
		// 75; multiplying before dividing keeps whole-percent precision.
		long percent = (total - availableMemory) * 100 / total;

		// After a clean, progress holds where the clean animation stopped, so the arc continues
		// from there; after a pause it starts at 2.
		ObjectAnimator progressAnim = ObjectAnimator.ofInt(progressView,
				"progress", new int[] { progress + 2, (int)percent });
		progressAnim.setDuration(500L);
		progressAnim.setInterpolator(new AccelerateInterpolator());
		// Only the clean button is re-enabled when this ends.
		progressAnim.addListener(new AnimationEndListener(HomeFragment.this));
		progressAnim.start();
	}

	/**
	 * Toggles all four buttons together, whereas the clean flow toggles only cleanButton.
	 */
	public final void disableButtons() {
		cacheButton.setClickable(false);
		historyButton.setClickable(false);
		menuButton.setClickable(false);
		cleanButton.setClickable(false);
	}

	public final void enableButtons() {
		cacheButton.setClickable(true);
		historyButton.setClickable(true);
		menuButton.setClickable(true);
		cleanButton.setClickable(true);
	}

	@Override
	public final void onClick(View v) {
		// The clean button has its own listener, so only the three navigation ids reach this
		// switch; any other id does nothing.
		switch (v.getId()) {
		case R.id.button_cache_clean:
			MobclickAgent.onEvent(activity, "Home", "home_cache");
			startActivity(new Intent(getActivity(), CacheListActivity.class));
			break;
		case R.id.button_history_clean:
			MobclickAgent.onEvent(activity, "Home", "home_ privacy");
			startActivity(new Intent(getActivity(), HistoryCleanActivity.class));
			break;
		case R.id.button_menu:
			MobclickAgent.onEvent(getActivity().getApplicationContext(), "Home",
					"home_menu");
			startActivity(new Intent(getActivity(),
					AndroidApplicationsActivity.class));
			break;
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		refreshStorageInfo();
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		// Resets the start point so the next resume animates usage from 2 instead of from the last
		// clean's position.
		progress = 0;
	}

}
