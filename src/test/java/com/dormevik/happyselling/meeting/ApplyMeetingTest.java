/*
 * Each test switches users with login and drives screens that the test builds itself. It then
 * checks the server's side through the base class's list, info and post calls, using session ids
 * from sid. One test runs the full request and approval. The other checks both refusals: the
 * screen's own check and the server's.
 */
package com.dormevik.happyselling.meeting;

import android.support.v7.widget.RecyclerView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ApplyMeetingActivity;
import com.dormevik.happyselling.ui.MeetDetailapplyPeopleActivity;
import com.dormevik.happyselling.ui.MeetingActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** A colleague asks to join a meeting; the host agrees in the join requests screen and the colleague becomes an attendee. */
public class ApplyMeetingTest extends MeetingTestBase {

    @Test
    public void applyThenHostAgrees() throws Exception {
        String host = sid("13800000002");
        // The meeting is hosted by 13800000002 with only attendee "103", so USER is not in it and
        // its row opens the apply screen.
        String oid = meeting(host, "产品评审会", "103");
        login(USER);
        ApplyMeetingActivity a = meetingRow(home(), "产品评审会", ApplyMeetingActivity.class);
        type(a, R.id.et_content, "想了解新产品的进度");
        click(a, R.id.right_text);
        // Type "0" returns the host's pending requests; polling is needed because the request is
        // submitted asynchronously.
        waitFor(() -> list("meeting/applymemberlist", host, body("Oid", oid, "Type", "0"), "Member").size() == 1);
        assertEquals("想了解新产品的进度", list("meeting/applymemberlist", host, body("Oid", oid, "Type", "0"), "Member").get(0).getAsJsonObject().get("Content").getAsString());

        login("13800000002");
        MeetingActivity m = home();
        waitFor(() -> text(m, R.id.tv_today_meeting_count).startsWith("你今天有"));
        popup(m, R.id.iv_right_icon, R.id.tv_meeting_apply);
        // recreate simulates a configuration change, so the request list has to be loaded again by
        // the new instance.
        ActivityController<MeetDetailapplyPeopleActivity> turned = Robolectric.buildActivity(MeetDetailapplyPeopleActivity.class, next(m)).setup();
        // the screen is turned: the requests come back with it
        turned.recreate();
        MeetDetailapplyPeopleActivity h = turned.get();
        RecyclerView rv = (RecyclerView) h.findViewById(R.id.xr_recycler);
        waitFor(() -> rowWith(rv, R.id.tv_content, "想了解新产品的进度") != null);
        rowWith(rv, R.id.tv_content, "想了解新产品的进度").findViewById(R.id.tv_yes).performClick();
        waitFor(() -> "已同意".equals(toast()));
        // Three attendees: the host, attendee 103 and the applicant who has just been agreed.
        assertEquals(3, info(host, oid).get("UCount").getAsInt());
        // Type "1" returns the requests already handled, and Status "1" marks an agreed one.
        JsonArray done = list("meeting/applymemberlist", host, body("Oid", oid, "Type", "1"), "Member");
        assertEquals("1", done.get(0).getAsJsonObject().get("Status").getAsString());
    }

    @Test
    public void emptyReasonIsRefusedOnScreenAndAMemberCannotApply() throws Exception {
        String s1 = sid(USER);
        String oid = meeting(s1, "内部周会", "102");
        login("13800000003"); // not an attendee, so the row opens the apply screen
        ApplyMeetingActivity a = meetingRow(home(), "内部周会", ApplyMeetingActivity.class);
        click(a, R.id.right_text);
        // The screen refuses a missing reason before any request is sent.
        assertEquals("请输入申请参加会议的理由", toast());
        // 13800000002 is already an attendee, so the server answers its request with scode 201.
        assertEquals(201, post("meeting/applymember", sid("13800000002"), body("Oid", oid, "Content", "再申请一次")).get("scode").getAsInt());
    }
}
