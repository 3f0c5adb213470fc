/*
 * Drives the enterprise lookup reached from the tv_chaqiye entry. It picks an industry in
 * SelectIndustryActivity and feeds that screen's result back by hand, then searches by name and
 * opens a hit. It adds the hit as a customer twice and finally finds it through the customer
 * list's search. The first add accepts either the success or the duplicate toast, and the server's
 * count of customers with that name must still be one. A second test checks the toast shown for a
 * name with no match.
 */
package com.dormevik.happyselling.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CustomerListActivity;
import com.dormevik.happyselling.ui.CustomerSearchActivity;
import com.dormevik.happyselling.ui.QuerySwitchActivity;
import com.dormevik.happyselling.ui.QuerySwiychInfoActivity;
import com.dormevik.happyselling.ui.SelectIndustryActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Look up an enterprise by industry and name, view it and add it as a customer, whom the customer search then finds. */
public class EnterpriseTest extends CustomerTestBase {
    private static void search(QuerySwitchActivity q, String key) {
        EditText e = (EditText) q.findViewById(R.id.et_search);
        e.setText(key);
        // The search starts on the keyboard's search action, so setText alone would start nothing.
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void tapRow(Activity a, int list, String text) {
        // Only rows laid out as children are searched; the first whose texts contain the label is
        // clicked.
        RecyclerView rv = laid((RecyclerView) a.findViewById(list));
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                return;
            }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void findsByIndustryAndNameAndAddsCustomer() throws Exception {
        QuerySwitchActivity q = fromManage(R.id.tv_chaqiye, QuerySwitchActivity.class);
        click(q, R.id.tv_hangye);
        // Peeked before next() takes the started activity, so the same intent can be passed back
        // to receiveResult.
        Intent pick = shadowOf(q).peekNextStartedActivityForResult().intent;
        SelectIndustryActivity s = next(q, SelectIndustryActivity.class);
        waitFor(() -> rows(s, R.id.xr_recycler).contains("信息技术"));
        tapRow(s, R.id.xr_recycler, "信息技术");
        // Robolectric does not deliver the picker's result by itself; this hands
        // SelectIndustryActivity's result intent to q as if the picker had finished.
        shadowOf(q).receiveResult(pick, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        assertEquals("信息技术", text(q, R.id.tv_hangye));
        search(q, "北京");
        waitFor(() -> rows(q, R.id.xr_recycler).contains("北京云帆信息技术有限公司"));
        // The count field must read 2 for the query 北京, and the 上海 company must not be among the
        // rows.
        assertEquals("2", text(q, R.id.tv_customer_number));
        assertFalse(rows(q, R.id.xr_recycler).contains("上海恒通机械制造有限公司"));
        tapRow(q, R.id.xr_recycler, "北京云帆信息技术有限公司");
        QuerySwiychInfoActivity info = next(q, QuerySwiychInfoActivity.class);
        waitFor(() -> "北京云帆信息技术有限公司".equals(text(info, R.id.tv_company_name)));
        assertEquals("李云帆", text(info, R.id.tv_faren));
        click(info, R.id.btn_add);
        // Either toast passes because the company may already be a customer; the size check on the
        // next line is what proves there is a single record.
        waitFor(() -> "添加成功".equals(toast()) || "客户名称已存在".equals(toast()));
        assertEquals(1, post("customerlist", sid, json("{\"Name\":\"北京云帆信息技术有限公司\"}")).getAsJsonArray("Customers").size());
        // A second add with the same name must be refused with the duplicate toast.
        click(info, R.id.btn_add);
        waitFor(() -> "客户名称已存在".equals(toast()));

        CustomerListActivity list = fromManage(R.id.tv_kehu, CustomerListActivity.class);
        click(list, R.id.tv_search);
        CustomerSearchActivity found = next(list, CustomerSearchActivity.class);
        type(found, R.id.et_search, "云帆");
        waitFor(() -> rows(found, R.id.customer_list).contains("北京云帆信息技术有限公司"));
    }

    @Test
    public void unknownNameShowsNoResult() throws Exception {
        QuerySwitchActivity q = fromManage(R.id.tv_chaqiye, QuerySwitchActivity.class);
        search(q, "不存在的企业名称");
        waitFor(() -> "查询无结果".equals(toast()));
    }
}
