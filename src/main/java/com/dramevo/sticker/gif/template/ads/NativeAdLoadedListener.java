/*
 * Passes each unified native ad from AdManager.loadNativeAd's loader straight to the caller's
 * NativeAdCallback, unchanged.
 */
package com.dramevo.sticker.gif.template.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
  final AdManager adManager;
  final AdManager.NativeAdCallback nativeListener;

  NativeAdLoadedListener(final AdManager manager, final AdManager.NativeAdCallback lst){
    adManager = manager;
    nativeListener = lst;
  }

  @Override
  public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
    nativeListener.onNativeLoaded(nativeAd);
  }
}
