package com.lantelor.lovespouse.common.utils;

import android.app.Dialog;
import android.widget.CompoundButton;

public final class DialogCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Dialog dialog;
    public final DialogHelper.StringCallback listener;

    public DialogCheckListener(Dialog dialog, DialogHelper.StringCallback stringCallback) {
        this.dialog = dialog;
        this.listener = stringCallback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.dialog.dismiss();
        this.listener.onTextConfirmed(DialogHelper.decodeString(DialogHelper.decodeString(DialogHelper.decodeString(z ? "" : ""))));
    }
}
