/*
 * Checks by reflection that each public R.drawable field has a field of the same name in
 * DrawableIds holding the same int value.
 */
package com.dramevo.sticker.gif.template;

import static org.junit.Assert.assertEquals;

import com.tgif.glitter.photo.effects.editor.R;

import org.junit.Test;

import java.lang.reflect.Field;

public class DrawableIdsTest {
    @Test
    public void everyDrawableKeepsItsNumber() throws Exception {
        int checked = 0;
        for (Field drawable : R.drawable.class.getFields()) {
            assertEquals(drawable.getName(), DrawableIds.class.getField(drawable.getName()).getInt(null), drawable.getInt(null));
            checked++;
        }
        // Pins the drawable count at 223, so adding or removing a drawable also fails this test.
        assertEquals(223, checked);
    }
}
