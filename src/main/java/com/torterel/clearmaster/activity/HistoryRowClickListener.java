/*
 * Row tap handler for history items of type 1. It flips the item's selected flag in the activity's
 * list and sets the row's checkbox to match.
 */
package com.torterel.clearmaster.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class HistoryRowClickListener implements OnClickListener {
	final HistoryAdapter adapter;
	
    HistoryRowClickListener(HistoryAdapter paramHistoryAdapter, HistoryViewHolder paramHistoryViewHolder, int paramInt)
    {
      this.adapter = paramHistoryAdapter;
      this.holder = paramHistoryViewHolder;
      this.position = paramInt;
    }

    public final void onClick(View paramView)
    {
      // The box takes the negation of the old flag before the flag itself is flipped, so both end
      // at the same value. For example, selected false gives a checked box and a true flag.
      this.holder.checkBox.setChecked(!this.adapter.activity.items.get(this.position).selected);

      this.adapter.activity.items.get(this.position).selected = !this.adapter.activity.items.get(this.position).selected;
    }
	private final HistoryViewHolder holder;
	
	private final int position;
}
