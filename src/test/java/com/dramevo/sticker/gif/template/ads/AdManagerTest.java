/*
 * Checks how AdManager.getInstance().canShowActionInterstitial decides whether to show an
 * interstitial for action 0. It calls the check four times with idling in between and records
 * every ExitCallback argument in exits.
 */
package com.dramevo.sticker.gif.template.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dramevo.sticker.gif.template.AppFlow;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    final List<Integer> exits = new ArrayList<>();
    final AdManager.ExitCallback callback = exits::add;

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    List<Boolean> checkBackFourTimes() {
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            shown.add(AdManager.getInstance().canShowActionInterstitial(0, callback));
            AppFlow.idle(100);
        }
        return shown;
    }

    @Test
    public void backInterstitialShowsByItsFireRate() {
        AppFlow.start();
        // The first check always fires; then every third, as interstital_fire_rate says.
        assertEquals(Arrays.asList(true, false, false, true), checkBackFourTimes());
        // Two callbacks with action 0 match the two true results.
        assertEquals(Arrays.asList(0, 0), exits);
        // An action other than 0, here 7, gives false.
        assertFalse("unknown action", AdManager.getInstance().canShowActionInterstitial(7, callback));
    }

    @Test
    public void unityAdStandsInWhenNoInterstitialLoaded() {
        AppFlow.start();
        // The shown interstitial can't load again: the next due check shows the Unity ad.
        MobileAds.loadsFail = true;
        // With loads failing after the first show, the show pattern and the callbacks stay the
        // same as when loads succeed.
        assertEquals(Arrays.asList(true, false, false, true), checkBackFourTimes());
        assertEquals(Arrays.asList(0, 0), exits);
    }
}
