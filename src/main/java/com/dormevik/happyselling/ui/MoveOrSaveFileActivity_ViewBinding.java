/*
 * Binds the views of a MoveOrSaveFileActivity. The constructors look up each field's view by id in
 * the source view, which is the window's decor view by default. Four of those views, llMyFile,
 * llDepartFile, llCompanyFile and right_text, get debounced click listeners that all forward to
 * the target's onClick, so onClick must tell them apart by view id. The four clickable views are
 * also kept in fields of this binding so that unbind can detach their listeners later. Unbind
 * clears the target, so a second unbind throws and the binding can be used only once.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class MoveOrSaveFileActivity_ViewBinding implements Unbinder {
  private MoveOrSaveFileActivity target;

  private View view2131297287;

  private View view2131297242;

  private View view2131297213;

  private View view2131297549;

  @UiThread
  public MoveOrSaveFileActivity_ViewBinding(MoveOrSaveFileActivity target) {
    // Delegates with the activity's decor view as the root to search, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveOrSaveFileActivity_ViewBinding(final MoveOrSaveFileActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws an exception naming the quoted field when the id is
    // absent or the view has a different type, so a layout change that drops any of these ids
    // breaks binding immediately.
    target.noDataState = Utils.findRequiredViewAsType(source, R.id.no_data_state, "field 'noDataState'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    // For clickable views the lookup and the cast are split, so the same View reference is
    // assigned to the field, saved in this binding and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_my_file, "field 'llMyFile' and method 'onClick'");
    target.llMyFile = Utils.castView(view, R.id.ll_my_file, "field 'llMyFile'", LinearLayout.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_depart_file, "field 'llDepartFile' and method 'onClick'");
    target.llDepartFile = Utils.castView(view, R.id.ll_depart_file, "field 'llDepartFile'", LinearLayout.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.l = Utils.findRequiredViewAsType(source, R.id.l, "field 'l'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_company_file, "field 'llCompanyFile' and method 'onClick'");
    target.llCompanyFile = Utils.castView(view, R.id.ll_company_file, "field 'llCompanyFile'", LinearLayout.class);
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onClick'");
    target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyFileSize = Utils.findRequiredViewAsType(source, R.id.tv_my_file_size, "field 'tvMyFileSize'", TextView.class);
    target.tvDepartFileSize = Utils.findRequiredViewAsType(source, R.id.tv_depart_file_size, "field 'tvDepartFileSize'", TextView.class);
    target.tvCompanyFileSize = Utils.findRequiredViewAsType(source, R.id.tv_company_file_size, "field 'tvCompanyFileSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveOrSaveFileActivity target = this.target;
    // Clearing this.target first makes a repeated unbind fail here instead of reaching the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataState = null;
    target.recyclerView = null;
    target.llMyFile = null;
    target.llDepartFile = null;
    target.l = null;
    target.llCompanyFile = null;
    target.right_text = null;
    target.tvMyFileSize = null;
    target.tvDepartFileSize = null;
    target.tvCompanyFileSize = null;

    // Each anonymous listener captures the target, so removing the listeners keeps a view that
    // outlives this binding from holding on to the activity.
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
  }
}
