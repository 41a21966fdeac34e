/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the members this app calls,
 * under their real names. No ad ever loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
