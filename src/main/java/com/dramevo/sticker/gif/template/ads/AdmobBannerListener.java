/*
 * Forwards AdMob banner load results to the BannerLoadListener given to createBannerAd: true when
 * the ad loads and false when it fails, after logging through AdManager's static helpers.
 */
package com.dramevo.sticker.gif.template.ads;

import com.google.android.gms.ads.AdListener;

class AdmobBannerListener extends AdListener {
  final AdManager adManager;
  final AdManager.BannerLoadListener loadListener;

  AdmobBannerListener(final AdManager manager, final AdManager.BannerLoadListener lstn){
    adManager = manager;
    loadListener = lstn;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    AdManager.logError("Admob Banner onAdFailedToLoad: " + errorCode);
    loadListener.onBannerLoaded(false);
    super.onAdFailedToLoad(errorCode);
  }

  @Override
  public void onAdLoaded() {
    AdManager.logDebug("Admob Banner onAdLoaded");
    loadListener.onBannerLoaded(true);
    super.onAdLoaded();
  }
}
