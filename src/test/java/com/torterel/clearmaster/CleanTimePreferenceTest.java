/*
 * Opens CleanTimePreference's time dialog on a bare activity, sets 9:05 and presses the positive
 * button. It then expects the summary to read "9:05": the minute is padded to two digits, the hour
 * is not.
 */
package com.torterel.clearmaster;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanTimePreferenceTest {

	@Test
	public void pickedTimeBecomesTheSummaryOnThePositiveButton() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CleanTimePreference preference = new CleanTimePreference(activity, null);
		preference.showDialog(null);
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateTime(9, 5);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles the main looper so work posted by the button click runs before the summary is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("9:05", preference.getSummary());
	}
}
