/*
 * Scrolls a row horizontally to reveal a second child laid out past its right edge, keeping the
 * scroll between 0 and that child's width. SwipeLayoutManager tracks the one open row: touching
 * another row closes it first, and rows ignore drags while another row is open.
 */
package com.dormevik.happyselling.widget.SwipeDeleteListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose first child is the content and whose second child (the delete part) sits to the
 * right of it and is revealed by swiping left. Only one row is open at a time (SwipeLayoutManager).
 */
public class SwipeLayout extends FrameLayout {
    /**
     * Taken from the first two children in onFinishInflate, so the content child must exist before
     * layout.
     */
    private View content, delete;
    private float downX, downY;
    private int startScroll;
    private final int slop;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        delete = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        content.layout(0, 0, w, h);
        if (delete != null) delete.layout(w, 0, w + delete.getMeasuredWidth(), h);
    }

    private int deleteWidth() {
        return delete == null ? 0 : delete.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Recorded here as well, because when interception starts on a MOVE, onTouchEvent
                // never sees the DOWN.
                startScroll = getScrollX();
                // Another row is open, so close it and intercept; this row's children never get
                // this gesture.
                if (!SwipeLayoutManager.getInstance().isShouldSwipe(this)) {
                    SwipeLayoutManager.getInstance().closeCurrentLayout();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Takes over once the drag passes the touch slop and is more horizontal than
                // vertical, and stops the parent from intercepting.
                if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!SwipeLayoutManager.getInstance().isShouldSwipe(this)) return true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = (int) (startScroll + downX - ev.getX());
                // A 40px drag left from closed gives 0 + 40 = 40, clamped to the range
                // 0..deleteWidth.
                scrollTo(Math.max(0, Math.min(deleteWidth(), x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half the delete width: with 120px, a release at 70 opens the row and
                // one at 50 closes it.
                if (getScrollX() > deleteWidth() / 2) open();
                else close();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void open() {
        scrollTo(deleteWidth(), 0);
        SwipeLayoutManager.getInstance().setCurrentLayout(this);
    }

    public void close() {
        scrollTo(0, 0);
        // Clears the manager only if no other row is the open one.
        if (SwipeLayoutManager.getInstance().isShouldSwipe(this)) SwipeLayoutManager.getInstance().clearCurrentLayout();
    }
}
