// Stand-in for the Facebook Audience Network SDK, which cannot run here: no ad network is reachable.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    /**
     * Only a message is kept here; the SDK's AdError also carries an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
