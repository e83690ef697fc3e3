package com.unity3d.ads;

/**
 * Stand-in for Unity Ads' IUnityAdsListener (the Unity Ads SDK is not served here). The stand-in
 * never has a placement ready, so it calls none of these.
 */
public interface IUnityAdsListener {

    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
