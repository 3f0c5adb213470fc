/*
 * Lets the user search customers by keyword, optionally narrowed to one industry, and shows the
 * hits in a paged pull-to-refresh list. The industry filter starts from the "tag" extra and can be
 * replaced by the id returned from SelectIndustryActivity. A keyboard search action resets paging,
 * rebuilds the adapter around keyQueryBeanList and asks CustomerSearchPresenter for page 1. Each
 * successful callback appends to that same list. The refresh and load-more listener set up in
 * setAdapter moves mainPage and islast to fetch further pages until the computed page count is
 * reached.
 */
package com.dormevik.happyselling.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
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
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.QuerySwitchAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.SameIndustryBean;
import com.dormevik.happyselling.presenter.CustomerSearchPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

public class QuerySwitchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText searchEditText;                // 搜索
    @BindView(R.id.tv_cancel)
    TextView finishText;                    // 取消
    @BindView(R.id.ll_customer_view)
    LinearLayout searchLinearLayout;        // 搜索总计布局
    @BindView(R.id.iv_false)
    ImageView falseImageView;               // 清空输入

    @BindView(R.id.tv_customer_number)
    TextView numberTextView;              // 结果条数

    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;     // 结果列表
    private QuerySwitchAdapter querySwitchAdapter;      // adapter
    /**
     * Single backing list for all results; every page is appended here and this list itself is
     * handed to the adapter, so code clears or fills it and then notifies the adapter.
     */
    private ArrayList<SameIndustryBean.ResultBean> keyQueryBeanList;           // 符合名称的列表

    @BindView(R.id.tv_hangye)
    TextView hangyeText;                 // 所有行业

    private String key;                                 // 搜索的key
    /**
     * Last successful response; onLoadMore reads its total count to work out the page count, and
     * load-more only gets that far once a success has filled the list.
     */
    private SameIndustryBean bean;                      // 相同行业 实体
    protected Context context;

    /**
     * 1-based number of the page most recently requested; reset to 1 by each new search or
     * refresh, and stepped back by onError when a later page fails.
     */
    private int mainPage = 1;
    /**
     * Set once mainPage reaches the computed last page, after which load-more stops requesting.
     */
    boolean islast = false;

    /**
     * Industry filter sent with every search: the "tag" extra at start, then the id picked on the
     * industry page.
     */
    private String hangyeString = "";                   // 搜索的行业

    /**
     * Request code for the industry picker, matched again in onActivityResult.
     */
    private int SELECT_BACK = 1001;                     // 跳转到行业页面

    private String inustryId = "";                // id
    private String inustryName = "";              // name

    @Override
    public int getContentViewId() {
        return R.layout.activity_query_switch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hangyeString = getIntent().getStringExtra("tag");

        // A non-empty "tag" means the caller has fixed the industry, so the picker text is hidden;
        // with no tag the user may choose one.
        if (null != hangyeString && !hangyeString.isEmpty()) {
            hangyeText.setVisibility(View.GONE);
        } else {
            LogUtil.e("所有行业");
            hangyeText.setVisibility(View.VISIBLE);
        }
        keyQueryBeanList = new ArrayList<>();
        context = this;
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        finishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit hides the clear button and the result summary; afterTextChanged shows
                // the button again and only a new search shows the summary.
                falseImageView.setVisibility(View.GONE);
                searchLinearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                key = s.toString();
                // Old results are cleared only when the new text has at least two characters,
                // while the clear button is shown after any edit, even when the text becomes
                // empty.
                if (key != null && key.length() > 1)
                    if (keyQueryBeanList != null & keyQueryBeanList.size() > 0) {
                        keyQueryBeanList.clear();
                        querySwitchAdapter.notifyDataSetChanged();
                    }
                falseImageView.setVisibility(View.VISIBLE);

            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索关键字
                    LogUtil.e("searchEditText" + searchEditText.getText().toString());
                    // A new search starts over: paging is reset, the list emptied and a fresh
                    // adapter bound to the empty list before page 1 is requested, so the callback
                    // only has to append.
                    islast = false;
                    mainPage = 1;
                    keyQueryBeanList.clear();
                    setAdapter(keyQueryBeanList, key);
                    searchData("1", searchEditText.getText().toString());
                    searchLinearLayout.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });

        falseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the text watcher, which hides the result summary.
                searchEditText.setText("");
            }
        });

        hangyeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToActivityForResult(SelectIndustryActivity.class, SELECT_BACK);
            }
        });
    }

    /**
     * 搜索结果数据
     *
     * @param page 页数
     * @param key  关键字
     */
    private void searchData(final String page, final String key) {
        // A new presenter is made per request, and hangyeString is read at call time, so a newly
        // picked industry applies from the next request on.
        CustomerSearchPresenter customerSearchPresenter = new CustomerSearchPresenter(context);
        customerSearchPresenter.searchCustomer(page, key, hangyeString, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (null != object) {
                    bean = (SameIndustryBean) object;
                    ArrayList<SameIndustryBean.ResultBean> list = (ArrayList<SameIndustryBean.ResultBean>) bean.getResult();
                    numberTextView.setText(bean.getTotalCount());
                    keyQueryBeanList.addAll(list);
                    // For page 1 the adapter is rebuilt around the filled list; later pages are
                    // only appended and announced by the notify below.
                    if (keyQueryBeanList != null & keyQueryBeanList.size() > 0)
                        if (page.equals("1"))
                            setAdapter(keyQueryBeanList, key);
                    if (null != querySwitchAdapter)
                        querySwitchAdapter.notifyDataSetChanged();
                }
                // Only load-more requests (page other than "1") close the load-more indicator, and
                // they close it even when the response object is null.
                if (!page.equals("1"))
                    xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show((String) object);
                // A failed later page steps mainPage back, so the next load-more asks for the same
                // page again; a failed first page leaves paging as it is.
                if (mainPage > 1) {
                    mainPage--;
                    xRecyclerView.loadMoreComplete();
                }
            }

        });
    }

    /**
     * 设置 adapter
     *
     * @param mList 列表
     * @param key   关键字
     */
    private void setAdapter(ArrayList<SameIndustryBean.ResultBean> mList, final String key) {
        // Runs for every new search and every page-1 result, so the layout manager and listeners
        // are set again each time and the adapter is replaced with one tied to the given key.
        querySwitchAdapter = new QuerySwitchAdapter(this, mList, key);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setAdapter(querySwitchAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads from page 1 using the key captured when this listener was made.
                if (keyQueryBeanList != null && keyQueryBeanList.size() > 0) {
                    keyQueryBeanList.clear();
                    querySwitchAdapter.notifyDataSetChanged();
                }
                islast = false;
                mainPage = 1;
                searchData(mainPage + "", key);
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {

                // With no item loaded, load-more does nothing, not even loadMoreComplete.
                if (null != keyQueryBeanList && keyQueryBeanList.size() > 0) {
                    // Page count is the ceiling of total over 10: a total of 25 gives (25+9)/10 =
                    // 3, so page 3 is last; a total of 0 gives 0, raised to 1. The page size of 10
                    // is fixed here.
                    int TotalCount = Integer.parseInt(bean.getTotalCount());
                    int loadPageCount = 10;
                    int allPage = (TotalCount + loadPageCount - 1) / loadPageCount;
                    if (allPage <= 0)
                        allPage = 1;
                    // Only exact equality marks the end; once islast is set, later load-more calls
                    // just close the indicator.
                    if (mainPage == allPage)
                        islast = true;
                    if (!islast) {
                        mainPage++;
                        searchData(mainPage + "", key);
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }
                }
            }
        });

        xRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Every touch on the list hides the soft keyboard; returning false lets the list
                // still handle the touch for scrolling.
                CommonUtil.hideKeyboard(QuerySwitchActivity.this, xRecyclerView);

                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that carries data changes the filter. The list is emptied and the
        // picked id becomes hangyeString, but no search runs until the user searches or refreshes;
        // the name is only displayed.
        if (requestCode == SELECT_BACK && resultCode == RESULT_OK && null != data) {
            keyQueryBeanList.clear();
            if (null != querySwitchAdapter)
                querySwitchAdapter.notifyDataSetChanged();
            inustryId = data.getStringExtra("id");
            inustryName = data.getStringExtra("name");
            hangyeText.setText(inustryName);

            hangyeString = inustryId;

        }

    }
}
