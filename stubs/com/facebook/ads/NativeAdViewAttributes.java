// Stand-in for the Facebook Audience Network SDK, which cannot run here: no ad network is reachable.
package com.facebook.ads;

public class NativeAdViewAttributes {
    /**
     * Every setter here ignores its color and returns this, unlike the SDK, which applies the
     * color to rendered ads.
     */
    public NativeAdViewAttributes setBackgroundColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setTitleTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        return this;
    }
}
