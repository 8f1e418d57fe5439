/*
 * Shows a dialog with name and mobile fields whose texts come from the current language's labels
 * when they exist, or else from the layout. Tapping add passes the trimmed name and mobile to the
 * listener and closes the dialog. Empty fields are passed on as empty strings, with no check here.
 */
package com.dalmenix.ashanak.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.preference.AppDataManager;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.utils.Validator;

/**
 * Asks for a name and mobile number for a product whose price is given on request.
 */
public class AddContactDialog extends Dialog {

    public interface OnClickListener {
        void onAdd(String name, String contact);
    }

    public AddContactDialog(Context context, OnClickListener listener) {
        super(context);
        setContentView(R.layout.dialog_add_contact);
        EditText etName = findViewById(R.id.etName);
        EditText etMobile = findViewById(R.id.etMobile);
        Button btnAdd = findViewById(R.id.btnAdd);
        Labels labels = MainDataManager.getInstance().getLabels(AppDataManager.getInstance().getLanguage());
        // Without labels, the title, the hints and the button keep the texts set in
        // dialog_add_contact.
        if (!Validator.isNull(labels)) {
            ((TextView) findViewById(R.id.tvTitle)).setText(labels.contactForPriceStr);
            etName.setHint(labels.nameStr);
            etMobile.setHint(labels.mobileNoStr);
            btnAdd.setText(labels.addStr);
        }
        btnAdd.setOnClickListener(v -> {
            // Trimming drops leading and trailing spaces, e.g. " 0500 " becomes "0500".
            listener.onAdd(etName.getText().toString().trim(), etMobile.getText().toString().trim());
            dismiss();
        });
    }
}
