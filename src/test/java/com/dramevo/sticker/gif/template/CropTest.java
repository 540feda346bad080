/*
 * Tests the crop screen of MainActivity with real bitmap drawing. Each test resets the statics,
 * starts the app past its loading screen and picks the 800 by 600 test picture from the gallery,
 * which opens the crop screen. One test turns the picture, crops it square and checks the editor
 * intent, the cropped image's size and colours, and that the crop screen is reset. The other makes
 * the crop fail and checks the error toast and the reset.
 */
package com.dramevo.sticker.gif.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.dramevo.sticker.gif.template.ads.ImageShareUtils;
import com.tgif.glitter.photo.effects.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
        main = AppFlow.start();
        AppFlow.pickFromGallery(main, AppFlow.picture());
    }

    @Test
    public void squareCropOfTheTurnedPictureOpensTheEditor() {
        main.findViewById(R.id.rotate_right_button).performClick();
        main.findViewById(R.id.btn_aspect_1).performClick();
        main.findViewById(R.id.crop_button).performClick();
        // The button is disabled at once, before the asynchronous crop finishes.
        assertFalse(main.cropButton.isClickable());
        // Lets the asynchronous crop finish and its result listener run on the main looper.
        AppFlow.idle(100);

        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // Turned right, the 800 by 600 picture becomes 600 by 800, so the largest square crop is
        // 600 by 600.
        assertEquals(600, editor.getIntExtra("croppedW", 0));
        assertEquals(600, editor.getIntExtra("croppedH", 0));
        Bitmap crop = BitmapFactory.decodeFile(editor.getStringExtra("selectedImagePath"));
        assertEquals(600, crop.getWidth());
        assertEquals(600, crop.getHeight());
        // Turned right, the red left half is on top and the blue right half below.
        assertEquals(Color.RED, crop.getPixel(300, 20));
        // The green square sat in the middle of the picture and stays in the middle of the crop
        // after turning.
        assertEquals(Color.GREEN, crop.getPixel(300, 300));
        assertEquals(Color.BLUE, crop.getPixel(300, 580));
        assertEquals(View.INVISIBLE, main.cropHolder.getVisibility());
        assertTrue(main.cropButton.isClickable());
    }

    @Test
    public void failedCropResetsTheCropScreen() {
        File target = ImageShareUtils.getCroppedPhotoFile(main);
        // Replacing the target file with a directory makes writing the crop fail.
        target.delete();
        target.mkdirs();
        main.findViewById(R.id.crop_button).performClick();
        AppFlow.idle(100);
        assertEquals("An error has occured. Please try again.", ShadowToast.getTextOfLatestToast());
        // The failure takes the activity off the crop screen, as the hidden crop holder also
        // shows.
        assertFalse(main.cropping);
        assertEquals(View.INVISIBLE, main.cropHolder.getVisibility());
    }
}
