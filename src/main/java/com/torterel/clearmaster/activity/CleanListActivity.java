/*
 * Tip screen showing four numbered tips and the size passed in the widgetCacheCleanSize extra; it
 * closes on any touch release or after five seconds.
 */
package com.torterel.clearmaster.activity;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.TextView;

import com.torterel.clearmaster.R;

import java.util.Timer;
import java.util.TimerTask;

public class CleanListActivity extends BaseActivity {

	private TimerTask exitTask;
	private Timer timer;

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Cancels the timer so the exit task cannot run after the activity is destroyed.
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			finish();
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which fixes the window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903072);
		// A missing extra defaults to 0, shown as zero bytes.
		long size = getIntent().getLongExtra("widgetCacheCleanSize", 0L);
		((TextView) findViewById(R.id.clean_list_tips1)).setText("1."
				+ getResources().getString(2131427435));
		((TextView) findViewById(R.id.clean_list_tips2)).setText("2."
				+ getResources().getString(2131427467));
		((TextView) findViewById(R.id.clean_list_tips3)).setText("3."
				+ getResources().getString(2131427465));
		((TextView) findViewById(R.id.clean_list_tips4)).setText("4."
				+ getResources().getString(2131427466));
		((TextView) findViewById(R.id.clean_list_tips5)).setText(String
				.format(getResources().getString(2131427471),
						Formatter.formatFileSize(this, size)));
		// The Timer runs FinishTimerTask once, on its own background thread, 5000 ms from now.
		timer = new Timer();
		exitTask = new FinishTimerTask(this);
		timer.schedule(exitTask, 5000L);
	}
}
