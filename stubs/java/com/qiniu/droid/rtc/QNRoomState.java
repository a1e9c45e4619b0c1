// Stand-in for Qiniu RTC (com.qiniu:qndroid-rtc, not served): the states of a room connection.
package com.qiniu.droid.rtc;

public enum QNRoomState {
    IDLE,
    CONNECTING,
    /**
     * The real enum also has RECONNECTING and RECONNECTED, which this stub never gives.
     */
    CONNECTED
}
