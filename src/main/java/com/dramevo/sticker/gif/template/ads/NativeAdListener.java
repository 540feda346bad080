/*
 * Handles AdMob events for native ads requested by AdManager.loadNativeAd. Failures and clicks are
 * only logged. Opening an ad starts a new load for the same callback, so the caller gets a
 * replacement through onNativeLoaded.
 */
package com.dramevo.sticker.gif.template.ads;

import com.google.android.gms.ads.AdListener;

class NativeAdListener extends AdListener {
  final AdManager adManager;
  final AdManager.NativeAdCallback nativeCallback;

  NativeAdListener(final AdManager manager, final AdManager.NativeAdCallback cb){
    adManager = manager;
    nativeCallback = cb;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    AdManager.logError("Native failed to load: " + errorCode);
  }

  @Override
  public void onAdOpened() {
    super.onAdOpened();
    AdManager.logError("Native opened");
    adManager.loadNativeAd(nativeCallback);
  }

  @Override
  public void onAdClicked() {
    super.onAdClicked();
    AdManager.logError("Native clicked");
  }
}
