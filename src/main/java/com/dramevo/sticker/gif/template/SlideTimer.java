/*
 * Times each ShareActivity frame: at the end of the countdown it advances the activity's
 * frameIndex cyclically and calls startFrameAnimation; ticks only log.
 */
package com.dramevo.sticker.gif.template;

import android.os.CountDownTimer;
import android.util.Log;

class SlideTimer extends CountDownTimer {

    final ShareActivity activity;

    SlideTimer(ShareActivity activity, long startTime, long interval) {
        super(startTime, interval);
        this.activity = activity;
    }
    @Override
    public void onFinish() {
        Log.v("TIMER_TEST", "timer finished");
        // Advance to the next frame, wrapping back to the first after the last one
        if (activity.frameIndex < activity.frames.size() - 1) {
            activity.frameIndex++;
        } else {
            activity.frameIndex = 0;
        }
        activity.startFrameAnimation();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.v("TIMER_TEST", "SS time left: " + millisUntilFinished);
    }
}
