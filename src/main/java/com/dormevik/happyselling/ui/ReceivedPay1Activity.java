/*
 * Shows a paged, filterable list of pay records for payType 1 and opens detail, create, filter and
 * search screens from it. loadData asks OrderPayPresenter for one page using the shared Date,
 * FZPerson, Status and payType fields. Its callback fills mlist, builds the adapter when a first
 * page brings items, and toggles the empty view. Refresh, a return from a detail or create screen,
 * applying a filter and clearing it all reset mainPage to 1 and islast to false before loading
 * page 1. Load-more raises mainPage until an item reports it is the last, and setFilterInfo turns
 * the filter screen's string list into request values and a summary label.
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
import com.dormevik.happyselling.adapter.OderPayListAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.OrderPayListBean;
import com.dormevik.happyselling.presenter.OrderPayPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//回款列表  开发票的列表  也可使用这个界面
public class ReceivedPay1Activity extends BaseActivity implements XRecyclerView.LoadingListener {

    public static final String LIST_TYPE = "list_type";

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private OderPayListAdapter mAdapter;
    private List<OrderPayListBean> mlist = new ArrayList<OrderPayListBean>();
    /**
     * Request code for the detail and create screens; any return with it reloads page 1.
     */
    private int NEW_ORDER_BACK = 3;
    /**
     * Request code for the filter screen; only RESULT_OK returns are applied.
     */
    private int FILTER_BACK = 2;
    /**
     * Page of the latest request. The value 1 also tells the callback to clear mlist before adding
     * rows.
     */
    private int mainPage = 1;//刷新的页

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    @BindView(R.id.ll_filter)
    LinearLayout filterLayout;
    @BindView(R.id.tv_filter)
    TextView filterTextView;
    @BindView(R.id.iv_filter)
    ImageView filterImageView;

    private int payType;// 1表示回款  2表示退款 3 表示开发票

    /**
     * Set once any loaded item has getIsLast() equal to "1", and stays true until a reset, which
     * stops further page requests.
     */
    boolean islast = false;//是否是最后一页

    private String Date = "";//选择时间
    private String FZPerson = "";//所负责人
    private String Status = "";//审批状态  1 审批成功 2 审批中 3 审批失败 0 完成

    /**
     * Total from the latest response, kept as a string; it reads "null" when the map has no count
     * entry, and reaches the adapter only when initView runs.
     */
    private String count;

    @Override
    public int getContentViewId() {
        return R.layout.activity_received_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLeftIconVisble();
        setRightIconVisible(R.drawable.order_icon_person);
        setToRightIconVisible(R.drawable.nav_icon_add_default);

        // payType is fixed at 1 here, so this switch sets the 回款 title and every later switch on
        // payType takes case 1.
        payType = 1;
        switch (payType) {
            case 1:
                setTitle("回款");
                break;
            case 2:
                setTitle("退款");
                break;
            case 3:
                setTitle("开票");
                break;
        }
        // First load runs with empty filters; the recycler view is set up only after this page
        // returns items.
        loadData("1");
    }

    private void loadData(String page) {
        OrderPayPresenter presenter = new OrderPayPresenter(this);
        // The callback can run after later loads have started, so it compares the page it asked
        // for with the current mainPage.
        presenter.getPayList(Date, FZPerson, Status, page, payType, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A later page that arrives after a refresh or a new filter belongs to the old list.
                if (mainPage == 1 && !page.equals("1")) {
                    return;
                }
                List<OrderPayListBean> list;
                // A response of "0" makes no list changes and no completion calls; only the
                // empty-state check below runs.
                if (!object.equals("0")) {
                    HashMap map = (HashMap) object;
                    count = map.get("count") + "";
                    list = (ArrayList<OrderPayListBean>) map.get("list");
                    // On page 1 the old rows are dropped before new ones are added, so a refresh
                    // or filter replaces the list instead of extending it.
                    if (mainPage == 1) {
                        mlist.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    if (list != null && list.size() > 0) {
                        mlist.addAll(list);
                        //刚进入加载不刷新
                        if (page.equals("1")) {
                            // Each first page with items builds a fresh adapter and rebinds the
                            // view, so mAdapter is set before notifyDataSetChanged below.
                            initView();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                // The empty view follows mlist after every successful response, including a "0"
                // response.
                if(mlist.isEmpty() || mlist == null){
                    onNoDate();
                }else{
                    setNoDataGone();
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void initView() {
        // The adapter is given mlist itself, so later addAll and clear calls change what it shows
        // once it is notified.
        mAdapter = new OderPayListAdapter(mContext, mlist, count);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setAdapter(mAdapter);
        mAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                // Only clicks on R.id.ll_detail inside a row reach here. position - 1 maps the
                // clicked position to mlist, so a click at position 1 reads mlist.get(0).
                // key_style is "1" when the item state is "0" and "2" otherwise.
                switch (payType) {
                    case 1:
                        Intent intent = new Intent(ReceivedPay1Activity.this, OrderPayInfoActivity.class);
                        intent.putExtra("id", mlist.get(position - 1).getOrderID());
                        intent.putExtra("tag", 1);
                        if (mlist.get(position - 1).getState().equals("0")) {
                            intent.putExtra("key_style", "1");
                        } else {
                            intent.putExtra("key_style", "2");
                        }
                        intent.putExtra("key_order_type", "回款");
                        // When the detail screen closes, onActivityResult reloads the list.
                        startActivityForResult(intent, NEW_ORDER_BACK);
                        break;
                    case 2:
                        Intent intent1 = new Intent(ReceivedPay1Activity.this, OrderPayInfoActivity.class);
                        intent1.putExtra("id", mlist.get(position - 1).getOrderID());
                        intent1.putExtra("tag", 2);
                        if (mlist.get(position - 1).getState().equals("0")) {
                            intent1.putExtra("key_style", "1");
                        } else {
                            intent1.putExtra("key_style", "2");
                        }
                        intent1.putExtra("key_order_type", "退款");
                        startActivityForResult(intent1, NEW_ORDER_BACK);
                        break;
                    case 3:
                        Intent intent2 = new Intent(ReceivedPay1Activity.this, BillingInfoActivity.class);
                        intent2.putExtra("id", mlist.get(position - 1).getOrderID());
                        if (mlist.get(position - 1).getState().equals("0")) {
                            intent2.putExtra("key_style", "1");
                        } else {
                            intent2.putExtra("key_style", "2");
                        }
                        intent2.putExtra("key_order_type", "开票");
                        startActivityForResult(intent2, NEW_ORDER_BACK);
                        break;
                }
            }
        }, R.id.ll_detail);//这区分点击事件
    }

    @OnClick({R.id.rl_search, R.id.iv_filter, R.id.iv_right_icon, R.id.iv_toright_icon})
    public void OnClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_filter:
                delFilter();
                break;
            case R.id.iv_right_icon:
                intent = new Intent(ReceivedPay1Activity.this, OrderFilterActivity.class);
                // The filter screen is opened with tag 4 and replies through FILTER_BACK.
                intent.putExtra("tag", 4);
                startActivityForResult(intent, FILTER_BACK);
                break;
            case R.id.iv_toright_icon:
                switch (payType) {
                    case 1:
                        intent = new Intent(ReceivedPay1Activity.this, NewPayReciverActivity.class);
                        startActivityForResult(intent, NEW_ORDER_BACK);
                        break;
                    case 2:
                        intent = new Intent(ReceivedPay1Activity.this, NewPayReturnActivity.class);
                        startActivityForResult(intent, NEW_ORDER_BACK);
                        break;
                    case 3:
                        intent = new Intent(ReceivedPay1Activity.this, NewBillingActivity.class);
                        startActivityForResult(intent, NEW_ORDER_BACK);
                        break;
                }

                break;
            case R.id.rl_search:
                bundle = new Bundle();
                // The search screen gets the list type but is not started for a result, so closing
                // it does not reload this list.
                bundle.putInt("key_list_type", payType);
                switchToActivity(OrderPaySearchActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRefresh() {// 刷新后仍进行分页更新
        // Paging is reset and refreshComplete is called at once; the callback calls it again when
        // data arrives.
        islast = false;
        mainPage = 1;
        loadData("1");
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // The last page is found by scanning every loaded item, and only when more than one item
        // is loaded. Example: with mainPage 1 and no item flagged, mainPage becomes 2 and page "2"
        // is requested; its rows are appended because mainPage is no longer 1.
        if (mlist != null && mlist.size() > 1) {
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getIsLast().equals("1")) {
                    islast = true;
                }
            }
            if (!islast) {
                mainPage++;
                loadData(mainPage + "");
            } else {
                xrecyclerview.loadMoreComplete();
            }
        }

        // Runs in every case, so the load-more footer is released even when no request was made.
        xrecyclerview.loadMoreComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the resultCode is, since a detail or create screen may have changed
        // records.
        if (requestCode == NEW_ORDER_BACK) {
            mainPage = 1;
            islast = false;
            loadData("1");
        }
        if (resultCode == RESULT_OK && requestCode == FILTER_BACK) {
            setFilterInfo(data.getStringArrayListExtra("info"));
        }
    }

    private void setFilterInfo(ArrayList<String> list) {
        // Rows are cleared before the conditions are checked, so the list empties even when
        // nothing was chosen.
        if (mlist != null) {
            mlist.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // All three placeholders mean no condition. In that branch the current Date, FZPerson,
        // Status and bar visibility stay as they were, and page 1 is still reloaded.
        if (list.get(0).equals("选择时间") && list.get(1).equals("选择查看对象") && (list.get(2).equals("不限") || list.get(2).isEmpty())) {
            LogUtil.e("没有任何过滤条件");
        } else {
            rl_search.setVisibility(View.GONE);
            filterLayout.setVisibility(View.VISIBLE);

            // The list is read by position: 0 date label, 1 person label, 2 status label, 3 person
            // value sent as FZPerson, 4 person text shown in the summary.
            StringBuffer sb = new StringBuffer();
            Date = "";
            FZPerson = "";
            Status = "";
            if (!list.get(0).equals("选择时间")) {
                Date = list.get(0);
                sb.append("," + list.get(0));
            }
            if (!list.get(1).equals("选择查看对象")) {
                FZPerson = list.get(3);
                sb.append("," + list.get(4));
            }
            // Any other label, such as 不限 or empty, leaves Status empty.
            if (list.get(2).equals("审批成功")) {
                Status = "1";
                sb.append("," + list.get(2));
            } else if (list.get(2).equals("审批中")) {
                Status = "2";
                sb.append("," + list.get(2));
            } else if (list.get(2).equals("审批失败")) {
                Status = "3";
                sb.append("," + list.get(2));
            } else if (list.get(2).equals("完成")) {
                Status = "0";
                sb.append("," + list.get(2));
            }

            // The summary drops the leading comma. Example: [d, p, 审批中, id, name] sets Date=d,
            // FZPerson=id, Status="2" and shows 过滤条件：d,name,审批中. If only an unrecognized status
            // label was given, sb stays empty and the old summary text is kept.
            if (!sb.toString().isEmpty()) {
                filterTextView.setText("过滤条件：" + sb.toString().substring(1, sb.toString().length()));
            }
        }
        // a new filter starts again from the first page
        mainPage = 1;
        islast = false;
        loadData(mainPage + "");
    }

    /**
     * Clears every condition and shows the search bar again; mlist is not cleared here, because
     * the page 1 callback does that.
     */
    private void delFilter() {
        Date = "";
        FZPerson = "";
        Status = "";
        rl_search.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.GONE);
        mainPage = 1;
        islast = false;
        loadData(mainPage + "");
    }
}
