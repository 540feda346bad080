// Stand-in for Google Mobile Ads (not served): a native ad with plain placeholder texts and image.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd {
    private final VideoController videoController = new VideoController();

    public UnifiedNativeAd(Context context) {
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image(new ColorDrawable(Color.rgb(255, 214, 102))));
    }

    /**
     * Headline, body and call to action are fixed texts here, while the library returns those of
     * the served ad.
     */
    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "A placeholder native ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
