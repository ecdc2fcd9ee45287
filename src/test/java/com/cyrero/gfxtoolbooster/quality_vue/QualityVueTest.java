/*
 * Checks that the FPS and rendering-quality sliders start at their saved values and that moving
 * either slider saves its new value at once.
 */
package com.cyrero.gfxtoolbooster.quality_vue;

import static org.junit.Assert.assertEquals;

import com.cyrero.gfxtoolbooster.AppTestCase;
import com.cyrero.gfxtoolbooster.R;
import com.cyrero.gfxtoolbooster.util.PrefUtils;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class QualityVueTest extends AppTestCase {

    @Test
    public void slidersShowTheSavedPositionsAndSaveMoves() {
        PrefUtils prefs = PrefUtils.with(RuntimeEnvironment.getApplication());
        // Different values for the two sliders catch a swap of their preferences.
        prefs.setFPSProgress(30);
        prefs.setRenderingQualityProgress(60);
        QualityVue activity = start(QualityVue.class);
        IndicatorSeekBar fps = activity.findViewById(R.id.fpsSeekBar);
        IndicatorSeekBar renderingQuality = activity.findViewById(R.id.renderingQualitySeekBar);
        assertEquals(30, fps.getProgress());
        assertEquals(60, renderingQuality.getProgress());

        fps.setProgress(90);
        renderingQuality.setProgress(10);
        assertEquals(90, prefs.getFPSProgress());
        assertEquals(10, prefs.getRenderingQualityProgress());
    }
}
