package com.dormevik.happyselling.meeting;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.ui.LiveActivity;
import com.dormevik.happyselling.ui.MeetDetailActivity;
import com.dormevik.happyselling.ui.MeetLiveSperkersActivity;
import com.dormevik.happyselling.ui.StartMeetingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The host enters the live room (counted online and as attending) and starts the meeting, which opens its first topic, and invites a colleague, who joins its chat too; 切换议题 moves on and 结束会议 ends it. */
public class LiveTest extends MeetingTestBase {

    @Test
    public void hostStartsRunsTopicsAndEndsTheLiveMeeting() throws Exception {
        String s1 = sid(USER);
        String g = SummaryTest.group(s1, "102", "103");
        String oid = post("meeting/save", s1, body("Title", "视频周会", "StartTime", "2030-03-01 09:00", "Uids", "102,103", "ChatCode", g, "Live", "1"))
                .get("Oid").getAsString();
        post("meeting/savequestion", s1, body("Oid", oid, "Uid", "102", "Question", "业绩回顾"));
        post("meeting/savequestion", s1, body("Oid", oid, "Uid", "101", "Question", "明年规划"));
        MeetDetailActivity detail = enter("视频周会");
        org.robolectric.android.controller.ActivityController<LiveActivity> live = Robolectric.buildActivity(LiveActivity.class, next(detail)).setup();
        LiveActivity a = live.get();
        waitFor(() -> "1".equals(info(s1, oid).get("OnLine").getAsString()));
        click(a, R.id.start_live);
        waitFor(() -> "业绩回顾".equals(text(a, R.id.meeting_title)));
        assertEquals("1", info(s1, oid).get("Status").getAsString());
        assertEquals("1", info(s1, oid).get("JoinCount").getAsString());
        assertEquals("1", info(s1, oid).get("OnLine").getAsString());
        assertEquals("rtmp", post("meeting/gethunliu", s1, body("Oid", oid)).get("Hunliu").getAsString().substring(0, 4));
        // 李娜's phone beats in the room too; 张伟 never entered, so only she is offered as a video speaker
        post("login/setliveonline", sid("13800000002"), body("Oid", oid, "Status", "0"));
        click(a, R.id.add_video2);
        android.support.v7.widget.RecyclerView speakers = next(a, MeetLiveSperkersActivity.class).findViewById(R.id.xrv_list);
        waitFor(() -> rowWith(speakers, R.id.tv_name, "李娜") != null);
        assertEquals(null, rowWith(speakers, R.id.tv_name, "张伟"));
        popup(a, R.id.meeting_more, R.id.meeting_invite_people);
        pick(a, "陈静");
        waitFor(() -> "邀请成功".equals(toast()));
        assertEquals("4", info(s1, oid).get("UCount").getAsString());
        waitFor(() -> post("im/loadgrouplist", sid("13800000004"), body()).toString().contains(g));
        // the host's 编辑 form lists the invitee with the chosen attendees
        popup(detail, R.id.iv_right_icon, R.id.tv_edit_meet);
        StartMeetingActivity edit = next(detail, StartMeetingActivity.class);
        android.widget.GridView people = edit.findViewById(R.id.meeting_people_grid);
        waitFor(() -> people.getAdapter().getCount() == 4);
        assertEquals("陈静", ((Friend) people.getAdapter().getItem(2)).getName());
        // removing her there takes her out of the meeting
        people.performItemClick(null, 2, 0);
        click(edit, R.id.right_text);
        waitFor(() -> "3".equals(info(s1, oid).get("UCount").getAsString()));
        click(a, R.id.live_topic);
        waitFor(() -> "明年规划".equals(text(a, R.id.meeting_title)));
        click(a, R.id.live_end);
        confirm();
        waitFor(() -> "2".equals(info(s1, oid).get("Status").getAsString()) && a.isFinishing());
        live.pause().stop().destroy();
    }

    @Test
    public void hostStartsAMeetingWithoutTopics() throws Exception {
        String s1 = sid(USER);
        String oid = post("meeting/save", s1, body("Title", "视频例会", "StartTime", "2030-03-03 09:00", "Uids", "102",
                "ChatCode", SummaryTest.group(s1, "102"), "Live", "1")).get("Oid").getAsString();
        MeetDetailActivity detail = enter("视频例会");
        org.robolectric.android.controller.ActivityController<LiveActivity> live = Robolectric.buildActivity(LiveActivity.class, next(detail)).setup();
        LiveActivity a = live.get();
        waitFor(() -> "1".equals(info(s1, oid).get("OnLine").getAsString()) && text(a, R.id.attend_number).endsWith("人参加"));
        // a start notice broadcast from outside the app does not reach the room
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(LiveActivity.MEETING_START).putExtra("oid", oid));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.background_bg).getVisibility());
        click(a, R.id.start_live);
        // the meeting's start notice reaches the room, which stops its waiting animation
        waitFor(() -> a.findViewById(R.id.wait_text).getVisibility() == android.view.View.GONE);
        assertEquals("1", info(s1, oid).get("Status").getAsString());
        live.pause().stop().destroy();
    }

    @Test
    public void aHostWhoLeavesTheRoomIsNoLongerCountedOnline() throws Exception {
        String s1 = sid(USER), s2 = sid("13800000002");
        String oid = post("meeting/save", s1, body("Title", "视频晨会", "StartTime", "2030-03-02 09:00", "Uids", "102",
                "ChatCode", SummaryTest.group(s1, "102"), "Live", "1")).get("Oid").getAsString();
        MeetDetailActivity detail = enter("视频晨会");
        org.robolectric.android.controller.ActivityController<LiveActivity> live = Robolectric.buildActivity(LiveActivity.class, next(detail)).setup();
        // the room has loaded (no reply is left to reach it once it is gone) and counts the host online
        waitFor(() -> "1".equals(info(s2, oid).get("OnLine").getAsString())
                && com.dormevik.happyselling.net.OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        click(live.get(), R.id.live_end);
        live.pause().stop().destroy();
        waitFor(() -> com.dormevik.happyselling.net.OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // two heartbeats' time passes with no beat from the room: age the host's last one in the stand-in's store
        store().find("liveonline", "Uid", "101").addProperty("Time", System.currentTimeMillis() - 61000);
        assertEquals("0", info(s2, oid).get("OnLine").getAsString());
    }

    /** The host opens the meeting from the meetings home and taps 进入; the detail screen holds the room's intent. */
    static MeetDetailActivity enter(String title) throws Exception {
        login(USER);
        imLogin("101");
        MeetDetailActivity detail = meetingRow(home(), title, MeetDetailActivity.class);
        waitFor(() -> title.equals(text(detail, R.id.tv_meet_detail_title)));
        click(detail, R.id.btn_enter_meet);
        return detail;
    }
}
