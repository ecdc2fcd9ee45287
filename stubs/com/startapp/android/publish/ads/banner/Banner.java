// Stand-in for the StartApp SDK, which no registry here serves: no ad network is reachable.
// A banner asks for its ad when made, and that request ends in onFailedToReceiveAd.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.view.View;

public class Banner extends View {
    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        // Fails inside the constructor here; the real banner loads later.
        listener.onFailedToReceiveAd(this);
    }
}
