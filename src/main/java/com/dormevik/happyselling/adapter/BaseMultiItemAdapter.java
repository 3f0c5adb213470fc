/*
 * RecyclerView base for lists with mixed rows. Each item's getItemType selects a layout registered
 * through addItemType. Rows are inflated into CommonRecyclerViewHolder and filled by the
 * subclass's convert, and an optional item-click listener is attached while binding. The list
 * passed to the constructor is stored as is, so getData, remove and the caller all share it.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormevik.happyselling.bussiness.model.MultiItemEntity;

import java.util.List;

/** RecyclerView adapter whose rows take their layout from their item type (addItemType). */
public abstract class BaseMultiItemAdapter<T extends MultiItemEntity> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    protected Context context;
    protected List<T> data;
    /**
     * Maps item type to layout id. A type with no entry returns 0 here, which is not a valid
     * layout to inflate.
     */
    private SparseIntArray layouts = new SparseIntArray();
    /**
     * Uses the listener interface declared in CommonRecyclerViewAdapter2.
     */
    private CommonRecyclerViewAdapter2.OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public BaseMultiItemAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(CommonRecyclerViewHolder holder, T item, int position);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void remove(int position) {
        // Removes the item from the shared list, then redraws the whole list instead of notifying
        // a single removal.
        data.remove(position);
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(CommonRecyclerViewAdapter2.OnRecyclerViewItemClickListener listener) {
        onRecyclerViewItemClickListener = listener;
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
    public void onBindViewHolder(final CommonRecyclerViewHolder holder, int position) {
        // The click handler is installed only if a listener was set before this row was bound.
        if (onRecyclerViewItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the reported index follows items
                    // that have moved since binding. It is RecyclerView.NO_POSITION (-1) if the
                    // row is no longer bound.
                    onRecyclerViewItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the other methods are never called with a position while
        // data is null.
        return data == null ? 0 : data.size();
    }
}
