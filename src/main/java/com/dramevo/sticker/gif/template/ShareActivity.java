/*
 * Decodes the per-frame images whose paths arrive in the intent and plays them in the preview, one
 * frame every 200 ms through SlideTimer while the screen is in front. The GIF path from the intent
 * is what the share buttons pass to ImageShareUtils, and the home button returns to the existing
 * start screen.
 */
package com.dramevo.sticker.gif.template;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dramevo.sticker.gif.template.ads.ImageShareUtils;
import com.tgif.glitter.photo.effects.editor.R;

import java.util.ArrayList;

/**
 * Plays the saved GIF's frames and shares the GIF with other apps.
 */
public class ShareActivity extends Activity implements View.OnClickListener {

    public static int pendingRequest = 0;
    ArrayList<Bitmap> frames = new ArrayList<>();
    int frameIndex = 0;
    String gifPath;
    ImageView preview;
    SlideTimer slideTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        gifPath = getIntent().getStringExtra("gifPath");
        for (String path : getIntent().getStringArrayListExtra("framePaths")) {
            Bitmap frame = BitmapFactory.decodeFile(path);
            // Files that cannot be decoded are skipped, so the preview may show fewer frames than
            // the GIF holds.
            if (frame != null) frames.add(frame);
        }
        preview = findViewById(R.id.gif_preview);
        int[] clickable = {R.id.share_back_button, R.id.home_button, R.id.facebook_button, R.id.messenger_button,
                R.id.twitter_button, R.id.viber_button, R.id.tumblr_button};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no frames nothing plays, and the preview keeps whatever its layout shows.
        if (!frames.isEmpty()) startFrameAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the frame timer while the screen is hidden; onResume starts a new one.
        if (slideTimer != null) slideTimer.cancel();
    }

    /** Shows the current frame and times the move to the next one. */
    void startFrameAnimation() {
        // Starts from frameIndex, so playback continues after a pause from the frame it had
        // reached.
        preview.setImageBitmap(frames.get(frameIndex));
        // Uses the same 200 ms per frame as the GIF's delay.
        slideTimer = new SlideTimer(this, 200, 200);
        slideTimer.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_back_button) {
            finish();
        } else if (id == R.id.home_button) {
            // CLEAR_TOP with SINGLE_TOP brings back the MainActivity already in the task, closing
            // the screens above it, instead of opening a new one.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        } else if (id == R.id.facebook_button) {
            ImageShareUtils.shareToFacebook(gifPath, this);
        } else if (id == R.id.messenger_button) {
            ImageShareUtils.shareToMessenger(gifPath, this);
        } else if (id == R.id.twitter_button) {
            ImageShareUtils.shareToTwitter(gifPath, this);
        } else if (id == R.id.viber_button) {
            ImageShareUtils.shareToViber(gifPath, this);
        } else if (id == R.id.tumblr_button) {
            ImageShareUtils.shareToTumblr(gifPath, this);
        }
    }
}
