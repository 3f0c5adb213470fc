/*
 * Shows a paged, pull-to-refresh list of articles fetched through the presenter. From here the
 * user can search, add an article through ArticleCatchActivity, open an article, or delete one.
 * Paging uses a cursor: Oid holds the oid of the last article received, an empty Oid means the
 * first page, and isLast stops further loads once the server flags the last item. onDataInited
 * either replaces or appends rows depending on whether the cursor was empty, and switches between
 * the list and the empty-state view. A sticky "refresh" string on the default EventBus restarts
 * loading from the first page.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ArticleListAdapter;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Article;
import com.dormevik.happyselling.contract.ArticleCenterContract;
import com.dormevik.happyselling.presenter.ArticleCenterPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @说明: 文案库
 */

public class ArticleCenterActivity extends BaseActivity implements ArticleCenterContract.View, XRecyclerView.LoadingListener {

    @Override
    public int getContentViewId() {
        return R.layout.activity_article_center;
    }

    @BindView(R.id.article_list)
    XRecyclerView article_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;

    private ArticleListAdapter articleListAdapter;
    private List<Article> articleList = new ArrayList<>();
    private ArticleCenterContract.Presenter presenter;
    /**
     * Paging cursor: the oid of the last article received, or empty to request the first page.
     */
    private String Oid;
    /**
     * Becomes true once a reply's last article has getIsLast() equal to 1; a refresh resets it.
     */
    private boolean isLast = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setTitle("文案库");
        setLeftIconVisble();
        setRightIconVisible(R.drawable.nav_icon_add_default);
        new ArticleCenterPresenter(this, this);
        articleListAdapter = new ArticleListAdapter(this, articleList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        article_list.setLayoutManager(linearLayoutManager);
        article_list.setLoadingMoreEnabled(true);
        article_list.setPullRefreshEnabled(true);
        article_list.setAdapter(articleListAdapter);
        article_list.setLoadingListener(this);
        articleListAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.click_area:
                        Bundle bundle = new Bundle();
                        // The article is read at position minus one, so a click reported at
                        // position 3 opens articleList index 2.
                        bundle.putSerializable("Article", (Serializable) articleList.get(position - 1));
                        switchToActivity(ArticleWebViewActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        }, R.id.click_area);
        articleListAdapter.setOnDeleteClickListener(new ArticleListAdapter.onDeleteClickListener() {
            @Override
            public void onDeleteClick(View v, int position) {
                // The reply names the deleted oid, so each tap removes its own row even when another
                // tap comes before the reply.
                presenter.deleteArticle(articleList.get(position).getOid());
            }
        });
        // First load with an empty cursor; Oid is still null here, and TextUtils.isEmpty treats
        // that as a first page, so the list is cleared.
        presenter.requestData("");
    }

    @Override
    protected void onDestroy() {
        // Unregistering is guarded, so onDestroy does not depend on registration having succeeded.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void handleEvent(String type) {
        // Any string other than "refresh" is ignored.
        if (type.equals("refresh")) {
            onRefresh();
        }
    }


    @OnClick({R.id.to_search, R.id.iv_right_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_search:
                switchToActivity(ArticleSearchActivity.class);
                break;
            case R.id.iv_right_icon:
                switchToActivity(ArticleCatchActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the cursor makes the next onDataInited replace the list instead of appending to
        // it.
        Oid = "";
        isLast = false;
        presenter.requestData(Oid);
    }

    @Override
    public void onLoadMore() {
        // After the last page, the load-more footer is simply closed and no request is sent.
        if (isLast == true) {
            article_list.loadMoreComplete();
        } else {
            presenter.requestData(Oid);
        }
    }


    @Override
    public void setPresenter(ArticleCenterContract.Presenter presenetr) {
        this.presenter = presenetr;
    }

    @Override
    public void onDataInited(List<Article> Articles) {
        // The cursor is checked before this reply updates it. For example, after a refresh Oid is
        // empty, so a reply of 10 articles replaces the list and Oid becomes the 10th article's
        // oid; the next load-more then asks for articles after that one.
        if (TextUtils.isEmpty(Oid)) {
            articleList.clear();
        }
        // A null or empty reply leaves the cursor, isLast and the rows unchanged, so the next
        // load-more sends the same cursor again.
        if (Articles != null && Articles.size() > 0) {
            Oid = Articles.get(Articles.size() - 1).getOid();
            // Only the last article's flag is read, since it marks the end of the whole list.
            if (Articles.get(Articles.size() - 1).getIsLast() == 1) {
                isLast = true;
            }
            articleList.addAll(Articles);
            articleListAdapter.notifyDataSetChanged();
        }
        if (articleList.size() == 0) {
            no_data_state.setVisibility(View.VISIBLE);
            article_list.setVisibility(View.GONE);
        } else {
            no_data_state.setVisibility(View.GONE);
            article_list.setVisibility(View.VISIBLE);
        }
        // The same callback serves refresh and load-more, so both spinners are stopped either way.
        article_list.loadMoreComplete();
        article_list.refreshComplete();
    }

    @Override
    public void onDeleteSuccess(String oid) {
        // Only the first row whose oid matches is removed. If none matches, the list stays the
        // same but is still redrawn.
        for (int i = 0; i < articleList.size(); i++) {
            if (oid.equals(articleList.get(i).getOid())) {
                articleList.remove(i);
                break;
            }
        }
        articleListAdapter.notifyDataSetChanged();
        // Only the empty state is handled here: a list that still has rows was already visible.
        if (articleList.size() == 0) {
            no_data_state.setVisibility(View.VISIBLE);
            article_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String msg) {
        // Both spinners are stopped so a failed refresh or load-more does not leave the list stuck
        // loading.
        ToastUtil.show(msg);
        article_list.loadMoreComplete();
        article_list.refreshComplete();
    }

}
