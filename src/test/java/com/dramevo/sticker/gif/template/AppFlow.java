package com.dramevo.sticker.gif.template;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;

import com.dramevo.sticker.gif.template.ads.AdManager;
import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tgif.glitter.photo.effects.editor.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app from its start as a person would, and resets the statics that outlive a test. */
public class AppFlow {
    public static void reset() throws Exception {
        // AdManager keeps its singleton in this static field; clearing it gives each test a fresh
        // manager.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Reset so that an ad failure set by one test doesn't carry into the next.
        MobileAds.loadsFail = false;
        // Destroyed so the next test initialises the image loader again.
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
        EditorActivity.stickerViews.clear();
    }

    public static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds, failing after the time-out. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        // Uses wall-clock time, since background threads such as GIF encoding run on real time.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Sleeps so that worker threads get to run between idles.
            Thread.sleep(20);
        }
    }

    /** Launches MainActivity and lets the loading screen end. */
    public static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 11 s is past the start screen's 10 s loading countdown.
        idle(11000);
        return main;
    }

    /** An 800x600 PNG: red left half, blue right half, a green square in the middle, a magenta dot at the lower left. */
    static File picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 400, 600, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(400, 0, 800, 600, paint);
        paint.setColor(Color.GREEN);
        canvas.drawRect(300, 200, 500, 400, paint);
        paint.setColor(Color.MAGENTA);
        canvas.drawCircle(120, 450, 50, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void grantStorage(Activity activity) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Picks the picture from the gallery, which opens the crop screen. */
    static void pickFromGallery(MainActivity main, File picture) {
        grantStorage(main);
        main.findViewById(R.id.gallery_button).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Crops the picture 16:9 and opens the editor with the intent the crop sends. */
    static EditorActivity openEditor(MainActivity main) throws Exception {
        pickFromGallery(main, picture());
        // btn_aspect_4 is the 16:9 crop.
        main.findViewById(R.id.btn_aspect_4).performClick();
        main.findViewById(R.id.crop_button).performClick();
        idle(100);
        Intent editor = shadowOf(main).getNextStartedActivity();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the started activities are kept app-wide: leave none behind
        }
        // Builds the editor from the exact intent the crop sent.
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, editor).setup().get();
        idle(100);
        return activity;
    }
}
