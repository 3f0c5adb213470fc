// Stand-in for com.jcodecraeer:xrecyclerview's XRecyclerView (not served): a RecyclerView with a
// pull-to-refresh header row at adapter position 0, added header views after it, and a load-more
// footer. The app's adapter is wrapped; it is bound with its own positions, while clicks read the
// wrapper's positions (data index = position - 1 - header views), as the callers expect.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = 10000, TYPE_FOOTER = 10001, TYPE_HEADER = 10002;
    private final List<View> headers = new ArrayList<>();
    private TextView refreshHeader, footer;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, refreshing, loadingMore;
    private LoadingListener listener;
    private WrapAdapter wrap;
    private float lastY = -1;
    private final int threshold;

    public XRecyclerView(Context context) { this(context, null); }

    public XRecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        // The refresh header is a single text row, without the library header's arrow, progress
        // animation or last-refresh time.
        refreshHeader = row(context, "下拉刷新");
        refreshHeader.setLayoutParams(new android.widget.FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // The load-more footer is a single text row, without the library footer's progress
        // indicator or its no-more state.
        footer = row(context, "正在加载...");
        showFooter(false);
    }

    private static TextView row(Context c, String text) {
        TextView t = new TextView(c);
        t.setGravity(Gravity.CENTER);
        t.setText(text);
        t.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return t;
    }

    public void setPullRefreshEnabled(boolean enabled) { pullRefreshEnabled = enabled; }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) showFooter(false);
        if (wrap != null) wrap.notifyDataSetChanged();
    }

    public void setLoadingListener(LoadingListener l) { listener = l; }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrap != null) wrap.notifyDataSetChanged();
    }

    /**
     * Unlike the library, which briefly shows a finished state before it collapses the header,
     * this stub collapses the header at once.
     */
    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
        refreshHeader.setText("下拉刷新");
    }

    public void loadMoreComplete() {
        loadingMore = false;
        showFooter(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrap = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrap);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || listener == null || !loadingMoreEnabled || loadingMore || refreshing || wrap == null) return;
        LayoutManager lm = getLayoutManager();
        // Only a LinearLayoutManager or its subclass GridLayoutManager can start a load-more here,
        // so a StaggeredGridLayoutManager never does, unlike the library, which handles that
        // layout too.
        if (!(lm instanceof LinearLayoutManager)) return;
        // The hidden footer has no height, so the last data row in view marks the end of the list.
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (last >= wrap.getItemCount() - 2 && wrap.getItemCount() > lm.getChildCount()) {
            loadingMore = true;
            showFooter(true);
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (e.getRawY() - lastY) / 2;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && refreshHeader.getParent() != null && refreshHeader.getTop() >= 0
                        && (dy > 0 || refreshHeader.getHeight() > 0)) {
                    setHeaderHeight((int) Math.max(0, refreshHeader.getHeight() + dy));
                    refreshHeader.setText(refreshHeader.getHeight() >= threshold ? "释放立即刷新" : "下拉刷新");
                    if (refreshHeader.getHeight() > 0) return false;
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && refreshHeader.getHeight() > 0) {
                    if (refreshHeader.getHeight() >= threshold && listener != null) {
                        refreshing = true;
                        refreshHeader.setText("正在刷新...");
                        setHeaderHeight(threshold);
                        listener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
        }
        return super.onTouchEvent(e);
    }

    private void showFooter(boolean show) {
        ViewGroup.LayoutParams lp = footer.getLayoutParams();
        lp.height = show ? LayoutParams.WRAP_CONTENT : 0;
        footer.setLayoutParams(lp);
    }

    private void setHeaderHeight(int h) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = h;
        refreshHeader.setLayoutParams(lp);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            inner = adapter;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override public void onChanged() { notifyDataSetChanged(); }
                @Override public void onItemRangeChanged(int s, int n) { notifyItemRangeChanged(s + offset(), n); }
                @Override public void onItemRangeInserted(int s, int n) { notifyItemRangeInserted(s + offset(), n); }
                @Override public void onItemRangeRemoved(int s, int n) { notifyItemRangeRemoved(s + offset(), n); }
                @Override public void onItemRangeMoved(int f, int t, int n) { notifyItemMoved(f + offset(), t + offset()); }
            });
        }

        int offset() { return 1 + headers.size(); }

        @Override
        public int getItemCount() { return offset() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0); }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH;
            if (position < offset()) return TYPE_HEADER + position - 1;
            int p = position - offset();
            if (p >= inner.getItemCount()) return TYPE_FOOTER;
            return inner.getItemViewType(p);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = null;
            if (viewType == TYPE_REFRESH) v = refreshHeader;
            else if (viewType == TYPE_FOOTER) v = footer;
            else if (viewType >= TYPE_HEADER && viewType - TYPE_HEADER < headers.size()) v = headers.get(viewType - TYPE_HEADER);
            if (v == null) return inner.onCreateViewHolder(parent, viewType);
            // Each holder gets its own box, so a header moving to a new holder never leaves this list directly.
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            android.widget.FrameLayout box = new android.widget.FrameLayout(parent.getContext());
            box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            box.addView(v);
            return new ViewHolder(box) { };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int p = position - offset();
            if (p >= 0 && p < inner.getItemCount()) inner.onBindViewHolder(holder, p);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView rv) {
            LayoutManager lm = rv.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager g = (GridLayoutManager) lm;
                g.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int p = position - offset();
                        return p < 0 || p >= inner.getItemCount() ? g.getSpanCount() : 1;
                    }
                });
            }
            inner.onAttachedToRecyclerView(rv);
        }
    }
}
