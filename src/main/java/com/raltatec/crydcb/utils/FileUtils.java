/*
 * Appends text lines to a file, creating the directory first when needed.
 */
package com.raltatec.crydcb.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 把一行文字追加到 filePath 目录下的 fileName 文件（目录、文件不存在时创建）
     */
    public static void writeTxtToFile(String content, String filePath, String fileName) throws IOException {
        File dir = new File(filePath);
        // exists is checked first because mkdirs returns false for a directory that is already
        // there.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Append mode true keeps earlier content, and try-with-resources closes the stream even if
        // the write fails.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), true),
                StandardCharsets.UTF_8)) {
            // Each call adds one line in UTF-8, ended by CRLF.
            writer.write(content + "\r\n");
        }
    }
}
