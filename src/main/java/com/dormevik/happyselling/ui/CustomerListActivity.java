/*
 * Shows the customer list screen: a paged, pull-to-refresh list of customers and a second tab of
 * customer groups, both loaded through the presenter, which answers through requestSuccess,
 * requestGroupSuccess or requestError. The paging state (lastOid cursor, IsLast flag, isRefresh)
 * is shared by onRefresh, onLoadMore and requestSuccess, so a refresh resets the cursor and makes
 * the next reply replace the rows rather than append to them. Launched with Style "1" it runs as a
 * picker with the tab bar hidden and isAll "1"; otherwise it shows the tabs and an add icon whose
 * popup dims the window until it is dismissed.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CustomerGroupAdapter;
import com.dormevik.happyselling.adapter.CustomerListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Customer;
import com.dormevik.happyselling.bussiness.model.CustomerCount;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户列表
 */

public class CustomerListActivity extends BaseActivity implements View.OnClickListener, CustomerListContract.View, XRecyclerView.LoadingListener {

    /**
     * Style value of a NotifyUpdateEvent that makes onEvent reload the group list; other styles
     * are ignored here.
     */
    public static final String REFRESH_DATA = "refresh_data";
    @BindView(R.id.title_text)
    TextView title_text;//标头

    /**
     * Holds the list and class tab buttons; hidden in picker mode (Style "1") and shown in the
     * normal list.
     */
    @BindView(R.id.ll_customer_list)
    LinearLayout ll_customer_list;
    @BindView(R.id.tv_customer_list)
    TextView tv_customer_list;
    @BindView(R.id.tv_customer_class)
    TextView tv_customer_class;
    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.customer_list)
    XRecyclerView customer_list;

    /**
     * Pane shown by the list tab; onClick keeps it and ll_customer_tab_class mutually exclusive.
     */
    @BindView(R.id.ll_customer_tab_list)
    LinearLayout ll_customer_tab_list;

    @BindView(R.id.ll_customer_tab_class)
    LinearLayout ll_customer_tab_class;
    @BindView(R.id.group_manager)
    TextView group_manager;
    @BindView(R.id.lv_customer_group)
    ListView lv_customer_group;

    /**
     * Backing rows for mCustomerListAdapter; requestSuccess appends to this same object, or clears
     * it first after a refresh, and then notifies the adapter.
     */
    private List<Customer> mCustomerList = new ArrayList<Customer>();
    /**
     * Group rows; each non-empty group reply replaces this field, and the item click handler reads
     * it at click time.
     */
    private List<CustomerCount> mCustomerCount = new ArrayList<>();  //分类列表

    private CustomerListAdapter mCustomerListAdapter;
    private CustomerGroupAdapter mCustomerGroupAdapter;

    /**
     * Assigned only in setPresenter; every list and group request below goes through it.
     */
    private CustomerListContract.Presenter Presenter;
    /**
     * Flag taken from the last customer of the latest page: "0" means more pages exist and enables
     * load-more, any other value disables it.
     */
    private String IsLast = "";   //是否是尾页
    private boolean isRefresh = false;  //判断是否刷新
    /**
     * Paging cursor: the custid of the last customer received while more pages exist; empty asks
     * for the first page.
     */
    private String lastOid = "";     //最后一个id
    /**
     * Page size sent with every list request, kept as a string.
     */
    private String showCount = "10";        //每页请求条数
    /**
     * type and name are sent as list filters but stay empty in this class.
     */
    private String type = "";
    private String name = "";
    /**
     * "1" in picker mode, "0" in the normal list; passed unchanged to every list request.
     */
    private String isAll = "0";
    /**
     * Launch Style extra, handed to the list adapter and forwarded to the search screen.
     */
    private String mStyle="";

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter object is not kept here; this class gets its presenter only through
        // setPresenter, and initView already calls Presenter, so this construction has to stay
        // ahead of initView.
        new CustomerListPresenter(this, this);
        
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initView();

        // Builds the add popup once; onClick only shows it while addPopup is non-null.
        onCreatePopupWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // Only the group list is reloaded; the customer rows are left as they are.
        if (event.getStyle().equals(REFRESH_DATA)) {
            Presenter.requestGroupData();
        }
    }

    /**
     * 初始化控件资源
     */
    private void initView() {
        setLeftIconVisble();

        // Extras choose the mode: Style "1" is the picker, with the tab bar hidden, the title set
        // and isAll "1"; no extras gives the normal list with the add icon, the tab bar and isAll
        // "0".
        if (getIntent().getExtras() != null) {
            mStyle=getIntent().getExtras().getString("Style");
            if ("1".equals(mStyle)) {
                ll_customer_list.setVisibility(View.GONE);
                setTitle("选择客户");
                isAll = "1";
                Presenter.requestData(lastOid, showCount, type, name, "", isAll);
            }
        } else {
            setRightIconVisible(R.drawable.nav_icon_add_default);
            ll_customer_list.setVisibility(View.VISIBLE);
            title_text.setVisibility(View.GONE);

            isAll = "0";
            Presenter.requestData(lastOid, showCount, type, name, "", isAll);
        }

        tv_customer_list.setOnClickListener(this);
        tv_customer_class.setOnClickListener(this);
        iv_right_icon.setOnClickListener(this);
        group_manager.setOnClickListener(this);

        // Starts with the list tab highlighted, matching the tv_customer_list case in onClick.
        tv_customer_list.setBackgroundResource(R.drawable.btn_white_left_corner_pressed);
        tv_customer_list.setTextColor(getResources().getColor(R.color.white));
        tv_customer_class.setBackgroundResource(R.drawable.btn_white_right_corner_normal);
        tv_customer_class.setTextColor(getResources().getColor(R.color.gray3));

        // The adapter receives mCustomerList and mStyle; requestSuccess changes that same list
        // object and then notifies the adapter.
        mCustomerListAdapter = new CustomerListAdapter(this, mCustomerList,mStyle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        customer_list.setLayoutManager(layoutManager);
        // Through this listener a pull calls onRefresh and reaching the end calls onLoadMore;
        // load-more is switched on or off per reply in requestSuccess.
        customer_list.setPullRefreshEnabled(true);
        customer_list.setLoadingListener(this);
        customer_list.setAdapter(mCustomerListAdapter);

        mCustomerGroupAdapter = new CustomerGroupAdapter(mContext, mCustomerCount);
        lv_customer_group.setAdapter(mCustomerGroupAdapter);

        // Search receives the current Style, and finish removes this screen from the back stack.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("Style",mStyle);

                switchToActivity(CustomerSearchActivity.class,bundle);
                finish();
            }
        });
    }

    @Override
    public void setPresenter(CustomerListContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void requestError(String msg) {
        // Both loading indicators are stopped, since either a refresh or a load-more may be
        // running.
        customer_list.loadMoreComplete();
        customer_list.refreshComplete();

        ToastUtil.show(msg);
    }

    @Override
    public void requestSuccess(CustomerListResponse listResponse) {
        customer_list.loadMoreComplete();
        customer_list.refreshComplete();

        LogUtil.e("customerListResponse=" + listResponse);

        // A null or empty page changes nothing: the rows, the cursor and isRefresh keep their
        // values.
        if (listResponse.getCustomers() != null && listResponse.getCustomers().size() > 0) {
            // The end-of-data flag and the next cursor both come from the last customer of the
            // page; e.g. a page of 10 whose last item has IsLast "0" and custid C enables
            // load-more, and the next onLoadMore sends C as lastOid.
            IsLast = listResponse.getCustomers().get(listResponse.getCustomers().size() - 1).getIsLast(); //请求回来的数据是否是尾页数据

            if ("0".equals(IsLast)) {
                customer_list.setLoadingMoreEnabled(true);
                lastOid = listResponse.getCustomers().get(listResponse.getCustomers().size() - 1).getCustid();
            } else {
                customer_list.setLoadingMoreEnabled(false);
            }

            // After a pull-to-refresh the old rows are dropped once, just before the new first
            // page is added.
            if (isRefresh) {
                isRefresh = false;
                mCustomerList.clear();
            }

            mCustomerList.addAll(listResponse.getCustomers());
            mCustomerListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestGroupSuccess(CustomerGroupResponse groupResponse) {
        customer_list.loadMoreComplete();
        customer_list.refreshComplete();

        if (groupResponse.getCustomerCount() != null && groupResponse.getCustomerCount().size() > 0) {
            // The reply's list replaces the field rather than being merged into it; an empty or
            // null reply keeps the previous groups.
            mCustomerCount = groupResponse.getCustomerCount();
            mCustomerGroupAdapter.addList(mCustomerCount);
            mCustomerGroupAdapter.notifyDataSetChanged();
        }

        // Set again on each group reply; the handler looks up mCustomerCount only when a row is
        // clicked.
        lv_customer_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e("点击了" + position);
                Bundle bundle = new Bundle();

                // A group whose type is "历史记录" opens the item screen in history style; any other
                // group passes an empty key_style, together with its oid and namew.
                if (mCustomerCount.get(position).getType().equals("历史记录")) {
                    bundle.putString("key_style", "history");
                } else {
                    bundle.putString("key_style", "");
                }
                bundle.putString("key_id", mCustomerCount.get(position).getOid());
                bundle.putString("key_namew", mCustomerCount.get(position).getNamew());
                LogUtil.e("getNamew=" + mCustomerCount.get(position).getNamew());
                switchToActivity(mContext, CustomerGroupItemActivity.class, bundle);
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Restarting from an empty cursor with isRefresh set makes requestSuccess clear the old
        // rows instead of appending to them.
        isRefresh = true;
        lastOid = "";

        Presenter.requestData(lastOid, showCount, type, name, "", isAll);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        LogUtil.e("加载更多数据。。。。。");
        // Continues from the cursor stored by the previous page.
        Presenter.requestData(lastOid, showCount, type, name, "", isAll);
    }

    /**
     * Add menu popup, built in onCreatePopupWindow and shown from the right icon.
     */
    private PopupWindow addPopup;

    private void onCreatePopupWindow() {
        View contentView = View.inflate(mContext, R.layout.popuwindow_main_top, null);

        addPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, together with focusable and outside-touchable, lets a tap
        // outside the popup close it.
        ColorDrawable cd = new ColorDrawable(0x0000);
        addPopup.setBackgroundDrawable(cd);
        addPopup.setFocusable(true);
        addPopup.setOutsideTouchable(true);
        addPopup.setAnimationStyle(R.style.scalePopupAnimationDown);

        TextView tv_add_customer = (TextView) contentView.findViewById(R.id.tv_add_customer);
        TextView tv_add_card = (TextView) contentView.findViewById(R.id.tv_add_card);

        tv_add_customer.setOnClickListener(this);
        tv_add_card.setOnClickListener(this);

        // Undoes the 0.5 window dimming applied when the popup is shown; it runs on every dismiss
        // of the popup.
        addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                addPopup.dismiss();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);//让整个Activity的背景恢复1f的透明度
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler serves the two tabs, the add icon, both popup entries and the group manager
        // link.
        switch (v.getId()) {
            case R.id.tv_customer_list:
                ll_customer_tab_list.setVisibility(View.VISIBLE);
                ll_customer_tab_class.setVisibility(View.GONE);

                tv_customer_list.setBackgroundResource(R.drawable.btn_white_left_corner_pressed);
                tv_customer_list.setTextColor(getResources().getColor(R.color.white));

                tv_customer_class.setBackgroundResource(R.drawable.btn_white_right_corner_normal);
                tv_customer_class.setTextColor(getResources().getColor(R.color.gray3));
                break;
            // Selecting the class tab refetches the groups every time; selecting the list tab does
            // not refetch customers.
            case R.id.tv_customer_class:
                ll_customer_tab_class.setVisibility(View.VISIBLE);
                ll_customer_tab_list.setVisibility(View.GONE);

                tv_customer_list.setBackgroundResource(R.drawable.btn_white_left_corner_normal);
                tv_customer_list.setTextColor(getResources().getColor(R.color.gray3));
                tv_customer_class.setBackgroundResource(R.drawable.btn_white_right_corner_pressed);
                tv_customer_class.setTextColor(getResources().getColor(R.color.white));

                Presenter.requestGroupData();
                break;
            case R.id.iv_right_icon:
                if (addPopup != null) {
                    DisplayMetrics metric = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metric);

                    // The offsets are in dp and are converted to pixels; at density 2.0 the popup
                    // sits 24 px from the right and 140 px from the top.
                    addPopup.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, (int) (12 * metric.density), (int) (70 * metric.density));

                    // Dims the whole screen to half opacity; the popup's dismiss listener sets it
                    // back to 1.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);//让整个Activity的背景图片呈现一个更暗的效果
                }
                break;
            case R.id.tv_add_customer:
                // Dismissing first also fires the dismiss listener, which restores full opacity
                // before navigation.
                addPopup.dismiss();
                switchToActivity(mContext, CustomerInputActivity.class);
                break;
            case R.id.tv_add_card:
                addPopup.dismiss();
                switchToActivity(CardAddActivity.class);
                break;
            case R.id.group_manager:
                switchToActivity(GroupManagerActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent with refresh set to true reloads the list from the first page.
        if (intent.getBooleanExtra("refresh", false)) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the swipe manager's current layout each time the screen stops.
        SwipeLayoutManager.getInstance().clearCurrentLayout();
    }
}
