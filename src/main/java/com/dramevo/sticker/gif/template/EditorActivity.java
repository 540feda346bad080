/*
 * Shows the cropped photo from the intent inside a square capture view, lets the user add stickers
 * from a horizontal list on top of it, and turns the result into an animated GIF in the public
 * Pictures folder before opening ShareActivity with the GIF path and one image path per frame. The
 * stickers live in the static stickerViews list and in viewForSaving, and selectedSticker tracks
 * the one that delete and flip act on. Selecting a sticker hides the other borders and restarts
 * editorTimer, which also restarts on resume and stops on pause. Saving hides every border, waits
 * on a worker thread while the UI thread captures, then encodes frames in order.
 */
package com.dramevo.sticker.gif.template;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.dramevo.sticker.gif.template.adapter.StickerAdapter;
import com.dramevo.sticker.gif.template.ads.AdManager;
import com.dramevo.sticker.gif.template.ads.ImageConfig;
import com.dramevo.sticker.gif.template.ads.ImageShareUtils;
import com.dramevo.sticker.gif.template.widget.ExitDialog;
import com.dramevo.sticker.gif.template.widget.ProgressDialog2;
import com.dramevo.sticker.gif.template.widget.StickerView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;
import com.tgif.glitter.photo.effects.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Puts animated stickers on the cropped photo and saves the result as an animated GIF.
 */
