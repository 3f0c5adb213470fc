package com.dormevik.happyselling.e;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.GatherActivity;
import com.dormevik.happyselling.ui.GatherInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J54: 应收账款 is computed from the stored deliveries and payments of each customer. */
public class ReceivablesTest extends EBase {
    @Test
    public void showsBalancePerCustomerAndItsEntries() throws Exception {
        String c = customer("应收测试客户");
        doc("Order/Add/SendGoods", "{'Custid':'" + c + "','OrderDate':'2026-01-05','ZPrice':'1000','FZPerson':'101','SPPerson':'101'}");
        doc("Order/Add/SendGoods", "{'Custid':'" + c + "','OrderDate':'2026-01-08','ZPrice':'500','FZPerson':'101','SPPerson':'101'}");
        doc("Order/Add/Payment", "{'Custid':'" + c + "','OrderDate':'2026-01-09','ZPrice':'300','FZPerson':'101','SPPerson':'101'}");
        GatherActivity a = fromDocuments(R.id.tv_yingshou, GatherActivity.class);
        RecyclerView rv = a.findViewById(R.id.xr_recycler);
        waitFor(() -> rv.getAdapter() != null);
        View row = row(rv, R.id.tv_company_name, "应收测试客户");
        assertEquals("¥ 1200", text(row, R.id.tv_number));
        row.performClick();
        GatherInfoActivity info = next(a, GatherInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_count).startsWith("共"));
        assertEquals("¥1200", text(info, R.id.tv_price));
        assertEquals("共3条记录", text(info, R.id.tv_count));
    }
}
