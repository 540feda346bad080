// Stand-in for Unity Ads (not served): no ad service is reached. initialize makes it ready, and
// show reports start, then a completed finish, at once.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static IUnityAdsListener listener;
    private static String placementId;

    public static void setListener(IUnityAdsListener unityListener) {
        listener = unityListener;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityListener) {
        listener = unityListener;
        placementId = "video";
        // Ready is reported before initialize returns; the real SDK reports it later.
        listener.onUnityAdsReady(placementId);
    }

    public static boolean isReady() {
        return placementId != null;
    }

    public static void show(Activity activity) {
        if (!isReady()) {
            listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "not ready");
            return;
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
