package com.dalmenix.ashanak.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.dalmenix.ashanak.R;

/**
 * The wait dialog that BaseActivity and BaseFragment show while a request runs.
 */
public class DialogWait extends Dialog {

    public DialogWait(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wait);
        setCancelable(false);
    }
}
