/*
 * Removes a prefix from a path. A null path, a null prefix or an empty prefix returns the path
 * unchanged.
 */
package com.raltatec.crydcb.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 去掉路径里的文件预览地址前缀，得到服务器保存的相对路径
     */
    public static String getString(String path, String prefix) {
        if (path == null || prefix == null || prefix.isEmpty()) {
            return path;
        }
        // Every occurrence of the prefix is replaced, not only a leading one.
        return path.replace(prefix, "");
    }
}
