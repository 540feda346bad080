package com.dramevo.sticker.gif.template.ads;

import com.google.android.gms.ads.b_2;

/**
 * Banner listener that forwards load success or failure to the caller's BannerLoadListener.
 */
class AdmobBannerListener extends b_2 {
  final AdManager adManager;
  final AdManager.BannerLoadListener loadListener;

  AdmobBannerListener(final AdManager ad, final AdManager.BannerLoadListener lstn){
    adManager = ad;
    loadListener = lstn;
  }

  @Override
  public void a(int i) {
    // Reports a failed load as false, with the error code logged.
    AdManager.logError("Admob Banner onAdFailedToLoad: " + i);
    loadListener.onBannerLoaded(false);
    super.a(i);
  }

  @Override
  public void d() {
    AdManager.logDebug("Admob Banner onAdLoaded");
    loadListener.onBannerLoaded(true);
    super.d();
  }
}
