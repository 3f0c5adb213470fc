/*
 * Creates two groups and a customer through the server, opens the customer's detail and goes to
 * its group screen. There it taps both groups among the unselected labels and saves. It then
 * checks that the loaded customer's fenlei has two entries and that a fresh detail screen shows
 * both names in flex_group.
 */
package com.dormevik.happyselling.customer;

import android.content.Intent;
import android.view.ViewGroup;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CustomerAddGroupActivity;
import com.dormevik.happyselling.ui.CustomerListDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Customer detail: regroup a customer into two of the user's groups. */
public class GroupTest extends CustomerTestBase {
    @Test
    public void regroupsCustomerFromDetail() throws Exception {
        // The nanoTime suffix makes the group and customer names unique to this run, so tap picks
        // these groups and the fenlei count of 2 is not disturbed by earlier runs.
        String n = String.valueOf(System.nanoTime()), a = "重点" + n, b = "老客户" + n;
        post("customermanual/MCCustomerTypewrAdd", sid, json("{\"Name\":\"" + a + "\"}"));
        post("customermanual/MCCustomerTypewrAdd", sid, json("{\"Name\":\"" + b + "\"}"));
        // Sent with an empty Oid; the Oid in the reply is used as the customer's id from here on.
        String cid = post("customermanual/MCustomerAddEdit", sid, json("{\"Oid\":\"\",\"CusName\":\"分组公司" + n + "\"}")).get("Oid").getAsString();
        CustomerListDetailsActivity d = Robolectric.buildActivity(CustomerListDetailsActivity.class, new Intent().putExtra("custid", cid)).setup().get();
        click(d, R.id.ll_group_manager);
        CustomerAddGroupActivity g = next(d, CustomerAddGroupActivity.class);
        ViewGroup gray = (ViewGroup) g.findViewById(R.id.fl_not_select);
        // Waits until both new groups have loaded into fl_not_select, the box that tap searches.
        waitFor(() -> texts(gray).containsAll(java.util.Arrays.asList(a, b)));
        tap(gray, a);
        tap(gray, b);
        click(g, R.id.right_text);
        // The group screen finishing is taken as the sign that the save went out before the server
        // is queried.
        waitFor(g::isFinishing);
        JsonObject c = post("customermanual/MCustomerLoad", sid, json("{\"Tid\":\"" + cid + "\"}")).getAsJsonObject("customer");
        assertEquals(2, c.getAsJsonArray("fenlei").size());
        CustomerListDetailsActivity again = Robolectric.buildActivity(CustomerListDetailsActivity.class, new Intent().putExtra("custid", cid)).setup().get();
        waitFor(() -> texts(again.findViewById(R.id.flex_group)).containsAll(java.util.Arrays.asList(a, b)));
    }
}
