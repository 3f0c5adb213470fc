/*
 * Exercises the delivery form opened from the documents list. One test creates a sale order by
 * request, saves a delivery linked to it through the shared form helper, and checks the stored
 * total, linked order id, customer and product lines. The other closes a delivery that already
 * copies one person, edits it to add a second copied person, and checks that both are stored.
 */
package com.dormevik.happyselling.document;

import android.content.Intent;
import android.widget.GridView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.NewSendOrderActivity;
import com.dormevik.happyselling.ui.OrderList3Activity;
import com.dormevik.happyselling.ui.OrderSendDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A delivery linked to the customer's order (picked in the relation list) is stored with the order's products. */
public class SendOrderTest extends DocumentTestBase {
    @Test
    public void createsDeliveryForLinkedOrder() throws Exception {
        String c = customer("发货客户");
        String order = doc("Order/Add", "{'Custid':'" + c + "','OrderDate':'2026-04-01','ZPrice':'1539','FZPerson':'101','SPPerson':'101',"
                + "'Product':[{'Oid':'402','Number':'1','Price':'1299'},{'Oid':'403','Number':'2','Price':'120'}]}");
        OrderList3Activity list = fromDocuments(R.id.tv_fahuodan, OrderList3Activity.class);
        click(list, R.id.iv_toright_icon);
        NewSendOrderActivity a = next(list, NewSendOrderActivity.class);
        click(a, R.id.right_text);
        // An empty save must stop at the customer check before anything is stored.
        assertEquals("请选择客户", toast());

        String id = saveLinkedOrderForm(a, "发货客户", order);

        JsonObject o = info("Order/SendGoodInfo", id);
        assertEquals("1539", o.get("ZPrice").getAsString());
        // XSDDOrderID holds the id of the order picked in the relation list.
        assertEquals(order, o.get("XSDDOrderID").getAsString());
        assertEquals("发货客户", o.get("CusName").getAsString());
        assertEquals(2, o.getAsJsonArray("Product").size());
    }

    @Test
    public void editKeepsCopiedPeopleWhenOneIsAdded() throws Exception {
        String c = customer("抄送发货客户");
        String order = doc("Order/Add", "{'Custid':'" + c + "','OrderDate':'2026-04-02','ZPrice':'120','FZPerson':'101','SPPerson':'101',"
                + "'Product':[{'Oid':'403','Number':'1','Price':'120'}]}");
        // The delivery starts with one copied person in CSPersions, so the edit below shows
        // whether an existing entry survives an addition.
        String send = doc("Order/Add/SendGoods", "{'Custid':'" + c + "','XSDDOrderID':'" + order + "','OrderDate':'2026-04-02','ZPrice':'120',"
                + "'FZPerson':'101','SPPerson':'102','CSPersions':['103'],'Product':[{'Oid':'403','Number':'1','Price':'120'}]}");
        post("Order/Over/SendGoods", sid, json("{'OrderID':'" + send + "'}"));
        OrderSendDetailActivity d = openRow(fromDocuments(R.id.tv_fahuodan, OrderList3Activity.class), R.id.tv_company_name, "抄送发货客户", OrderSendDetailActivity.class);
        click(d, R.id.iv_right_icon);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edit_return_order).performClick();
        NewSendOrderActivity a = next(d, NewSendOrderActivity.class);
        ((GridView) a.findViewById(R.id.gv_send_person)).performItemClick(null, 1, 1);
        pick(a, "陈静");
        click(a, R.id.right_text);
        // opened only confirms that saving started the next screen; its intent is not used.
        opened(a);

        String copied = info("Order/SendGoodInfo", send).getAsJsonArray("CSPersions").toString();
        // CSPersions reads back with names, so both the kept person and the added one must appear
        // in it.
        assertTrue(copied, copied.contains("张伟") && copied.contains("陈静"));
    }
}
