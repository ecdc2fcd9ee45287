// Stand-in for the Facebook Audience Network SDK, which cannot run here: no ad network is reachable.
// The SDK's renderer is not rebuilt: render gives an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_50
    }

    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        return new View(context);
    }
}
