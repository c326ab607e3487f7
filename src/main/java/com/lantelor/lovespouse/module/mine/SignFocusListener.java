/*
 * Submits the edited signature through the activity's presenter when the signature field loses
 * focus.
 */
package com.lantelor.lovespouse.module.mine;

import android.view.View;

import text.EditTextUtils;

import java.util.Base64;

/**
 * 签名输入框失去焦点时提交修改后的签名
 */
public final class SignFocusListener implements View.OnFocusChangeListener {

    public final InformationEditingActivity activity;

    public SignFocusListener(InformationEditingActivity activity) {
        this.activity = activity;
    }

    public static String decode156(String input) {
        byte[] data = Base64.getDecoder().decode(input);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= 0x6f;
        }
        return new String(data);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // Skips the request when the field is empty, when the trimmed text equals userInfo's
            // current sign, or when the activity is finishing. For example, "  hi " against a
            // stored "hi" sends nothing.
            if (EditTextUtils.isEmpty(activity.etSign)
                    || activity.etSign.getText().toString().trim().equals(activity.userInfo.getSign())
                    || activity.isFinishing()) {
                return;
            }

            // The trimmed text is appended to a fixed prefix and passed to fetchStatus.
            activity.presenter.fetchStatus(decode156(decode156(decode156(""))) + activity.etSign.getText().toString().trim());
        }
    }
}
