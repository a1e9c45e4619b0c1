// Stand-in for Qiniu PLDroidMediaStreaming (not served): no camera is opened and nothing is pushed; reports the states a push goes through.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * prepare → PREPARING, READY; startStreaming (after prepare, with a publish URL) → CONNECTING,
 * STREAMING; stopStreaming, pause (while streaming) → SHUTDOWN; switchCamera → CAMERA_SWITCHED
 * with the camera id. States reach the listener on the main thread. captureFrame gives what the
 * preview view shows, scaled to the asked size (null while
 * it is not laid out).
 */
public class MediaStreamingManager {

    private final View preview;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StreamingStateChangedListener listener;
    private StreamingProfile profile;
    private volatile boolean prepared;
    private volatile boolean streaming;

    public MediaStreamingManager(Context context, View preview, AVCodecType codecType) {
        this.preview = preview;
    }

    /**
     * The camera setting is ignored here; the SDK sets up the camera from it.
     */
    public boolean prepare(CameraStreamingSetting setting, StreamingProfile profile) {
        this.profile = profile;
        prepared = true;
        report(StreamingState.PREPARING, null);
        report(StreamingState.READY, null);
        return true;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here; in the SDK, resume opens the camera and starts the preview.
     */
    public void resume() {
    }

    public void pause() {
        if (streaming) {
            stopStreaming();
        }
    }

    /**
     * Nothing connects to the publish URL here: STREAMING follows CONNECTING at once, and IOERROR
     * or DISCONNECTED is never reported.
     */
    public boolean startStreaming() {
        if (!prepared || profile == null || profile.getPublishUrl() == null) {
            return false;
        }
        report(StreamingState.CONNECTING, null);
        streaming = true;
        report(StreamingState.STREAMING, null);
        return true;
    }

    public boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        report(StreamingState.SHUTDOWN, null);
        return true;
    }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facingId) {
        report(StreamingState.CAMERA_SWITCHED, facingId.ordinal());
        return true;
    }

    public void captureFrame(final int width, final int height, final FrameCapturedCallback callback) {
        handler.post(() -> {
            if (preview == null || preview.getWidth() == 0 || preview.getHeight() == 0) {
                callback.onFrameCaptured(null);
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale((float) width / preview.getWidth(), (float) height / preview.getHeight());
            preview.draw(canvas);
            callback.onFrameCaptured(bitmap);
        });
    }

    public void destroy() {
        streaming = false;
        prepared = false;
        listener = null;
    }

    private void report(final StreamingState state, final Object extra) {
        handler.post(() -> {
            if (listener != null) {
                listener.onStateChanged(state, extra);
            }
        });
    }
}
