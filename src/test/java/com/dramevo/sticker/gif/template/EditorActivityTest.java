/*
 * Drives EditorActivity under Robolectric with native graphics, and each test opens the editor
 * after AppFlow.reset. Stickers are added by clicking items in the sticker grid, and the newest
 * one is read from the static EditorActivity.stickerViews list. Gestures come from Touch, drawing
 * is compared by rendering viewForSaving into bitmaps, and private StickerView fields are read by
 * reflection.
 */
package com.dramevo.sticker.gif.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dramevo.sticker.gif.template.widget.StickerView;
import com.tgif.glitter.photo.effects.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {
    EditorActivity editor;
    RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
        editor = AppFlow.openEditor(AppFlow.start());
        grid = editor.findViewById(R.id.sticker_recycler);
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition gives null for an item that is not
     * laid out, and the click would then throw. Returns the last entry of stickerViews, which is
     * where the click appends the new sticker.
     */
    StickerView addSticker(int position) {
        grid.scrollToPosition(position);
        AppFlow.idle(50);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppFlow.idle(50);
        return EditorActivity.stickerViews.get(EditorActivity.stickerViews.size() - 1);
    }

    /**
     * Reads the private borderVisible flag by reflection, so renaming that field in StickerView
     * breaks these tests with NoSuchFieldException.
     */
    static boolean borderVisible(StickerView sticker) throws Exception {
        Field field = StickerView.class.getDeclaredField("borderVisible");
        field.setAccessible(true);
        return field.getBoolean(sticker);
    }

    /**
     * Renders the view at its current size, so a view with zero width or height makes createBitmap
     * throw.
     */
    static Bitmap picture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void stickersAreAddedMovedScaledRotatedFlippedAndDeleted() throws Exception {
        // The save area must be square.
        assertEquals(editor.viewForSaving.getWidth(), editor.viewForSaving.getHeight());
        // Item type 1 at position 4 is the slot that the later stickerNumber check steps past.
        assertEquals(1, grid.getAdapter().getItemViewType(4));
        android.widget.ImageView firstImage = grid.getChildAt(0).findViewById(R.id.sticker_item_image);
        // Waits, up to the 10000 limit given to AppFlow.idleUntil, until the first thumbnail has a
        // drawable.
        AppFlow.idleUntil(() -> firstImage.getDrawable() != null, 10000);
        StickerView first = addSticker(0);
        StickerView second = addSticker(5);
        Field number = StickerView.class.getDeclaredField("stickerNumber");
        number.setAccessible(true);
        assertEquals("past the ad slot, position 5 is sticker 5", 5, number.getInt(second));
        // Stickers are appended as children, so the second one has two children before it.
        assertEquals(2, editor.viewForSaving.indexOfChild(second));
        float cx = editor.viewForSaving.getWidth() / 2f;
        float cy = editor.viewForSaving.getHeight() / 2f;

        // After a 40 px drag to the right, a press 100 px right of the old centre lands and one 40
        // px left of it misses. The sticker's half width is therefore between 60 and 80 px around
        // its new centre at cx + 40.
        Touch.drag(second, cx, cy, cx + 40, cy);
        assertTrue(Touch.hits(second, cx + 100, cy));
        assertFalse(Touch.hits(second, cx - 40, cy));

        // Two fingers spread to twice their distance: the sticker doubles.
        Touch.send(second, MotionEvent.ACTION_DOWN, cx + 10, cy);
        // Pointer spacing grows from 60 px (cx+10 to cx+70) to 120 px (cx-20 to cx+100), a factor
        // of 2, while the midpoint stays at cx + 40, the sticker's centre.
        Touch.send(second, MotionEvent.ACTION_POINTER_DOWN, cx + 10, cy, cx + 70, cy);
        Touch.send(second, MotionEvent.ACTION_MOVE, cx - 20, cy, cx + 100, cy);
        Touch.send(second, MotionEvent.ACTION_POINTER_UP, cx - 20, cy, cx + 100, cy);
        Touch.send(second, MotionEvent.ACTION_UP, cx - 20, cy);
        // A half width of 60 to 80 doubled becomes 120 to 160, so a press 120 px right of the
        // centre now lands.
        assertTrue(Touch.hits(second, cx + 40 + 120, cy));

        // A quarter turn of both fingers turns the sticker a quarter turn: a corner stays a corner.
        Touch.send(first, MotionEvent.ACTION_DOWN, cx - 50, cy);
        // The fingers start 100 px apart on the horizontal through cx, cy. The second MOVE turns
        // the line between them by 45 degrees about that point, and their spacing stays nearly the
        // same (about 99 px).
        Touch.send(first, MotionEvent.ACTION_POINTER_DOWN, cx - 50, cy, cx + 50, cy);
        Touch.send(first, MotionEvent.ACTION_MOVE, cx - 50, cy, cx + 50, cy);
        Touch.send(first, MotionEvent.ACTION_MOVE, cx - 35, cy - 35, cx + 35, cy + 35);
        Touch.send(first, MotionEvent.ACTION_POINTER_UP, cx - 35, cy - 35, cx + 35, cy + 35);
        Touch.send(first, MotionEvent.ACTION_UP, cx - 35, cy - 35);
        // An unturned square around the centre that holds (80, 0) would also hold (58, 58).
        // Missing (58, 58) while holding (80, 0) shows that the outline has turned into a diamond.
        assertFalse("outside the turned outline", Touch.hits(first, cx + 58, cy + 58));
        assertTrue(Touch.hits(first, cx + 80, cy));

        // Compares the render before and after the flip, so the test only needs the picture to
        // change, not a particular direction.
        Bitmap before = picture(editor.viewForSaving);
        editor.findViewById(R.id.flip_button).performClick();
        assertFalse(before.sameAs(picture(editor.viewForSaving)));

        // Delete removes the first sticker, the one touched last, from both stickerViews and
        // viewForSaving.
        editor.findViewById(R.id.delete_button).performClick();
        assertEquals(1, EditorActivity.stickerViews.size());
        assertEquals(-1, editor.viewForSaving.indexOfChild(first));
    }

    @Test
    public void bordersHideAfterAPause() throws Exception {
        // The border is still visible after idling 2000 and gone after 1500 more, so the hide
        // delay falls between 2000 and 3500.
        StickerView sticker = addSticker(0);
        assertTrue(borderVisible(sticker));
        AppFlow.idle(2000);
        assertTrue(borderVisible(sticker));
        AppFlow.idle(1500);
        assertFalse(borderVisible(sticker));
    }

    @Test
    public void backAsksAndLeavesOnlyOnYes() {
        // The first back press shows exitDialog; No closes it and keeps the activity. A second
        // back press followed by Yes finishes the activity.
        editor.onBackPressed();
        editor.exitDialog.findViewById(R.id.btn_no).performClick();
        AppFlow.idle(50);
        assertFalse(editor.exitDialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        editor.exitDialog.findViewById(R.id.btn_yes).performClick();
        AppFlow.idle(50);
        assertTrue(editor.isFinishing());
    }
}
