/*
 * Reacts to AdMob interstitial events for one ad slot, identified by adId. Each event is logged
 * through AdManager. When the ad closes, it passes the id to the holder's callback and requests a
 * new interstitial with the manager's keyword. The holder supplies both the callback and the
 * interstitial instance, so both must be set before the ad can close.
 */
package com.dramevo.sticker.gif.template.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialAdListener extends AdListener {

        private final AdManager.InterstitialHolder holder;
        private final AdManager manager;
        private final int adId;

        InterstitialAdListener(AdManager.InterstitialHolder holder, AdManager manager, int id) {
            this.holder = holder;
            this.manager = manager;
            this.adId = id;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            AdManager.logDebug("Action  AdMob onAdClicked " + adId);
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // The callback runs before the reload request, so the screen reacts at once;
            // PromoWall, for example, finishes when the id equals its Back resource.
            this.holder.callback.onExit(adId);
            // Request the next interstitial unless one is already on its way
            if (!holder.interstitialAd.isLoaded()) {
                this.holder.interstitialAd.loadAd(new AdRequest.Builder().addKeyword(manager.requestKeyword).build());
            }
            AdManager.logDebug("Action AdMob closed");
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            AdManager.logDebug("Action AdMob onAdImpression " + adId);
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            AdManager.logDebug("Action AdMob onAdLeftApplication " + adId);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            AdManager.logDebug("Action  AdMob onAdLoaded " + adId);
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            AdManager.logDebug("Action AdMob onAdOpened " + adId);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            // A failed load is only logged; the one reload request in this listener happens in
            // onAdClosed.
            AdManager.logError("Action AdMob onAdFailedToLoad: " + errorCode);
        }
    }
