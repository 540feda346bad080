/*
 * Handles AdMob events for the start interstitial that InterstitialHolder's start constructor
 * loads. Load success or failure goes to the AdLoadListener given to AdManager.init, so the app
 * can wait for the ad before trying to show it. Closing the ad calls the holder's current callback
 * with the holder id, handing control to whichever callback the latest tryShowStart set, or to
 * init's if tryShowStart has not run. The other events are only logged.
 */
package com.dramevo.sticker.gif.template.ads;

import com.google.android.gms.ads.AdListener;

class StartInterstitialListener extends AdListener {
  final AdManager adManager;
  final int actionId;
  final AdManager.AdLoadListener loadListener;
  final AdManager.InterstitialHolder holder;

  StartInterstitialListener(final AdManager.InterstitialHolder holder, final AdManager manager, final int actId, final AdManager.AdLoadListener lst){
    this.holder = holder;
    adManager = manager;
    actionId = actId;
    loadListener = lst;
  }

  @Override
  public void onAdOpened() {
    super.onAdOpened();
    AdManager.logError("Action Start AdMob onAdOpened");
  }

  @Override
  public void onAdClosed() {
    super.onAdClosed();
    holder.callback.onExit(actionId);
    AdManager.logError("Action Start AdMob closed");
  }

  @Override
  public void onAdImpression() {
    super.onAdImpression();
    AdManager.logDebug("Action Start AdMob onAdImpression");
  }

  @Override
  public void onAdLeftApplication() {
    super.onAdLeftApplication();
    AdManager.logError("Action Start AdMob onAdLeftApplication");
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    super.onAdFailedToLoad(errorCode);
    AdManager.logError("Action Start AdMob onAdFailedToLoad: " + errorCode);
    loadListener.onLoaded(false);
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    AdManager.logError("Action Start AdMob onAdLoaded");
    loadListener.onLoaded(true);
  }

  @Override
  public void onAdClicked() {
    super.onAdClicked();
    AdManager.logDebug("Action Start AdMob onAdClicked");
  }
}
