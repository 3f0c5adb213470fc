/*
 * Builds orders through the server with SPPerson 101 and checks two ways the approver acts on
 * them. Agreeing from OrderInfoActivity with an opinion must set State to "9999" and add the
 * opinion as the last OrderLog entry. Passing the order on from OrderApprovalProcessActivity keeps
 * the pass button disabled until a next approver is chosen. Choosing 张伟 must set SPPerson to "103"
 * and leave State at "0".
 */
package com.dormevik.happyselling.document;

import android.content.Intent;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.OrderApprovalProcessActivity;
import com.dormevik.happyselling.ui.OrderInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The approver agrees from the order detail; the order is approved and the opinion is in its progress log. */
public class ApproveTest extends DocumentTestBase {
    @Test
    public void approverAgreesWithOpinion() throws Exception {
        String c = customer("审批客户");
        String id = doc("Order/Add", "{'Custid':'" + c + "','OrderDate':'2026-03-01','ZPrice':'88','FZPerson':'102','SPPerson':'101'}");
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, new Intent().putExtra("id", id)
                .putExtra("key_style", "1").putExtra("key_order_type", "订单")).setup().get();
        // The customer name appearing is taken as the sign the order has loaded before tv_agree is
        // tapped.
        waitFor(() -> text(info, R.id.tv_cus_name).equals("审批客户"));
        click(info, R.id.tv_agree);
        OrderApprovalProcessActivity a = next(info, OrderApprovalProcessActivity.class);
        type(a, R.id.et_opinion, "价格合理");
        click(a, R.id.tv_pass);
        // Polls the server until the order's State reaches "9999", the value an agreed order must
        // have.
        waitFor(() -> info("Order/OrderInfo", id).get("State").getAsString().equals("9999"));
        JsonArray log = info("Order/OrderInfo", id).getAsJsonArray("OrderLog");
        // The opinion must be the newest log entry, so the last element is read.
        JsonObject last = log.get(log.size() - 1).getAsJsonObject();
        assertEquals("价格合理", last.get("SpContent").getAsString());
        assertEquals("9999", last.get("State").getAsString());
    }

    @Test
    public void passOnNeedsNextApprover() throws Exception {
        String c = customer("转交客户");
        String id = doc("Order/Add", "{'Custid':'" + c + "','OrderDate':'2026-03-01','ZPrice':'9','FZPerson':'102','SPPerson':'101'}");
        Intent i = new Intent().putExtra("key_oid", id).putExtra("key_sqtype", "订单").putExtra("key_type_approval", "0");
        OrderApprovalProcessActivity a = Robolectric.buildActivity(OrderApprovalProcessActivity.class, i).setup().get();
        // The pass button must start disabled, before any next approver is picked.
        assertEquals(false, a.findViewById(R.id.tv_pass).isEnabled());
        click(a, R.id.tv_select_approval);
        pickOne(a, "张伟");
        click(a, R.id.tv_pass);
        // The pass-on counts as done once SPPerson changes to "103", the id expected for 张伟.
        waitFor(() -> info("Order/OrderInfo", id).get("SPPerson").getAsString().equals("103"));
        assertEquals("0", info("Order/OrderInfo", id).get("State").getAsString());
    }
}
