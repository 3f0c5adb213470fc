/*
 * Tests the order and return lists and the order detail screen, using orders created directly
 * through the doc and post helpers. Rows are found by their customer-name or number text. The
 * filter screen is built by hand from the Intent the list started for a result, and answer hands
 * its result back to the list. The detail tests run the activity through a stop and restart, and
 * through a recreate after another detail was opened. Each time they count how often the
 * order-number line appears in OrderDetailInfoFragment's list, which must be exactly once.
 */
package com.dormevik.happyselling.document;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.OrderDetailInfoFragment;
import com.dormevik.happyselling.ui.OrderFilterActivity;
import com.dormevik.happyselling.ui.OrderInfoActivity;
import com.dormevik.happyselling.ui.OrderList1Activity;
import com.dormevik.happyselling.ui.OrderList2Activity;
import com.dormevik.happyselling.ui.OrderSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The order list shows the stored orders with customer and amount; a row opens its detail; the state filter picked on the filter screen narrows it; search finds by customer name. */
public class OrdersTest extends DocumentTestBase {
    @Test
    public void listsOrdersAndOpensDetail() throws Exception {
        String c1 = customer("列表客户甲"), c2 = customer("列表客户乙");
        // The first order's products total 5999 + 1299 = 7298, the ZPrice that the row and the
        // detail later show after a ￥ sign.
        doc("Order/Add", "{'Custid':'" + c1 + "','OrderDate':'2026-02-01','ZPrice':'7298','FZPerson':'101','SPPerson':'101',"
                + "'Product':[{'Oid':'401','Number':'1','Price':'5999'},{'Oid':'402','Number':'1','Price':'1299'}]}");
        String second = doc("Order/Add", "{'Custid':'" + c2 + "','OrderDate':'2026-02-02','ZPrice':'240','FZPerson':'101','SPPerson':'101',"
                + "'Product':[{'Oid':'403','Number':'2','Price':'120'}]}");
        // Only the second order gets an approval post, so its row must read 审批成功 while the first
        // order's detail still reads 审批中.
        post("Order/Approval", sid, json("{'OrderID':'" + second + "','State':'9999','Content':'好'}"));
        OrderList1Activity a = fromDocuments(R.id.tv_dingdan, OrderList1Activity.class);
        RecyclerView rv = a.findViewById(R.id.xrecyclerview);
        // Rows load asynchronously, so this polls until the first customer's row is bound before
        // any of its views are read.
        waitFor(() -> row(rv, R.id.tv_company_name, "列表客户甲") != null);
        View first = row(rv, R.id.tv_company_name, "列表客户甲");
        assertEquals("￥7298", text(first, R.id.tv_amount));
        assertEquals("产品:商务笔记本电脑,激光打印机", text(first, R.id.tv_details));
        assertEquals("审批成功", text(row(rv, R.id.tv_company_name, "列表客户乙"), R.id.tv_result));

        // The click goes to the row's ll_detail view, and the next started activity must be
        // OrderInfoActivity.
        first.findViewById(R.id.ll_detail).performClick();
        OrderInfoActivity info = next(a, OrderInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_cus_name).equals("列表客户甲"));
        assertEquals("总金额：￥7298", text(info, R.id.tv_price));
        assertEquals("审批中", text(info, R.id.tv_shenpi));
    }

    @Test
    public void stateFilterKeepsOnlyApproved() throws Exception {
        String c1 = customer("筛选待批客户"), c2 = customer("筛选通过客户");
        doc("Order/Add", "{'Custid':'" + c1 + "','OrderDate':'2026-02-03','ZPrice':'10','FZPerson':'101','SPPerson':'101'}");
        String ok = doc("Order/Add", "{'Custid':'" + c2 + "','OrderDate':'2026-02-03','ZPrice':'20','FZPerson':'101','SPPerson':'101'}");
        // One of the two orders is approved, so a state filter has one row to keep and one to
        // drop.
        post("Order/Approval", sid, json("{'OrderID':'" + ok + "','State':'9999','Content':''}"));
        OrderList1Activity a = fromDocuments(R.id.tv_dingdan, OrderList1Activity.class);
        RecyclerView rv = a.findViewById(R.id.xrecyclerview);
        waitFor(() -> row(rv, R.id.tv_company_name, "筛选待批客户") != null);
        click(a, R.id.iv_right_icon);
        // Robolectric does not run activities that were started for a result, so the filter screen
        // is built from the peeked Intent and its result is fed back through answer.
        OrderFilterActivity f = Robolectric.buildActivity(OrderFilterActivity.class, shadowOf(a).peekNextStartedActivityForResult().intent).setup().get();
        click(f, R.id.ll_state_succeed);
        click(f, R.id.right_text);
        answer(a, f);
        assertEquals("过滤条件：审批成功", text(a, R.id.tv_filter));
        waitFor(() -> row(rv, R.id.tv_company_name, "筛选通过客户") != null);
        // Checked only after the approved row has appeared, so the missing pending row reflects
        // the filtered reload and not a list still loading.
        assertNull(row(rv, R.id.tv_company_name, "筛选待批客户"));
    }

    /** After a filter by 审批成功, 不限 with a date lists that day's returns in every state. */
    @Test
    public void unrestrictedStateWithDateDropsTheEarlierState() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()), c = customer("不限退货客户");
        // Both returns carry today's date, which the later date filter, left at the wheel's
        // starting position, is expected to match.
        String ok = doc("Order/Add/ReturnGoods", "{'Custid':'" + c + "','OrderDate':'" + today + "','ZPrice':'10','FZPerson':'101','SPPerson':'101'}");
        String pending = doc("Order/Add/ReturnGoods", "{'Custid':'" + c + "','OrderDate':'" + today + "','ZPrice':'20','FZPerson':'101','SPPerson':'101'}");
        post("Order/Approval/ReturnGoods", sid, json("{'OrderID':'" + ok + "','State':'9999','Content':''}"));
        OrderList2Activity list = fromDocuments(R.id.tuihuodan, OrderList2Activity.class);
        RecyclerView rv = list.findViewById(R.id.xrecyclerview);
        waitFor(() -> row(rv, R.id.tv_number, "编号" + pending) != null);
        click(list, R.id.iv_right_icon);
        OrderFilterActivity f = Robolectric.buildActivity(OrderFilterActivity.class, shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
        click(f, R.id.ll_state_succeed);
        click(f, R.id.right_text);
        answer(list, f);
        // Both conditions are waited for together, so the step continues only once the 审批成功 filter
        // has replaced the unfiltered first load.
        waitFor(() -> row(rv, R.id.tv_number, "编号" + ok) != null && row(rv, R.id.tv_number, "编号" + pending) == null);
        click(list, R.id.iv_right_icon);
        OrderFilterActivity g = Robolectric.buildActivity(OrderFilterActivity.class, shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
        // Choosing ll_state_no together with a date must replace the earlier 审批成功 state, so the
        // pending return comes back.
        click(g, R.id.ll_state_no);
        click(g, R.id.ll_time);
        wheels();
        click(g, R.id.right_text);
        answer(list, g);
        // With no state chosen, the filter label shows only the date.
        assertEquals("过滤条件：" + today, text(list, R.id.tv_filter));
        waitFor(() -> row(rv, R.id.tv_number, "编号" + pending) != null);
    }

    @Test
    public void searchFindsOrderByCustomerName() throws Exception {
        String c = customer("搜索客户丙");
        String id = doc("Order/Add", "{'Custid':'" + c + "','OrderDate':'2026-02-04','ZPrice':'30','FZPerson':'101','SPPerson':'101'}");
        OrderList1Activity a = fromDocuments(R.id.tv_dingdan, OrderList1Activity.class);
        click(a, R.id.rl_search);
        OrderSearchActivity s = next(a, OrderSearchActivity.class);
        // The first query matches nothing and is left to settle, so the count of 1 below must come
        // from the second query replacing that empty result.
        type(s, R.id.et_search, "没有这个客户");
        settle();
        type(s, R.id.et_search, "搜索客户丙");
        RecyclerView rv = s.findViewById(R.id.xrecyclerview);
        // Search rows write 编号 followed by a space before the number, unlike the list rows in the
        // other tests.
        waitFor(() -> row(rv, R.id.tv_number, "编号 " + id) != null);
        assertEquals("1", text(s, R.id.tv_search_count));
    }

    @Test
    public void detailShowsItsDetailsOnceAfterLeavingAndComingBack() throws Exception {
        String c = customer("回到详情客户");
        String id = doc("Order/Add", "{'Custid':'" + c + "','OrderDate':'2026-02-05','ZPrice':'50','FZPerson':'101','SPPerson':'101'}");
        ActivityController<OrderInfoActivity> info = Robolectric.buildActivity(OrderInfoActivity.class, new Intent().putExtra("id", id)).setup();
        waitFor(() -> text(info.get(), R.id.tv_cus_name).equals("回到详情客户"));
        // Stops and restarts the same activity instance without recreating it, so its start and
        // resume steps run a second time; a second order-number line would mean the details were
        // appended again.
        info.pause().stop().restart().start().resume();
        RecyclerView rv = null;
        // Finds the details list in whichever OrderDetailInfoFragment the activity holds; rv stays
        // null if there is none.
        for (Fragment f : info.get().getSupportFragmentManager().getFragments())
            if (f instanceof OrderDetailInfoFragment) rv = f.getView().findViewById(R.id.company_list);
        assertEquals(1, Collections.frequency(shown(rv), "订单编号：" + id));
    }

    @Test
    public void detailKeepsItsOrderWhenTurnedAfterAnotherOrderWasOpened() throws Exception {
        String first = doc("Order/Add", "{'Custid':'" + customer("转屏客户甲") + "','OrderDate':'2026-02-06','ZPrice':'60','FZPerson':'101','SPPerson':'101'}");
        String second = doc("Order/Add", "{'Custid':'" + customer("转屏客户乙") + "','OrderDate':'2026-02-06','ZPrice':'70','FZPerson':'101','SPPerson':'101'}");
        ActivityController<OrderInfoActivity> info = Robolectric.buildActivity(OrderInfoActivity.class, new Intent().putExtra("id", first)).setup();
        waitFor(() -> text(info.get(), R.id.tv_cus_name).equals("转屏客户甲"));
        OrderInfoActivity other = Robolectric.buildActivity(OrderInfoActivity.class, new Intent().putExtra("id", second)).setup().get();
        waitFor(() -> text(other, R.id.tv_cus_name).equals("转屏客户乙"));
        // Recreating after a second detail was opened checks that the rebuilt screen shows its own
        // Intent's order, the first, and not the one opened last.
        info.recreate();
        waitFor(() -> text(info.get(), R.id.tv_cus_name).equals("转屏客户甲"));
        // Fragments without a view are skipped; each one with a view must show the first order's
        // number exactly once.
        for (Fragment f : info.get().getSupportFragmentManager().getFragments())
            if (f instanceof OrderDetailInfoFragment && f.getView() != null)
                assertEquals(1, Collections.frequency(shown(f.getView().findViewById(R.id.company_list)), "订单编号：" + first));
    }
}
