package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class PrivacyPolicySpan extends ClickableSpan {

    public final Context context;

    public PrivacyPolicySpan(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        DialogHelper.openInstructionsWeb(context, context.getString(2131822262), context.getString(2131822235));
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setColor(context.getResources().getColor(2131100197));
    }
}
