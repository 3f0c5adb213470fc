/*
 * First step of entering a customer: the user types a company name, can search existing customers
 * by it page by page, and taps next to have the name checked before moving to
 * CustomerInputTwoActivity. Text edits update key and hide the results panel, and the keyboard
 * search action resets paging and calls searchData for page 1. searchData appends each page to
 * keyQueryBeanList; for a non-empty first page it builds the adapter and list listeners through
 * setAdapter, whose refresh and load-more callbacks call searchData again. mainPage, islast and
 * bean, the last response with its total count, are the paging state these callbacks share.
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
import com.dormevik.happyselling.adapter.CustomerSearchAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CustomerSearchBean;
import com.dormevik.happyselling.presenter.CustomerSearchPresenter;
import com.dormevik.happyselling.presenter.SaveCustomerPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

/**
 * 录入客户 第一步页面
 */
public class CustomerInputActivity extends BaseActivity {

    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.tv_customer_number)
    TextView numberTextView; //客户个数
    @BindView(R.id.ll_customer_view)
    LinearLayout searchLinearLayout;
    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    @BindView(R.id.et_search)
    EditText searchEditText;
    @BindView(R.id.iv_false)
    ImageView falseImageView; //清空

    /**
     * Set to this activity in onCreate and given to the search presenter.
     */
    protected Context context;
    /**
     * Latest text of the search box, written in afterTextChanged; next requires it to be non-empty
     * and forwards it to the second step.
     */
    private String key = "";
    /**
     * One-based number of the last page requested, sent as a string.
     */
    private int mainPage = 1;
    private CustomerSearchAdapter customerSearchAdapter;
    /**
     * Accumulates the rows of every loaded page; the adapter displays this same list object.
     */
    private ArrayList<CustomerSearchBean.ResultBean> keyQueryBeanList;
    /**
     * Last successful non-empty response; onLoadMore reads its total count.
     */
    private CustomerSearchBean bean;
    /**
     * Set once mainPage reaches the page count and reset by every new search or refresh; while
     * set, load-more sends no further requests.
     */
    boolean islast = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyQueryBeanList = new ArrayList<>();
        context = this;
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        setTitle("录入客户(1/2)");
        setLeftIconVisble();
        rightText.setText("下一步");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key != "" && !"".equals(key) && key.length() >= 1) {
                    judgeCusName(key);
                } else {
                    ToastUtil.show("请先输入企业名称");
                }
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                // Every edit hides the clear icon and the results panel; afterTextChanged shows
                // the icon again only when there is more than one character, so after typing a
                // single character it stays hidden.
                falseImageView.setVisibility(View.GONE);
                searchLinearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                key = editable.toString();
                if (editable.length() > 1) {
                    falseImageView.setVisibility(View.VISIBLE);
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a search, always from page 1 with the
                // box's current text and with earlier rows dropped.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyQueryBeanList != null && keyQueryBeanList.size() > 0) {
                        // The adapter built earlier shows this list, so it is told of the clear.
                        keyQueryBeanList.clear();
                        customerSearchAdapter.notifyDataSetChanged();
                    }
                    islast = false;
                    mainPage = 1;
                    searchData(mainPage + "", searchEditText.getText().toString());
                    searchLinearLayout.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });
        falseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空输入框
                searchEditText.setText("");
            }
        });
    }

    private void searchData(final String page, final String key) {
        CustomerSearchPresenter customerSearchPresenter = new CustomerSearchPresenter(context);
        customerSearchPresenter.searchCustomer(page, key, "", new AsynCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    // A "201" reply means nothing matched: the rows and the count are reset, and
                    // the adapter is notified only if one exists.
                    if (o.toString().equals("201")) {//查询无结果
                        ToastUtil.show("查询无结果");
                        if (keyQueryBeanList != null) {
                            keyQueryBeanList.clear();
                        }
                        if (customerSearchAdapter != null) {
                            customerSearchAdapter.notifyDataSetChanged();
                        }
                        numberTextView.setText("0");
                    } else {
                        bean = (CustomerSearchBean) o;
                        // Any other reply is taken as a CustomerSearchBean; its total count fills
                        // numberTextView and its rows are appended to the list.
                        ArrayList<CustomerSearchBean.ResultBean> resultBeen = (ArrayList<CustomerSearchBean.ResultBean>) bean.getResult();
                        numberTextView.setText(bean.getTotalCount());
                        keyQueryBeanList.addAll(resultBeen);
                        // The adapter is rebuilt only for page "1" with at least one row. Later
                        // pages are appended to keyQueryBeanList, and the adapter is told of them.
                        if (keyQueryBeanList != null & keyQueryBeanList.size() > 0 && page.equals("1")) {
                            setAdapter(keyQueryBeanList, key);
                            customerSearchAdapter.notifyDataSetChanged();
                        } else if (customerSearchAdapter != null) {
                            customerSearchAdapter.notifyDataSetChanged();
                        }

                    }
                }
                // Page 1 comes from the search action or a refresh, neither of which runs a
                // load-more indicator, so only later pages stop it.
                if (!page.equals("1"))
                    xRecyclerView.loadMoreComplete();


            }

            @Override
            public void onError(Object o) {
                // A failed later page is rolled back so load-more asks for it again; for example,
                // a failing page 3 leaves mainPage at 2, and the next load-more requests 3.
                if (mainPage > 1) {
                    mainPage--;
                    xRecyclerView.loadMoreComplete();
                }
                ToastUtil.show(o.toString());
            }
        });
    }

    /**
     * The key parameter, not the key field, is captured by the refresh and load-more callbacks
     * below, so they repeat the term of the search that built this adapter even if the box has
     * changed since.
     */
    private void setAdapter(ArrayList<CustomerSearchBean.ResultBean> list, final String key) {
        customerSearchAdapter = new CustomerSearchAdapter(this, list, key);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        //设置adapter
        xRecyclerView.setAdapter(customerSearchAdapter);
        //挂上监听
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            //刷新
            @Override
            public void onRefresh() {
                // Refresh drops the loaded rows and reloads page 1.
                if (keyQueryBeanList != null && keyQueryBeanList.size() > 0) {
                    keyQueryBeanList.clear();
                    customerSearchAdapter.notifyDataSetChanged();
                }
                islast = false;
                mainPage = 1;
                searchData(mainPage + "", key);
                xRecyclerView.refreshComplete();
            }

            //加载More
            @Override
            public void onLoadMore() {
                // Paging is attempted only when at least one row is already held.
                if (keyQueryBeanList != null && keyQueryBeanList.size() > 0) {
                    // Pages of ten are counted by rounding up: a total of 25 gives (25 + 9) / 10 =
                    // 3, and a total of 0 gives 0, which is raised to 1.
                    int allPage = (Integer.parseInt(bean.getTotalCount()) + 10 - 1) / 10;
                    if (allPage <= 0)
                        allPage = 1;
                    // Reaching the last page sets islast, so this call and every later one only
                    // stop the indicator.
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
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the list hides the keyboard; returning false leaves the touch to the
                // list so it can still scroll.
                CommonUtil.hideKeyboard(CustomerInputActivity.this, xRecyclerView);
                return false;
            }
        });
    }

    /**
     * A new presenter checks the name; only a "200" reply opens the second step, and any other
     * reply or error is shown as a toast.
     */
    private void judgeCusName(String cusName) {
        SaveCustomerPresenter saveCustomerPresenter = new SaveCustomerPresenter(this);
        saveCustomerPresenter.judgeCustomerName(cusName, new AsynCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (o.equals("200")) {
                    Intent intent = new Intent(CustomerInputActivity.this, CustomerInputTwoActivity.class);
                    // The extra keys are used as spelled here, so the second step must read the
                    // same keys; the name sent is the key field as it stands when the reply
                    // arrives.
                    intent.putExtra("compangName", key);
                    intent.putExtra("companyKey", "");
                    startActivity(intent);
                } else {
                    ToastUtil.show(o.toString());
                }
            }

            @Override
            public void onError(Object o) {
                ToastUtil.show(o.toString());
            }
        });


    }

}
