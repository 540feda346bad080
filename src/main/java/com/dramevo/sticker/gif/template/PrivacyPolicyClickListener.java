/*
 * Click handler that opens PrivacyPolicyActivity from MainActivity with an explicit Intent. It
 * ignores the clicked view, so any view can use it.
 */
package com.dramevo.sticker.gif.template;

import android.content.Intent;
import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final MainActivity activity;

    PrivacyPolicyClickListener(MainActivity mainActivity) {
        this.activity=mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
