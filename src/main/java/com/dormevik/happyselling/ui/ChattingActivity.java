/*
 * Shows one IM conversation, which is either a peer or group chat or the chat of a meeting, and
 * sends into it text, images, video and votes through IMChattingHelper. onCreate reads the extras,
 * builds the function panel from AppPanelControl, creates ChatMeetingPresenter, which hands itself
 * back through setPresenter, and requests either the meeting's data or the group's pinned
 * messages. Between onResume and onPause the activity observes the local message store, and each
 * change reloads the list through notifyChange. Meeting actions run in this order: the host picks
 * an action, the presenter calls the server, the matching success callback sends a notice carrying
 * a Meeting into the chat, and then the meeting detail is reloaded.
 */
package com.dormevik.happyselling.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ChatTopMessageAdapter;
import com.dormevik.happyselling.adapter.ChattingListAdapter2;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ChatUser;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.MeetDetailBean;
import com.dormevik.happyselling.bussiness.model.MeetingChat;
import com.dormevik.happyselling.bussiness.model.TopMessage;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.ChatMeetingContract;
import com.dormevik.happyselling.helper.AppPanelControl;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.ConversationSqlManager;
import com.dormevik.happyselling.helper.IMChattingHelper;
import com.dormevik.happyselling.helper.IMessageSqlManager;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.model.Capability;
import com.dormevik.happyselling.model.GroupInfo;
import com.dormevik.happyselling.model.Meeting;
import com.dormevik.happyselling.model.MyUserData;
import com.dormevik.happyselling.model.SendVote;
import com.dormevik.happyselling.model.Subject;
import com.dormevik.happyselling.presenter.ChatMeetingPresenter;
import com.dormevik.happyselling.util.ChattingsRowUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 聊天界面：与 recipients（用户 id 或 g 开头的群 id）的消息列表、文字输入与发送、功能面板（图片、短视频、投票、置顶消息）；
 * 群聊上方是群的置顶消息；带 meeting_id 打开时是会议的聊天：议题与状态，主持人开始、切换议题、禁言、撤回消息、结束会议
 */
