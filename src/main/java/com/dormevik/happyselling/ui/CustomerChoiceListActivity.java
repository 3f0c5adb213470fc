/*
 * Shows a paged customer list in which each tap toggles a customer's choice flag, and returns the
 * chosen customers to the caller. Pages are requested through the presenter's requestData, with
 * lastOid as the cursor. isRefresh decides whether a result replaces mCustomerList or extends it.
 * A customer picked in CustomerSearchActivity is marked chosen or inserted at the top. Pressing
 * the save label collects every chosen item from the adapter and finishes with RESULT_OK.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CustomerChoiceListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Customer;
import com.dormevik.happyselling.bussiness.response.CustomerGroupResponse;
import com.dormevik.happyselling.bussiness.response.CustomerListResponse;
import com.dormevik.happyselling.contract.CustomerListContract;
import com.dormevik.happyselling.presenter.CustomerListPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerChoiceListActivity extends BaseActivity implements View.OnClickListener, CustomerListContract.View, XRecyclerView.LoadingListener {
    @BindView(R.id.customer_list)
    XRecyclerView customerList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_state)
    TextView noDataState;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    public static final String REFRESH_DATA = "refresh_data";
    private CustomerListContract.Presenter Presenter;
    private CustomerChoiceListAdapter mCustomerListAdapter;
    /**
     * Taken from the last customer of each page; "0" means more pages exist.
     */
    private String IsLast = "";
    private List<Customer> mCustomerList = new ArrayList<>();
    private List<Customer> mCustomerListChoice = new ArrayList<>();
    /**
     * Set by onRefresh so that the next result replaces the list instead of being appended; it is
     * reset once consumed.
     */
    private boolean isRefresh = false;
    /**
     * Paging cursor: empty for the first page, otherwise the custid of the last customer loaded.
     */
    private String lastOid = "";
    /**
     * Page size sent with each request.
     */
    private String showCount = "10";
    private String type = "";
    private String name = "";
    public static int getCustomerListCode = 22;

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_choice_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new CustomerListPresenter(this, this);
        EventBus.getDefault().register(this);//注册
        initView();
        // Initial load: an empty lastOid asks for the first page, and isRefresh is false because
        // the list is still empty.
        Presenter.requestData(lastOid, showCount, type, name, "", "0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(String style) {
        // Subscribes to plain String events; only "Customer" triggers a full reload.
        if ("Customer".equals(style)) {
            onRefresh();
        }
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("多选");
        customerList.setVisibility(View.VISIBLE);
        customerList.setOnClickListener(this);
        mCustomerListAdapter = new CustomerChoiceListAdapter(this, mCustomerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        customerList.setLayoutManager(layoutManager);
        customerList.setPullRefreshEnabled(true);
        customerList.setLoadingListener(this);
        customerList.setAdapter(mCustomerListAdapter);
        mCustomerListAdapter.setOnclickItemListener(new CustomerChoiceListAdapter.RecycleOnclick() {
            @Override
            public void onItemClick(Customer entity) {
                // Toggles the flag on the adapter's own object, then redraws all rows to show the
                // new state.
                if (entity.isChoice()) {
                    entity.setChoice(false);
                } else {
                    entity.setChoice(true);
                }
                mCustomerListAdapter.notifyDataSetChanged();
            }
        });
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("CustomerList", "CustomerList");
                intent.putExtras(bundle);
                // Request code 1 is what onActivityResult checks to pick up the searched customer.
                switchToActivityForResult(CustomerSearchActivity.class, bundle, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Expects the result intent to carry extras with a serializable under "Customer"; a
            // null customer is ignored.
            Customer customer = (Customer) data.getExtras().getSerializable("Customer");
            if (customer != null) {
                customer.setChoice(true);
                boolean isEqual = false;
                for (Customer c : mCustomerListAdapter.getData()) {
                    // Matching is by customer name, and every row with the same name is marked
                    // chosen. If the list holds X and Y and the search returns Y, Y's row is
                    // marked and nothing is inserted; returning Z inserts Z at position 0.
                    if (customer.getCusName().equals(c.getCusName())) {
                        c.setChoice(true);
                        isEqual = true;
                    }
                }
                if (!isEqual) {
                    mCustomerListAdapter.getData().add(0, customer);
                }
                mCustomerListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setPresenter(CustomerListContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void requestError(String msg) {
        // Both indicators are stopped on failure too, so neither the pull nor the load-more
        // spinner keeps running.
        customerList.loadMoreComplete();
        customerList.refreshComplete();
        ToastUtil.show(msg);
    }

    @Override
    public void requestSuccess(CustomerListResponse customerListResponse) {
        customerList.loadMoreComplete();
        customerList.refreshComplete();
        LogUtil.e("customerListResponse=" + customerListResponse);
        if (customerListResponse.getCustomers() != null && customerListResponse.getCustomers().size() > 0) {
            // Only the last customer of the page carries the paging state. With IsLast "0",
            // load-more stays on and lastOid moves to that customer's custid, so a page ending in
            // custid 57 makes the next onLoadMore send 57. Any other value turns load-more off.
            IsLast = customerListResponse.getCustomers().get(customerListResponse.getCustomers().size() - 1).getIsLast();
            if ("0".equals(IsLast)) {
                customerList.setLoadingMoreEnabled(true);
                lastOid = customerListResponse.getCustomers().get(customerListResponse.getCustomers().size() - 1).getCustid();
            } else {
                customerList.setLoadingMoreEnabled(false);
            }
            // A refresh drops the old rows just before adding the new page, so the list stays
            // filled while the request is in flight.
            if (isRefresh) {
                isRefresh = false;
                mCustomerList.clear();
            }
            mCustomerList.addAll(customerListResponse.getCustomers());
            mCustomerListAdapter.notifyDataSetChanged();
            customerList.setVisibility(View.VISIBLE);
            noDataState.setVisibility(View.GONE);
            // The save label appears only after a response, and onClick acts only while the right
            // text reads that label.
            setRightTextVisible("保存");
        } else {
            // An empty refresh result still clears the old rows, while an empty load-more result
            // leaves them in memory but hides the list.
            if (isRefresh) {
                isRefresh = false;
                mCustomerList.clear();
                mCustomerListAdapter.notifyDataSetChanged();
            }
            customerList.setVisibility(View.GONE);
            noDataState.setVisibility(View.VISIBLE);
            noDataState.setText("还没有客户信息，您可以先去添加客户");
            setRightTextVisible("保存");
        }
    }

    @Override
    public void requestGroupSuccess(CustomerGroupResponse customerGroupResponse) {
        // Group responses only end the loading indicators here.
        customerList.loadMoreComplete();
        customerList.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor makes the request fetch the first page again.
        isRefresh = true;
        lastOid = "";
        Presenter.requestData(lastOid, showCount, type, name, "", "0");
    }

    @Override
    public void onLoadMore() {
        LogUtil.e("加载更多数据。。。。。");
        // Continues from the lastOid set by the previous successful page.
        Presenter.requestData(lastOid, showCount, type, name, "", "0");
    }

    @Override
    @OnClick({
            R.id.right_text
    })
    public void onClick(View view) {
        // Only the right text id is handled; clicks routed here from customerList fall to default.
        switch (view.getId()) {
            case R.id.right_text:
                if ("保存".equals(right_text.getText().toString())) {
                    tosetResult();
                }
                break;
            default:
                break;
        }
    }

    private void tosetResult() {
        // With no rows, nothing happens, not even the prompt.
        if (mCustomerListAdapter != null && mCustomerListAdapter.getData().size() > 0) {
            mCustomerListChoice.clear();
            for (Customer c : mCustomerListAdapter.getData()) {
                if (c.isChoice()) {
                    mCustomerListChoice.add(c);
                }
            }
            if (mCustomerListChoice.size() > 0) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The chosen customers travel back as one Serializable list under "CustomerList".
                bundle.putSerializable("CustomerList", (Serializable) mCustomerListChoice);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.show("请选择客户");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the destroyed activity no longer receives String
        // events.
        EventBus.getDefault().unregister(this);//反注册
    }

    @Override
    protected void onStop() {
        super.onStop();
        //移除当前滑动侧滑菜单
        SwipeLayoutManager.getInstance().clearCurrentLayout();
    }
}
