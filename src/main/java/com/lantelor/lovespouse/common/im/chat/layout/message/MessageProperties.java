package com.lantelor.lovespouse.common.im.chat.layout.message;

import android.graphics.drawable.Drawable;

/**
 * Look of the chat messages: the bubbles and text colours of the peer (left) and of the user (right).
 */
public final class MessageProperties {

    public static final class MessageLayoutConfig {
        public Drawable leftBubble;
        public Drawable rightBubble;
        public int leftTextColor;
        public int rightTextColor;
    }
}
