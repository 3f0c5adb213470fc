/*
 * Exercises the schedule screens. form() opens the add-entry screen from the day list. The tests
 * seed customers and entries with post and fill the form through the pickers (wheels, pick).
 * Activity results are passed by hand: a chooser is built from the captured request intent, and
 * its result intent is handed back with receiveResult. Each outcome is checked both in the UI and
 * through schedule/My, schedule/Info and schedule/CommentList. contents() and person() are the
 * shared readers for day contents and picker rows.
 */
package com.dormevik.happyselling.work;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.AddSchedulelActivity;
import com.dormevik.happyselling.ui.CustomerChoiceListActivity;
import com.dormevik.happyselling.ui.MyScheduleActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 日程 adds today's entry with a time span, a linked customer and a colleague picked as attendee and lists it for the day; empty content is refused. */
public class ScheduleTest extends WorkTestBase {
    /**
     * Opens the add form through the day list's right icon, as a user would.
     */
    private AddSchedulelActivity form() {
        MyScheduleActivity m = fromHelper(R.id.tv_richeng, MyScheduleActivity.class);
        click(m, R.id.iv_toright_icon);
        return next(m, AddSchedulelActivity.class);
    }

    @Test
    public void addsEntryAndListsItForTheDay() throws Exception {
        // Seeds a customer so the customer chooser has a row to pick.
        post("customermanual/MCustomerAddEdit", sid, json("{\"CusName\":\"日程客户甲\"}"));
        AddSchedulelActivity a = form();
        type(a, R.id.et_approval_inpurt, "产品演示");
        click(a, R.id.tv_starttime_choice);
        // The first wheel value is the same for start and end, matching the single date checked
        // after saving. The hour and minute values 10, 0 and 11, 30 become the expected 10:00:00
        // and 11:30:00.
        wheels(365, 10, 0);
        click(a, R.id.tv_endtime_choice);
        wheels(365, 11, 30);
        click(a, R.id.tv_tv_relation_person);
        // The relation click starts the customer chooser for a result. Its request intent is
        // captured so the chooser can be built directly from it.
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        final CustomerChoiceListActivity c = Robolectric_build(req);
        final RecyclerView list = c.findViewById(R.id.customer_list);
        waitFor(() -> column(list, R.id.tv_name).contains("日程客户甲"));
        clickRow(list, R.id.tv_name, "日程客户甲");
        // right_text confirms the chooser's selection and sets its result intent.
        click(c, R.id.right_text);
        // Hands the chooser's result back to the form as if the chooser had finished with
        // RESULT_OK.
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        android.widget.GridView people = a.findViewById(R.id.meeting_people_grid);
        // Clicks the last cell of the attendee grid, which opens the person picker that pick then
        // fills.
        people.performItemClick(null, people.getAdapter().getCount() - 1, 0);
        pick(a, "李娜");
        // opened again, the picker shows 李娜 ticked: her row is selected and draws the tick
        people.performItemClick(null, people.getAdapter().getCount() - 1, 0);
        // The picker opened by the second click is built from its request intent so that its list
        // can be inspected.
        RecyclerView deps = org.robolectric.Robolectric.buildActivity(com.dormevik.happyselling.ui.SendPersonActivity.class,
                shadowOf(a).getNextStartedActivityForResult().intent).setup().get().findViewById(R.id.select_list);
        // Departments load asynchronously, so the row is awaited before its state is read.
        waitFor(() -> person(deps, "李娜") != null);
        assertTrue(person(deps, "李娜").isSelected());
        // Index 2 of the relative compound drawables is the end drawable. getCurrent resolves its
        // state to the drawable now drawn, which must come from m_select_on.
        assertEquals(R.drawable.m_select_on, shadowOf(person(deps, "李娜").getCompoundDrawablesRelative()[2].getCurrent()).getCreatedFromResId());
        type(a, R.id.tv_address_input, "三楼会议室");
        click(a, R.id.right_text);
        // The date in the same yyyy-MM-dd form that schedule/My takes as its Date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // the save is on its way; the day may already hold another entry (detailShowsEntryAndTakesFeedback's, at 15:00)
        waitFor(() -> contents(sid, today).contains("产品演示"));
        // Only the first of the day's results is read and checked as the new entry.
        JsonObject s = post("schedule/My", sid, json("{\"Date\":\"" + today + "\"}")).getAsJsonArray("Results").get(0).getAsJsonObject();
        assertEquals("产品演示", s.get("Content").getAsString());
        assertEquals(today + " 10:00:00", s.get("StartTime").getAsString());
        assertEquals(today + " 11:30:00", s.get("EndTime").getAsString());
        assertEquals("三楼会议室", s.get("Address").getAsString());
        // No reminder was chosen in the form, and it saves as "0".
        assertEquals("0", s.get("RemindTime").getAsString());
        // The entry also shows in a second seeded user's day.
        assertTrue(contents(session("13800000002"), today).contains("产品演示"));

        MyScheduleActivity m = fromHelper(R.id.tv_richeng, MyScheduleActivity.class);
        final RecyclerView day = m.findViewById(R.id.xv_schedule);
        waitFor(() -> column(day, R.id.tv_title).contains("产品演示"));
        // schedule/Info of the saved Oid confirms that the customer picked in the chooser was
        // linked.
        JsonObject info = post("schedule/Info", sid, json("{\"Oid\":\"" + s.get("Oid").getAsString() + "\"}")).getAsJsonObject("Result");
        assertEquals("日程客户甲", info.getAsJsonArray("Customer").get(0).getAsJsonObject().get("CusName").getAsString());
    }

