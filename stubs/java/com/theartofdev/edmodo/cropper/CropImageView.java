// Small working replacement for Android Image Cropper's CropImageView (not served): shows the
// picture with a crop frame (free or of a fixed aspect), which a drag moves, or resizes from its
// lower right corner; rotates the picture by quarter turns; crops the frame's pixels, writes them
// as PNG to a file Uri and hands the result to its listener. Its listener and result types bear
// the library's names.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class CropImageView extends View {

    /** Crop listener. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Crop result: getUri() the Uri written, getCropRect() the crop in picture pixels. */
    public static class CropResult {
        private final Uri uri;
        private final Rect rect;

        CropResult(Uri uri, Rect rect) {
            this.uri = uri;
            this.rect = rect;
        }

        public Uri getUri() {
            return uri;
        }

        public Rect getCropRect() {
            return rect;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private final Rect crop = new Rect();
    private boolean fixedAspect;
    private int aspectX = 1;
    private int aspectY = 1;
    private OnCropImageCompleteListener listener;
    private float lastX;
    private float lastY;
    private boolean resizing;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCrop();
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        fixedAspect = true;
        resetCrop();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspect = fixed;
        resetCrop();
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        resetCrop();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /** Crops and writes now; the listener hears of it on the view's next turn of the looper. */
    public void saveCroppedImageAsync(Uri uri) {
        CropResult result = null;
        try (OutputStream out = new FileOutputStream(uri.getPath())) {
            Rect rect = new Rect(crop);
            // Always writes PNG at full quality, while the library's one-argument
            // saveCroppedImageAsync writes JPEG at quality 90.
            Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
            // The rect is in pixels of the bitmap as rotated by rotateImage, whereas the library's
            // getCropRect gives it in the original image's pixels.
            result = new CropResult(uri, rect);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a failed crop or write the listener gets null, whereas the library passes a
        // CropResult whose getError() holds the exception.
        final CropResult done = result;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onCropImageComplete(CropImageView.this, done);
            }
        });
    }

    private void resetCrop() {
        if (bitmap == null) return;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (fixedAspect) {
            int cw = Math.min(w, h * aspectX / aspectY);
            int ch = cw * aspectY / aspectX;
            crop.set((w - cw) / 2, (h - ch) / 2, (w - cw) / 2 + cw, (h - ch) / 2 + ch);
        } else {
            crop.set(0, 0, w, h);
        }
        invalidate();
    }

    private float scale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    private RectF onScreen(Rect r) {
        float s = scale();
        float left = (getWidth() - bitmap.getWidth() * s) / 2;
        float top = (getHeight() - bitmap.getHeight() * s) / 2;
        return new RectF(left + r.left * s, top + r.top * s, left + r.right * s, top + r.bottom * s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        RectF image = onScreen(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        RectF frame = onScreen(crop);
        canvas.drawBitmap(bitmap, null, image, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(140, 0, 0, 0));
        canvas.drawRect(image.left, image.top, image.right, frame.top, paint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF frame = onScreen(crop);
                float corner = 32 * getResources().getDisplayMetrics().density;
                resizing = Math.abs(event.getX() - frame.right) < corner && Math.abs(event.getY() - frame.bottom) < corner;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.round((event.getX() - lastX) / scale());
                int dy = Math.round((event.getY() - lastY) / scale());
                if (resizing) {
                    int right = Math.max(crop.left + 1, Math.min(bitmap.getWidth(), crop.right + dx));
                    int bottom = fixedAspect ? crop.top + (right - crop.left) * aspectY / aspectX
                            : Math.max(crop.top + 1, Math.min(bitmap.getHeight(), crop.bottom + dy));
                    if (bottom <= bitmap.getHeight()) crop.set(crop.left, crop.top, right, bottom);
                } else {
                    crop.offset(Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, dx)),
                            Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, dy)));
                }
                invalidate();
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
