/*
 * Reads and writes im_message and keeps the matching im_thread row in step, using
 * ConversationSqlManager to find or create threads. Every write ends with notifyMsgChanged, which
 * runs all registered observers on the UI thread. Counts and single values go through queryInt,
 * which returns 0 when there is no row.
 */
package com.dormevik.happyselling.helper;

import android.content.ContentValues;
import android.database.Cursor;

import com.dormevik.happyselling.bussiness.model.ChatUser;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息表 im_message 的读写；消息变化时在主线程通知已注册的观察者
 */
public class IMessageSqlManager extends AbstractSQLManager {

    /**
     * 消息观察者
     */
    public interface OnMessageChange {
        void notifyChange();
    }

    private static IMessageSqlManager instance;
    /**
     * CopyOnWriteArrayList lets an observer register or unregister while notifications are
     * running. The loop works on a snapshot and cannot throw ConcurrentModificationException.
     */
    private static final List<OnMessageChange> sObservers = new CopyOnWriteArrayList<>();

    private static IMessageSqlManager getInstance() {
        if (instance == null) {
            instance = new IMessageSqlManager();
        }
        return instance;
    }

    public static void registerMsgObserver(OnMessageChange observer) {
        // An observer registered twice is kept once, so it is notified once per change.
        if (!sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    public static void unregisterMsgObserver(OnMessageChange observer) {
        sObservers.remove(observer);
    }

    private static void notifyMsgChanged() {
        // Observers always run on the UI thread, whatever thread made the write, so they can
        // update views directly.
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                for (OnMessageChange observer : sObservers) {
                    observer.notifyChange();
                }
            }
        });
    }

    /**
     * 保存一条消息，没有会话时先建会话，并把会话的摘要、类型、状态、时间更新为这条消息的；收到的消息使会话未读数加 1
     *
     * @return 消息的行 id
     */
    public static long insertIMessage(ECMessage msg, ChatUser chatUser) {
        // 0 means no thread row exists yet for this session. The thread is then created from
        // chatUser before the message is stored.
        long threadId = ConversationSqlManager.querySessionIdForBySessionId(msg.getSessionId());
        if (threadId == 0) {
            threadId = ConversationSqlManager.insertSessionRecord(msg, chatUser);
        }
        boolean received = msg.getDirection() == ECMessage.Direction.RECEIVE;
        String text = getText(msg);
        ContentValues values = new ContentValues();
        values.put("msgid", msg.getMsgId());
        values.put("sid", threadId);
        values.put("sender", msg.getForm());
        values.put("msgType", msg.getType().ordinal());
        values.put("box_type", msg.getDirection().ordinal());
        values.put("sendStatus", msg.getMsgStatus().ordinal());
        // Messages you send start as read. Received ones start unread.
        values.put("isRead", received ? 0 : 1);
        values.put("serverTime", msg.getMsgTime());
        values.put("text", text);
        values.put("userData", msg.getUserData());
        // Only file bodies fill localPath and url. Other body types leave both columns null.
        if (msg.getBody() instanceof ECFileMessageBody) {
            ECFileMessageBody body = (ECFileMessageBody) msg.getBody();
            values.put("localPath", body.getLocalUrl());
            values.put("url", body.getRemoteUrl());
        }
        // msgid is UNIQUE, so inserting an existing id returns -1 instead of a row id.
        long row = getInstance().sqliteDB().insert("im_message", null, values);
        // The thread summary always follows the newest insert. For example, receiving "hi" sets
        // the thread text to "hi" and raises unreadCount from 3 to 4, while a sent message adds 0.
        getInstance().sqliteDB().execSQL("UPDATE im_thread SET text = ?, type = ?, sendStatus = ?, dateTime = ?, unreadCount = unreadCount + ? WHERE ID = ?",
                new Object[]{text, msg.getType().ordinal(), msg.getMsgStatus().ordinal(), msg.getMsgTime(), received ? 1 : 0, threadId});
        notifyMsgChanged();
        return row;
    }

    /**
     * For the thread summary: text bodies give the message, file bodies give the file name, and
     * preview bodies give the URL. Any other body gives an empty string.
     */
    private static String getText(ECMessage msg) {
        if (msg.getBody() instanceof ECTextMessageBody) {
            return ((ECTextMessageBody) msg.getBody()).getMessage();
        } else if (msg.getBody() instanceof ECFileMessageBody) {
            return ((ECFileMessageBody) msg.getBody()).getFileName();
        } else if (msg.getBody() instanceof ECPreviewMessageBody) {
            return ((ECPreviewMessageBody) msg.getBody()).getUrl();
        }
        return "";
    }

    /**
     * 更新消息及其会话的发送状态（ECMessage.MessageStatus 的 ordinal）
     */
    public static void setIMessageSendStatus(String msgId, int status) {
        getInstance().sqliteDB().execSQL("UPDATE im_message SET sendStatus = ? WHERE msgid = ?", new Object[]{status, msgId});
        // The subquery finds the thread through the message's sid, so the caller needs only msgId.
        getInstance().sqliteDB().execSQL("UPDATE im_thread SET sendStatus = ? WHERE ID = (SELECT sid FROM im_message WHERE msgid = ?)", new Object[]{status, msgId});
        notifyMsgChanged();
    }

    /**
     * 删除与 sessionId 的会话及其全部消息
     */
    public static void deleteChattingMessage(String sessionId) {
        // The thread id must be looked up before delSession removes the thread row. Otherwise its
        // messages could not be found by sid.
        long threadId = ConversationSqlManager.querySessionIdForBySessionId(sessionId);
        getInstance().sqliteDB().delete("im_message", "sid = ?", new String[]{String.valueOf(threadId)});
        ConversationSqlManager.delSession(sessionId);
        notifyMsgChanged();
    }

    /**
     * 会话中的图片消息 id，按时间先后
     */
    public static List<String> getImageMessageIdSession(long threadId) {
        List<String> ids = new ArrayList<>();
        // Ties on serverTime fall back to ID, which keeps insertion order. The ordinal is bound as
        // text, and SQLite's INTEGER affinity on msgType converts it before comparing.
        Cursor cursor = getInstance().sqliteDB().rawQuery("SELECT msgid FROM im_message WHERE sid = ? AND msgType = ? ORDER BY serverTime, ID",
                new String[]{String.valueOf(threadId), String.valueOf(ECMessage.Type.IMAGE.ordinal())});
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(0));
        }
        cursor.close();
        return ids;
    }

    /**
     * 所有会话的未读消息数之和
     */
    public static int qureyAllSessionUnreadCount() {
        return ConversationSqlManager.getInstance().qureyAllSessionUnreadCount();
    }

    /**
     * 关闭了消息提醒的群组会话中的未读消息数之和
     */
    public static int getUnNotifyUnreadCount() {
        // isnotice 0 marks muted groups. When no rows match, sum gives NULL, which queryInt reads
        // as 0.
        return queryInt("SELECT sum(unreadCount) FROM im_thread JOIN groups2 ON im_thread.sessionId = groups2.groupid WHERE groups2.isnotice = 0", null);
    }

    public static int qureyIMCountForSession(long threadId) {
        return queryInt("SELECT count(*) FROM im_message WHERE sid = ?", new String[]{String.valueOf(threadId)});
    }

    /**
     * 会话中最新的 limit 条消息，按时间先后；调用方关闭游标
     */
    public static Cursor queryIMessageCursor(long threadId, int limit) {
        // The inner query takes the newest rows, and the outer one puts them oldest first. For
        // example, 50 messages with limit 20 return messages 31 to 50 in time order. CAST is
        // needed because bound arguments are strings.
        return getInstance().sqliteDB().rawQuery("SELECT * FROM (SELECT * FROM im_message WHERE sid = ? ORDER BY serverTime DESC, ID DESC LIMIT CAST(? AS INTEGER)) ORDER BY serverTime, ID",
                new String[]{String.valueOf(threadId), String.valueOf(limit)});
    }

    /**
     * @return 消息已读时为 1，未读或不存在时为 0
     */
    public static long isReadMsg(String msgId) {
        // Goes through queryInt, so a missing msgid reads as 0, the same as unread.
        return queryInt("SELECT isRead FROM im_message WHERE msgid = ?", new String[]{msgId});
    }

    public static void updateMsgReadCount(String msgId) {
        getInstance().sqliteDB().execSQL("UPDATE im_message SET isRead = 1 WHERE msgid = ?", new Object[]{msgId});
        notifyMsgChanged();
    }

    /**
     * 是否阅后即焚消息；本应用不发此类消息，im_message 也无此标记，故总为 false
     */
    public static boolean isFireMsg(String msgId) {
        return false;
    }

    /**
     * Reads the first column of the first row. It gives 0 when there is no row, and a NULL value
     * is also read as 0 by getInt. The cursor is closed either way.
     */
    private static int queryInt(String sql, String[] args) {
        int value = 0;
        Cursor cursor = getInstance().sqliteDB().rawQuery(sql, args);
        if (cursor.moveToFirst()) {
            value = cursor.getInt(0);
        }
        cursor.close();
        return value;
    }
}
