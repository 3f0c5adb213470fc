/*
 * Shows the chat conversation list with a search header. The two title icons open the contact list
 * or the assistant picker, and a conversation's stored messages can be deleted after a
 * confirmation dialog. Rows come from ConversationAdapter. The adapter observes IMessageSqlManager
 * between onResume and onPause. It is reloaded with notifyChange on resume, after a delete, and on
 * the group-sync or session-delete broadcasts. One receiver for three actions is registered in
 * onCreate and unregistered in onDestroy; the refresh action only ends the pull-refresh animation
 * after one second.
 */
package com.dormevik.happyselling.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CCPListAdapter;
import com.dormevik.happyselling.adapter.ConversationAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.helper.IMessageSqlManager;
import com.dormevik.happyselling.model.Conversation;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.dialog.ECProgressDialog;
import com.dormevik.happyselling.widget.xlistview.XListView;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

/**
 * 消息列表页面
 *
 */
public class MessageListActivity extends BaseActivity implements CCPListAdapter.OnListAdapterCallBackListener, XListView.IXListViewListener{

    /**
     * An intent with this action makes handleReceiver call onRefresh.
     */
    public static final String ACTION_REFRESH = "com.dormevik.yuexiao.MessageFragment.ACTION_REFRESH";

    /**
     * Created on first registration and reused after that, so onDestroy unregisters this single
     * instance.
     */
    private InternalReceiver internalReceiver;
    @BindView(R.id.main_chatting_lv)
    XListView mListView;
    private ConversationAdapter mAdapter;
    /**
     * Progress dialog shown while a delete runs; dismissPostingDialog nulls it after closing it.
     */
    private ECProgressDialog mPostingdialog;
    View topView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("消息");
        setLeftIconVisble();
        setRightIconVisible(R.drawable.icon_txl);
        setToRightIconVisible(R.drawable.icon_add);
        initView();
        // Registered in onCreate and released in onDestroy, so broadcasts are still handled while
        // the activity is paused.
        registerReceiver(new String[]{ "com.dormevik.happyselling.ACTION_SYNC_GROUP", "com.yuntonxun.ecdemo.ACTION_SESSION_DEL", ACTION_REFRESH });
    }

    /**
     * Both title icons share this handler, and the view id picks which screen opens.
     */
    @OnClick({R.id.iv_right_icon,R.id.iv_toright_icon})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_right_icon:
                //通讯录
                switchToActivity(AddressListActivity.class);
                break;
            case R.id.iv_toright_icon:
                //添加聊天小助手
                Bundle bundle = new Bundle();
                bundle.putBoolean("formchat",true);
                switchToActivity(SelectApprovePersonActivity.class,bundle);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_list;
    }

    private void initView(){
        // The check guards only the reset; the lines after it use mListView without a check, so it
        // must already be bound when initView runs.
        if(mListView != null){
            mListView.setAdapter(null);
        }
        mListView.setDrawingCacheEnabled(false);
        mListView.setScrollingCacheEnabled(false);
        // The activity is passed as the context and also as the OnListAdapterCallBackListener,
        // whose callback is empty here.
        mAdapter = new ConversationAdapter(this,this);
        mListView.setAdapter(mAdapter);
        topView = View.inflate(this, R.layout.layout_chatting_top, null);
        final RelativeLayout rl_search = (RelativeLayout) topView.findViewById(R.id.rl_search);
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mapType = new Bundle();
                mapType.putInt("type", 2);
                switchToActivity(CloudSearchActivity.class, mapType);
            }
        });
        mListView.addHeaderView(topView);
        registerForContextMenu(mListView);
        // Pull-to-load is off and pull-to-refresh only stops the spinner, so the list content
        // changes through notifyChange, not through these gestures.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mAdapter.setOnConversationClickListener(new ConversationAdapter.OnConversationClickListener() {
            @Override
            public void OnConversationClick(View v, int position) {

            }

            @Override
            public void OnDeleteClick(View v, int position) {

                // The item is read before the dialog opens and captured as final, so the delete
                // acts on this conversation even if the list changes while the dialog is up.
                final Conversation conversation = mAdapter.getItem(position);
                final CommonDialog commonDialog = new CommonDialog(MessageListActivity.this);
                commonDialog.setTitle("删除“" + conversation.getNickName() + "”的聊天消息");
                commonDialog.setContent("删除聊天信息将会删除与该好友的所有聊天记录");
                commonDialog.setConfirmText("删除");
                commonDialog.setCancelClickEnable();
                commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                        showProcessDialog();
                        // The delete is posted through ECHandlerHelper, and the follow-up UI work
                        // returns through runOnUiThread, because dialogs and the adapter must be
                        // touched on the UI thread.
                        ECHandlerHelper handlerHelper = new ECHandlerHelper();
                        handlerHelper.postRunnOnThead(new Runnable() {
                            @Override
                            public void run() {
                                IMessageSqlManager.deleteChattingMessage(conversation.getSessionId());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissPostingDialog();
                                        // The adapter reloads only after the delete has finished,
                                        // so the list reflects the removed messages.
                                        mAdapter.notifyChange();
                                    }
                                });
                            }
                        });
                    }
                });
                commonDialog.show();
            }
        });
    }

    void showProcessDialog() {
        mPostingdialog = new ECProgressDialog(this, R.string.login_posting_submit);
        mPostingdialog.show();
    }

    private void dismissPostingDialog() {
        // Returns early when there is no dialog or it is already closed, so a second call has no
        // effect.
        if (mPostingdialog == null || !mPostingdialog.isShowing()) {
            return;
        }
        mPostingdialog.dismiss();
        mPostingdialog = null;
    }

    @Override
    public void OnListAdapterCallBack() {

    }


    /**
     * 注册广播
     * @param actionArray
     */
    protected final void registerReceiver(String[] actionArray) {
        // A null array registers nothing; otherwise every action goes into one filter for the
        // shared receiver.
        if(actionArray != null) {
            IntentFilter actions = new IntentFilter();

            for(String action : actionArray) {
                actions.addAction(action);
            }

            if(internalReceiver == null) {
                internalReceiver = new InternalReceiver();
            }

            this.registerReceiver(internalReceiver, actions);
        }
    }

    protected void handleReceiver(Context context, Intent intent) {
        if("com.dormevik.happyselling.ACTION_SYNC_GROUP".equals(intent.getAction())
                || "com.yuntonxun.ecdemo.ACTION_SESSION_DEL".equals(intent.getAction())) {
            if(mAdapter != null){
                mAdapter.notifyChange();
            }
        }

        // This action reloads no data; it runs onRefresh, which only stops the list's refresh
        // animation a second later.
        if(ACTION_REFRESH.equals(intent.getAction())) {
            onRefresh();
        }
    }

    private class InternalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are dropped, so handleReceiver can compare
            // intent.getAction() without a null check.
            if(intent != null && intent.getAction() != null) {handleReceiver(context, intent);

            }
        }
    }

    @Override
    public void onRefresh() {
        // Posts the stop 1000 ms later, so the refresh indicator shows for one second and no data
        // is fetched.
        new Handler().postDelayed(new Runnable() {

                                      @Override
                                      public void run() {
                                          mListView.stopRefresh();
                                      }
                                  }
                , 1000);
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void onPause() {
        super.onPause();
        // The adapter stops observing message changes while paused; onResume registers it again
        // and reloads once to catch anything missed.
        IMessageSqlManager.unregisterMsgObserver(this.mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        IMessageSqlManager.registerMsgObserver(this.mAdapter);
        mAdapter.notifyChange();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(internalReceiver != null) {
            // Only a receiver created by registerReceiver is unregistered; onCreate always
            // registers one, so it is normally set.
            unregisterReceiver(internalReceiver);
        }
    }
}
