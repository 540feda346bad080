/*
 * Runs the start screen: a loading overlay that stays until AdManager reports the Start action,
 * then a menu that gets a photo from the gallery or the camera after checking storage permission.
 * A returned photo is scaled, put into the crop view and shown on the crop screen, where rotate
 * and aspect buttons shape the crop and the crop button saves it asynchronously to the
 * cropped-photo file for CropResultListener. pendingAction carries the chosen source across the
 * permission request, and cameraFile carries the camera's target file to onActivityResult. The
 * loading timer pauses and resumes with the activity until the Start action cancels it.
 */
package com.dramevo.sticker.gif.template;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.Toast;

import com.dramevo.sticker.gif.template.ads.AdManager;
import com.dramevo.sticker.gif.template.ads.ImageConfig;
import com.dramevo.sticker.gif.template.ads.ImageShareUtils;
import com.dramevo.sticker.gif.template.promotion.PromoWall;
import com.tgif.glitter.photo.effects.editor.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

/**
 * Start screen: the loading screen while the start ad decides, then the menu, the storage
 * permission, picking or taking a photo, and the crop screen that hands it to the editor.
 */
public class MainActivity extends Activity implements AdManager.ExitCallback, AdManager.AdLoadListener, View.OnClickListener {

    /**
     * Both must be granted before a photo is picked or taken.
     */
    static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The permission request and the two photo requests use different codes so each result is told
     * apart.
     */
    static final int permissionRequestCode = 1;
    static final int GALLERY_REQUEST = 2;
    static final int CAMERA_REQUEST = 3;

    // Crop ratios of btn_aspect_0..7; 0:0 is a free crop.
    private static final int[][] ASPECTS = {{0, 0}, {1, 1}, {4, 3}, {3, 4}, {16, 9}, {9, 16}, {3, 2}, {2, 3}};
    /**
     * Button i applies ASPECTS[i], so the two arrays must keep the same order and length.
     */
    private static final int[] ASPECT_BUTTONS = {R.id.btn_aspect_0, R.id.btn_aspect_1, R.id.btn_aspect_2,
            R.id.btn_aspect_3, R.id.btn_aspect_4, R.id.btn_aspect_5, R.id.btn_aspect_6, R.id.btn_aspect_7};

    View cropHolder;
    CropImageView cropImageView;
    /**
     * True while the crop screen is showing, which makes back close the crop screen instead of the
     * app.
     */
    boolean cropping = false;
    View cropButton;
    View loadingHolder;
    ContentLoadingProgressBar loadingIndicator;
    boolean loadingVisible = true;
    boolean adTimerElapsed = false;
    /**
     * 0 until onLoaded reports, then 1 for a loaded ad and 2 for a failed one.
     */
    int adLoadStatus = 0;
    LoadingCountdownTimer loadingTimer;
    /**
     * Set only when onPause actually paused the timer, so the first onResume after onCreate does
     * not resume a timer that is already running.
     */
    boolean timerPaused = false;
    /**
     * Remembered across the permission dialog so the right source starts once access is granted.
     */
    int pendingAction;
    /**
     * The camera writes its photo here, and onActivityResult reads it back.
     */
    File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadingHolder = findViewById(R.id.loading_holder);
        loadingIndicator = findViewById(R.id.loading_indicator);
        cropHolder = findViewById(R.id.crop_holder);
        cropImageView = findViewById(R.id.crop_image_view);
        cropImageView.setOnCropImageCompleteListener(new CropResultListener(this));
        cropButton = findViewById(R.id.crop_button);
        int[] clickable = {R.id.gallery_button, R.id.camera_button, R.id.more_apps_button, R.id.crop_button,
                R.id.rotate_left_button, R.id.rotate_right_button};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        for (int id : ASPECT_BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.privacy_button).setOnClickListener(new PrivacyPolicyClickListener(this));

