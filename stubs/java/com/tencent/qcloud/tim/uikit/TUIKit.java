// Stand-in for TUIKit (Tencent Cloud IM UI kit, not served): sign-in to the IM service, answered locally by IMService.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * No IM server is reached. login succeeds for a non-empty user id and user sig and remembers the
 * user; autoLogin succeeds for the remembered user and fails with 6026 (sign-in expired) for any
 * other. The signed-in user is the one that IMService sends and reads for. Answers come on the main thread.
 */
public final class TUIKit {

    public static final String MODULE = "TUIKit";
    /** The sign-in is missing or expired. */
    public static final int ERR_USER_SIG_EXPIRED = 6026;
    /** A user id or user sig is missing. */
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final String PREFS = "tuikit_stand_in";
    private static final String KEY_USER = "login_user";

    private static Context appContext;
    private static int sdkAppId;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context, int sdkAppID) {
        appContext = context.getApplicationContext();
        sdkAppId = sdkAppID;
        IMService.reset();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Any non-empty user sig is taken here; the IM server checks that it was signed for this
     * SDKAppID and user and has not expired.
     */
    public static void login(final String userId, String userSig, final IUIKitCallBack callBack) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            handler.post(() -> callBack.onError(MODULE, ERR_INVALID_PARAMETERS, "userId and userSig are required"));
            return;
        }
        prefs().edit().putString(KEY_USER, userId).apply();
        handler.post(() -> {
            IMService.signIn(userId);
            callBack.onSuccess(null);
        });
    }

    public static void autoLogin(final String userId, final IUIKitCallBack callBack) {
        String last = prefs().getString(KEY_USER, null);
        if (TextUtils.isEmpty(userId) || !userId.equals(last)) {
            handler.post(() -> callBack.onError(MODULE, ERR_USER_SIG_EXPIRED, "no saved sign-in for " + userId));
            return;
        }
        handler.post(() -> {
            IMService.signIn(userId);
            callBack.onSuccess(null);
        });
    }

    private static SharedPreferences prefs() {
        if (appContext == null) {
            throw new IllegalStateException("TUIKit.init(context, sdkAppId) was not called");
        }
        return appContext.getSharedPreferences(PREFS + "_" + sdkAppId, Context.MODE_PRIVATE);
    }

    private TUIKit() {
    }
}
