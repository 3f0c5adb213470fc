/*
 * Shows the card's comments page by page with pull-to-refresh and load-more. It lets the user
 * delete a comment after a confirmation dialog or dial a commenter's phone number. page is the
 * page last requested, loadedPage is the last one whose result arrived, and isLast stops further
 * load-more once the server marks the final item. A result for page 1 replaces the list and later
 * pages are appended; an error rolls page back so that the same page is requested again.
 * cardComments is shared with the adapter, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CardCommentAdapter;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardComment;
import com.dormevik.happyselling.contract.MyCardCommentContract;
import com.dormevik.happyselling.presenter.MyCardCommentPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCardCommentActivity extends BaseActivity
    implements MyCardCommentContract.View, XRecyclerView.LoadingListener {

    @BindView(R.id.comment_list)
    XRecyclerView comment_list;
    private String oid = "";
    private int page = 1;
    /** Last page whose result was applied to cardComments. */
    private int loadedPage = 1;
    private boolean isLast = false;
    private MyCardCommentContract.Presenter presenter;
    private CardCommentAdapter cardCommentAdapter;
    private CommonDialog deleteDialog;
    /**
     * This is the index into cardComments of the comment chosen for deletion. It is set when that
     * comment's delete button is tapped and read both when the dialog is confirmed and when the
     * delete succeeds.
     */
    private int clickPosition;
    private List<CardComment> cardComments = new ArrayList<>();

    @Override public int getContentViewId() {
        return R.layout.activity_card_comment;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("名片留言");
        setLeftIconVisble();
        initView();
        onCreateDialog();
        new MyCardCommentPresenter(this, this);
        presenter.requestCardComment(page);
    }

    private void onCreateDialog() {
        deleteDialog = new CommonDialog(this, R.style.custom_dialog2);
        deleteDialog.setTitle("删除名片留言");
        deleteDialog.setContent("删除该名片留言将会同时删除所有关于该留言的数据，不可恢复");
        deleteDialog.setCancelClickEnable();
        deleteDialog.setConfirmText("删除");
        deleteDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                deleteDialog.dismiss();
                presenter.requestDeleteComment(cardComments.get(clickPosition).getOid());

            }
        });
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        comment_list.setLayoutManager(layoutManager);
        comment_list.setLoadingListener(this);
        comment_list.setLoadingMoreEnabled(true);
        comment_list.setPullRefreshEnabled(true);
        cardCommentAdapter = new CardCommentAdapter(this, cardComments);
        comment_list.setAdapter(cardCommentAdapter);
        cardCommentAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override public void onViewInItemClick(View view, int position) {
                if (view.getId() == R.id.delete) {
                    // The adapter's position is one more than the index in cardComments, so
                    // position 1 refers to cardComments.get(0).
                    clickPosition = position - 1;
                    deleteDialog.show();
                } else {   //调电话
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"+cardComments.get(position-1).getPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            }
        }, R.id.delete,R.id.call);
    }

    @Override public void setPresenter(MyCardCommentContract.Presenter presenetr) {
        presenter = presenetr;
    }

    @Override public void onMyCardComment(List<CardComment> list) {
        loadedPage = page;
        // A page-1 result comes from the first load or a refresh, so the old entries are dropped
        // before the new ones are added.
        if (page == 1) {
            cardComments.clear();
            cardCommentAdapter.notifyDataSetChanged();
        }
        if (list != null && list.size() > 0) {
            oid = list.get(list.size() - 1).getOid();
            // Only the last item of a page is checked for the isLast flag.
            if (list.get(list.size() - 1).getIsLast() == 1) {
                isLast = true;
            }
            cardComments.addAll(list);
            cardCommentAdapter.notifyDataSetChanged();
        } else {
            onNoDate();
        }
        // Both completion calls are made because the same callback ends either a refresh or a
        // load-more.
        comment_list.loadMoreComplete();
        comment_list.refreshComplete();
    }

    @Override public void onDeleteCommentSuccess() {
        ToastUtil.show("删除成功");
        cardComments.remove(clickPosition);
        cardCommentAdapter.notifyDataSetChanged();
    }

    @Override public void onError(String msg) {
        ToastUtil.show(msg);
        // Example: with pages 1 and 2 loaded, a load-more sets page to 3. If that request fails,
        // page returns to 2, so the next load-more asks for page 3 again.
        page = loadedPage;
        comment_list.loadMoreComplete();
        comment_list.refreshComplete();
    }

    @Override public void onRefresh() {
        // Resetting isLast lets load-more work again when a refresh follows reaching the last
        // page.
        isLast = false;
        page = 1;
        presenter.requestCardComment(page);
    }

    @Override public void onLoadMore() {
        // At the last page no request is made, and loadMoreComplete just ends the footer's loading
        // state.
        if (isLast) {
            comment_list.loadMoreComplete();
        } else {
            page++;
            presenter.requestCardComment(page);
        }
    }
}
