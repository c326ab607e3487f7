/*
 * Plain holder with public mutable fields and no Gson annotations, so a Gson mapping would use the
 * field names as keys.
 */
package com.lantelor.lovespouse.common.bean;

import app.chat.ChatMessageInfo;

import java.io.Serializable;

public final class MessageDraft implements Serializable {

    public String code;

    public long createTime;

    public boolean enabled;

    public ChatMessageInfo extra;

    public String label;

    public String title;

    public String description;

    public String path;

    public String url;

    public int level;

    public int count;

    /**
     * Starts at zero unless assigned.
     */
    public int sortOrder = 0;

}
