/*
 * Shows a paged list of peer customers for the company name passed as the "name" extra. Each
 * search creates a SameIndustryPresenter and appends the returned rows to keyQueryBeanList. A
 * page-1 result builds the adapter and installs the pull-to-refresh and load-more listener.
 * Refresh starts again from page 1 with a new list, and load-more requests the next page until
 * mainPage reaches the page count worked out from the last response's total. mainPage, islast and
 * bean are shared by the listener and the search callbacks.
 */
package com.dormevik.happyselling.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.SameIndustryAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.SameIndustryBean;
import com.dormevik.happyselling.presenter.SameIndustryPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

//同行客户
public class SameIndustryActivity extends BaseActivity {

    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    private SameIndustryBean bean;
    /**
     * Holds every row loaded since the last refresh; the adapter is built from this list.
     */
    private ArrayList<SameIndustryBean.ResultBean> keyQueryBeanList;
    /**
     * The last page requested; load-more increments it before asking, and onError steps it back.
     */
    private int mainPage = 1;
    boolean islast = false;
    protected Context context;
    private SameIndustryAdapter querySwitchAdapter;
    /**
     * The search key sent with every page request; it is also passed to the adapter.
     */
    private String comName = "";
    @Override
    public int getContentViewId() {
        return R.layout.activity_same_industry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comName = getIntent().getStringExtra("name");
        keyQueryBeanList = new ArrayList<SameIndustryBean.ResultBean>();
        context = this;
        initView();
    }

    private void initView() {
        setTitle("同行客户");
        setLeftIconVisble();
        islast = false;
        mainPage = 1;
        searchData("1", comName);
    }

    private void searchData(final String page, final String key) {
        // A new presenter is created for every page request.
        SameIndustryPresenter customerSearchPresenter = new SameIndustryPresenter(context);
        customerSearchPresenter.searchCustomer(page, key, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object!=null){
                    bean = (SameIndustryBean) object;
                    ArrayList<SameIndustryBean.ResultBean> list = (ArrayList<SameIndustryBean.ResultBean>) bean.getResult();
                    // Rows are appended, so later pages extend the list the adapter already shows.
                    keyQueryBeanList.addAll(list);
                    // The adapter and loading listener are created only for a page-1 result, and
                    // only when there are rows or an adapter already exists; later pages reach the
                    // screen through notifyDataSetChanged below.
                    if (keyQueryBeanList != null & (keyQueryBeanList.size() > 0 || querySwitchAdapter != null)&page.equals("1")) {
                        setAdapter(keyQueryBeanList, key);
                    }
                    if (querySwitchAdapter != null) {
                        querySwitchAdapter.notifyDataSetChanged();
                    }
                }
                // Only load-more requests put the list into its loading-more state, so only they
                // need ending here.
                if (!page.equals("1")){
                    xRecyclerView.loadMoreComplete();
                }

            }

            @Override
            public void onError(Object object) {
                ToastUtil.show((String) object);
                // Undoes the increment made by onLoadMore, so the next load-more asks for the
                // failed page again.
                if(mainPage>1){
                    mainPage--;
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    private void setAdapter(final ArrayList<SameIndustryBean.ResultBean> list, final String key) {
        querySwitchAdapter = new SameIndustryAdapter(this, list, key);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setAdapter(querySwitchAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Starts a fresh list; the page-1 result then goes through setAdapter again, which
                // builds a new adapter around this list.
                if (keyQueryBeanList != null && keyQueryBeanList.size() > 0) {
                    SameIndustryActivity.this.keyQueryBeanList = new ArrayList<SameIndustryBean.ResultBean>();
                }
                islast = false;
                mainPage = 1;
                searchData(mainPage+"", key);
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Load-more does nothing while no rows are loaded.
                if (keyQueryBeanList != null && keyQueryBeanList.size() > 0) {
                    // The page count is the total divided by ten, rounded up. A total of 23 gives
                    // (23 + 9) / 10 = 3 pages; a total of 0 gives 0, which becomes 1.
                    int allPage = (Integer.parseInt(bean.getTotalCount()) + 9) / 10;
                    if (allPage <= 0) {
                        allPage = 1;
                    }
                    // On the last page islast is set, and it stays set until a refresh or initView
                    // clears it, so later load-more calls just end the loading state.
                    if (mainPage == allPage) {
                        islast = true;
                    }
                    if (!islast) {
                        mainPage++;
                        searchData(mainPage+"",key);
                    }else{
                        xRecyclerView.loadMoreComplete();
                    }
                }
            }
        });
    }

}
