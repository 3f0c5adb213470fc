/*
 * Shows a paged list of return orders (pageType 2), loaded through OrderPresenter, with title-bar
 * buttons for filtering, searching and creating a return. All loading goes through loadData, which
 * sends the Date, FZPerson and Status fields with a page number. Its callback replaces or extends
 * mlist, builds the adapter the first time page one has rows, and shows or hides the empty view.
 * Refresh, load-more, the filter result and delFilter share mainPage and islast to track paging,
 * and any return from a detail or new-item screen starts again at page one.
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

/**
 * Registered as the XRecyclerView LoadingListener inside initView; before that, pull-down and
 * load-more do not reach onRefresh or onLoadMore.
 */
public class OrderList2Activity extends BaseActivity implements XRecyclerView.LoadingListener {

    public static final String LIST_TYPE = "list_type";

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.iv_filter)
    ImageView filterImageView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.ll_filter)
    LinearLayout filterLayout;
    @BindView(R.id.tv_filter)
    TextView filterTextView;

    /**
     * Stays null until a page-one reply brings rows and initView creates it.
     */
    private OderListAdapter mAdapter;
    /**
     * Shared with the adapter by reference; it is changed in place, followed by a
     * notifyDataSetChanged call.
     */
    private List<OrderListBean> mlist = new ArrayList<>();
    /**
     * Latest total from a successful reply, as text; it reaches the adapter only through the
     * initView constructor.
     */
    private String count;
    /**
     * Request code for detail and new-item screens; any return with it triggers a page-one reload,
     * whatever the result.
     */
    private int NEW_ORDER_BACK = 3;
    /**
     * Request code for the filter screen; only a RESULT_OK reply applies the filter.
     */
    private int FILTER_BACK = 2;
    /**
     * Page most recently requested. onLoadMore raises it first, and restorePage steps it back when
     * that page fails or comes back as "0".
     */
    private int mainPage = 1;
    /**
     * Once set by onLoadMore from a row with isLast "1", it stays true until a page-one reload
     * clears it.
     */
    boolean islast = false;
    /**
     * Sent with every request; an empty field means that field is not filtered. setFilterInfo
     * fills them and delFilter clears them.
     */
    private String Date = "";
    private String FZPerson = "";
    private String Status = "";
    //list的数据类型；1；订单；2：退货单；3：发货单
    private int pageType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftIconVisble();
        setRightIconVisible(R.drawable.order_icon_person);
        setToRightIconVisible(R.drawable.nav_icon_add_default);
        // Set to 2 here, so only the 退货单 branches of this switch and the later ones run.
        pageType = 2;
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
            default:
                break;
        }
        // initView runs inside the reply callback, so the list is wired only after this first
        // reply.
        loadData("1");
    }

    private void loadData(String page) {
        // A new presenter is made per call. The callback captures page, which restorePage compares
        // with mainPage.
        OrderPresenter presenter = new OrderPresenter(this);
        presenter.getOrderList(Date, FZPerson, Status, page, pageType, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {

                // On "0", rows are not cleared, so earlier rows remain visible.
                if (!object.equals("0")) {
                    HashMap map = (HashMap) object;
                    // A missing "count" becomes the text "null" through String.valueOf.
                    count = String.valueOf(map.get("count"));
                    ArrayList<OrderListBean> list = (ArrayList<OrderListBean>) map.get("list");
                    // Tests mainPage rather than page. Every page-one path sets mainPage to 1
                    // first, so page-one replies replace rows and later pages add to them.
                    if (mainPage == 1) {
                        mlist.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    if (list != null && list.size() > 0) {
                        mlist.addAll(list);

                        // Every page-one reply with rows builds a new adapter and registers the
                        // layout manager and listeners again, so the adapter's count follows the
                        // latest page-one reply.
                        if (page.equals("1")) {
                            initView();
                        }

                        // For pages past one, mAdapter was already created by an earlier page-one
                        // reply.
                        mAdapter.notifyDataSetChanged();


                    }
                } else {
                    // Steps the page counter back so the next load-more asks for the same page
                    // again.
                    restorePage(page);
                }
                // Both spinners are stopped in every case, ending whichever gesture started this
                // load.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();

                // Shows the empty view when there are no rows, such as when page one returns none
                // after the list was cleared.
                if (mlist.isEmpty() || mlist == null) {

                    onNoDate();
                } else {
                    setNoDataGone();
                }
            }

            @Override
            public void onError(Object object) {
                // Stops only the load-more spinner and keeps the rows already shown.
                restorePage(page);
                xrecyclerview.loadMoreComplete();
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * Example: mainPage 4 with page "4" drops back to 3. Page "3" while mainPage is 4, or mainPage
     * 1, is left unchanged.
     */
    private void restorePage(String page) {
        if (mainPage > 1 && String.valueOf(mainPage).equals(page)) {
            mainPage--;
        }
    }

    private void initView() {

        // The adapter is given mlist itself, so later changes to mlist appear after a notify.
        mAdapter = new OderListAdapter(mContext, mlist, count);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xrecyclerview.setLayoutManager(layoutManager);
        //设置刷新样式
        xrecyclerview.setPullRefreshEnabled(true);
        //设置加载更多属性，会回调LoadingListner的onLoadMore方法,
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setAdapter(mAdapter);
        // A tap on a row's ll_detail view opens the detail screen chosen by pageType.
        mAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                switch (pageType) {
                    case 1:
                        Intent intent = new Intent(OrderList2Activity.this, OrderInfoActivity.class);
                        // The click position is one ahead of the mlist index; position 1 reads
                        // mlist[0].
                        intent.putExtra("id", mlist.get(position - 1).getOrderID());
                        // State "0" sends key_style "1"; any other state sends "2".
                        if (mlist.get(position - 1).getState().equals("0")) {
                            intent.putExtra("key_style", "1");
                        } else {
                            intent.putExtra("key_style", "2");
                        }
                        intent.putExtra("key_order_type", "订单");
                        startActivityForResult(intent, NEW_ORDER_BACK);
                        break;
                    case 2:
                        intent = new Intent(OrderList2Activity.this, ReturnOrderDetailActivity.class);
                        intent.putExtra("id", mlist.get(position - 1).getOrderID());
                        if (mlist.get(position - 1).getState().equals("0")) {
                            intent.putExtra("key_style", "1");
                        } else {
                            intent.putExtra("key_style", "2");
                        }
                        intent.putExtra("key_order_type", "退货");
                        // NEW_ORDER_BACK makes the return from this detail reload page one.
                        startActivityForResult(intent, NEW_ORDER_BACK);
                        break;
                    case 3:
                        intent = new Intent(OrderList2Activity.this, OrderSendDetailActivity.class);
                        intent.putExtra("id", mlist.get(position - 1).getOrderID());
                        if (mlist.get(position - 1).getState().equals("0")) {
                            intent.putExtra("key_style", "1");
                        } else {
                            intent.putExtra("key_style", "2");
                        }
                        intent.putExtra("key_order_type", "发货");
                        startActivityForResult(intent, NEW_ORDER_BACK);
                        break;
                    default:
                        break;
                }


            }
        }, R.id.ll_detail);
    }

    /**
     * Butter Knife binds the four listed views to this handler.
     */
    @OnClick({R.id.iv_filter, R.id.iv_right_icon, R.id.iv_toright_icon, R.id.rl_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_filter:
                // The icon inside the filter bar removes the filter.
                delFilter();
                break;
            case R.id.iv_right_icon:
                Intent i = new Intent(this, OrderFilterActivity.class);
                // The list kind goes to the filter screen under "tag".
                i.putExtra("tag", pageType);
                startActivityForResult(i, FILTER_BACK);
                break;
            case R.id.iv_toright_icon:
                Intent intent;
                switch (pageType) {
                    case 1:
                        intent = new Intent(this, NewOrderActivity.class);
                        startActivityForResult(intent,NEW_ORDER_BACK);
                        break;
                    case 2:
                        intent = new Intent(this, NewReturnedOrderActivity.class);
                        startActivityForResult(intent,NEW_ORDER_BACK);
                        break;
                    case 3:
                        intent = new Intent(this, NewSendOrderActivity.class);
                        startActivityForResult(intent,NEW_ORDER_BACK);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.rl_search:
                Bundle bundle = new Bundle();
                bundle.putInt("key_list_type", pageType);
                // Started without a request code, so returning from search does not trigger a
                // reload.
                switchToActivity(OrderSearchActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Clears the end flag and resets the cursor first, so the callback treats the reply as
        // page one and clears mlist.
        islast = false;
        mainPage = 1;
        loadData("1");
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // With fewer than two rows no page is requested and the spinner just stops.
        if (mlist != null && mlist.size() > 1) {
            // Any single row with isLast "1" anywhere in mlist ends paging until the next page-one
            // reload.
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getIsLast().equals("1")) {
                    islast = true;
                }
            }

            if (!islast) {
                // Raised before the call; restorePage rolls it back if the page fails or returns
                // "0".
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
        // Fires on every return from a detail or new-item screen, including a cancelled one.
        if (requestCode == NEW_ORDER_BACK) {
            mainPage = 1;
            islast = false;
            loadData("1");
        }
        if (resultCode == RESULT_OK && requestCode == FILTER_BACK) {
            // The "info" extra is a string list whose entries setFilterInfo reads by position.
            setFilterInfo(data.getStringArrayListExtra("info"));

        }
    }

    /**
     * Entry 0 is the date, 1 the person label checked against its placeholder, 2 the status, 3 the
     * person value sent and 4 the person label shown. At least 3 entries are needed, and 5 with a
     * person chosen. Rows are cleared first, and page one reloads at the end in both branches.
     */
    private void setFilterInfo(ArrayList<String> list) {
        if (mlist != null) {
            mlist.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // If all three entries are placeholders, the earlier query fields and bar stay as they
        // were and the reload repeats that query.
        if (list.get(0).equals("选择时间") && list.get(1).equals("选择查看对象") && (list.get(2).equals("不限") || list.get(2).isEmpty())) {
            LogUtil.e("没有任何过滤条件");
        } else {
            rl_search.setVisibility(View.GONE);
            filterLayout.setVisibility(View.VISIBLE);
            // Example: person label P and status 完成 build ",P,完成", which the substring below shows
            // as 过滤条件：P,完成.
            StringBuffer sb = new StringBuffer();
            Date = "";
            FZPerson = "";
            Status = "";
            //过滤条件
            if (!list.get(0).equals("选择时间")) {
                // A new filter replaces the earlier one. Fields left on their placeholder stay
                // empty, so the query holds just what the bar shows.
                Date = list.get(0);
                sb.append("," + list.get(0));
            }
            if (!list.get(1).equals("选择查看对象")) {
                // The value sent comes from entry 3, while the bar label comes from entry 4.
                FZPerson = list.get(3);
                sb.append("," + list.get(4));
            }
            // Status codes sent: 审批成功 "1", 审批中 "2", 审批失败 "3", 完成 "0". Any other choice, such as
            // 不限, leaves Status empty.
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
            // With only an unrecognised status chosen, sb stays empty and the bar keeps its
            // earlier text.
            if (!sb.toString().isEmpty()) {
                filterTextView.setText("过滤条件：" + sb.toString().substring(1, sb.toString().length()));
            }


        }

        mainPage = 1;
        islast = false;
        loadData("" + mainPage);
    }

    /**
     * Clears all three query fields, puts the search bar back in place of the filter bar and
     * reloads from page one.
     */
    private void delFilter() {
        this.Date = "";
        this.FZPerson = "";
        this.Status = "";

        rl_search.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.GONE);

        mainPage = 1;
        islast = false;
        loadData("" + mainPage);
    }

}
