/*
 * Returns the cloud push service's device ID, or an empty string when PushServiceFactory returns
 * no service.
 */
package com.raltatec.crydcb.utils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * desc:获取阿里云的推送设备Id
 */

public class GetDeviceId {
    /**
     * 获取阿里云设备Id
     * @return
     */
    public static String getDecviceId(){
        if (PushServiceFactory.getCloudPushService()==null){
            return "";
        }else{
            return PushServiceFactory.getCloudPushService().getDeviceId();
        }
    }
}
