/*
 * Walks one order through approval, delivery and a return under two logins, then reads the
 * progress tab of the order and of the return. The order is saved under the default session, and
 * the 13800000002 login approves it with an opinion. USER's session is then restored to save a
 * delivery and a return, both linked to that order. The order's progress list must hold the
 * opinion, a line naming the delivery's number and amount, and the order's number and products.
 * Finally the second login refuses the return, and the return's own progress must show that
 * opinion.
 */
package com.dormevik.happyselling.document;

import android.support.v7.widget.RecyclerView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.NewOrderActivity;
import com.dormevik.happyselling.ui.NewReturnedOrderActivity;
import com.dormevik.happyselling.ui.NewSendOrderActivity;
import com.dormevik.happyselling.ui.OrderInfoActivity;
import com.dormevik.happyselling.ui.OrderList1Activity;
import com.dormevik.happyselling.ui.OrderList2Activity;
import com.dormevik.happyselling.ui.OrderList3Activity;
import com.dormevik.happyselling.ui.ReturnOrderDetailActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An order's progress tab shows the approver's opinion, the delivery made against it, and the
 * order's number and products named as the order's; a refused return's shows its opinion.
 */
public class OrderProgressTest extends DocumentTestBase {
    @Test
    public void progressShowsOpinionsAndLinkedDelivery() throws Exception {
        customer("进度客户");
        OrderList1Activity orders = fromDocuments(R.id.tv_dingdan, OrderList1Activity.class);
        click(orders, R.id.iv_toright_icon);
        String order = saveOrderForm(next(orders, NewOrderActivity.class), "进度客户");
        login("13800000002");
        OrderInfoActivity pending = openRow(fromDocuments(R.id.tv_dingdan, OrderList1Activity.class), R.id.tv_company_name, "进度客户", OrderInfoActivity.class);
        click(pending, R.id.tv_agree);
        decide(pending, "价格合理");

        // sid is reset to USER's session so the delivery and the return below are made by that
        // user and not by the approver.
        sid = login(USER).getSessionID();
        OrderList3Activity sends = fromDocuments(R.id.tv_fahuodan, OrderList3Activity.class);
        click(sends, R.id.iv_toright_icon);
        String send = saveLinkedOrderForm(next(sends, NewSendOrderActivity.class), "进度客户", order);
        OrderList2Activity returns = fromDocuments(R.id.tuihuodan, OrderList2Activity.class);
        click(returns, R.id.iv_toright_icon);
        saveLinkedOrderForm(next(returns, NewReturnedOrderActivity.class), "进度客户", order);

        RecyclerView rv = progress(openRow(fromDocuments(R.id.tv_dingdan, OrderList1Activity.class), R.id.tv_company_name, "进度客户", OrderInfoActivity.class));
        // Waits for the opinion before taking one snapshot of the list, since progress rows load
        // after the screen opens; the checks below all read that snapshot.
        waitFor(() -> shown(rv).contains("价格合理"));
        List<String> words = shown(rv);
        assertTrue(words.toString(), words.contains("王建国提交了发货（发货单 " + send + "，金额￥1539）"));
        assertTrue(words.toString(), words.contains("订单编号：" + order));
        assertTrue(words.toString(), words.contains("订单产品：商务笔记本电脑,A4复印纸"));
        // Every shown text is checked, so any entry starting with 审批 fails and names that entry in
        // the message.
        for (String w : words) assertFalse(w, w.startsWith("审批"));

        login("13800000002");
        ReturnOrderDetailActivity ret = openRow(fromDocuments(R.id.tuihuodan, OrderList2Activity.class), R.id.tv_company_name, "进度客户", ReturnOrderDetailActivity.class);
        click(ret, R.id.tv_refuse);
        decide(ret, "数量不符");
        RecyclerView rrv = progress(openRow(fromDocuments(R.id.tuihuodan, OrderList2Activity.class), R.id.tv_company_name, "进度客户", ReturnOrderDetailActivity.class));
        waitFor(() -> shown(rrv).contains("数量不符"));
    }
}
