/*
 * Reads device memory figures and asks the system to end background processes. getMemoryStatus
 * returns a three-element list from ActivityManager.MemoryInfo: total MB, available MB and used
 * percent. freeMemory gathers package names from running tasks, app tasks and running processes,
 * and passes each one to killBackgroundProcesses. It then requests finalization and garbage
 * collection. getInstance hands out a lazily created shared instance.
 */
package com.cyrero.gfxtoolbooster.boostphone;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class RAMBoosterUtil {
    /**
     * Number of bytes in one mebibyte; dividing by it turns byte counts into MB.
     */
    private static final long MEMORY_UNIT = 1024L * 1024L;
    private static RAMBoosterUtil instance;

    public static RAMBoosterUtil getInstance(){
        if(instance == null){
            instance = new RAMBoosterUtil();
        }
        return instance;
    }

    public List<Integer> getMemoryStatus(Activity activity){
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memInfo);

        int _totalRam = (int) (memInfo.totalMem / MEMORY_UNIT);
        int _availRam = (int) (memInfo.availMem / MEMORY_UNIT);
        // Used percent is 100 minus the available share, and integer division truncates. For
        // example, 3000 MB available of 8000 MB gives 300000 / 8000 = 37, so the result is 63.
        int _usedRam = 100 - (int) ((memInfo.availMem / MEMORY_UNIT) * 100 / (memInfo.totalMem / MEMORY_UNIT));

        ArrayList<Integer> memData = new ArrayList<>();
        memData.add(_totalRam);
        memData.add(_availRam);
        memData.add(_usedRam);
        return memData;
    }

    public void freeMemory(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

        // Kill background processes of the packages behind running tasks, app tasks and running processes.
        // killBackgroundProcesses requires the KILL_BACKGROUND_PROCESSES permission in the manifest.
        List<ActivityManager.RunningTaskInfo> RunningTask = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo ar : RunningTask) {
            am.killBackgroundProcesses(ar.topActivity.getPackageName());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> listofTasks = am.getAppTasks();
            for (ActivityManager.AppTask ar : listofTasks) {
                // topActivity is read only from API level M up; on earlier levels the app tasks
                // are listed but nothing is killed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    am.killBackgroundProcesses(ar.getTaskInfo().topActivity.getPackageName());
                }
            }
        }
        List<ActivityManager.RunningAppProcessInfo> RunningApps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo ai : RunningApps) {
            // Only processes whose importance comes from another component give a package name.
            if (ai.importanceReasonComponent != null) {
                String package2kill = ai.importanceReasonComponent.getPackageName();
                if (package2kill != null) {
                    am.killBackgroundProcesses(package2kill);
                }
            }
        }
        //attempt to force java garbage collection
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
