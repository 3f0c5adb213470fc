/*
 * The host's meeting is built with two topics and two attendees, and one of them reads it. The
 * test then opens the detail from the meetings home and checks the counts shown, the attendee list
 * and cancelling from the title bar popup. A second test checks on the server that only the host
 * can cancel.
 */
package com.dormevik.happyselling.meeting;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.MeetDetailActivity;
import com.dormevik.happyselling.ui.MeetDetailJoinPeopleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

/** The host sees a meeting's topics, attendees and who has read it, lists the attendees, and cancels the meeting. */
public class MeetDetailTest extends MeetingTestBase {

    @Test
    public void detailCountsAttendeesThenHostCancels() throws Exception {
        String s1 = sid(USER), s2 = sid("13800000002");
        String oid = meeting(s1, "年度总结会", "102,103");
        post("meeting/savequestion", s1, body("Oid", oid, "Uid", "102", "Question", "业绩回顾"));
        post("meeting/savequestion", s1, body("Oid", oid, "Uid", "103", "Question", "明年规划"));
        // Fetching the info with the attendee's session marks that attendee as having read the
        // meeting, which gives one read and one unread below.
        info(s2, oid);
        login(USER);
        MeetDetailActivity a = meetingRow(home(), "年度总结会", MeetDetailActivity.class);
        waitFor(() -> "年度总结会".equals(text(a, R.id.tv_meet_detail_title)));
        // Three people: the host plus attendees 102 and 103.
        assertEquals("参会人员(3)", text(a, R.id.tv_meet_detail_join_people));
        assertEquals("2个议题", text(a, R.id.tv_meet_detail_question));
        assertEquals("1人已读", text(a, R.id.tv_meet_detail_read));
        assertEquals("1人未读", text(a, R.id.tv_meet_detail_unread));

        click(a, R.id.tv_meet_detail_join_people);
        Intent i = next(a);
        assertEquals(MeetDetailJoinPeopleActivity.class.getName(), i.getComponent().getClassName());
        MeetDetailJoinPeopleActivity people = Robolectric.buildActivity(MeetDetailJoinPeopleActivity.class, i).setup().get();
        RecyclerView rv = (RecyclerView) people.findViewById(R.id.xr_recycler);
        waitFor(() -> rowWith(rv, R.id.tv_name, "李娜") != null);

        click(a, R.id.iv_right_icon);
        // The right icon shows a PopupWindow, which is read from the application shadow rather
        // than from the activity.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_cancel_meet).performClick();
        confirm();
        // Once the meeting is cancelled, its info answers 404, so the loop waits for that.
        waitFor(() -> post("meeting/info", s1, body("Oid", oid)).get("scode").getAsInt() == 404);
    }

    @Test
    public void onlyTheHostMayCancel() throws Exception {
        String oid = meeting(sid(USER), "部门协调会", "102");
        // A non-host's cancel is answered with 201, and the meeting is still there afterwards.
        assertEquals(201, post("meeting/cancel", sid("13800000002"), body("Oid", oid)).get("scode").getAsInt());
        assertEquals("部门协调会", info(sid("13800000002"), oid).get("Title").getAsString());
    }
}
