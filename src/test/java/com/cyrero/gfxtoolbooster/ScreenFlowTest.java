/*
 * Walks the three screens that lead to BoostVue, each paired with the screen its next button
 * opens. It checks that every settings button opens SettingActivity. For each ad network value, it
 * checks that the ad container ends with exactly one StartApp banner and that next opens the right
 * screen.
 */
package com.cyrero.gfxtoolbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.cyrero.gfxtoolbooster.graphic_resolution.ResolutionActivity;
import com.cyrero.gfxtoolbooster.option_boost.BoostOptionVuew;
import com.cyrero.gfxtoolbooster.quality_vue.QualityVue;
import com.cyrero.gfxtoolbooster.setting.SettingActivity;
import com.cyrero.gfxtoolbooster.util.AppConfig;
import com.cyrero.gfxtoolbooster.vueboost.BoostVue;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;

public class ScreenFlowTest extends AppTestCase {
    /**
     * Each row is {screen, screen its next button opens}; adding a screen means adding its row
     * here.
     */
    private static final Class<?>[][] NEXT_SCREENS = {
            {ResolutionActivity.class, QualityVue.class},
            {QualityVue.class, BoostOptionVuew.class},
            {BoostOptionVuew.class, BoostVue.class},
    };

    @Test
    public void settingButtonsOpenSettings() {
        for (Class<?>[] screens : NEXT_SCREENS) {
            // asSubclass is needed because the array holds Class<?> while start takes an Activity
            // class.
            Activity activity = start(screens[0].asSubclass(Activity.class));
            assertEquals(SettingActivity.class.getName(),
                    click(activity, R.id.settingBtn).getComponent().getClassName());
        }
    }

    @Test
    public void everyAdNetworkEndsWithOneStartAppBannerAndNextOpensTheNextScreen() {
        for (String network : new String[]{"facebook", "admob", "startapp"}) {
            // Changed for the whole loop; AppTestCase restores it after the test.
            AppConfig.AD_NETWORK = network;
            for (Class<?>[] screens : NEXT_SCREENS) {
                Activity activity = start(screens[0].asSubclass(Activity.class));
                LinearLayout adContainer = activity.findViewById(R.id.ad_container);
                // The network is the assert message, so a failure names the network that broke.
                assertEquals(network, 1, adContainer.getChildCount());
                // Whatever network is set, the single child must be a StartApp Banner.
                assertTrue(network, adContainer.getChildAt(0) instanceof Banner);
                assertEquals(screens[1].getName(), click(activity, R.id.nextBtn).getComponent().getClassName());
            }
        }
    }
}
