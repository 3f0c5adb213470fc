/*
 * Singleton that connects the IM SDK to the local store. sendECMessage hands a message to the SDK
 * with this object as its listener, then stores it. The SDK later calls onSendMessageComplete,
 * which writes the final status and forwards the result. Incoming messages arrive in
 * onReceivedMessage, which SDKCoreHelper.init registers. They are stored and pushed to the single
 * registered callback, which the most recent setOnMessageReportCallback call replaces.
 */
package com.dormevik.happyselling.helper;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dormevik.happyselling.bussiness.model.ChatUser;
import com.dormevik.happyselling.model.MyUserData;
import com.dormevik.happyselling.ui.LiveActivity;
import com.dormevik.happyselling.util.ChattingsRowUtils;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;

import java.util.Collections;
import java.util.List;

/**
 * 发送 IM 消息并保存到本地，收到的消息存入本地，把发送与下载结果及新消息转给当前的 OnMessageReportCallback
 */
public class IMChattingHelper implements ECChatManager.OnSendMessageListener, ECChatManager.OnDownloadMessageListener, ECDevice.OnChatReceiveListener {

    /**
     * 消息结果回调：发送或下载结果，以及收到的新消息
     */
    public interface OnMessageReportCallback {
        void onMessageReport(ECError error, ECMessage message);

        void onPushMessage(String sessionId, List<ECMessage> msgs);
    }

    private static IMChattingHelper sInstance;
    /**
     * Only one receiver at a time. Setting a new callback replaces the old one, and null stops all
     * reports.
     */
    private OnMessageReportCallback mCallback;
    private boolean mSyncOffline;

    public static IMChattingHelper getInstance() {
        if (sInstance == null) {
            sInstance = new IMChattingHelper();
        }
        return sInstance;
    }

    public static void setOnMessageReportCallback(OnMessageReportCallback callback) {
        getInstance().mCallback = callback;
    }

    /**
     * 是否正在同步离线消息
     */
    public static boolean isSyncOffline() {
        return getInstance().mSyncOffline;
    }

    /**
     * 发送消息并以发送中状态存入本地，结果由 onSendMessageComplete 更新
     *
     * @param chatUser 会话对方，新建会话时用作名称与头像；群组消息可为 null
     * @return 消息的本地行 id
     * @throws IllegalStateException IM 未登录
     */
    public static long sendECMessage(ECMessage msg, ChatUser chatUser) {
        ECChatManager manager = SDKCoreHelper.getECChatManager();
        // A null chat manager means the SDK cannot send. The exception is thrown before anything
        // is sent or stored.
        if (manager == null) {
            throw new IllegalStateException("IM not connected");
        }
        manager.sendMessage(msg, getInstance());
        return IMessageSqlManager.insertIMessage(msg, chatUser);
    }

    @Override
    public void onSendMessageComplete(ECError error, ECMessage message) {
        // Any errorCode other than 200 forces FAILED, so the stored row leaves its sending state.
        // Otherwise the status the SDK put on the message is kept.
        if (error.errorCode != 200) {
            message.setMsgStatus(ECMessage.MessageStatus.FAILED);
        }
        // The status is stored as the enum ordinal, so stored rows depend on the order of
        // MessageStatus.
        IMessageSqlManager.setIMessageSendStatus(message.getMsgId(), message.getMsgStatus().ordinal());
        report(error, message);
    }

    @Override
    public void onDownloadMessageComplete(ECError error, ECMessage message) {
        report(error, message);
    }

    /**
     * 收到的消息以 RECEIVE 存入本地；新会话的名称与头像取自消息中的发送者，没有时用发送者 id。
     * 服务器的会议通知（没有发送者，会议状态 1）不存，广播会议开始
     */
    @Override
    public void onReceivedMessage(ECMessage msg) {
        MyUserData data = ChattingsRowUtils.getUserData(msg.getUserData());
        // Skipped only when the user data has no chat user and carries a meeting whose status
        // string is exactly "1". Such a message is neither stored nor pushed; it only triggers the
        // local broadcast with the meeting id.
        if (data != null && data.getChatUser() == null && data.getMeeting() != null && "1".equals(data.getMeeting().getMeetingStstus())) {
            LocalBroadcastManager.getInstance(CCPAppManager.getContext()).sendBroadcast(new Intent(LiveActivity.MEETING_START).putExtra("oid", data.getMeeting().getMeetingId()));
            return;
        }
        // A sender missing from the user data becomes an empty ChatUser. The new thread is then
        // named by the fallback below.
        ChatUser sender = data != null && data.getChatUser() != null ? data.getChatUser() : new ChatUser();
        if (sender.getNickName() == null) {
            // For example, a message from "u123" without a nickname creates a thread shown as
            // "u123".
            sender.setNickName(msg.getForm());
        }
        IMessageSqlManager.insertIMessage(msg, sender);
        if (mCallback != null) {
            // Each received message is delivered on its own, as a one-element list, after it has
            // been stored.
            mCallback.onPushMessage(msg.getSessionId(), Collections.singletonList(msg));
        }
    }

    private void report(ECError error, ECMessage message) {
        if (mCallback != null) {
            mCallback.onMessageReport(error, message);
        }
    }

    public void getPersonInfo() {
    }

    public static void checkDownFailMsg() {
    }
}
