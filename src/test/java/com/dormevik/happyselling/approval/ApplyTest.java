/*
 * Files leave and expense applications through the apply list screen opened from the helper. It
 * then verifies what the server stored through app, and for the leave also the list row, the
 * detail screen and the progress steps. New forms are opened from the popup behind the list's
 * right icon. Pickers are answered with pick and pickOne, and settle waits for each form to finish
 * before the server is queried.
 */
package com.dormevik.happyselling.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ApplyListActivity;
import com.dormevik.happyselling.ui.LeaveApplyDetailActivity;
import com.dormevik.happyselling.ui.NewCostApplyActivity;
import com.dormevik.happyselling.ui.NewLeaveApplyActivity;
import com.dormevik.happyselling.ui.TravelApplyProgressActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Leave and expense applications made from 工作助手 › 申请; the leave one followed to its detail and progress. */
public class ApplyTest extends ApprovalTestBase {

    @Test
    public void leaveApplicationIsStoredListedAndFollowed() throws Exception {
        String sid = login(USER).getSessionID();
        ApplyListActivity list = fromHelper(R.id.tv_shenqing, ApplyListActivity.class);
        click(list, R.id.iv_right_icon);
        // The new-application choices live in a popup window, so the entry is found in its content
        // view rather than in the activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_new_leave).performClick();
        NewLeaveApplyActivity form = next(list, NewLeaveApplyActivity.class);

        click(form, R.id.ll_leave_style);
        // The entry at index 1 is the one the stored record later shows as sick leave.
        pick(1);
        click(form, R.id.ll_start_date);
        pick();
        click(form, R.id.ll_end_date);
        pick(1);
        type(form, R.id.et_day_count, "2");
        click(form, R.id.tv_apply);
        // With the reason still empty, the form refuses to submit and asks for one.
        assertEquals("请输入请假申请事由", toast());
        type(form, R.id.et_reason, "看牙医J19");

        approver(form);

        click(form, R.id.tv_apply);
        // Submitting finishes the form, which must happen before the stored record is read.
        settle(form::isFinishing);
        // The unique reason text identifies the new record among the server's in-progress
        // applications.
        JsonObject stored = app("application/loadsqz", sid, "看牙医J19");
        assertNotNull(stored);
        assertEquals("请假申请", stored.get("sqType").getAsString());
        assertEquals("请假类型：病假", stored.get("one1").getAsString());
        // Until the approver acts, the progress text names that approver as the one awaited.
        assertEquals("等待李娜审批", stored.get("spls").getAsString());

        // The list refreshes after the form closes, so wait until a row shows the leave type.
        waitFor(() -> list.findViewById(R.id.apply_list) != null && rowWith(list.findViewById(R.id.apply_list), R.id.tv_first, "病假") != null);
        RecyclerView rows = list.findViewById(R.id.apply_list);
        View row = rowWith(rows, R.id.tv_first, "病假");
        assertEquals("等待李娜审批", ((android.widget.TextView) row.findViewById(R.id.tv_progress)).getText().toString());
        row.performClick();
        LeaveApplyDetailActivity detail = next(list, LeaveApplyDetailActivity.class);
        // Detail fields fill from a server reply; only the reason is waited on before the rest are
        // read.
        waitFor(() -> text(detail, R.id.textView62).equals("看牙医J19"));
        assertEquals("病假", text(detail, R.id.textView32));
        assertEquals("李娜", text(detail, R.id.textView102));

        // Tapping the row's progress area, not the row itself, opens the progress screen.
        row.findViewById(R.id.ll_progress).performClick();
        TravelApplyProgressActivity progress = next(list, TravelApplyProgressActivity.class);
        ListView steps = progress.findViewById(R.id.lv);
        // Two steps are expected; the second, at index 1, is the pending step checked below.
        waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getCount() == 2);
        View last = steps.getAdapter().getView(1, null, steps);
        assertEquals("正在等待李娜审批", ((android.widget.TextView) last.findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void costApplicationIsTyped() throws Exception {
        String sid = login(USER).getSessionID();
        ApplyListActivity list = fromHelper(R.id.tv_shenqing, ApplyListActivity.class);
        click(list, R.id.iv_right_icon);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_new_cost).performClick();
        NewCostApplyActivity form = next(list, NewCostApplyActivity.class);

        type(form, R.id.et_money, "860");
        type(form, R.id.et_reason, "客户招待J19c");
        type(form, R.id.et_explain, "含午餐");
        // the form loads its cost types: a tap before they arrive opens nothing (the list's progress dialog may be the latest)
        waitFor(() -> { click(form, R.id.ll_select_style); return pickerShowing(); });
        // Index 1 is whichever cost type arrived second, so its label is read back from the form
        // rather than assumed.
        pick(1);
        String style = text(form, R.id.tv_style);
        click(form, R.id.ll_start_date);
        pick();
        click(form, R.id.ll_end_date);
        pick(1);
        approver(form);
        click(form, R.id.tv_apply);
        settle(form::isFinishing);

        JsonObject stored = app("application/loadsqz", sid, "客户招待J19c");
        // The stored summary lines prefix the picked type and the amount typed at the start.
        assertEquals("费用类型：" + style, stored.get("one1").getAsString());
        assertEquals("申请金额：860", stored.get("one2").getAsString());
        // The explanation is not in the list record, so the full view is fetched by Oid.
        JsonObject view = post("costapplication/view", sid, body("Oid", stored.get("Oid").getAsString())).getAsJsonObject("feiyongsq").getAsJsonObject("view");
        assertEquals("含午餐", view.get("Descr").getAsString());
    }

    /** 审批人 › 李娜, picked in the approver picker. */
    private static void approver(android.app.Activity form) throws Exception {
        click(form, R.id.ll_approver);
        pickOne(form, "李娜");
        // Confirms the choice reached the form before anything is submitted.
        assertEquals("李娜", text(form, R.id.tv_approver));
    }
}
