package com.dormevik.happyselling.e;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.NewReturnedOrderActivity;
import com.dormevik.happyselling.ui.NewSendOrderActivity;
import com.dormevik.happyselling.ui.OrderApprovalProcessActivity;
import com.dormevik.happyselling.ui.OrderInfoActivity;
import com.dormevik.happyselling.ui.OrderList1Activity;
import com.dormevik.happyselling.ui.OrderList2Activity;
import com.dormevik.happyselling.ui.OrderList3Activity;
import com.dormevik.happyselling.ui.OrderProgressInfoFragment;
import com.dormevik.happyselling.ui.ReturnOrderDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J46: an order's progress tab shows the approver's opinion and the delivery made against it; a refused return's shows its opinion. */
public class OrderProgressTest extends EBase {
    @Test
    public void progressShowsOpinionsAndLinkedDelivery() throws Exception {
        String c = customer("进度客户");
        String order = doc("Order/Add", "{'Custid':'" + c + "','OrderDate':'2026-05-01','ZPrice':'1539','FZPerson':'101','SPPerson':'102',"
                + "'Product':[{'Oid':'402','Number':'1','Price':'1299'},{'Oid':'403','Number':'2','Price':'120'}]}");
        login("13800000002");
        OrderInfoActivity pending = openFromList(fromDocuments(R.id.tv_dingdan, OrderList1Activity.class), OrderInfoActivity.class);
        click(pending, R.id.tv_agree);
        decide(pending, "价格合理");

        sid = login(USER).getSessionID();
        OrderList3Activity sends = fromDocuments(R.id.tv_fahuodan, OrderList3Activity.class);
        click(sends, R.id.iv_toright_icon);
        String send = saveLinkedOrderForm(next(sends, NewSendOrderActivity.class), "进度客户", order);
        OrderList2Activity returns = fromDocuments(R.id.tuihuodan, OrderList2Activity.class);
        click(returns, R.id.iv_toright_icon);
        saveLinkedOrderForm(next(returns, NewReturnedOrderActivity.class), "进度客户", order);

        RecyclerView rv = progress(openFromList(fromDocuments(R.id.tv_dingdan, OrderList1Activity.class), OrderInfoActivity.class));
        waitFor(() -> row(rv, R.id.tv_msg, "价格合理") != null);
        assertEquals(View.VISIBLE, row(rv, R.id.tv_msg, "价格合理").findViewById(R.id.ll_msg).getVisibility());
        assertEquals("发货金额：￥1539", text(row(rv, R.id.tv_number, "发货编号：" + send), R.id.tv_money));

        login("13800000002");
        ReturnOrderDetailActivity ret = openFromList(fromDocuments(R.id.tuihuodan, OrderList2Activity.class), ReturnOrderDetailActivity.class);
        click(ret, R.id.tv_refuse);
        decide(ret, "数量不符");
        RecyclerView rrv = progress(openFromList(fromDocuments(R.id.tuihuodan, OrderList2Activity.class), ReturnOrderDetailActivity.class));
        waitFor(() -> row(rrv, R.id.tv_msg, "数量不符") != null);
        assertEquals(View.VISIBLE, row(rrv, R.id.tv_msg, "数量不符").findViewById(R.id.ll_msg).getVisibility());
    }

    /** Taps the newest row of the list and waits for its detail to load. */
    private <T extends Activity> T openFromList(Activity list, Class<T> cls) throws Exception {
        RecyclerView rv = list.findViewById(R.id.xrecyclerview);
        waitFor(() -> row(rv, R.id.tv_company_name, "进度客户") != null);
        row(rv, R.id.tv_company_name, "进度客户").findViewById(R.id.ll_detail).performClick();
        T d = next(list, cls);
        waitFor(() -> text(d, R.id.tv_cus_name).equals("进度客户"));
        return d;
    }

    /** Writes the opinion on the approval screen that the detail opened and submits it. */
    private static void decide(Activity detail, String opinion) throws Exception {
        OrderApprovalProcessActivity a = next(detail, OrderApprovalProcessActivity.class);
        type(a, R.id.et_opinion, opinion);
        click(a, R.id.tv_pass);
        waitFor(() -> a.findViewById(R.id.ll_animate).getVisibility() == View.VISIBLE);
    }

    /** Selects the 进度信息 tab and returns its list. */
    private static RecyclerView progress(Activity detail) {
        ((TabLayout) detail.findViewById(R.id.id_stickynavlayout_nav)).getTabAt(1).select();
        idle();
        for (Fragment f : ((AppCompatActivity) detail).getSupportFragmentManager().getFragments())
            if (f instanceof OrderProgressInfoFragment) return f.getView().findViewById(R.id.company_list);
        throw new AssertionError("no progress tab");
    }
}
