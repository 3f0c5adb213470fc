/*
 * Runs a keyword search over orders, return orders or shipping orders, chosen by the int extra
 * "key_list_type", and lists the results page by page in an XRecyclerView. Each edit of the search
 * box with non-empty text resets paging and asks OrderPresenter for page 1. Pull-to-refresh does
 * the same for the current key, and load-more asks for the next page until any loaded item is
 * flagged as last. Results gather in mlist, and a page-1 result runs initView again so the counter
 * shows the new count. Tapping an item opens the matching detail screen and closes this one.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.OderSearchAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.OrderSearchBean;
import com.dormevik.happyselling.presenter.OrderPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//订单搜索,调取接口 传递参数:page,key,订单类型pageType /
public class OrderSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    private OderSearchAdapter mAdapter;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.et_search)
    EditText searchEditText;
    @BindView(R.id.iv_false)
    ImageView falseImageView;
    @BindView(R.id.tv_search_count) // 显示结果数量的textview
            TextView countTextView;
    private List<OrderSearchBean> mlist = new ArrayList<>();

    @BindView(R.id.search_result_title)       //标题
            TextView search_result_title;

    /**
     * Page of the last request, starting at 1; onLoadMore increments it and new searches or
     * refreshes set it back to 1.
     */
    private int mainPage = 1;
    /**
     * Once set to true by onLoadMore it stays true, blocking further pages until a new search or a
     * refresh clears it.
     */
    boolean islast = false;
    private String key; // 需要搜索的关键字
    private String count; // 返回的结果数量
    /**
     * 1, 2 or 3 picks the title, the count label and which detail screen a tapped item opens;
     * other values keep the default title and make taps do nothing.
     */
    private int pageType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单搜索");
        setLeftIconVisble();

        // Runs before pageType is read; the click listener reads pageType only when an item is
        // tapped, so it sees the value set below. count is still null, so the counter starts at
        // "0".
        initView();

        // A missing int extra reads as 0 and matches no case below.
        pageType = this.getIntent().getExtras().getInt("key_list_type");

        switch (pageType) {
            case 1:
                setTitle("订单搜索");
                //搜索的结果个数
                search_result_title.setText("个订单，输入全称获取更精准结果");
                break;
            case 2:
                setTitle("退货单搜索");
                //搜索的结果个数
                search_result_title.setText("个退货单，输入全称获取更精准结果");
                break;
            case 3:
                setTitle("发货单搜索");
                //搜索的结果个数
                search_result_title.setText("个发货单，输入全称获取更精准结果");
                break;
        }

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is hidden while text changes and shown again in afterTextChanged,
                // even when the new text is empty.
                falseImageView.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                key = editable.toString();
                // Empty text starts no search, so the earlier results stay listed.
                if (key != null && key.length()>0) {
                    mainPage = 1;
                    islast = false;

                    if(mlist != null & mlist.size() > 0) {
                        mlist.clear();
                        mAdapter.notifyDataSetChanged();
                    }

                    // The key captured here travels with the request so the callback can compare
                    // it with the field, which later edits may have changed.
                    searchData("1", key);
                }
                falseImageView.setVisibility(View.VISIBLE);
            }
        });

        falseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs afterTextChanged, which starts no search because the key
                // is empty.
                searchEditText.setText("");
            }
        });
    }

    // 网络请求数据
    private void searchData(String page, String key) {
        OrderPresenter presenter = new OrderPresenter(this);
        presenter.OrderSearch(page, key, pageType, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Runs before the stale-key check, so the load-more spinner also stops for dropped
                // responses.
                xrecyclerview.loadMoreComplete();
                // Responses for a keyword other than the current one are ignored.
                if (key != null && !key.equals(OrderSearchActivity.this.key)) {
                    return;
                }
                // The string "0" marks an empty result; only an empty first page shows the no-data
                // state, and an empty later page leaves the list as it is.
                if (object.equals("0")) {
                    if (page.equals("1")) {
                        OrderSearchActivity.this.onNoDate();
                    }
                }else {
                    Map<String,Object> datas = (Map<String,Object>)object;

                    // E.g. a count of 12 is stored as "12" for initView to show.
                    OrderSearchActivity.this.count = datas.get("count") + "";
                    List<OrderSearchBean> list = (List<OrderSearchBean>) datas.get("list");

                    // Page 1 replaces the contents of mlist and later pages are appended; only
                    // page 1 runs initView again so the counter shows the new count.
                    if (page.equals("1")) {
                        mlist.clear();
                    }
                    // E.g. 10 items from page 1 and then 10 from page 2 leave 20 in mlist.
                    mlist.addAll(list);

                    if (mlist != null & mlist.size() > 0) {
                        if (page.equals("1")) {
                            // Builds a new adapter, so the notifyDataSetChanged call below goes to
                            // that new adapter.
                            initView();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Object object) {
                // A failure only shows a toast; mlist, mainPage and islast stay as they were.
                ToastUtil.show(object.toString());
            }
        });
    }

    private void initView() {
        if (count != null && !count.isEmpty() ) {
            countTextView.setText(count);
        }else {
            countTextView.setText("0");
        }
        // A new adapter is created on each call, given mlist and the key current at that moment.
        mAdapter = new OderSearchAdapter(mContext,mlist,key);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                switch (pageType){
                    case 1:
                        Intent intent = new Intent(OrderSearchActivity.this,OrderInfoActivity.class);
                        // The reported position is lowered by one before indexing mlist, e.g.
                        // position 1 opens mlist.get(0).
                        intent.putExtra("id",mlist.get(position-1).getOrderID());
                        startActivity(intent);
                        // finish() closes the search screen once the detail screen is started.
                        finish();
                        break;
                    case 2:
                        Intent intent1 = new Intent(OrderSearchActivity.this,ReturnOrderDetailActivity.class);
                        intent1.putExtra("id",mlist.get(position-1).getOrderID());
                        startActivity(intent1);
                        finish();
                        break;
                    case 3:
                        Intent intent3 = new Intent(OrderSearchActivity.this,OrderSendDetailActivity.class);
                        intent3.putExtra("id",mlist.get(position-1).getOrderID());
                        startActivity(intent3);
                        finish();
                        break;
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        if (mlist != null && mlist.size() > 0) {
            mlist.clear();
            mAdapter.notifyDataSetChanged();
        }
        islast= false;
        mainPage = 1;
        searchData(mainPage + "",key);
        // Called right after the request is issued, not from its callback.
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Loading more needs at least one listed item; with none, nothing is requested and
        // loadMoreComplete is not called here.
        if (mlist != null && mlist.size() > 0) {
            // Every item is checked, so a last-page flag on any item, not only the final one,
            // stops paging.
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getIsLast().equals("1")) {
                    islast = true;
                }
            }
            if (!islast) {
                // E.g. after page 2 with no item flagged, page 3 is requested.
                mainPage++;
                searchData(mainPage + "",key);
            }
            else {
                xrecyclerview.loadMoreComplete();
            }
        }
    }
}
