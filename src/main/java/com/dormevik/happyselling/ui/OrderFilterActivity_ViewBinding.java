/*
 * Connects the order filter screen's layout to the fields of OrderFilterActivity and sends every
 * bound click to its OnClick method. The constructor looks up each view by id under the source
 * view, casts it where needed, and stores it in the activity. Ten clickable views are also kept in
 * private fields of the binding so that unbind can remove their listeners later. Every listener
 * passes the clicked view to the same OnClick, so that method has to tell views apart by the view
 * it receives. unbind clears all of this, and it may run only once after the constructor has
 * completed.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

/**
 * Each instance belongs to one activity. The constructor fills the activity's fields, and unbind
 * empties them again.
 */
public class OrderFilterActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind runs, and unbind uses it to detect a second
   * call.
   */
  private OrderFilterActivity target;

  /**
   * Holds the views that also feed target fields. They are kept here because unbind needs each
   * view to detach its click listener.
   */
  private View timeLayoutView; //时间
  private View objLayoutView; //查看对象
  private View completeLayoutView; //完成状态
  private View succeedLayoutView; //成功状态
  private View doingLayoutView; //进行状态
  private View failLayoutView; //失败状态


  /**
   * These views, and right_text below, have only a click binding and no target field. They are
   * stored only so their listeners can be removed.
   */
  private View timeNoLayoutView;
  private View objNoLayoutView;
  private View stateNoLayoutView;

  private View rightTextView;

  @UiThread
  public OrderFilterActivity_ViewBinding(OrderFilterActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFilterActivity_ViewBinding(final OrderFilterActivity target, View source) {
    this.target = target;

    target.timeNoImageView = Utils.findRequiredViewAsType(source, R.id.iv_time_no, "field 'timeNoImageView'", ImageView.class);
    // If the id is not found, ButterKnife throws, and this description string becomes part of the
    // error message.
    View view = Utils.findRequiredView(source, R.id.ll_time, "field 'timeLayout' and method 'OnClick'");
    // Fails with an error naming timeLayout if the view found is not a LinearLayout.
    target.timeLayout = Utils.castView(view, R.id.ll_time, "field 'timeLayout'", LinearLayout.class);
    timeLayoutView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier bound click
    // is still being handled on the main thread. The clicked view is passed on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.timeOkImageView = Utils.findRequiredViewAsType(source, R.id.iv_time_ok, "field 'timeOkImageView'", ImageView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_time_ok, "field 'timeTextView'", TextView.class);


    target.objNoImageView = Utils.findRequiredViewAsType(source, R.id.iv_obj_no, "field 'objNoImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_obj, "field 'objLayout' and method 'OnClick'");
    target.objLayout = Utils.castView(view, R.id.ll_obj, "field 'objLayout'", LinearLayout.class);
    objLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.objOkImageView = Utils.findRequiredViewAsType(source, R.id.iv_obj_ok, "field 'objOkImageView'", ImageView.class);
    target.objTextView = Utils.findRequiredViewAsType(source, R.id.tv_obj, "field 'objTextView'", TextView.class);

    target.stateNoImageView = Utils.findRequiredViewAsType(source, R.id.iv_state_no, "field 'stateNoImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_state_complete, "field 'completeLayout' and method 'OnClick'");
    target.completeLayout = Utils.castView(view, R.id.ll_state_complete, "field 'completeLayout'", LinearLayout.class);
    completeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.completeImageView = Utils.findRequiredViewAsType(source, R.id.iv_state_complete, "field 'completeImageView'", ImageView.class);
    target.completeTextView = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'completeTextView'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_state_succeed, "field 'succeedLayout' and method 'OnClick'");
    target.succeedLayout = Utils.castView(view, R.id.ll_state_succeed, "field 'succeedLayout'", LinearLayout.class);
    succeedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.succeedImageView = Utils.findRequiredViewAsType(source, R.id.iv_state_succeed, "field 'succeedImageView'", ImageView.class);
    target.succeedTextView = Utils.findRequiredViewAsType(source, R.id.tv_succeed, "field 'succeedTextView'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_state_doing, "field 'doingLayout' and method 'OnClick'");
    target.doingLayout = Utils.castView(view, R.id.ll_state_doing, "field 'doingLayout'", LinearLayout.class);
    doingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.doingImageView = Utils.findRequiredViewAsType(source, R.id.iv_state_doing, "field 'doingImageView'", ImageView.class);
    target.doingTextView = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'doingTextView'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_state_fail, "field 'failLayout' and method 'OnClick'");
    target.failLayout = Utils.castView(view, R.id.ll_state_fail, "field 'failLayout'", LinearLayout.class);
    // Here the listener is attached before the view is stored in failLayoutView. This order has no
    // effect, because both refer to the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    failLayoutView = view;
    target.failImageView = Utils.findRequiredViewAsType(source, R.id.iv_state_fail, "field 'failImageView'", ImageView.class);
    target.failTextView = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'failTextView'", TextView.class);

    // These lookups only fill fields and attach no listener, so unbind only nulls them.
    target.timeNoTextView = Utils.findRequiredViewAsType(source, R.id.tv_time_no, "field 'timeNoTextView'", TextView.class);
    target.objNoTextView = Utils.findRequiredViewAsType(source, R.id.tv_obj_no, "field 'objNoTextView'", TextView.class);
    target.stateNoTextView = Utils.findRequiredViewAsType(source, R.id.tv_state_no, "field 'stateNoTextView'", TextView.class);

    target.completeLineLayout = Utils.findRequiredViewAsType(source, R.id.ll_complete_line, "field 'completeLineLayout'", LinearLayout.class);

    // right_text is bound only for its click. The target gets no field for it.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'OnClick'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_time_no, "method 'OnClick'");
    timeNoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_obj_no, "method 'OnClick'");
    objNoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_state_no, "method 'OnClick'");
    stateNoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFilterActivity target = this.target;
    // A second call to unbind lands here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are reset, so any later unbind fails at the check above.
    this.target = null;

    target.timeNoImageView = null;
    target.timeLayout = null;
    target.timeOkImageView = null;
    target.timeTextView = null;

    target.objNoImageView = null;
    target.objLayout = null;
    target.objOkImageView = null;
    target.objTextView = null;

    target.stateNoImageView = null;
    target.completeLayout = null;
    target.completeImageView = null;
    target.completeTextView = null;

    target.succeedLayout = null;
    target.succeedImageView = null;
    target.succeedTextView = null;

    target.doingLayout = null;
    target.doingImageView = null;
    target.doingTextView = null;

    target.failLayout = null;
    target.failImageView = null;
    target.failTextView = null;

    target.timeNoTextView = null;
    target.objNoTextView = null;
    target.stateNoTextView = null;
    target.completeLineLayout = null;

    // The constructor sets all ten view fields, so none of them is null here. Removing the
    // listeners stops the views from keeping the anonymous classes, and through them the activity,
    // reachable.
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    objLayoutView.setOnClickListener(null);
    objLayoutView = null;
    completeLayoutView.setOnClickListener(null);
    completeLayoutView = null;
    succeedLayoutView.setOnClickListener(null);
    succeedLayoutView = null;
    doingLayoutView.setOnClickListener(null);
    doingLayoutView = null;
    failLayoutView.setOnClickListener(null);
    failLayoutView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    timeNoLayoutView.setOnClickListener(null);
    timeNoLayoutView = null;
    objNoLayoutView.setOnClickListener(null);
    objNoLayoutView = null;
    stateNoLayoutView.setOnClickListener(null);
    stateNoLayoutView = null;
  }
}
