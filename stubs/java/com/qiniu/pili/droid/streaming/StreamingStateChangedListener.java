// Stand-in for Qiniu PLDroidMediaStreaming (not served): gets the manager's states.
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
