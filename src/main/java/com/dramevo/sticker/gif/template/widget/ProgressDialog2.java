/*
 * A title-less dialog showing the progress_dialog layout. Its title and message views keep
 * whatever state the layout gives them until a setter fills them and makes them visible.
 */
package com.dramevo.sticker.gif.template.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tgif.glitter.photo.effects.editor.R;

public class ProgressDialog2 extends Dialog {

    private TextView titleText;
    private TextView messageText;

    public ProgressDialog2(Context context) {
        super(context);
        // Setup happens in the constructor, which keeps the title feature ahead of setContentView,
        // so onCreate only defers to Dialog.
        requestWindowFeature (Window. FEATURE_NO_TITLE);
        setContentView (R.layout.progress_dialog);
        titleText = findViewById (R.id.txtTittle);
        messageText = findViewById (R.id.txtDialogPopupMessage);
    }

    public void setMessageText(String message) {
        messageText.setText (message);
        messageText.setVisibility (View.VISIBLE);
    }

    public void setTitleText(String titleText) {
        // The parameter shadows the field. Titles of up to 73 characters are kept as they are,
        // while an 80-character title becomes its first 69 characters plus "...", 72 in all.
        titleText = titleText.length () > 73 ? titleText.substring (0, 69) + "..." : titleText;
        this.titleText.setText (titleText);
        this.titleText.setVisibility (View.VISIBLE);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate (savedInstanceState);
    }

    @Override
    public void setCancelable (boolean cancelable) {
        super.setCancelable (cancelable);
    }
}
