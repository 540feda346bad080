/*
 * Drives one rotation detector with touch events and checks its reports: each two-finger move
 * gives the turn of the line between the fingers since the previous move, in degrees, negative
 * when clockwise on screen, and one finger gives none. The listener collects the angles in a list,
 * fresh for each test because JUnit makes a new instance per test.
 */
package com.dramevo.sticker.gif.template.widget;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.dramevo.sticker.gif.template.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RotationGestureDetectorTest {
    final List<Float> angles = new ArrayList<>();
    final RotationGestureDetector detector = new RotationGestureDetector(d -> angles.add(d.getAngle()));

    void send(int action, float... xy) {
        detector.onTouchEvent(Touch.event(action, xy));
    }

    @Test
    public void reportsTheTurnOfTheLineBetweenTwoFingers() {
        send(MotionEvent.ACTION_DOWN, 0, 0);
        send(MotionEvent.ACTION_POINTER_DOWN, 0, 0, 100, 0);
        send(MotionEvent.ACTION_MOVE, 0, 0, 100, 0);
        // Turned clockwise on screen (y grows downwards) by 30 degrees, then back by 45.
        send(MotionEvent.ACTION_MOVE, 0, 0, 86.6025f, 50);
        // The line goes from 30 degrees below the x axis to 15 above it, so the expected 45 rather
        // than 15 shows that each report is the change since the last move.
        send(MotionEvent.ACTION_MOVE, 0, 0, 96.5926f, -25.8819f);
        assertEquals(3, angles.size());
        assertEquals(0f, angles.get(0), 0.01f);
        assertEquals(-30f, angles.get(1), 0.01f);
        assertEquals(45f, angles.get(2), 0.01f);

        send(MotionEvent.ACTION_POINTER_UP, 0, 0, 96.5926f, -25.8819f);
        send(MotionEvent.ACTION_MOVE, 0, 0);
        assertEquals("one finger turns nothing", 3, angles.size());
    }

    @Test
    public void turnAcrossTheHalfCircleStaysShort() {
        send(MotionEvent.ACTION_DOWN, 0, 0);
        send(MotionEvent.ACTION_POINTER_DOWN, 0, 0, -100, 1);
        send(MotionEvent.ACTION_MOVE, 0, 0, -100, 1);
        // A small clockwise turn across the half circle, not a turn of nearly 360 degrees.
        send(MotionEvent.ACTION_MOVE, 0, 0, -100, -1);
        // The line's screen angle goes from about 179.43 to -179.43 degrees, and the expected 1.15
        // is 2 times atan(1/100), the short way round.
        assertEquals(-1.15f, angles.get(1), 0.05f);
    }
}
