package com.dormevik.happyselling.e;

import android.content.Intent;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.NewPayReciverActivity;
import com.dormevik.happyselling.ui.OrderPayInfoActivity;
import com.dormevik.happyselling.ui.ReceivedPay1Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** J51: a payment received is stored with customer, amount and payment type, and its detail shows them. */
public class PaymentTest extends EBase {
    @Test
    public void createsPaymentAndShowsIt() throws Exception {
        String c = customer("回款客户");
        ReceivedPay1Activity list = fromDocuments(R.id.tv_huikuan, ReceivedPay1Activity.class);
        click(list, R.id.iv_toright_icon);
        NewPayReciverActivity a = next(list, NewPayReciverActivity.class);
        click(a, R.id.right_text);
        assertEquals("请选择客户", toast());
        settle();
        pickCustomer(a, R.id.ll_customer_name, "回款客户");
        click(a, R.id.ll_order_time);
        wheels();
        type(a, R.id.et_amount, "3000");
        click(a, R.id.ll_pay_method);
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
}
