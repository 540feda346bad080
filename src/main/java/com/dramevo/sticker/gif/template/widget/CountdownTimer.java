package com.dramevo.sticker.gif.template.widget;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Countdown with pause and resume, timed on elapsed realtime so wall-clock changes do not affect
 * it.
 */
public abstract class CountdownTimer {

    private final long millisInFuture;

    private long millisRemaining;
    final long countdownInterval;
    long stopTimeMillis;

    boolean cancelled = false;
    boolean paused = false;

    private Handler handler = new CountdownHandler(this);

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    public final synchronized CountdownTimer start() {
        // A zero or negative duration finishes at once, with no ticks and no message sent.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        cancelled = false;
        paused = false;
        return this;
    }

    public final void cancel() {
        handler.removeMessages(1);
        cancelled = true;
    }

    public long pause() {
        // Remaining time is saved so resume can rebuild a stop time from the current clock.
        millisRemaining = stopTimeMillis - SystemClock.elapsedRealtime();
        paused = true;
        return millisRemaining;
    }

    public long resume() {
        // Uses the time saved by the last pause; called without one, remaining is zero and the
        // next message finishes the timer. A message still pending from before the pause is
        // dropped, so only the new chain ticks.
        stopTimeMillis = SystemClock.elapsedRealtime() + millisRemaining;
        paused = false;
        handler.removeMessages(1);
        handler.sendMessage(handler.obtainMessage(1));
        return millisRemaining;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();


}
