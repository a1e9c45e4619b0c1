/*
 * Receives download progress as bytes read against a total, plus start, completion and error
 * events.
 */
package com.raltatec.crydcb.ui.download;

public interface AppProgressListener {
    void update(long read, long count, boolean done);
    void onStart();
    void onCompleted();
    void onError(String code);
}