public class EditorActivity extends Activity implements AdManager.ExitCallback, AdManager.NativeAdCallback,
        StickerAdapter.OnStickerClickListener, StickerView.OnSelectListener, View.OnClickListener {

    /**
     * Static, so it outlives any one editor; onCreate clears it so a new editor never sees
     * stickers from an old one.
     */
    static ArrayList<StickerView> stickerViews = new ArrayList<>();
    /**
     * Encoded in list order; each bitmap must cover at least ImageConfig.maxWidth by maxHeight
     * pixels, or getPixels throws and the save ends in the error toast.
     */
    ArrayList<Bitmap> frames;
    /**
     * Holds the photo and every sticker; it is resized to a square once the editor area has a
     * size.
     */
    ViewGroup viewForSaving;
    ExitDialog exitDialog;
    StickerAdapter stickerAdapter;
    /**
     * Null after a delete, and delete and flip do nothing while it is null.
     */
    StickerView selectedSticker;
    EditorCountdownTimer editorTimer;
    ProgressDialog2 progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        stickerViews.clear();
        // A default of 1 for both sides keeps the scale division below from dividing by zero and
        // treats a missing size as a square.
        final int croppedW = getIntent().getIntExtra("croppedW", 1);
        final int croppedH = getIntent().getIntExtra("croppedH", 1);
        viewForSaving = findViewById(R.id.view_for_saving);
        final ImageView photo = findViewById(R.id.editor_photo);
        photo.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("selectedImagePath")));
        // The captured frame is the largest square that the editor area allows, as the square GIF
        // frames are; the photo keeps the crop's aspect, centred in it.
        final View area = findViewById(R.id.editor_area);
        // Posted so it runs after layout; before that the area's width and height are still 0 and
        // the square would be empty.
        area.post(new Runnable() {
            @Override
            public void run() {
                int side = Math.min(area.getWidth(), area.getHeight());
                viewForSaving.setLayoutParams(new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
                // Fits the crop inside the square: a 1080 by 1500 area gives side 1080, and a 1600
                // by 900 crop gives min(0.675, 1.2) = 0.675, so the photo becomes 1080 by 608.
                float scale = Math.min(side / (float) croppedW, side / (float) croppedH);
                photo.setLayoutParams(new FrameLayout.LayoutParams(Math.round(croppedW * scale), Math.round(croppedH * scale), Gravity.CENTER));
            }
        });

        RecyclerView recycler = findViewById(R.id.sticker_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter(this, this);
        recycler.setAdapter(stickerAdapter);
        // A loaded ad comes back through onNativeLoaded, which hands it to the sticker list.
        AdManager.getInstance().loadNativeAd(this);

        int[] clickable = {R.id.editor_back_button, R.id.save_button, R.id.delete_button, R.id.flip_button};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the editor is hidden; onResume starts a fresh one.
        if (editorTimer != null) {
            editorTimer.cancel();
        }
    }

    /** (Re)starts the pause after which every sticker border hides. */
    void startTimer() {
        if (editorTimer != null) {
            editorTimer.cancel();
        }
        // Runs three seconds in one-second ticks.
        editorTimer = new EditorCountdownTimer(this, 3000, 1000);
        editorTimer.start();
    }

    @Override
    public void onNativeLoaded(UnifiedNativeAd nativeAd) {
        stickerAdapter.setNativeAd(nativeAd);
    }

    @Override
    public void onStickerClick(View v, int position) {
        // Adapter positions start at 0 but sticker numbers start at 1, so position 0 picks the
        // sticker_1_ drawables.
        StickerView sticker = new StickerView(this, position + 1, this);
        // Filling the whole capture view gives the sticker a centre at the middle of the square,
        // and adding it last draws it above the photo and earlier stickers.
        viewForSaving.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickerViews.add(sticker);
        onSelect(sticker);
    }

    @Override
    public void onSelect(StickerView view) {
        selectedSticker = view;
        for (StickerView sticker : stickerViews) {
            // The selected sticker keeps its border, which StickerView turns on when touched or
            // starts with when new.
            if (sticker != view) sticker.hideBorder();
        }
        startTimer();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.editor_back_button) {
            onBackPressed();
        } else if (id == R.id.save_button) {
            saveGif();
        } else if (id == R.id.delete_button && selectedSticker != null) {
            // Removing it from both the view and the list keeps saveGif from drawing or touching a
            // deleted sticker.
            viewForSaving.removeView(selectedSticker);
            stickerViews.remove(selectedSticker);
            selectedSticker = null;
        } else if (id == R.id.flip_button && selectedSticker != null) {
            selectedSticker.flip();
        }
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on each back press, with its dismissal handled by
        // EditorDismissListener.
        exitDialog = new ExitDialog(this);
        exitDialog.setOnDismissListener(new EditorDismissListener(this));
        exitDialog.show();
    }

    @Override
    public void onExit(int actionId) {
        // Only the Back action id closes the editor; any other id leaves it open.
        if (actionId == getResources().getInteger(R.integer.Back)) finish();
    }

    /** Captures the frames on the main thread, then encodes the GIF off it and opens the share screen. */
    void saveGif() {
        for (StickerView sticker : stickerViews) {
            // Borders are hidden first so the white outlines are not captured into the frames.
            sticker.hideBorder();
        }
        progressDialog = new ProgressDialog2(this);
        progressDialog.setTitleText(getString(R.string.saving_title));
        progressDialog.setMessageText(getString(R.string.saving_text));
        // Not cancellable, so the dialog stays up until the worker's result runnable dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final EditorSoundRunnable capture = new EditorSoundRunnable(EditorActivity.this);
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                final File gif = new File(dir, ImageShareUtils.createGifFileName());
                final ArrayList<String> framePaths = new ArrayList<>();
                boolean saved = false;
                try {
                    // The worker holds the capture object's lock while posting it, then wait
                    // releases the lock; a notify made under that lock on the UI thread therefore
                    // cannot come before the wait starts.
                    synchronized (capture) {
                        runOnUiThread(capture);
                        capture.wait();
                    }
                    // If the folder cannot be made, opening the stream below throws and saved
                    // stays false.
                    dir.mkdirs();
                    try (OutputStream out = new FileOutputStream(gif)) {
                        // The GIF canvas is maxWidth by maxHeight, and a loop count of 0 means the
                        // animation repeats forever.
                        GifEncoder encoder = new GifEncoder(out, ImageConfig.maxWidth, ImageConfig.maxHeight, 0);
                        // Each frame shows for 200 ms, the same step ShareActivity uses for its
                        // preview.
                        ImageOptions options = new ImageOptions().setDelay(200, TimeUnit.MILLISECONDS);
                        // One buffer is reused for every frame, with a row stride of maxWidth.
                        int[] pixels = new int[ImageConfig.maxWidth * ImageConfig.maxHeight];
                        for (int i = 0; i < frames.size(); i++) {
                            frames.get(i).getPixels(pixels, 0, ImageConfig.maxWidth, 0, 0, ImageConfig.maxWidth, ImageConfig.maxHeight);
                            encoder.addImage(pixels, ImageConfig.maxWidth, options);
                            // Each frame is also saved as its own image so ShareActivity can play
                            // them; the paths keep frame order.
                            framePaths.add(ImageShareUtils.saveIndexedBitmap(EditorActivity.this, frames.get(i), i));
                        }
                        // Writes the GIF's closing data before try-with-resources closes the
                        // stream.
                        encoder.finishEncoding();
                    }
                    // With no frames the empty GIF counts as a failure and the user sees the error
                    // toast.
                    saved = !frames.isEmpty();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied into a final local so the UI runnable can read it.
                final boolean done = saved;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog closes whatever the outcome, before the toast or the share
                        // screen.
                        progressDialog.dismiss();
                        if (!done) {
                            Toast.makeText(EditorActivity.this, "An error has occured, please try again.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent share = new Intent(EditorActivity.this, ShareActivity.class);
                        share.putExtra("gifPath", gif.getAbsolutePath());
                        share.putStringArrayListExtra("framePaths", framePaths);
                        startActivity(share);
                    }
                });
            }
        }).start();
    }
}