        // Passes this activity as the context and as both the exit and the ad-load callback.
        AdManager.getInstance().init(this, this, this);
        // Ten seconds in half-second ticks.
        loadingTimer = new LoadingCountdownTimer(this, 10000, 500);
        loadingTimer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped once the Start action has cancelled and cleared the timer.
        if (loadingTimer != null) {
            loadingTimer.pause();
            timerPaused = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loadingTimer != null && timerPaused) {
            timerPaused = false;
            loadingTimer.resume();
        }
    }

    @Override
    public void onLoaded(boolean isLoaded) {
        adLoadStatus = isLoaded ? 1 : 2;
    }

    @Override
    public void onExit(int actionId) {
        // Only the Start action ends the loading screen; other action ids are ignored here.
        if (actionId == getResources().getInteger(R.integer.Start)) {
            if (loadingTimer != null) {
                // Cleared as well as cancelled so onPause and onResume leave it alone from now on.
                loadingTimer.cancel();
                loadingTimer = null;
            }
            // Fades the overlay out over half a second.
            loadingHolder.animate().alpha(0f).setDuration(500).setListener(new HideViewOnAnimationEndListener(this));
            AdManager.getInstance().loadAllInterstitials();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gallery_button || id == R.id.camera_button) {
            // Set before the permission check so that both the direct path and
            // onRequestPermissionsResult start the same source.
            pendingAction = id == R.id.gallery_button ? GALLERY_REQUEST : CAMERA_REQUEST;
            if (hasStoragePermission()) {
                startPendingAction();
            } else {
                ActivityCompat.requestPermissions(this, storagePermissions, permissionRequestCode);
            }
        } else if (id == R.id.more_apps_button) {
            startActivity(new Intent(this, PromoWall.class));
        } else if (id == R.id.crop_button) {
            // Disabled until the crop result arrives, so a second tap cannot start another save;
            // onBackPressed makes it clickable again.
            cropButton.setClickable(false);
            cropImageView.saveCroppedImageAsync(Uri.fromFile(ImageShareUtils.getCroppedPhotoFile(this)));
        } else if (id == R.id.rotate_left_button) {
            cropImageView.rotateImage(-90);
        } else if (id == R.id.rotate_right_button) {
            cropImageView.rotateImage(90);
        } else {
            // Looks up which aspect button was tapped; an id that matches none of them does
            // nothing.
            for (int i = 0; i < ASPECT_BUTTONS.length; i++) {
                if (id == ASPECT_BUTTONS[i]) {
                    // A ratio of 0:0 unlocks the crop frame, while any other pair, such as 16:9
                    // for btn_aspect_4, sets that ratio.
                    if (ASPECTS[i][0] == 0) {
                        cropImageView.setFixedAspectRatio(false);
                    } else {
                        cropImageView.setAspectRatio(ASPECTS[i][0], ASPECTS[i][1]);
                    }
                }
            }
        }
    }

    private boolean hasStoragePermission() {
        for (String permission : storagePermissions) {
            // One missing permission is enough to return false.
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void startPendingAction() {
        if (pendingAction == GALLERY_REQUEST) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, GALLERY_REQUEST);
        } else if (!ImageShareUtils.hasCamera(this)) {
            Toast.makeText(this, R.string.no_camera, Toast.LENGTH_SHORT).show();
        } else {
            cameraFile = ImageShareUtils.createPictureFile();
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The FileProvider authority comes from app_id_string and must match the provider the
            // app declares, or getUriForFile throws.
            capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getString(R.string.app_id_string), cameraFile));
            // Lets the camera app write the photo through the content URI.
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(capture, CAMERA_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the framework.
        if (requestCode != permissionRequestCode) return;
        // Re-checks both permissions instead of reading grantResults, so granting only one still
        // counts as a refusal.
        if (hasStoragePermission()) {
            startPendingAction();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permission_title)
                    .setMessage(R.string.permission_text)
                    .setPositiveButton(R.string.ask_again, new PermissionClickListener(this))
                    .setNegativeButton(R.string.cancel, new CancelClickListener(this))
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode != RESULT_OK) return;
        Uri picture = null;
        // A gallery result with no intent leaves picture null, which leads to the error toast.
        if (requestCode == GALLERY_REQUEST && data != null) {
            picture = data.getData();
        } else if (requestCode == CAMERA_REQUEST && cameraFile != null) {
            picture = Uri.fromFile(cameraFile);
        }
        // The photo is loaded scaled to fit within maxWidth by maxHeight; a null bitmap means it
        // could not be read.
        Bitmap bitmap = picture == null ? null : ImageShareUtils.loadScaledBitmap(this, picture, ImageConfig.maxWidth, ImageConfig.maxHeight);
        if (bitmap == null) {
            Toast.makeText(this, "An error has occured, please try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        cropImageView.setImageBitmap(bitmap);
        cropHolder.setVisibility(View.VISIBLE);
        cropping = true;
    }

    @Override
    public void onBackPressed() {
        // On the crop screen, back hides it and makes the crop button clickable again instead of
        // closing the app.
        if (cropping) {
            cropHolder.setVisibility(View.INVISIBLE);
            cropping = false;
            cropButton.setClickable(true);
        } else {
            finish();
        }
    }
}
