/*
 * On finger lift, measures the vertical distance since touch-down. A pull of more than 120 pixels
 * down while the list is at its top calls onRefresh; one of more than 120 up while the last item
 * is visible calls onLoadMore. Refresh is blocked from the time it fires until stopRefresh is
 * called, while load has no such guard and stays off until it is enabled.
 */
package com.dormevik.happyselling.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的列表：在顶部下拉或在底部上拉超过一段距离后松手，回调监听
 */
public class XListView extends ListView {
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int PULL_DISTANCE = 120;
    private IXListViewListener listener;
    private boolean refreshEnable = true;
    private boolean loadEnable;
    private boolean refreshing;
    private float downY;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnable = enable;
    }

    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && listener != null) {
            float dy = ev.getY() - downY;
            // At the top means the list is empty, or the first item is shown with its top edge not
            // above the list.
            boolean top = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
            boolean bottom = getLastVisiblePosition() >= getCount() - 1;
            // Touching down at y 100 and lifting at y 250 gives dy 150, which is above 120.
            if (dy > PULL_DISTANCE && top && refreshEnable && !refreshing) {
                refreshing = true;
                listener.onRefresh();
            } else if (dy < -PULL_DISTANCE && bottom && loadEnable) {
                listener.onLoadMore();
            }
        }
        return super.onTouchEvent(ev);
    }
}
