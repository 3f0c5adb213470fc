/*
 * Binds the views of a MyTargetActivity layout to the activity's fields and connects two of them
 * to the activity's OnClick handler; unbind undoes all of it. The constructor looks up each view
 * by id under a source view. A lookup fails if a required view is missing or has the wrong type.
 * The two clickable views are kept so unbind can detach their listeners. unbind may be called
 * once; after that the activity's bound fields are null.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class MyTargetActivity_ViewBinding implements Unbinder {
  private MyTargetActivity target;

  private View btnAddTargetView;

  private View ivRightIconView;

  /**
   * Searches from the activity window's decor view, so the activity's layout must already be set
   * or the required lookups fail.
   */
  @UiThread
  public MyTargetActivity_ViewBinding(MyTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTargetActivity_ViewBinding(final MyTargetActivity target, View source) {
    this.target = target;

    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_target, "field 'btn_add_target' and method 'OnClick'");
    target.btn_add_target = Utils.castView(view, R.id.btn_add_target, "field 'btn_add_target'", Button.class);
    btnAddTargetView = view;
    // The debouncing listener drops rapid repeat taps and forwards the tap to the activity's
    // OnClick; iv_right_icon below shares the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_has_data = Utils.findRequiredViewAsType(source, R.id.ll_has_data, "field 'll_has_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right_icon, "field 'iv_right_icon' and method 'OnClick'");
    target.iv_right_icon = Utils.castView(view, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    ivRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sale_list = Utils.findRequiredViewAsType(source, R.id.sale_list, "field 'sale_list'", XRecyclerView.class);
    target.gv_title = Utils.findRequiredViewAsType(source, R.id.gv_title, "field 'gv_title'", GridView.class);
  }

  /**
   * A second call throws because target is nulled first. The listeners on the two clickable views
   * are cleared so those views stop referring to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyTargetActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rl_no_data = null;
    target.btn_add_target = null;
    target.ll_has_data = null;
    target.iv_right_icon = null;
    target.sale_list = null;
    target.gv_title = null;

    btnAddTargetView.setOnClickListener(null);
    btnAddTargetView = null;
    ivRightIconView.setOnClickListener(null);
    ivRightIconView = null;
  }
}
