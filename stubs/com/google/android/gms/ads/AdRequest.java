/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the members this app calls,
 * under their real names. No ad ever loads.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder tagForChildDirectedTreatment(boolean tag) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
