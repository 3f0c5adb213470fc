/*
 * Base RecyclerView adapter that places a list of header views in front of a data list and leaves
 * the binding of each data row to the subclass's convert. Adapter positions below the header count
 * map to headers and get negative view types, so onCreateViewHolder can return the stored header
 * view as it is. Every later position is shifted down by the header count into a data index before
 * getItemType, convert and the click callbacks see it. Click listeners for whole rows and for
 * chosen child views are attached during binding, filtered by item type, and report data indexes.
 * The mutators change the data list in place and call notifyDataSetChanged.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通用适配器基类-支持添加头试图
 *
 * @param <T>
 */
public abstract class CommonRecyclerViewAdapter2<T> extends
        RecyclerView.Adapter<CommonRecyclerViewHolder> {

    // 数据
    protected List<T> data;
    // 加载布局的主题
    protected LayoutInflater mLayoutInflater;
    // 布局文件id
    protected int mLayoutResId;
    // 上下文
    protected Context context;
    /**
     * Called with the clicked row view and its data index. It is read at click time, so setting it
     * after rows are bound still works, because binding attaches row listeners even while it is
     * null.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    // 需要设置点击监听的item的类型
    private int[] itemTypesForItem;
    // 当前的view的位置
    private int mCurrentPosition = -1;
    // 存放的头视图列表
    private ArrayList<View> headers = new ArrayList<>();
    //条目上指定控件的设置监听事件时用到
    private int[] viewIdsInItem;
    /**
     * Receives clicks on the child views listed in viewIdsInItem; the callback gets the clicked
     * child, so callers can tell ids apart with its getId.
     */
    private OnViewInItemClickListener onViewInItemClickListener;
    // 需要设置点击监听的item上的子view的类型
    private int[] itemTypesForViewInItem;

    /**
     * With this constructor mLayoutResId stays 0 until setmLayoutResId is called or
     * onCreateDefViewHolder is overridden, and the default creation path inflates that id.
     */
    public CommonRecyclerViewAdapter2(Context context, List<T> backingList) {
        this.data = backingList;
        this.context = context;
    }

    public CommonRecyclerViewAdapter2(Context context, List<T> list,
                                      int mLayoutResId) {
        this.context = context;
        this.data = list;
        if (mLayoutResId != 0)
            this.mLayoutResId = mLayoutResId;
    }

    /**
     * 添加头视图
     *
     * @param view
     */
    public void addHeaderView(View view) {
        addHeaderView(view, false);
    }

    /**
     * 添加头视图
     *
     * @param view     头视图
     * @param isNotify 要不要通知更新
     */
    public void addHeaderView(View view, boolean isNotify) {
        if (view == null) {
            throw new NullPointerException("the header view can not be null");
        }
        headers.add(view);
        // The new header is the last header, so its adapter position is headers.size() - 1, just
        // before the first data row; with isNotify false the caller must refresh the adapter
        // itself.
        if (isNotify)
            notifyItemInserted(headers.size() - 1);
    }

    /**
     * 移除头
     *
     * @param position
     */
    public void removeHeaderView(int position) {
        removeHeaderView(position, false);
    }

    /**
     * 移除头
     *
     * @param position
     * @param isNotify
     */
    public void removeHeaderView(int position, boolean isNotify) {
        // position indexes the header list, which is also the header's adapter position, and an
        // index outside it makes ArrayList throw. Later headers move up by one, and because header
        // view types come from position, their types change too.
        headers.remove(position);
        if (isNotify)
            notifyItemRemoved(position);
    }

    public int getmLayoutResId() {
        return mLayoutResId;
    }

    public void setmLayoutResId(int mLayoutResId) {
        this.mLayoutResId = mLayoutResId;
    }

    /**
     * 获取头视图的个数
     *
     * @return
     */
    public int getHeaderCounts() {
        return headers.size();
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // The inflater is created here on every call and is what getItemView uses, so
        // createBaseViewHolder(parent, id) depends on onCreateViewHolder having run first.
        mLayoutInflater = LayoutInflater.from(context);
        CommonRecyclerViewHolder vh = null;
        /**
         * 头视图的类型是-1-索引，索引在头视图范围内时使用对应的头视图
         */
        if (viewType < 0 && (-viewType - 1 < headers.size())) {
            View view = headers.get(-viewType - 1);
            vh = new CommonRecyclerViewHolder(view);
        } else
            vh = onCreateDefViewHolder(parent, viewType);
        return vh;
    }

    /**
     * Default creation for data rows: it ignores viewType and inflates mLayoutResId, and
     * subclasses with several layouts can override it and call createBaseViewHolder with their own
     * id.
     */
    protected CommonRecyclerViewHolder onCreateDefViewHolder(ViewGroup parent,
                                                             int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    /**
     * 创建复杂viewHolder实现
     *
     * @param parent
     * @param layoutResId
     * @return
     */
    protected CommonRecyclerViewHolder createBaseViewHolder(ViewGroup parent,
                                                            int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    /**
     * 创建复杂viewHolder实现
     *
     * @param view
     * @return
     */
    protected CommonRecyclerViewHolder createBaseViewHolder(View view) {
        return new CommonRecyclerViewHolder(view);
    }

    /**
     * 获取view
     *
     * @param layoutResId layout id
     * @param parent      parent
     * @return view
     */
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false: parent supplies the row's layout params, and RecyclerView
        // attaches the view itself.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        // This records the position that was queried last.
        mCurrentPosition = position;
        // Example with two headers: position 0 gives -1, position 1 gives -2, and position 2 gives
        // getItemType(0), the first data row.
        int size = headers.size();
        /**
         * position小于头视图个数时返回头视图的类型-1-position
         */
        return position < size ? -1 - position : getItemType(position - size);
    }

    /**
     * Swaps in list without clearing the old one, unlike setData, and refreshes every row.
     */
    public void updateList(List<T> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * position is a data index, not an adapter position, so adapter positions need the header
     * count subtracted first.
     */
    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Type of the data row at this data index, default 0. Subclasses must avoid types from -1 down
     * to minus the header count, because onCreateViewHolder reads those as headers.
     */
    public int getItemType(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        int size = headers.size();
        // Header positions bind nothing, since the header views already hold their own content.
        if (position >= size) {
            int dataPosition = position - size;
            // Listeners are set again on every bind, replacing those from the row the recycled
            // holder showed before; the captured holder resolves its current position at click
            // time.
            if (isNeedSetClickListener(dataPosition)) {
                holder.itemView
                        .setOnClickListener(new MyItemClickListenerAdapter(
                                holder));
            }
            // This runs only when child ids were registered. Each id is looked up through the
            // holder's cache, and ids missing from this row's layout give null and are skipped.
            if (viewIdsInItem != null && viewIdsInItem.length > 0
                    && isNeedSetViewInItemClickListener(dataPosition)) {
                for (int j = 0; j < viewIdsInItem.length; j++) {
                    View v = holder.<View>getView(viewIdsInItem[j]);
                    if (v != null) {
                        v.setOnClickListener(new MyViewInItemClickListenerAdapter(
                                holder, viewIdsInItem[j]));
                    }
                }
            }
            convert(holder, data.get(dataPosition), dataPosition);
        }
    }

    /**
     * True when no item-type filter is set (null or empty) or when the row's type is in
     * itemTypesForItem. For example, with filter {1, 3} a type-3 row gets a listener and a type-0
     * row does not.
     */
    private boolean isNeedSetClickListener(int position) {
        boolean result = true;
        if (itemTypesForItem != null && itemTypesForItem.length != 0) {
            result = false;
            int itemType = getItemType(position);
            for (int i = 0; i < itemTypesForItem.length; i++) {
                if (itemType == itemTypesForItem[i]) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 判断不控件上是否需要设置view被点击的监听
     *
     * @param position
     * @return
     */
    private boolean isNeedSetViewInItemClickListener(int position) {
        // Same rule as isNeedSetClickListener, but checked against itemTypesForViewInItem, which
        // setItemTypesInItem sets.
        boolean result = true;
        if (itemTypesForViewInItem != null && itemTypesForViewInItem.length != 0) {
            result = false;
            int itemType = getItemType(position);
            for (int i = 0; i < itemTypesForViewInItem.length; i++) {
                if (itemType == itemTypesForViewInItem[i]) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 填充数据
     *
     * @param holder
     * @param entity
     * @param newposition
     */
    public abstract void convert(CommonRecyclerViewHolder holder,
                                 T entity, int newposition);

    public void viewCreated(CommonRecyclerViewHolder holder, int itemType) {

    }

    @Override
    public int getItemCount() {
        // Header count plus data size; data must be non-null here even though the mutators below
        // check for null.
        return data.size() + headers.size();
    }

    /**
     * 返回所有数据源
     *
     * @return
     */
    public List<T> getData() {
        return data;
    }

    /**
     * 接口回调监听条目被点击事件
     */
    private class MyItemClickListenerAdapter implements
            View.OnClickListener {
        private CommonRecyclerViewHolder holder;

        public MyItemClickListenerAdapter(CommonRecyclerViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewItemClickListener != null) {
                // Subtracting the header count turns the holder's current adapter position into
                // the data index the caller expects; for example, adapter position 4 with two
                // headers reports 2.
                onRecyclerViewItemClickListener.onItemClick(v,
                        holder.getAdapterPosition() - headers.size());
            }
        }
    }

    /**
     * 条目上的控件被点击回调监听
     */
    private class MyViewInItemClickListenerAdapter implements
            View.OnClickListener {
        private CommonRecyclerViewHolder holder;
        private int viewId;

        public MyViewInItemClickListenerAdapter(
                CommonRecyclerViewHolder holder, int viewId) {
            this.holder = holder;
            this.viewId = viewId;
        }

        @Override
        public void onClick(View v) {
            if (onViewInItemClickListener != null) {
                onViewInItemClickListener.onViewInItemClick(v, holder.getAdapterPosition()
                        - headers.size());
            }
        }
    }

    /**
     * 条目被点击回调
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Passing no itemTypes gives an empty array, which means every data row gets a row click
     * listener.
     */
    public void setOnRecyclerViewItemClickListener(
            OnRecyclerViewItemClickListener recyclerViewItemClickListener, int... itemTypes) {
        this.onRecyclerViewItemClickListener = recyclerViewItemClickListener;
        itemTypesForItem = itemTypes;
    }

    /**
     * Any earlier item-type filter stays in place.
     */
    public void setOnRecyclerViewItemClickListener(
            OnRecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * 条目上的控件被点击回调
     */
    public interface OnViewInItemClickListener {
        void onViewInItemClick(View v, int position);
    }

    /**
     * The ids apply only to rows bound after this call; rows already on screen keep the listeners
     * they had.
     */
    public void setOnViewInItemClickListener(
            OnViewInItemClickListener onViewInItemClickListener,
            int... viewIdsInItem) {
        this.viewIdsInItem = viewIdsInItem;
        this.onViewInItemClickListener = onViewInItemClickListener;
    }

    /**
     * 设置条目上的view的点击事件触发的范围，要根据类型来触发
     *
     * @param itemTypesInItem
     */
    public void setItemTypesInItem(int... itemTypesInItem) {
        // An empty or null argument removes the filter, so child listeners go on rows of every
        // type.
        itemTypesForViewInItem = itemTypesInItem;
    }

    /**
     * 为数据源添加一个数据
     *
     * @param entity 数据
     */
    public void add(T entity) {
        // Appends to the backing list itself, so a caller holding that list sees the new entry;
        // data must be non-null.
        data.add(entity);
        this.notifyDataSetChanged();
    }

    /**
     * 为数据源添加数据集合
     *
     * @param strList 集合数据
     */
    public void addAll(List<T> strList) {
        if (data != null) {
            // strList is appended in order, and a null data list makes the call do nothing.
            data.addAll(strList);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 设置数据
     *
     * @param strList 集合数据
     */
    public void setData(List<T> strList) {
        if (data != null) {
            // An old list other than strList is emptied before the reference is replaced, so any
            // caller still holding that list sees it cleared.
            if (data != strList)
                data.clear();
            data = strList;
            this.notifyDataSetChanged();
        }
    }

    /**
     * 删除数据指定位置数据
     *
     * @param position 指定位置
     */
    public void remove(int position) {
        // Positions are data indexes, and one at or past the end is ignored.
        if (data != null && position < data.size()) {
            data.remove(position);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 清除所有数据
     */
    public void clearAll() {
        // An empty list skips the refresh.
        if (data != null && !data.isEmpty()) {
            data.clear();
            this.notifyDataSetChanged();
        }
    }


}
