/*
 * A title-less confirmation dialog on a transparent window that records the user's yes or no
 * choice in confirmed and dismisses itself on a click. The activity supplies the assets for the
 * message font and the string resources for the text.
 */
package com.dramevo.sticker.gif.template.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.tgif.glitter.photo.effects.editor.R;

public class ExitDialog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;

    public ImageView yesButton;
    public ImageView noButton;
    public TextView messageText;

    /**
     * True only after the yes button is clicked. onCreate resets it to false, so it reflects the
     * latest answer once the dialog has been dismissed.
     */
    public boolean confirmed;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                confirmed = true;
                dismiss();
                break;
            case R.id.btn_no:
                confirmed = false;
                dismiss();
                break;
            default:
                break;
        }
        // Every click ends in dismissal, including clicks on views other than the two buttons.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_exit);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        yesButton = findViewById(R.id.btn_yes);
        noButton = findViewById(R.id.btn_no);
        messageText = findViewById(R.id.txt_dia);
        // The font file name comes from a string resource and is loaded from the activity's assets
        // each time the dialog is created.
        Typeface font = Typeface.createFromAsset(activity.getAssets(),
                activity.getString(R.string.font_name));
        messageText.setTypeface(font);
        confirmed = false;

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        messageText.setText(activity.getApplicationContext().getString(R.string.exit_editor_text));
    }

}
