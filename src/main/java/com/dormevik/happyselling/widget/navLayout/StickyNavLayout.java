/*
 * Vertical layout that sizes the content view to its own height minus the nav bar and limits
 * vertical scrolling to the nav bar's top offset. At full scroll the nav bar therefore sits at the
 * top, with the content filling the rest.
 */
package com.dormevik.happyselling.widget.navLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dormevik.happyselling.R;

/**
 * Vertical layout of a header, a tab bar (id_stickynavlayout_nav) and a pager
 * (id_stickynavlayout_content): scrolling moves the header away while the tab bar stays on top.
 */
public class StickyNavLayout extends LinearLayout {

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View nav = findViewById(R.id.id_stickynavlayout_nav);
        View content = findViewById(R.id.id_stickynavlayout_content);
        if (nav == null || content == null) return;
        int h = getMeasuredHeight() - nav.getMeasuredHeight();
        // Re-measures only when the height has changed, so a stable layout is measured once; for
        // example, a 1000px layout with a 50px nav gives content 950px.
        if (content.getLayoutParams().height == h) return;
        content.getLayoutParams().height = h;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int topHeight() {
        View nav = findViewById(R.id.id_stickynavlayout_nav);
        return nav == null ? 0 : nav.getTop();
    }

    @Override
    public void scrollTo(int x, int y) {
        // With a 300px header above the nav, y is clamped to 0..300; scrollBy passes through here
        // too.
        super.scrollTo(x, Math.max(0, Math.min(y, topHeight())));
    }
}
