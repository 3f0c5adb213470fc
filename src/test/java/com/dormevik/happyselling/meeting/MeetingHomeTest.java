package com.dormevik.happyselling.meeting;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ApplyMeetingActivity;
import com.dormevik.happyselling.ui.MeetingActivity;
import com.dormevik.happyselling.ui.MyMeetingActivity;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The meetings home shows my counts and every meeting of the company; a meeting I am not in opens the apply screen; 我的会议 lists the meetings I started. */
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
}
