/*
 * Manages the articles attached to one card. The user can view them, reorder them by dragging,
 * delete one after confirming, edit one, or add a new one. The card detail passed in the intent
 * supplies the card oid and its article beans. The visible rows are built only in
 * getCardInfoSuccess, which turns each ArticleCardBean into an ArticleCardInfo row; that card
 * request is made at start-up and after every delete, saved sort or "refresh" event. Sorting is a
 * mode: tapping the sort label flags every row as shown and enables long-press dragging. Finishing
 * a drag stores the new oid order in oids. Leaving sort mode sends that order to the presenter,
 * and success reloads the card and posts "CardEditSuccess".
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.MyArticleListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ArticleCardBean;
import com.dormevik.happyselling.bussiness.model.ArticleCardInfo;
import com.dormevik.happyselling.bussiness.model.ArticleTypeContent;
import com.dormevik.happyselling.bussiness.model.CardInfoData;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.contract.ArticleListContract;
import com.dormevik.happyselling.helper.MyItemTouchCallback;
import com.dormevik.happyselling.helper.OnRecyclerItemClickListener;
import com.dormevik.happyselling.presenter.ArticleListPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.MediaPlayTools;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @说明: 名片文章列表
 */

public class ArticleListActivity extends BaseActivity implements ArticleListContract.View, MyItemTouchCallback.OnDragListener {

    @Override
    public int getContentViewId() {
        return R.layout.activity_article_list;
    }

