/*
 * Each time the service is started it posts an EventCategory on the default EventBus, then
 * schedules a single alarm five seconds later that broadcasts to AlarmReceiver. It does nothing
 * while bound, and each call to onStartCommand runs the same post-then-schedule sequence.
 */
package com.raltatec.crydcb.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;

import com.raltatec.crydcb.entity.EventCategory;

import org.greenrobot.eventbus.EventBus;

public class LongRunningService extends Service {

    public LongRunningService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EventBus.getDefault().post(new EventCategory());
        Log.d("定时任务","执行中");

        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The delay is in milliseconds. elapsedRealtime keeps counting while the device sleeps, so
        // with the WAKEUP type the alarm wakes the device about 5000 ms after this call.
        int delay = 5 * 1000;
        long triggerAtTime = SystemClock.elapsedRealtime() + delay;

        Intent it = new Intent(this, AlarmReceiver.class);
        it.setAction("ITOP.MOBILE.SIMPLE.SERVICE.SENSORSERVICE");
        // The intent, request code 0 and FLAG_UPDATE_CURRENT are the same on every start, so each
        // call yields a matching PendingIntent. AlarmManager therefore replaces the pending alarm
        // instead of adding a second one.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);
        // The branch picks the most exact call the API level offers. setExactAndAllowWhileIdle
        // (API 23+) still fires in Doze, setExact (API 19+) avoids the batching that set gets from
        // KitKat on, and plain set is already exact below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        } else {
            manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
