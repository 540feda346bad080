/*
 * Exercises MainActivity under Robolectric, each test after AppFlow.reset. The tests cover the
 * loading screen against start-interstitial success, failure and pause, the storage permission
 * flow, gallery and camera pictures reaching the crop screen, and the menu's privacy and more-apps
 * links. Ad loading is steered by the static MobileAds.loadsFail flag, and results are read from
 * public activity fields and Robolectric shadows.
 */
package com.dramevo.sticker.gif.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.dramevo.sticker.gif.template.promotion.PromoWall;
import com.google.android.gms.ads.MobileAds;
import com.tgif.glitter.photo.effects.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    @Test
    public void loadingScreenEndsThroughTheStartInterstitial() {
        // At 2000 the ad has loaded (adLoadStatus 1) but the loading screen remains. By 4000 the
        // screen is GONE and loadingTimer has been cleared to null.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppFlow.idle(2000);
        assertEquals(1, main.adLoadStatus);
        assertEquals(View.VISIBLE, main.loadingHolder.getVisibility());
        AppFlow.idle(2000);
        assertEquals(View.GONE, main.loadingHolder.getVisibility());
        assertEquals(null, main.loadingTimer);
    }

    @Test
    public void loadingScreenEndsWhenTheAdFails() {
        // A failed load gives adLoadStatus 2 by 2500 while the loading screen still shows. The
        // screen is gone by 4000, the same bound as in the success case.
        MobileAds.loadsFail = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppFlow.idle(2500);
        assertEquals(2, main.adLoadStatus);
        assertEquals(View.VISIBLE, main.loadingHolder.getVisibility());
        AppFlow.idle(1500);
        assertEquals(View.GONE, main.loadingHolder.getVisibility());
    }

    @Test
    public void countdownWaitsWhilePaused() {
        MobileAds.loadsFail = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppFlow.idle(1000);
        // Pausing at 1000 holds the countdown: 20000 of idling while paused leaves the loading
        // screen up, and 3000 after resume ends it.
        controller.pause();
        AppFlow.idle(20000);
        assertEquals(View.VISIBLE, controller.get().loadingHolder.getVisibility());
        controller.resume();
        AppFlow.idle(3000);
        assertEquals(View.GONE, controller.get().loadingHolder.getVisibility());
    }

    @Test
    public void pauseAndResumeKeepOneTickEveryHalfSecond() {
        // The log is cleared after the pause and resume at 200, so only ticks from the next 900
        // count. Exactly two shows that resuming does not add a second ticking timer.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppFlow.idle(200);
        controller.pause().resume();
        ShadowLog.clear();
        AppFlow.idle(900);
        // The resumed tick, then one after half a second.
        assertEquals(2, ShadowLog.getLogsForTag("TIMER_TEST").stream().filter(log -> log.msg.startsWith("onTick")).count());
    }

    @Test
    public void refusedPermissionExplainsAndAsksAgain() {
        // The gallery button requests with permissionRequestCode. Denying both storagePermissions
        // shows an AlertDialog whose positive button makes a new request, checked by identity
        // against the first one.
        MainActivity main = AppFlow.start();
        main.findViewById(R.id.gallery_button).performClick();
        Object firstRequest = shadowOf(main).getLastRequestedPermission();
        assertEquals(MainActivity.permissionRequestCode, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(MainActivity.permissionRequestCode, MainActivity.storagePermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle(100);
        assertNotSame(firstRequest, shadowOf(main).getLastRequestedPermission());

        // Once the permission is granted, the same callback goes straight on to start an
        // ACTION_GET_CONTENT picker for a result.
        AppFlow.grantStorage(main);
        main.onRequestPermissionsResult(MainActivity.permissionRequestCode, MainActivity.storagePermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void galleryPictureOpensTheCropScreen() throws Exception {
        MainActivity main = AppFlow.start();
        // A picked picture sets cropping and shows cropHolder. The first back press only makes the
        // crop screen INVISIBLE, and the second back press finishes the activity.
        AppFlow.pickFromGallery(main, AppFlow.picture());
        assertTrue(main.cropping);
        assertEquals(View.VISIBLE, main.cropHolder.getVisibility());
        main.onBackPressed();
        assertEquals(View.INVISIBLE, main.cropHolder.getVisibility());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void cameraPictureOpensTheCropScreen() throws Exception {
        MainActivity main = AppFlow.start();
        AppFlow.grantStorage(main);
        // Without FEATURE_CAMERA the camera button only shows a toast. Once the feature is
        // enabled, the capture intent carries a content Uri in EXTRA_OUTPUT.
        main.findViewById(R.id.camera_button).performClick();
        assertEquals("This device has no camera.", ShadowToast.getTextOfLatestToast());

        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        main.findViewById(R.id.camera_button).performClick();
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("content", ((android.net.Uri) capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getScheme());
        // The test writes the picture into cameraFile and then delivers RESULT_OK with null data.
        // The activity must therefore read the photo from that file, not from the result intent.
        Files.copy(AppFlow.picture().toPath(), new FileOutputStream(main.cameraFile));
        shadowOf(main).receiveResult(capture, MainActivity.RESULT_OK, null);
        assertTrue(main.cropping);
    }

    @Test
    public void menuOpensPrivacyPolicyAndMoreApps() {
        MainActivity main = AppFlow.start();
        // The privacy screen is started by explicit class. Building it from that intent shows text
        // mentioning photos, and its back button finishes it.
        main.findViewById(R.id.privacy_button).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        assertTrue(((android.widget.TextView) policy.findViewById(R.id.privacy_text)).getText().toString().contains("photos"));
        policy.findViewById(R.id.privacy_back_button).performClick();
        assertTrue(policy.isFinishing());

        main.findViewById(R.id.more_apps_button).performClick();
        // More apps starts PromoWall.
        assertEquals(PromoWall.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
