/*
 * Dialog button handler that cancels the dialog it belongs to; it stores a MainActivity reference
 * that onClick never reads.
 */
package com.dramevo.sticker.gif.template;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelClickListener(MainActivity mainActivity) {
        this.activity=mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
