/*
 * Checks the boost-option check boxes. Labels must come from boost_option_array in order. The
 * boxes must show the saved CPU and GPU turbo values, and each click must save the box's new state
 * at once.
 */
package com.cyrero.gfxtoolbooster.option_boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.cyrero.gfxtoolbooster.AppTestCase;
import com.cyrero.gfxtoolbooster.R;
import com.cyrero.gfxtoolbooster.util.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BoostOptionVuewTest extends AppTestCase {

    @Test
    public void boxesCarryTheOptionNamesShowAndSaveTheirState() {
        PrefUtils prefs = PrefUtils.with(RuntimeEnvironment.getApplication());
        // Only GPU turbo is set, so one box must show checked and another unchecked, which catches
        // swapped preferences.
        prefs.setGpuTurbo(true);
        BoostOptionVuew activity = start(BoostOptionVuew.class);
        AppCompatCheckBox cpu = activity.findViewById(R.id.radioButton1);
        AppCompatCheckBox gpu = activity.findViewById(R.id.radioButton2);
        AppCompatCheckBox internet = activity.findViewById(R.id.radioButton3);
        String[] names = activity.getResources().getStringArray(R.array.boost_option_array);
        assertEquals(names[0], cpu.getText().toString());
        assertEquals(names[1], gpu.getText().toString());
        assertEquals(names[2], internet.getText().toString());
        assertFalse(cpu.isChecked());
        assertTrue(gpu.isChecked());

        // Each click flips its box: cpu goes on, gpu goes off and internet goes on, and each
        // change is saved without any other step.
        cpu.performClick();
        gpu.performClick();
        internet.performClick();
        assertTrue(prefs.getCpuTurbo());
        assertFalse(prefs.getGpuTurbo());
        assertTrue(prefs.getSpeedUpInternetConnection());
    }
}
