// Stand-in for the Facebook Audience Network SDK, which cannot run here: no ad network is reachable.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, unlike the SDK, which initialises itself.
     */
    public static void initialize(Context context) {
    }
}
