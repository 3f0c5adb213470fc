package com.dormevik.happyselling.document;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.GatherActivity;
import com.dormevik.happyselling.ui.GatherInfoActivity;
import com.dormevik.happyselling.ui.GatherListInfoActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 应收账款 is computed from the stored deliveries, refunds and payments of each customer, for the
 * customers of the user's own documents; each open item is named by its kind.
 */
public class ReceivablesTest extends DocumentTestBase {
    @Test
    public void showsBalancePerCustomerAndItsEntries() throws Exception {
        String c = customer("应收测试客户");
        String d1 = doc("Order/Add/SendGoods", "{'Custid':'" + c + "','OrderDate':'2026-01-05','ZPrice':'1000','FZPerson':'101','SPPerson':'101'}");
        String d2 = doc("Order/Add/SendGoods", "{'Custid':'" + c + "','OrderDate':'2026-01-08','ZPrice':'500','FZPerson':'103','SPPerson':'101'}");
        doc("Order/Add/Payment", "{'Custid':'" + c + "','OrderDate':'2026-01-09','ZPrice':'300','FZPerson':'101','SPPerson':'101'}");
        String r = doc("Order/Add/Refund", "{'Custid':'" + c + "','OrderDate':'2026-01-10','ZPrice':'200','FZPerson':'101','SPPerson':'101'}");
        GatherActivity a = receivables();
        View row = row(a.findViewById(R.id.xr_recycler), R.id.tv_company_name, "应收测试客户");
        assertEquals("¥ 1400", text(row, R.id.tv_number));
        row.performClick();
        GatherInfoActivity info = next(a, GatherInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_count).startsWith("共"));
        assertEquals("¥1400", text(info, R.id.tv_price));
        assertEquals("共4条记录", text(info, R.id.tv_count));
        click(info, R.id.ll_info);
        RecyclerView items = next(info, GatherListInfoActivity.class).findViewById(R.id.xr_recycler);
        waitFor(() -> items.getAdapter() != null);
        assertTrue(shown(items).toString(), shown(items).containsAll(Arrays.asList("发货单 " + d1, "发货单 " + d2, "退款单 " + r)));

        // 张伟 is in charge of one delivery: he gets the customer with the balance of all its documents
        sid = login("13800000003").getSessionID();
        assertEquals("¥ 1400", text(row(receivables().findViewById(R.id.xr_recycler), R.id.tv_company_name, "应收测试客户"), R.id.tv_number));
    }
}
