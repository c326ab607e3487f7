package com.lantelor.lovespouse.common.utils;

import android.view.View;
import android.widget.TextView;

public final class IncrementLongClickListener implements View.OnLongClickListener {
    public final TextView textView;

    public IncrementLongClickListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final boolean onLongClick(View v) {

        int newValue = Integer.parseInt(textView.getText()
                .toString().trim());

        newValue += 10;
        textView.setText(String.valueOf(newValue));

        return false;
    }
}
