/*
 * Drives a CountdownTimer: each message checks the time left against the timer's stop time. It
 * then finishes the timer, waits out a final partial interval without ticking, or ticks and
 * schedules the next message. All of this runs under the timer's monitor, the same lock its
 * synchronized start uses.
 */
package com.dramevo.sticker.gif.template.widget;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class CountdownHandler extends Handler {
    final CountdownTimer timer;

    CountdownHandler(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {

        synchronized (timer) {
            // A paused timer drops the message; resume posts a fresh one.
            if (timer.paused) {
                return;
            }
            final long millisLeft = timer.stopTimeMillis - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
                timer.onFinish();
            } else if (millisLeft < timer.countdownInterval) {
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);
                // With an interval of 1000, an onTick taking 250 gives a delay of 750. An onTick
                // taking 2300 gives -1300, which the loop raises to 700.
                long delay = lastTickStart + timer.countdownInterval - SystemClock.elapsedRealtime();

                // Skip intervals that were missed while onTick ran.
                while (delay < 0) {
                    delay += timer.countdownInterval;
                }
                if (!timer.cancelled) {
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    }
}
