/*
 * Writes group rows into groups2 in the current user's database. A single lazily created instance
 * is used, and release() discards it so the next call creates a new one bound to the current
 * database.
 */
package com.dormevik.happyselling.helper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.yuntongxun.ecsdk.im.ECGroup;

/**
 * 群组表 groups2 的读写
 */
public class GroupSqlManager extends AbstractSQLManager {

    private static GroupSqlManager instance;

    public static GroupSqlManager getInstance() {
        if (instance == null) {
            instance = new GroupSqlManager();
        }
        return instance;
    }

    /** Saves (or replaces) a group; mute turns its message notices off. */
    public static long insertGroup(ECGroup group, boolean isJoin, boolean isDiscuss, boolean mute) {
        ContentValues values = new ContentValues();
        values.put("groupid", group.getGroupId());
        values.put("name", group.getName());
        values.put("owner", group.getOwner());
        values.put("isjoin", isJoin ? 1 : 0);
        // The row is marked as a discussion group if either the caller's flag or the group itself
        // says so.
        values.put("isdiscuss", isDiscuss || group.isDiscuss() ? 1 : 0);
        // Stored inverted: mute true writes 0. getUnNotifyUnreadCount treats isnotice 0 as a muted
        // group.
        values.put("isnotice", mute ? 0 : 1);
        // groupid is UNIQUE, so saving an existing group replaces its row, and the row gets a new
        // ID. Returns the new row id, or -1 on error.
        return getInstance().sqliteDB().insertWithOnConflict("groups2", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void release() {
        super.release();
        // Clearing the static reference makes getInstance build a fresh manager after release.
        instance = null;
    }
}
