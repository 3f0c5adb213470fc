/*
 * Drives the carbon-copy path for a cost application from end to end. The application is filed
 * over the API with two copy recipients, and one account's copy list is checked before any screen
 * opens. A logged-in account then opens 抄送 from 工作助手, finds the row by its event text and opens
 * the detail. The event text is the only key tying the API data to the rows, so it must stay
 * unique across tests.
 */
package com.dormevik.happyselling.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CopySendActivity;
import com.dormevik.happyselling.ui.CostApplyDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A colleague CC'd on an expense application reads it from 工作助手 › 抄送. */
public class CopySendTest extends ApprovalTestBase {

    @Test
    public void ccPersonSeesTheApplicationAndItsDetail() throws Exception {
        String applicant = sid(USER);
        // get(0) takes the first cost type the server lists, so an empty list makes this throw.
        String type = list("costapplication/costtype", applicant, body(), "feiyonglx").get(0).getAsJsonObject().get("Oid").getAsString();
        assertEquals(200, post("costapplication/add", applicant, body("typeOid", type, "sqEvent", "客户招待J21", "sqAmount", "860",
                "syDate", "2030-05-01", "EndDate", "2030-05-02", "descr", "晚宴", "csAccountOids", "103,105", "csAccountNames", "张伟,刘洋",
                "spAccountOid", "102")).get("scode").getAsInt());
        assertNull(app("application/loadcs", sid("13800000004"), "客户招待J21"));
        login("13800000003");

        CopySendActivity screen = fromHelper(R.id.tv_chaosong, CopySendActivity.class);
        waitFor(() -> screen.findViewById(R.id.copy_send_list) != null);
        RecyclerView rows = screen.findViewById(R.id.copy_send_list);
        waitFor(() -> rowWith(rows, R.id.tv_third, "客户招待J21") != null);
        View row = rowWith(rows, R.id.tv_third, "客户招待J21");
        assertEquals("王建国的费用申请", ((android.widget.TextView) row.findViewById(R.id.tv_style)).getText().toString());
        assertEquals("申请金额：860", ((android.widget.TextView) row.findViewById(R.id.tv_second)).getText().toString());

        row.performClick();
        CostApplyDetailActivity detail = next(screen, CostApplyDetailActivity.class);
        // The detail has loaded once the copy names appear, and only then are the title and footer
        // checked.
        waitFor(() -> "张伟,刘洋".equals(text(detail, R.id.textView112)));
        assertEquals("抄送详情", text(detail, R.id.title_text));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_foot).getVisibility());
        assertNotNull(app("application/loadcs", sid("13800000005"), "客户招待J21"));
    }
}
