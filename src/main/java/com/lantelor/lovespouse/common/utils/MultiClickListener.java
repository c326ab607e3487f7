package com.lantelor.lovespouse.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.lovespouse.R;
import com.lantelor.lovespouse.common.bean.Frequency;

import app.adapter.PostAdapter;

public final class MultiClickListener implements View.OnClickListener {
    public final int mode;
    public final Object para1;
    public final Object para2;
    public final Object para3;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                ImageView followIcon = (ImageView) para1;
                Context ctx = (Context) para2;
                View.OnClickListener innerListener = (View.OnClickListener) para3;
                followIcon.setImageResource(R.mipmap.ic_watch_fill);
                new java.util.Timer().schedule(new ClickDelayTask(ctx, innerListener, v), 200);
                break;
            }
            case 1: {
                EditText editText = (EditText) para1;
                DialogHelper.StringCallback callback = (DialogHelper.StringCallback) para2;
                Dialog dialog = (Dialog) para3;
                String input = editText.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    input = editText.getHint().toString().trim();
                }
                callback.onInput(input);
                dialog.dismiss();
                break;
            }
            case 2: {
                Dialog dialog = (Dialog) para1;
                DialogHelper.StringCallback callback = (DialogHelper.StringCallback) para2;
                TextView choice = (TextView) para3;
                dialog.dismiss();
                callback.onInput(choice.getText().toString().trim());
                break;
            }
            default: {
                PostAdapter adapter = (PostAdapter) para1;
                RadiusImageView imageView = (RadiusImageView) para2;
                Frequency frequency = (Frequency) para3;
                adapter.openPhoto(0, imageView, frequency.getImages());
                break;
            }
        }
    }

    public MultiClickListener(Object para1, int mode, Object para2, Object para3) {
        this.mode = mode;
        this.para1 = para1;
        this.para2 = para2;
        this.para3 = para3;
    }
}
