/*
 * Creates a uniquely named group, puts two customers in it and a third in none, then opens the
 * group tab of the customer list and taps that group. The group's row must show its name with a
 * count of (2). The group's own screen must list the two members and not the third customer.
 */
package com.dormevik.happyselling.customer;

import android.widget.ListView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.CustomerGroupItemActivity;
import com.dormevik.happyselling.ui.CustomerListActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

/** Customer groups tab: each group with its count, and a group's customers. */
public class CustomerGroupTabTest extends CustomerTestBase {
    @Test
    public void groupTabCountsAndOpensGroup() throws Exception {
        String n = String.valueOf(System.nanoTime()), g = "代理商" + n;
        // Adding a group returns every group. The new group's Oid is found by matching Namew, and
        // gid stays empty if no name matches.
        com.google.gson.JsonArray groups = post("customermanual/MCCustomerTypewrAdd", sid, json("{\"Name\":\"" + g + "\"}")).getAsJsonArray("typewr");
        String gid = "";
        for (com.google.gson.JsonElement e : groups)
            if (g.equals(e.getAsJsonObject().get("Namew").getAsString())) gid = e.getAsJsonObject().get("Oid").getAsString();
        post("customermanual/MCustomerAddEdit", sid, json("{\"Oid\":\"\",\"CusName\":\"甲" + n + "\",\"guanlian\":\"" + gid + "\"}"));
        post("customermanual/MCustomerAddEdit", sid, json("{\"Oid\":\"\",\"CusName\":\"乙" + n + "\",\"guanlian\":\"" + gid + "\"}"));
        post("customermanual/MCustomerAddEdit", sid, json("{\"Oid\":\"\",\"CusName\":\"丙" + n + "\",\"guanlian\":\"\"}"));
        CustomerListActivity list = fromManage(R.id.tv_kehu, CustomerListActivity.class);
        click(list, R.id.tv_customer_class);
        ListView lv = (ListView) list.findViewById(R.id.lv_customer_group);
        // A one-element array lets the lambda record the matching row. It stays -1 until the
        // adapter exists and a row shows both the group name and (2).
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++)
                if (texts(lv.getAdapter().getView(i, null, lv)).containsAll(java.util.Arrays.asList(g, "(2)"))) at[0] = i;
            return at[0] >= 0;
        });
        // The row is clicked by its position through performItemClick, with no view passed.
        lv.performItemClick(null, at[0], at[0]);
        CustomerGroupItemActivity item = next(list, CustomerGroupItemActivity.class);
        waitFor(() -> rows(item, R.id.customer_list).containsAll(java.util.Arrays.asList("甲" + n, "乙" + n)));
        assertFalse(rows(item, R.id.customer_list).contains("丙" + n));
    }
}
