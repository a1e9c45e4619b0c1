package com.raltatec.crydcb.ui.act.liveroom;

import com.raltatec.crydcb.ui.act.room.RoomActivity;

/**
 * desc   : 连麦直播房间（旧视频连线界面使用）
 * <p>
 * Opened with the same "ROOM_ID", "USER_ID" and "ROOM_TOKEN" extras as RoomActivity and joins the
 * RTC room the same way.
 */
public class LiveRoomActivity extends RoomActivity {
}
