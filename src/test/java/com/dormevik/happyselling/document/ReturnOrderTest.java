/*
 * Checks the return-order screens against the backend using DocumentTestBase helpers. The first
 * test creates a sale order by request, saves a return linked to it through the form, and verifies
 * the stored total, customer and product lines before opening the detail. The second approves a
 * return by request and completes it from the detail's popup menu, after which the record must be
 * hidden. The third closes a return, edits it from the detail menu and relinks it to another order
 * of the same customer. Saving must then reopen that same return.
 */
package com.dormevik.happyselling.document;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.NewReturnedOrderActivity;
import com.dormevik.happyselling.ui.OrderList2Activity;
import com.dormevik.happyselling.ui.OrderRelationActivity;
import com.dormevik.happyselling.ui.ReturnOrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A return order for goods of the customer's order (picked in the relation list) is stored with the returned products and shown in its detail. */
public class ReturnOrderTest extends DocumentTestBase {
    @Test
    public void createsReturnForLinkedOrder() throws Exception {
        String c = customer("退货客户");
        // The order total 1539 is 1×1299 + 2×120; the return linked to it is expected to carry
        // that total and both product lines.
        String order = doc("Order/Add", "{'Custid':'" + c + "','OrderDate':'2026-04-01','ZPrice':'1539','FZPerson':'101','SPPerson':'101',"
                + "'Product':[{'Oid':'402','Number':'1','Price':'1299'},{'Oid':'403','Number':'2','Price':'120'}]}");
        OrderList2Activity list = fromDocuments(R.id.tuihuodan, OrderList2Activity.class);
        click(list, R.id.iv_toright_icon);
        NewReturnedOrderActivity a = next(list, NewReturnedOrderActivity.class);
        click(a, R.id.right_text);
        assertEquals("请选择客户", toast());

        // saveLinkedOrderForm fills customer and linked order, saves, and returns the id of the
        // new document; SendOrderTest uses the same helper.
        String id = saveLinkedOrderForm(a, "退货客户", order);

        JsonObject o = info("Order/ReturnGoodInfo", id);
        assertEquals("1539", o.get("ZPrice").getAsString());
        assertEquals("退货客户", o.get("CusName").getAsString());
        assertEquals(2, o.getAsJsonArray("Product").size());
        // The detail is built straight from an intent holding the id, so only the loaded customer
        // name is waited on.
        ReturnOrderDetailActivity d = org.robolectric.Robolectric.buildActivity(ReturnOrderDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> text(d, R.id.tv_cus_name).equals("退货客户"));
    }

    @Test
    public void completesAnApprovedReturn() throws Exception {
        String c = customer("完成退货客户");
        String ret = doc("Order/Add/ReturnGoods", "{'Custid':'" + c + "','OrderDate':'2026-04-06','ZPrice':'120','FZPerson':'101','SPPerson':'101',"
                + "'Product':[{'Oid':'403','Number':'1','Price':'120'}]}");
        // Approval is sent straight to the server, so the detail screen opens on an already
        // approved return.
        post("Order/Approval/ReturnGoods", sid, json("{'OrderID':'" + ret + "','State':'9999'}"));
        ReturnOrderDetailActivity d = Robolectric.buildActivity(ReturnOrderDetailActivity.class, new Intent().putExtra("id", ret)).setup().get();
        waitFor(() -> text(d, R.id.tv_cus_name).equals("完成退货客户"));
        click(d, R.id.iv_right_icon);
        // The right icon shows a popup; Robolectric keeps the latest popup window, and the
        // complete item is clicked inside its content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.complete_order).performClick();
        waitFor(d::isFinishing);
        assertEquals("完成成功", toast());
        // A completed return reads back with Visible equal to "0".
        assertEquals("0", info("Order/ReturnGoodInfo", ret).get("Visible").getAsString());
    }

    @Test
    public void editLinkedToAnotherOrderOpensTheReturn() throws Exception {
        String c = customer("改单退货客户");
        // This fragment also closes the JSON object, so it is appended last in each request body
        // below.
        String product = "'Product':[{'Oid':'403','Number':'1','Price':'120'}]}";
        doc("Order/Add", "{'Custid':'" + c + "','OrderDate':'2026-04-03','ZPrice':'120','FZPerson':'101','SPPerson':'101'," + product);
        String other = doc("Order/Add", "{'Custid':'" + c + "','OrderDate':'2026-04-04','ZPrice':'120','FZPerson':'101','SPPerson':'101'," + product);
        String ret = doc("Order/Add/ReturnGoods", "{'Custid':'" + c + "','OrderDate':'2026-04-05','ZPrice':'120','FZPerson':'101','SPPerson':'102'," + product);
        // The return is closed by request before its detail is reached through the list row and
        // edited.
        post("Order/Over/ReturnGoods", sid, json("{'OrderID':'" + ret + "'}"));
        ReturnOrderDetailActivity d = openRow(fromDocuments(R.id.tuihuodan, OrderList2Activity.class), R.id.tv_company_name, "改单退货客户", ReturnOrderDetailActivity.class);
        click(d, R.id.iv_right_icon);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edit_return_order).performClick();
        NewReturnedOrderActivity a = next(d, NewReturnedOrderActivity.class);
        click(a, R.id.rl_link_order);
        // The relation list is started for a result; its intent is taken from the shadow and built
        // here, since Robolectric does not launch it.
        OrderRelationActivity rel = Robolectric.buildActivity(OrderRelationActivity.class, shadowOf(a).peekNextStartedActivityForResult().intent).setup().get();
        RecyclerView rv = rel.findViewById(R.id.xr_recycler);
        // Both orders belong to this customer, so waiting for the second one's row makes the pick
        // below target it and not the first.
        waitFor(() -> row(rv, R.id.tv_number, "编号" + other) != null);
        row(rv, R.id.tv_number, "编号" + other).findViewById(R.id.ll_info).performClick();
        // answer hands the relation list's result back to the form, as onActivityResult would.
        answer(a, rel);
        click(a, R.id.right_text);

        // Saving an edit opens the detail of the existing return, so the id extra must be the same
        // id and not a new record's.
        assertEquals(ret, opened(a).getStringExtra("id"));
    }
}
