/*
 * Immutable string pair: both fields are final and set once in the constructor, and either may be
 * null.
 */
package com.lantelor.lovespouse.common.bean;

import java.io.Serializable;

public final class KeyValue  implements Serializable {
    public final String key;
    public final String  value;
    public KeyValue(String k, String v)
    {
        key = k;
        value = v;
    }
}
