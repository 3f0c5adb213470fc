/*
 * Shows one customer's receivable detail: name, total amount, the days an item has stayed open, a
 * record count and a paged list of entries. The customer id and name come from the intent. The id
 * is sent with every page request and passed on when the summary row is tapped to open the full
 * record list. Paging works as on the summary page: the first page with rows builds the adapter
 * and header, later pages append to mList, and loading stops once any loaded row has IsLast "1".
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.GatherInfoAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.GatherInfoBean;
import com.dormevik.happyselling.presenter.GatherPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 应收账款明细
 */
public class GatherInfoActivity extends BaseActivity {

    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_cus_name)
    TextView cusNameTextView;
    @BindView(R.id.tv_day)
    TextView dayTextView;
    @BindView(R.id.tv_price)
    TextView priceTextView;
    @BindView(R.id.tv_count)
    TextView countTextView;
    @BindView(R.id.ll_info)
    LinearLayout infoLinearlayout;

    private ArrayList<GatherInfoBean> mList;
    private GatherInfoAdapter adapter;
    private int mainPage;
    boolean islast;
    private String id = "";
    private String name = "";
    private String price = "";
    private String count = "";
    private String day = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_gather_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null for a missing key, so without "id" or "name" extras the ""
        // defaults are replaced by null.
        if (null != getIntent()) {
            id = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
        }
        mList = new ArrayList<>();
        initView();
        mainPage = 1;
        islast = false;
        loadData(mainPage + "");
    }

    private void initView() {
        setTitle("应收账款明细");
        setLeftIconVisble();
        // The name is shown at once from the intent; price, day and count wait for the first page.
        cusNameTextView.setText(name);
        infoLinearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GatherInfoActivity.this, GatherListInfoActivity.class);
                // The record list page gets the same customer id this page queries with.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }

    private void loadData(final String page) {
        GatherPresenter presenter = new GatherPresenter(this);
        // Every page request carries the customer id together with the page number.
        presenter.getInfoList(id, page, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A null result or the string "0" means no data. That shows the empty state for
                // page 1, and only closes the footer for later pages.
                if (null != object && !object.equals("0")) {
                    Map map = (Map) object;
                    price = (String) map.get("price");
                    count = (String) map.get("count");
                    // day, like price and count, is rewritten by every page but only displayed
                    // from setAdapter, so the header reflects page 1.
                    day = (String) map.get("day");
                    ArrayList<GatherInfoBean> list = (ArrayList<GatherInfoBean>) map.get("list");
                    if (null != list && list.size() > 0) {
                        mList.addAll(list);
                        if (page.equals("1")) {
                            setAdapter(mList);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    xRecyclerView.loadMoreComplete();
                } else if (page.equals("1")) {
                    onNoDate();
                } else {
                    xRecyclerView.loadMoreComplete();
                }

            }

            @Override
            public void onError(Object object) {
                // Example: if page 2 fails, mainPage goes back to 1, and the next load-more asks
                // for page 2 again. A failed page 1 only shows the toast.
                if (mainPage > 1) {
                    mainPage--;
                    xRecyclerView.loadMoreComplete();
                }
                ToastUtil.show(object.toString());
            }
        });
    }

    private void setAdapter(final ArrayList<GatherInfoBean> list) {
        priceTextView.setText("¥" + price);
        dayTextView.setText("一笔账款" + day + "天未结清");
        countTextView.setText("共" + count + "条记录");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        //设置是否开启刷新
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                LogUtil.e("没有上拉加载");
            }

            @Override
            public void onLoadMore() {
                // Load-more runs only when at least one row is loaded. Any row with IsLast "1"
                // sets islast, and from then on the list only closes its footer.
                if (null != list && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIsLast().equals("1")) {
                            islast = true;
                        }
                    }
                    if (!islast) {
                        mainPage++;
                        loadData(mainPage + "");
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }
                }
            }
        });
        // The adapter is built over mList, which later pages keep appending to before each
        // notifyDataSetChanged.
        adapter = new GatherInfoAdapter(this, list);
        xRecyclerView.setAdapter(adapter);
    }

}
