/*
 * RecyclerView base for approval items. Subclasses register one layout per item type with
 * addItemType. getItemViewType reads each item's getItemType, onCreateViewHolder inflates the
 * layout registered for that type, and onBindViewHolder passes the item to converts. The data list
 * is never null after the constructor or setData.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dormevik.happyselling.bussiness.model.ApproveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批表单适配器基类: one row layout per item type (addItemType), rows bound in converts.
 */
public abstract class BaseApprovaleAdapter<T extends ApproveBean> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    protected Context context;
    private List<T> data;
    /**
     * Maps item type to layout resource. Every type that occurs in the data needs an entry,
     * because SparseIntArray.get returns 0 for a missing key and 0 is not a layout id.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseApprovaleAdapter(Context context, List<T> data) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount starts at 0.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        // A position out of range returns null instead of throwing; onBindViewHolder, by contrast,
        // reads the list directly.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonRecyclerViewHolder(LayoutInflater.from(context).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        converts(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected abstract void converts(CommonRecyclerViewHolder helper, T item, int position);
}
