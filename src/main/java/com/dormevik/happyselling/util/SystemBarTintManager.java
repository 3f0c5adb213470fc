/*
 * Sets the window to a translucent status bar and lays a hidden, top-aligned view as tall as the
 * status bar over the decor view; callers then enable it and give it a background to colour the
 * bar area.
 */
package com.dormevik.happyselling.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/** Colours the status bar area: a view as tall as the status bar is laid over the top of the window. */
public class SystemBarTintManager {
    private final View tintView;

    public SystemBarTintManager(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The height is the platform's status_bar_height dimen; if that id is not found (0), the
        // view gets height 0 and shows nothing even when enabled.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        tintView = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        lp.gravity = Gravity.TOP;
        tintView.setLayoutParams(lp);
        // Starts GONE, so nothing is drawn until setStatusBarTintEnabled(true).
        tintView.setVisibility(View.GONE);
        decor.addView(tintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int res) {
        tintView.setBackgroundResource(res);
    }
}
