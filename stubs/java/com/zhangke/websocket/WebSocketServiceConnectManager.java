// Stand-in for com.zhangke.websocket (not served): binds a page to WebSocketService for the page's lifetime.
package com.zhangke.websocket;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/** onCreate binds the service and adds the page as a listener; onDestroy removes it and unbinds. */
public class WebSocketServiceConnectManager {

    private final Context context;
    private final IWebSocketPage page;
    private WebSocketService service;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (!(binder instanceof WebSocketService.ServiceBinder)) {
                return;
            }
            service = ((WebSocketService.ServiceBinder) binder).getService();
            service.addListener(page);
            page.onServiceBindSuccess();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public WebSocketServiceConnectManager(Context context, IWebSocketPage page) {
        this.context = context;
        this.page = page;
    }

    public void onCreate() {
        bound = context.bindService(new Intent(context, WebSocketService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void sendText(String text) {
        if (service != null) {
            service.sendText(text);
        } else {
            page.onSendMessageError(ErrorResponse.notSent(text));
        }
    }

    public void reconnect() {
        if (service != null) {
            service.reconnect();
        }
    }

    public void onDestroy() {
        if (service != null) {
            service.removeListener(page);
            service = null;
        }
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
    }
}
