package com.dormevik.happyselling.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ChattingListAdapter2;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ChatUser;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.helper.AppPanelControl;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.ConversationSqlManager;
import com.dormevik.happyselling.helper.IMChattingHelper;
import com.dormevik.happyselling.helper.IMessageSqlManager;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.model.Capability;
import com.dormevik.happyselling.model.GroupInfo;
import com.dormevik.happyselling.model.MyUserData;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.ECProgressDialog;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;
import com.google.gson.GsonBuilder;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 聊天界面：与 recipients（用户 id 或 g 开头的群 id）的消息列表、文字输入与发送、功能面板（图片、短视频、投票、置顶消息）
 */
public class ChattingActivity extends BaseActivity implements IMessageSqlManager.OnMessageChange, IMChattingHelper.OnMessageReportCallback {
    private static final int REQUEST_PIC = 1, REQUEST_VIDEO = 2;
    public final ChattingActivity mChattingFragment = this;
    private final List<ECMessage> mMessages = new ArrayList<>();
    private final Set<String> mReading = new HashSet<>();
    private String mRecipients, mContactUser, mHeadImg;
    private long mThread;
    private ChattingListAdapter2 mAdapter;
    private ListView mListView;
    private EditText mInput;
    private LinearLayout mPanel;
    private ECProgressDialog mDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_chatting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecipients = getIntent().getStringExtra("recipients");
        mContactUser = getIntent().getStringExtra("contact_user");
        mHeadImg = getIntent().getStringExtra("headimg");
        final boolean group = ConversationSqlManager.isPeerChat(mRecipients);
        setTitle(TextUtils.isEmpty(mContactUser) ? "聊天" : mContactUser);
        setLeftIconVisble();
        AppPanelControl.setIsGroupChat(group);
        AppPanelControl.setIsMeeting(getIntent().getStringExtra("meeting_id") != null);
        if (group) {
            setRightIconVisible(R.drawable.nav_icon_more_default);
            iv_right_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GroupInfoActivity.class);
                    intent.putExtra("isFromchat", true);
                    intent.putExtra("ChatCode", mRecipients);
                    startActivity(intent);
                }
            });
        }
        mListView = (ListView) findViewById(R.id.lv_chatting);
        mInput = (EditText) findViewById(R.id.et_chatting_input);
        mPanel = (LinearLayout) findViewById(R.id.ll_chatting_panel);
        mAdapter = new ChattingListAdapter2(this, mMessages);
        mListView.setAdapter(mAdapter);
        findViewById(R.id.btn_chatting_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        findViewById(R.id.iv_chatting_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPanel.setVisibility(mPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        for (final Capability cap : new AppPanelControl().getCapability()) {
            TextView item = new TextView(this);
            item.setText(cap.getName());
            item.setCompoundDrawablesWithIntrinsicBounds(0, cap.getResId(), 0, 0);
            item.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPanelClick(cap.getId());
                }
            });
            mPanel.addView(item);
        }
    }

    private void onPanelClick(int id) {
        mPanel.setVisibility(View.GONE);
        if (id == R.string.app_panel_pic) {
            startActivityForResult(new Intent(this, PhotoPickerActivity.class).putExtra("select_mode", 1).putExtra("max_num", 9), REQUEST_PIC);
        } else if (id == R.string.app_panel_send_video) {
            startActivityForResult(new Intent(this, RecoredVideoActivity.class), REQUEST_VIDEO);
        } else if (id == R.string.app_panel_start_vote) {
            startActivity(new Intent(this, VoteActivity.class).putExtra("IMGroupOid", mRecipients).putExtra("chatCode", mRecipients));
        } else if (id == R.string.app_panel_top_message) {
            startActivity(new Intent(this, AddTopMessageActivity.class).putExtra("groupId", mRecipients).putExtra("type", "1"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IMessageSqlManager.registerMsgObserver(this);
        IMChattingHelper.setOnMessageReportCallback(this);
        notifyChange();
    }

    @Override
    protected void onPause() {
        super.onPause();
        IMessageSqlManager.unregisterMsgObserver(this);
        IMChattingHelper.setOnMessageReportCallback(null);
    }

    @Override
    public void notifyChange() {
        mThread = ConversationSqlManager.querySessionIdForBySessionId(mRecipients);
        ConversationSqlManager.setChattingSessionRead(mThread);
        mMessages.clear();
        if (mThread > 0) {
            Cursor c = IMessageSqlManager.queryIMessageCursor(mThread, 500);
            while (c.moveToNext()) {
                mMessages.add(toMessage(c));
            }
            c.close();
        }
        mAdapter.notifyDataSetChanged();
        mListView.setSelection(mMessages.size() - 1);
        readReceived();
    }

    private ECMessage toMessage(Cursor c) {
        ECMessage.Type type = ECMessage.Type.values()[c.getInt(c.getColumnIndex("msgType"))];
        ECMessage msg = ECMessage.createECMessage(type);
        msg.setId(c.getLong(c.getColumnIndex("ID")));
        msg.setMsgId(c.getString(c.getColumnIndex("msgid")));
        msg.setFrom(c.getString(c.getColumnIndex("sender")));
        msg.setDirection(ECMessage.Direction.values()[c.getInt(c.getColumnIndex("box_type"))]);
        msg.setMsgStatus(ECMessage.MessageStatus.values()[c.getInt(c.getColumnIndex("sendStatus"))]);
        msg.setMsgTime(c.getLong(c.getColumnIndex("serverTime")));
        msg.setUserData(c.getString(c.getColumnIndex("userData")));
        msg.setSessionId(mRecipients);
        msg.setTo(msg.getDirection() == ECMessage.Direction.SEND ? mRecipients : CCPAppManager.getClientUser().getUserId());
        String text = c.getString(c.getColumnIndex("text"));
        if (type == ECMessage.Type.TXT) {
            msg.setBody(new ECTextMessageBody(text));
        } else if (type == ECMessage.Type.RICH_TEXT) {
            ECPreviewMessageBody body = new ECPreviewMessageBody();
            body.setUrl(text);
            msg.setBody(body);
        } else {
            ECFileMessageBody body = type == ECMessage.Type.VOICE ? new ECVoiceMessageBody()
                    : type == ECMessage.Type.VIDEO ? new ECVideoMessageBody() : new ECFileMessageBody();
            body.setFileName(text);
            body.setLocalUrl(c.getString(c.getColumnIndex("localPath")));
            body.setRemoteUrl(c.getString(c.getColumnIndex("url")));
            msg.setBody(body);
        }
        return msg;
    }

    private void readReceived() {
        ECChatManager manager = SDKCoreHelper.getECChatManager();
        for (ECMessage msg : mMessages) {
            if (manager != null && msg.getDirection() == ECMessage.Direction.RECEIVE && !mReading.contains(msg.getMsgId())
                    && IMessageSqlManager.isReadMsg(msg.getMsgId()) == 0) {
                mReading.add(msg.getMsgId());
                manager.readMessage(msg, new ECChatManager.OnReadMessageListener() {
                    @Override
                    public void onReadMessageResult(ECError error, ECMessage message) {
                        mReading.remove(message.getMsgId());
                        if (error.errorCode == 200) {
                            IMessageSqlManager.updateMsgReadCount(message.getMsgId());
                        }
                    }
                });
            }
        }
    }

    private void sendText() {
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("请输入消息内容");
            return;
        }
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        msg.setBody(new ECTextMessageBody(text));
        if (send(msg)) {
            mInput.setText("");
        }
    }

    private void sendFile(ECMessage.Type type, String path) {
        ECMessage msg = ECMessage.createECMessage(type);
        ECFileMessageBody body = type == ECMessage.Type.VIDEO ? new ECVideoMessageBody() : new ECFileMessageBody();
        body.setFileName(new File(path).getName());
        body.setLocalUrl(path);
        msg.setBody(body);
        send(msg);
    }

    private boolean send(ECMessage msg) {
        msg.setTo(mRecipients);
        MyUserData data = new MyUserData();
        ChatUser me = new ChatUser();
        me.setNickName(Constants.user.getName());
        me.setHeadImg(Constants.user.getHeadimg());
        data.setChatUser(me);
        if (ConversationSqlManager.isPeerChat(mRecipients)) {
            GroupInfo info = new GroupInfo();
            info.setGroupName(mContactUser);
            info.setGroupImg(mHeadImg);
            data.setGroupInfo(info);
        }
        msg.setUserData(new GsonBuilder().disableHtmlEscaping().create().toJson(data));
        ChatUser to = new ChatUser();
        to.setNickName(mContactUser);
        to.setHeadImg(mHeadImg);
        try {
            IMChattingHelper.sendECMessage(msg, to);
            return true;
        } catch (IllegalStateException e) {
            ToastUtil.show("聊天服务未连接，请稍后再试");
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PIC) {
            ArrayList<String> paths = data.getStringArrayListExtra(PhotoPickerActivity.KEY_RESULT);
            if (paths != null) {
                for (String path : paths) {
                    sendFile(ECMessage.Type.IMAGE, path);
                }
            }
        } else if (requestCode == REQUEST_VIDEO) {
            sendFile(ECMessage.Type.VIDEO, data.getStringExtra("path"));
        }
    }

    public ChattingListAdapter2 getChattingAdapter() {
        return mAdapter;
    }

    public long getmThread() {
        return mThread;
    }

    public void showProcessDialog() {
        mDialog = new ECProgressDialog(this, "正在下载…");
        mDialog.show();
    }

    public void doResendMsgRetryTips(final ECMessage msg, int position) {
        new AlertDialog.Builder(this).setMessage("重发该消息？").setNegativeButton("取消", null)
                .setPositiveButton("重发", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ECChatManager manager = SDKCoreHelper.getECChatManager();
                        if (manager == null) {
                            ToastUtil.show("聊天服务未连接，请稍后再试");
                            return;
                        }
                        IMessageSqlManager.setIMessageSendStatus(msg.getMsgId(), ECMessage.MessageStatus.SENDING.ordinal());
                        manager.sendMessage(msg, IMChattingHelper.getInstance());
                    }
                }).show();
    }

    @Override
    public void onMessageReport(ECError error, ECMessage message) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            if (error.errorCode == 200 && message.getBody() instanceof ECFileMessageBody) {
                CCPAppManager.doViewFilePrevieIntent(this, ((ECFileMessageBody) message.getBody()).getLocalUrl());
            } else if (error.errorCode != 200) {
                ToastUtil.show("下载失败");
            }
        }
    }

    @Override
    public void onPushMessage(String sessionId, List<ECMessage> msgs) {
    }
}
