/*
 * Searches records by keyword as the user types, and pages through the results with
 * XRecyclerView's pull-refresh and load-more. Every non-empty edit resets paging to page 1, clears
 * the list and calls searchData. That call sends page and keyword to GatherPresenter, and the
 * callback drops any reply whose keyword no longer matches the current text. A page-1 reply
 * replaces mlist and, through initData, builds the adapter and the count label; later pages
 * append. Tapping a result opens GatherInfoActivity with that record's id and name, then closes
 * this screen.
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
import com.dormevik.happyselling.adapter.GatherSearchAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.GatherBean;
import com.dormevik.happyselling.presenter.GatherPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GatherSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    /**
     * The same list object is handed to GatherSearchAdapter, so in-place changes show up after
     * notifyDataSetChanged.
     */
    private List<GatherBean> mlist;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.et_search)
    EditText searchEditText;
    @BindView(R.id.iv_false)
    ImageView falseImageView;
    @BindView(R.id.tv_search_count)
    TextView countTextView;

    private GatherSearchAdapter mAdapter;
    /**
     * Latest text of the search box; each callback compares its own keyword with this field.
     */
    private String key;
    /**
     * Page last requested, kept as an int and sent as a string, for example 2 becomes "2".
     */
    private int mainPage = 1;
    /**
     * Set once any loaded item has isLast "1"; onRefresh and a new keyword reset it.
     */
    boolean islast = false;
    private String count;


    @Override
    public int getContentViewId() {
        return R.layout.activity_gather_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mlist = new ArrayList<>();
        initView();
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("应收账款搜索");
        //输入框监听
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hidden before each edit and shown again in afterTextChanged, so the clear icon
                // ends up visible even when the text is emptied.
                falseImageView.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                key = s.toString();
                // Empty text starts no search and leaves the current results on screen.
                if (key!=null && key.length() > 0) {
                    mainPage = 1;
                    islast = false;
                    // mlist only gains items in a page-1 reply that also creates mAdapter, so the
                    // adapter exists whenever this branch runs.
                    if (mlist!=null & mlist.size()>0) {
                        mlist.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    searchData("1",key);
                }
                falseImageView.setVisibility(View.VISIBLE);
            }
        });
        //清空输入框
        falseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
    }


    private void searchData(String page, String key){
        GatherPresenter presenter = new GatherPresenter(this);
        presenter.gatherSearch(page, key, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Called before the stale-reply check, so the load-more footer stops even when the
                // reply is thrown away.
                xrecyclerview.loadMoreComplete();
                // Responses for a keyword other than the current one are ignored.
                if (key != null && !key.equals(GatherSearchActivity.this.key)) {
                    return;
                }
                // "0" means no data: on page 1 it shows the empty view, while on a later page
                // nothing changes.
                if (object.equals("0")) {
                    //空数据提示框
                    if (page.equals("1")) {
                        onNoDate();
                    }
                } else {
                    //有数据
                    List<GatherBean> list;
                    Map map = (Map) object;
                    // Stored as a string for initData, which shows it as the result count.
                    count = map.get("count")+"";
                    list = (List<GatherBean>)map.get("list");
                    // Page 1 replaces the contents of mlist; later pages are appended.
                    if (page.equals("1")) {
                        mlist.clear();
                    }
                    mlist.addAll(list);
                    // initData runs only for a page-1 reply with at least one item, and builds a
                    // fresh adapter on each such reply.
                    if (mlist!=null & mlist.size()>0) {
                        if (page.equals("1")) {
                            //适配
                            initData();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void initData(){
        // A null or empty count shows "0".
        if (count!=null && !count.isEmpty()) {
            countTextView.setText(count);
        } else {
            countTextView.setText("0");
        }
        // The adapter is given the current keyword along with the shared list.
        mAdapter = new GatherSearchAdapter(mContext,mlist,key);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position 0 is the refresh header
                if(position>0) {
                    Intent intent = new Intent(GatherSearchActivity.this, GatherInfoActivity.class);
                    // The adapter position is offset by one for the header, so position 1 maps to
                    // mlist index 0.
                    intent.putExtra("id", "" + mlist.get(position - 1).getCustid());
                    intent.putExtra("name", mlist.get(position - 1).getCusName());
                    startActivity(intent);
                    // Closes the search screen, so going back from the detail screen skips it.
                    finish();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (mlist!=null && mlist.size()>0) {
            mlist.clear();
            mAdapter.notifyDataSetChanged();
        }
        islast = false;
        mainPage = 1;
        searchData(mainPage+"",key);
        // Called right after the request is sent, not when the reply arrives, so the refresh
        // indicator stops before page 1 is back.
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for nothing unless at least one item is loaded.
        if (mlist!=null && mlist.size()>0) {
            // Scans every loaded item. Any item whose isLast is "1" sets islast, and only
            // onRefresh or a new keyword clears it.
            for (int i = 0;i<mlist.size();i++) {
                if (mlist.get(i).getIsLast().equals("1")) {
                    islast = true;
                }
            }
            if (!islast) {
                // Incremented before the request, so after page 1 the first load-more asks for
                // "2". The value is not rolled back on error.
                mainPage++;
                searchData(mainPage+"",key);
            } else {
                // With no more pages, the footer is just stopped and nothing is requested.
                xrecyclerview.loadMoreComplete();
            }
        }
    }
}
