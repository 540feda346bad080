// Stand-in for Google Mobile Ads (not served): no ad service is reached. Every load is answered
// on the main looper, as a success unless loadsFail is set (by a test, to reach failure branches).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /**
     * The real SDK's no-fill code is also 3, on AdRequest.
     */
    public static final int ERROR_CODE_NO_FILL = 3;
    public static boolean loadsFail = false;

    public static void initialize(Context context, String applicationId) {
    }

    /** Runs onLoaded on the main looper, or reports a failed load to the listener. */
    static void answer(final AdListener listener, final Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadsFail) {
                    if (listener != null) listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                } else {
                    onLoaded.run();
                }
            }
        });
    }
}