    @Test
    public void refusesEmptyContent() throws Exception {
        AddSchedulelActivity a = form();
        // Saves with nothing typed; the refusal toast is read at once.
        click(a, R.id.right_text);
        assertEquals("请输入日程内容", toast());
    }

    @Test
    public void detailShowsEntryAndTakesFeedback() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The entry is created directly on the server. Result holds its new Oid, which is used
        // later to query feedback.
        String oid = post("schedule/Add", sid, json("{\"Oid\":\"\",\"Content\":\"季度复盘\",\"StartTime\":\"" + today + " 15:00\",\"EndTime\":\""
                + today + " 16:00\",\"Public\":\"2\",\"Repeat\":\"0\",\"RemindTime\":\"15\",\"Uid\":[\"101\",\"102\"],\"Custid\":[]}")).get("Result").getAsString();
        // Visibility differs by user: one other user's day lists the entry and another's does not.
        assertTrue(contents(session("13800000002"), today).contains("季度复盘"));
        assertEquals(false, contents(session("13800000005"), today).contains("季度复盘"));
        MyScheduleActivity m = fromHelper(R.id.tv_richeng, MyScheduleActivity.class);
        final RecyclerView day = m.findViewById(R.id.xv_schedule);
        waitFor(() -> column(day, R.id.tv_title).contains("季度复盘"));
        clickRow(day, R.id.tv_title, "季度复盘");
        final com.dormevik.happyselling.ui.SchedulelDetailActivity d = next(m, com.dormevik.happyselling.ui.SchedulelDetailActivity.class);
        // The detail loads asynchronously; the title view is polled until it shows the entry.
        waitFor(() -> "季度复盘".equals(text(d, R.id.tv_schedule_title)));
        click(d, R.id.btn_send);
        // Sending empty feedback is refused with a toast.
        assertEquals("请输入内容", toast());
        type(d, R.id.et_editText, "资料已备好");
        click(d, R.id.btn_send);
        // Feedback is saved asynchronously, so its list is polled until it holds exactly one item.
        waitFor(() -> post("schedule/CommentList", sid, json("{\"Oid\":\"" + oid + "\",\"Page\":\"1\",\"ShowCount\":\"10\"}")).getAsJsonArray("Results").size() == 1);
        JsonObject fb = post("schedule/CommentList", sid, json("{\"Oid\":\"" + oid + "\",\"Page\":\"1\",\"ShowCount\":\"10\"}")).getAsJsonArray("Results").get(0).getAsJsonObject();
        assertEquals("资料已备好", fb.get("Content").getAsString());
        assertEquals("王建国", fb.get("Name").getAsString());
    }

    /** Rows wrap their content: on a phone-sized list, scrolled past the calendar, two of the day's entries show at once. */
    @Test
    public void dayListShowsTwoEntriesOnOneScreen() throws Exception {
        // Logs the app in as a separate user, and both entries are added for that user at the same
        // hour.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()), me = login("13800000004").getSessionID();
        for (String c : new String[]{"晨会", "拜访客户"})
            post("schedule/Add", me, json("{\"Oid\":\"\",\"Content\":\"" + c + "\",\"StartTime\":\"" + today + " 08:00\",\"EndTime\":\""
                    + today + " 09:00\",\"Public\":\"2\",\"Repeat\":\"0\",\"RemindTime\":\"0\",\"Uid\":[],\"Custid\":[]}"));
        MyScheduleActivity m = fromHelper(R.id.tv_richeng, MyScheduleActivity.class);
        final RecyclerView day = m.findViewById(R.id.xv_schedule);
        waitFor(() -> column(day, R.id.tv_title).containsAll(java.util.Arrays.asList("晨会", "拜访客户")));
        // Gives the list an exact 720 by 1280 size so that only what fits on one such screen is
        // laid out.
        day.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        day.layout(0, 0, 720, 1280);
        int first = 0;
        while (day.getChildAt(first).findViewById(R.id.tv_title) == null) first++;
        // Scrolling by that row's top brings it to the top edge of the list.
        day.scrollBy(0, day.getChildAt(first).getTop());
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Counts only entry rows lying wholly between 0 and 1280, so a partly visible row does not
        // count.
        for (int i = 0; i < day.getChildCount(); i++)
            if (day.getChildAt(i).getTop() >= 0 && day.getChildAt(i).getBottom() <= 1280 && day.getChildAt(i).findViewById(R.id.tv_title) != null)
                shown.add(text(day.getChildAt(i), R.id.tv_title));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("晨会", "拜访客户")));
    }

    /** After another day of the week is tapped, 今天 lists today's entries again. */
    @Test
    public void todayButtonListsTodayAgain() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()), me = login("13800000003").getSessionID();
        post("schedule/Add", me, json("{\"Oid\":\"\",\"Content\":\"周会J18\",\"StartTime\":\"" + today + " 09:00\",\"EndTime\":\""
                + today + " 10:00\",\"Public\":\"2\",\"Repeat\":\"0\",\"RemindTime\":\"0\",\"Uid\":[],\"Custid\":[]}"));
        MyScheduleActivity m = fromHelper(R.id.tv_richeng, MyScheduleActivity.class);
        final RecyclerView day = m.findViewById(R.id.xv_schedule);
        waitFor(() -> column(day, R.id.tv_title).contains("周会J18"));
        java.util.List<View> all = new java.util.ArrayList<>();
        // walk collects the calendar and every view under it, depth first.
        walk(day.findViewById(R.id.calendarView), all);
        // Today's day of the month as shown on a calendar cell, for example "7" on the 7th.
        String dom = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        for (View v : all)
            if (v instanceof android.widget.CheckedTextView && v.isEnabled() && !dom.equals(((TextView) v).getText().toString())) {
                v.performClick();
                break;
            }
        // The entry disappears once the list shows that other day; only then is the today button
        // tested.
        waitFor(() -> !column(day, R.id.tv_title).contains("周会J18"));
        click(m, R.id.ll_today);
        waitFor(() -> column(day, R.id.tv_title).contains("周会J18"));
    }

    /** Contents of today's entries the user of the session sees. */
    private static java.util.List<String> contents(String session, String today) throws Exception {
        // Posts schedule/My for the given session and date and collects each result's Content.
        java.util.List<String> l = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : post("schedule/My", session, json("{\"Date\":\"" + today + "\"}")).getAsJsonArray("Results"))
            l.add(e.getAsJsonObject().get("Content").getAsString());
        return l;
    }

    /** The person's row (its name view) in the picker's opened departments, or null. */
    private static android.widget.TextView person(RecyclerView deps, String name) {
        // Laid out first, so every department row is a child that can be searched.
        laid(deps);
        for (int i = 0; i < deps.getChildCount(); i++) {
            // Only rows that hold a nested people list are searched; rows without one give null
            // and are skipped.
            android.widget.ListView lv = deps.getChildAt(i).findViewById(R.id.mylistview);
            for (int j = 0; lv != null && j < lv.getChildCount(); j++)
                if (name.equals(text(lv.getChildAt(j), R.id.tv_group))) return lv.getChildAt(j).findViewById(R.id.tv_group);
        }
        return null;
    }

    private static CustomerChoiceListActivity Robolectric_build(Intent i) {
        // Builds and sets up the chooser with the request intent the form started.
        return org.robolectric.Robolectric.buildActivity(CustomerChoiceListActivity.class, i).setup().get();
    }
}
