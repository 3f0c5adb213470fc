/*
 * Searches orders by keyword for one of three list types and shows the results as pages in a
 * pull-to-refresh list. The page type from the launching intent sets the title, the result caption
 * and which detail screen a tapped row opens. Each non-empty edit of the search box resets paging
 * and asks OrderPayPresenter for page 1. Scrolling down asks for the next page until a loaded item
 * is flagged as last, and pull-to-refresh starts again from page 1. Results collect in the shared
 * mlist, and initView rebuilds the adapter and count label whenever a first page with items
 * arrives.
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
import com.dormevik.happyselling.presenter.OrderPayPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面
 */

public class OrderPaySearchActivity extends BaseActivity implements XRecyclerView.LoadingListener{


    /**
     * The single list every adapter built here displays. It is emptied on a new keyword, on
     * refresh and on each successful page 1, and later pages are appended to it.
     */
    private List<OrderSearchBean> mlist = new ArrayList<>();
    /**
     * Replaced on every initView call, so notifyDataSetChanged always reaches the adapter that was
     * built last.
     */
    private OderSearchAdapter mAdapter;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.et_search)
    EditText searchEditText;
    @BindView(R.id.iv_false)
    ImageView falseImageView;
    @BindView(R.id.tv_search_count)
    TextView countTextView;
    @BindView(R.id.search_result_title)
    TextView search_result_title;
    /**
     * Read from the "key_list_type" extra. Values 1, 2 and 3 choose the title, the caption and the
     * row destination. Any other value keeps the default title and makes row taps do nothing.
     */
    private int pageType;
    /**
     * key is the latest search box text, and searchData drops responses that don't match it. count
     * is the server total as text, shown by initView.
     */
    private String key,count;
    /**
     * The page number last requested. onLoadMore raises it by one, and a new keyword or a refresh
     * sets it back to 1.
     */
    private int mainPage = 1;
    /**
     * Becomes true once any loaded item reports getIsLast() "1". onRefresh and a new keyword set it
     * back to false.
     */
    boolean islast = false;
    @Override
    public int getContentViewId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("订单搜索");
        setLeftIconVisble();

        // This runs before pageType is read and while count is null, so the label shows "0" and
        // the adapter starts over an empty list. The row click listener reads pageType only when a
        // row is tapped.
        initView();
        // The launching intent must carry extras. getExtras() returns null otherwise, and this
        // line throws.
        pageType = getIntent().getExtras().getInt("key_list_type");
        switch (pageType){
            case 1:
                setTitle("回款搜索");
                search_result_title.setText("个回款，输入全称获取更精准结果");
                break;
            case 2:
                setTitle("退款搜索");
                search_result_title.setText("个退款，输入全称获取更精准结果");
                break;
            case 3:
                setTitle("开票搜索");
                search_result_title.setText("个开票，输入全称获取更精准结果");
                break;
                default:break;
        }

        //输入框的监听

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The clear icon stays hidden while text changes, and afterTextChanged shows it
                // again after every edit.
                falseImageView.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                key = s.toString();
                // Empty text, for example after the clear icon is tapped, starts no search and
                // leaves the current rows on screen. Because key is now empty, late responses for
                // the old keyword are dropped.
                if(key!=null && key.length()>0){
                    mainPage = 1;
                    islast = false;
                    if(mlist != null &mlist.size() > 0){
                        mlist.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    searchData("1",key);
                }
                falseImageView.setVisibility(View.VISIBLE);
            }
        });

        falseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which updates key to the empty
                // string.
                searchEditText.setText("");
            }
        });
    }


    /**
     * 模糊查询
     * @param key
     */
    private void searchData(String page,String key) {
        OrderPayPresenter mPresenter = new OrderPayPresenter(this);
        mPresenter.OrderSearch(page,key, pageType, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The footer is stopped before the keyword check, so it also stops for responses
                // that are then dropped.
                xrecyclerview.loadMoreComplete();
                // Responses for a keyword other than the current one are ignored.
                if (key != null && !key.equals(OrderPaySearchActivity.this.key)) {
                    return;
                }
                // The string "0" means no results. Only page 1 shows the no-data state; for a
                // later page only the footer stop above takes effect.
                if(object.equals("0")){
                    if (page.equals("1")) {
                        onNoDate();
                    }
                }else {
                    Map map = (Map) object;
                    // Concatenating with an empty string turns whatever the map holds into text
                    // for the count label.
                    count = map.get("count") + "";
                    List<OrderSearchBean> list = (List<OrderSearchBean>) map.get("list");
                    // Page 1 replaces the contents of mlist; later pages are appended.
                    if (page.equals("1")) {
                        mlist.clear();
                    }
                    mlist.addAll(list);

                    // A non-empty page 1 runs initView again, so the label shows the new total and
                    // the adapter gets the current keyword. Example: typing "ab" returns 10 rows
                    // with count 25, so the label reads 25 and a new adapter is built over mlist
                    // with key "ab".
                    if (mlist != null & mlist.size()>0 && page.equals("1")) {
                        initView();
                    }
                    mAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Object object) {

                // Errors only show a toast. mainPage keeps any value onLoadMore already raised.
                ToastUtil.show(object.toString());
            }
        });

    }

    private void initView() {


        if (count != null && !count.isEmpty()){
            countTextView.setText(count);
        }else {
            countTextView.setText("0");
        }

        // The adapter receives the same mlist reference that searchData fills, so later appends
        // only need a notify.
        mAdapter = new OderSearchAdapter(mContext, mlist, key);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingMoreEnabled(true);
        // This activity is the loading listener, and onRefresh and onLoadMore drive paging.
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setAdapter(mAdapter);


        mAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter
                .OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                switch (pageType) {
                    case 1:
                        Intent intent = new Intent(OrderPaySearchActivity.this, OrderPayInfoActivity.class);
                        // Row positions are treated as one-based: position p reads mlist index p -
                        // 1.
                        intent.putExtra("id", mlist.get(position - 1).getOrderID());
                        // Types 1 and 2 both open OrderPayInfoActivity and differ only in tag (1
                        // or 2). Type 3 opens BillingInfoActivity with tag 2. Each case then
                        // closes the search screen.
                        intent.putExtra("tag", 1);
                        startActivity(intent);
                        finish();
                        break;
                    case 2:
                        Intent intent2 = new Intent(OrderPaySearchActivity.this, OrderPayInfoActivity.class);
                        intent2.putExtra("id", mlist.get(position - 1).getOrderID());
                        intent2.putExtra("tag", 2);
                        startActivity(intent2);
                        finish();
                        break;
                    case 3:
                        Intent intent3 = new Intent(OrderPaySearchActivity.this, BillingInfoActivity.class);
                        intent3.putExtra("id", mlist.get(position - 1).getOrderID());
                        intent3.putExtra("tag", 2);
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
        islast = false;
        mainPage = 1;
        searchData(mainPage + "",key);

        xrecyclerview.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        if (mlist != null && mlist.size() > 0) {
            for (int i = 0; i < mlist.size(); i++) {

                if (mlist.get(i).getIsLast().equals("1")) {
                    islast = true;
                }

            }
            if (!islast) {
                mainPage = mainPage + 1;
                searchData(mainPage + "",key);
            } else {
                xrecyclerview.loadMoreComplete();
            }
        }
    }
}
