package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView通用适配器: CommonRecyclerViewAdapter2 with the row layout chosen per view type by
 * getLayoutViewId. The listener interfaces are the inherited CommonRecyclerViewAdapter2 ones.
 */
public abstract class CommonRecyclerViewAdapter<T> extends CommonRecyclerViewAdapter2<T> {

    public CommonRecyclerViewAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public abstract int getLayoutViewId(int viewType);

    @Override
    protected CommonRecyclerViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutViewId(viewType));
    }

    /** Appends a page to the data and refreshes. */
    public void addList(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }
}
