/*
 * Hands out one ApiServer built as a JDK dynamic proxy, which forwards each call to a Retrofit
 * implementation. All of them share a single OkHttpClient with 30-second connect, read and write
 * timeouts. Callers only need getInstance().getApiService(). Reading the address and rebuilding
 * Retrofit happen inside invoke and server on every call.
 */
package com.raltatec.crydcb.api;

import com.raltatec.crydcb.base.BaseContent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：Gson 解析、RxJava2 适配、OkHttp 客户端，地址为 BaseContent.baseUrl。
 * getApiService() 返回的 ApiServer 在每次调用接口方法时才读取 BaseContent.baseUrl，地址变了就重建
 * Retrofit，所以持有它的 BaseReq 单例也会请求到新地址。
 */
public class ApiRetrofit {

    private static final int TIMEOUT_SECONDS = 30;

    private static ApiRetrofit apiRetrofit;

    private final OkHttpClient client;
    private final ApiServer apiService;
    private ApiServer current;
    private String currentUrl;

    private ApiRetrofit() {
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        // The proxy is created once, so every holder keeps working after the base URL changes.
        // Every method call on it goes to invoke.
        apiService = (ApiServer) Proxy.newProxyInstance(ApiServer.class.getClassLoader(),
                new Class<?>[]{ApiServer.class}, this::invoke);
    }

    /**
     * Synchronized lazy creation ensures concurrent first callers share a single instance and a
     * single OkHttpClient.
     */
    public static synchronized ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            apiRetrofit = new ApiRetrofit();
        }
        return apiRetrofit;
    }

    public ApiServer getApiService() {
        return apiService;
    }

    private Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // equals, hashCode and toString on the proxy are answered by this ApiRetrofit, so they
        // never build a Retrofit.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        try {
            // Reflection wraps whatever the Retrofit implementation throws. Rethrowing the cause
            // gives callers the original exception instead of InvocationTargetException.
            return method.invoke(server(), args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * 当前地址的 ApiServer，BaseContent.baseUrl 改变后重建
     */
    private synchronized ApiServer server() {
        String url = BaseContent.baseUrl;
        if (current == null || !url.equals(currentUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            current = retrofit.create(ApiServer.class);
            currentUrl = url;
        }
        return current;
    }
}
