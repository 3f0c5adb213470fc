/*
 * Snapshot of one conversation list row. setCursor copies the cursor's current row into fields by
 * column name, and the getters serve the list from those copies, so the cursor can move on
 * afterwards. The cursor must already be positioned on a row and carry every column read here.
 */
package com.dormevik.happyselling.model;

import android.database.Cursor;

/**
 * 会话列表的一行，取自 ConversationSqlManager.getConversationCursor() 的当前行
 */
public class Conversation {
    private int unreadCount;
    private int msgType;
    private int sendStatus;
    private long dateTime;
    private String sessionId;
    private String content;
    private String username;
    private String contactId;
    /**
     * This stays true unless setCursor reads a non-null 0 from isnotice.
     */
    private boolean notice = true;
    private String faceUrl;
    private String nickName;

    /**
     * getColumnIndex returns -1 for a column the query lacks, and reading index -1 throws, so a
     * projection missing any of these names fails here.
     */
    public void setCursor(Cursor cursor) {
        unreadCount = cursor.getInt(cursor.getColumnIndex("unreadCount"));
        msgType = cursor.getInt(cursor.getColumnIndex("type"));
        sendStatus = cursor.getInt(cursor.getColumnIndex("sendStatus"));
        dateTime = cursor.getLong(cursor.getColumnIndex("dateTime"));
        sessionId = cursor.getString(cursor.getColumnIndex("sessionId"));
        content = cursor.getString(cursor.getColumnIndex("text"));
        username = cursor.getString(cursor.getColumnIndex("username"));
        contactId = cursor.getString(cursor.getColumnIndex("contactid"));
        int i = cursor.getColumnIndex("isnotice");
        // A NULL isnotice counts as on, matching the field default; only a stored 0 turns it off.
        // For example, 0 gives false, while 1 or 2 give true.
        notice = cursor.isNull(i) || cursor.getInt(i) != 0;
        faceUrl = cursor.getString(cursor.getColumnIndex("faceUrl"));
        nickName = cursor.getString(cursor.getColumnIndex("nickName"));
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getContent() {
        return content;
    }

    public String getUsername() {
        return username;
    }

    public String getContactId() {
        return contactId;
    }

    public boolean isNotice() {
        return notice;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNickName() {
        return nickName;
    }
}
