// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push, not served): the push service of this device.
package com.alibaba.sdk.android.push;

/**
 * Only getDeviceId is declared here, while the Aliyun interface also has registration, account and
 * tag calls.
 */
public interface CloudPushService {

    /** The id the push server knows this device by. */
    String getDeviceId();
}
