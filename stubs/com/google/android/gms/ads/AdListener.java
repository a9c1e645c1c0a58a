/*
 * Stand-in for the Google Mobile Ads AdListener, which no package registry serves. The ad service
 * is not rebuilt: since no ad is ever shown, onAdClosed is only called by a caller's own code.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
