/*
 * Follows applications from the approver's side. A leave and a trip are filed through the API for
 * approver 102. The approver's list screen then passes one on and agrees to the other. A refusal
 * is made from the refuse screen opened by intent. Results are checked through app against each
 * account's pending, handled and finished lists, using session IDs from sid.
 */
package com.dormevik.happyselling.approval;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ApprovalAgreeActivity;
import com.dormevik.happyselling.ui.ApprovalListActivity;
import com.dormevik.happyselling.ui.ApprovalPassActivity;
import com.dormevik.happyselling.ui.ApprovalRefuseActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The approver agrees to one application and passes another on, from 工作助手 › 审批. */
public class ApprovalTest extends ApprovalTestBase {

    /**
     * Files a leave application through the API with the given approver oid and empty copy lists,
     * and asserts the reply's scode is 200.
     */
    static void leave(String sid, String reason, String approver) throws Exception {
        assertEquals(200, post("leaveapplication/add", sid, body("qType", "事假", "beginDate", "2030-03-01", "endDate", "2030-03-02",
                "qDays", "2", "qReason", reason, "spAccountOid", approver, "csAccountOids", "", "csAccountNames", "")).get("scode").getAsInt());
    }

    @Test
    public void approverAgreesAndPassesOn() throws Exception {
        String applicant = sid(USER);
        leave(applicant, "家事J20a", "102");
        // The trip is also addressed to approver 102, but its reply is not checked.
        post("evectionapplication/add", applicant, body("cAddress", "上海J20b", "beginDate", "2030-04-01", "endDate", "2030-04-03",
                "cDays", "3", "cEvent", "拜访客户", "spAccountOid", "102"));
        // Logging in as 13800000002 makes approver 102 the app's user, the same phone the profile
        // test expects for oid 102.
        String me = login("13800000002").getSessionID();

        ApprovalListActivity screen = fromHelper(R.id.tv_shenpi, ApprovalListActivity.class);
        waitFor(() -> screen.findViewById(R.id.apply_list) != null);
        RecyclerView waiting = screen.findViewById(R.id.apply_list);
        // Both the trip and the leave must be listed before acting; the leave row is matched by
        // its applicant-and-type text.
        waitFor(() -> rowWith(waiting, R.id.tv_first, "上海J20b") != null && rowWith(waiting, R.id.tv_style, "王建国的请假申请") != null);

        rowWith(waiting, R.id.tv_first, "上海J20b").findViewById(R.id.tv_pass).performClick();
        ApprovalPassActivity pass = next(screen, ApprovalPassActivity.class);
        type(pass, R.id.et_opinion, "请张伟继续");
        click(pass, R.id.tv_pass);
        // Passing on without choosing the next approver is refused locally.
        assertEquals("请选择下一个审批人", toast());
        click(pass, R.id.tv_select_approval);
        pickOne(pass, "张伟");
        assertEquals("张伟", text(pass, R.id.tv_select_approval));
        click(pass, R.id.tv_pass);
        settle(pass::isFinishing);
        // Passing moves the trip to the pending list of 13800000003, and the acting approver's
        // handled list records it as passed.
        JsonObject moved = app("application/loaddsp", sid("13800000003"), "上海J20b");
        assertNotNull(moved);
        assertEquals("等待张伟审批", moved.get("spls").getAsString());
        assertEquals("通过", app("application/loadswc", me, "上海J20b").get("SpType").getAsString());

        // The leave row is found by its end date shown in the third text field.
        View row = rowWith(waiting, R.id.tv_third, "2030-03-02");
        row.findViewById(R.id.tv_agree).performClick();
        ApprovalAgreeActivity agree = next(screen, ApprovalAgreeActivity.class);
        type(agree, R.id.et_opinion, "同意，注意安全");
        click(agree, R.id.tv_pass);
        settle(agree::isFinishing);
        // Agreeing ends the flow: the leave leaves the approver's pending list, shows success in
        // the handled list and shows as approved in the applicant's finished list.
        assertNull(app("application/loaddsp", me, "家事J20a"));
        assertEquals("成功", app("application/loadswc", me, "家事J20a").get("SpType").getAsString());
        JsonObject mine = app("application/loadywc", applicant, "家事J20a");
        assertEquals("审批通过", mine.get("spls").getAsString());
    }

    @Test
    public void refusalEndsTheFlowAndOnlyTheCurrentApproverMayDecide() throws Exception {
        String applicant = sid(USER);
        leave(applicant, "私事J20c", "104");
        String oid = app("application/loadsqz", applicant, "私事J20c").get("Oid").getAsString();
        // A user who is not the current approver is turned away by the server before the refusal
        // is made.
        assertEquals("您不是当前审批人", post("leaveapplication/spfinish", sid("13800000005"), body("oid", oid)).get("remark").getAsString());
        login("13800000004");
        // The refuse screen takes the application oid and its type from extras, so it can be
        // opened without the list screen.
        Intent i = new Intent().putExtra("key_oid", oid).putExtra("key_sqtype", "请假申请");
        ApprovalRefuseActivity refuse = org.robolectric.Robolectric.buildActivity(ApprovalRefuseActivity.class,
                i.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ApprovalRefuseActivity.class)).setup().get();
        type(refuse, R.id.et_opinion, "时间冲突");
        click(refuse, R.id.tv_pass);
        settle(refuse::isFinishing);
        JsonObject done = app("application/loadywc", applicant, "私事J20c");
        // A refusal lands in the applicant's finished list as failed, and a later approve attempt
        // is told the application was already handled.
        assertEquals("失败", done.get("SpType").getAsString());
        assertEquals("该申请已处理", post("leaveapplication/sptg", sid("13800000004"), body("oid", oid, "spAccountOid", "103")).get("remark").getAsString());
    }
}
