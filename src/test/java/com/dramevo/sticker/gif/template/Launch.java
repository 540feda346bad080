/*
 * Has no assertions: it passes if activity setup, 11 seconds of main-looper time and rendering the
 * decor view all raise nothing. It prints where main.png was written.
 */
package com.dramevo.sticker.gif.template;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** The start: launches MainActivity, lets the loading screen end and writes a PNG of the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves the paused main looper's clock forward rather than sleeping, so this takes no real
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        File png = Screens.save(activity, "main");
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
