/*
 * Handles push callbacks from the Alibaba push SDK by overriding MessageReceiver methods.
 * onNotification does the real work. When extras are present it plays a bundled ringtone. On
 * Android O and later it posts a high-importance notification whose tap target depends on the
 * stored is_login flag. It then lights the screen and disables the keyguard. For one exact title,
 * it opens a connection reminder screen when no room is open and MainNewActivity exists. The
 * ringtone and the keep-on wake lock are static, so every receiver instance shares them. The other
 * callbacks only log, except onNotificationOpened, which opens MainNewActivity for logged-in
 * users.
 */
package com.raltatec.crydcb.push;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.raltatec.crydcb.App;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.connectionreminder.ConnectionReminderNewActivity;
import com.raltatec.crydcb.ui.act.login.LoginActivity;
import com.raltatec.crydcb.ui.act.main.MainActivity;
import com.raltatec.crydcb.ui.act.main.MainNewActivity;
import com.raltatec.crydcb.utils.AppManager;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;

import java.util.Map;

/**
 * 自定义接收器
 *
 * onNotification：
 * 创建通知的回调函数
 * onMessage：
 * 接收自定义消息的回调函数
 * onNotificationOpened：
 * 打开通知的扩展处理函数
 * onNotificationClickedWithNoAction：
 * 无动作通知点击回调。当在后台或阿里云控制台指定的通知动作为无逻辑跳转时，
 * 通知点击回调为onNotificationClickedWithNoAction而不是onNotificationOpened
 * onNotificationRemoved：
 * 删除通知的回调函数
 * onNotificationReceivedInApp：
 * 应用在前台收到通知的回调函数
 */
