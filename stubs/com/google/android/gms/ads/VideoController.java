/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the members this app calls,
 * under their real names. No ad ever loads.
 */
package com.google.android.gms.ads;

public final class VideoController {

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
