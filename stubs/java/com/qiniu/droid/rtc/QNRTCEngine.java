// Stand-in for Qiniu RTC (com.qiniu:qndroid-rtc, not served): no RTC server is reached and no camera or microphone is used.
package com.qiniu.droid.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * joinRoom with a room token → CONNECTING, CONNECTED (an empty token → onError
 * ERROR_INVALID_TOKEN); leaveRoom → IDLE. No remote user ever joins. Events come on the main
 * thread.
 */
public class QNRTCEngine {

    public static final int ERROR_INVALID_TOKEN = 10001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private QNRTCEngineEventListener listener;
    private QNSurfaceView previewWindow;
    private boolean audioMuted;
    private QNRoomState state = QNRoomState.IDLE;

    private QNRTCEngine(QNRTCEngineEventListener listener) {
        this.listener = listener;
    }

    public static QNRTCEngine createEngine(Context context, QNRTCSetting setting, QNRTCEngineEventListener listener) {
        return new QNRTCEngine(listener);
    }

    /** The view where the local camera would show. */
    public void setCapturePreviewWindow(QNSurfaceView view) {
        previewWindow = view;
    }

    public void muteLocalAudio(boolean muted) {
        audioMuted = muted;
    }

    public void joinRoom(String roomToken) {
        if (TextUtils.isEmpty(roomToken)) {
            post(() -> listener.onError(ERROR_INVALID_TOKEN, "invalid room token"));
            return;
        }
        // Any non-empty token gives CONNECTED at once, and no server is reached, so a wrong or
        // expired token never fails here. The real engine has its server check the token.
        setState(QNRoomState.CONNECTING);
        setState(QNRoomState.CONNECTED);
    }

    public void leaveRoom() {
        if (state != QNRoomState.IDLE) {
            setState(QNRoomState.IDLE);
        }
    }

    public void destroy() {
        state = QNRoomState.IDLE;
        listener = null;
        previewWindow = null;
    }

    private void setState(final QNRoomState newState) {
        state = newState;
        post(() -> listener.onRoomStateChanged(newState));
    }

    private void post(final Runnable event) {
        handler.post(() -> {
            if (listener != null) {
                event.run();
            }
        });
    }
}
