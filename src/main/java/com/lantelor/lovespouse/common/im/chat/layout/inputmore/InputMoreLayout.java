package com.lantelor.lovespouse.common.im.chat.layout.inputmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The panel of the chat input that holds the pages of emojis / more actions. */
public class InputMoreLayout extends LinearLayout {
    public InputMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
