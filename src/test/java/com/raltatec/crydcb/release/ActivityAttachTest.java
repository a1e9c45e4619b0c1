/*
 * Tests attaching a vote to a link manuscript as a questionnaire. The test fills the title and
 * link, opens the activity picker, taps the vote to view it in VoteDetailsActivity, then selects
 * it as a questionnaire and returns. It then picks a column and a cover, releases, notifies the
 * first auditor, and reads the released record through ReleaseSteps. The vote's details screen is
 * started by hand from the intent the picker sent, since Robolectric only records started
 * activities. steps.start() runs before each test, and tearDown stops the server held by
 * steps.app.
 */
package com.raltatec.crydcb.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raltatec.crydcb.AppDriver;
import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.activity.ActivitySelectListActivity;
import com.raltatec.crydcb.ui.act.activity.VoteDetailsActivity;
import com.raltatec.crydcb.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raltatec.crydcb.ui.act.linkrelease.LinkReleaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H10: a vote looked at in its details and attached to a manuscript as a questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAttachTest {

    /**
     * Holds the AppDriver and its server; open, released and the static helpers all work through
     * this object.
     */
    private final ReleaseSteps steps = new ReleaseSteps();

    @Before
    public void setUp() throws Exception {
        steps.start();
    }

    @After
    public void tearDown() {
        steps.app.stopServer();
    }

    @Test
    public void voteIsAttachedToTheManuscriptAsAQuestionnaire() throws Exception {
        LinkReleaseActivity release = steps.open(LinkReleaseActivity.class);
        ((EditText) release.findViewById(R.id.et_title)).setText("社区评选");
        ((EditText) release.findViewById(R.id.et_link)).setText("http://news.example.com/vote");
        // tapFor taps the activity row and returns the picker screen it opened.
        ActivitySelectListActivity activities = ReleaseSteps.tapFor(release.findViewById(R.id.rl_activity), ActivitySelectListActivity.class);
        RecyclerView list = activities.findViewById(R.id.recyclerview_activity_list);
        // This tap on the vote's row leads to VoteDetailsActivity being started, as the next lines
        // check.
        ReleaseSteps.tap(list, "最美社区评选", 0);
        Intent details = AppDriver.nextStarted(VoteDetailsActivity.class);
        assertNotNull(details);
        VoteDetailsActivity vote = AppDriver.start(VoteDetailsActivity.class, details);
        // Gives the details 500 ms to load before their rows are read.
        AppDriver.settle(500);
        assertNotNull(ReleaseSteps.row(vote.findViewById(R.id.recycler_vote), "西城社区"));
        assertEquals("投票", ((TextView) vote.findViewById(R.id.tv_activity_type)).getText().toString());
        // Back on the picker's list, this tap hits the row's iv_select box and marks the vote.
        ReleaseSteps.tap(list, "最美社区评选", R.id.iv_select);
        // The questionnaire type is chosen before tv_right confirms, so the vote is attached with
        // that type.
        AppDriver.tap(activities.findViewById(R.id.ll_questionnaire_investigation));
        AppDriver.tap(activities.findViewById(R.id.tv_right));
        // Returns to the release screen with the picker's choice.
        ReleaseSteps.back(release, activities);

        ReleaseSteps.pickColumns(release, release.findViewById(R.id.rl_column), ColumnsMoreSelectListNewActivity.class, "专题");
        ReleaseSteps.pickCovers(release, R.id.recyclerpicturetwo, ReleaseSteps.picture("vote.jpg"));
        AppDriver.tap(release.findViewById(R.id.tv_release));
        // Releasing also asks for an auditor to be notified; the manuscript reaches the server
        // only after that step.
        ReleaseSteps.notifyFirstAuditor();

        JsonObject m = steps.released();
        // Interaction type 2 with id vote1 is how the released record stores the attached vote.
        assertEquals("2", m.get("F_InteractionType").getAsString());
        assertEquals("vote1", m.get("F_InteractionId").getAsString());
    }
}
