/*
 * Used by LoadingCountdownTimer.onFinish when no start interstitial is shown. Once the overlay's
 * fade-out ends, it sets MainActivity.loadingHolder to GONE, removing it from layout.
 */
package com.dramevo.sticker.gif.template;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FadeOutOnFinishListener extends AnimatorListenerAdapter {
    final LoadingCountdownTimer outer;

    FadeOutOnFinishListener(LoadingCountdownTimer outer) {
        this.outer=outer;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        outer.mainActivity.loadingHolder.setVisibility(View.GONE);
    }
}
