package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's VideoController, under the names the app calls: a() tells whether the ad
 * has video. Only a delivered native ad has one, and none is ever delivered.
 */
public abstract class VideoController {

    public abstract boolean a();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {

        /** The end-of-video callback, under the name the app overrides. */
        public void a() {
        }
    }
}
