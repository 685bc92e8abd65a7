/*
 * Reads total and available memory in kilobytes and kills background processes of other apps.
 * cleanBackgroundProcesses works in two passes. First it collects candidate processes into a
 * static list, chosen by API level; then it asks ActivityManager to kill each candidate's package
 * and empties that list. On API 21 and above, processes come from AndroidProcesses. Below that
 * they come from getRunningAppProcesses, which also excludes this app's own process and anything
 * more important than a service.
 */
package com.torterel.clearmaster.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class ProcessKiller
{
	/**
	 * Candidates on API 21 and above, filled and emptied within one cleanBackgroundProcesses call.
	 */
	static List<AndroidAppProcess> androidProcesses;
    /**
     * Candidates below API 21, filled and emptied the same way.
     */
    static List<ActivityManager.RunningAppProcessInfo> runningProcesses;
    
    static {
        androidProcesses = new ArrayList();
        runningProcesses = new ArrayList();
    }
    
    
    /**
     * Returns MemTotal in kilobytes, or 40000 if reading or parsing fails.
     */
    public static long totalMemory() {
        long value = 40000L;
        try {
            Process process = Runtime.getRuntime().exec("cat proc/meminfo");
            InputStream inputStream = process.getInputStream();
            StringBuilder localStringBuilder = new StringBuilder();
            byte[] buf = new byte[1024];
            int len = 0;
            // Reads 1 KB chunks until read returns -1 at end of stream.
            while ((len = inputStream.read(buf)) != -1) {
                localStringBuilder.append(new String(buf, 0, len));
            }
            process.destroy();

            // split into lines
            String totalString = localStringBuilder.toString();
            // Splits on runs of newlines; the first line is taken as the MemTotal line.
            String [] sArr = totalString.split("[\n]+");
            String trimedStr = sArr[0].trim();
            // the first element is "MemTotal". the second is number.
            String [] ss = trimedStr.split("[ ]+");

            // Example: "MemTotal:        2048000 kB" split on runs of spaces gives ["MemTotal:",
            // "2048000", "kB"], so ss[1] parses to 2048000.
            value = Long.parseLong(ss[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static long availableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is in bytes; shifting right by 10 divides by 1024, so 1,073,741,824 bytes
        // becomes 1,048,576 KB, matching totalMemory's unit.
        return memoryInfo.availMem >> 10;
    }
    


    public static void cleanBackgroundProcesses(Context context) {
    	
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    	if(Build.VERSION.SDK_INT >= 21 ){
    		List<AndroidAppProcess> list =  AndroidProcesses.getRunningAppProcesses();
    		for(AndroidAppProcess process :list){
    			String processName = process.name;
    			 // Substring tests, so a name containing any listed text anywhere is spared,
    			 // including this app's own processes; launcher processes are spared only on this
    			 // path.
    			 if (!processName.contains("launcher")
                         && !processName.contains("com.final")
                         && !processName.contains("com.android")
                         && !processName.contains("com.torterel")
                         && !processName.contains("nordetix")
                         && !processName.contains("com.socialtools")
                         && !processName.contains("com.rcsocial")
                         && !processName.contains("com.powerapps2")
                         ) {
    				 androidProcesses.add(process);
    			 }
    		}
    		
    	}else{
    		 List<ActivityManager.RunningAppProcessInfo> runningProcess = activityManager
                     .getRunningAppProcesses();
             for (ActivityManager.RunningAppProcessInfo info : runningProcess) {
                 String processName = info.processName;
                 if (!processName.contains("com.final")
                         && !processName.contains("com.android")
                         && !processName.contains("com.torterel")
                         && !processName.contains("nordetix")
                         && !processName.contains("com.socialtools")
                         && !processName.contains("com.rcsocial")
                         && !processName.contains("com.powerapps2")) {
                     // Skips this process and keeps only those whose importance value is at least
                     // IMPORTANCE_SERVICE; foreground and visible processes have lower values and
                     // stay.
                     if (info.pid != android.os.Process.myPid()
                    		 && info.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
                    	 runningProcesses.add(info);
                     }
                 }
             }
    	}
       
        if(Build.VERSION.SDK_INT >=21){
        	for(int i=0; i < androidProcesses.size(); i++){
        		// killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and
        		// affects only processes the system treats as safe to kill.
        		activityManager.killBackgroundProcesses(androidProcesses.get(i).getPackageName());
        	}
        	// Emptied so the next call starts from no candidates.
        	androidProcesses.clear();
        }else{
        	for (int i = 0; i < runningProcesses.size(); i++) {
        		ActivityManager.RunningAppProcessInfo info = runningProcesses.get(i);
        		// Every package in the process is killed; when the process name differs from the
        		// package, as "com.example.app:remote" does, the process name is passed as a
        		// package name too.
        		for (String pkgName : info.pkgList) {
        			if (pkgName.equals(info.processName)) {
        				activityManager.killBackgroundProcesses(pkgName);
        			} else {
        				activityManager.killBackgroundProcesses(pkgName);
        				activityManager.killBackgroundProcesses(info.processName);
        			}
        		}
        	}
        	runningProcesses.clear();
        }
    }

    
    
}
