/*
 * Caches the title and checkbox views of one history row, so HistoryAdapter can bind the row
 * without searching the layout again.
 */
package com.torterel.clearmaster.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torterel.clearmaster.R;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
	
	final HistoryAdapter adapter;
	
    public HistoryViewHolder(HistoryAdapter paramHistoryAdapter, View paramView)
    {
      super(paramView);
      this.adapter = paramHistoryAdapter;
      this.titleView = ((TextView)paramView.findViewById(R.id.desc));
      this.checkBox = ((CheckBox)paramView.findViewById(R.id.action_checkbox));
      // The inflated layout may have no checkbox, so checkBox can be null. When present it is made
      // unclickable, so only the row listener changes it and the box keeps matching the item's
      // flag.
      if (this.checkBox != null)
        this.checkBox.setClickable(false);
    }

    TextView titleView;
    CheckBox checkBox;
}
