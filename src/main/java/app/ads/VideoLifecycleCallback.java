/*
 * Video lifecycle callback for AdMob native ads; it only passes the end event on to the base
 * class.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

class VideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
    final AdManager manager;

    VideoLifecycleCallback(AdManager adManager) {
        this.manager = adManager;
    }


    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
