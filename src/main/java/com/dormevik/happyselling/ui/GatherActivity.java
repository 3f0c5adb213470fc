/*
 * Shows the receivables summary: a total amount, a record count and a paged list of customer rows.
 * loadData asks the presenter for one page. The first page with rows builds the adapter over mlist
 * and fills the header, and later pages are appended to mlist. mainPage, islast and mlist are
 * shared between loadData and the load-more listener, which stops requesting pages once any loaded
 * row is flagged as last. Tapping a row opens the detail page with that customer's id and name.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.GatherAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.GatherBean;
import com.dormevik.happyselling.presenter.GatherPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 应收账款
 */
public class GatherActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_price)
    TextView priceTextView;
    @BindView(R.id.tv_number)
    TextView numberTextView;
    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.ll_search)
    LinearLayout searchLinearLayout;

    /**
     * Every loaded page is appended here. The same object is passed to the adapter and scanned by
     * onLoadMore.
     */
    private ArrayList<GatherBean> mlist;
    /**
     * The page number last requested, starting at 1. onLoadMore raises it before a request, and
     * onError lowers it again after a failed one.
     */
    private int mainPage;
    private GatherAdapter adapter;
    private String price = "";
    private String count = "";

    /**
     * Set once any loaded row has IsLast "1" and never reset, so no later page is requested after
     * that.
     */
    boolean islast;
    @Override
    public int getContentViewId() {
        return R.layout.activity_gather;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mlist = new ArrayList<>();
        mainPage = 1;
        islast = false;
        loadData(mainPage + "");
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("应收账款");
        SpannableString sps = new SpannableString("总应收账款（元）");
        // Offsets 5 to 8 cover the last three characters, the bracketed unit "（元）", which is drawn
        // at 80% size next to the full-size label.
        sps.setSpan(new RelativeSizeSpan(0.8f), 5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTextView.setText(sps);

    }

    private void loadData(final String page) {

        GatherPresenter presenter = new GatherPresenter(this);
        presenter.getList(page, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // A null result or the string "0" means no data. On page 1 that shows the empty
                // state through onNoDate; on later pages it only closes the load-more footer.
                if (null != object && !object.equals("0")) {
                    Map map = (Map) object;
                    // price and count are overwritten by every page but are only shown in
                    // setAdapter, so the header reflects page 1.
                    price = (String) map.get("price");
                    count = (String) map.get("count");
                    ArrayList<GatherBean> list = (ArrayList<GatherBean>) map.get("list");
                    if (null != list && list.size() > 0) {
                        mlist.addAll(list);
                        // The adapter is built only when page "1" comes back with rows. Later
                        // pages only notify it about the rows appended to mlist.
                        if (page.equals("1")) {
                            setAdapter(mlist);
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
                // Example: if page 3 fails, mainPage drops back to 2, and the next load-more asks
                // for page 3 again. A failed page 1 only shows the toast.
                if (mainPage > 1) {
                    mainPage--;
                    xRecyclerView.loadMoreComplete();
                }
                ToastUtil.show(object.toString());
            }
        });

    }

    private void setAdapter(final ArrayList<GatherBean> list) {
        priceTextView.setText("¥" + price);
        numberTextView.setText("共收到" + count + "笔应收账款");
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
                // Load-more is only attempted once at least one row is loaded. Every loaded row
                // is scanned, and any row whose IsLast is "1" marks the end.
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
        adapter = new GatherAdapter(this, list);
        xRecyclerView.setAdapter(adapter);

        adapter.itemOnClick(new GatherAdapter.OnXrecyclerItemOnclickLlistener() {
            @Override
            public void xRcyclerOnclick(int position) {
                Intent intent = new Intent(GatherActivity.this, GatherInfoActivity.class);
                // Custid is turned into a string by concatenation. GatherInfoActivity reads these
                // two extras as "id" and "name". position indexes the list passed to setAdapter,
                // which is mlist.
                intent.putExtra("id", "" + list.get(position).getCustid());
                intent.putExtra("name", list.get(position).getCusName());
                startActivity(intent);

            }

        });

    }

    @Override
    @OnClick({R.id.ll_search })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                // Only ll_search is bound to this handler, through the click binding.
                switchToActivity(GatherSearchActivity.class);
                break;
        }
    }

}
