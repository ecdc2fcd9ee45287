/*
 * Covers the first screen. Started through the package's launch intent, it must show the saved
 * slider value, both buttons and one StartApp banner. It must also schedule the periodic job and
 * ask for storage permission. Further tests check that slider moves are saved, that the rating
 * dialog returns on every start until a rating is picked, and that the update dialog cannot be
 * cancelled and opens the new app.
 */
package com.cyrero.gfxtoolbooster.graphic_resolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.cyrero.gfxtoolbooster.AppTestCase;
import com.cyrero.gfxtoolbooster.R;
import com.cyrero.gfxtoolbooster.util.AppConfig;
import com.cyrero.gfxtoolbooster.util.PrefUtils;
import com.evernote.android.job.JobManager;
import com.startapp.android.publish.ads.banner.Banner;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class ResolutionActivityTest extends AppTestCase {

    @Test
    public void startOpensResolutionScreenSchedulesJobAndAsksForStorage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Saved before the start, so the slider has to read it back while the screen is built.
        PrefUtils.with(context).setResolutionProgress(40);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws if the launcher activity is not a ResolutionActivity, so this start
        // also checks the manifest's launcher entry.
        ResolutionActivity activity = (ResolutionActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(ResolutionActivity.class), launch)
                .setup().get();

        assertEquals(40, ((IndicatorSeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nextBtn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settingBtn).getVisibility());
        LinearLayout adContainer = activity.findViewById(R.id.ad_container);
        assertEquals(1, adContainer.getChildCount());
        assertTrue(adContainer.getChildAt(0) instanceof Banner);
        // The start alone schedules the job; the test never calls SchedulePeriodicJob.
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("JOB").size());
        // The last requestPermissions call must include storage write among what it asked for.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void sliderMoveIsSaved() {
        ResolutionActivity activity = start(ResolutionActivity.class);
        ((IndicatorSeekBar) activity.findViewById(R.id.seekBar)).setProgress(75);
        // Calling setProgress in code, with no touch, is enough for the value to be saved.
        assertEquals(75, PrefUtils.with(activity).getResolutionProgress());
    }

    @Test
    public void rateOneShowsTheDialogOnEveryStartUntilARatingIsPicked() {
        // With RATE at "1", the dialog is expected on the starts below.
        AppConfig.RATE = "1";
        start(ResolutionActivity.class);
        RatingDialog first = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        start(ResolutionActivity.class);
        RatingDialog second = (RatingDialog) ShadowDialog.getLatestDialog();
        // Each start makes a new dialog object rather than showing the first one again.
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        // Picking a rating of 2 must store rated as "1", against the default "0" read below.
        second.getRatingBarView().setRating(2);
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("rated", "0"));
        // The number of dialogs shown so far; a further start must add none.
        int shown = ShadowDialog.getShownDialogs().size();
        start(ResolutionActivity.class);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void updateDialogCannotBeCancelledAndOpensTheNewApp() {
        // With UPDATE at "1", the start shows the update dialog.
        AppConfig.UPDATE = "1";
        ResolutionActivity activity = start(ResolutionActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Not cancelable, so back or a touch outside cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted click work before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(AppConfig.NEW_APP, opened.getDataString());
        // The tap also finishes the activity, besides opening NEW_APP.
        assertTrue(activity.isFinishing());
    }
}
