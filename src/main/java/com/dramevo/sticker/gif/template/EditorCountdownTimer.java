/*
 * When the countdown ends, it hides the border of every StickerView in the shared static
 * EditorActivity.stickerViews list and then calls activity.startTimer(); onTick only logs the time
 * left.
 */
package com.dramevo.sticker.gif.template;

import android.os.CountDownTimer;
import android.util.Log;

import com.dramevo.sticker.gif.template.widget.StickerView;

class EditorCountdownTimer extends CountDownTimer {
    final EditorActivity activity;

    EditorCountdownTimer(EditorActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.activity=activity;
    }

    @Override
    public void onFinish() {
        Log.v("TIMER_TEST","timer finished");
        for(StickerView sticker:EditorActivity.stickerViews) {
            sticker.hideBorder();
        }
        activity.startTimer();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.v("TIMER_TEST","PSA time left: "+millisUntilFinished);
    }
}
