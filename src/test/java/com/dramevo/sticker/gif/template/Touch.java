package com.dramevo.sticker.gif.template;

import android.view.MotionEvent;
import android.view.View;

/** Touches with one or more pointers, given as x, y pairs. */
public class Touch {
    /** A touch event with one pointer for each x, y pair; a pointer's down or up is the last one's. */
    public static MotionEvent event(int action, float... xy) {
        // An odd trailing value has no pair and is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indexes, so the same finger keeps the same id across events.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Puts the last pointer's index into the action, so POINTER_DOWN and POINTER_UP always
        // refer to the newest finger.
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            action |= (count - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        }
        // Times, meta and button state, device, edge flags, source and flags are 0, and the
        // precisions are 1.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static boolean send(View view, int action, float... xy) {
        // Returns whether the view took the event. Events are not recycled.
        return view.dispatchTouchEvent(event(action, xy));
    }

    /** Presses and drags one finger from (x0, y0) to (x1, y1). */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        send(view, MotionEvent.ACTION_DOWN, x0, y0);
        // The midpoint step makes two moves, so the drag is not a single jump.
        send(view, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        send(view, MotionEvent.ACTION_MOVE, x1, y1);
        send(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** True when a press at (x, y) lands on the view. */
    static boolean hits(View view, float x, float y) {
        // The UP ends the gesture, so the next touch starts fresh.
        boolean hit = send(view, MotionEvent.ACTION_DOWN, x, y);
        send(view, MotionEvent.ACTION_UP, x, y);
        return hit;
    }
}
