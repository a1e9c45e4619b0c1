/*
 * Reads and writes string and boolean settings in one private preferences file, fetched from
 * App.getContext() on every call. The singleton holds no state of its own.
 */
package com.raltatec.crydcb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltatec.crydcb.App;

/**
 * SharedPreferences 工具：所有键存在同一个文件里，每次读写都取当前 App 的 SharedPreferences。
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "crydcb_config";

    private static SharedPreferenceUtil instance;

    public static synchronized SharedPreferenceUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreferenceUtil();
        }
        return instance;
    }

    private SharedPreferences sp() {
        // Android caches one SharedPreferences object per file name, so repeated lookups are cheap
        // and share the same values.
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key gives an empty string rather than null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /**
     * 清空所有保存的数据
     */
    public void clearData() {
        // Removes every key in the file, including keys written by other callers.
        sp().edit().clear().apply();
    }
}
