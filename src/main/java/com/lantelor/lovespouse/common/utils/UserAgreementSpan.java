package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class UserAgreementSpan extends ClickableSpan {

    public final Context context;

    public UserAgreementSpan(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        DialogHelper.openInstructionsWeb(context, context.getString(2131822003), context.getString(2131822002));
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        tp.setColor(context.getResources().getColor(2131100197));
    }
}
