// Stand-in for Qiniu PLDroidMediaStreaming (not served): the states MediaStreamingManager reports.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    PREPARING,
    READY,
    CONNECTING,
    STREAMING,
    SHUTDOWN,
    IOERROR,
    SENDING_BUFFER_EMPTY,
    SENDING_BUFFER_FULL,
    AUDIO_RECORDING_FAIL,
    OPEN_CAMERA_FAIL,
    DISCONNECTED,
    /** The extra is the new camera id (Integer). */
    CAMERA_SWITCHED
}
