/*
 * Receives the outcome of a crop and either opens EditorActivity with the cropped image or reports
 * failure. Every path hides MainActivity's cropHolder, clears the cropping flag and makes
 * cropButton clickable again, so another crop can start. A null result or any exception while
 * building the editor Intent shows a short error toast instead.
 */
package com.dramevo.sticker.gif.template;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dramevo.sticker.gif.template.ads.ImageShareUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

class CropResultListener implements CropImageView.OnCropImageCompleteListener {
    final MainActivity activity;

    CropResultListener(MainActivity mainActivity) {
        this.activity=mainActivity;
    }

    @Override
    public void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult result) {
        if(result!=null) {
            try {
                // The crop rectangle's size travels to the editor as the croppedW and croppedH
                // extras.
                int croppedW = result.getCropRect().width();
                int croppedH = result.getCropRect().height();
                // The editor takes the image as a file path under selectedImagePath, so the
                // result's Uri is resolved to a path first.
                String realPath = ImageShareUtils.getPathFromUri(activity, result.getUri());
                Intent editor = new Intent(activity, EditorActivity.class);
                editor.putExtra("selectedImagePath", realPath);
                editor.putExtra("croppedW", croppedW);
                editor.putExtra("croppedH", croppedH);
                // The crop UI is unlocked before the editor starts, so coming back to this screen
                // finds cropping possible again.
                activity.cropHolder.setVisibility(View.INVISIBLE);
                activity.cropping = false;
                activity.cropButton.setClickable(true);
                activity.startActivity(editor);
            }
            catch (Exception e) {
                activity.cropHolder.setVisibility(View.INVISIBLE);
                activity.cropping = false;
                activity.cropButton.setClickable(true);
                Toast.makeText(activity.getApplicationContext(), "An error has occured, please try again.",Toast.LENGTH_SHORT).show();
            }
        }
        else {
            activity.cropHolder.setVisibility(View.INVISIBLE);
            activity.cropping = false;
            activity.cropButton.setClickable(true);
            Toast.makeText(activity.getApplicationContext(), "An error has occured. Please try again.",Toast.LENGTH_SHORT).show();
        }
    }
}
