/*
 * Checks which running work clearRAM kills, read through the shadow's last killed package. A
 * process with an importance reason component is killed. A plain process is skipped. A running
 * task's top package is killed.
 */
package com.cyrero.gfxtoolbooster.boostphone;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.content.ComponentName;

import com.cyrero.gfxtoolbooster.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class RAMBoosterTest extends AppTestCase {

    @Test
    public void clearRamKillsOnlyProcessesWithAReasonComponentAndRunningTasks() {
        RAMBooster ramBooster = new RAMBooster(RuntimeEnvironment.getApplication());
        runningProcessKeptBy("com.example.game");
        ramBooster.clearRAM();
        // getBackgroundPackage holds only the last package passed to a kill, so each assert sees
        // the latest clean.
        assertEquals("com.example.game", activityManager().getBackgroundPackage());

        activityManager().setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo("com.example.plain", 4241, new String[]{"com.example.plain"})));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.example.task", "com.example.task.MainActivity");
        // The task's top activity package is the one this clean should kill.
        activityManager().setTasks(Collections.singletonList(task));
        // The plain process comes after the task and is skipped, so the task's package is the last killed.
        ramBooster.clearRAM();
        assertEquals("com.example.task", activityManager().getBackgroundPackage());
    }
}
