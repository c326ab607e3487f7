package com.lantelor.lovespouse.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences缓存的管理类。
 */
public final class PrefsCache {

    public final SharedPreferences prefs;  // SharedPreferences对象
    public final SharedPreferences.Editor editor;  // 用于更新数据的编辑器对象

    /**
     * 构造函数，初始化SharedPreferences和编辑器对象。
     *
     * @param context 上下文。
     * @param name    SharedPreferences的名称。
     */
    public PrefsCache(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // One editor is created here and shared by every write through this instance.
        editor = prefs.edit();
    }

    /**
     * 根据指定的键从缓存中读取列表。
     *
     * @param type 缓存数据的键。
     * @return 列表对象。
     */
    public final <T> List<Map<String, Map<String, String>>> getList(String type) {
        // 创建一个表示空列表的对象
        List<Map<String, Map<String, String>>> emptyList = new ArrayList<>();

        // 从SharedPreferences中获取缓存的数据
        String cachedData = prefs.getString(type, null);

        // 检查缓存数据是否为空或长度小于5
        if (cachedData == null || cachedData.length() < 5) {
            return emptyList; // 返回空列表
        }

        // 创建Gson对象和TypeToken对象
        Gson gson = new Gson();
        // A TypeToken subclass keeps the nested generic type, which erasure would otherwise lose.
        Type listType = new PrefsListTypeToken().getType();

        // 使用fromJson()方法将JSON字符串转换为列表对象
        return gson.fromJson(cachedData, listType);
    }
}
