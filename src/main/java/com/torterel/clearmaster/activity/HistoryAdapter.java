package com.torterel.clearmaster.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torterel.clearmaster.R;

final class HistoryAdapter extends RecyclerView.Adapter {
	
	final HistoryCleanActivity activity;
	
	private Context context = null;
	
	boolean allChecked;

	public HistoryAdapter(HistoryCleanActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Stores the flag and selects or unselects every item with it, rows off screen too. Rows show
	 * it when they are next bound.
	 */
	public final void setAllChecked(boolean flag) {
		allChecked = flag;
		for (int i = 0; i < activity.items.size(); i++) {
			activity.items.get(i).selected = flag;
		}
	}

	/**
	 * Unselects every row and turns select-all off, as after a clean. Rows show it when rebound.
	 */
	static void refreshChecked(HistoryAdapter adapter) {
		adapter.setAllChecked(false);
	}

	public final int getItemCount() {
		return activity.items.size();
	}

	/**
	 * The entry's type field serves as the view type. Type 1 uses history_item_type1 and gets a
	 * checkbox and click listener. Any other value uses type2 and only gets its title.
	 */
	public final int getItemViewType(int paramInt) {
		return activity.items.get(paramInt).type;
	}

	public final void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder paramViewHolder, int paramInt) {
		HistoryViewHolder historyViewHolder = (HistoryViewHolder) paramViewHolder;
		historyViewHolder.titleView.setText(activity.items.get(paramInt).title);
		if (getItemViewType(paramInt) == 1) {
			((View) historyViewHolder.titleView.getParent())
					.setOnClickListener(new HistoryRowClickListener(this,
							historyViewHolder, paramInt));
			// The box shows the item's flag, which row taps and setAllChecked set, so a rebound
			// row keeps its selection.
			historyViewHolder.checkBox.setChecked(activity.items.get(paramInt).selected);

		}

	}

	public final android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View historyview;
		if (viewType == 1) {
			historyview = LayoutInflater.from(context)
					.inflate(R.layout.history_item_type1, parent, false);
		} else {
			historyview = LayoutInflater.from(context)
					.inflate(R.layout.history_item_type2, parent, false);
		}
		return new HistoryViewHolder(
				this, historyview);
	}
}