    @BindView(R.id.article_list)
    RecyclerView article_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;
    @BindView(R.id.layout_search)
    RelativeLayout layout_search;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    private MyArticleListAdapter articleListAdapter;
    private List<ArticleCardInfo> articleList = new ArrayList<>();
    private ArticleListContract.Presenter presenter;
    /**
     * Index of the row being deleted. It is set on the delete tap and read again by
     * onDeleteSuccess.
     */
    private int deletePosition;
    /**
     * Card oid, empty until the intent or a card reply supplies one. While it is empty, no card
     * request is made at start-up.
     */
    private String oid = "";
    private boolean isLast = false;
    CardDetailResponse cardDetailResponse;
    CardInfoData cardInfoData;
    /**
     * Server beans kept in the same order as articleList. Delete looks items up by index in both
     * lists, so they must stay aligned.
     */
    private List<ArticleCardBean> Articles;
    /**
     * Article order captured after the last drag, not yet saved. It is empty when there is nothing
     * to send.
     */
    private String oids = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setTitle("文章");
        setLeftIconVisble();
        setRightIconVisible(R.drawable.nav_icon_add_default);
        new ArticleListPresenter(this, this);
        // The intent only seeds oid and the bean list. No rows are built here; they appear once
        // the card request made at the end of onCreate returns.
        if (getIntent().getExtras() != null) {
            cardDetailResponse = (CardDetailResponse) getIntent().getExtras().getSerializable("CardDetailResponse");
            if (cardDetailResponse != null && cardDetailResponse.getCardInfo() != null) {
                cardInfoData = cardDetailResponse.getCardInfo();
                if (cardInfoData != null) {
                    Articles = cardInfoData.getArticles();
                    oid = cardInfoData.getOid();
                }
            }
            LogUtil.e("------oid" + oid);
        }
        articleListAdapter = new MyArticleListAdapter(this, articleList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        article_list.setLayoutManager(linearLayoutManager);
        article_list.setAdapter(articleListAdapter);
        // The touch helper only starts a drag when onLongClick below calls startDrag, and that
        // happens only in sort mode.
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(articleListAdapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(article_list);
        article_list.addOnItemTouchListener(new OnRecyclerItemClickListener(article_list) {

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // Sort mode is recognised by the label text: the label shows the "done" text while
                // sorting, so a long press outside sort mode does nothing.
                if (("完成").equals(tvSort.getText().toString())) {
                    itemTouchHelper.startDrag(vh);
                    MediaPlayTools.Vibrate(ArticleListActivity.this, 70);
                }
            }
        });
        articleListAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.click_area:
                        break;
                    default:
                        break;
                }
            }
        }, R.id.click_area);
        articleListAdapter.setOnDeleteClickListener(new MyArticleListAdapter.onDeleteClickListener() {
            @Override
            public void onDeleteClick(View v, int position) {
                deletePosition = position;
                if (articleList != null)
                    delete(deletePosition);
            }

            @Override
            public void onEditArticle(View v, int position) {
                Bundle b = new Bundle();
                ArticleCardInfo a = articleListAdapter.getData().get(position);
                // The bean is matched by oid, since a drag may have reordered the adapter's data.
                ArticleCardBean bean = null;
                if (a != null && a.getOid() != null && Articles != null) {
                    for (ArticleCardBean c : Articles) {
                        if (a.getOid().equals(c.getOid())) {
                            bean = c;
                            break;
                        }
                    }
                }
                // The row is passed on even when no bean matched, in which case the CardInfo extra
                // is null.
                if (a != null) {
                    b.putSerializable("Article", a);
                    b.putSerializable("CardInfo", bean);
                    switchToActivity(ArticleEditActivity.class, b);
                }
            }
        });
        // The first request passes true, while later refreshes pass false.
        if (!TextUtils.isEmpty(oid)) {
            presenter.requestCardInfo(oid, true);
        }
    }

    /**
     * The parameter hides the field. The confirm handler uses the index captured when the dialog
     * opened, asks the presenter to delete that row's oid, and closes the dialog without waiting
     * for the reply.
     */
    private void delete(int deletePosition) {
        final CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.setTitle("删除文章");
        commonDialog.setContent("删除该文章将会把该文章从名片中删除，不可以恢复");
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteArticle(articleList.get(deletePosition).getOid());
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }


    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void handleEvent(String type) {
        if (type.equals("refresh")) {
            onRefresh();
        }
    }


    @OnClick({R.id.iv_right_icon, R.id.tv_sort})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sort:
                // Entering sort mode flags each row as shown and swaps the label, which also
                // enables long-press dragging.
                if (("排序").equals(tvSort.getText().toString())) {
                    for (ArticleCardInfo info : articleList) {
                        info.setShow(true);
                    }
                    tvSort.setText("完成");
                    articleListAdapter.notifyDataSetChanged();

                } else {
                    for (ArticleCardInfo info : articleList) {
                        info.setShow(false);
                    }
                    tvSort.setText("排序");
                    // The order is sent only if a drag happened since the last save. Otherwise the
                    // rows are just redrawn with their flags cleared. After a send, the redraw
                    // comes from the reload that onArticleSoftSuccess triggers.
                    if (!TextUtils.isEmpty(oids) && presenter != null) {
                        presenter.articleSoft(oids);
                    } else {
                        articleListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.iv_right_icon:
                Bundle b = new Bundle();
                // A new article is tied to this card through the card oid passed as "Oid".
                b.putString("Oid", oid);
                switchToActivity(ArticleEditActivity.class, b);
                break;
        }
    }

    public void onRefresh() {
        isLast = false;
        // The card detail is fetched again, and getCardInfoSuccess rebuilds every row from it.
        presenter.requestCardInfo(oid, false);
    }

    @Override
    public void setPresenter(ArticleListContract.Presenter presenetr) {
        this.presenter = presenetr;
    }

    /**
     * Rows come from getCardInfoSuccess instead, so this callback ignores its argument.
     */
    @Override
    public void onDataInited(List<ArticleCardInfo> Articles) {
    }

    @Override
    public void onDeleteSuccess() {
        // The same index is removed from both lists before the reload. For example, deleting row 2
        // of 5 removes index 2 from each list and the count reads 4 until the refreshed card
        // rebuilds the rows.
        if (Articles != null && Articles.size() > 0) {
            Articles.remove(deletePosition);
        }
        articleList.remove(deletePosition);
        articleListAdapter.notifyDataSetChanged();
        if (articleList.size() == 0) {
            no_data_state.setVisibility(View.VISIBLE);
            article_list.setVisibility(View.GONE);
            layout_search.setVisibility(View.GONE);
        }
        tvNum.setText("共" + articleList.size() + "篇文章");
        // Other subscribers learn that the card changed; the reload below then brings this screen
        // back in line with the server.
        EventBus.getDefault().post("CardEditSuccess");
        onRefresh();
    }

    @Override
    public void getCardInfoSuccess(CardDetailResponse cardDetailResponse) {
        this.cardDetailResponse = cardDetailResponse;
        if (cardDetailResponse != null && cardDetailResponse.getCardInfo() != null) {
            cardInfoData = cardDetailResponse.getCardInfo();
            if (cardInfoData != null) {
                // The bean list and card oid are replaced by the server's copy, and every row is
                // rebuilt from scratch in the reused scratch list.
                Articles = cardInfoData.getArticles();
                oid = cardInfoData.getOid();
                articleList.clear();
                articles.clear();
                if (Articles != null && Articles.size() > 0) {
                    for (ArticleCardBean bean : Articles) {
                        ArticleCardInfo info = new ArticleCardInfo();
                        // Title and content both start from the title text. Each content part of
                        // type "1" then sets the image and each of type "0" sets the content, so a
                        // later part of the same type overwrites an earlier one: with two text
                        // parts, the second one's text is kept.
                        info.setOid(bean.getOid()).setTitle(bean.getTitle().getContent()).setContent(bean.getTitle().getContent());
                        if (bean.getContent() != null && !bean.getContent().isEmpty()) {
                            for (ArticleTypeContent a : bean.getContent()) {
                                if ("1".equals(a.getType())) {
                                    info.setImg(a.getContent());
                                }
                                if ("0".equals(a.getType())) {
                                    info.setContent(a.getContent());
                                }
                            }
                        }
                        articles.add(info);
                    }
                    articleList.addAll(articles);
                    articleListAdapter.notifyDataSetChanged();
                    // A reload always leaves sort mode by resetting the label.
                    tvSort.setText("排序");
                }
                if (articleList.size() == 0) {
                    no_data_state.setVisibility(View.VISIBLE);
                    article_list.setVisibility(View.GONE);
                    layout_search.setVisibility(View.GONE);
                } else {
                    no_data_state.setVisibility(View.GONE);
                    article_list.setVisibility(View.VISIBLE);
                    layout_search.setVisibility(View.VISIBLE);
                }
                // The count label is refreshed even when the card has no articles, and then reads
                // zero.
                tvNum.setText("共" + articleList.size() + "篇文章");
            }
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onArticleSoftSuccess() {
        // The reload is requested and the saved order cleared, so leaving sort mode again without
        // a new drag sends nothing.
        onRefresh();
        oids = "";
        EventBus.getDefault().post("CardEditSuccess");
    }

    /**
     * Scratch list that getCardInfoSuccess clears and refills before copying it into articleList.
     */
    List<ArticleCardInfo> articles = new ArrayList<>();


    @Override
    public void onFinishDrag() {
        ToastUtil.show("排序完成！");
        // oids is cleared first so a null buffer leaves no stale order behind. A non-null buffer
        // loses its final character, so a buffer holding 7 characters gives a 6-character order
        // string.
        oids = "";
        StringBuffer stringBuffer = articleListAdapter.getStringBuffer();
        if (stringBuffer != null) {
            oids = stringBuffer.toString();
            oids = oids.substring(0, oids.length() - 1);
            LogUtil.e("------所有oid", "---" + oids);
        }

    }
}
