/*
 * Drives the news-clue screens end to end against StubServer. Each test logs in through the real
 * login screen, opens screens with the Screens helpers, and taps as a user would. It then checks
 * both the views and the rows the server stored. setUp starts a new server from the same seed for
 * every test, so the tests do not depend on their order. Checks on stored data go through waitFor,
 * so they hold only after the request has finished and the server has released its store.
 */
package com.raltatec.crydcb.clues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.newsclues.addnewclues.AddNewCluesActivity;
import com.raltatec.crydcb.ui.act.newsclues.cluesdetails.CluesDetailsActivity;
import com.raltatec.crydcb.ui.act.newsclues.cluesdetails.CluesLookDetailActivity;
import com.raltatec.crydcb.ui.act.newsclues.clueslist.CluesListActivity;
import com.raltatec.crydcb.ui.act.newsclues.editclues.EditCluesActivity;
import com.raltatec.crydcb.ui.act.signinmap.LocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** E1–E5 news clues: the lists, adding, the detail's actions, the notice's detail, editing with a place. */
@RunWith(RobolectricTestRunner.class)
public class CluesJobsTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Starts from the seed each time, with the base URL reset, before any screen is built.
        app.startServer();
        // Granted up front, so screens that ask for permissions are not held up by a prompt.
        AppDriver.grantPermissions();
    }

    @After
    public void tearDown() {
        // Stops this test's server, and the next test binds the same ports again.
        app.stopServer();
    }

    private JsonObject clue(String id) {
        // Looks the clue up by F_Id in the server's clue table. The recycle-bin test waits for
        // this to become null after deletion.
        return app.server.getStore().find("clues", "F_Id", id);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The clue list's row of this title opened: its detail screen, once it shows the clue. */
    static Activity detail(Activity list, int tab, String title) throws Exception {
        // Finds the row showing the title in the list's given tab, opens it, and waits up to 5 s.
        Activity detail = Screens.open(Screens.row(Screens.list(list, tab, title), title));
        // The title view fills in after the screen opens, so the wait ends only when it equals the
        // title asked for.
        assertTrue(AppDriver.waitFor(() -> title.equals(((TextView) detail.findViewById(R.id.tv_topictitle)).getText().toString()), 5000));
        return detail;
    }

    @Test
    public void e1ListsAllCluesByStatusAndMineFromTheMeTab() throws Exception {
        // Logged in as the reporter account. Tile 1023 opens the clue list, as the next line
        // asserts.
        Activity main = app.logIn("reporter", "123456");
        Activity all = Screens.tile(app, main, 1023);
        assertTrue(all instanceof CluesListActivity);
        // Tab 0 must show the reporter's clue, and tab 1 a clue adopted by the editor.
        assertNotNull(Screens.list(all, 0, "老旧小区连续三天停水"));
        assertNotNull(Screens.list(all, 1, "菜市场改造完工")); // the editor's, adopted
        View search = Screens.tab(all, 1);
        ((EditText) search.findViewById(R.id.et_search)).setText("路灯");
        // The search runs on tap. The wait holds once the adopted clue, which lacks the keyword,
        // leaves tab 1.
        AppDriver.tap(search.findViewById(R.id.ll_search));
        assertTrue(AppDriver.waitFor(() -> !Screens.shows(Screens.tab(all, 1), "菜市场改造完工"), 5000));

        // The Me tab's row opens the list of the user's own clues.
        Activity mine = Screens.meRow(main, R.id.rl_my_clues);
        assertNotNull(Screens.list(mine, 2, "路灯不亮"));
        // Gives tab 1 time to load before asserting an absence. An immediate check could pass on a
        // list that had not loaded yet.
        AppDriver.settle(500);
        assertFalse(Screens.shows(Screens.tab(mine, 1), "菜市场改造完工"));
    }

    @Test
    public void e2AddsAClueWithItsTypeAndAnUploadedPicture() throws Exception {
        Activity add = Screens.tile(app, app.logIn("reporter", "123456"), 1020);
        assertTrue(add instanceof AddNewCluesActivity);
        type(add, R.id.et_sourcetwo, "读者来信");
        type(add, R.id.et_title, "桥面出现裂缝");
        type(add, R.id.et_details_content, "北桥桥面有一道长裂缝。");
        AppDriver.tap(add.findViewById(R.id.rl_source));
        // Picks the row with that source label in the latest dialog's list.
        AppDriver.tap(Screens.row(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recycler), "热线"));
        // the picture grid's "+" opens the gallery; the user picks one picture
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The row found by empty text is the grid's add cell.
        AppDriver.tap(Screens.row(add.findViewById(R.id.recyclerpicture), "").findViewById(R.id.tv_add));
        Intent gallery = shadowOf(add).getNextStartedActivity();
        // Hands back one picked JPEG in the form the picker library returns, which the screen then
        // uploads.
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, picked(picture()));
        AppDriver.tap(add.findViewById(R.id.tv_release));

        // The screen finishes once the server has answered, so after this wait the store holds the
        // new clue.
        assertTrue(AppDriver.waitFor(add::isFinishing, 10000)); // the server has answered
        JsonObject c = app.server.getStore().find("clues", "F_FullName", "桥面出现裂缝");
        assertEquals("读者来信", c.get("F_Source").getAsString());
        // The chosen source is stored as type "1", and the creator as the reporter's id u001.
        assertEquals("1", c.get("F_SourceType").getAsString());
        assertEquals("u001", c.get("F_CreatorUserId").getAsString());
        JsonObject att = c.getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals(2, att.get("F_Type").getAsInt());
        // F_Url is "files/" plus the stored name, and stripping that prefix must find the uploaded
        // file in the server's store.
        assertNotNull(app.server.getStore().storedFile(att.get("F_Url").getAsString().substring("files/".length())));
    }

    @Test
    public void addScreenRefusesAnEmptyTitleAndSendsNothing() throws Exception {
        Activity add = Screens.tile(app, app.logIn("reporter", "123456"), 1020);
        type(add, R.id.et_sourcetwo, "读者来信");
        type(add, R.id.et_details_content, "没有标题的线索");
        AppDriver.tap(add.findViewById(R.id.tv_release));
        AppDriver.settle(500);
        // The toast carries the screen's please_enter_title string.
        assertEquals(add.getString(R.string.please_enter_title), ShadowToast.getTextOfLatestToast());
        // The clue table must still hold 3 rows, the count this test expects from the seed, so no
        // clue was added.
        assertEquals(3, app.server.getStore().table("clues").size());
        // The screen stays open so the title can still be filled in.
        assertFalse(add.isFinishing());
    }

    @Test
    public void e3AdoptsAClueNotifyingTheUsersPicked() throws Exception {
        Activity detail = detail(Screens.tile(app, app.logIn("editor", "654321"), 1023), 0, "老旧小区连续三天停水");
        assertTrue(detail instanceof CluesDetailsActivity);
        // The detail shows the hotline label for the seed clue's source, and its link text.
        assertEquals(detail.getString(R.string.hotline), ((TextView) detail.findViewById(R.id.tv_laiyuan)).getText().toString());
        assertEquals("http://news.example/water", ((TextView) detail.findViewById(R.id.tv_link)).getText().toString());
        Screens.usersRead(detail);
        AppDriver.tap(detail.findViewById(R.id.iv_reject)); // "use" on someone else's new clue
        Screens.inDialog(R.id.iv_right);
        Screens.notify("张记者");

        // Status 1 is what this test waits for after adopting, and the checks below follow it.
        assertTrue(AppDriver.waitFor(() -> clue("1").get("F_Status").getAsInt() == 1, 5000));
        // The picked user's id is stored in notifiedusers, and the editor's id, u002, as the
        // adopter.
        assertEquals("u001", clue("1").get("notifiedusers").getAsString());
        assertEquals("u002", clue("1").get("F_AdoptUserId").getAsString());
        com.google.gson.JsonArray notices = app.server.getStore().table("notices"); // the clue's reporter hears of it
        // The newest notice must be of type "6" and addressed to the clue's creator.
        assertEquals("6", notices.get(notices.size() - 1).getAsJsonObject().get("msgtype").getAsString());
        assertEquals(clue("1").get("F_CreatorUserId"), notices.get(notices.size() - 1).getAsJsonObject().get("userid"));
        // The screen closes once the adopt request has been answered.
        assertTrue(AppDriver.waitFor(detail::isFinishing, 5000));
    }

    @Test
    public void e3AReporterSeesNoAdoptEditDeleteOrRecoverOnHisClues() throws Exception {
        Activity main = app.logIn("reporter", "123456");
        Activity detail = detail(Screens.tile(app, main, 1023), 0, "老旧小区连续三天停水"); // his new clue, in all clues
        for (int id : new int[]{R.id.iv_reject, R.id.iv_join, R.id.iv_edit, R.id.iv_four}) { // use, don't use, edit, delete
            // isShown is false when the view or any parent is not visible, so a hidden container
            // also passes.
            assertFalse(detail.findViewById(id).isShown());
        }
        assertTrue(detail.findViewById(R.id.tv_link).isShown()); // the link he may open

        Activity binned = detail(Screens.tile(app, main, 1023), 2, "路灯不亮"); // his clue in the recycle bin
        // In the recycle bin the reporter sees neither full delete nor recover, only the
        // description.
        assertFalse(binned.findViewById(R.id.iv_fulldelect).isShown());
        assertFalse(binned.findViewById(R.id.iv_recover).isShown());
        assertTrue(binned.findViewById(R.id.tv_describe).isShown());
    }

    @Test
    public void e3NotAdoptedGoesToTheRecycleBinAndDeletingThereRemovesIt() throws Exception {
        Activity main = app.logIn("editor", "654321");
        Activity detail = detail(Screens.tile(app, main, 1023), 0, "老旧小区连续三天停水");
        AppDriver.tap(detail.findViewById(R.id.iv_join)); // "don't use"
        Screens.inDialog(R.id.iv_right);
        // Status 2 is what this test expects after "don't use", and the clue then appears in tab
        // 2.
        assertTrue(AppDriver.waitFor(() -> clue("1").get("F_Status").getAsInt() == 2, 5000));

        Activity binned = detail(Screens.tile(app, main, 1023), 2, "老旧小区连续三天停水"); // the list opened again
        AppDriver.tap(binned.findViewById(R.id.iv_fulldelect));
        Screens.inDialog(R.id.iv_right);
        // A full delete removes the row from the store, so clue("1") turns null.
        assertTrue(AppDriver.waitFor(() -> clue("1") == null, 5000));
    }

    @Test
    public void e4TheNoticesClueDetailShowsTheClueAndAdoptsIt() throws Exception {
        Screens.tile(app, app.logIn("editor", "654321"), 1023); // the clue list reads the user's clue rights
        // Waits until the login cache holds clue rights that include 10233, so they are present
        // before the detail screen below starts.
        assertTrue(AppDriver.waitFor(() -> com.raltatec.crydcb.cache.LoginContext.getAppCluesMenuBean().toString().contains("10233"), 5000));
        // the Intent that a clue notice (CluesMessageDeatilActivity) starts
        Activity look = AppDriver.start(CluesLookDetailActivity.class, new Intent().putExtra("clueId", "1"));
        // Started directly with clueId "1", without going through the list.
        assertTrue(AppDriver.waitFor(() -> "老旧小区连续三天停水".equals(((TextView) look.findViewById(R.id.tv_topictitle)).getText().toString()), 5000));
        // Shows the creator's name from the seed data.
        assertEquals("张记者", ((TextView) look.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(look.findViewById(R.id.iv_reject).isShown()); // the editor may adopt it
        AppDriver.tap(look.findViewById(R.id.iv_reject));
        Screens.inDialog(R.id.iv_right);
        // Adopting from here changes the same stored status as adopting from the clue list.
        assertTrue(AppDriver.waitFor(() -> clue("1").get("F_Status").getAsInt() == 1, 5000));
    }

    @Test
    public void e5EditsMyClueWithAPlacePickedOnTheMap() throws Exception {
        Activity mine = Screens.meRow(app.logIn("reporter", "123456"), R.id.rl_my_clues);
        Activity detail = detail(mine, 0, "老旧小区连续三天停水");
        // On the reporter's own new clue this button opens editing, as asserted next.
        Activity edit = Screens.open(detail.findViewById(R.id.iv_join)); // "edit" on my own new clue
        assertTrue(edit instanceof EditCluesActivity);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.tap(edit.findViewById(R.id.rl_cluesaddress));
        // The address row starts the map screen, which is checked by class name.
        Intent map = shadowOf(edit).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        // the place the user picks, handed back as LocationActivity hands it
        shadowOf(edit).receiveResult(map, Activity.RESULT_OK, new Intent()
                .putExtra("latitude", 39.95).putExtra("longitude", 116.5).putExtra("address", "和平街道12号楼"));
        // The returned address is shown at once, before anything is sent.
        assertEquals("和平街道12号楼", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        type(edit, R.id.et_title, "老旧小区停水已持续五天");
        // Sends the edited title together with the picked address and coordinate.
        AppDriver.tap(edit.findViewById(R.id.tv_release));

        assertTrue(AppDriver.waitFor(() -> clue("1").get("F_FullName").getAsString().equals("老旧小区停水已持续五天"), 5000));
        assertEquals("和平街道12号楼", clue("1").get("F_Address").getAsString());
        // Coordinates are stored longitude first: longitude 116.5 and latitude 39.95 give
        // "116.5,39.95".
        assertEquals("116.5,39.95", clue("1").get("F_Coordinate").getAsString());
        // The existing attachment keeps its URL through the edit.
        assertEquals("http://news.example/water", clue("1").getAsJsonArray("attachments").get(0).getAsJsonObject().get("F_Url").getAsString());
        assertTrue(AppDriver.waitFor(edit::isFinishing, 5000));
        // Feeds the edit's result back to the detail screen, as the system would on return, after
        // which the detail shows the new title.
        shadowOf(detail).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        assertTrue(AppDriver.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_topictitle)).getText().toString().equals("老旧小区停水已持续五天"), 5000));
    }

    /** A small JPEG in the app's files, as the gallery hands back a picked picture. */
    private static File picture() throws Exception {
        // Written to the app's files directory, where the screen can read it by path.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bridge.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 64 by 48 bitmap saved as JPEG at quality 80.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return f;
    }

    static Intent picked(File... files) {
        // One LocalMedia per file, with only its path set. No files give an empty selection.
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            list.add(m);
        }
        // Stored under the key the picker library's result uses.
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }
}
