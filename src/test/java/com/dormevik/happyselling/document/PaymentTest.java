/*
 * Tests the payment-received screens: creating a payment through the form, opening a listed
 * payment whose record was deleted on the server in the meantime, and the date-only filter on the
 * payment list. The created payment is checked both through Order/PaymentInfo and on
 * OrderPayInfoActivity built from the Intent the form started. In the filter test, a 审批成功 filter
 * first hides the pending payment. A later filter with only a date must bring it back.
 */
package com.dormevik.happyselling.document;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.NewPayReciverActivity;
import com.dormevik.happyselling.ui.OrderFilterActivity;
import com.dormevik.happyselling.ui.OrderPayInfoActivity;
import com.dormevik.happyselling.ui.ReceivedPay1Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A payment received is stored with customer, amount and payment type, and its detail shows them. */
public class PaymentTest extends DocumentTestBase {
    @Test
    public void createsPaymentAndShowsIt() throws Exception {
        String c = customer("回款客户");
        ReceivedPay1Activity list = fromDocuments(R.id.tv_huikuan, ReceivedPay1Activity.class);
        click(list, R.id.iv_toright_icon);
        NewPayReciverActivity a = next(list, NewPayReciverActivity.class);
        // An empty form is saved first, and the customer check is the first one it must fail.
        click(a, R.id.right_text);
        assertEquals("请选择客户", toast());
        settle();
        pickCustomer(a, R.id.ll_customer_name, "回款客户");
        click(a, R.id.ll_order_time);
        wheels();
        type(a, R.id.et_amount, "3000");
        click(a, R.id.ll_pay_method);
        // wheels(1) picks the second payment method, shown as 银行转账 and stored as PaymentType 502
        // in the check below.
        wheels(1);
        assertEquals("银行转账", text(a, R.id.tv_pay_method));
        click(a, R.id.iv_shenpi);
        pickOne(a, "李娜");
        click(a, R.id.right_text);
        Intent detail = opened(a);

        JsonObject o = info("Order/PaymentInfo", detail.getStringExtra("id"));
        assertEquals("3000", o.get("ZPrice").getAsString());
        assertEquals("502", o.get("PaymentType").getAsString());
        OrderPayInfoActivity d = Robolectric.buildActivity(OrderPayInfoActivity.class, detail).setup().get();
        waitFor(() -> text(d, R.id.tv_cus_name).equals("回款客户"));
        assertEquals("3000", text(d, R.id.tv_price));
    }

    /** A listed payment awaiting the user's approval is deleted meanwhile: its detail shows the approval bar but no record, and 同意 does nothing. */
    @Test
    public void agreeWithoutTheRecordDoesNothing() throws Exception {
        String c = customer("已删回款客户");
        // The payment is created directly through the server helper so the list has a row for it
        // to open.
        String id = doc("Order/Add/Payment", "{'Custid':'" + c + "','OrderDate':'2026-05-01','ZPrice':'800','FZPerson':'101','SPPerson':'101'}");
        ReceivedPay1Activity list = fromDocuments(R.id.tv_huikuan, ReceivedPay1Activity.class);
        RecyclerView rv = list.findViewById(R.id.xrecyclerview);
        waitFor(() -> row(rv, R.id.tv_number, "编号" + id) != null);
        // Deleted only after the row is shown, so the list still holds a row whose record no
        // longer exists.
        post("Order/Delete/Payment", sid, json("{'OrderID':'" + id + "'}"));
        row(rv, R.id.tv_number, "编号" + id).findViewById(R.id.ll_detail).performClick();
        OrderPayInfoActivity d = next(list, OrderPayInfoActivity.class);
        // Loading the detail must fail with the 单据不存在 toast rather than show a record.
        waitFor(() -> "单据不存在".equals(toast()));
        // The approval bar stays visible even though no record loaded, which is what lets the next
        // click reach tv_agree.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_approval).getVisibility());
        click(d, R.id.tv_agree);
        // No started activity means the agree handler did not go on with the missing record.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    /** After a filter by 审批成功, a filter with only the date lists that day's payments in every state. */
    @Test
    public void dateOnlyFilterDropsTheEarlierState() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()), c = customer("过滤回款客户");
        String ok = doc("Order/Add/Payment", "{'Custid':'" + c + "','OrderDate':'" + today + "','ZPrice':'100','FZPerson':'101','SPPerson':'101'}");
        String pending = doc("Order/Add/Payment", "{'Custid':'" + c + "','OrderDate':'" + today + "','ZPrice':'200','FZPerson':'101','SPPerson':'101'}");
        post("Order/Approval/Payment", sid, json("{'OrderID':'" + ok + "','State':'9999','Content':''}"));
        ReceivedPay1Activity list = fromDocuments(R.id.tv_huikuan, ReceivedPay1Activity.class);
        RecyclerView rv = list.findViewById(R.id.xrecyclerview);
        waitFor(() -> row(rv, R.id.tv_number, "编号" + pending) != null);
        click(list, R.id.iv_right_icon);
        OrderFilterActivity f = Robolectric.buildActivity(OrderFilterActivity.class, shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
        click(f, R.id.ll_state_succeed);
        click(f, R.id.right_text);
        answer(list, f);
        waitFor(() -> row(rv, R.id.tv_number, "编号" + ok) != null && row(rv, R.id.tv_number, "编号" + pending) == null);
        click(list, R.id.iv_right_icon);
        OrderFilterActivity g = Robolectric.buildActivity(OrderFilterActivity.class, shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
        // Unlike the first filter, no state row is clicked; picking only a date must clear the
        // 审批成功 state chosen before.
        click(g, R.id.ll_time);
        wheels();
        click(g, R.id.right_text);
        answer(list, g);
        assertEquals("过滤条件：" + today, text(list, R.id.tv_filter));
        // The pending payment coming back shows that the second filter dropped the earlier state
        // instead of combining it with the date.
        waitFor(() -> row(rv, R.id.tv_number, "编号" + pending) != null);
    }
}
