package com.lantelor.lovespouse.common.im.chat.layout.message.config;

/**
 * Text colours of the user's own messages and of the peer's messages (0 keeps the default).
 */
public final class MessageLayoutConfig {
    public int selfTextColor;
    public int peerTextColor;
}
