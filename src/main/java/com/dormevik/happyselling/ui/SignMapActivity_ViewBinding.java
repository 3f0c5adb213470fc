/*
 * Connects a SignMapActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields. It also wires the three label views and the
 * customer view so that a click calls the activity's onClick. Those four views are kept here as
 * well, so that unbind can remove their listeners. unbind clears every field the constructor set
 * and throws if it is called a second time.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.dormevik.happyselling.R;

public class SignMapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null afterwards marks the bindings as cleared.
   */
  private SignMapActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener; it is set in the
   * constructor together with the matching activity field.
   */
  private View view2131298053;

  private View view2131298054;

  private View view2131298055;

  private View view2131297932;

  @UiThread
  public SignMapActivity_ViewBinding(SignMapActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignMapActivity_ViewBinding(final SignMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the view tree or the view has another
    // type; the quoted text only names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_sign_map, "field 'mapView'", MapView.class);
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.et_sign_map_address, "field 'addressEditText'", EditText.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.textEditText = Utils.findRequiredViewAsType(source, R.id.et_sign_map_text, "field 'textEditText'", EditText.class);
    target.addImgRl1 = Utils.findRequiredViewAsType(source, R.id.rl_add_img1, "field 'addImgRl1'", RelativeLayout.class);
    target.addImgRl2 = Utils.findRequiredViewAsType(source, R.id.rl_add_img2, "field 'addImgRl2'", RelativeLayout.class);
    target.addImgRl3 = Utils.findRequiredViewAsType(source, R.id.rl_add_img3, "field 'addImgRl3'", RelativeLayout.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.et_sign_map_img1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.et_sign_map_img2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.et_sign_map_img3, "field 'imageView3'", ImageView.class);
    target.addTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_map_text1, "field 'addTextView1'", TextView.class);
    target.addTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_map_text2, "field 'addTextView2'", TextView.class);
    target.addTextView3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_map_text3, "field 'addTextView3'", TextView.class);
    // Clickable views are looked up as plain Views first and cast afterwards, because the same
    // object is needed both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_lable1, "field 'lableTextView1' and method 'onClick'");
    target.lableTextView1 = Utils.castView(view, R.id.tv_lable1, "field 'lableTextView1'", TextView.class);
    view2131298053 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one onClick, so the activity must tell them apart by the view
        // passed in, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable2, "field 'lableTextView2' and method 'onClick'");
    target.lableTextView2 = Utils.castView(view, R.id.tv_lable2, "field 'lableTextView2'", TextView.class);
    view2131298054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable3, "field 'lableTextView3' and method 'onClick'");
    target.lableTextView3 = Utils.castView(view, R.id.tv_lable3, "field 'lableTextView3'", TextView.class);
    view2131298055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'customerTextView' and method 'onClick'");
    target.customerTextView = Utils.castView(view, R.id.tv_customer, "field 'customerTextView'", TextView.class);
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignMapActivity target = this.target;
    // The local copy lets the activity's fields be cleared after this.target is nulled, and the
    // null check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.addressEditText = null;
    target.rightText = null;
    target.textEditText = null;
    target.addImgRl1 = null;
    target.addImgRl2 = null;
    target.addImgRl3 = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.addTextView1 = null;
    target.addTextView2 = null;
    target.addTextView3 = null;
    target.lableTextView1 = null;
    target.lableTextView2 = null;
    target.lableTextView3 = null;
    target.customerTextView = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that point back at the activity.
    view2131298053.setOnClickListener(null);
    view2131298053 = null;
    view2131298054.setOnClickListener(null);
    view2131298054 = null;
    view2131298055.setOnClickListener(null);
    view2131298055 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
  }
}
