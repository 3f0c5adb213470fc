/*
 * Base for ListView adapters over a replaceable list. getCount, getItem and getItemId read
 * whatever list is current, and getView hands each row to the subclass's getViewHolder and returns
 * that holder's view. setList swaps the list and redraws.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类: rows come from getViewHolder; setList replaces the data and refreshes.
 */
public abstract class AppBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * Starts empty, so the count is 0 before the first setList.
     */
    protected List<T> list = new ArrayList<>();

    public AppBaseAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        // A null argument becomes an empty list, so getCount and getItem never read a null field.
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewHolder(position, convertView, parent).getConvertView();
    }

    protected abstract ViewHolder getViewHolder(int position, View convertView, ViewGroup parent);
}
