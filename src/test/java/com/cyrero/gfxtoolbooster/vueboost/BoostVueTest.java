/*
 * Checks the boost screen on a device faked before each test with 4000 MB total memory, 1500 MB
 * free and one killable process. The screen must clean RAM, show the figures and open CompleteVue.
 * With RAM boost off, it must clean nothing.
 */
package com.cyrero.gfxtoolbooster.vueboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.widget.TextView;

import com.cyrero.gfxtoolbooster.AppTestCase;
import com.cyrero.gfxtoolbooster.R;
import com.cyrero.gfxtoolbooster.util.PrefUtils;
import com.cyrero.gfxtoolbooster.vue_complete.CompleteVue;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BoostVueTest extends AppTestCase {

    @Before
    public void deviceWithRunningGame() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // MemoryInfo is in bytes. 4000 MB total with 1500 MB free leaves 2500 used, 62.5%, which
        // the screen shows as 63%.
        memoryInfo.totalMem = 4000L * 1024 * 1024;
        memoryInfo.availMem = 1500L * 1024 * 1024;
        activityManager().setMemoryInfo(memoryInfo);
        // Gives cleaning something to kill, seen later through getBackgroundPackage.
        runningProcessKeptBy("com.example.game");
    }

    @Test
    public void cleansRamShowsTheMemoryFiguresAndNextOpensComplete() {
        BoostVue activity = start(BoostVue.class);
        String status = ((TextView) activity.findViewById(R.id.memoryStatusText)).getText().toString();
        // The status text is the assert message, so a failure shows what was printed.
        assertTrue(status, status.contains("4000 MB") && status.contains("1500 MB") && status.contains("63%"));
        assertEquals("com.example.game", activityManager().getBackgroundPackage());
        assertEquals(CompleteVue.class.getName(), click(activity, R.id.nextBtn).getComponent().getClassName());
    }

    @Test
    public void noCleaningWithRamBoostOff() {
        PrefUtils.with(RuntimeEnvironment.getApplication()).setRamBoost(false);
        start(BoostVue.class);
        // Null means no clean ran.
        assertNull(activityManager().getBackgroundPackage());
    }
}
