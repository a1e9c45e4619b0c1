/*
 * Converts between objects and JSON with one shared Gson instance. Blank input gives null for a
 * single object and an empty list for an array.
 */
package com.raltatec.crydcb.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 工具：对象与 JSON 字符串互转
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * JSON 转对象，空字符串返回 null
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, cls);
    }

    /**
     * JSON 数组转 List，空字符串返回空 List（菜单等调用方直接遍历结果）
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        // Parsing to a tree and converting each element with cls avoids Gson's erased List type,
        // which would give maps instead of T. JSON that is not an array throws here.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }
}
