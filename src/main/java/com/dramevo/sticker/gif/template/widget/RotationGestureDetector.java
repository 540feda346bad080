/*
 * Tracks two pointers and, on each move, measures in degrees how far the line between them turned
 * since the previous move, then notifies a listener. The first pointer down resets state. The
 * second pointer down starts the two-pointer phase, and any pointer up clears one of the tracked
 * ids. Between moves, the previous positions are kept in swapped fields, and computeRotation's
 * argument order undoes the swap.
 */
package com.dramevo.sticker.gif.template.widget;

import android.view.MotionEvent;

public class RotationGestureDetector {


    public interface OnRotateListener {
        boolean onRotate(RotationGestureDetector detector);
    }

    private float prevFirstX, prevFirstY;
    private float prevSecondX, prevSecondY;

    private OnRotateListener listener;

    /**
     * -1 means no pointer is tracked; rotation is measured only while both ids are set.
     */
    private int firstPointerId = -1;
    private int secondPointerId = -1;

    /**
     * Rotation for the latest move only, not an accumulated total, in the range -180 to 180.
     */
    private float angle;

    /**
     * The down events store only the index-0 pointer's coordinates, so the first move after one
     * reports zero and then records both pointers properly.
     */
    private boolean skipNextDelta;

    public float getAngle() {
        return angle;
    }

    public RotationGestureDetector(OnRotateListener listener) {
        this.listener = listener;
        firstPointerId = -1;
        secondPointerId = -1;
    }

    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                prevSecondX = event.getX();
                prevSecondY = event.getY();
                firstPointerId = event.getPointerId(0);
                angle = 0;
                skipNextDelta = true;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                prevFirstX = event.getX();
                prevFirstY = event.getY();

                midpoint(prevFirstX, prevSecondX);
                midpoint(prevFirstY, prevSecondY);

                secondPointerId = event.getPointerId(event.getActionIndex());

                angle = 0;
                skipNextDelta = true;
                break;

            // Any non-final pointer going up clears the second id, so moves stop reporting
            // rotation until another pointer goes down.
            case MotionEvent.ACTION_POINTER_UP:
                secondPointerId = -1;
                break;

            case MotionEvent.ACTION_UP:
                firstPointerId = -1;
                break;

            case MotionEvent.ACTION_MOVE:
                try {
                    if (firstPointerId != -1 && secondPointerId != -1) {
                        float currFirstX = event.getX(event.findPointerIndex(firstPointerId));
                        float currFirstY = event.getY(event.findPointerIndex(firstPointerId));

                        float currSecondX = event.getX(event.findPointerIndex(secondPointerId));
                        float currSecondY = event.getY(event.findPointerIndex(secondPointerId));

                        if (skipNextDelta) {
                            angle = 0;
                            skipNextDelta = false;
                        } else {
                            // angle1 is the direction from the first pointer to the second on the
                            // previous move, and angle2 is the same direction now. The result is
                            // previous minus current.
                            angle = computeRotation(prevFirstX, prevFirstY, prevSecondX, prevSecondY,
                                    currSecondX, currSecondY, currFirstX, currFirstY);
                        }


                        if (listener != null) {
                            listener.onRotate(this);
                        }

                        // The second pointer's position is stored in the prevFirst fields and the
                        // first pointer's in prevSecond, matching the argument order above.
                        prevFirstX = currSecondX;
                        prevFirstY = currSecondY;

                        prevSecondX = currFirstX;
                        prevSecondY = currFirstY;
                    }


                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                break;
        }

        // Always claims the event so later events in the gesture keep arriving.
        return true;
    }

    float normalizeAngle(float angle) {
        // Java's % keeps the sign, so -370 becomes -10; atan2 results already lie within -180 to
        // 180 and pass through unchanged.
        return angle % 360.0f;
    }

    float angleDifference(float angle1, float angle2) {

        angle1 = normalizeAngle(angle1);
        angle2 = normalizeAngle(angle2);

        float diff = angle1 - angle2;

        // This wraps the difference to the short way round: 170 minus -170 is 340, which becomes
        // -20.
        if (diff < -180) {
            diff += 360;
        }
        else if (diff > 180) {
            diff -= 360;
        }

        return diff;
    }

    private float computeRotation(float fromX1, float fromY1, float toX1, float toY1,
                                  float fromX2, float fromY2, float toX2, float toY2) {

        float angle1 = (float) Math.atan2((fromY1 - toY1), (fromX1 - toX1));

        float angle2 = (float) Math.atan2((fromY2 - toY2), (fromX2 - toX2));

        return angleDifference((float) Math.toDegrees(angle1), (float) Math.toDegrees(angle2));
    }

    private float midpoint(float a, float b) {
        return (a + b) / 2;
    }
}
