/*
 * An option with a key, a display value and a level plus six mutable state flags; extended records
 * which constructor built it.
 */
package com.lantelor.lovespouse.common.bean;

import java.io.Serializable;

// 选项
public final class OptionItem implements Serializable {
    public final int level;
    public final String value;
    public final boolean extended;
    public final String key;
    public boolean selected;
    public boolean locked;
    public boolean hidden;
    public boolean enabled;
    public boolean highlighted;
    public boolean pinned;


    /**
     * Short form: all six flags keep Java's default false and extended is false. For example, new
     * OptionItem("a", "A", 1) gives an item whose enabled is false.
     */
    public OptionItem(String key, String value, int level) {
        this.key = key;
        this.value = value;
        this.level = level;
        this.extended = false;
    }

    /**
     * Full form: every flag comes from the arguments, and extended is set true.
     */
    public OptionItem(String key, String value, int level, boolean selected, boolean locked, boolean hidden, boolean enabled, boolean highlighted, boolean pinned) {
        this.key = key;
        this.value = value;
        this.level = level;
        this.selected = selected;
        this.locked = locked;
        this.hidden = hidden;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.pinned = pinned;
        this.extended = true;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getKey() {
        return this.key;
    }
}
