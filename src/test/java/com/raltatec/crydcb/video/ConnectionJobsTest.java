/*
 * Robolectric tests that run the app against a local server started for each test, logged in as
 * the reporter, and walk through the video connection screens. Each test taps through activities
 * with AppDriver and VideoDriver. A VideoDriver.Peer reads messages with next and writes on its
 * socket to act as a colleague or the command center, while plain HTTP requests act as a
 * colleague's device. Results are checked in the server store (videoRooms members, invitations
 * Status), in toasts and in which activities start. joinAndHangUp is the shared ending: it waits
 * for the connected state and membership, hangs up, confirms, returns the result to the caller and
 * waits for membership to clear.
 */
package com.raltatec.crydcb.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.connectionreminder.ConnectionReminderNewActivity;
import com.raltatec.crydcb.entity.GoMyRoomEntity;
import com.raltatec.crydcb.ui.act.myroom.MyMeetingActivity;
import com.raltatec.crydcb.ui.act.myroom.MyRoomActivity;
import com.raltatec.crydcb.ui.act.room.RoomActivity;
import com.raltatec.crydcb.ui.act.videoconnection.VideoConnectionNewActivity;
import com.raltatec.crydcb.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** N1 join a meeting on approval, N2 start a meeting and invite, N3 call the command center, N4 answer or decline a call. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionJobsTest {

    /**
     * One driver per test instance; setUp starts its server and tearDown stops it, and every room
     * and invitation check reads that server's store.
     */
    private final AppDriver app = new AppDriver();
    /**
     * The screen left after logging in; tile taps start from it, and in N3 the room screen's
     * result comes back to it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // The server starts and permissions are granted before the login that yields main.
        app.startServer();
        AppDriver.grantPermissions();
        main = VideoDriver.logInConnected(app, "reporter", "123456");
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /**
     * Finds one row of the store's videoRooms collection by field and value; tests use F_RoomName
     * for the seeded room, F_RoomAlias for rooms made during the test and F_CommandCenterId for
     * the center call.
     */
    private JsonObject room(String field, String value) {
        return app.server.getStore().find("videoRooms", field, value);
    }

    /**
     * Members is a JSON array of user id strings, so the id is wrapped in a JsonPrimitive for
     * contains to match it by equality.
     */
    private static boolean inRoom(JsonObject room, String userId) {
        return room.getAsJsonArray("members").contains(new JsonPrimitive(userId));
    }

    /** What a colleague's device asks of the server. */
    private JsonObject request(String path) throws Exception {
        // The URL is the base URL plus Api/APP/ plus path, so path already holds the method name
        // and its encoded query; try-with-resources closes the response after its body is parsed
        // as a JSON object.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(app.server.getBaseUrl() + "Api/APP/" + path).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    private static void sure() {
        // Confirms the latest dialog by tapping its iv_right view; used right after a tap that
        // raises a confirmation.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));
    }

    /** The room screen joins; after hanging up, the caller gets the room screen's result (or that of the one between). */
    private static void joinAndHangUp(Activity caller, JsonObject room, String userId) throws Exception {
        joinAndHangUp(caller, null, room, userId);
    }

    /**
     * between is the screen that opened the room for the caller, as MyMeetingActivity does in N2;
     * when it is null, the room screen's result goes straight to caller.
     */
    private static void joinAndHangUp(Activity caller, Activity between, JsonObject room, String userId) throws Exception {
        RoomActivity screen = VideoDriver.open(RoomActivity.class);
        // Membership is checked only after the state label shows the connected string; each wait
        // polls for up to 10000 ms.
        assertTrue(AppDriver.waitFor(() -> UIUtils.getString(R.string.room_connected).equals(
                ((TextView) screen.findViewById(R.id.tv_room_state)).getText().toString()), 10000));
        assertTrue(AppDriver.waitFor(() -> inRoom(room, userId), 10000));
        AppDriver.tap(screen.findViewById(R.id.iv_hangup));
        sure();
        assertTrue(screen.isFinishing());
        // The result is delivered from between when it is given, otherwise from screen.
        VideoDriver.returnTo(caller, between != null ? between : screen);
        // Leaving is checked last, after the result has returned, and by polling because
        // membership may clear only later.
        assertTrue(AppDriver.waitFor(() -> !inRoom(room, userId), 10000));
    }

    /**
     * Opens tile 1014, waits until the seeded meeting title is laid out, taps the first row of the
     * room list and confirms; returns the list screen so callers can pass it to joinAndHangUp as
     * caller.
     */
    private VideoConnectionNewActivity askToJoinTheMorningMeeting() throws Exception {
        VideoDriver.tapTile(app, main, 1014);
        VideoConnectionNewActivity rooms = VideoDriver.open(VideoConnectionNewActivity.class);
        assertTrue(AppDriver.waitFor(() -> VideoDriver.texts(VideoDriver.laidOut(rooms.getWindow().getDecorView())).contains("早间编前会"), 10000));
        AppDriver.tap(VideoDriver.laidOut((RecyclerView) rooms.findViewById(R.id.recyclerview_allroom_list)).getChildAt(0));
        sure();
        return rooms;
    }

    @Test
    public void n1JoinAMeetingOnTheAdministratorsApproval() throws Exception {
        // Created before the join request is made, so next("58") has a peer to read from.
        VideoDriver.Peer console = new VideoDriver.Peer(app, "u002");
        VideoConnectionNewActivity rooms = askToJoinTheMorningMeeting();
        // The request arrives as a datatype 58 message that names the applicant u001 and carries
        // an applyid.
        JsonObject apply = console.next("58");
        assertEquals("u001", apply.get("userid").getAsString());
        // The datatype 59 answer sends that applyid back with result true; the join is then
        // checked on room-seed-1.
        console.socket.send("{\"datatype\":\"59\",\"datacontent\":{\"applyid\":\"" + apply.get("applyid").getAsString() + "\",\"result\":\"true\"}}");

        joinAndHangUp(rooms, room("F_RoomName", "room-seed-1"), "u001");
    }

    @Test
    public void n1ARefusedJoinOpensNoRoom() throws Exception {
        VideoDriver.Peer console = new VideoDriver.Peer(app, "u002");
        askToJoinTheMorningMeeting();
        // Same exchange as N1, but with result false.
        console.socket.send("{\"datatype\":\"59\",\"datacontent\":{\"applyid\":\"" + console.next("58").get("applyid").getAsString() + "\",\"result\":\"false\"}}");

        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("会议管理员拒绝你的加入"), 10000));
        // Neither a room screen start nor membership of u001 in room-seed-1 may follow the
        // refusal.
        assertNull(AppDriver.nextStarted(RoomActivity.class));
        assertFalse(inRoom(room("F_RoomName", "room-seed-1"), "u001"));
    }

    @Test
    public void aMeetingDeletedMeanwhileCannotBeJoined() throws Exception {
        VideoDriver.tapTile(app, main, 1014);
        VideoConnectionNewActivity rooms = VideoDriver.open(VideoConnectionNewActivity.class);
        assertTrue(AppDriver.waitFor(() -> VideoDriver.texts(VideoDriver.laidOut(rooms.getWindow().getDecorView())).contains("早间编前会"), 10000));
        // The room is deleted on the server after the list shows it but before the tap, so the
        // list still has a row for a room the server no longer has.
        request("DeleteVideoRoom?roomname=room-seed-1");
        AppDriver.tap(VideoDriver.laidOut((RecyclerView) rooms.findViewById(R.id.recyclerview_allroom_list)).getChildAt(0));
        sure();

        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("该会议已不存在"), 10000));
        assertNull(AppDriver.nextStarted(RoomActivity.class));
    }

    @Test
    public void n2StartAMeetingAndInviteAColleague() throws Exception {
        VideoDriver.Peer editor = new VideoDriver.Peer(app, "u002");
        VideoDriver.tapTile(app, main, 1014);
        VideoConnectionNewActivity rooms = VideoDriver.open(VideoConnectionNewActivity.class);
        // tv_right on the list opens MyMeetingActivity; there a title is typed, the first contact
        // row is selected and tv_right starts the meeting.
        AppDriver.tap(rooms.findViewById(R.id.tv_right));
        MyMeetingActivity meeting = VideoDriver.open(MyMeetingActivity.class);
        assertTrue(AppDriver.waitFor(() -> VideoDriver.texts(VideoDriver.laidOut(meeting.getWindow().getDecorView())).contains("李编辑"), 10000));
        ((EditText) meeting.findViewById(R.id.et_title)).setText("选题碰头会");
        AppDriver.tap(VideoDriver.laidOut((RecyclerView) meeting.findViewById(R.id.recyclerview_allroom_list)).getChildAt(0));
        AppDriver.tap(meeting.findViewById(R.id.tv_right));

        // The invitee's peer gets a datatype 5 message whose roomname must match the store row
        // found by the typed alias.
        JsonObject call = editor.next("5");
        JsonObject room = room("F_RoomAlias", "选题碰头会");
        assertEquals(room.get("F_RoomName").getAsString(), call.get("roomname").getAsString());
        // The invitation row for u002 holds Status 0 just after inviting; the N4 tests expect 1
        // after answering and 2 after declining.
        assertEquals("0", app.server.getStore().find("invitations", "InviteeId", "u002").get("Status").getAsString());
        // the meeting screen closes as the room opens, and hands the room's name back to the list, which leaves it
        joinAndHangUp(rooms, meeting, room, "u001");
        assertTrue(meeting.isFinishing());
    }

    @Test
    public void aMeetingStartedAfterARefusedJoinIsLeftOnHangingUp() throws Exception {
        // Runs N1's refused path and then N2's meeting start from the same list screen; the new
        // room must still be joined and left as usual.
        VideoDriver.Peer console = new VideoDriver.Peer(app, "u002");
        VideoConnectionNewActivity rooms = askToJoinTheMorningMeeting();
        console.socket.send("{\"datatype\":\"59\",\"datacontent\":{\"applyid\":\"" + console.next("58").get("applyid").getAsString() + "\",\"result\":\"false\"}}");
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("会议管理员拒绝你的加入"), 10000));

        AppDriver.tap(rooms.findViewById(R.id.tv_right));
        MyMeetingActivity meeting = VideoDriver.open(MyMeetingActivity.class);
        assertTrue(AppDriver.waitFor(() -> VideoDriver.texts(VideoDriver.laidOut(meeting.getWindow().getDecorView())).contains("李编辑"), 10000));
        ((EditText) meeting.findViewById(R.id.et_title)).setText("选题碰头会");
        AppDriver.tap(VideoDriver.laidOut((RecyclerView) meeting.findViewById(R.id.recyclerview_allroom_list)).getChildAt(0));
        AppDriver.tap(meeting.findViewById(R.id.tv_right));
        console.next("5");
        joinAndHangUp(rooms, meeting, room("F_RoomAlias", "选题碰头会"), "u001");
    }

    @Test
    public void theOldRoomListOpensARoomOnce() throws Exception {
        // Starts MyRoomActivity directly and posts a GoMyRoomEntity for room-seed-1 on the default
        // EventBus to make it open a room.
        AppDriver.start(MyRoomActivity.class, new Intent(main, MyRoomActivity.class));
        EventBus.getDefault().post(new GoMyRoomEntity("room-seed-1", ""));
        Intent[] opened = new Intent[1];
        // The one-element array lets the lambda pass the started intent out; that intent must
        // carry IS_BANNED.
        assertTrue(AppDriver.waitFor(() -> (opened[0] = AppDriver.nextStarted(RoomActivity.class)) != null, 10000));
        assertTrue(opened[0].hasExtra("IS_BANNED"));
        // After 500 ms of settling, no second RoomActivity start may have happened, so the single
        // event opens the room once.
        AppDriver.settle(500);
        assertNull(AppDriver.nextStarted(RoomActivity.class));
    }

    @Test
    public void n3CallTheCommandCenter() throws Exception {
        // Connects as c001, the id that the created room must record in F_CommandCenterId.
        VideoDriver.Peer center = new VideoDriver.Peer(app, "c001");
        VideoDriver.tapTile(app, main, 1015);
        Dialog[] centers = new Dialog[1];
        // Tile 1015 raises a dialog; this waits until the latest dialog has a recycler, then lays
        // it out so its first row, the command hall entry, can be read and tapped.
        assertTrue(AppDriver.waitFor(() -> (centers[0] = ShadowDialog.getLatestDialog()) != null && centers[0].findViewById(R.id.recycler) != null, 10000));
        RecyclerView list = VideoDriver.laidOut((RecyclerView) centers[0].findViewById(R.id.recycler));
        assertTrue(VideoDriver.texts(list.getChildAt(0)).contains(UIUtils.getString(R.string.command_hall)));
        AppDriver.tap(list.getChildAt(0));

        assertEquals("u001", center.next("5").get("userid").getAsString());
        JsonObject room = room("F_CommandCenterId", "c001");
        // The created room's alias begins with the command_center string.
        assertTrue(room.get("F_RoomAlias").getAsString().startsWith(UIUtils.getString(R.string.command_center)));
        // main is the caller here because the room was opened from a dialog over the main screen.
        joinAndHangUp(main, room, "u001");
    }

    /** The editor calls the reporter into a new room, from the editor's device; the main screen opens the call. */
    private ConnectionReminderNewActivity incomingCall() throws Exception {
        // The new room's name is read from data.roomname and used by the invitation request that
        // follows.
        String room = request("CreateVideoRoom?userid=u002&roomalias=%E8%BF%9E%E7%BA%BF").getAsJsonObject("data").get("roomname").getAsString();
        // Inviting u001 as u002 makes the reminder screen open, and its name field must then show
        // the inviter.
        request("AppVideoInvitation?userid=u002&users=u001&roomname=" + room);
        ConnectionReminderNewActivity call = VideoDriver.open(ConnectionReminderNewActivity.class);
        assertTrue(AppDriver.waitFor(() -> "李编辑".equals(((TextView) call.findViewById(R.id.tv_name)).getText().toString()), 10000));
        return call;
    }

    private JsonElement invitationStatus() {
        // Reads Status of the invitation row whose invitee is u001; callers compare its string
        // form.
        return app.server.getStore().find("invitations", "InviteeId", "u001").get("Status");
    }

    @Test
    public void n4AnswerAnIncomingCall() throws Exception {
        ConnectionReminderNewActivity call = incomingCall();
        AppDriver.tap(call.findViewById(R.id.iv_agree));
        // Agreeing sets the status to 1; the call screen is the caller that gets the room's result
        // back.
        assertTrue(AppDriver.waitFor(() -> "1".equals(invitationStatus().getAsString()), 10000));
        joinAndHangUp(call, room("F_RoomAlias", "连线"), "u001");
    }

    @Test
    public void aCallWhileInARoomIsNotShown() throws Exception {
        AppDriver.tap(incomingCall().findViewById(R.id.iv_agree));
        RoomActivity screen = VideoDriver.open(RoomActivity.class);
        // Lets the room screen settle before u002 creates a second room and invites u001 again.
        AppDriver.settle(300);
        String room = request("CreateVideoRoom?userid=u002&roomalias=x").getAsJsonObject("data").get("roomname").getAsString();
        request("AppVideoInvitation?userid=u002&users=u001&roomname=" + room);
        AppDriver.settle(1000);
        // After 1000 ms no reminder screen may have started, and the open room screen must not be
        // finishing.
        assertNull(AppDriver.nextStarted(ConnectionReminderNewActivity.class));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void n4DeclineAnIncomingCall() throws Exception {
        ConnectionReminderNewActivity call = incomingCall();
        // Declining sets status 2 and finishes the call screen; no room screen starts and u001 is
        // not added to the room.
        AppDriver.tap(call.findViewById(R.id.iv_cancel));
        assertTrue(AppDriver.waitFor(() -> "2".equals(invitationStatus().getAsString()), 10000));
        assertTrue(AppDriver.waitFor(call::isFinishing, 10000));
        assertNull(AppDriver.nextStarted(RoomActivity.class));
        assertFalse(inRoom(room("F_RoomAlias", "连线"), "u001"));
    }
}
