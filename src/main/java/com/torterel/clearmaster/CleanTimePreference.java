/*
 * Preference that picks a clock time in a CleanTimeDialog and stores it as a string. onTimeSet
 * builds the pending value, the dialog writes the pressed button into dismissResult, and onDismiss
 * saves and shows the value only when that button was the positive one.
 */
package com.torterel.clearmaster;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.widget.TimePicker;

import java.util.Calendar;

public class CleanTimePreference extends DialogPreference implements
		TimePickerDialog.OnTimeSetListener {

	private Calendar calendar;
	private Dialog dialog;
	int dismissResult;
	private String value;

	public CleanTimePreference(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			setSummary(value);
			persistString(value);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		onDialogClosed(this.dismissResult == DialogInterface.BUTTON_POSITIVE);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {

		// Falls back to value, which is null until a time is picked.
		setSummary(getPersistedString(value));
		super.onSetInitialValue(restoreValue, defaultValue);
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Hour unpadded, minute padded to two digits: 7 and 5 give "7:05", 14 and 30 give "14:30".
		value = new StringBuilder().append(hourOfDay).append(":")
				.append(minute < 10 ? "0" + minute : minute).toString();
	}

	@Override
	protected void showDialog(Bundle state) {

		this.calendar = Calendar.getInstance();
		// Starts at the current clock time, not at the stored one.
		this.dialog = new CleanTimeDialog(this, getContext(), this,
				this.calendar.get(Calendar.HOUR_OF_DAY), this.calendar.get(Calendar.MINUTE));
		this.dialog.setOnDismissListener(this);
		this.dialog.show();
	}
}
