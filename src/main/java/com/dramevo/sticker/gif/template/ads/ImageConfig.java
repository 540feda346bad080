/*
 * Static image settings; ImageShareUtils passes compressQuality to Bitmap.compress when saving.
 */
package com.dramevo.sticker.gif.template.ads;

public class ImageConfig {

    public static int compressQuality = 100;
    public static int maxWidth = 720;
    public static int maxHeight = 720;

    public static int minWidth;
    public static int minHeight;
}
