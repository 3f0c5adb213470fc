/*
 * Shows group notices: a header list of join applications that can be agreed or refused, above a
 * paged list of group messages. presenter is only assigned through setPresenter, and onCreate
 * relies on it being set once GroupAlertPresenter is constructed. Applications arrive in
 * onApplyList and are appended. Message pages arrive in onGroupMsgList, where page 1 replaces the
 * list. A failed load-more rolls page back, and each message reply marks the conversation session
 * found for "-6666" as read.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.GroupApplyAdapter;
import com.dormevik.happyselling.adapter.GroupMsgAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ApplyModel;
import com.dormevik.happyselling.bussiness.model.MessageInfoBean;
import com.dormevik.happyselling.contract.GroupAlertContract;
import com.dormevik.happyselling.helper.ConversationSqlManager;
import com.dormevik.happyselling.presenter.GroupAlertPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.NoScrollListView;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:群消息
 */

public class GroupAlertActivity extends BaseActivity implements GroupAlertContract.View, XRecyclerView.LoadingListener {
    @BindView(R.id.xrecycle_group_notice)
    XRecyclerView xrecycle_group_notice;
    private GroupAlertContract.Presenter presenter;
    private GroupApplyAdapter groupApplyAdapter;
    private GroupMsgAdapter groupMsgAdapter;
    /**
     * Index of the application last agreed or refused. onApplySuccess removes the entry at this
     * index, so a later tap before the reply overwrites it.
     */
    private int clickPosition;
    private NoScrollListView nlv_apply;
    private List<MessageInfoBean> messageInfoBeanList=new ArrayList<>();//群消息
    private List<ApplyModel> applyModels=new ArrayList<>();//群申请的集合
    private int page=1;
    /**
     * True only while a load-more request is pending, so onError knows whether to undo the page
     * increment.
     */
    private boolean loadingMore;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("群组消息");
        setLeftIconVisble();
        initView();
        // The presenter object is not kept here; it reaches the field through setPresenter.
        new GroupAlertPresenter(this,this);
        presenter.requestApplyList();
        // Requests page 1 with a page size of 10.
        presenter.requestGroupMsg(page,10);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_alert;
    }

    private void initView() {
        xrecycle_group_notice.setLayoutManager(new LinearLayoutManager(this));
        // The application list lives in a separate header layout, added to the recycler view as a
        // header, so it scrolls with the messages.
        View topView=View.inflate(this,R.layout.layout_group_alert_top,null);
        nlv_apply = (NoScrollListView) topView.findViewById(R.id.nlv_apply);
        groupApplyAdapter = new GroupApplyAdapter(this,applyModels , R.layout.item_group_apply);
        nlv_apply.setAdapter(groupApplyAdapter);
        groupApplyAdapter.setOnClickItemListener(new GroupApplyAdapter.onClickItemListener() {
            @Override
            public void onClickagree(View view,int position) {
                clickPosition=position;
                // The agree action sends 1 and the delete action sends 2, each with the
                // application's oid.
                presenter.agreeApply(1,applyModels.get(clickPosition).getOid());
            }

            @Override
            public void onClickDelete(View view,int position) {
                clickPosition=position;
                presenter.agreeApply(2,applyModels.get(clickPosition).getOid());
            }
        });
        groupMsgAdapter = new GroupMsgAdapter(this,messageInfoBeanList);
        xrecycle_group_notice.setAdapter(groupMsgAdapter);
        xrecycle_group_notice.addHeaderView(topView);
        xrecycle_group_notice.setLoadingListener(this);
    }

    @Override
    public void setPresenter(GroupAlertContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onApplyList(List<ApplyModel> list) {
        // Appended without clearing, so each call adds to the applications already shown.
        if(list!=null&&list.size()>0) {
            applyModels.addAll(list);
            groupApplyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGroupMsgList(List<MessageInfoBean> list) {
        loadingMore=false;
        // A page-1 reply, from onCreate or onRefresh, replaces the list instead of appending.
        if(page==1)messageInfoBeanList.clear();
        if(list!=null&&list.size()>0) {
            messageInfoBeanList.addAll(list);
        }
        groupMsgAdapter.notifyDataSetChanged();
        xrecycle_group_notice.loadMoreComplete();
        xrecycle_group_notice.refreshComplete();
        //将群消息资讯标记已读
        ConversationSqlManager.setChattingSessionRead(ConversationSqlManager
                .querySessionIdForBySessionId("-6666"));
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
        // A failed load-more undoes its increment; for example, if page 3 fails, page returns to
        // 2, and the next load-more asks for 3 again.
        if(loadingMore){
            loadingMore=false;
            page--;
        }
        xrecycle_group_notice.loadMoreComplete();
        xrecycle_group_notice.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Clearing the flag keeps a failed refresh from decrementing page.
        loadingMore=false;
        page=1;
        presenter.requestGroupMsg(page,10);
    }

    @Override
    public void onLoadMore() {
        // Only the last loaded message is checked: isLast "1", or an empty list, stops load-more
        // without a request.
        if(messageInfoBeanList.isEmpty()||messageInfoBeanList.get(messageInfoBeanList.size()-1).getIsLast().equals("1")){
            xrecycle_group_notice.loadMoreComplete();
        }else {
            page++;
            loadingMore=true;
            presenter.requestGroupMsg(page,10);
        }
    }

    @Override
    public void onApplySuccess() {
        // Removes the entry at the index saved by the last agree or delete tap.
        applyModels.remove(clickPosition);
        groupApplyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the current layout held by the SwipeLayoutManager singleton when this screen is
        // destroyed.
        SwipeLayoutManager.getInstance().clearCurrentLayout();
    }
}
