/*
 * Connects RecoredVideoActivity's fields to the views in its layout by id and routes taps on the
 * camera-switch, delete and send views to the activity's onClick through debouncing listeners. The
 * constructor does the lookups and unbind undoes them; after unbind the binding cannot be used
 * again.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.CircleProgressView;

public class RecoredVideoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private RecoredVideoActivity target;

  /**
   * These three fields keep the views that got click listeners so unbind can detach them.
   */
  private View view2131296394;

  private View view2131298409;

  private View view2131298413;

  @UiThread
  public RecoredVideoActivity_ViewBinding(RecoredVideoActivity target) {
    // With no source view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoredVideoActivity_ViewBinding(final RecoredVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.change_camera, "field 'change_camera' and method 'onClick'");
    target.change_camera = Utils.castView(view, R.id.change_camera, "field 'change_camera'", ImageView.class);
    view2131296394 = view;
    // The debouncing listener drops a tap that comes in while a previous tap is still being
    // handled, then forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast to their type in one step.
    target.recored_progress = Utils.findRequiredViewAsType(source, R.id.recored_progress, "field 'recored_progress'", CircleProgressView.class);
    target.finish_layout = Utils.findRequiredViewAsType(source, R.id.finish_layout, "field 'finish_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.video_delete, "field 'video_delete' and method 'onClick'");
    target.video_delete = Utils.castView(view, R.id.video_delete, "field 'video_delete'", ImageView.class);
    view2131298409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_send, "field 'video_send' and method 'onClick'");
    target.video_send = Utils.castView(view, R.id.video_send, "field 'video_send'", ImageView.class);
    view2131298413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.camera_layout = Utils.findRequiredViewAsType(source, R.id.camera_layout, "field 'camera_layout'", RelativeLayout.class);
    target.control_layout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'control_layout'", LinearLayout.class);
    target.camera_hint = Utils.findRequiredViewAsType(source, R.id.camera_hint, "field 'camera_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoredVideoActivity target = this.target;
    // Calling unbind twice fails here instead of clearing fields of an activity that is no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.change_camera = null;
    target.recored_progress = null;
    target.finish_layout = null;
    target.video_delete = null;
    target.video_send = null;
    target.camera_layout = null;
    target.control_layout = null;
    target.camera_hint = null;

    // Removing the listeners stops them from holding the activity after unbinding.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131298409.setOnClickListener(null);
    view2131298409 = null;
    view2131298413.setOnClickListener(null);
    view2131298413 = null;
  }
}
