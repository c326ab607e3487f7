// Stand-in for FlycoDialog (com.flyco.dialog), not served here: a plain dialog with a title, a content text and up
// to three buttons; each button runs its OnBtnClickL. Style calls only keep their values.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final Button[] buttons = new Button[3];
    private final OnBtnClickL[] listeners = new OnBtnClickL[3];
    private int btnNum = 2;

    public NormalDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        contentView = new TextView(context);
        root.addView(titleView);
        root.addView(contentView);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            buttons[i] = new Button(context);
            buttons[i].setOnClickListener(v -> {
                if (listeners[index] != null) {
                    listeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            row.addView(buttons[i]);
        }
        root.addView(row);
        setContentView(root);
        btnNum(btnNum);
    }

    public NormalDialog isTitleShow(boolean show) {
        titleView.setVisibility(show ? TextView.VISIBLE : TextView.GONE);
        return this;
    }

    public NormalDialog btnNum(int num) {
        btnNum = num;
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setVisibility(i < num ? Button.VISIBLE : Button.GONE);
        }
        return this;
    }

    public NormalDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    public NormalDialog btnText(String... texts) {
        for (int i = 0; i < texts.length && i < buttons.length; i++) {
            buttons[i].setText(texts[i]);
        }
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        for (int i = 0; i < colors.length && i < buttons.length; i++) {
            buttons[i].setTextColor(colors[i]);
        }
        return this;
    }

    public NormalDialog btnTextSize(float... sizes) {
        for (int i = 0; i < sizes.length && i < buttons.length; i++) {
            buttons[i].setTextSize(sizes[i]);
        }
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public NormalDialog titleTextSize(float size) {
        titleView.setTextSize(size);
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        contentView.setGravity(gravity);
        return this;
    }

    public NormalDialog cornerRadius(float radius) {
        return this;
    }

    public NormalDialog dividerColor(int color) {
        return this;
    }

    public NormalDialog titleLineColor(int color) {
        return this;
    }

    public NormalDialog widthScale(float scale) {
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        for (int i = 0; i < onBtnClickLs.length && i < listeners.length; i++) {
            listeners[i] = onBtnClickLs[i];
        }
    }
}
