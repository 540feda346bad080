/*
 * Covers the path from the editor's save button to the GIF file and ShareActivity. setUp opens the
 * editor, adds stickers from grid positions 0 and 2, presses save and waits up to 120000 for the
 * next started activity; both tests use that intent. javax.imageio checks the GIF's header, frame
 * count, size, photo layout, the shape of a round dot and the change between frames. Robolectric
 * shadows check the share screen's playback and its share intent.
 */
package com.dramevo.sticker.gif.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.tgif.glitter.photo.effects.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAndShareTest {
    EditorActivity editor;
    Intent share;

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
        editor = AppFlow.openEditor(AppFlow.start());
        android.support.v7.widget.RecyclerView grid = editor.findViewById(R.id.sticker_recycler);
        for (int position : new int[]{0, 2}) {
            // These positions are clicked without scrolling, so both must already be laid out or
            // their view holder is null.
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        editor.findViewById(R.id.save_button).performClick();
        // The progress dialog shows as soon as save is clicked, and the first test checks it is
        // gone once the share screen has been started.
        assertTrue(editor.progressDialog.isShowing());
        // peekNextStartedActivity leaves the intent queued, so polling does not use it up;
        // getNextStartedActivity then takes it.
        AppFlow.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null, 120000);
        share = shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void saveMakesASixFrameGifAndOpensTheShareScreen() throws Exception {
        assertFalse(editor.progressDialog.isShowing());
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File gif = new File(share.getStringExtra("gifPath"));
        // A GIF89a header read as US-ASCII rules out another format and the GIF87a variant.
        assertEquals("GIF89a", new String(Arrays.copyOf(Files.readAllBytes(gif.toPath()), 6), "US-ASCII"));
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new FileInputStream(gif))) {
            reader.setInput(in);
            // getNumImages(true) scans the whole stream, so 6 is the count of frames actually
            // present.
            assertEquals(6, reader.getNumImages(true));
            BufferedImage first = reader.read(0);
            BufferedImage third = reader.read(2);
            assertEquals(720, first.getWidth());
            assertEquals(720, first.getHeight());
            // The 16:9 photo fills the width, red at the left, blue at the right, white above and below.
            assertEquals(0xFFFFFFFF, first.getRGB(10, 10));
            assertTrue((first.getRGB(10, 360) & 0xFF0000) > 0xC00000);
            assertTrue((first.getRGB(710, 360) & 0xFF) > 0xC0);
            // The photo's round dot stays round.
            int left = 720, right = 0, top = 720, bottom = 0;
            for (int y = 0; y < 720; y++) {
                for (int x = 0; x < 720; x++) {
                    int rgb = first.getRGB(x, y);
                    // Keeps the bounding box of pixels with high red and blue and green under
                    // 0x40. If no pixel matches, left stays 720 and right stays 0, and the width
                    // check fails.
                    if ((rgb & 0xFF0000) > 0xC00000 && (rgb & 0xFF00) < 0x4000 && (rgb & 0xFF) > 0xC0) {
                        left = Math.min(left, x);
                        right = Math.max(right, x);
                        top = Math.min(top, y);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            assertTrue(right - left > 60);
            // The dot's box must be as tall as it is wide within 5 percent. For a 100 px wide dot,
            // a height of 95 to 105 passes, so a photo stretched in one direction fails.
            assertEquals(right - left, bottom - top, (right - left) * 0.05);
            int differing = 0;
            // Samples every fourth pixel, 180 by 180 = 32400 points, and needs more than 100 of
            // them to differ between frames 0 and 2.
            for (int y = 0; y < 720; y += 4) {
                for (int x = 0; x < 720; x += 4) {
                    if (first.getRGB(x, y) != third.getRGB(x, y)) differing++;
                }
            }
            assertTrue(differing > 100);
        }
    }

    @Test
    public void shareScreenPlaysTheFramesAndShares() throws Exception {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // Frames advance every 200, so after i steps frameIndex is i % 6. The sixth step wraps
        // back to frame 0, and the preview must show frames.get(frameIndex).
        assertEquals(6, activity.frames.size());
        ImageView preview = activity.findViewById(R.id.gif_preview);
        for (int i = 1; i <= 6; i++) {
            AppFlow.idle(200);
            assertEquals(i % 6, activity.frameIndex);
            assertEquals(activity.frames.get(i % 6), ((BitmapDrawable) preview.getDrawable()).getBitmap());
        }

        // With checkActivities(true), starting an intent that no activity resolves throws, so the
        // first viber_button press ends in the install toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.viber_button).performClick();
        assertEquals("Please install Viber", ShadowToast.getTextOfLatestToast());
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/gif");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering an activity for ACTION_SEND of image/gif in that package lets the second
        // press resolve. The sent intent names the package and carries a content Uri in
        // EXTRA_STREAM.
        ComponentName viber = new ComponentName("com.viber.voip", "com.viber.voip.ShareActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viber);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viber, filter);
        activity.findViewById(R.id.viber_button).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.viber.voip", sent.getPackage());
        Uri gif = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", gif.getScheme());
        assertEquals(1000, ShareActivity.pendingRequest);

        // Home starts MainActivity.
        activity.findViewById(R.id.home_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
