package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's VideoController: hasVideoContent() tells whether the ad has video. Only a delivered native ad has one, and none is ever delivered.
 */
public abstract class VideoController {

    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
