// Stand-in for com.zhangke.websocket (not served): the service that keeps the WebSocket, through okhttp3's WebSocket.
package com.zhangke.websocket;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Connects to WebSocketSetting.getConnectUrl() when started or bound, hands each event to
 * WebSocketSetting's dispatcher on the main thread, with the bound pages as its delivery, and sends
 * the pages' texts. Reconnects when the network comes back if the setting asks for it.
 */
public class WebSocketService extends Service {

    public class ServiceBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ResponseDelivery> pages = new ArrayList<>();
    private final OkHttpClient client = new OkHttpClient();
    private WebSocket webSocket;
    private boolean connected;
    private BroadcastReceiver networkReceiver;

    /** Hands an event to every bound page. */
    private final ResponseDelivery delivery = new ResponseDelivery() {
        @Override
        public void onConnected() {
            for (ResponseDelivery page : new ArrayList<>(pages)) page.onConnected();
        }

        @Override
        public void onConnectError(Throwable cause) {
            for (ResponseDelivery page : new ArrayList<>(pages)) page.onConnectError(cause);
        }

        @Override
        public void onDisconnected() {
            for (ResponseDelivery page : new ArrayList<>(pages)) page.onDisconnected();
        }

        @Override
        public void onMessageResponse(Response message) {
            for (ResponseDelivery page : new ArrayList<>(pages)) page.onMessageResponse(message);
        }

        @Override
        public void onSendMessageError(ErrorResponse error) {
            for (ResponseDelivery page : new ArrayList<>(pages)) page.onSendMessageError(error);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (WebSocketSetting.isReconnectWithNetworkChanged()) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (info != null && info.isConnected() && !connected) {
                        reconnect();
                    }
                }
            };
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        connect();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (webSocket == null) {
            connect();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder();
    }

    public void addListener(ResponseDelivery page) {
        if (!pages.contains(page)) {
            pages.add(page);
        }
    }

    public void removeListener(ResponseDelivery page) {
        pages.remove(page);
    }

    public boolean isConnected() {
        return connected;
    }

    private void connect() {
        String url = WebSocketSetting.getConnectUrl();
        if (url == null || webSocket != null) {
            return;
        }
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, okhttp3.Response response) {
                post(socket, () -> {
                    connected = true;
                    WebSocketSetting.getResponseDispatcher().onConnected(delivery);
                });
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                post(socket, () -> WebSocketSetting.getResponseDispatcher().onMessageResponse(new TextResponse(text), delivery));
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // The server closes: answer its close frame so that onClosed follows.
                socket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                post(socket, () -> {
                    closed();
                    WebSocketSetting.getResponseDispatcher().onDisconnected(delivery);
                });
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
                post(socket, () -> {
                    closed();
                    WebSocketSetting.getResponseDispatcher().onConnectError(t, delivery);
                });
            }
        });
    }

    /** Runs an event of a socket on the main thread, unless that socket was replaced meanwhile. */
    private void post(WebSocket socket, Runnable event) {
        mainHandler.post(() -> {
            if (socket == webSocket) {
                event.run();
            }
        });
    }

    private void closed() {
        connected = false;
        webSocket = null;
    }

    /** Sends a text; the pages get onSendMessageError when there is no open connection. */
    public void sendText(String text) {
        if (!connected || webSocket == null || !webSocket.send(text)) {
            WebSocketSetting.getResponseDispatcher().onSendMessageError(
                    ErrorResponse.notSent(text), delivery);
        }
    }

    /** Drops the current connection and connects again. */
    public void reconnect() {
        if (webSocket != null) {
            webSocket.cancel();
            closed();
        }
        connect();
    }

    @Override
    public void onDestroy() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (webSocket != null) {
            webSocket.close(1000, null);
            closed();
        }
        super.onDestroy();
    }
}
