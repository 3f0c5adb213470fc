/*
 * Base class for the IM table managers. Each subclass reaches its database through sqliteDB(),
 * which asks one shared static helper for the current user's file. The file name is built from
 * CCPAppManager.getClientUser(). The helper is rebuilt whenever that name or the application
 * Context changes, so switching users moves every manager to a different database. onCreate builds
 * the four tables the first time a file is opened. Each instance caches the opened database until
 * release() drops the reference.
 */
package com.dormevik.happyselling.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dormevik.happyselling.common.MApplication;
import com.dormevik.happyselling.model.ClientUser;

/**
 * IM 本地数据库（每个登录用户一个库）：会话 im_thread、消息 im_message、联系人 contacts、群组 groups2
 */
public abstract class AbstractSQLManager {

    protected static final String TAG = "AbstractSQLManager";
    private static final int VERSION = 1;
    /**
     * Shared by all subclasses. It is closed and replaced when the user's file name or the
     * application Context changes.
     */
    private static DatabaseHelper sHelper;
    /**
     * The Context the current helper was built with. It is compared by identity with
     * MApplication.getContext(), not with equals.
     */
    private static Context sHelperContext;
    /**
     * Per-instance cache of the writable database. It goes back to null when release() runs.
     */
    private SQLiteDatabase mDb;

    public final SQLiteDatabase sqliteDB() {
        // helper() runs on every access, even when mDb is cached. If the user changed, it closes
        // the old helper, which also closes the database it opened. The isOpen check below then
        // fails, and the new user's file is opened.
        DatabaseHelper helper = helper();
        if (mDb == null || !mDb.isOpen()) {
            mDb = helper.getWritableDatabase();
        }
        return mDb;
    }

    /**
     * synchronized so that two threads cannot each close and rebuild the helper at the same time.
     */
    private static synchronized DatabaseHelper helper() {
        ClientUser user = CCPAppManager.getClientUser();
        // For example, user id "u42" gives "im_u42.db". With no user, the id part is left empty,
        // so one separate file is shared by every session without a user.
        String name = "im_" + (user == null ? "" : user.getUserId()) + ".db";
        if (sHelper == null || !name.equals(sHelper.getDatabaseName()) || sHelperContext != MApplication.getContext()) {
            if (sHelper != null) {
                sHelper.close();
            }
            sHelperContext = MApplication.getContext();
            sHelper = new DatabaseHelper(sHelperContext, name);
        }
        return sHelper;
    }

    public void destroy() {
        release();
    }

    protected void release() {
        mDb = null;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context, String name) {
            super(context, name, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // sessionId is UNIQUE, so each chat partner or group has at most one thread row.
            // unreadCount starts at 0 and is raised per received message.
            db.execSQL("CREATE TABLE im_thread (ID INTEGER PRIMARY KEY AUTOINCREMENT, sessionId TEXT UNIQUE, unreadCount INTEGER DEFAULT 0,"
                    + " type INTEGER DEFAULT 0, sendStatus INTEGER DEFAULT 0, dateTime INTEGER, text TEXT, contactid TEXT,"
                    + " faceUrl TEXT, nickName TEXT, isTop INTEGER DEFAULT 0)");
            // sid holds the im_thread ID of the message's thread. box_type, msgType and sendStatus
            // store enum ordinals from the IM SDK.
            db.execSQL("CREATE TABLE im_message (ID INTEGER PRIMARY KEY AUTOINCREMENT, msgid TEXT UNIQUE, sid INTEGER, sender TEXT,"
                    + " msgType INTEGER, box_type INTEGER, sendStatus INTEGER, isRead INTEGER DEFAULT 0, serverTime INTEGER,"
                    + " text TEXT, userData TEXT, localPath TEXT, url TEXT)");
            db.execSQL("CREATE TABLE contacts (ID INTEGER PRIMARY KEY AUTOINCREMENT, contact_id TEXT UNIQUE, username TEXT)");
            // isnotice defaults to 1 (notices on). getUnNotifyUnreadCount counts only rows where
            // it is 0.
            db.execSQL("CREATE TABLE groups2 (ID INTEGER PRIMARY KEY AUTOINCREMENT, groupid TEXT UNIQUE, name TEXT, owner TEXT,"
                    + " isnotice INTEGER DEFAULT 1, isjoin INTEGER DEFAULT 1, isdiscuss INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