public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";

    /**
     * Created lazily on the first playSound call and reused after that, so repeated notifications
     * do not build new Ringtone objects.
     */
    private static Ringtone mRingtone;
    /**
     * Set only by keepScreenOn(true) and cleared by keepScreenOn(false) after it releases the
     * lock.
     */
    private static PowerManager.WakeLock wakeLock;

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Sound and extra logging happen only when extras exist; the notification further down is
        // posted either way.
        if (extraMap != null) {
            playSound(App.getContext());
            Log.i("receiver", extraMap.toString());
            // msgtype is only logged; no branch in this method depends on it.
            String msgtype = extraMap.get("msgtype");
            Log.i("receiver", "msgtype=" + msgtype);
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.i("receiver", "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Log.i("receiver", "@收到通知 && 自定义消息为空");
        }
        Log.i("receiver", "收到一条推送通知 ： " + title + ", summary:" + summary);
        //通知渠道的id
        String id = "qsydcb";
        //用户可以看到的通知渠道的名字.
        String name = "qsydcb";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Below Android O nothing is posted here at all; only the wake-up and the call-invitation
        // check that follow still run.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            Log.i("MPS:MessageReceiver", mChannel.toString());
            mChannel.setDescription(name);
            // Builds an android.resource URI from the package name and the raw resource id, the
            // same form playSound uses, so the channel sound matches the ringtone.
            String soundUriString = "android.resource://" + context.getPackageName() + "/" + R.raw.rudeer;
            Uri soundUri = Uri.parse(soundUriString);
            // Passing null attributes leaves the system's default audio attributes for the channel
            // sound.
            mChannel.setSound(soundUri, null);
            // 向系统注册通知渠道，注册后不能改变重要性以及其他通知行为
            notificationManager.createNotificationChannel(mChannel);


            // 点击通知：已登录打开MainNewActivity，否则打开LoginActivity
            Intent intent = null;
            // A missing is_login key counts as logged out, so the tap then leads to LoginActivity.
            if (SharedPreferenceUtil.getInstance().getBoolean("is_login", false)) {
                intent = new Intent(context, MainNewActivity.class);
                // Needed because the activity is launched from outside any activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Tags the launch with the value mymessagereceiver, the same extra that
                // onNotificationOpened sets.
                intent.putExtra("from", "mymessagereceiver");
            } else {
                intent = new Intent(context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent, and its extras are overwritten by the latest intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The builder gets name as its channel id and then setChannelId(id); both strings are
            // qsydcb, so they agree.
            Notification notification = new NotificationCompat.Builder(context, name)
                    .setChannelId(id)
                    .setContentTitle(title)
                    .setContentText(summary)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setSmallIcon(R.mipmap.bg_logoxishuidesktop)
                    .build();
            // The id is always 1, so each new push replaces the previous notification instead of
            // stacking a second one.
            notificationManager.notify(1, notification);
        }
        // Runs for every notification, on every Android version and whatever the login state.
        wakeUpAndUnlock(App.getContext());

        //收到视频通话邀请时弹出接听提醒
        if(title!=null){
            // Needs an exact title match; any other title, or a null one, skips the reminder
            // entirely.
            if(title.equals("收到新的视频通话邀请")){
                // Any exception from the preference or AppManager lookups is caught and ignored,
                // so the callback still returns normally.
                try{
                    // Defaults to false, so when no value is stored the reminder can still open.
                    boolean roomisopen =  SharedPreferenceUtil.getInstance().getBoolean("ROOMISOPEN", false);
                    Log.d("roomisopen", roomisopen+"");
                    if(!roomisopen){
                        Log.d("isexsitmain",AppManager.getAppManager().isExsitMianActivity(MainActivity.class)+"");
                        // The reminder opens only when AppManager reports MainNewActivity as
                        // existing; otherwise nothing is launched.
                        if(AppManager.getAppManager().isExsitMianActivity(MainNewActivity.class)){
                            Intent mainIntent = new Intent(context, ConnectionReminderNewActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(mainIntent);
                        }
                    }
                }catch (Exception e){

                }
            }
        }
    }

    /**
     * 通知的回调方法（应用在前台运行时不弹出通知）
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Only logs; nothing is shown or launched from this callback.
        Log.i("receiver", "onNotificationReceivedInApp ： "
                + " : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
        //通知在前台时走此回调
    }

    /**
     * 消息接收的回调方法
     *
     * @param context
     * @param cPushMessage
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Custom messages are only logged; no notification or screen results from them.
        Log.i("receiver", "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 通知打开后的动作回调方法
     *
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i("receiver", "onNotificationOpened ： "
                + " : " + title + " : " + summary + " : " + extraMap);//通知在点击打开后执行
        // Unlike the tap target built in onNotification, a logged-out user gets no activity here
        // at all.
        boolean islogin = SharedPreferenceUtil.getInstance().getBoolean("is_login", false);
        if (islogin) {
            Intent intent = new Intent(context, MainNewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("from", "mymessagereceiver");
            context.startActivity(intent);
        }
    }

    /**
     * 通知被删除时的回调方法
     *
     * @param messageId
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.i("receiver", "onNotificationRemoved ： " + messageId);
    }

    /**
     * 无逻辑跳转消息点击回调 当在后台或阿里云控制台指定的通知动作为无逻辑跳转时，通知点击回调为onNotificationClickedWithNoAction而不是onNotificationOpened
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i("receiver", "onNotificationClickedWithNoAction ： "
                + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * Lazily builds the shared Ringtone from the bundled raw sound, then starts it only if it is
     * not already playing, so overlapping notifications do not restart the sound.
     */
    public synchronized void playSound(Context context) {
        if (mRingtone == null) {
            String soundUriString = "android.resource://" + context.getPackageName() + "/" + R.raw.rudeer;
            Uri soundUri = Uri.parse(soundUriString);
            // Uses the application context, so the cached Ringtone does not hold on to the
            // caller's context.
            mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), soundUri);
        }
        if (!mRingtone.isPlaying()) {
            mRingtone.play();
        }
    }


    /**
     * With on=true, acquires a bright-screen wake lock and stores it in the static field.
     * ON_AFTER_RELEASE keeps the screen lit briefly after release. With on=false, releases the
     * stored lock; if none is held, it does nothing.
     */
    @SuppressLint("InvalidWakeLockTag")
    public static void keepScreenOn(Context context, boolean on) {
        if (on) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                            PowerManager.ON_AFTER_RELEASE,
                    "KeepScreenOn");
            // Acquired without a timeout, so it stays held until keepScreenOn(false) is called.
            wakeLock.acquire();
        } else {
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    /**
     * ACQUIRE_CAUSES_WAKEUP turns the screen on as soon as the lock is acquired. The lock is
     * released right after the keyguard is disabled, so the screen then follows its normal
     * timeout.
     */
    @SuppressLint("InvalidWakeLockTag")
    public static void wakeUpAndUnlock(Context c) {
        // 点亮屏幕
        PowerManager pm = (PowerManager) c.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        wl.acquire();

        //屏幕解锁
        KeyguardManager km = (KeyguardManager) c.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        // The KeyguardLock is only a local variable, so nothing later re-enables the keyguard
        // through it.
        kl.disableKeyguard();

        //释放唤醒锁
        wl.release();
    }

    public void dealWithIntent(){
        AppManager.getAppManager().isExsitMianActivity(MainActivity.class);
    }
}
