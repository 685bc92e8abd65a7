/*
 * Twenty-four-hour time picker that records the pressed button on its CleanTimePreference before
 * normal handling, so the preference's dismiss listener can tell confirm from cancel.
 */
package com.torterel.clearmaster;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

final class CleanTimeDialog extends TimePickerDialog {

	final CleanTimePreference preference;

	public CleanTimeDialog(CleanTimePreference preference, Context context,
			OnTimeSetListener listener, int defaultHour, int defaultMinute) {
		super(context, listener, defaultHour, defaultMinute, true);
		this.preference = preference;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.preference.dismissResult = which;
		super.onClick(dialog, which);
	}
}
