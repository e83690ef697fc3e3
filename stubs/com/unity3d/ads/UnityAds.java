package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for Unity Ads' UnityAds: initialize accepts and does nothing else, no placement is
 * ever ready, so show has nothing to play.
 */
public final class UnityAds {

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener,
                                  boolean testMode) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }

    /** Named by the listener's callback; the stand-in never finishes an ad. */
    public enum FinishState {
    }

    /** Named by the listener's callback; the stand-in never reports one. */
    public enum UnityAdsError {
    }
}
