/*
 * Drives the start-meeting screen the way a user would. It reaches the screen through the meetings
 * home popup, types a title, accepts the time dialog's default, sets notice and reminder types in
 * the picker screen and picks attendees in the grid, then queries the server directly for what was
 * stored. A second test saves a meeting through the API and edits it from the detail screen,
 * checking that unchanged notice and reminder types survive the save. The last test shows an empty
 * title is refused both on screen and by the server.
 */
package com.dormevik.happyselling.meeting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.MeetDetailActivity;
import com.dormevik.happyselling.ui.MeetingActivity;
import com.dormevik.happyselling.ui.MeetingNoticeTypeActivity;
import com.dormevik.happyselling.ui.StartMeetingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user starts a meeting with a title, a time from the wheels, notice types and two attendees; it is stored with its IM group. */
public class StartMeetingTest extends MeetingTestBase {

    /** Meetings home › + › 发起会议. */
    private StartMeetingActivity screen() {
        MeetingActivity home = home();
        popup(home, R.id.iv_toright_icon, R.id.meeting_check_people);
        return next(home, StartMeetingActivity.class);
    }

    /** Opens the notice-type picker of the row, ticks the boxes, saves, and hands the picker's result back. */
    private static void choose(Activity a, int id, int... boxes) {
        // Robolectric does not carry a result between activities. So the picker is built from the
        // intent the row captured, its boxes are clicked, and its save button sets its result.
        // Only after that save click are the result code and intent handed back to the calling
        // screen, since the click is what sets them.
        click(a, id);
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        MeetingNoticeTypeActivity p = Robolectric.buildActivity(MeetingNoticeTypeActivity.class, req).setup().get();
        for (int box : boxes) click(p, box);
        click(p, R.id.right_text);
        shadowOf(a).receiveResult(req, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    @Test
    public void startMeetingStoresItWithAttendees() throws Exception {
        login(USER);
        // The IM SDK is logged in as well, and imLogin returns only once the SDK's group manager
        // exists; the stored meeting's ChatCode is checked at the end.
        imLogin("101");
        StartMeetingActivity a = screen();
        assertEquals("参会人员", text(a, R.id.meeting_people));
        type(a, R.id.meeting_title, "新品发布筹备会");
        click(a, R.id.choose_meeting_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        choose(a, R.id.choose_meeting_notice_type, R.id.app_notice, R.id.sms_notice);
        choose(a, R.id.choose_meeting_alert_type, R.id.app_notice);
        pick(a, R.id.meeting_people_grid, "李娜", "陈静", "张伟");
        android.widget.GridView grid = a.findViewById(R.id.meeting_people_grid);
        // Tapping the grid cell at position 2, the third of the three picked people, takes that
        // person out again, leaving the two Users checked below.
        grid.performItemClick(null, 2, 0);
        // the third person's cell now holds the + cell, which shows no name
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals(false, grid.getChildAt(2).findViewById(R.id.people_name).isShown());
        click(a, R.id.choose_meeting_alert_time);
        java.util.ArrayList<View> bar = new java.util.ArrayList<>();
        ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()).findViewsWithText(bar, "确定", View.FIND_VIEWS_WITH_TEXT);
        bar.get(0).performClick();
        assertEquals("10分钟", text(a, R.id.meeting_alert_time));
        click(a, R.id.right_text);
        waitFor(() -> "发起会议成功".equals(toast()));
        assertEquals(MeetDetailActivity.class.getName(), next(a).getComponent().getClassName());
        String s1 = sid(USER);
        JsonObject m = null;
        // The meeting is looked up by title among the user's sent meetings; if none matches, m
        // stays null and the next line throws.
        for (com.google.gson.JsonElement e : list("meeting/mymeetinglist", s1, body("Page", "1", "ShowCount", "50"), "SendList"))
            if ("新品发布筹备会".equals(e.getAsJsonObject().get("Title").getAsString())) m = e.getAsJsonObject();
        assertEquals("3", m.get("Count").getAsString());
        JsonObject got = post("meeting/getmeeting", s1, body("Oid", m.get("Oid").getAsString())).getAsJsonObject("Meet");
        assertEquals("应用内推送、短信", got.get("Types").getAsString());
        assertEquals(2, got.getAsJsonArray("Users").size());
        assertEquals('g', got.get("ChatCode").getAsString().charAt(0));
    }

    @Test
    public void editKeepsNoticeAndReminderTypes() throws Exception {
        String s1 = sid(USER);
        // The meeting is saved through the API with Type 02 and RemindType -1, so the edit below,
        // which changes nothing, shows whether both are carried through untouched.
        String oid = post("meeting/save", s1, body("Title", "渠道沟通会", "StartTime", "2030-01-06 10:00", "Uids", "102", "ChatCode", "gedit01",
                "Type", "02", "RemindType", "-1", "RemindMinute", "10", "Live", "0")).get("Oid").getAsString();
        login(USER);
        MeetDetailActivity d = meetingRow(home(), "渠道沟通会", MeetDetailActivity.class);
        waitFor(() -> "渠道沟通会".equals(text(d, R.id.tv_meet_detail_title)));
        popup(d, R.id.iv_right_icon, R.id.tv_edit_meet);
        StartMeetingActivity e = next(d, StartMeetingActivity.class);
        waitFor(() -> "渠道沟通会".equals(text(e, R.id.meeting_title)));
        // The reminder row reads 不通知 for RemindType -1, so the edit screen was filled from the
        // stored meeting.
        assertEquals("不通知", text(e, R.id.meeting_alert_type));
        assertEquals("参会人员", text(e, R.id.meeting_people));
        click(e, R.id.right_text);
        waitFor(() -> "编辑会议成功".equals(toast()));
        JsonObject got = post("meeting/getmeeting", s1, body("Oid", oid)).getAsJsonObject("Meet");
        assertEquals("02", got.get("Type").getAsString());
        assertEquals("-1", got.get("RemindType").getAsString());
    }

    @Test
    public void emptyTitleIsRefused() throws Exception {
        login(USER);
        StartMeetingActivity a = screen();
        click(a, R.id.right_text);
        assertEquals("请输入会议的主题", toast());
        // The server keeps its own rule: a title of a single space is answered with scode 201.
        assertEquals(201, post("meeting/save", sid(USER), body("Title", " ", "Uids", "102")).get("scode").getAsInt());
    }
}
