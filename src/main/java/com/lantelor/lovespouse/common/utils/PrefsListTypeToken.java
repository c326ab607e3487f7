package com.lantelor.lovespouse.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * {@link PrefsListTypeToken}，用于获取 {@code List<Map<String, Map<String, String>>>} 的泛型类型。
 */
class PrefsListTypeToken extends TypeToken<List<Map<String, Map<String, String>>>> {
    /**
     * Subclassing lets Gson read the full List<Map<String, Map<String, String>>> type at runtime.
     */
    public PrefsListTypeToken() {}
}
