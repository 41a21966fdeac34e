/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the members this app calls,
 * under their real names. No ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
