/*
 * Serializes a Map to JSON with HTML escaping turned off.
 */
package com.raltatec.crydcb.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

/**
 * Map 转 JSON 字符串
 */
public class JsonUtil {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static String mapToJson(Map<?, ?> map) {
        return GSON.toJson(map);
    }
}
