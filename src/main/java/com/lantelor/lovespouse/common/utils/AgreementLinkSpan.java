package com.lantelor.lovespouse.common.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lantelor.lovespouse.module.login.RegisterActivity;

/** The agreement words of the register page's dialog: they open the user agreement. */
public final class AgreementLinkSpan extends ClickableSpan {

    public final RegisterActivity activity;

    public AgreementLinkSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegisterActivity.openInstructions(activity, activity.getString(2131822003), 2131822002);
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setColor(activity.getResources().getColor(2131100197));
    }
}
