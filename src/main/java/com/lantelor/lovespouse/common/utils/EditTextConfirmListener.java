package com.lantelor.lovespouse.common.utils;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class EditTextConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText input;
    public final DialogHelper.StringCallback listener;

    public EditTextConfirmListener(EditText editText, DialogHelper.StringCallback stringCallback, Dialog dialog2) {
        this.input = editText;
        this.listener = stringCallback;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onTextConfirmed(this.input.getText().toString().trim());
        this.dialog.dismiss();
    }
}
