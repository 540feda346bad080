/*
 * Dialog button handler that repeats MainActivity's storage permission request. It uses the shared
 * storagePermissions array and permissionRequestCode, so the answer reaches the activity's
 * permission result callback under the same code.
 */
package com.dramevo.sticker.gif.template;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class PermissionClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PermissionClickListener(MainActivity mainActivity) {
        this.activity=mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // ask for the storage permissions again
        ActivityCompat.requestPermissions(activity, MainActivity.storagePermissions, MainActivity.permissionRequestCode);
    }
}
