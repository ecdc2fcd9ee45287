// Stand-in for Google Mobile Ads, which no registry here serves: no ad network is reachable.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here.
     */
    public static void initialize(Context context) {
    }
}
