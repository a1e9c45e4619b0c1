// Stand-in for TUIKit's group side (Tencent IM, not reachable): imsdk's TIMGroupManager calls, answered by IMService.
package com.tencent.qcloud.tim.uikit.modules.group;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.IMService;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates groups (owned by the signed-in account, with the members given) and lists the signed-in account's
 * groups. Without a signed-in account both answer imsdk's "not logged in" error (6014). Answers come on the
 * main thread.
 */
public class TIMGroupManager {

    /** imsdk's error code: no account is signed in. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final TIMGroupManager instance = new TIMGroupManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TIMGroupManager getInstance() {
        return instance;
    }

    public static class CreateGroupParam {
        final String groupName;
        final List<String> members = new ArrayList<>();

        /**
         * The group type is ignored in this stub, so every group is made the same way, unlike
         * imsdk, where it picks the kind of group, such as Public or ChatRoom.
         */
        public CreateGroupParam(String groupType, String groupName) {
            this.groupName = groupName;
        }

        public CreateGroupParam setMembers(List<TIMGroupMemberInfo> infos) {
            members.clear();
            for (TIMGroupMemberInfo info : infos) {
                members.add(info.getUser());
            }
            return this;
        }
    }

    public void createGroup(final CreateGroupParam param, final TIMValueCallBack<String> callBack) {
        handler.post(() -> {
            String id = IMService.createGroup(param.groupName, param.members);
            if (id == null) {
                callBack.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                callBack.onSuccess(id);
            }
        });
    }

    public void getGroupList(final TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        handler.post(() -> {
            if (IMService.user() == null) {
                callBack.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<TIMGroupBaseInfo> list = new ArrayList<>();
            for (IMService.Group g : IMService.groups()) {
                list.add(new TIMGroupBaseInfo(g.id, g.name));
            }
            callBack.onSuccess(list);
        });
    }
}
