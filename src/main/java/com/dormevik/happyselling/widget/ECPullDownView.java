/*
 * The setters only store flags and listeners; startTopScroll is the action. It does nothing if top
 * refresh is closed, no refresh listener is set, or a top listener reports the list is not at its
 * top. Otherwise, if the top view was set up, it shows the progress bar for 500 ms and then asks
 * the refresh listener for data.
 */
package com.dormevik.happyselling.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 包住列表的下拉加载容器：列表到顶时 startTopScroll() 显示顶部加载条并请求上一页
 */
public class ECPullDownView extends FrameLayout {
    private boolean closeTop;
    private boolean hasTopView;
    private boolean hasBottomView;
    private OnRefreshAdapterDataListener refreshListener;
    private OnListViewTopListener topListener;
    private OnListViewBottomListener bottomListener;
    private ProgressBar topView;

    public ECPullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopViewInitialize(boolean init) {
        hasTopView = init;
        // Created only once, hidden and centred at the top; calling again with true reuses it, and
        // false only stops it being shown.
        if (init && topView == null) {
            topView = new ProgressBar(getContext());
            topView.setVisibility(View.GONE);
            addView(topView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER_HORIZONTAL));
        }
    }

    public void setIsCloseTopAllowRefersh(boolean close) {
        closeTop = close;
    }

    public void setHasbottomViewWithoutscroll(boolean has) {
        hasBottomView = has;
    }

    public void setOnRefreshAdapterDataListener(OnRefreshAdapterDataListener l) {
        refreshListener = l;
    }

    public void setOnListViewTopListener(OnListViewTopListener l) {
        topListener = l;
    }

    public void setOnListViewBottomListener(OnListViewBottomListener l) {
        bottomListener = l;
    }

    public int getTopViewHeight() {
        // Returns 0 when there is no bar or it is hidden.
        return topView == null || topView.getVisibility() != View.VISIBLE ? 0 : topView.getHeight();
    }

    public void startTopScroll() {
        // A missing top listener counts as being at the top.
        if (closeTop || refreshListener == null || (topListener != null && !topListener.getIsListViewToTop())) {
            return;
        }
        if (hasTopView) {
            topView.setVisibility(View.VISIBLE);
            // The hide is timed and not tied to the refresh finishing; refreshData is called right
            // after this post.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    topView.setVisibility(View.GONE);
                }
            }, 500);
        }
        refreshListener.refreshData();
    }
}
