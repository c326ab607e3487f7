package com.lantelor.lovespouse.common.im.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The chat's text input; it carries the listener told of '@' mentions (group chats).
 */
public class TIMMentionEditText extends AppCompatEditText {
    public MentionInputListener mentionInputListener;

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface MentionInputListener {
    }
}
