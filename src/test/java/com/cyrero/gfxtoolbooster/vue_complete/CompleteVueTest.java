/*
 * Checks the completion screen around one game package. The launch button is hidden when the game
 * is not installed and shown when the game has a launcher activity. A tap then cleans RAM, starts
 * the game and finishes the screen. With the package installed but nothing to launch, the tap
 * shows an error toast instead. Starting the screen also cleans RAM.
 */
package com.cyrero.gfxtoolbooster.vue_complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.cyrero.gfxtoolbooster.AppTestCase;
import com.cyrero.gfxtoolbooster.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class CompleteVueTest extends AppTestCase {
    /**
     * The package CompleteVue looks for; each test fakes its install under this name.
     */
    private static final String GAME = "com.activision.callofduty.shooter";

    private static ShadowPackageManager packageManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    @Test
    public void launchButtonHiddenWithoutTheGameAndBackCloses() {
        CompleteVue activity = start(CompleteVue.class);
        // Nothing is installed under GAME here, so the button is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.launchAppBtn).getVisibility());
        click(activity, R.id.backBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchCleansRamStartsTheGameAndCloses() {
        ComponentName gameActivity = new ComponentName(GAME, GAME + ".MainActivity");
        // A MAIN/LAUNCHER filter is what lets the package manager find a launch activity for the
        // game.
        packageManager().addActivityIfNotPresent(gameActivity);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager().addIntentFilterForActivity(gameActivity, launcher);
        CompleteVue activity = start(CompleteVue.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.launchAppBtn).getVisibility());

        // Set after the start, so the kill seen below comes from the tap and not from the start's
        // own clean.
        runningProcessKeptBy("com.example.other");
        Intent started = click(activity, R.id.launchAppBtn);
        assertEquals("com.example.other", activityManager().getBackgroundPackage());
        assertEquals(gameActivity, started.getComponent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cleansRamOnResumeAndToastsWhenTheGameCannotBeLaunched() {
        // Installed with no activities, so the package exists but has nothing to launch.
        packageManager().installPackage(newPackageInfo());
        runningProcessKeptBy("com.example.other");
        CompleteVue activity = start(CompleteVue.class);
        // Nothing has been tapped yet, so this kill came from starting the screen.
        assertEquals("com.example.other", activityManager().getBackgroundPackage());

        // No activity is started when the game cannot be launched.
        assertNull(click(activity, R.id.launchAppBtn));
        assertEquals(activity.getString(R.string.app_boosted_error), ShadowToast.getTextOfLatestToast());
        // The screen stays open after the failed launch.
        assertFalse(activity.isFinishing());
    }

    private static PackageInfo newPackageInfo() {
        PackageInfo info = new PackageInfo();
        info.packageName = GAME;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = GAME;
        return info;
    }
}
