/*
 * Follows one command through three logins. The issuer creates it on AddOrderActivity, a receiver
 * completes it from its own 指令 list, and the issuer sees the update, reads the detail, closes the
 * command and then deletes it. API checks in between confirm what the screens show. Each phase
 * logs in again and rebuilds the screen through fromHelper, so state passes between phases only
 * through the server. The second test posts commands directly and needs a pull-to-refresh to see
 * them, which pullDown drives with synthetic touch events.
 */
package com.dormevik.happyselling.approval;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.AddOrderActivity;
import com.dormevik.happyselling.ui.CommandDetailActivity;
import com.dormevik.happyselling.ui.MyCommandActivity;
import com.dormevik.happyselling.ui.OrderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A command issued from 工作助手 › 指令, completed by a receiver, tracked by the issuer. */
public class OrderTest extends ApprovalTestBase {

    @Test
    public void commandIsIssuedCompletedAndTracked() throws Exception {
        String boss = login(USER).getSessionID();
        OrderActivity orders = fromHelper(R.id.tv_zhiling, OrderActivity.class);
        click(orders, R.id.iv_right_icon);
        AddOrderActivity add = next(orders, AddOrderActivity.class);
        type(add, R.id.et_order_content, "周五前提交季度报表J23");
        click(add, R.id.right_text);
        // Saving before any receiver is chosen is refused with a toast, and the screen stays open.
        assertEquals("请选择指令接收人", toast());

        click(add, R.id.layout_select_order);
        pick(add, "张伟", "刘洋");
        // The label joins the two chosen receivers with a slash.
        assertEquals("张伟/刘洋", text(add, R.id.tv_order_name));
        click(add, R.id.right_text);
        // Unlike waitFor, settle also advances the main looper's clock by 100 ms on each pass, so
        // posts delayed before the screen finishes can run.
        settle(add::isFinishing);
        assertEquals("发送成功", toast());

        JsonObject issued = null;
        // Finds the new command in the issuer's log by its exact content; if nothing matches,
        // issued stays null and the Count check below throws.
        for (com.google.gson.JsonElement e : list("dictate/dictatelog", boss, body(), "List"))
            if (e.getAsJsonObject().get("Content").getAsString().equals("周五前提交季度报表J23")) issued = e.getAsJsonObject();
        // Count "2" matches the two receivers picked above.
        assertEquals("2", issued.get("Count").getAsString());
        String oid = issued.get("Oid").getAsString();

        login("13800000003");
        OrderActivity mine = fromHelper(R.id.tv_zhiling, OrderActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        waitFor(() -> rowWith(rows, R.id.tv_title, "季度报表J23") != null);
        View row = rowWith(rows, R.id.tv_title, "季度报表J23");
        assertEquals("王建国下达的指令", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_complete_order).getVisibility());
        row.findViewById(R.id.tv_complete_order).performClick();
        // Completing hides the row's complete button. The row is looked up again on each poll
        // because the list may rebind it.
        waitFor(() -> rowWith(rows, R.id.tv_title, "季度报表J23").findViewById(R.id.tv_complete_order).getVisibility() == View.GONE);
        assertEquals("已完成", toast());
        assertTrue(((TextView) rowWith(rows, R.id.tv_title, "季度报表J23").findViewById(R.id.tv_complete_info)).getText().toString().startsWith("完成时间"));

        login(USER);
        // After one of the two receivers completes, the issuer has exactly one new update.
        assertEquals("1", post("dictate/newdictate", boss, body()).get("number").getAsString());
        OrderActivity back = fromHelper(R.id.tv_zhiling, OrderActivity.class);
        waitFor(() -> "你下达的指令有新的动态".equals(text(back, R.id.tv_desc)));
        click(back, R.id.layout_dynamic);
        MyCommandActivity tracking = next(back, MyCommandActivity.class);
        RecyclerView mineRows = tracking.findViewById(R.id.recyclerView);
        waitFor(() -> rowWith(mineRows, R.id.tv_content, "季度报表J23") != null);
        // Two receivers with one done leave 2 − 1 = 1 outstanding, shown as 1人未完成.
        assertEquals("1人未完成", ((TextView) rowWith(mineRows, R.id.tv_content, "季度报表J23").findViewById(R.id.tv_person_count)).getText().toString());

        rowWith(mineRows, R.id.tv_content, "季度报表J23").performClick();
        CommandDetailActivity detail = next(tracking, CommandDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_content).equals("周五前提交季度报表J23"));
        // The Users array is expected to hold the completing receiver first (Status 1) and the
        // other receiver second (Status 0).
        JsonArray users = post("dictate/info", boss, body("Oid", oid)).getAsJsonObject("dictate").getAsJsonArray("Users");
        assertEquals("1", users.get(0).getAsJsonObject().get("Status").getAsString());
        assertEquals("0", users.get(1).getAsJsonObject().get("Status").getAsString());

        // tv_status stays hidden while the command is open and shows 已关闭 once it is closed.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_status).getVisibility());
        click(detail, R.id.iv_right_icon);
        // Choosing item_1 in the detail's menu and then confirming the dialog closes the command.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(detail::isFinishing);
        assertEquals("指令已关闭", toast());
        // Robolectric does not pass setResult between these separately built activities, so the
        // detail's result is handed to the tracking screen by hand; the row then shows 已关闭.
        shadowOf(tracking).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        waitFor(() -> rowWith(mineRows, R.id.tv_content, "季度报表J23").findViewById(R.id.tv_command_status).isShown());
        assertEquals("已关闭", ((TextView) rowWith(mineRows, R.id.tv_content, "季度报表J23").findViewById(R.id.tv_command_status)).getText().toString());
        rowWith(mineRows, R.id.tv_content, "季度报表J23").performClick();
        CommandDetailActivity closed = next(tracking, CommandDetailActivity.class);
        waitFor(() -> closed.findViewById(R.id.tv_status).isShown());
        assertEquals("已关闭", text(closed, R.id.tv_status));
        click(closed, R.id.iv_right_icon);
        // Choosing item_2 and then confirming deletes the command.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(closed::isFinishing);
        assertEquals("删除成功", toast());
    }

    @Test
    public void pullingAgainShowsNewCommands() throws Exception {
        String boss = sid(USER);
        login("13800000004");
        OrderActivity mine = fromHelper(R.id.tv_zhiling, OrderActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        for (String content : new String[]{"下拉刷新的指令一", "下拉刷新的指令二"}) {
            // The command is added over the API, so the open list sees it only after a pull. The
            // loop does this twice to show that refreshing works more than once.
            post("dictate/add", boss, body("Uids", "104", "Content", content));
            pullDown(rows);
            waitFor(() -> rowWith(rows, R.id.tv_title, content) != null);
        }
    }

    /** Drags the list down past its refresh header's threshold and lets go. */
    private static void pullDown(RecyclerView rv) {
        // All three events share one timestamp, and only their positions drive the drag: 300 px
        // down, from y 100 to y 400.
        long t = android.os.SystemClock.uptimeMillis();
        // Laying the list out first gives the touch events measured views to land on.
        row(rv, 0);
        rv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        rv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
        // A second layout after the move lets the stretched refresh header take its new size
        // before the finger lifts.
        row(rv, 0);
        rv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
    }
}
