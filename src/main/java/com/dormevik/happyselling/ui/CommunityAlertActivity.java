/*
 * Shows community alerts in a pull-to-refresh list, ten per request, and opens the related post or
 * topic when an alert's comment text is tapped. onRefresh, onLoadMore and the two presenter
 * callbacks share the page counter. The requesters reset or advance it, onCommunityAlertResult
 * replaces the list on page 1 and appends otherwise, and onError steps it back. Each successful
 * result also marks the alert conversation as read.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.CommuntiyAlertAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CommunityAlertModel;
import com.dormevik.happyselling.contract.CommunityAlertContract;
import com.dormevik.happyselling.helper.ConversationSqlManager;
import com.dormevik.happyselling.presenter.CommunityAlertPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityAlertActivity extends BaseActivity implements XRecyclerView.LoadingListener, CommunityAlertContract.View{

    @BindView(R.id.xl_alert_list)XRecyclerView xl_alert_list;
    private CommunityAlertContract.Presenter presenter;
    private CommuntiyAlertAdapter communtiyAlertAdapter;
    /**
     * Page number of the latest request, starting at 1. Results and errors read it to decide
     * whether to replace rows, append them or roll back.
     */
    private int page = 1;
    private List<CommunityAlertModel> alertModels = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_community_alert;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("社区提醒");
        setLeftIconVisble();
        initView();
        // presenter is assigned only in setPresenter, so this constructor has to call it back
        // before the request on the next line runs.
        new CommunityAlertPresenter(this,this);
        presenter.requestCommunityAlert(page,10);
    }

    private void initView() {
        xl_alert_list.setLayoutManager(new LinearLayoutManager(this));
        communtiyAlertAdapter = new CommuntiyAlertAdapter(this,alertModels);
        xl_alert_list.setAdapter(communtiyAlertAdapter);
        communtiyAlertAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View view, int position) {
                // Adapter positions run one ahead of alertModels, so a tap at position 1 reads
                // alertModels.get(0). A type other than "0", "1" or "2" opens nothing.
                switch (alertModels.get(position-1).getType()){
                    case "0": {     // 评论动态
                        Bundle bundle = new Bundle();
                        bundle.putString("key_oid",alertModels.get(position-1).getCOid());
                        switchToActivity(DynamicDetailActivity.class,bundle);
                        break;
                    }
                    case "1": {      // 评论话题
                        Bundle bundle = new Bundle();
                        bundle.putString("oid",alertModels.get(position-1).getCOid());
                        switchToActivity(TalkActivity.class,bundle);
                        break;
                    }
                    case "2": {     // 评论转发
                        Bundle bundle = new Bundle();
                        bundle.putString("key_oid",alertModels.get(position-1).getTOid());
                        switchToActivity(DynamicDetailActivity.class,bundle);
                        break;
                    }
                }
            }
        },R.id.tv_comment_content);
        xl_alert_list.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.requestCommunityAlert(page,10);
    }

    @Override
    public void onLoadMore() {
        // Stops paging without a request when nothing is loaded or when the last row's isLast is
        // "1". In that case it only ends the load-more spinner.
        if (alertModels.isEmpty() || alertModels.get(alertModels.size()-1).getIsLast().equals("1")){
            xl_alert_list.loadMoreComplete();
        }else {
            page ++;
            presenter.requestCommunityAlert(page,10);
        }
    }

    @Override
    public void setPresenter(CommunityAlertContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCommunityAlertResult(List<CommunityAlertModel> models) {
        // A page-1 result clears the old rows even when it is empty, so a refresh that returns
        // nothing leaves an empty list.
        if (page == 1){alertModels.clear();}
        if (models != null && models.size() > 0){
            alertModels.addAll(models);
        }
        communtiyAlertAdapter.notifyDataSetChanged();
        xl_alert_list.loadMoreComplete();
        xl_alert_list.refreshComplete();
        ConversationSqlManager.setChattingSessionRead(ConversationSqlManager.querySessionIdForBySessionId("-7777"));    // 社区提醒的sessionId为-7777


    }

    @Override
    public void onError(String msg) {
        // Undoes the increment from onLoadMore so the failed page is asked for again. A failure on
        // page 3 sets page back to 2, and the next load-more requests 3 once more.
        if (page > 1){page --;}
        xl_alert_list.loadMoreComplete();
        xl_alert_list.refreshComplete();
        ToastUtil.show(msg);
    }

}
