// Stand-in for Qiniu RTC (com.qiniu:qndroid-rtc, not served): the engine's settings (the defaults).
package com.qiniu.droid.rtc;

/**
 * An empty class here. The real setting carries the camera, codec and video options.
 */
public class QNRTCSetting {
}
