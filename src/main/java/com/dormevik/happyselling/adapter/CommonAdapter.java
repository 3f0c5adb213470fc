/*
 * Base for ListView and GridView adapters with a single row layout. getView gets a ViewHolder for
 * the row from ViewHolder.get, passes it to the subclass's convert together with the item, and
 * returns the holder's view. The data list is stored as given and must not be null, because
 * getCount reads it directly.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用适配器: one row layout, rows bound in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDataList;
    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> dataList, int layoutId) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, true);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Called for every row on every getView, so it must set every view it touches, or a recycled
     * row shows stale content.
     */
    public abstract void convert(ViewHolder holder, T item, int position);
}
