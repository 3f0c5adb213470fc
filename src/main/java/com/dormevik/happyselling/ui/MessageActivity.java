/*
 * Shows the system message categories in a list and opens MessageInfoActivity for the tapped
 * category. onCreate binds the views and sets the title bar, then asks MessagePresenter for the
 * category list. The adapter is built only from a non-empty reply, so an empty or null reply
 * leaves the screen without a list. A tap maps the item's type text to an int extra: 1 for the
 * group text, 2 for the friend text and 3 for anything else.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MessageAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.SysMessageBean;
import com.dormevik.happyselling.presenter.MessagePresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

/**
 * 系统消息：
 * 分类展示：
 * 群消息
 * 好友消息
 * 日志消息
 *
 */

public class MessageActivity extends BaseActivity{

    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;

    private MessageAdapter adapter;

    private ArrayList<SysMessageBean> sysMsglist;

    /**
     * These codes must match what MessageInfoActivity checks for its "type" extra: 1 and 2 are
     * tested there directly, and any other value falls to its log branch.
     */
    private final int TAG_G = 1;
    private final int TAG_P = 2;
    private final int TAG_LOG = 3;




    @Override
    public int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding needs the layout in place, so it follows setContentView; loadData then runs
        // after initView so the title is already set.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void setAdapter(ArrayList<SysMessageBean> list){
        adapter = new MessageAdapter(this,list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        // Both gestures are off and no loading listener is set, so the list is filled only by the
        // single load in onCreate.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setAdapter(adapter);
        adapter.onItemClick(new MessageAdapter.OnItemOnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent i =new Intent(MessageActivity.this,MessageInfoActivity.class);
                //type为1就是群，type为2就是好友
                if(sysMsglist.get(position).getType().equals("群消息")){
                    i.putExtra("type",TAG_G );
                }else if(sysMsglist.get(position).getType().equals("好友消息")){
                    i.putExtra("type",TAG_P );
                }else{
                    //日志消息
                    i.putExtra("type",TAG_LOG );
                }
                startActivity(i);
            }
        });
    }

    private void loadData(){
        MessagePresenter presenter = new MessagePresenter(this);
        presenter.sysMsgList(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if(object != null){
                    // The reply is cast to a list of SysMessageBean; with zero items setAdapter is
                    // never called, so nothing is shown and no taps are possible.
                    sysMsglist = (ArrayList<SysMessageBean>)object;
                    if(sysMsglist != null && sysMsglist.size() > 0){
                        setAdapter(sysMsglist);
                    }
                }

            }

            @Override
            public void onError(Object object) {
                // An error only shows the reply's text as a toast and leaves the screen unchanged.
                ToastUtil.show(object.toString());
            }
        });

    }

    private void initView(){
        setLeftIconVisble();
        setTitle("系统消息");
    }
}
