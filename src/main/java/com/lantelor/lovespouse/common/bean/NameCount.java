/*
 * Immutable pair of a name and a count, with both fields public, final and set once by the
 * constructor.
 */
package com.lantelor.lovespouse.common.bean;

import java.io.Serializable;

public final class NameCount implements Serializable {
    public final String name;
    public final int count;

    public NameCount(final String name, final int count) {
        this.name = name;
        this.count = count;
    }
}
