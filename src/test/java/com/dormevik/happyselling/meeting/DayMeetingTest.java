/*
 * The tests post regular meetings through DayMeetingAddActivity and check them with the server's
 * zhoulihui endpoints. Themes come back URL-encoded, so they are decoded before comparison.
 * addScreen and pickDepartment chain the screens by hand: pickDepartment captures the picker
 * request, builds the picker and feeds its result back. One test replaces the server with a fixed
 * reply and restores it in a finally block. The remaining tests cover reading, the refresh of an
 * empty list and the refusals.
 */
package com.dormevik.happyselling.meeting;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.customer.CustomerTestBase;
import com.dormevik.happyselling.ui.DayMeetingActivity;
import com.dormevik.happyselling.ui.DayMeetingAddActivity;
import com.dormevik.happyselling.ui.DayMeetingInfoActivity;
import com.dormevik.happyselling.ui.DayMeetingPartActivity;
import com.dormevik.happyselling.ui.MeetingActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A regular meeting is posted for a department with a copy; a member of that department finds it, reads it, and is counted as a reader. */
public class DayMeetingTest extends MeetingTestBase {

    /** Meetings home › + › 例会. */
    private static DayMeetingAddActivity addScreen() {
        MeetingActivity home = home();
        // The home's add popup is opened, and its regular-meeting entry is tapped.
        popup(home, R.id.iv_toright_icon, R.id.meeting_add_subject);
        return next(home, DayMeetingAddActivity.class);
    }

    /** 参加部门 › the department picker, where 销售部 is picked or not, then saved. */
    private static void pickDepartment(DayMeetingAddActivity a, boolean pickSales) throws Exception {
        click(a, R.id.et_day_meeting_add_part);
        // The request is captured so that its intent can both build the picker and route the
        // picker's result back to the add screen at the end.
        org.robolectric.shadows.ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        DayMeetingPartActivity part = Robolectric.buildActivity(DayMeetingPartActivity.class, req.intent).setup().get();
        ViewGroup offered = (ViewGroup) part.findViewById(R.id.fl_customer_input_group_flowlayout_to);
        // Departments arrive asynchronously, so the test waits for the sales department before
        // tapping it.
        waitFor(() -> CustomerTestBase.texts(offered).contains("销售部"));
        // With false, the picker is saved untouched; departmentPickSavedEmptyIsRefused relies on
        // the reopened picker starting with nothing picked.
        if (pickSales) CustomerTestBase.tap(offered, "销售部");
        click(part, R.id.right_text);
        // The result is delivered by hand, because Robolectric does not pass it between separately
        // built activities.
        shadowOf(a).receiveResult(req.intent, shadowOf(part).getResultCode(), shadowOf(part).getResultIntent());
    }

    @Test
    public void postBrowseAndRead() throws Exception {
        login(USER);
        DayMeetingAddActivity a = addScreen();
        type(a, R.id.et_day_meeting_add_theme, "销售周例会");
        type(a, R.id.et_day_meeting_add_text, "本周目标回顾");
        click(a, R.id.et_day_meeting_add_time);
        // The wheels are set to 2030, 1 and 7, and the field shows the month and day zero-padded:
        // 2030年01月07日.
        wheels(2030, 1, 7);
        assertEquals("2030年01月07日", text(a, R.id.et_day_meeting_add_time));
        pickDepartment(a, true);
        click(a, R.id.et_day_meeting_add_chaosong);
        pick(a, "陈静");
        click(a, R.id.btn_send);
        String s1 = sid(USER);
        waitFor(() -> a.isFinishing());
        // An empty Oid asks for the user's own list, whose first entry is the meeting just posted;
        // its HYZhuTi is URL-encoded.
        JsonArray mine = list("zhoulihui/load", s1, body("Oid", ""), "liebiao");
        assertEquals("销售周例会", URLDecoder.decode(mine.get(0).getAsJsonObject().get("HYZhuTi").getAsString(), "UTF-8"));
        String oid = mine.get(0).getAsJsonObject().get("Oid").getAsString();

        login("13800000002");
        // Only the GeTui push of a regular meeting opens DayMeetingActivity (without extras), so it starts directly.
        DayMeetingActivity d = Robolectric.buildActivity(DayMeetingActivity.class).setup().get();
        // Fragment index 1 is the tab listing others' meetings; index 0 is the user's own, as used
        // in emptyOwnListShowsAPostedMeetingAfterAPull.
        Fragment others = d.getSupportFragmentManager().getFragments().get(1);
        RecyclerView rv = (RecyclerView) others.getView().findViewById(R.id.xr_recycler);
        waitFor(() -> rowWith(rv, R.id.tv_day_meeting_item_title, "销售周例会") != null);
        rowWith(rv, R.id.tv_day_meeting_item_title, "销售周例会").findViewById(R.id.tv_day_meeting_item_info).performClick();
        DayMeetingInfoActivity info = next(d, DayMeetingInfoActivity.class);
        // The row's info view opens the detail with the meeting's Oid in the "oid" extra.
        assertEquals(oid, info.getIntent().getStringExtra("oid"));
        waitFor(() -> text(info, R.id.tv_day_meeting_info_chaosong).contains("陈静"));
        // types "1" lists the readers; opening the detail as 13800000002 is what adds that user
        // there.
        JsonArray read = list("zhoulihui/renyuan", s1, body("Oid", oid, "types", "1"), "liebiao");
        assertEquals("李娜", read.get(0).getAsJsonObject().get("name").getAsString());
    }

