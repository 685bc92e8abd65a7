/*
 * Shows the clean log that CacheListActivity.appendCleanLog writes, one row per entry with its
 * date and size, newest first, plus buttons to clear the log and to go back.
 */
package com.torterel.clearmaster.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.torterel.clearmaster.R;

import java.util.ArrayList;
import java.util.Date;

public class CleanLogActivity extends BaseActivity {

	private Button clearButton;
	private Button backButton;
	ArrayList logItems;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes here and is still passed on to the superclass.
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903069);
		ListView logListView = (ListView) findViewById(R.id.log_list);
		SharedPreferences prefs = getSharedPreferences("clear_master_log", MODE_PRIVATE);
		String existingHistory = prefs.getString("clear_log", "");
		final String[] items;

		// An empty log is checked first because splitting "" yields one empty entry whose parse
		// would throw.
		if (!existingHistory.equals("")) {
			// Each entry is stored as "<time millis>_<cleaned bytes>".
			items = existingHistory.split(";");
			for (int i = 0; i < items.length; i++) {
				String item = items[i];
				String[] splits = item.split("_");
				// Timestamps are formatted in local time with the pattern below.
				String time = DateFormat.format("yyyy-MM-dd k:mm:ss",
						new Date(Long.parseLong(splits[0]))).toString();
				long size = Long.parseLong(splits[1]);
				// Sizes of 0 or 1 byte show the date alone.
				if (size > 1) {
					String sizeStr = Formatter.formatFileSize(this, size);
					items[i] = new StringBuilder().append(time).append("   ")
							.append(sizeStr).toString();
				} else {
					items[i] = new StringBuilder().append(time).append("   ")
							.toString();
				}
			}
		} else {
			items = new String[] {};
		}
		// Copied into a growable list because an adapter built on a plain array is backed by a
		// fixed-size list that cannot be cleared.
		logItems = new ArrayList<String>();
		for (String item : items) {
			logItems.add(item);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				2130903070, logItems);
		logListView.setAdapter(adapter);
		clearButton = (Button) findViewById(R.id.clear_log_button);
		clearButton.setOnClickListener(new ClearLogClickListener(this,
				existingHistory, prefs, adapter));

		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(new CloseLogClickListener(this));
	}
}
