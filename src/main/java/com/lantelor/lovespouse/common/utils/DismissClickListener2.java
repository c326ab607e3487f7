package com.lantelor.lovespouse.common.utils;

import android.app.Dialog;
import android.view.View;

import com.lantelor.lovespouse.module.sq.ShareDynamicActivity;

public final class DismissClickListener2 implements View.OnClickListener {
    public final int code;
    public final Dialog dialog;

    public DismissClickListener2(Dialog dialog, int code) {
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (code) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            default:
                int zeroValue = ShareDynamicActivity.DEFAULT_STATE;
                
                dialog.dismiss();
                break;
        }

    }
}
