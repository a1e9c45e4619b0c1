/*
 * Hands out the file-preview IP read from LoginContext when this class first loads, so later
 * changes there are not seen.
 */
package com.raltatec.crydcb.utils;

import com.raltatec.crydcb.cache.LoginContext;

/**
 * desc:文件预览IP
 */

public class AppFilePreViewIP {
    static String filePreviewIP = LoginContext.getFilePreviewIP();
    public static String getFilePreViewIP(){
        return filePreviewIP;
    }
}
