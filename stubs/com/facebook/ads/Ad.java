// Stand-in for the ad network SDK's (com.facebook.ads) Ad: an ad unit with its placement id.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
