/*
 * Runs a blocking HTTP GET through one shared OkHttp client and returns the body text or null.
 */
package com.raltatec.crydcb.utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步网络请求（会阻塞，须在子线程调用）
 */
public class Util {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * GET 请求并返回响应文本，失败返回 null
     */
    public static String syncRequest(String url) {
        Request request = new Request.Builder().url(url).build();
        // The try-with-resources closes the response, and so frees its connection, on every path,
        // including the early returns.
        try (Response response = CLIENT.newCall(request).execute()) {
            // A non-2xx status counts as failure and gives the same null as a network exception.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
