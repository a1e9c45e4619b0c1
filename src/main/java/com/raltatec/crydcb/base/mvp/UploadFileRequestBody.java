/*
 * Streams the file to OkHttp in 8 KB chunks and, after each chunk, reports the percentage sent,
 * rounded down, skipping repeated values.
 */
package com.raltatec.crydcb.base.mvp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 上传文件的请求体：边写边把已上传的百分比交给 BaseProgressObserver.onProgress
 * （在上传线程回调，界面自己切回主线程）。
 */
public class UploadFileRequestBody extends RequestBody {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");
    private static final int BUFFER_SIZE = 8192;

    private final File file;
    private final BaseProgressObserver<?> observer;

    public UploadFileRequestBody(File file, BaseProgressObserver<?> observer) {
        this.file = file;
        this.observer = observer;
    }

    @Override
    public MediaType contentType() {
        return MEDIA_TYPE;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                // Example: a 20000-byte file reports 40, 81 and then 100 after reads of 8192, 8192
                // and 3616 bytes. The long multiplication avoids int overflow, and the total > 0
                // test avoids dividing by zero.
                int percent = total > 0 ? (int) (written * 100 / total) : 100;
                // Reporting only changes keeps it to at most 101 calls per upload; an empty file
                // reads nothing and makes no call.
                if (percent != lastPercent && observer != null) {
                    lastPercent = percent;
                    observer.onProgress(percent);
                }
            }
        }
    }
}
