/*
 * A ScrollView holding a column of fixed-height rows, padded with blank rows above and below so
 * that the first and last items can sit in the middle of the window. setItems rebuilds the rows
 * and scrolls to the chosen index. After a finger lifts, a polling runnable waits for scrolling to
 * stop, snaps to the nearest row, recolours the rows and notifies the listener if the index
 * changed.
 */
package com.dormevik.happyselling.widget.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: five rows visible, the middle one is the selection. After a scroll it
 * snaps to the nearest item and reports a changed selection.
 */
public class WheelView extends ScrollView {
    /**
     * The number of blank rows on each side; the window is 2*OFFSET+1 = 5 rows tall.
     */
    private static final int OFFSET = 2;
    private final LinearLayout box;
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    private int selected;
    private int lastScrollY;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) (36 * getResources().getDisplayMetrics().density);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        addView(box);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> list, int index) {
        items = new ArrayList<>(list);
        box.removeAllViews();
        for (int i = -OFFSET; i < items.size() + OFFSET; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(i < 0 || i >= items.size() ? "" : items.get(i));
            box.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // The index is clamped to the list, so 7 with 5 items selects 4; an empty list leaves 0,
        // and getSelectedItem then returns null.
        selected = Math.max(0, Math.min(index, items.size() - 1));
        mark();
        // Posted so that it runs after layout; the offset selected*itemHeight centres that item,
        // because the two blank rows push item 0 down two rows.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, selected * itemHeight);
            }
        });
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // -1 is not a resting offset, so the first settle check waits one more 50 ms round,
            // letting a fling begin.
            lastScrollY = -1;
            postDelayed(settle, 50);
        }
        return super.onTouchEvent(ev);
    }

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            // Takes the nearest row: an offset of 100 with 72-pixel rows rounds 1.39 to item 1,
            // and the result is then clamped to the list.
            int index = Math.max(0, Math.min(Math.round(getScrollY() / (float) itemHeight), items.size() - 1));
            smoothScrollTo(0, index * itemHeight);
            if (index != selected) {
                selected = index;
                mark();
                if (listener != null) {
                    listener.onItemSelected(index, items.get(index));
                }
            }
        }
    };

    /**
     * Child i+OFFSET is item i, so only the selected item's row is black, and every other row,
     * blanks included, is light grey.
     */
    private void mark() {
        for (int i = 0; i < box.getChildCount(); i++) {
            ((TextView) box.getChildAt(i)).setTextColor(i == selected + OFFSET ? Color.BLACK : Color.LTGRAY);
        }
    }
}
