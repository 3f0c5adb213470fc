/*
 * Lists the messages of one category (group, friend or log), chosen by the int "type" extra, and
 * pages through them with pull-to-refresh and load-more. initView sets the title and calls the
 * matching loader for page 1. Each loader sends the page number as a string to MessagePresenter.
 * On a non-empty reply it appends the items to messageInfolist, and it builds the adapter only for
 * page 1. The page field is shared by the three loaders and the loading listener: load-more raises
 * it before the request, and an error on a later page lowers it again.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MessageInfoAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MessageInfoBean;
import com.dormevik.happyselling.presenter.MessagePresenter;

import java.util.ArrayList;

/**
 *
 * 系统消息下的小分类界面。
 * 点击好友分类之后进入的页面，
 * 点击群分类之后进入的页面，
 * 点击‘日志’分类之后进入的页面。
 * 根据传递过来的不同type进行设置title
 */

public class MessageInfoActivity extends BaseActivity{

    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;

    private ArrayList<MessageInfoBean> messageInfolist;
    private MessageInfoAdapter adapter;

    /**
     * Category code: 1 is group, 2 is friend, anything else is log. It also picks the branch in
     * onRefresh and onLoadMore, so it must stay fixed after onCreate.
     */
    private int TAG = 1;
    /**
     * The last page requested, starting at 1; it is sent as a string, such as "3", with each
     * request.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        messageInfolist = new ArrayList<MessageInfoBean>();
        if(getIntent() != null){
            // Without a "type" extra the default 2 selects friend messages.
            TAG = getIntent().getIntExtra("type",2);
        }

        initView();

    }

    private void initView(){
        setLeftIconVisble();
        if(TAG == 1){
            setTitle("群消息");
            loadGroupMsg(""+page);
        }else if(TAG == 2){
            setTitle("好友消息");
            loadFriendsMsg(""+page);
        }else{
            setTitle("日志消息");
            loadLog(""+page);
        }
    }

    //加载群消息列表
    private void loadGroupMsg( final  String page){
        MessagePresenter presenter = new MessagePresenter(this);
        presenter.groupMsgList(page,new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if(object != null){
                    ArrayList<MessageInfoBean> glist = (ArrayList<MessageInfoBean>)object;
                    if(glist != null && glist.size() > 0){
                        // Page "1" starts a new list object and the adapter below is built on that
                        // same object. For example, 10 items on page 1 show 10 rows; 10 more on
                        // page 2 are appended and notifyDataSetChanged shows 20.
                        if(page.equals("1")){
                            messageInfolist = new ArrayList<MessageInfoBean>();
                        }
                        messageInfolist.addAll(glist);
                        if(page.equals("1")){
                            setAdapter(messageInfolist,1);
                        }
                        // On later pages this relies on an adapter built by an earlier page-1
                        // success, since the adapter is created only there.
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            // On a failure the list keeps what it had, and a later page is asked for again.
            @Override
            public void onError(Object object) {
                if(!page.equals("1")){
                    // The field is lowered, not the final parameter. A failed page 3 sets page
                    // back to 2, and the next load-more asks for 3 again.
                    MessageInfoActivity.this.page--;
                }
            }
        });
    }

    //加载 好友消息 列表
    private void loadFriendsMsg( final String page){
        MessagePresenter presenter = new MessagePresenter(this);
        // Same flow as loadGroupMsg, except that it calls friendsMsgList and gives the adapter
        // code 2.
        presenter.friendsMsgList(page,new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if(object != null){
                    ArrayList<MessageInfoBean> glist = (ArrayList<MessageInfoBean>)object;
                    if(glist != null && glist.size() > 0){
                        if(page.equals("1")){
                            messageInfolist = new ArrayList<MessageInfoBean>();
                        }
                        messageInfolist.addAll(glist);
                        if(page.equals("1")){
                            setAdapter(messageInfolist,2);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Object object) {
                if(!page.equals("1")){
                    MessageInfoActivity.this.page--;
                }
            }
        });
    }

    //加载 日志消息 列表
    private void loadLog( final String page){
        MessagePresenter presenter = new MessagePresenter(this);
        // Same flow as the other loaders, except that it calls logList.
        presenter.logList(page,new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if(object != null){
                    ArrayList<MessageInfoBean> glist = (ArrayList<MessageInfoBean>)object;
                    if(glist != null && glist.size() > 0){
                        if(page.equals("1")){
                            messageInfolist = new ArrayList<MessageInfoBean>();
                        }
                        messageInfolist.addAll(glist);
                        if(page.equals("1")){
                            // The log list passes 0 to MessageInfoAdapter, not the 3 that
                            // MessageActivity sends as the type extra.
                            setAdapter(messageInfolist,0);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Object object) {
                if(!page.equals("1")){
                    MessageInfoActivity.this.page--;
                }
            }
        });
    }

    private void setAdapter( ArrayList<MessageInfoBean> sysMsglist, int t){
        adapter = new MessageInfoAdapter(this,sysMsglist,t);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        // Both gestures are enabled here because the listener below reloads or pages the list.
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the shared counter and always reloads page 1; on success this
                // replaces messageInfolist and builds a fresh adapter and listener through
                // setAdapter.
                page = 1;
                if(TAG == 1){
                    loadGroupMsg("1");
                }else if(TAG ==2){
                    loadFriendsMsg("1");
                }else{
                    loadLog("1");
                }
                // refreshComplete is called as soon as the loader call returns, without waiting
                // for its callback.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Another page is requested only when the list holds at least two items; with zero
                // or one item, page stays unchanged and the footer is just closed.
                if(messageInfolist != null && messageInfolist.size() > 1){
                    // page is raised before the request, so after page 1 the next call asks for
                    // "2".
                    page++;
                    if(TAG == 1){
                        loadGroupMsg(""+page);
                    }else if(TAG == 2){
                        loadFriendsMsg(""+page);
                    }else{
                        loadLog(""+page);
                    }
                }
                xRecyclerView.loadMoreComplete();
            }
        });
        xRecyclerView.setAdapter(adapter);
    }
}
