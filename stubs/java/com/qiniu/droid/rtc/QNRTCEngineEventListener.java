// Stand-in for Qiniu RTC (com.qiniu:qndroid-rtc, not served): the room events of QNRTCEngine.
package com.qiniu.droid.rtc;

public interface QNRTCEngineEventListener {

    void onRoomStateChanged(QNRoomState state);

    void onRemoteUserJoined(String remoteUserId, String userData);

    void onRemoteUserLeft(String remoteUserId);

    void onKickedOut(String userId);

    void onError(int errorCode, String description);
}
