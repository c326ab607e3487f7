package com.lantelor.lovespouse.common.utils;

import android.view.View;
import android.widget.TextView;

public final class DecrementLongClickListener implements View.OnLongClickListener {
    public final TextView textView;

    @Override
    public final boolean onLongClick(View v) {
        int newValue = Integer.parseInt(textView.getText().toString().trim());
        if (newValue > 10)
            newValue -= 10;
        else
            newValue = 1;
        textView.setText(String.valueOf(newValue));
        return false;
    }

    public DecrementLongClickListener(TextView textView) {
        this.textView = textView;
    }
}
