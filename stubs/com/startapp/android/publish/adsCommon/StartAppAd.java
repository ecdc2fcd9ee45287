// Stand-in for the StartApp SDK, which no registry here serves: no ad network is reachable.
// Every load fails with an error message; no ad is ever ready, so showAd does nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd() {
        errorMessage = "No ad network reachable";
    }

    /**
     * Calls back with failure at once; the real SDK answers after loading.
     */
    public void loadAd(AdEventListener listener) {
        loadAd();
        listener.onFailedToReceiveAd(this);
    }

    public boolean isReady() {
        return false;
    }

    public boolean showAd() {
        return false;
    }
}
