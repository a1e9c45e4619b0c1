/*
 * Checks with a regular expression whether a string is an http, https or ftp URL.
 */
package com.raltatec.crydcb.utils;

import java.util.regex.Pattern;

/**
 * 输入合法性检查
 */
public class CheckForLegalityUtils {

    private static final Pattern URL = Pattern.compile(
            "^(https?|ftp)://[\\w-]+(\\.[\\w-]+)*(:\\d{1,5})?(/[^\\s]*)?$", Pattern.CASE_INSENSITIVE);

    /**
     * 是否为 http(s)/ftp 链接
     */
    public static boolean isValidUrl(String url) {
        // Null gives false, and surrounding spaces are trimmed before matching.
        return url != null && URL.matcher(url.trim()).matches();
    }
}
