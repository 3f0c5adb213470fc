/*
 * Base for ListView adapters backed by a cursor. setCursor installs a query result and getCount
 * reads its row count. getItem moves the cursor to the requested row and has the subclass build a
 * T from it, passing the instance t given at construction. Subclasses supply initCursor.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.BaseAdapter;

import com.dormevik.happyselling.helper.IMessageSqlManager;

/**
 * 游标列表适配器：每行由子类从游标当前行构造；消息变化时由 notifyChange() 重查
 */
public abstract class CCPListAdapter<T> extends BaseAdapter implements IMessageSqlManager.OnMessageChange {

    public interface OnListAdapterCallBackListener {
        void OnListAdapterCallBack();
    }

    protected Context mContext;
    protected T t;
    private Cursor mCursor;

    public CCPListAdapter(Context context, T t) {
        mContext = context;
        this.t = t;
    }

    public void setCursor(Cursor cursor) {
        // The old cursor is closed only when a different one replaces it, so setting the same
        // cursor again leaves it open.
        if (mCursor != null && mCursor != cursor) {
            mCursor.close();
        }
        mCursor = cursor;
    }

    @Override
    public int getCount() {
        // A missing or closed cursor counts as an empty list.
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }

    @Override
    public T getItem(int position) {
        // moveToPosition returns false for a row out of range, and getItem then returns null.
        if (mCursor == null || !mCursor.moveToPosition(position)) {
            return null;
        }
        return getItem(t, mCursor);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract T getItem(T t, Cursor cursor);

    protected abstract void initCursor();
}
