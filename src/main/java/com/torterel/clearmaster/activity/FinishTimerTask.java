/*
 * Timer task that finishes CleanListActivity when it fires. run executes on the Timer's own
 * thread, not on the main thread.
 */
package com.torterel.clearmaster.activity;

import java.util.TimerTask;

final class FinishTimerTask extends TimerTask {
	final CleanListActivity activity;

	FinishTimerTask(CleanListActivity cleanListActivity) {
		this.activity = cleanListActivity;
	}

	public final void run() {
		this.activity.finish();
	}
}
