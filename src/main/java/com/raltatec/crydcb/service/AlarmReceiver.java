/*
 * Restarts LongRunningService on each alarm broadcast; the received Intent's contents are ignored.
 */
package com.raltatec.crydcb.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * LongRunningService 设置的定时广播：收到后再次启动服务，服务发出事件并预约下一次。
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, LongRunningService.class);
        // On a running service, startService delivers a new start request rather than creating a
        // second instance.
        context.startService(i);
    }
}
