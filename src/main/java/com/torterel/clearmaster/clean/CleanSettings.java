/*
 * Reads the cleaner's settings from the app's private preferences file; each boolean flag defaults
 * to false when unset.
 */
package com.torterel.clearmaster.clean;

import android.content.Context;

public final class CleanSettings
{

    public static int getCleanFrequency(Context context)
    {
    	// Stored as text by FrequencyDialogListener and defaulting to "7"; a non-numeric value
    	// would make parseInt throw NumberFormatException.
    	String frequency = context.getSharedPreferences("nordetix_clear_master", Context.MODE_PRIVATE).getString("clean_frequency", "7");
    	return Integer.parseInt(frequency);
    }

    public static boolean isShowNotification(Context context)
    {
    	return context.getSharedPreferences("nordetix_clear_master", Context.MODE_PRIVATE).getBoolean("show_notification", false);
    }

    public static boolean isAutoClean(Context context)
    {
    	return context.getSharedPreferences("nordetix_clear_master", Context.MODE_PRIVATE).getBoolean("auto_clean", false);
    }

    public static boolean isMusicEnabled(Context context)
    {
    	return context.getSharedPreferences("nordetix_clear_master", Context.MODE_PRIVATE).getBoolean("music", false);
    }
}
