/*
 * Draws one sticker through a matrix built from its centre, scale, flip and rotation, with the
 * drawable's bounds centred on the origin so that scaling, flipping and rotating pivot on the
 * sticker's middle. The same matrix maps the drawable's corners into the outline used to decide
 * whether a touch lands on the sticker. Touches move the centre with one finger, change the scale
 * by the ratio of finger spans with two, and change the rotation through RotationGestureDetector.
 * The owner switches frames with setStickerDrawable and hides the border; a touch turns it back on
 * and reports the selection.
 */
package com.dramevo.sticker.gif.template.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.dramevo.sticker.gif.template.polygon.Point;
import com.dramevo.sticker.gif.template.polygon.Polygon;

/**
 * One animated sticker over the photo: drawn from sticker_<n>_<frame+1>, dragged with one finger,
 * scaled and rotated with two, and touched only inside its rotated outline.
 */
public class StickerView extends View implements RotationGestureDetector.OnRotateListener {

    public interface OnSelectListener {
        void onSelect(StickerView view);
    }

    private final int stickerNumber;
    private final OnSelectListener selectListener;
    private final RotationGestureDetector rotationDetector = new RotationGestureDetector(this);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    /**
     * A negative centre means not placed yet; the first matrix call moves it to the middle of the
     * view.
     */
    private float centerX = -1;
    private float centerY = -1;
    /**
     * Multiplied by the change in distance between two fingers.
     */
    private float scale = 1f;
    /**
     * In degrees; each rotation event subtracts the detector's angle.
     */
    private float rotation = 0f;
    private boolean flipped = false;
    private boolean borderVisible = true;
    private float lastX;
    private float lastY;
    /**
     * Distance between the two fingers at the previous event.
     */
    private float lastSpan;

    public StickerView(Context context, int stickerNumber, OnSelectListener selectListener) {
        super(context);
        this.stickerNumber = stickerNumber;
        this.selectListener = selectListener;
        borderPaint.setStyle(Paint.Style.STROKE);
        // Two density-independent pixels, for example 6 pixels at a density of 3.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        setStickerDrawable(0);
    }

    /** Shows frame index 0..5 of this sticker. */
    public void setStickerDrawable(int index) {
        // For sticker 3 and index 0 this names sticker_3_1; a missing name gives id 0, and
        // getDrawable then throws.
        int id = getResources().getIdentifier("sticker_" + stickerNumber + "_" + (index + 1), "drawable", getContext().getPackageName());
        drawable = getResources().getDrawable(id, null);
    }

    public void refresh() {
        invalidate();
    }

    public void hideBorder() {
        borderVisible = false;
        invalidate();
    }

    public void flip() {
        flipped = !flipped;
        invalidate();
    }

    private Matrix matrix() {
        if (centerX < 0) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
        }
        Matrix matrix = new Matrix();
        // The order matters: scaling and rotating about the origin first, then moving to the
        // centre, turns the sticker about its own middle; a negative x scale mirrors it for flip.
        matrix.postScale(flipped ? -scale : scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(centerX, centerY);
        return matrix;
    }

    /** The sticker's four corners on screen. */
    private Polygon outline() {
        float w = drawable.getIntrinsicWidth() / 2f;
        float h = drawable.getIntrinsicHeight() / 2f;
        float[] corners = {-w, -h, w, -h, w, h, -w, h};
        // Maps the corners through the same matrix used for drawing, so the hit outline follows
        // the drawn sticker.
        matrix().mapPoints(corners);
        Polygon.Builder builder = Polygon.builder();
        for (int i = 0; i < corners.length; i += 2) {
            builder.addPoint(new Point(corners[i], corners[i + 1]));
        }
        return builder.build();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = drawable.getIntrinsicWidth() / 2;
        int h = drawable.getIntrinsicHeight() / 2;
        canvas.save();
        canvas.concat(matrix());
        // Bounds centred on the origin make the matrix's scale and rotation pivot on the sticker's
        // middle, and the border drawn after it scales, turns and flips with the sticker.
        drawable.setBounds(-w, -h, w, h);
        drawable.draw(canvas);
        if (borderVisible) {
            canvas.drawRect(-w, -h, w, h, borderPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Returning false for touches outside the rotated outline lets the touch go to views
            // below, such as another sticker underneath.
            if (!outline().contains(new Point(event.getX(), event.getY()))) {
                return false;
            }
            borderVisible = true;
            selectListener.onSelect(this);
        }
        // Every event reaches the rotation detector so it can follow both fingers.
        rotationDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // Records the starting span when a second finger lands, so the first move does not
            // jump the scale.
            lastSpan = span(event);
        } else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() > 1) {
            float span = span(event);
            // The zero guard avoids dividing by zero; a span going from 200 to 300 pixels
            // multiplies the scale by 1.5.
            if (lastSpan > 0) {
                scale *= span / lastSpan;
            }
            lastSpan = span;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // One finger moves the centre by how far the touch moved since the last event.
            centerX += event.getX() - lastX;
            centerY += event.getY() - lastY;
        }
        // After a finger lifts, dragging goes on from the finger that stays.
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // Stored on every event, including the first touch, so the next move has a starting point.
        lastX = event.getX(index);
        lastY = event.getY(index);
        invalidate();
        return true;
    }

    private static float span(MotionEvent event) {
        // Straight-line distance between the first two pointers.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onRotate(RotationGestureDetector detector) {
        rotation -= detector.getAngle();
        return true;
    }
}