    /** A detail reply that is not JSON (a gateway's error page) is reported as a data error. */
    @Test
    public void detailReplyThatIsNotJsonShowsAnError() throws Exception {
        login(USER);
        // The helper serves a fixed non-JSON body, so the detail's parse fails and shows the
        // data-error toast.
        com.sun.net.httpserver.HttpServer gateway = answering("<html>502 Bad Gateway</html>");
        try {
            Robolectric.buildActivity(DayMeetingInfoActivity.class, new android.content.Intent().putExtra("oid", "1")).setup();
            waitFor(() -> "json数据出错".equals(toast()));
        } finally {
            // Restoring the server property is needed so that later tests reach the real test
            // server again.
            System.setProperty("happyselling.server", serverUrl());
            gateway.stop(0);
        }
    }

    @Test
    public void emptyOwnListShowsAPostedMeetingAfterAPull() throws Exception {
        login("13800000003");
        DayMeetingActivity d = Robolectric.buildActivity(DayMeetingActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) d.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.xr_recycler);
        okhttp3.Dispatcher calls = com.dormevik.happyselling.net.OkHttpUtils.getOkHttpClient().dispatcher();
        // Waiting until no call is running or queued means the own list has finished its first,
        // empty load before the meeting is posted.
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        click(d, R.id.iv_right_icon);
        DayMeetingAddActivity a = next(d, DayMeetingAddActivity.class);
        type(a, R.id.et_day_meeting_add_theme, "张伟的例会");
        type(a, R.id.et_day_meeting_add_text, "本周计划");
        click(a, R.id.et_day_meeting_add_time);
        wheels(2030, 1, 9);
        pickDepartment(a, true);
        click(a, R.id.btn_send);
        waitFor(a::isFinishing);
        // A downward drag pulls to refresh, and idling the looper for a second lets the refresh's
        // delayed work run.
        drag(rv, 100, 900);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> rowWith(rv, R.id.tv_day_meeting_item_title, "张伟的例会") != null);
    }

    @Test
    public void departmentPickSavedEmptyIsRefused() throws Exception {
        login(USER);
        DayMeetingAddActivity a = addScreen();
        type(a, R.id.et_day_meeting_add_theme, "无部门例会");
        type(a, R.id.et_day_meeting_add_text, "本周目标回顾");
        click(a, R.id.et_day_meeting_add_time);
        wheels(2030, 1, 8);
        // 销售部 is picked, then the picker is opened again and saved with nothing picked
        pickDepartment(a, true);
        // The second pick replaces the first with an empty selection, so the send must be refused.
        pickDepartment(a, false);
        click(a, R.id.btn_send);
        assertEquals("请选择参加部门", toast());
        // The list may be null when the user has no meetings, which the loop's null check covers.
        JsonArray mine = list("zhoulihui/load", sid(USER), body("Oid", ""), "liebiao");
        for (int i = 0; mine != null && i < mine.size(); i++)
            assertFalse("无部门例会".equals(URLDecoder.decode(mine.get(i).getAsJsonObject().get("HYZhuTi").getAsString(), "UTF-8")));
    }

    @Test
    public void emptyThemeIsRefused() throws Exception {
        login(USER);
        DayMeetingAddActivity a = addScreen();
        click(a, R.id.btn_send);
        assertEquals("请填写例会主题", toast());
        // The server refuses an empty theme on its own too, with scode 201.
        assertEquals(201, post("zhoulihui/fabiaowrw", sid(USER), body("HYZhuTi", "", "HYContent", "x")).get("scode").getAsInt());
    }
}
