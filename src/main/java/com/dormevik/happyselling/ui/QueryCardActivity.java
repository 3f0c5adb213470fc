/*
 * Shows a list of cards that starts as a hot-card list and switches to keyword search results when
 * the user submits a query with the keyboard's search action. Requests go out through presenters,
 * either for hot cards or for a search with a page string, and results come back through
 * onHotCardList and onCardSearch. Those callbacks refill keyQueryBeanList and then rebuild or
 * notify the adapter. Pull-to-refresh either reloads hot cards or repeats the search from page 1,
 * depending on the key captured when the adapter was built. The page field, written by searchData,
 * tells onCardSearch whether to replace the list or append to it.
 */
package com.dormevik.happyselling.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.QueryCardAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardBean;
import com.dormevik.happyselling.bussiness.response.CardSearchListResponse;
import com.dormevik.happyselling.contract.CardSearchListContarct;
import com.dormevik.happyselling.presenter.CardSearchPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询名片
 */
public class QueryCardActivity extends BaseActivity implements CardSearchListContarct.View {

    @BindView(R.id.et_search)
    EditText searchEditText;
    @BindView(R.id.tv_hot_red)
    TextView tv_hot_red;
    /**
     * Clear-text icon: it is hidden while the text changes, shown again after every change, and it
     * empties the search box when tapped.
     */
    @BindView(R.id.iv_false)
    ImageView falseImageView;
    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    /**
     * Null until the first result arrives, and replaced by setAdapter whenever page "1" results or
     * an empty result come back.
     */
    private QueryCardAdapter adapter;
    /**
     * Assigned only in setPresenter; every request goes through it.
     */
    private CardSearchListContarct.Presenter presenters;
    @BindView(R.id.tv_tisp)
    TextView tv_tisp;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_customer_view)
    LinearLayout searchLinearLayout;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    /**
     * The cards now shown: created empty in initView, then either refilled in place or replaced by
     * the response's list, in which case setAdapter gives the new list to a new adapter.
     */
    private List<CardBean> keyQueryBeanList;
    //搜索内容
    private String key;
    protected Context context;
    /**
     * Page counter used only by pull-to-refresh, which resets it to 1 together with islast.
     */
    private int mainPage = 1;
    boolean islast = false;
    /**
     * Page string of the last request sent by searchData; onCardSearch treats "1" as a fresh
     * search that replaces the list, and any other value as a page to append.
     */
    String page;
    @BindView(R.id.tv_customer_number)
    TextView numberTextView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_query_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not kept here; presenters is set only through setPresenter, so
        // getHotCard on the next line depends on that call having happened during construction.
        new CardSearchPresenter(this, this);
        presenters.getHotCard();
        // onHotCardList clears keyQueryBeanList without a null check, so its result must arrive
        // after initView has created the list.
        initView();
    }

    private void initView() {
        setTitle("复制名片");
        setLeftIconVisble();
        keyQueryBeanList = new ArrayList<>();
        context = this;
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                falseImageView.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only records the text, since no search is sent until the search action; existing
                // rows are redrawn if any are shown.
                key = s.toString();
                falseImageView.setVisibility(View.VISIBLE);
                if (keyQueryBeanList != null && keyQueryBeanList.size() > 0) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtil.e("searchEditText" + searchEditText.getText().toString());
                    // A submitted search starts at page "1", so when results arrive onCardSearch
                    // replaces the list and builds a fresh adapter.
                    searchData("1", searchEditText.getText().toString());
                    searchLinearLayout.setVisibility(View.VISIBLE);
                    return true;
                }
                // Other editor actions return false, so their default handling still runs.
                return false;
            }
        });
        falseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the watcher, which stores an empty key; the key already
                // captured by the current refresh listener does not change.
                searchEditText.setText("");
            }
        });
    }


    /**
     * Sends the request, then records pages; the response handler reads page to choose between
     * replacing and appending.
     */
    private void searchData(String pages, String key) {
        presenters.getCardSearch(pages, key, "10");
        page = pages;
    }

    /**
     * Builds a new adapter and new listeners on every call; key here is the parameter, which
     * shadows the field, so each refresh listener keeps the key it had when it was attached.
     */
    private void setAdapter(List<CardBean> list, final String key) {
        adapter = new QueryCardAdapter(this, list, key);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setPullRefreshEnabled(true);// 设置下拉刷新是否可见
        xRecyclerView.setLoadingMoreEnabled(true);// 设置上拉刷新是否可见
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // An empty or null captured key sends refresh back to the hot-card list.
                if (TextUtils.isEmpty(key)) {

                    presenters.getHotCard();
                    // The spinner stops as soon as the request is sent, without waiting for the
                    // response.
                    xRecyclerView.refreshComplete();
                } else {
                    if (keyQueryBeanList != null && keyQueryBeanList.size() > 0) {
                        // A fresh list here means the clear in onCardSearch acts on this list and
                        // not on the one the current adapter holds.
                        keyQueryBeanList = new ArrayList<>();
                    }
                    islast = false;
                    mainPage = 1;
                    searchData(mainPage + "", key);
                    xRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                // Only ends the loading indicator; no further page is requested here.
                xRecyclerView.loadMoreComplete();
            }
        });
        xRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the list still gets the touch and scrolls; any touch on the
                // list also hides the keyboard.
                CommonUtil.hideKeyboard(QueryCardActivity.this, xRecyclerView);
                return false;
            }
        });
    }

    @Override
    public void setPresenter(CardSearchListContarct.Presenter presenter) {
        this.presenters = presenter;

    }

    @Override
    public void onCardSearch(CardSearchListResponse response, String keyy) {
        layout_search.setVisibility(View.VISIBLE);
        // A null response changes nothing except showing the search header.
        if (response != null) {
            if (response.getCards() != null && !response.getCards().isEmpty()) {
                tv_hot_red.setVisibility(View.GONE);
                if (keyQueryBeanList != null) {
                    // Example: after searchData("1", "abc") the list is cleared and replaced by
                    // the response's cards under a new adapter; a later response for page "2" is
                    // appended to that list, so the count might go from 10 to 20.
                    if ("1".equals(page)) {
                        if (keyQueryBeanList != null) {
                            keyQueryBeanList.clear();
                        }
                        keyQueryBeanList = response.getCards();
                        setAdapter(keyQueryBeanList, keyy);
                    } else {
                        keyQueryBeanList.addAll(response.getCards());
                    }
                    // The count shows the size of the whole list, not only this response.
                    numberTextView.setText(keyQueryBeanList.size() + "");
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty or missing card list replaces everything with an empty list and a fresh
                // adapter, so old results disappear and the count reads 0.
                ToastUtil.show("查询无结果");
                keyQueryBeanList = new ArrayList<>();
                setAdapter(keyQueryBeanList, keyy);
                numberTextView.setText("0");
            }
        }
    }

    /**
     * Errors are not shown, and the list keeps what it had.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void onHotCardList(CardSearchListResponse response) {
        // Hot cards hide the search header, and when cards come back the hot marker is shown.
        layout_search.setVisibility(View.GONE);
        if (response != null) {
            if (response.getCards() != null && !response.getCards().isEmpty()) {
                tv_hot_red.setVisibility(View.VISIBLE);
                numberTextView.setText(response.getCards().size() + "");
                // Refilled in place; a new adapter is still built, using the current field key.
                keyQueryBeanList.clear();
                keyQueryBeanList.addAll(response.getCards());
                if (keyQueryBeanList.size() > 0) {
                    setAdapter(keyQueryBeanList, key);
                }
                adapter.notifyDataSetChanged();
            } else {
                // With no hot cards the list is emptied in place; the adapter may not exist yet,
                // hence the null check.
                if (keyQueryBeanList != null)
                    keyQueryBeanList.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                numberTextView.setText("0");
                tv_hot_red.setVisibility(View.GONE);
            }
        }
    }

}
