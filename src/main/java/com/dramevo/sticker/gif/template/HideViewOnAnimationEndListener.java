/*
 * Holds MainActivity directly rather than a timer. When the animation it listens to ends, it runs
 * the adapter's base handling, then sets loadingHolder to GONE.
 */
package com.dramevo.sticker.gif.template;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewOnAnimationEndListener extends AnimatorListenerAdapter {
    final MainActivity activity;

    HideViewOnAnimationEndListener(MainActivity mainActivity) {
        this.activity=mainActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        activity.loadingHolder.setVisibility(View.GONE);
    }
}
