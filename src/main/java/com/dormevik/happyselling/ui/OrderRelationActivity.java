/*
 * Lists the orders linked to one customer, page by page, and returns a tapped order's id to the
 * caller. onCreate reads cusId and asks SendOrderPresenter for page 1. A non-empty page 1 creates
 * the adapter and wires pull-to-refresh and load-more, and later pages append to the shared
 * orderList. Tapping a row puts its orderId in the result with RESULT_OK and finishes.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.OrderRelationAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.OrderRelationBean;
import com.dormevik.happyselling.presenter.SendOrderPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 客户详情关联订单
 */
public class OrderRelationActivity extends BaseActivity {

    private OrderRelationAdapter adapter;
    /**
     * Filled by loadData and read by the adapter, by the listeners and by row clicks. A refresh
     * empties it before page 1 is requested again.
     */
    private ArrayList<OrderRelationBean> orderList;
    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    /**
     * The page last requested. It starts at 1 and onLoadMore raises it by one.
     */
    private int mainPage;
    boolean islast ;
    /**
     * loadData passes it to Integer.parseInt, so the "cusId" extra must be a numeric string. A
     * missing or non-numeric value throws NumberFormatException.
     */
    private String cusId;
    /**
     * Empty until a page arrives. Only the value held when setAdapter runs reaches the adapter.
     */
    private String count = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_relation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderList = new ArrayList<>();
        cusId = "";
        if (getIntent() != null) {
            cusId = getIntent().getStringExtra("cusId");
        }
        initView();
        mainPage = 1;
        islast = false;
        loadData(mainPage + "");
    }


    private void initView() {
        setTitle("关联订单");
        setLeftIconVisble();
    }

    private void loadData(String page) {
        SendOrderPresenter orderPresenter = new SendOrderPresenter(this);
        orderPresenter.getRelationList(page, Integer.parseInt(cusId), new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A null response changes nothing, not even the footer.
                if (object != null) {
                    // The string "0" means no orders. Page 1 shows the no-data state, and a later
                    // page only stops the load-more footer.
                    if (object.equals("0")) {
                        if (page.equals("1")) {
                            onNoDate();
                        } else {
                            xRecyclerView.loadMoreComplete();
                        }
                    } else {
                        Map map = (Map) object;
                        // The map must hold the count as a String, or this cast throws.
                        count = (String) map.get("count");
                        ArrayList<OrderRelationBean> list = (ArrayList<OrderRelationBean>) map.get("list");
                        // An empty list adds nothing, and on page 1 no adapter or loading listener
                        // is set up.
                        if (list != null && list.size() > 0) {
                            orderList.addAll(list);
                            // The adapter is built on page 1 only, and later pages append to the
                            // same list. After a refresh orderList is emptied, and page 1 builds a
                            // fresh adapter over it.
                            if (page.equals("1")) {
                                setAdapter(orderList);
                            }

                            // On later pages the adapter already exists, since only a non-empty
                            // page 1 leads to paging.
                            adapter.notifyDataSetChanged();
                        }
                        xRecyclerView.loadMoreComplete();

                    }

                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * Runs for each non-empty page 1, including after a refresh, so the layout manager, listener
     * and adapter are replaced each time.
     */
    private void setAdapter(ArrayList<OrderRelationBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                if (orderList != null && orderList.size() > 0) {
                    orderList.clear();
                    adapter.notifyDataSetChanged();
                }
                islast = false;
                mainPage = 1;
                loadData(mainPage + "");
                // refreshComplete is called right after the request is sent, not when the response
                // arrives.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {

                // Paging stops once any loaded order has isLast "1". With no orders nothing is
                // requested.
                if (orderList != null && orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {

                        if (orderList.get(i).getIsLast().equals("1")) {
                            islast = true;
                        }
                    }
                    if (!islast) {
                        // Example: after pages 1 and 2 with no order flagged, mainPage goes from 2
                        // to 3 and "3" is requested.
                        mainPage = mainPage + 1;
                        loadData(mainPage + "");
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }
                }


            }
        });
        // The adapter gets the same orderList instance, so later appends only need a notify.
        adapter = new OrderRelationAdapter(this, list, count);
        xRecyclerView.setAdapter(adapter);
        adapter.itemOnClick(new OrderRelationAdapter.OnXrecyclerItemOnclickLlistener() {
            @Override
            public void xRcyclerOnclick(int position) {

                Intent intent = new Intent();
                // position indexes orderList directly, with no offset.
                intent.putExtra("orderId", orderList.get(position).getOrderID());
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }
}
