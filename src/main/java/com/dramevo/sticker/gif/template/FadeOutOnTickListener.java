/*
 * Used by LoadingCountdownTimer.onTick when adLoadStatus is 1 and no start interstitial was shown.
 * Once the fade-out ends, it sets MainActivity.loadingHolder to GONE.
 */
package com.dramevo.sticker.gif.template;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FadeOutOnTickListener extends AnimatorListenerAdapter {
    final LoadingCountdownTimer outer;

    FadeOutOnTickListener(LoadingCountdownTimer outer) {
        this.outer=outer;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        outer.mainActivity.loadingHolder.setVisibility(View.GONE);
    }
}
