/*
 * Names 24 Android runtime permissions in two parallel forms: int codes 0 to 23 and the
 * Manifest.permission strings, listed in the same order. Both annotations have SOURCE retention,
 * so lint can flag a parameter or return marked @PermissionCode or @PermissionName that receives a
 * value outside its set, but nothing of them is kept at run time.
 */
package com.raltatec.crydcb.utils;

import android.Manifest;
import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *
 * 权限管理
 *
 */

public class PermissionPool {
    @IntDef({
            WRITE_CONTACTS,
            GET_ACCOUNTS,
            READ_CONTACTS,
            READ_CALL_LOG,
            READ_PHONE_STATE,
            CALL_PHONE,
            WRITE_CALL_LOG,
            USE_SIP,
            PROCESS_OUTGOING_CALLS,
            ADD_VOICEMAIL,
            READ_CALENDAR,
            WRITE_CALENDAR,
            CAMERA,
            BODY_SENSORS,
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            RECORD_AUDIO,
            READ_SMS,
            RECEIVE_WAP_PUSH,
            RECEIVE_MMS,
            RECEIVE_SMS,
            SEND_SMS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionCode{

    }
    /**
     * The nth string lines up with code n, e.g. CAMERA is 12, and Manifest.permission.CAMERA is
     * the thirteenth entry here.
     */
    @StringDef({
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.ADD_VOICEMAIL,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.CAMERA,
            Manifest.permission.BODY_SENSORS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.SEND_SMS,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionName {
    }

    /**
     * Codes run consecutively from 0, so a code can index an array built in this same order; keep
     * each new value unique and in step with the string list.
     */
    public static final int WRITE_CONTACTS = 0;
    public static final int GET_ACCOUNTS = 1;
    public static final int READ_CONTACTS = 2;
    public static final int READ_CALL_LOG = 3;
    public static final int READ_PHONE_STATE = 4;
    public static final int CALL_PHONE = 5;
    public static final int WRITE_CALL_LOG = 6;
    public static final int USE_SIP = 7;
    public static final int PROCESS_OUTGOING_CALLS = 8;
    public static final int ADD_VOICEMAIL = 9;
    public static final int READ_CALENDAR = 10;
    public static final int WRITE_CALENDAR = 11;

    /**
     * Camera and body-sensor codes follow the calendar pair.
     */
    public static final int CAMERA = 12;
    public static final int BODY_SENSORS = 13;

    /**
     * Location codes, fine before coarse.
     */
    public static final int ACCESS_FINE_LOCATION = 14;
    public static final int ACCESS_COARSE_LOCATION = 15;

    /**
     * Storage codes, read before write.
     */
    public static final int READ_EXTERNAL_STORAGE = 16;
    public static final int WRITE_EXTERNAL_STORAGE = 17;

    /**
     * Audio and messaging codes close the range at 23.
     */
    public static final int RECORD_AUDIO = 18;
    public static final int READ_SMS = 19;
    public static final int RECEIVE_WAP_PUSH = 20;
    public static final int RECEIVE_MMS = 21;
    public static final int RECEIVE_SMS = 22;
    public static final int SEND_SMS = 23;

}
