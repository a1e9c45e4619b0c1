/*
 * Checks whether the server host can be reached by probing it on a separate thread, while the
 * caller waits up to a time limit.
 */
package com.raltatec.crydcb.utils;

import android.net.Uri;

import com.raltatec.crydcb.base.BaseContent;

import java.net.InetAddress;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * 网络工具
 */
public class NetWorkUtils {

    private static final int PING_TIMEOUT_MS = 1000;

    /**
     * 能否 ping 通服务器主机（BaseContent.baseUrl 的主机）。在子线程里探测，主线程也可调用。
     */
    public static boolean isAvailableByPing() {
        // Only the host part of baseUrl is probed; a URL without a host returns false.
        final String host = Uri.parse(BaseContent.baseUrl).getHost();
        if (host == null || host.isEmpty()) {
            return false;
        }
        FutureTask<Boolean> task = new FutureTask<>(() -> InetAddress.getByName(host).isReachable(PING_TIMEOUT_MS));
        new Thread(task, "ping").start();
        try {
            // The caller blocks for up to 2000 ms, twice the probe timeout, which leaves time for
            // the name lookup. A timeout, an interrupt and a lookup error all give false.
            return task.get(PING_TIMEOUT_MS * 2L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            task.cancel(true);
            return false;
        }
    }
}
