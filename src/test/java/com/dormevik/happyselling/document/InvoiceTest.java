/*
 * Drives the invoice flow under Robolectric: it opens the invoice list from the documents screen,
 * fills the new-invoice form, and checks the saved record twice. First it reads the record through
 * Order/InvoiceInfo, then through the detail screen built from the Intent the form started. Saving
 * after only the customer is picked must stop with a toast asking for the invoice date.
 */
package com.dormevik.happyselling.document;

import android.content.Intent;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.BillingInfoActivity;
import com.dormevik.happyselling.ui.NewBillingActivity;
import com.dormevik.happyselling.ui.ReceivedPay3Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** An invoice is stored with its title, tax number and invoice type, and its detail shows the type. */
public class InvoiceTest extends DocumentTestBase {
    @Test
    public void createsInvoiceAndShowsIt() throws Exception {
        String c = customer("开票客户");
        ReceivedPay3Activity list = fromDocuments(R.id.tv_kaipiao, ReceivedPay3Activity.class);
        click(list, R.id.iv_toright_icon);
        NewBillingActivity a = next(list, NewBillingActivity.class);
        settle();
        pickCustomer(a, R.id.ll_customer_name, "开票客户");
        click(a, R.id.right_text);
        assertEquals("请选择开票日期", toast());
        click(a, R.id.ll_order_time);
        wheels();
        type(a, R.id.et_amount, "1539");
        click(a, R.id.ll_pay_method);
        wheels(1);
        click(a, R.id.tv_add_more);
        click(a, R.id.ll_title_type);
        // wheels(0) picks the first title type; the stored record is expected to hold it as 单位 in
        // RiseType.
        wheels(0);
        type(a, R.id.et_title_name, "开票客户有限公司");
        type(a, R.id.et_tax_number, "91310000123456789X");
        click(a, R.id.iv_shenpi);
        pickOne(a, "李娜");
        click(a, R.id.right_text);
        Intent detail = opened(a);

        JsonObject o = info("Order/InvoiceInfo", detail.getStringExtra("id"));
        assertEquals("1539", o.get("ZPrice").getAsString());
        assertEquals("单位", o.get("RiseType").getAsString());
        assertEquals("91310000123456789X", o.get("Code").getAsString());
        // The detail screen is built from the exact Intent the form started, so it gets the new
        // invoice's id in the "id" extra.
        BillingInfoActivity d = Robolectric.buildActivity(BillingInfoActivity.class, detail).setup().get();
        waitFor(() -> text(d, R.id.tv_cus_name).equals("开票客户"));
        assertEquals("增值税专用发票", text(d, R.id.tv_bill_type));
    }
}
