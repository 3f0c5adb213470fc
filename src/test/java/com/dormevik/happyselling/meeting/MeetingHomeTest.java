package com.dormevik.happyselling.meeting;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.ui.ApplyMeetingActivity;
import com.dormevik.happyselling.ui.MeetingActivity;
import com.dormevik.happyselling.ui.MyMeetingActivity;
import com.dormevik.happyselling.ui.TodayMeetingActivity;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The meetings home shows my counts and every meeting of the company; a meeting I am not in opens the apply screen; 我的会议 lists the meetings I started; 今天会议 pages today's meetings. */
public class MeetingHomeTest extends MeetingTestBase {

    @Test
    public void homeShowsCountsAndOpensApplyForOthersMeeting() throws Exception {
        String s1 = sid(USER), s2 = sid("13800000002");
        JsonObject before = post("meeting/index", s1, body()).getAsJsonObject("Index");
        meeting(s1, "周一例会筹备", "102,103");
        String other = meeting(s2, "销售复盘会", "103,104");
        login(USER);
        MeetingActivity a = home();
        XRecyclerView rv = (XRecyclerView) a.findViewById(R.id.company_meeting_list);
        String launched = String.valueOf(before.get("SendCount").getAsInt() + 1);
        waitFor(() -> rowWith(rv, R.id.tv_title, "销售复盘会") != null && launched.equals(text(a, R.id.tv_launch)));
        assertNotNull(rowWith(rv, R.id.tv_title, "周一例会筹备"));
        rowWith(rv, R.id.tv_title, "销售复盘会").findViewById(R.id.tv_today_meeting).performClick();
        Intent i = next(a);
        assertEquals(ApplyMeetingActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(other, i.getExtras().getString("Oid"));
        click(a, R.id.ll_meeting);
        Intent mine = next(a);
        assertEquals(MyMeetingActivity.class.getName(), mine.getComponent().getClassName());
        MyMeetingActivity m = Robolectric.buildActivity(MyMeetingActivity.class, mine).setup().get();
        RecyclerView started = (RecyclerView) m.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.launch_list);
        waitFor(() -> rowWith(started, R.id.tv_title, "周一例会筹备") != null);
        assertNull(rowWith(started, R.id.tv_title, "销售复盘会"));
    }

    /** 今天会议: a pull to refresh that the server answers with an error, then a load at the end of the list, keeps the meetings already shown. */
    @Test
    public void failedRefreshThenLoadMoreKeepsTodaysMeetings() throws Exception {
        String host = sid("13800000004"), day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (int i = 1; i <= 15; i++)
            post("meeting/save", host, body("Title", "今日碰头会" + i, "StartTime", day + " 23:00", "Uids", "105", "ChatCode", "gtoday" + i, "Type", "0", "RemindType", "0", "RemindMinute", "10", "Live", "0"));
        login("13800000005");
        MeetingActivity a = home();
        click(a, R.id.tv_today_meeting);
        TodayMeetingActivity t = next(a, TodayMeetingActivity.class);
        XRecyclerView rv = (XRecyclerView) t.findViewById(R.id.today_meeting_list);
        waitFor(() -> rowWith(rv, R.id.tv_title, "今日碰头会10") != null);
        // the server answers the pull with an error
        com.sun.net.httpserver.HttpServer busy = answering("{\"scode\":500,\"remark\":\"服务器繁忙\"}");
        try {
            drag(rv, 100, 900);
            waitFor(() -> "服务器繁忙".equals(toast()));
        } finally {
            System.setProperty("happyselling.server", serverUrl());
            busy.stop(0);
        }
        // scrolls to the end of the first page, which loads the next one
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        for (int i = 0; i < 20 && lm.findLastVisibleItemPosition() < rows(rv) - 2; i++) drag(rv, 900, 100);
        okhttp3.Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // the pull row, then today's meetings newest first, each once
        assertEquals(1 + 15, rows(rv));
        for (int i = 1; i <= 15; i++) {
            rv.scrollToPosition(i);
            assertEquals("今日碰头会" + (16 - i), ((TextView) row(rv, i).findViewById(R.id.tv_title)).getText().toString());
        }
    }
}
