/*
 * Live customer search screen whose results come from the CustomerListContract presenter. Each
 * edit to the search box clears the list, resets the paging cursor and, for non-empty text,
 * requests the first page; requestSuccess then appends the results, updates the count and turns
 * load-more on or off from the last item's IsLast flag. Pull-to-refresh and load-more reuse the
 * same request, with lastOid as the cursor and isRefresh deciding whether the next response
 * replaces the list or extends it. The Style extra decides what a tap on a result does: post the
 * customer back over EventBus, or open its detail screen.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.CustomerListAdapter1;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Customer;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.response.CustomerGroupResponse;
import com.dormevik.happyselling.bussiness.response.CustomerListResponse;
import com.dormevik.happyselling.contract.CustomerListContract;
import com.dormevik.happyselling.presenter.CustomerListPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerSearchActivity extends BaseActivity implements CustomerListContract.View, XRecyclerView.LoadingListener {

    /*
   *def: 数据访问对象
   * */
    private CustomerListContract.Presenter customerListPresenter;

    /*
    *def: 客户列表
    * */
    private List<Customer> mCustomerList = new ArrayList<>();
    /*
    *def: 适配器
    * */
    private CustomerListAdapter1 customerListAdapter;

    /**
     * Flag copied from the last customer of the latest non-empty page; "0" means more pages exist
     * and keeps load-more enabled.
     */
    private String IsLast = "";

    /**
     * Set by onRefresh so the next non-empty response clears mCustomerList before adding rows,
     * instead of appending to them.
     */
    private Boolean isRefresh = false;
    /**
     * Paging cursor sent with each request: the custid of the last customer received, or empty for
     * the first page.
     */
    private String lastOid = "";
    /**
     * Page size sent to the presenter as a string.
     */
    private String showCount = "10";
    private String type = "";
    private String name = "";


    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    @BindView(R.id.customer_list)
    XRecyclerView customer_list;

    @BindView(R.id.ll_customer_tab_list)
    LinearLayout ll_customer_tab_list;

    @BindView(R.id.et_search)
    TextView et_search;

    @BindView(R.id.tv_search_count)
    TextView tv_search_count;

    @BindView(R.id.iv_false)
    ImageView iv_false;

    /**
     * Optional extra handed to the adapter through setSetResult.
     */
    private String CustomerList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // the presenter registers itself through setPresenter
        new CustomerListPresenter(this, this);
        // Style must be read before initView, because the adapter is built with mStyle and the
        // item click handler branches on it.
        if (getIntent().getExtras() != null) {
            mStyle = getIntent().getExtras().getString("Style");
            LogUtil.e(TAG + "mStylesss==" + mStyle);
        }

        initView();
    }

    private void initView() {

        // The initial text seeds the adapter's keyword, and the clear icon is shown only when that
        // text is not empty.
        name = et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            iv_false.setVisibility(View.VISIBLE);
        }


        setTitle("客户搜索");
        tv_search_count.setText("0");
        setLeftIconVisble2(R.drawable.icon_back);

        customerListAdapter = new CustomerListAdapter1(this, mCustomerList, name, mStyle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        customer_list.setLayoutManager(layoutManager);
        customer_list.setPullRefreshEnabled(true);
        customer_list.setLoadingListener(this);
        customer_list.setAdapter(customerListAdapter);

        // Clearing the text fires afterTextChanged, which empties the list, hides this icon and
        // resets the count to 0.
        iv_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });

        if (getIntent().getExtras() != null) {
            CustomerList = getIntent().getExtras().getString("CustomerList");
        }

        customerListAdapter.setSetResult(CustomerList);

        customerListAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                Intent intent = new Intent();
                LogUtil.e(TAG + ("1".equals(mStyle)) + "22222");

                LogUtil.e(TAG + "mStyledddd====" + mStyle);

                // With Style "1" the chosen customer is sent back as a NotifyUpdateEvent and this
                // screen closes; any other value, including the default "", opens the detail
                // screen with the custid and Style "1".
                if ("1".equals(mStyle)) {
                    NotifyUpdateEvent event = new NotifyUpdateEvent();
                    // Adapter positions are one ahead of mCustomerList indices, so a tap at
                    // position 1 reads element 0.
                    event.setEntity(mCustomerList.get(position - 1));
                    EventBus.getDefault().post(event);
                    finish();
                } else {
                    intent.putExtra("custid", mCustomerList.get(position - 1).getCustid());
                    intent.putExtra("Style", "1");
                    intent.setClass(mContext, CustomerListDetailsActivity.class);
                    startActivity(intent);
                    finish();
                }


            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                LogUtil.e("afterTextChanged");
                // Every edit restarts the search from scratch: rows already shown are dropped and
                // the cursor is reset so the request asks for the first page.
                mCustomerList.clear();
                customerListAdapter.notifyDataSetChanged();
                lastOid = "";
                name = et_search.getText().toString();
                LogUtil.e("name" + name);
                if (!TextUtils.isEmpty(name)) {
                    iv_false.setVisibility(View.VISIBLE);
                    // A request goes out only for non-empty text; empty text just leaves an empty
                    // list with a count of 0.
                    customerListPresenter.requestData(lastOid, showCount, type, name, "", "0");
                } else {
                    iv_false.setVisibility(View.GONE);
                    tv_search_count.setText("0");
                }

            }
        });

    }

    @Override
    public void setPresenter(CustomerListContract.Presenter presenter) {
        customerListPresenter = presenter;
    }

    @Override
    public void requestError(String msg) {
        // Both loading indicators are stopped because a failure can come from a refresh, a
        // load-more or a text-change request.
        customer_list.refreshComplete();
        customer_list.loadMoreComplete();
        // Messages containing this substring are not shown; all others appear as a toast.
        if (!msg.contains("异常")) {
            ToastUtil.show(msg);
        }

    }

    @Override
    public void requestSuccess(CustomerListResponse customerListResponse) {
        LogUtil.e("customerListResponse=" + customerListResponse);

        customer_list.refreshComplete();
        customer_list.loadMoreComplete();

        // Example: a page of 10 whose last customer has IsLast "0" and custid "C10" enables
        // load-more and sets lastOid to "C10", so onLoadMore asks for the page after it; any other
        // IsLast disables load-more and leaves lastOid as it was.
        if (customerListResponse.getCustomers() != null && customerListResponse.getCustomers().size() > 0) {
            IsLast = customerListResponse.getCustomers().get(customerListResponse.getCustomers().size() - 1).getIsLast();
            if ("0".equals(IsLast)) {
                customer_list.setLoadingMoreEnabled(true);
                lastOid = customerListResponse.getCustomers().get(customerListResponse.getCustomers().size() - 1).getCustid();
            } else
                customer_list.setLoadingMoreEnabled(false);
            //刷新完成标识置false
            if (isRefresh) {
                isRefresh = false;
                mCustomerList.clear();
            }
            mCustomerList.addAll(customerListResponse.getCustomers());

            // The count shows how many rows have been loaded so far, summed across pages.
            tv_search_count.setText("" + mCustomerList.size());

            customerListAdapter.notifyDataSetChanged();
            // The adapter gets the text this page was searched with.
            customerListAdapter.setKeyWord(name);
        } else {
            // An empty page leaves the current rows and reshows their count.
            tv_search_count.setText("" + mCustomerList.size());
        }


    }

    /**
     * Set from the Style extra in onCreate; read when building the adapter and on each item tap.
     */
    private String mStyle = "";

    @Override
    public void requestGroupSuccess(CustomerGroupResponse customerGroupResponse) {

    }

    @Override
    public void onRefresh() {
        // A refresh requests the first page again; old rows stay visible until a non-empty
        // response replaces them.
        lastOid = "";

        isRefresh = true;
        customerListPresenter.requestData(lastOid, showCount, type, name, "", "0");
    }

    @Override
    public void onLoadMore() {
        LogUtil.e("加载更多：" + IsLast);
        LogUtil.e("请求参数：" + lastOid + "，" + showCount + "，" + type + "," + name);
        // Load-more sends the stored cursor with the same name and type, so the server continues
        // after the last customer received.
        customerListPresenter.requestData(lastOid, showCount, type, name, "", "0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在Activity退出后，解除SwipeDeleteListLayout容器的引用
        SwipeLayoutManager.getInstance().clearCurrentLayout();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //在Activity中关闭当前SwipeDeleteListLayout容器
        SwipeLayoutManager.getInstance().clearCurrentLayout();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same clearing as in onStop and onDestroy, run at the first of these three lifecycle
        // steps.
        SwipeLayoutManager.getInstance().clearCurrentLayout();
    }
}
