package com.dormevik.happyselling.e;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Customer;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.OrderProdectBean;
import com.dormevik.happyselling.ui.NewReturnedOrderActivity;
import com.dormevik.happyselling.ui.OrderList2Activity;
import com.dormevik.happyselling.ui.OrderRelationActivity;
import com.dormevik.happyselling.ui.ReturnOrderDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J49: a return order for goods of the customer's order (picked in the relation list) is stored with the returned products and shown in its detail. */
public class ReturnOrderTest extends EBase {
    @Test
    public void createsReturnForLinkedOrder() throws Exception {
        String c = customer("退货客户");
        String order = doc("Order/Add", "{'Custid':'" + c + "','OrderDate':'2026-04-01','ZPrice':'1539','FZPerson':'101','SPPerson':'101',"
                + "'Product':[{'Oid':'402','Number':'1','Price':'1299'},{'Oid':'403','Number':'2','Price':'120'}]}");
        OrderList2Activity list = fromDocuments(R.id.tuihuodan, OrderList2Activity.class);
        click(list, R.id.iv_toright_icon);
        NewReturnedOrderActivity a = next(list, NewReturnedOrderActivity.class);
        click(a, R.id.right_text);
        assertEquals("请选择客户", toast());

        Customer cus = new Customer();
        cus.setCustid(c);
        cus.setCusName("退货客户");
        NotifyUpdateEvent e = new NotifyUpdateEvent();
        e.setEntity(cus);
        EventBus.getDefault().post(e);
        click(a, R.id.rl_link_order);
        Intent toRelation = shadowOf(a).peekNextStartedActivityForResult().intent;
        OrderRelationActivity rel = org.robolectric.Robolectric.buildActivity(OrderRelationActivity.class, toRelation).setup().get();
        RecyclerView rv = rel.findViewById(R.id.xr_recycler);
        waitFor(() -> row(rv, R.id.tv_number, "编号" + order) != null);
        row(rv, R.id.tv_number, "编号" + order).findViewById(R.id.ll_info).performClick();
        answer(a, shadowOf(rel).getResultCode(), shadowOf(rel).getResultIntent());
        assertEquals(order, text(a, R.id.tv_link_order));

        click(a, R.id.rl_return_product);
        ArrayList<OrderProdectBean> products = new ArrayList<>();
        JsonArray m = list("Order/MaterialByOrder", "{'OrderID':'" + order + "'}");
        for (int i = 0; i < m.size(); i++) products.add(new Gson().fromJson(m.get(i), OrderProdectBean.class));
        answer(a, -1, new Intent().putExtra("list", products).putExtra("price", "1539"));
        click(a, R.id.rl_order_time);
        pick();
        click(a, R.id.ll_approval_people);
        answer(a, 1, person("101", "王建国"));
        click(a, R.id.right_text);
        String id = opened(a).getStringExtra("id");

        JsonObject o = info("Order/ReturnGoodInfo", id);
        assertEquals("1539", o.get("ZPrice").getAsString());
        assertEquals("退货客户", o.get("CusName").getAsString());
        assertEquals(2, o.getAsJsonArray("Product").size());
        ReturnOrderDetailActivity d = org.robolectric.Robolectric.buildActivity(ReturnOrderDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> text(d, R.id.tv_cus_name).equals("退货客户"));
    }
}
