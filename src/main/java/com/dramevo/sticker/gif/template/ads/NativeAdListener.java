package com.dramevo.sticker.gif.template.ads;

import com.google.android.gms.ads.b_2;

/**
 * Native ad events; only the open event has an effect beyond logging.
 */
class NativeAdListener extends b_2 {
  final AdManager adManager;
  final AdManager.NativeAdCallback nativeCallback;

  NativeAdListener(final AdManager ad, final AdManager.NativeAdCallback cb){
    adManager = ad;
    nativeCallback = cb;
  }

  @Override
  public void a(int errorCode) {
    AdManager.logError("Native failed to load: " + errorCode);
  }

  @Override
  public void e() {
    super.e();
    AdManager.logError("Native opened");
    // Opening a native ad immediately requests a new one for the same callback.
    adManager.loadNativeAd(nativeCallback);
  }

  @Override
  public void E() {
    super.E();
    AdManager.logError("Native clicked");
  }
}
