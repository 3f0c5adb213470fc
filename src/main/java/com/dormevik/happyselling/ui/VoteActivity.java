/*
 * Shows a paged, pull-to-refresh list of votes for the chat group given by the "IMGroupOid" extra.
 * The list is loaded through a VoteContract presenter that reports back through requestSuccess or
 * requestError. Page holds the next page to fetch, and isRefresh marks that the next non-empty
 * result replaces the list instead of appending to it. Tapping a row or its vote button opens
 * VoteDetailsActivity, and the "发起" right text opens BallotActivity; an OK result from either
 * screen closes this one.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.VoteListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.UserList;
import com.dormevik.happyselling.bussiness.response.BallotResponse;
import com.dormevik.happyselling.bussiness.response.Votes;
import com.dormevik.happyselling.contract.VoteContract;
import com.dormevik.happyselling.presenter.VotePresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票
 */
public class VoteActivity extends BaseActivity implements VoteContract.View, XRecyclerView.LoadingListener {
    @BindView(R.id.vote_list)
    XRecyclerView vote_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;

    //分页数据
    private int Page = 1;
    /**
     * Page size, sent as a string with every request.
     */
    private String ShowCount = "10";
    private String IMGroupOid;
    private String chatCode;
    private VoteListAdapter mVoteListAdapter;
    private List<UserList> mUserList = new ArrayList<>();
    /**
     * Set by onRefresh and cleared by the first non-empty result, which then empties mUserList
     * before adding the new items.
     */
    private boolean isRefresh = false;

    /**
     * Assigned only through setPresenter.
     */
    private VoteContract.Presenter Presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_vote;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("投票");
        setLeftIconVisble();
        IMGroupOid = getIntent().getStringExtra("IMGroupOid");
        chatCode = getIntent().getStringExtra("chatCode");
        // The start button is shown only when no "canStart" extra is passed; any value, even an
        // empty one, hides it.
        if (getIntent().getStringExtra("canStart") == null) {
            setRightTextVisible("发起");
        }
        // The presenter is not kept from this expression. Presenter has no other assignment than
        // setPresenter, so the request two lines below needs setPresenter to have been called by
        // then.
        new VotePresenter(this, this);
        initView();
        // The first page is requested as "1" while Page stays 1; a success that reports more data
        // then advances Page to 2 for the next load-more.
        Presenter.requestData("1", ShowCount, IMGroupOid);
    }

    private void initView() {
        mVoteListAdapter = new VoteListAdapter(mContext, mUserList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        vote_list.setLayoutManager(layoutManager);
        vote_list.setPullRefreshEnabled(true);
        vote_list.setLoadingListener(this);
        vote_list.setAdapter(mVoteListAdapter);
        //投票
        mVoteListAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View view, int position) {
                LogUtil.e("VoteActivity", "投票");
                LogUtil.e("VoteActivity点击" + position);
                Bundle bundle = new Bundle();
                // Uses the same one-row offset as the row click below: list position 1 is
                // mUserList index 0.
                bundle.putString("oid", mUserList.get(position - 1).getOid());
                switchToActivityForResult(VoteDetailsActivity.class, bundle, 1);
            }
        }, R.id.tv_vote);
        mVoteListAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.e("VoteActivity点击了" + position);
                Bundle bundle = new Bundle();
                //position-1为数据源的下标
                bundle.putString("oid", mUserList.get(position - 1).getOid());
                switchToActivityForResult(VoteDetailsActivity.class, bundle, 1);
            }
        });
    }

    @OnClick(R.id.right_text)
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("IMGroupOid", IMGroupOid);
        bundle.putString("chatCode", chatCode);
        switchToActivityForResult(BallotActivity.class, bundle, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used for both the details and the ballot screens, so a RESULT_OK from
        // either one finishes this list.
        if (requestCode == 1 && resultCode == RESULT_OK) finish();
    }

    @Override
    public void requestSuccess(List<UserList> userList) {
        // Both indicators are stopped because the same callback serves both refresh and load-more.
        vote_list.loadMoreComplete();
        vote_list.refreshComplete();
        if (userList != null && userList.size() > 0) {
            no_data_state.setVisibility(View.GONE);
            LogUtil.e("投票请求成功requestSuccess" + userList);
            if (isRefresh) {
                isRefresh = false;
                mUserList.clear();
            }
            // Only the last item's IsLast is read. "0" means more pages exist, so Page advances
            // and load-more stays enabled; any other value, including null, disables it. For
            // example, after page 1 returns IsLast "0", Page becomes 2.
            String IsLast = userList.get(userList.size() - 1).getIsLast();
            if ("0".equals(IsLast)) {
                Page++;
                vote_list.setLoadingMoreEnabled(true);
            } else {
                vote_list.setLoadingMoreEnabled(false);
            }
            mUserList.addAll(userList);
            mVoteListAdapter.notifyDataSetChanged();
        } else {
            // An empty or null result shows the empty-state text and leaves the current list and
            // Page unchanged.
            no_data_state.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestError(String err) {
        vote_list.loadMoreComplete();
        vote_list.refreshComplete();
        ToastUtil.show(err);
    }

    @Override
    public void requestBallotSuccess(Votes votes) {

    }

    @Override
    public void requestBallotError(String err) {

    }

    @Override
    public void requestVoteDetailsSuccess(BallotResponse ballotResponse) {

    }

    @Override
    public void requestVoteDetailsError(String err) {

    }


    @Override
    public void setPresenter(VoteContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void onRefresh() {
        // Resetting Page only affects later load-mores; this request always asks for page "1".
        Page = 1;
        isRefresh = true;
        Presenter.requestData("1", ShowCount, IMGroupOid);
    }

    @Override
    public void onLoadMore() {
        // Page already points past the last loaded page, because requestSuccess advanced it.
        Presenter.requestData("" + Page, ShowCount, IMGroupOid);
    }
}
