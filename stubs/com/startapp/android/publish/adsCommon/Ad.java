// Stand-in for the StartApp SDK, which no registry here serves: no ad network is reachable.
package com.startapp.android.publish.adsCommon;

public class Ad {
    protected String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
