/*
 * Checks the settings screen. RAM boost defaults to on and the cleaning schedule to off. A click
 * saves the flipped value, and a new start shows it. The privacy-policy row opens an https link
 * for viewing, and the back button finishes the screen.
 */
package com.cyrero.gfxtoolbooster.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.cyrero.gfxtoolbooster.AppTestCase;
import com.cyrero.gfxtoolbooster.R;
import com.cyrero.gfxtoolbooster.util.PrefUtils;

import org.junit.Test;

public class SettingActivityTest extends AppTestCase {

    @Test
    public void defaultsAreSavedOnToggleAndShownAgain() {
        SettingActivity activity = start(SettingActivity.class);
        CheckBox ramBoost = activity.findViewById(R.id.ramBoostCheckBox);
        CheckBox cleaningSchedule = activity.findViewById(R.id.cleaningScheduleCheckBox);
        // These are the defaults, since AppTestCase leaves no saved value from earlier tests.
        assertTrue(ramBoost.isChecked());
        assertFalse(cleaningSchedule.isChecked());

        ramBoost.performClick();
        cleaningSchedule.performClick();
        assertFalse(PrefUtils.with(activity).getRamBoost());
        assertTrue(PrefUtils.with(activity).getCleaningSchedule());

        // A second instance must read the saved values, not the layout's defaults.
        activity = start(SettingActivity.class);
        assertFalse(((CheckBox) activity.findViewById(R.id.ramBoostCheckBox)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.cleaningScheduleCheckBox)).isChecked());
    }

    @Test
    public void privacyPolicyOpensTheBrowserAndBackCloses() {
        SettingActivity activity = start(SettingActivity.class);
        Intent privacyPolicy = click(activity, R.id.privacyPolicyContainer);
        assertEquals(Intent.ACTION_VIEW, privacyPolicy.getAction());
        // Only the scheme is checked, not the link itself.
        assertEquals("https", privacyPolicy.getData().getScheme());

        click(activity, R.id.backBtn);
        assertTrue(activity.isFinishing());
    }
}
