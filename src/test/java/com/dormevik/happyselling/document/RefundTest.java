/*
 * Drives the refund form from the documents list using the DocumentTestBase helpers. A save
 * without a customer must be refused; the test then fills in customer, date, amount, payment
 * method and approver, and saves. It reads the stored refund back from the server and checks the
 * detail screen built from the intent the form opened. It then switches to the second account,
 * approves the refund from its list row, and checks the progress tab and that account's
 * receivables.
 */
package com.dormevik.happyselling.document;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.GatherActivity;
import com.dormevik.happyselling.ui.NewPayReturnActivity;
import com.dormevik.happyselling.ui.OrderPayInfoActivity;
import com.dormevik.happyselling.ui.ReceivedPay2Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * A refund is stored with customer, amount and refund type, and its detail shows it; the approver's
 * opinion shows on its progress tab, and the approver does not get its customer in her receivables.
 */
public class RefundTest extends DocumentTestBase {
    @Test
    public void createsRefundAndShowsIt() throws Exception {
        String c = customer("退款客户");
        ReceivedPay2Activity list = fromDocuments(R.id.tv_tuikuan, ReceivedPay2Activity.class);
        click(list, R.id.iv_toright_icon);
        NewPayReturnActivity a = next(list, NewPayReturnActivity.class);
        // Saving before any customer is chosen must stop at the customer check, so this toast is
        // the first validation the form reports.
        click(a, R.id.right_text);
        assertEquals("请选择客户", toast());
        settle();
        pickCustomer(a, R.id.ll_customer_name, "退款客户");
        click(a, R.id.ll_order_time);
        wheels();
        type(a, R.id.et_amount, "450");
        click(a, R.id.ll_pay_method);
        // wheels(1) picks a non-default wheel entry, so the label check below proves the choice
        // reached the form, and the PaymentType assertion proves it reached the stored record.
        wheels(1);
        assertEquals("银行转账", text(a, R.id.tv_pay_method));
        click(a, R.id.iv_shenpi);
        pickOne(a, "李娜");
        click(a, R.id.right_text);
        // opened returns the intent the form started after saving; its "id" extra is the new
        // refund's id, used for the server lookup here and for matching the list row later.
        Intent detail = opened(a);

        JsonObject o = info("Order/ReturndInfo", detail.getStringExtra("id"));
        assertEquals("450", o.get("ZPrice").getAsString());
        assertEquals("502", o.get("PaymentType").getAsString());
        OrderPayInfoActivity d = Robolectric.buildActivity(OrderPayInfoActivity.class, detail).setup().get();
        waitFor(() -> text(d, R.id.tv_cus_name).equals("退款客户"));
        assertEquals("450", text(d, R.id.tv_price));

        login("13800000002");
        // List rows show the id after the "编号" prefix, so this is the exact text the row lookup
        // matches.
        String number = "编号" + detail.getStringExtra("id");
        OrderPayInfoActivity pending = openRow(fromDocuments(R.id.tv_tuikuan, ReceivedPay2Activity.class), R.id.tv_number, number, OrderPayInfoActivity.class);
        click(pending, R.id.tv_agree);
        decide(pending, "同意退款");
        RecyclerView rv = progress(openRow(fromDocuments(R.id.tv_tuikuan, ReceivedPay2Activity.class), R.id.tv_number, number, OrderPayInfoActivity.class));
        waitFor(() -> shown(rv).contains("同意退款"));
        // No progress entry may be a bare label: one starting with "审批" or ending in a full-width
        // colon would mean the opinion text was dropped.
        for (String w : shown(rv)) assertFalse(w, w.startsWith("审批") || w.endsWith("："));
        // she only approved it: the customer is not among her receivables
        GatherActivity g = receivables();
        // row returns null when no row carries the name, so this holds only if the customer is
        // absent from the list.
        assertNull(row(g.findViewById(R.id.xr_recycler), R.id.tv_company_name, "退款客户"));
    }
}
