package com.lantelor.lovespouse.common.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lantelor.lovespouse.module.login.RegisterActivity;

/** The privacy words of the register page's dialog: they open the privacy policy. */
public final class PrivacyLinkSpan extends ClickableSpan {

    public final RegisterActivity activity;

    public PrivacyLinkSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RegisterActivity.openInstructions(activity, activity.getString(2131822262), 2131822235);
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setColor(activity.getResources().getColor(2131100197));
    }
}
