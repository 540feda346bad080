/*
 * Drives MainActivity's startup loading overlay while an ad loads, keeping it up for at least 3
 * seconds. Once 3 seconds have passed, each tick sets adTimerElapsed and acts on adLoadStatus: it
 * either offers the start interstitial or fades the overlay out over 500 ms. onFinish hides the
 * spinner and offers the interstitial whatever the status. The overlay fades only when
 * showStartInterstitial returns false.
 */
package com.dramevo.sticker.gif.template;

import android.util.Log;

import com.dramevo.sticker.gif.template.ads.AdManager;
import com.dramevo.sticker.gif.template.widget.CountdownTimer;

class LoadingCountdownTimer extends CountdownTimer {
    final MainActivity mainActivity;

    LoadingCountdownTimer(MainActivity mainActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mainActivity=mainActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.v("TIMER_TEST","onTick: "+millisUntilFinished);
        // Elapsed time assumes a 10000 ms countdown; e.g. 6500 ms left gives 3500 ms elapsed,
        // past the 3000 ms minimum.
        if(10000-millisUntilFinished>=3000) {
            mainActivity.adTimerElapsed=true;
            // Status 1: hide the spinner and offer the start interstitial. If one is shown, the
            // timer keeps running, so a later tick with status 1 calls showStartInterstitial
            // again.
            if(mainActivity.adLoadStatus==1) {
                mainActivity.loadingIndicator.hide();
                mainActivity.loadingVisible=false;
                if(!AdManager.getInstance().showStartInterstitial(mainActivity)){
                    mainActivity.loadingHolder
                            .animate()
                            .alpha(0f)
                            .setDuration(500)
                            .setListener(new FadeOutOnTickListener(this));
                    // Once the overlay fades, the timer is cancelled and the field cleared, so
                    // other code checking loadingTimer sees no timer.
                    if(mainActivity.loadingTimer!=null) {
                        mainActivity.loadingTimer.cancel();
                        mainActivity.loadingTimer=null;
                    }
                }
            }
            else if(mainActivity.adLoadStatus==2){
                Log.v("TIMER_TEST","onTick: not loaded > 3 sec");
                mainActivity.loadingHolder
                        .animate()
                        .alpha(0f)
                        .setDuration(500)
                        .setListener(new FadeOutNotLoadedListener(this));
                if(mainActivity.loadingTimer!=null) {
                    mainActivity.loadingTimer.cancel();
                    mainActivity.loadingTimer=null;
                }
            }
        }
    }

    @Override
    public void onFinish() {
        Log.v("TIMER_TEST","counter finished");
        mainActivity.loadingIndicator.hide();
        mainActivity.loadingVisible=false;
        if(!AdManager.getInstance().showStartInterstitial(mainActivity)) {
            mainActivity.loadingHolder
                    .animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(new FadeOutOnFinishListener(this));
            // The timer has already finished here, so the field is only cleared, not cancelled.
            if (mainActivity.loadingTimer != null) {
                mainActivity.loadingTimer = null;
            }
        }
    }
}
