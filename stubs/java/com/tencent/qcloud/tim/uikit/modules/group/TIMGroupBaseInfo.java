// Stand-in for TUIKit's group side (Tencent IM, not reachable): one group of the account's group list, as imsdk's TIMGroupBaseInfo reads.
package com.tencent.qcloud.tim.uikit.modules.group;

public class TIMGroupBaseInfo {

    private final String groupId;
    private final String groupName;

    TIMGroupBaseInfo(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
