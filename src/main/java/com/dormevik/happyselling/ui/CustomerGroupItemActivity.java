/*
 * Shows one group of customers as a paged list with pull-to-refresh and load-more, plus a
 * top-right menu for adding a customer. onCreate builds the presenter, which hands itself back
 * through setPresenter. initView then reads the group id, title and style from the launching
 * extras, and onCreate asks for the first page. The presenter answers through requestSuccess or
 * requestError, which stop the list's loading indicators and merge rows into mCustomerList behind
 * the adapter. onRefresh and onLoadMore send the same request and differ only in the lastOid
 * cursor and the isRefresh flag, which tells requestSuccess to replace rows rather than append
 * them.
 */
package com.dormevik.happyselling.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CustomerListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Customer;
import com.dormevik.happyselling.bussiness.response.CustomerGroupResponse;
import com.dormevik.happyselling.bussiness.response.CustomerListResponse;
import com.dormevik.happyselling.contract.CustomerListContract;
import com.dormevik.happyselling.presenter.CustomerListPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own contract view, click listener and list loading listener, so every callback lands
 * in this one object.
 */
public class CustomerGroupItemActivity extends BaseActivity implements View.OnClickListener, CustomerListContract.View, XRecyclerView.LoadingListener {
    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;
    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.customer_list)
    XRecyclerView customer_list;//联系人列表

    @BindView(R.id.no_data_state)
    TextView no_data_state;

    /**
     * Built once in onCreatePopupWindow; onClick checks it for null before showing it.
     */
    private PopupWindow addPopup;
    private CustomerListContract.Presenter Presenter;
    /**
     * Backing list handed to the adapter by reference; every change is made in place and followed
     * by notifyDataSetChanged.
     */
    private List<Customer> mCustomerList = new ArrayList<>();

    private CustomerListAdapter mCustomerListAdapter;
    public final static String KEY_ID = "key_id";
    public final static String KEY_NAMEW = "key_namew";
    public final static String KEY_STYLE = "key_style";
    /**
     * Holds the isLast value of the last row of the newest non-empty page; "0" means more pages
     * exist.
     */
    private String IsLast = "";
    private String isHistory = "";  //判断显示历史还是显示管理客户的 0 为显示历史
    /**
     * Set by onRefresh and cleared by the next requestSuccess, which then replaces the rows
     * instead of appending to them.
     */
    private Boolean isRefresh = false;
    private String lastOid = "";//用来记录最后一条数据
    /**
     * Page size, sent as a string on every request.
     */
    private String showCount = "10";
    private String type = "";//列表
    /**
     * Stays empty in this class; searching is done by opening CustomerSearchActivity instead.
     */
    private String name = "";//搜索

    private String titleName = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_group_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 构造时通过 setPresenter 回传
        new CustomerListPresenter(this, this);
        initView();
        // Runs after initView so that type and isHistory already hold the extras and the adapter
        // exists when the reply arrives; an empty lastOid asks for the first page.
        Presenter.requestData(lastOid, showCount, type, name, isHistory, "0");//请求数据
        onCreatePopupWindow();
    }
    private void onCreatePopupWindow() {//新建
        View contentView = View.inflate(mContext, R.layout.popuwindow_main_top, null);
        addPopup = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A fully transparent background is set together with setOutsideTouchable so that a touch
        // outside the popup dismisses it.
        ColorDrawable cd = new ColorDrawable(0);
        addPopup.setBackgroundDrawable(cd);
        addPopup.setFocusable(true);
        addPopup.setOutsideTouchable(true);
        addPopup.setAnimationStyle(R.style.scalePopupAnimationDown);
        TextView tv_add_customer = (TextView) contentView.findViewById(R.id.tv_add_customer);
        TextView tv_add_card = (TextView) contentView.findViewById(R.id.tv_add_card);
        // Both menu entries go to this activity's onClick, which dismisses the popup before
        // navigating.
        tv_add_customer.setOnClickListener(this);
        tv_add_card.setOnClickListener(this);
        //添加消失事件监听
        addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupWindowes消失屏幕变为不透明
                addPopup.dismiss();
                WindowManager.LayoutParams lp = CustomerGroupItemActivity.this.getWindow()
                        .getAttributes();
                // Undoes the 0.5 dimming applied in onClick when the popup was shown.
                lp.alpha = 1f;
                CustomerGroupItemActivity.this.getWindow().setAttributes(lp);
            }
        });
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(KEY_ID);
            titleName = bundle.getString(KEY_NAMEW);
            // A style of "history" selects "0" and any other style selects "1"; the result is
            // passed as the isHistory argument of every request.
            isHistory=bundle.getString(KEY_STYLE).equals("history")?"0":"1";
        }
        setLeftTitle(titleName);
        setLeftIconVisble();
        setRightIconVisible(R.drawable.nav_icon_add_default);
        iv_right_icon.setOnClickListener(this);

        //上拉和下拉主持
        //设置adapter
        mCustomerListAdapter = new CustomerListAdapter(this, mCustomerList, "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        customer_list.setLayoutManager(layoutManager);
        customer_list.setPullRefreshEnabled(true);
        customer_list.setLoadingListener(this);
        customer_list.setAdapter(mCustomerListAdapter);
        //挂上监听
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToActivity(CustomerSearchActivity.class);
            }
        });
    }

    @Override
    public void setPresenter(CustomerListContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestError(String msg) {
        ToastUtil.show(msg);
        // Both indicators are stopped because the failed call may have come from either a refresh
        // or a load-more.
        customer_list.refreshComplete();
        customer_list.loadMoreComplete();
    }

    @Override
    public void requestSuccess(CustomerListResponse customerListResponse) {
        LogUtil.e("customerListResponse="+customerListResponse);
        customer_list.refreshComplete();
        customer_list.loadMoreComplete();

        // An empty or null page shows the no-data text once no rows are left. After a refresh that
        // returns nothing, the old rows are cleared as well.
        if (customerListResponse.getCustomers() == null || customerListResponse.getCustomers().size() <= 0) {
            if (isRefresh) {
                isRefresh = false;
                mCustomerList.clear();
                mCustomerListAdapter.notifyDataSetChanged();
            }
            //判断是否显示默认图片
            no_data_state.setVisibility(mCustomerList.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            no_data_state.setVisibility(View.GONE);
            //判断是否显示上拉加载
            IsLast = customerListResponse.getCustomers().get(customerListResponse.getCustomers().size() - 1).getIsLast();
            if ("0".equals(IsLast)) {
                customer_list.setLoadingMoreEnabled(true);
                //查询下一页的时候使用
                lastOid = customerListResponse.getCustomers().get(customerListResponse.getCustomers().size() - 1).getCustid();
            } else {
                customer_list.setLoadingMoreEnabled(false);
            }
            // The clear for a refresh waits for the reply, so the old rows stay on screen while
            // the request is running and are swapped out with a single notify.
            if (isRefresh) {
                isRefresh = false;
                mCustomerList.clear();
            }
            mCustomerList.addAll(customerListResponse.getCustomers());
            mCustomerListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestGroupSuccess(CustomerGroupResponse customerGroupResponse) {

    }

    @Override
    public void onRefresh() {
        // Emptying the cursor restarts the list from the first page.
        lastOid = "";
        isRefresh = true;
        Presenter.requestData(lastOid, showCount, type, name, isHistory,"0");//请求数据
    }

    @Override
    public void onLoadMore() {
        // Continues after the lastOid saved by the latest requestSuccess that reported more pages.
        Presenter.requestData(lastOid, showCount, type, name, isHistory, "0");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right_icon:
                if (addPopup != null) {
                    DisplayMetrics metric = new DisplayMetrics();
                    this.getWindowManager().getDefaultDisplay().getMetrics(metric);
                    // The offsets are 12 and 70 density-independent units converted to pixels; at
                    // density 3.0 the popup sits 36 px from the right edge and 210 px from the
                    // top.
                    addPopup.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, (int) (12 * metric.density), (int) (70 * metric.density));
                    WindowManager.LayoutParams lp = this.getWindow().getAttributes();
                    // Dims the whole window behind the popup; the dismiss listener restores full
                    // opacity.
                    lp.alpha = 0.5f;
                    this.getWindow().setAttributes(lp);
                }
                break;
            case R.id.tv_add_card://名片识别
                // Dismissing first also fires the dismiss listener, so the window is undimmed
                // before the next screen opens.
                addPopup.dismiss();
                switchToActivity(CardAddActivity.class);
                break;
            case R.id.tv_add_customer://维护客户
                addPopup.dismiss();
                switchToActivity(mContext,CustomerInputActivity.class);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // SwipeLayoutManager is reached through a shared instance, so a row left swiped open is
        // closed here and not left recorded after this screen ends.
        SwipeLayoutManager.getInstance().closeCurrentLayout();
        super.onDestroy();
    }

}
