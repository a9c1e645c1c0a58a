/*
 * Stand-in for the Google Mobile Ads AdRequest, which no package registry serves: a request that
 * carries nothing, since no ad is ever fetched.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
