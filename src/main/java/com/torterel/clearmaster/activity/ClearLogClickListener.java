/*
 * Handles the clear button of the clean log screen. When the log text it was built with is not
 * empty, it stores an empty clear_log preference, empties the activity's logItems, refreshes the
 * adapter and shows a confirmation toast. In both cases it then closes the screen.
 */
package com.torterel.clearmaster.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.torterel.clearmaster.R;

final class ClearLogClickListener implements OnClickListener {
	private final SharedPreferences prefs;
	
	private final ArrayAdapter adapter;

	private final String logText;

	final CleanLogActivity activity;
	ClearLogClickListener(CleanLogActivity cleanLogActivity,String paramString, SharedPreferences paramSharedPreferences,
			ArrayAdapter<String> paramArrayAdapter) {
		this.activity = cleanLogActivity;
		this.logText = paramString;
		this.prefs = paramSharedPreferences;
		this.adapter = paramArrayAdapter;
	}

	public final void onClick(View v) {
		if (!this.logText.equals("")) {
			SharedPreferences.Editor editor = this.prefs.edit();
			editor.putString("clear_log", "");
			// commit writes synchronously, so the empty log is stored before the screen closes.
			editor.commit();
			if (this.activity.logItems.size() > 0) {
				this.activity.logItems.clear();
			}
			this.adapter.notifyDataSetChanged();
			Toast.makeText(this.activity, R.string.clear_ok, Toast.LENGTH_SHORT).show();
			activity.finish();
		}
		activity.finish();
	}
}
