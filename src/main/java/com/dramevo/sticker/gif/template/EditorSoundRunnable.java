/*
 * Captures six frames of the editor canvas into activity.frames. For each index 0 to 5, it sets
 * every sticker in EditorActivity.stickerViews to that drawable and refreshes it. It then captures
 * viewForSaving and scales the bitmap to ImageConfig.maxWidth by maxHeight. A frame that fails to
 * capture is logged and skipped, so the list can end up with fewer than six.
 */
package com.dramevo.sticker.gif.template;

import android.graphics.Bitmap;
import android.util.Log;

import com.dramevo.sticker.gif.template.ads.ImageConfig;
import com.dramevo.sticker.gif.template.ads.ImageShareUtils;
import com.dramevo.sticker.gif.template.widget.StickerView;

import java.util.ArrayList;

class EditorSoundRunnable implements Runnable {
    final EditorActivity activity;
    EditorSoundRunnable(EditorActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        // The list is reused or created, so frames from an earlier run never mix with the new
        // ones.
        if(activity.frames!=null) {
            activity.frames.clear();
        }
        else {
            activity.frames = new ArrayList<>();
        }
        System.gc();
        for(int i=0;i<6;i++){
            for(StickerView sticker: EditorActivity.stickerViews){
                Log.v("STICKER_TEST","doInBg, setSticker "+i);
                sticker.setStickerDrawable(i);
                sticker.refresh();
            }
            Bitmap frame;
            Log.v("GIF_TEST", ImageConfig.maxWidth+"x"+ImageConfig.maxHeight);
            try {
                Bitmap captured=ImageShareUtils.captureViewBitmap(activity.viewForSaving);
                frame = Bitmap.createScaledBitmap(captured, ImageConfig.maxWidth, ImageConfig.maxHeight, false);
                activity.frames.add(frame);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // notify() needs this object's monitor; a thread waiting for the frames must wait on this
        // same runnable.
        synchronized (this){
            notify();
        }
    }
}
