/*
 * Arms a one-shot broadcast of the memory-check action two days from now, by wall-clock time.
 */
package com.torterel.clearmaster.clean;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public final class AlarmScheduler
{

    public static void scheduleMemoryCheck(Context context)
    {
        Intent intent = new Intent("com.androidlord.cacheclear.action.MEMORYCHECK");
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // Each call builds the same request code and intent, so the cancel below removes the
        // earlier alarm and only one stays pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        alarmManager.cancel(pendingIntent);
        
        // 172,800,000 ms = 2 days * 24 h * 3,600 s * 1,000 ms.
        long two_days = 172800000L;
        
        long offset = Calendar.getInstance().getTimeInMillis() + two_days;
        // RTC does not wake the device; if it is asleep, the broadcast is delivered when it next
        // wakes.
        alarmManager.set(AlarmManager.RTC, offset, pendingIntent);
    }
}
