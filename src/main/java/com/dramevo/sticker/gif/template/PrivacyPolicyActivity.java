/*
 * Shows the privacy policy screen and closes it when its back button is tapped.
 */
package com.dramevo.sticker.gif.template;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tgif.glitter.photo.effects.editor.R;

/**
 * Shows the privacy policy text.
 */
public class PrivacyPolicyActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.privacy_back_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button has this listener, so any click closes the screen.
        finish();
    }
}
