package com.raltatec.crydcb.base;

/**
 * 服务器地址等设置。地址默认指向本机回环地址上的服务（stubs/server），启动时可用 Java 系统属性
 * crydcb.baseUrl / crydcb.baseSocketUrl 覆盖；测试可直接给这两个字段赋值，请求时才读取
 * （见 ApiRetrofit），所以改动对之后的请求生效。
 */
public class BaseContent {

    /**
     * 接口地址，以 "/" 结尾
     */
    public static String baseUrl = System.getProperty("crydcb.baseUrl", "http://127.0.0.1:8090/");

    /**
     * WebSocket 地址，后面拼接用户 id
     */
    public static String baseSocketUrl = System.getProperty("crydcb.baseSocketUrl", "ws://127.0.0.1:8091/ws/");

    /**
     * 请求成功的 errcode
     */
    public static final int basecode = 0;
}
