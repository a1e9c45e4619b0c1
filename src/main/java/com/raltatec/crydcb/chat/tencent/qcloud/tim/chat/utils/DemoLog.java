/*
 * Wraps the Tencent IM SDK's QLog: each static method prefixes the tag with "TUIKitDemo-" and
 * forwards to the QLog call of the same level.
 */
package com.raltatec.crydcb.chat.tencent.qcloud.tim.chat.utils;

import com.tencent.imsdk.log.QLog;

public class DemoLog extends QLog {
    private static final String PRE = "TUIKitDemo-";

    /**
     * Builds the forwarded tag, so "Chat" becomes "TUIKitDemo-Chat"; a null tag becomes
     * "TUIKitDemo-null" through string concatenation.
     */
    private static String mixTag(String strTag)
    {
        return PRE + strTag;
    }

    public static void v(String strTag, String strInfo) {
        QLog.v(mixTag(strTag), strInfo);
    }

    public static void d(String strTag, String strInfo){
        QLog.d(mixTag(strTag), strInfo);
    }

    public static void i(String strTag, String strInfo){QLog.i(mixTag(strTag), strInfo);}

    public static void w(String strTag, String strInfo){QLog.w(mixTag(strTag), strInfo);}

    public static void e(String strTag, String strInfo) {
        QLog.e(mixTag(strTag), strInfo);
    }

}
