/*
 * Used by LoadingCountdownTimer when adLoadStatus is 2, logged as not loaded. Once the overlay's
 * fade-out ends, it sets MainActivity.loadingHolder to GONE.
 */
package com.dramevo.sticker.gif.template;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FadeOutNotLoadedListener extends AnimatorListenerAdapter {
    final LoadingCountdownTimer outer;

    FadeOutNotLoadedListener(LoadingCountdownTimer outer) {
        this.outer=outer;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        outer.mainActivity.loadingHolder.setVisibility(View.GONE);
    }
}
