// Stand-in for the Facebook Audience Network SDK, which cannot run here: no ad network is reachable.
// Every load ends in onError.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * onError comes inside loadAd here; the SDK delivers it later, asynchronously.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad network reachable for placement " + placementId));
        }
    }

    public void destroy() {
        listener = null;
    }
}
