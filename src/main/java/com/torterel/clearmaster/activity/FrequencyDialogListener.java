/*
 * Handles a pick in the clean-frequency dialog: shows the picked name, saves the picked index
 * under "clean_frequency" and asks the settings activity to refresh its alarm.
 */
package com.torterel.clearmaster.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

final class FrequencyDialogListener
  implements DialogInterface.OnClickListener
{
  FrequencyDialogListener(SettingActivity activity)
  {
    this.activity = activity;
  }

  final SettingActivity activity;
  public final void onClick(DialogInterface dialog, int which)
  {
	Log.e("TAG", which+"");
    this.activity.intervalValue.setText(this.activity.intervalNames[which]);
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("nordetix_clear_master", Context.MODE_PRIVATE).edit();
    // Saved as text because CleanSettings.getCleanFrequency reads it with getString and parses it;
    // picking index 2 stores "2".
    editor.putString("clean_frequency", which + "");
    editor.commit();
    this.activity.refreshAlarm();
  }
}
