/*
 * Builds a dialog with no title from dialog_loading and keeps its message TextView, so setMessage
 * can change the text at any time after construction.
 */
package com.dordavan.insta_gf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.rfvijn.Android_GF_CoinNL_Rolling.R;

/**
 * A spinner with one line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Android only accepts requestWindowFeature before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        messageView = findViewById(R.id.tv_loading_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
