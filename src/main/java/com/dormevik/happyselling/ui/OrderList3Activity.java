/*
 * An Android screen that shows a paged, filterable list of orders fetched through OrderPresenter,
 * with pull-to-refresh and load-more from an XRecyclerView. Each request sends the current filter
 * fields (Date, FZPerson, Status), a page string and pageType. On a reply, the list either resets
 * at page one or grows with the next page, and mainPage is rolled back when a page fails. Tapping
 * a row, the add icon or the filter icon opens another screen. Returning from the detail or add
 * screens reloads page one, and returning from the filter screen applies its choices before
 * reloading.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.OderListAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.OrderListBean;
import com.dormevik.happyselling.presenter.OrderPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderList3Activity extends BaseActivity implements XRecyclerView.LoadingListener {

    public static final String LIST_TYPE = "list_type";

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private OderListAdapter mAdapter;
    /**
     * The "count" value from the latest successful reply, turned into text. A missing key gives
     * the text "null". It is handed to the adapter only when initView builds it.
     */
    private String count;

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.ll_filter)
    LinearLayout filterLayout;
    @BindView(R.id.iv_filter)
    ImageView filterImageView;
    @BindView(R.id.tv_filter)
    TextView filterTextView;

    /**
     * 1 订单 2 退货单 3 发货单
     */
    private int pageType;
    /**
     * The adapter is built over this same list, so it is cleared and appended in place rather than
     * replaced.
     */
    private List<OrderListBean> mlist = new ArrayList<>();

    /**
     * Request codes for startActivityForResult. Any return with NEW_ORDER_BACK reloads page one
     * whatever the result code, while FILTER_BACK is acted on only with RESULT_OK.
     */
    private int NEW_ORDER_BACK = 3;
    private int FILTER_BACK = 2;

    /**
     * The highest page requested so far. onLoadMore raises it before asking, and restorePage
     * lowers it again if that page fails.
     */
    private int mainPage = 1;
    /**
     * Once set, it stays true until a refresh, a filter change or a return from another screen
     * resets it, and while true it blocks further load-more requests.
     */
    boolean islast = false;

    /**
     * These filter values go with every request. They start empty, setFilterInfo fills them and
     * delFilter clears them.
     */
    private String Date = "";
    private String FZPerson = "";
    private String Status = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftIconVisble();
        setRightIconVisible(R.drawable.order_icon_person);

        setToRightIconVisible(R.drawable.nav_icon_add_default); // 增加号
        // 判断是哪个界面
        pageType = 3;
        switch (pageType) {
            case 1:
                setTitle("订单");
                break;
            case 2:
                setTitle("退货单");
                break;
            case 3:
                setTitle("发货单");
                break;
        }

        loadData("1");

    }

    /**
     * The page number travels as text so the callbacks can compare it with mainPage when rolling
     * back.
     */
    private void loadData(String page) {

        OrderPresenter orderPresenter = new OrderPresenter(this);
        orderPresenter.getOrderList(Date, FZPerson, Status, page, pageType, new AsynCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // A result of "0" skips the list update and takes back the page number, so only the
                // loading indicators are stopped and the empty-view check below runs.
                if (!obj.equals("0")) {
                    HashMap map = (HashMap) obj;

                    OrderList3Activity.this.count = "" + ((HashMap) obj).get("count");

                    ArrayList<OrderListBean> list = (ArrayList) map.get("list");

                    // 复位
                    if (mainPage == 1) {
                        mlist.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    // If the list is empty or missing, nothing is added. On a first load this
                    // means initView never runs, mAdapter stays null and the empty view is shown.
                    if (list != null && list.size() > 0) {

                        mlist.addAll(list);
                        // 初始化
                        if (page.equals("1")) {
                            // Each first-page reply that has rows builds a new adapter over mlist
                            // and binds it again.
                            initView();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    restorePage(page);
                }
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();

                // This runs after both the update path and the "0" path, so the empty view always
                // matches mlist.
                if (mlist.isEmpty() || mlist == null) {
                    onNoDate();
                } else {
                    setNoDataGone();
                }
            }

            @Override
            public void onError(Object obj) {
                // Failure rolls back the page the same way as a "0" reply, then shows the error
                // object's text.
                restorePage(page);
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                ToastUtil.show(obj.toString());
            }
        });
    }

    /**
     * The page is lowered only when the failed page is the current one and above 1. For example,
     * mainPage 3 with page "3" gives 2, but page "1" or an older "2" leaves it unchanged.
     */
    private void restorePage(String page) {
        if (mainPage > 1 && String.valueOf(mainPage).equals(page)) {
            mainPage--;
        }
    }

    private void initView() {

        // The adapter keeps the count as it stood when it was built. Later replies update
        // this.count but not the adapter.
        mAdapter = new OderListAdapter(mContext, mlist, count);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        xrecyclerview.setLayoutManager(manager);

        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingMoreEnabled(true);
        // With both loading modes on, the view calls back this activity's onRefresh and
        // onLoadMore.
        xrecyclerview.setLoadingListener(this);

        xrecyclerview.setAdapter(mAdapter);

        mAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View view, int position) {
                // The click position is treated as one more than the mlist index, so row index i
                // is read at position i+1. A state of "0" sends key_style "1" and any other state
                // sends "2".
                switch (pageType) {
                    case 1:
                        Intent intent = new Intent(OrderList3Activity.this, OrderInfoActivity.class);
                        intent.putExtra("id", mlist.get(position - 1).getOrderID());
                        if (mlist.get(position - 1).getState().equals("0")) {
                            intent.putExtra("key_style", "1");
                        } else {
                            intent.putExtra("key_style", "2");
                        }
                        intent.putExtra("key_order_type", "订单");
                        startActivityForResult(intent, NEW_ORDER_BACK);
                        break;
                    case 2:
                        Intent intent1 = new Intent(OrderList3Activity.this, ReturnOrderDetailActivity.class);
                        intent1.putExtra("id", mlist.get(position - 1).getOrderID());
                        if (mlist.get(position - 1).getState().equals("0")) {
                            intent1.putExtra("key_style", "1");
                        } else {
                            intent1.putExtra("key_style", "2");
                        }
                        intent1.putExtra("key_order_type", "退货");
                        startActivityForResult(intent1, NEW_ORDER_BACK);
                        break;
                    case 3:
                        Intent intent3 = new Intent(OrderList3Activity.this, OrderSendDetailActivity.class);
                        intent3.putExtra("id", mlist.get(position - 1).getOrderID());
                        if (mlist.get(position - 1).getState().equals("0")) {
                            intent3.putExtra("key_style", "1");
                        } else {
                            intent3.putExtra("key_style", "2");
                        }
                        intent3.putExtra("key_order_type", "发货");
                        startActivityForResult(intent3, NEW_ORDER_BACK);
                        break;
                }
            }
        }, R.id.ll_detail);
    }

    @OnClick({R.id.iv_filter, R.id.iv_right_icon, R.id.iv_toright_icon, R.id.rl_search})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter:
                delFilter();
                break;
            case R.id.iv_toright_icon:
                switch (pageType) {
                    case 1:
                        Intent intent = new Intent(OrderList3Activity.this, NewOrderActivity.class);
                        startActivityForResult(intent, NEW_ORDER_BACK);
                        break;
                    case 2:
                        Intent intent1 = new Intent(OrderList3Activity.this, NewReturnedOrderActivity.class);
                        startActivityForResult(intent1, NEW_ORDER_BACK);
                        break;
                    case 3:
                        Intent intent2 = new Intent(OrderList3Activity.this, NewSendOrderActivity.class);
                        startActivityForResult(intent2, NEW_ORDER_BACK);
                        break;
                }

                break;
            case R.id.iv_right_icon:
                // 过滤
                Intent filter = new Intent(OrderList3Activity.this, OrderFilterActivity.class);
                filter.putExtra("tag", pageType);
                startActivityForResult(filter, FILTER_BACK);
                break;

            case R.id.rl_search:
                // The page type is placed into the inherited bundle before opening the search
                // screen.
                bundle.putInt("key_list_type", pageType);
                switchToActivity(OrderSearchActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The refresh resets paging and the end-of-list flag, then asks for page one again.
        islast = false;
        mainPage = 1;
        loadData("1");
        // This is called right after the request is issued, before any reply, and the callbacks
        // call it again when the reply comes.
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onLoadMore() {

        // Loading more needs at least two rows, so a list with a single row never asks for page
        // two.
        if (mlist != null && mlist.size() > 1) {

            // Every loaded row is checked. One row with isLast "1" on any page, say page 2, is
            // enough to stop all further pages.
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getIsLast().equals("1")) {
                    islast = true;
                }
            }

            if (!islast) {
                mainPage++;
                loadData("" + mainPage);
            } else {
                xrecyclerview.loadMoreComplete();
            }
        } else {
            xrecyclerview.loadMoreComplete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This reload happens for any result, including a cancel.
        if (requestCode == NEW_ORDER_BACK) {
            mainPage = 1;
            islast = false;
            loadData("1");
        }

        if (resultCode == RESULT_OK && requestCode == FILTER_BACK) {
            setFilterInfo(data.getStringArrayListExtra("info"));
        }
    }

    /**
     * 获取过滤的信息，并刷新list
     *
     * @param list
     */
    private void setFilterInfo(ArrayList<String> list) {
        // The list is emptied before deciding whether a filter was chosen, so the reload below
        // always starts from an empty list.
        if (mlist != null) {
            mlist.clear();
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // Layout of "info": [0] time or the placeholder "选择时间", [1] person label or the
        // placeholder "选择查看对象", [2] status text, [3] person value sent to the server, [4] person
        // text shown in the bar. A new filter replaces the earlier one: a placeholder leaves its
        // field empty.
        if (list.get(0).equals("选择时间") && list.get(1).equals("选择查看对象") && (list.get(2).equals("不限") || list.get(2).isEmpty())) {
            LogUtil.e("没有任何过滤条件");
        } else {

            rl_search.setVisibility(View.GONE);
            filterLayout.setVisibility(View.VISIBLE);

            // Each chosen part is added with a leading comma, and substring(1) drops the first
            // one. For example, ",<time>,审批中" is shown as "过滤条件：<time>,审批中".
            StringBuffer sb = new StringBuffer();
            Date = "";
            FZPerson = "";
            Status = "";

            if (!list.get(0).equals("选择时间")) {
                Date = list.get(0);
                sb.append("," + list.get(0));
            }

            if (!list.get(1).equals("选择查看对象")) {
                // The value sent to the server (index 3) and the text shown in the bar (index 4)
                // are kept apart from the label at index 1 that is tested.
                FZPerson = list.get(3);
                sb.append("," + list.get(4));
            }

            // Status text maps to codes: 审批成功→"1", 审批中→"2", 审批失败→"3", 完成→"0". Any other text,
            // such as 不限, leaves Status empty.
            if (list.get(2).equals("审批成功")) {
                Status = "1";
                sb.append("," + list.get(2));
            } else if (list.get(2).equals("审批中")) {
                Status = "2";
                sb.append("," + list.get(2));
            } else if (list.get(2).equals("审批失败")) {
                Status = "3";
                sb.append("," + list.get(2));
            } else if (list.get(2).equals("完成")) {// 0 是完成
                Status = "0";
                sb.append("," + list.get(2));
            }

            // The buffer stays empty when neither the time nor the person is set and the status
            // text maps to no code. In that case the filter bar is shown but its text is not
            // updated.
            if (!sb.toString().isEmpty()) {
                filterTextView.setText("过滤条件：" + sb.toString().substring(1, sb.toString().length()));
            }
        }

        // This reloads from the first page, as in delFilter.
        mainPage = 1;
        islast = false;
        loadData("" + mainPage);
    }

    /**
     * 删除过滤并刷新数据
     */
    private void delFilter() {
        // Clearing all three fields and showing the search bar again undoes setFilterInfo, then
        // reloads page one with no filter.
        Date = "";
        FZPerson = "";
        Status = "";
        rl_search.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.GONE);
        mainPage = 1;
        islast = false;
        loadData("" + mainPage);
    }
}
