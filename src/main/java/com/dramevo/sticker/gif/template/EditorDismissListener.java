/*
 * Runs when the editor's exit dialog is dismissed and acts only if exitDialog.confirmed is set. It
 * then asks AdManager for an interstitial tied to the R.integer.Back action, and it finishes the
 * activity itself only when none is shown.
 */
package com.dramevo.sticker.gif.template;

import android.content.DialogInterface;

import com.dramevo.sticker.gif.template.ads.AdManager;
import com.tgif.glitter.photo.effects.editor.R;

class EditorDismissListener implements DialogInterface.OnDismissListener {
    final EditorActivity activity;

    EditorDismissListener(EditorActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.exitDialog.confirmed) {
            System.gc();
            if(!AdManager.getInstance().canShowActionInterstitial(activity.getResources().getInteger(R.integer.Back),activity)) {
                activity.finish();
            }
        }
    }
}
