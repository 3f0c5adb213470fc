package com.dormevik.happyselling.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.dormevik.happyselling.bussiness.model.ChatUser;
import com.dormevik.happyselling.model.MyUserData;
import com.dormevik.happyselling.util.ChattingsRowUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.yuntongxun.ecsdk.ECMessage;

import java.util.ArrayList;

/**
 * 会话表 im_thread 的读写
 */
public class ConversationSqlManager extends AbstractSQLManager {

    /**
     * Created on first use. release() clears it, so the next getInstance() builds a new one.
     */
    private static ConversationSqlManager instance = null;

    private ConversationSqlManager() {
        super();

    }

    public static ConversationSqlManager getInstance() {
        if (instance == null) {
            instance = new ConversationSqlManager();
        }
        return instance;
    }

    /**
     * 获取会话列表
     */
    public static Cursor getConversationCursor() {
        // Returns null if the query throws. Otherwise the caller owns the cursor and must close
        // it.
        Cursor cursor = null;
        try {
            // LEFT JOINs keep threads that have no contact or group row. Rows with a null or empty
            // nickName are left out. Newest come first.
            String sqlState = "SELECT unreadCount, im_thread.type, sendStatus, dateTime, sessionId, text, username ,name ,im_thread.contactid ,isnotice , faceUrl ,nickName\n" +
                    "      FROM im_thread \n" +
                    "      LEFT JOIN contacts ON im_thread.sessionId = contacts.contact_id \n" +
                    "      LEFT JOIN groups2 ON im_thread.sessionId = groups2.groupid where nickName is not null and nickName!='' order by dateTime desc ;";
            cursor = ConversationSqlManager.getInstance().sqliteDB().rawQuery(sqlState, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * 获取会话列表，置顶会话在前
     */
    public static Cursor getLatestConversationCursor() {
        Cursor cursor = null;
        try {
            // isTop desc puts pinned threads first. Order within the same isTop value is not
            // specified.
            String sqlState = "SELECT sessionId ,faceUrl ,nickName\n" +
                    "      FROM im_thread \n" +
                    "      where nickName is not null and nickName!='' order by isTop desc ;";
            cursor = ConversationSqlManager.getInstance().sqliteDB().rawQuery(sqlState, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public static long querySessionIdForBySessionId(String sessionId) {
        // Stays 0 for a null id, no matching row, or an SQL error, so 0 means "no thread".
        long ID = 0;

        if (null != sessionId) {
            String whereClause = "sessionId = ? ";
            Cursor cursor = null;
            try {
                cursor = ConversationSqlManager.getInstance().sqliteDB().query("im_thread", null, whereClause, new String[]{sessionId}, null, null, null);
                if (null != cursor && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        ID = cursor.getLong(cursor.getColumnIndexOrThrow("ID"));
                    }
                }
            } catch (SQLException e) {
                LogUtil.e(TAG + " " + e.toString());
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }

        }

        return ID;
    }

    /**
     * 根据消息体内容存储一条会话记录
     *
     * @param chatUser 消息发送方
     */
    public static long insertSessionRecord(ECMessage msg, ChatUser chatUser) {

        // Precondition: a message with a non-empty session id is required.
        if (null == msg || TextUtils.isEmpty(msg.getSessionId())) {
            throw new IllegalArgumentException("insert thread table im_threaderror , that Argument ECMessage:" + msg);
        }

        long row = -1;
        ContentValues values = new ContentValues();
        try {

            values.put("sessionId", msg.getSessionId());
            // dateTime records the insert time, not the message time.
            values.put("dateTime", System.currentTimeMillis());
            values.put("unreadCount", 0);
            values.put("contactid", msg.getForm());
            String faceUrl;
            String nickName;
            // Without user data, or with user data that is not JSON, faceUrl and nickName are never
            // set. The list queries above filter out a null nickName, so such a thread is not listed.
            MyUserData myUserData = ChattingsRowUtils.getUserData(msg.getUserData());
            if(myUserData != null) {

                // A session id starting with "g" or "G" takes its name and image from the group
                // info.
                if(myUserData.getGroupInfo() != null && isPeerChat(msg.getSessionId())) {
                    faceUrl = myUserData.getGroupInfo().getGroupImg();
                    nickName = myUserData.getGroupInfo().getGroupName();
                    values.put("faceUrl", faceUrl);
                    values.put("nickName", nickName);
                }else if(msg.getDirection() == ECMessage.Direction.RECEIVE && myUserData.getChatUser() != null) {
                    // Meeting messages store an empty nickName, which the nickName!='' filter in
                    // the list queries excludes.
                    if (myUserData.getMeeting() != null && myUserData.getMeeting().getMeetingId() != null && !TextUtils.isEmpty(myUserData.getMeeting().getMeetingId())) {
                        values.put("faceUrl", myUserData.getChatUser().getHeadImg());
                        values.put("nickName", "");
                    } else {
                        values.put("faceUrl", myUserData.getChatUser().getHeadImg());
                        values.put("nickName", myUserData.getChatUser().getNickName());
                    }
                }else {
                    // Sent messages, or received ones without a chat user, take their details from
                    // the chatUser argument.
                    if(myUserData.getMeeting() != null && myUserData.getMeeting().getMeetingId() != null && !TextUtils.isEmpty(myUserData.getMeeting().getMeetingId())){
                        if(chatUser != null && chatUser.getHeadImg() != null && !TextUtils.isEmpty(chatUser.getHeadImg())) {
                            values.put("faceUrl", chatUser.getHeadImg());
                        } else {
                            values.put("faceUrl", "");
                        }
                        values.put("nickName", "");
                    }else{
                        values.put("faceUrl", chatUser.getHeadImg());
                        values.put("nickName", chatUser.getNickName());
                    }
                }
            }
            // insertOrThrow raises SQLException on failure. That is caught below and leaves row at
            // -1.
            row = ConversationSqlManager.getInstance().sqliteDB().insertOrThrow("im_thread", null, values);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(TAG + " " + e.toString());
        } finally {
            if (null != values) {
                values.clear();
            }
        }
        return row;
    }

    /**
     * Case-insensitive prefix test. "G12" gives true, "u12" gives false, and null gives false.
     */
    public static boolean isPeerChat(String mRecipients) {
        return null != mRecipients && mRecipients.toLowerCase().startsWith("g");
    }

    /**
     * unreadCount > 0 的会话条数
     */
    public int qureySessionUnreadCount() {
        int unreadCount = 0;

        // Counts threads that have unread messages, not messages. For example, threads with 3 and
        // 0 unread give 1.
        String[] columnsList = {"count(unreadCount)"};
        String whereClause = "unreadCount > 0";
        Cursor cursor = null;
        try {
            cursor = this.sqliteDB().query("im_thread", columnsList, whereClause, null, null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    unreadCount = cursor.getInt(cursor.getColumnIndex("count(unreadCount)"));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG + " " + e.toString());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return unreadCount;
    }

    public ArrayList<String> qureyAllSession() {

        ArrayList<String> arr = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = this.sqliteDB().query("im_thread",
                    null,
                    null,
                    null,
                    null, null, null);

            if (null != cursor && cursor.getCount() > 0) {
                // A new cursor starts before the first row, so moveToNext visits every row.
                while (cursor.moveToNext()) {
                    String sessionId = cursor.getString(cursor.getColumnIndex("sessionId"));
                    arr.add(sessionId);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG + " " + e.toString());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return arr;
    }

    public static boolean querySessionisTopBySessionId(String sessionId) {
        long ID = 0;

        if (null != sessionId) {
            String whereClause = "sessionId = ? ";
            Cursor cursor = null;
            try {
                cursor = ConversationSqlManager.getInstance().sqliteDB().query("im_thread", null, whereClause, new String[]{sessionId}, null, null, null);
                if (null != cursor && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        // updateSessionToTop stores 1 or 0. Any nonzero value counts as pinned,
                        // and a missing row gives false.
                        ID = cursor.getLong(cursor.getColumnIndexOrThrow("isTop"));
                    }
                }
            } catch (SQLException e) {
                LogUtil.e(TAG + " " + e.toString());
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }

        }

        return ID != 0;
    }

    public static void updateNameAndImgByContactId(long mThreadId, String chatName, String imgUrl) {
        try {
            ContentValues values = new ContentValues();
            values.put("faceUrl", imgUrl);
            values.put("nickName", chatName);
            // Updates only when a thread with this ID exists.
            String sql = "select sessionId from im_thread where ID='"+mThreadId+"'";
            Cursor cursor = ConversationSqlManager.getInstance().sqliteDB().rawQuery(sql,null);
            if (cursor!=null && cursor.getCount()>0){
                ConversationSqlManager.getInstance().sqliteDB().update("im_thread", values, "ID = ?",new String[]{""+mThreadId});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateSessionToTop(String sessionId, boolean isTop) {
        try {
            ContentValues values = new ContentValues();
            // Stored as 1 or 0, which querySessionisTopBySessionId reads back as a boolean.
            values.put("isTop", isTop?1:0);
            String sql = "select sessionId from im_thread where sessionId=?";
            Cursor cursor = ConversationSqlManager.getInstance().sqliteDB().rawQuery(sql,new String[]{sessionId});
            if (cursor!=null && cursor.getCount()>0){
                ConversationSqlManager.getInstance().sqliteDB().update("im_thread", values, "sessionId = ?",new String[]{sessionId});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int qureyAllSessionUnreadCount() {
        int unreadCount = 0;

        // Total unread messages across all threads. For example, threads with 3 and 2 unread give
        // 5.
        String[] columnsList = {"sum(unreadCount)"};
        Cursor cursor = null;
        try {
            cursor = this.sqliteDB().query("im_thread",
                    columnsList,
                    null,
                    null,
                    null, null, null);

            if (null != cursor && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    unreadCount = cursor.getInt(cursor.getColumnIndex("sum(unreadCount)"));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG + " " + e.toString());
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return unreadCount;
    }

    /**
     * 根据会话 sessionid 删除会话
     */
    public static void delSession(String sessionId) {

        String whereClause = "sessionId = ? ";

        ConversationSqlManager.getInstance().sqliteDB().delete("im_thread", whereClause, new String[]{String.valueOf(sessionId)});

    }

    public static long setChattingSessionRead(long threadId) {
        long res = -1;
        // Ids of zero or less are skipped. The result is -1 when skipped or on error, otherwise
        // the number of rows updated.
        if (threadId > 0) {
            ContentValues cv = null;
            try {

                // The unreadCount!=0 condition skips threads that are already read, so they return
                // 0.
                String where = "ID = " + threadId + " and unreadCount!=0";
                cv = new ContentValues();
                cv.put("unreadCount", 0);
                res = ConversationSqlManager.getInstance().sqliteDB().update("im_thread", cv, where, null);
            } catch (Exception e) {
                LogUtil.e(TAG + " " + e.toString());
                e.getStackTrace();
            } finally {
                if (null != cv) {
                    cv.clear();
                }
            }
        }
        return res;
    }

    public static void reset() {
        // Drops the shared instance via release().
        ConversationSqlManager.getInstance().release();
    }

    @Override
    protected void release() {
        super.release();
        // Lets getInstance() create a fresh instance afterwards.
        instance = null;
    }

}
