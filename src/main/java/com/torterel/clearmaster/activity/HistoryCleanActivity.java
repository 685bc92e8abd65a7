/*
 * Screen for erasing usage traces: clipboard, search and suggestion history, call log groups and
 * text message folders. onCreate builds thirteen CacheEntry rows from titles, with headers at 0, 4
 * and 8, and shows them through HistoryAdapter. The select-all button flips every row's check, and
 * the clean button runs the cleaner mapped to each selected row's index. Row order in titles and
 * the index switch in onClick must stay aligned.
 */
package com.torterel.clearmaster.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.torterel.clearmaster.R;
import com.torterel.clearmaster.clean.CallLogCleaner;
import com.torterel.clearmaster.clean.CleanUtils;
import com.torterel.clearmaster.clean.SmsCleaner;
import com.torterel.clearmaster.model.CacheEntry;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HistoryCleanActivity extends BaseActivity implements
		View.OnClickListener {

	private RecyclerView recyclerView;
	private Button selectAllButton;
	private Button cleanButton;
	private HistoryAdapter adapter;
	ArrayList<CacheEntry> items;
	private String[] titles;
	private int pendingCount = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_all_easy_button:
			// Each button click first records an analytics event, labelled Select All or Clear.
			MobclickAgent
					.onEvent(HistoryCleanActivity.this, "Convert", "Select All");
			// Selects all rows unless the adapter reports them all checked already, in which case
			// it deselects all.
			adapter.setAllChecked(adapter.allChecked ? false : true);
			adapter.notifyDataSetChanged();

			break;
		case R.id.clean_easy_button:
			MobclickAgent.onEvent(HistoryCleanActivity.this, "Convert", "Clear");
			boolean isCleared = false;
			// Rows are cleaned in index order; with rows 2 and 9 selected, search history is
			// cleared and then sent messages are deleted.
			for (int i = 0; i < items.size(); i++) {
				// Entries 0, 4 and 8 are group headers.
				if (i == 0 || i == 4 || i == 8
						|| !items.get(i).selected) {
					// Header rows are skipped even when their selected flag is set.
					continue;
				}
				switch (i) {
				case 1:
					CleanUtils.clearClipboard(this);
					isCleared = true;
					break;
				case 2:
					CleanUtils.clearSearchHistory(this);
					isCleared = true;
					break;
				case 3:
					CleanUtils.clearSuggestionHistory(this);
					isCleared = true;
					break;
				case 5:
					CallLogCleaner.deleteMissedCalls(this);
					isCleared = true;
					break;
				case 6:
					CallLogCleaner.deleteIncomingCalls(this);
					isCleared = true;
					break;
				case 7:
					CallLogCleaner.deleteOutgoingCalls(this);
					isCleared = true;
					break;
				// Rows 9 to 12 are sent, inbox, draft and failed messages.
				case 9:
					SmsCleaner.deleteSent(this);
					isCleared = true;
					break;
				case 10:
					SmsCleaner.deleteInbox(this);
					isCleared = true;
					break;
				case 11:
					SmsCleaner.deleteDrafts(this);
					isCleared = true;
					break;
				case 12:
					SmsCleaner.clearOtherMessages(this);
					isCleared = true;
					break;

				}
			}
			// With nothing selected no cleaner runs, so no refresh and no toast follow; only the
			// analytics event is sent.
			if (isCleared) {
				HistoryAdapter.refreshChecked(adapter);
				adapter.notifyDataSetChanged();
				Toast.makeText(this, 2131427492,
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903088);
		// Thirteen titles whose positions are the row indices used by the switch in onClick.
		titles = new String[] {
				getResources().getString(2131427436),
				getResources().getString(2131427465),
				getResources().getString(2131427466),
				getResources().getString(2131427467),
				getResources().getString(2131427477),
				getResources().getString(2131427479),
				getResources().getString(2131427478),
				getResources().getString(2131427480),
				getResources().getString(2131427481),
				getResources().getString(2131427482),
				getResources().getString(2131427483),
				getResources().getString(2131427484),
				getResources().getString(2131427485) };

		items = new ArrayList();
		// Header rows get type 0 and the others type 1, and every entry starts unselected.
		for (int i = 0; i < titles.length; i++) {
			CacheEntry e;
			if (i == 0 || i == 4 || i == 8) {
				e = new CacheEntry(0, titles[i]);
				items.add(e);
			} else {
				e = new CacheEntry(1, titles[i]);
				items.add(e);
			}
		}

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The toolbar back arrow is handled in onOptionsItemSelected by finishing.
		toolbar.setNavigationIcon(R.drawable.toolbar_back);
		toolbar.setTitle(2131427421);
		recyclerView = (RecyclerView) findViewById(R.id.easy_clean_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The adapter is built with this activity after items holds all thirteen rows.
		adapter = new HistoryAdapter(this, this);
		recyclerView.setAdapter(adapter);
		selectAllButton = (Button) findViewById(R.id.select_all_easy_button);
		selectAllButton.setOnClickListener(this);
		cleanButton = (Button) findViewById(R.id.clean_easy_button);
		cleanButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
