// Stand-in for Google Mobile Ads (not served): a banner that shows a plain "Test ad" placeholder
// once its load is answered.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Neither ad size nor unit id is checked here, unlike the library, which throws
     * IllegalStateException when either is unset before loadAd.
     */
    public void loadAd(AdRequest request) {
        MobileAds.answer(listener, new Runnable() {
            @Override
            public void run() {
                float density = getResources().getDisplayMetrics().density;
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Test ad");
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setTextColor(Color.BLACK);
                placeholder.setBackgroundColor(Color.rgb(255, 214, 102));
                removeAllViews();
                addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.height * density)));
                setLayoutParams(new LayoutParams(adSize.width < 0 ? LayoutParams.MATCH_PARENT
                        : (int) (adSize.width * density), LayoutParams.WRAP_CONTENT));
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    /**
     * Empty here, while the library pauses the ad's refreshing and processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
