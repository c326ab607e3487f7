package com.lantelor.lovespouse.common.im.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The chat's text input; it carries the listener told of '@' mentions (group chats).
 */
public class TIMMentionEditText extends AppCompatEditText {
    public MentionInputListener mentionInputListener;
    /** The '@name' patterns of the members mentioned in the text, by name. */
    public final Map<String, Pattern> mentionPatterns = new HashMap<>();

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface MentionInputListener {
    }
}
