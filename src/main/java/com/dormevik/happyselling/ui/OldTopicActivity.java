/*
 * Lists past topics page by page and returns the chosen topic's oid to the caller. onCreate
 * creates the presenter and requests page 1. Each successful response either replaces the list
 * (page 1) or extends it, and the page number only advances while the last item returned reports
 * isLast "0". Pull-to-refresh resets to page 1 and load-more requests the current page. Tapping a
 * row's root finishes with RESULT_OK and that row's oid under "key_oid".
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.OldTopicAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.OldTopicBean;
import com.dormevik.happyselling.contract.OldTopicContract;
import com.dormevik.happyselling.presenter.OldTopicPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OldTopicActivity extends BaseActivity implements OldTopicContract.View, XRecyclerView.LoadingListener {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.no_data_state)
    TextView noDataState;


    private OldTopicContract.Presenter presenter;
    private OldTopicAdapter adapter;
    private List<OldTopicBean> mlist = new ArrayList<>();
    /**
     * Next page to request, sent as a string. It is 1 for a fresh load and grows by one after each
     * page whose last item has isLast "0".
     */
    private int page = 1;


    @Override
    public int getContentViewId() {
        return R.layout.activity_old_topic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the presenter registers itself through setPresenter
        new OldTopicPresenter(this, this);
        setLeftIconVisble();
        setTitle("往期话题");
        initView();
        presenter.oldTopic("" + page);
    }

    private void initView() {
        adapter = new OldTopicAdapter(mContext, mlist);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a response shows that more pages exist.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                bundle = new Bundle();
                LogUtil.e(TAG + "点击的条目=" + position);
                switch (v.getId()) {
                    case R.id.layout_root:
                        intent = new Intent();
                        // The click position is one past the list index, so 1 is subtracted;
                        // position 1 reads mlist.get(0).
                        intent.putExtra("key_oid", mlist.get(position - 1).getOid());
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        }, R.id.layout_root);
    }

    @Override
    public void setPresenter(OldTopicContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(List<OldTopicBean> list) {
        // A page-1 response replaces the list, so a refresh does not duplicate old rows.
        if (page == 1) {
            mlist.clear();
        }
        // A null or empty response leaves page and load-more unchanged.
        if (list != null && list.size() > 0) {
            LogUtil.e(TAG + "list=" + list);
            mlist.addAll(list);

            // Only the last item's isLast decides paging. For example, page 1 returns items ending
            // with isLast "0", so page becomes 2 and load-more is enabled. A later page ending
            // with any other value turns load-more off and page stays as it is.
            String islast = list.get(list.size() - 1).getIsLast();
            if ("0".equals(islast)) {
                page++;
                recyclerView.setLoadingMoreEnabled(true);
            } else {
                recyclerView.setLoadingMoreEnabled(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Both completion calls are made because this one callback serves both refresh and
        // load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        noDataState.setVisibility(mlist.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
        // Stops the pull or load spinner on failure. page is not changed, so the next load-more
        // retries the same page.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.oldTopic("" + page);
    }

    @Override
    public void onLoadMore() {
        presenter.oldTopic("" + page);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
