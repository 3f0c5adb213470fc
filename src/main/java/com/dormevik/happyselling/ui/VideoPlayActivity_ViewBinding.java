/*
 * Connects VideoPlayActivity's annotated fields to views found under a root view, and routes
 * clicks on the video surface and on the pause/start button to its onClick. The two clickable
 * views are kept here so unbind can detach their listeners, and unbind also clears every bound
 * field on the activity.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View videoViewButton;

  private View pauseOrStartButton;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // The window's decor view is the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a layout missing a bound view fails here instead of later with a null.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'video_view' and method 'onClick'");
    target.video_view = Utils.castView(view, R.id.video_view, "field 'video_view'", SurfaceView.class);
    videoViewButton = view;
    // The debouncing listener drops any click that arrives before its posted reset runs, so a
    // rapid repeat reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.control_layout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'control_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pause_or_start, "field 'pause_or_start' and method 'onClick'");
    target.pause_or_start = Utils.castView(view, R.id.pause_or_start, "field 'pause_or_start'", ImageView.class);
    pauseOrStartButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progress_time = Utils.findRequiredViewAsType(source, R.id.progress_time, "field 'progress_time'", TextView.class);
    target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", SeekBar.class);
    target.video_duration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'video_duration'", TextView.class);
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", RelativeLayout.class);
    target.first_frame_img = Utils.findRequiredViewAsType(source, R.id.first_frame_img, "field 'first_frame_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind throws, because target has already been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_view = null;
    target.control_layout = null;
    target.pause_or_start = null;
    target.progress_time = null;
    target.video_progress = null;
    target.video_duration = null;
    target.progress_layout = null;
    target.first_frame_img = null;

    videoViewButton.setOnClickListener(null);
    videoViewButton = null;
    pauseOrStartButton.setOnClickListener(null);
    pauseOrStartButton = null;
  }
}
