// Stand-in for Google Mobile Ads (not served): a banner size in dp (-1: the full width).
package com.google.android.gms.ads;

public class AdSize {
    /**
     * The height is fixed at 50 dp, unlike the real smart banner, whose height depends on the
     * screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
