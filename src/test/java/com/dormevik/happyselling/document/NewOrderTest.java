/*
 * Tests the new-order screen reached from the order list: a full save through saveOrderForm,
 * paging in the product picker, and the customer check on save. The saved order is read back
 * through Order/OrderInfo and compared with what the form shows. So the total the picker computed
 * must match both the amount field and the stored ZPrice.
 */
package com.dormevik.happyselling.document;

import android.support.v7.widget.RecyclerView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.NewOrderActivity;
import com.dormevik.happyselling.ui.OrderList1Activity;
import com.dormevik.happyselling.ui.OrderSelectProdectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/** A new order with a customer, two products priced in the picker, a date and an approver is stored with the total the picker computed. */
public class NewOrderTest extends DocumentTestBase {
    @Test
    public void createsOrderWithProducts() throws Exception {
        String c = customer("下单客户");
        OrderList1Activity list = fromDocuments(R.id.tv_dingdan, OrderList1Activity.class);
        click(list, R.id.iv_toright_icon);
        NewOrderActivity a = next(list, NewOrderActivity.class);

        String id = saveOrderForm(a, "下单客户");
        assertEquals("下单客户", text(a, R.id.tv_customer_name));
        assertEquals("商务笔记本电脑等2件产品", text(a, R.id.tv_product));
        // The amount field holds the picker's total as floating-point text, and the stored ZPrice
        // below must be the same text.
        assertEquals("6359.0", text(a, R.id.et_amount));

        JsonObject o = info("Order/OrderInfo", id);
        assertEquals("6359.0", o.get("ZPrice").getAsString());
        assertEquals("102", o.get("SPPerson").getAsString());
        assertEquals("101", o.get("FZPerson").getAsString());
        assertEquals(2, o.getAsJsonArray("Product").size());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), o.get("OrderDate").getAsString());
    }

    @Test
    public void productPickerLoadsTheNextPageAtTheEndOfTheList() throws Exception {
        // Twelve extra materials are stored so the picker has more products than its first page
        // can show.
        for (int i = 1; i <= 12; i++) store().add("material", json("{'Name':'新品" + i + "','TypeName':'耗材','UTNAME':'台','Price':'10'}"));
        customer("下单客户");
        OrderList1Activity list = fromDocuments(R.id.tv_dingdan, OrderList1Activity.class);
        click(list, R.id.iv_toright_icon);
        NewOrderActivity a = next(list, NewOrderActivity.class);
        pickCustomer(a, R.id.ll_customer_name, "下单客户");
        click(a, R.id.ll_product);
        OrderSelectProdectActivity picker = next(a, OrderSelectProdectActivity.class);
        RecyclerView rv = picker.findViewById(R.id.xrecyclerview);
        // More than two items means at least one product row has loaded alongside the two rows
        // that are not products.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 2);
        // Drags three times to reach the end of the list, where the picker is expected to request
        // the next page.
        for (int i = 0; i < 3; i++) drag(rv, 900, 100);
        // the refresh row, the footer and more products than one page of ten
        waitFor(() -> rv.getAdapter().getItemCount() > 2 + 10);
    }

    @Test
    public void saveWithoutCustomerShowsMessage() throws Exception {
        // Built directly with no Intent extras and no customer chosen, so the save must stop at
        // the customer check.
        NewOrderActivity a = Robolectric.buildActivity(NewOrderActivity.class).setup().get();
        click(a, R.id.right_text);
        assertEquals("请选择客户", toast());
    }
}