public class ChattingActivity extends BaseActivity implements IMessageSqlManager.OnMessageChange, IMChattingHelper.OnMessageReportCallback, ChatMeetingContract.View {
    /**
     * Request codes that onActivityResult uses to tell the photo picker, the video recorder and
     * the mute picker apart.
     */
    private static final int REQUEST_PIC = 1, REQUEST_VIDEO = 2, REQUEST_GAG = 3;
    public final ChattingActivity mChattingFragment = this;
    /**
     * The list handed to mAdapter; notifyChange only clears and refills it and never replaces it,
     * so the adapter keeps seeing the current messages.
     */
    private final List<ECMessage> mMessages = new ArrayList<>();
    /**
     * Ids of received messages whose read receipt is still in flight, so that repeated reloads do
     * not send a second receipt for the same message.
     */
    private final Set<String> mReading = new HashSet<>();
    private String mRecipients, mContactUser, mHeadImg;
    /**
     * Local session id from ConversationSqlManager; notifyChange loads messages only when it is
     * greater than zero.
     */
    private long mThread;
    private ChattingListAdapter2 mAdapter;
    private ListView mListView;
    private EditText mInput;
    private LinearLayout mPanel;
    private ECProgressDialog mDialog;
    private ChatMeetingContract.Presenter mPresenter;
    private final List<TopMessage> mTops = new ArrayList<>();
    private ChatTopMessageAdapter mTopAdapter;
    private ListView mTopList;
    private TextView mMeetingBar;
    /**
     * mGag and mGagNames hold the last mute selection for gagSuccess, and mRecalled holds the
     * message id waiting for the server to confirm its recall.
     */
    private String mMeetingId, mGag, mGagNames, mRecalled;
    /**
     * Stays null until requestMeetingSuccess, so isHost is false until the meeting detail has
     * arrived.
     */
    private MeetingChat mMeeting;
    /**
     * Subjects with status "0" in server order; the first one is the next to switch to.
     */
    private final List<MeetDetailBean.QuestionBean> mSubjects = new ArrayList<>();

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
        mMeetingId = getIntent().getStringExtra("meeting_id");
        // The static flags must be set before the panel loop below calls getCapability, because
        // the panel items depend on the kind of chat.
        AppPanelControl.setIsGroupChat(group);
        AppPanelControl.setIsMeeting(mMeetingId != null);
        if (group) {
            setRightIconVisible(R.drawable.nav_icon_more_default);
            iv_right_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the host, known once the meeting detail has loaded, gets the meeting
                    // menu; everyone else, and the host before the load, opens the group info
                    // screen.
                    if (isHost()) {
                        showMeetingMenu();
                        return;
                    }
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
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returning false for non-hosts leaves the long press unhandled, so only the host
                // can recall messages.
                if (!isHost()) {
                    return false;
                }
                final String msgId = mMessages.get(position).getMsgId();
                new AlertDialog.Builder(mContext).setItems(new String[]{"撤回"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is stored before the request so that requestMsgBackSuccess can
                        // put it in the recall notice.
                        mRecalled = msgId;
                        mPresenter.requestMsgBack(msgId);
                    }
                }).show();
                return true;
            }
        });
        mMeetingBar = (TextView) findViewById(R.id.tv_chatting_meeting);
        mTopList = (ListView) findViewById(R.id.lv_chatting_top);
        mTopAdapter = new ChatTopMessageAdapter(this, mTops, R.layout.item_chat_top_message);
        mTopList.setAdapter(mTopAdapter);
        mTopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tap opens the full pin list with a copy of mTops; an ArrayList can travel as
                // a Serializable extra.
                startActivity(new Intent(mContext, TopMessageListActivity.class).putExtra("oid", mRecipients).putExtra("list", new ArrayList<>(mTops)));
            }
        });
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
        // One TextView for each capability; a width of 0 with weight 1 splits the panel row evenly
        // among them.
        for (final Capability cap : new AppPanelControl().getCapability()) {
            TextView item = new TextView(this);
            item.setText(cap.getName());
            item.setCompoundDrawablesWithIntrinsicBounds(0, cap.getResId(), 0, 0);
            item.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The capability id is a string resource id, and onPanelClick matches it
                    // against those.
                    onPanelClick(cap.getId());
                }
            });
            mPanel.addView(item);
        }
        // mPresenter is only assigned through setPresenter, and the requests below use it.
        new ChatMeetingPresenter(this, this);
        // Registration here is paired with the unregister in onDestroy, so pin and vote events
        // reach this screen for its whole life, including while paused.
        EventBus.getDefault().register(this);
        if (mMeetingId != null) {
            mMeetingBar.setVisibility(View.VISIBLE);
            mPresenter.requestMeetingDetail(mMeetingId);
            // Announces the current user as online in this meeting chat, alongside loading the
            // detail and the pending subjects.
            mPresenter.requestMeetingOnline(Constants.user.getOid(), Constants.user.getName(), mRecipients);
            mPresenter.requestMeetingSubject(mMeetingId);
        } else if (group) {
            mPresenter.requestTopMessageList(mRecipients);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private boolean isHost() {
        return mMeeting != null && Constants.user.getOid().equals(mMeeting.getUid());
    }

    private void showMeetingMenu() {
        new AlertDialog.Builder(this).setItems(new String[]{"开始会议", "切换议题", "禁言", "结束会议"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The menu is only shown to the host, so mMeeting is non-null in every branch. The
                // items run 0 to 3: start, switch subject, mute, end.
                if (which == 0) {
                    mPresenter.startMeeting(mMeetingId);
                } else if (which == 1 && "0".equals(mMeeting.getStatus())) {
                    ToastUtil.show("请先开始会议再切换议题");
                } else if (which == 1 && mSubjects.isEmpty()) {
                    ToastUtil.show("已是最后一个议题");
                } else if (which == 1) {
                    // Asks to switch to the head of mSubjects; the head is only removed in
                    // changeSubjectSuccess, so a failed switch offers the same subject again.
                    mPresenter.changeSubject(mMeetingId, mSubjects.get(0).getOid());
                } else if (which == 2) {
                    // Opens the person picker with style "7" for this meeting; the selection
                    // returns under REQUEST_GAG.
                    startActivityForResult(new Intent(mContext, SendPersonActivity.class).putExtra("key_style", "7").putExtra("key_oid", mMeetingId), REQUEST_GAG);
                } else {
                    new AlertDialog.Builder(mContext).setMessage("确定结束会议？").setNegativeButton("取消", null)
                            .setPositiveButton("结束", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.closeMeeting(mMeetingId);
                                }
                            }).show();
                }
            }
        }).show();
    }

    private void onPanelClick(int id) {
        // Hides the panel before any action, so it is closed when the user comes back from the
        // started screen.
        mPanel.setVisibility(View.GONE);
        if (id == R.string.app_panel_pic) {
            // Multi-select photo picker that allows up to 9 images; each picked path becomes its
            // own message.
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
        // Pairs with the unregistrations in onPause; the reload right after picks up messages that
        // arrived while the screen was paused.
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
        // The session id is looked up again on each change, because a session may only come into
        // being with the first message sent.
        mThread = ConversationSqlManager.querySessionIdForBySessionId(mRecipients);
        ConversationSqlManager.setChattingSessionRead(mThread);
        mMessages.clear();
        if (mThread > 0) {
            Set<String> recalled = new HashSet<>();
            // Each row is turned into an ECMessage, and any message whose userData has a
            // systemInfo is a recall notice naming a message id.
            Cursor c = IMessageSqlManager.queryIMessageCursor(mThread, 500);
            while (c.moveToNext()) {
                ECMessage msg = toMessage(c);
                MyUserData data = ChattingsRowUtils.getUserData(msg.getUserData());
                if (data != null && data.getSystemInfo() != null) {
                    recalled.add(data.getSystemInfo());
                }
                mMessages.add(msg);
            }
            c.close();
            // a recall notice names the message it takes back
            for (int i = mMessages.size() - 1; i >= 0; i--) {
                if (recalled.contains(mMessages.get(i).getMsgId())) {
                    mMessages.remove(i);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        mListView.setSelection(mMessages.size() - 1);
        // Read receipts are sent only after the list has been rebuilt, so they cover exactly the
        // messages now shown.
        readReceived();
    }

    private ECMessage toMessage(Cursor c) {
        // The msgType, box_type and sendStatus columns hold enum ordinals and are read back by
        // indexing values().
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
        // A sent message goes to this chat; a received one goes to the logged-in client user.
        msg.setTo(msg.getDirection() == ECMessage.Direction.SEND ? mRecipients : CCPAppManager.getClientUser().getUserId());
        // The text column holds the body text for TXT, the URL for RICH_TEXT and the file name for
        // every other type.
        String text = c.getString(c.getColumnIndex("text"));
        if (type == ECMessage.Type.TXT) {
            msg.setBody(new ECTextMessageBody(text));
        } else if (type == ECMessage.Type.RICH_TEXT) {
            ECPreviewMessageBody body = new ECPreviewMessageBody();
            body.setUrl(text);
            msg.setBody(body);
        } else {
            // Voice and video get their own body classes; images and any other type use the plain
            // file body.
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
            // A receipt is sent only when there is an SDK manager, the message was received, no
            // receipt is in flight for it, and the store still counts it as unread.
            if (manager != null && msg.getDirection() == ECMessage.Direction.RECEIVE && !mReading.contains(msg.getMsgId())
                    && IMessageSqlManager.isReadMsg(msg.getMsgId()) == 0) {
                mReading.add(msg.getMsgId());
                manager.readMessage(msg, new ECChatManager.OnReadMessageListener() {
                    @Override
                    public void onReadMessageResult(ECError error, ECMessage message) {
                        mReading.remove(message.getMsgId());
                        // The local read count is updated only on code 200; on failure the id is
                        // cleared from mReading, so a later reload tries again.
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
        // The input is cleared only when the send went through, so the typed text survives a
        // disconnected chat service.
        if (send(msg, userData())) {
            mInput.setText("");
        }
    }

    /** A notice of the meeting to its chat, whose open screens load the meeting again; a recall notice names the message it takes back. */
    private void sendNotice(String text, Meeting meeting, String recalled) {
        // Stamps the meeting id so that receivers can tell which meeting the notice belongs to.
        meeting.setMeetingId(mMeetingId);
        MyUserData data = userData();
        data.setMeeting(meeting);
        data.setGroupNotice(text);
        // Non-null only for recall notices; notifyChange hides the message with this id on every
        // client that stores the notice.
        data.setSystemInfo(recalled);
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        msg.setBody(new ECTextMessageBody(text));
        send(msg, data);
    }

    /**
     * Builds a Meeting with only a status; the callbacks below use "1" for start, "2" for end and
     * "3" for a subject change.
     */
    private static Meeting meeting(String status) {
        Meeting meeting = new Meeting();
        meeting.setMeetingStstus(status);
        return meeting;
    }

    private void sendFile(ECMessage.Type type, String path) {
        ECMessage msg = ECMessage.createECMessage(type);
        // Images go out with a plain file body; the name shown is the last path segment.
        ECFileMessageBody body = type == ECMessage.Type.VIDEO ? new ECVideoMessageBody() : new ECFileMessageBody();
        body.setFileName(new File(path).getName());
        body.setLocalUrl(path);
        msg.setBody(body);
        send(msg, userData());
    }

    /**
     * Builds the sender card from the logged-in user; in a group chat it also attaches the group's
     * name and image as known to this screen.
     */
    private MyUserData userData() {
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
        return data;
    }

    private boolean send(ECMessage msg, MyUserData data) {
        msg.setTo(mRecipients);
        // HTML escaping is off, so characters such as < and = stay literal in the JSON instead of
        // becoming unicode escapes.
        msg.setUserData(new GsonBuilder().disableHtmlEscaping().create().toJson(data));
        ChatUser to = new ChatUser();
        to.setNickName(mContactUser);
        to.setHeadImg(mHeadImg);
        try {
            // IMChattingHelper signals a disconnected chat service with IllegalStateException,
            // which becomes a toast and a false result.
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
        // A cancelled or empty result does nothing, whichever screen it came from.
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
        } else if (requestCode == REQUEST_GAG) {
            StringBuilder uids = new StringBuilder(), names = new StringBuilder();
            // Builds the id list and the display names. For example, friends (a, Ann) and (b, Bo)
            // give mGag "a,b" and mGagNames "Ann、Bo".
            for (Friend f : (List<Friend>) data.getSerializableExtra("list")) {
                uids.append(uids.length() == 0 ? "" : ",").append(f.getToUid());
                names.append(names.length() == 0 ? "" : "、").append(f.getName());
            }
            mGag = uids.toString();
            mGagNames = names.toString();
            // The selection is stored before the request because gagSuccess needs it to build its
            // notice.
            mPresenter.gag(mMeetingId, mGag);
        }
    }

    public ChattingListAdapter2 getChattingAdapter() {
        return mAdapter;
    }

    public long getmThread() {
        return mThread;
    }

    public void showProcessDialog() {
        // The dialog stays up until onMessageReport, which treats a report that arrives while it
        // is showing as the outcome of the download.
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
                        // The local status is set to SENDING before the retry, so the row shows as
                        // sending until the helper reports back.
                        IMessageSqlManager.setIMessageSendStatus(msg.getMsgId(), ECMessage.MessageStatus.SENDING.ordinal());
                        manager.sendMessage(msg, IMChattingHelper.getInstance());
                    }
                }).show();
    }

    @Override
    public void onMessageReport(ECError error, ECMessage message) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            // A successful download of a file body opens a preview of the local copy; any code
            // other than 200 shows a failure toast.
            if (error.errorCode == 200 && message.getBody() instanceof ECFileMessageBody) {
                CCPAppManager.doViewFilePrevieIntent(this, ((ECFileMessageBody) message.getBody()).getLocalUrl());
            } else if (error.errorCode != 200) {
                ToastUtil.show("下载失败");
            }
        }
    }

    @Override
    public void onPushMessage(String sessionId, List<ECMessage> msgs) {
        // A push into this meeting chat may be a notice that changed the status, the muted list or
        // the subject, so the detail is reloaded.
        if (mMeetingId != null && mRecipients.equals(sessionId)) {
            mPresenter.requestMeetingDetail(mMeetingId);
        }
    }

    /** A pin made for this group (AddTopMessageActivity) shows with the others. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopMessage pin) {
        // Only plain group chats show pins; meeting chats never request the pin list.
        if (mMeetingId == null && ConversationSqlManager.isPeerChat(mRecipients)) {
            mPresenter.requestTopMessageList(mRecipients);
        }
    }

    /** A vote started from this chat (BallotActivity) is sent into it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendVote event) {
        // Only votes started for this chat are sent; other open chat screens ignore the event.
        if (mRecipients.equals(event.getChatCode())) {
            ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
            // The body is a short marker text, and the vote itself travels in the userData.
            msg.setBody(new ECTextMessageBody("[投票]"));
            // the ballot's title comes back URL-encoded, as the vote screens read it; the card shows it as typed
            event.getVote().setTitle(URLDecoder.decode(event.getVote().getTitle()));
            MyUserData data = userData();
            data.setVote(event.getVote());
            send(msg, data);
        }
    }

    @Override
    public void setPresenter(ChatMeetingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void requestMeetingSuccess(MeetingChat meeting) {
        mMeeting = meeting;
        setTitle(meeting.getTitle());
        // Status "1" shows as in progress, "2" as ended, and any other value as not started; a
        // subject, when present, is URL-decoded and added after a colon.
        boolean closed = "2".equals(meeting.getStatus());
        // The muted list is a comma-joined string of user ids, for example "u1,u2" mutes u2.
        // String.valueOf lets a null list be split without a NullPointerException.
        boolean gagged = Arrays.asList(String.valueOf(meeting.getGag()).split(",")).contains(Constants.user.getOid());
        mMeetingBar.setText(("1".equals(meeting.getStatus()) ? "会议进行中" : closed ? "会议已结束" : "会议未开始")
                + (TextUtils.isEmpty(meeting.getQuestion()) ? "" : "：" + URLDecoder.decode(meeting.getQuestion())));
        mInput.setHint(closed ? "会议已结束" : gagged ? "你已被禁言" : "输入消息");
        // An ended meeting or a muted user disables the input, the send button and the panel
        // button together.
        boolean talk = !closed && !gagged;
        mInput.setEnabled(talk);
        findViewById(R.id.btn_chatting_send).setEnabled(talk);
        findViewById(R.id.iv_chatting_more).setEnabled(talk);
    }

    @Override
    public void requestTopListSuccess(List<TopMessage> topMessages) {
        mTops.clear();
        // A null list counts as empty, and the pin strip is hidden when there is nothing to show.
        if (topMessages != null) {
            mTops.addAll(topMessages);
        }
        mTopAdapter.notifyDataSetChanged();
        mTopList.setVisibility(mTops.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void requestMeetingOnlineSuccess() {
    }

    @Override
    public void requestMeetingSubjectSuccess(List<MeetDetailBean.QuestionBean> list) {
        mSubjects.clear();
        // Only status "0" subjects are kept, in the order the server gives them; the list must be
        // non-null.
        for (MeetDetailBean.QuestionBean q : list) {
            if ("0".equals(q.getStatus())) {
                mSubjects.add(q);
            }
        }
    }

    @Override
    public void requestMsgBackSuccess() {
        // The notice carries an empty Meeting with no status and names the recalled message in
        // systemInfo.
        sendNotice(Constants.user.getName() + "撤回了一条消息", new Meeting(), mRecalled);
    }

    @Override
    public void startMeetingSuccess() {
        sendNotice("主持人开始了会议", meeting("1"), null);
        // Reloads the detail so the status bar and the host menu checks see the new status.
        mPresenter.requestMeetingDetail(mMeetingId);
    }

    @Override
    public void closeMeetingSuccess() {
        sendNotice("主持人结束会议", meeting("2"), null);
        // Reports RESULT_OK to the screen that opened this chat before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void gagSuccess() {
        Meeting meeting = new Meeting();
        // The notice carries the muted id list so receivers get the new muted set along with the
        // names.
        meeting.setGag(mGag);
        sendNotice("主持人禁言了" + mGagNames, meeting, null);
        mPresenter.requestMeetingDetail(mMeetingId);
    }

    @Override
    public void changeSubjectSuccess() {
        // The head is removed only now that the server has accepted the switch.
        MeetDetailBean.QuestionBean q = mSubjects.remove(0);
        Subject subject = new Subject();
        subject.setSubjectHostId(q.getUid());
        subject.setSubjectId(q.getOid());
        subject.setSubjectName(q.getQuestion());
        Meeting meeting = meeting("3");
        meeting.setSubjectId(q.getOid());
        meeting.setSubject(subject);
        // Only the notice text gets the decoded question; the Subject keeps the question as the
        // server sent it.
        sendNotice("现在由" + q.getName() + "主讲议题：" + URLDecoder.decode(q.getQuestion()), meeting, null);
        mPresenter.requestMeetingDetail(mMeetingId);
    }
}
