/*
 * Exercises the work-log screens. writer() opens the log list from the helper, taps the add icon,
 * and returns the compose screen. The send test fills in today's and tomorrow's work, picks two
 * colleagues, sends, and polls worklog/sendlist until the log appears. It then logs in as a
 * receiver and finds the log under the sender and a log entry among the message kinds. The refusal
 * test checks the toast right after pressing send.
 */
package com.dormevik.happyselling.work;

import android.support.v7.widget.RecyclerView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.LogActivity;
import com.dormevik.happyselling.ui.LogAddActivity;
import com.dormevik.happyselling.ui.LogRecycleActivity;
import com.dormevik.happyselling.ui.MessageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 日报 sends today's log to two colleagues, who find it under the sender and among their system messages; an empty log is refused. */
public class LogTest extends WorkTestBase {
    /**
     * The compose screen is reached the way a user gets there: helper entry, then the list's
     * top-right icon.
     */
    private LogAddActivity writer() {
        LogActivity l = fromHelper(R.id.tv_rizhi, LogActivity.class);
        click(l, R.id.iv_right_icon);
        return next(l, LogAddActivity.class);
    }

    @Test
    public void sendsLogToReceivers() throws Exception {
        LogAddActivity a = writer();
        type(a, R.id.et_today_work, "拜访客户两家");
        type(a, R.id.et_tomorrow_work, "整理报价单");
        click(a, R.id.et_log_add_select);
        // pick ticks these names in the receiver picker that the previous click opened.
        pick(a, "李娜", "张伟");
        click(a, R.id.btn_log_add_send);
        // Sending is asynchronous, so the server's sent list is polled until it holds a log.
        waitFor(() -> post("worklog/sendlist", sid, json("{\"Page\":\"1\",\"ShowCount\":\"10\"}")).getAsJsonArray("Log").size() > 0);
        JsonObject log = post("worklog/sendlist", sid, json("{\"Page\":\"1\",\"ShowCount\":\"10\"}")).getAsJsonArray("Log").get(0).getAsJsonObject();
        // Persons holds the picked receivers' ids joined by commas.
        assertEquals("102,103", log.get("Persons").getAsString());

        // login switches the app itself to the receiver, unlike session(), which only returns a
        // session id.
        login("13800000003");
        LogActivity l = fromHelper(R.id.tv_rizhi, LogActivity.class);
        final RecyclerView senders = l.findViewById(R.id.xr_recycler);
        // The receiver's log list has a row per sender, showing the sender's name.
        waitFor(() -> column(senders, R.id.iv_log_item_name).contains("王建国"));
        clickRow(senders, R.id.iv_log_item_name, "王建国");
        LogRecycleActivity r = next(l, LogRecycleActivity.class);
        final RecyclerView logs = r.findViewById(R.id.xr_recycler);
        waitFor(() -> column(logs, R.id.tv_log_my_item_today).contains("拜访客户两家"));
        assertTrue(column(logs, R.id.tv_log_my_item_tomorrow).contains("整理报价单"));
        // A freshly built message screen is polled until it shows the log-message kind.
        final RecyclerView kinds = Robolectric.buildActivity(MessageActivity.class).setup().get().findViewById(R.id.xr_recycler);
        waitFor(() -> column(kinds, R.id.tv_message_title).contains("日志消息"));
    }

    @Test
    public void refusesLogWithoutTodaysWork() throws Exception {
        LogAddActivity a = writer();
        type(a, R.id.et_tomorrow_work, "整理报价单");
        click(a, R.id.btn_log_add_send);
        // The toast is read with no wait, so the refusal appears as soon as send is pressed.
        assertEquals("请填写今天完成日志", toast());
    }
}
