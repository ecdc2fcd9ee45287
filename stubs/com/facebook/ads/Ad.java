// Stand-in for the Facebook Audience Network SDK, which cannot run here: no ad network is reachable.
package com.facebook.ads;

public interface Ad {
}
