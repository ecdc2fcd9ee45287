/*
 * Checks the house-ad dialog across launches. A start of ResolutionActivity counts as a launch
 * only in a fresh process. The dialog appears from the third counted launch and keeps coming after
 * a negative tap. A positive tap stores house_ad as false, opens the house-ad link and ends the
 * dialog for good.
 */
package com.cyrero.gfxtoolbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.cyrero.gfxtoolbooster.graphic_resolution.ResolutionActivity;
import com.cyrero.gfxtoolbooster.util.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HouseMediateTest extends AppTestCase {

    /**
     * Starts the app as a new process would, and gives the dialog that this start showed, or null.
     */
    private static AlertDialog launchInNewProcess() {
        // Clearing sessionUpdated is what makes the next start count as a new process.
        HouseMediate.sessionUpdated = false;
        // The dialog seen before the start is compared with the latest one, so a dialog left over
        // from an earlier start is not taken for a new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        start(ResolutionActivity.class);
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        return latest == before ? null : latest;
    }

    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The button's click work is posted to the main looper; idling runs it before the asserts
        // look at its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void houseAdFromTheThirdLaunchUntilPlayStoreIsTapped() {
        assertNull(launchInNewProcess());
        // A second start in the same process is not counted.
        start(ResolutionActivity.class);
        // Two counted launches so far, and still no dialog.
        assertNull(launchInNewProcess());

        // Third counted launch, the first to show the dialog.
        AlertDialog dialog = launchInNewProcess();
        assertEquals("Support Us", shadowOf(dialog).getTitle());
        tap(dialog, AlertDialog.BUTTON_NEGATIVE);
        dialog = launchInNewProcess();
        assertNotNull(dialog);

        tap(dialog, AlertDialog.BUTTON_POSITIVE);
        // The default true means a missing key would fail this assert, so the tap must have
        // written false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("house_ad", true));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(AppConfig.HOUSE_AD_LINK, opened.getDataString());
        // After the positive tap, even a new-process launch shows nothing.
        assertNull(launchInNewProcess());
    }
}
