/*
 * Links the four view fields of SignFootActivity to views in its layout by id, and unlinks them
 * again. The one-argument constructor searches the window's decor view, while the two-argument
 * form searches a given root. Each lookup fails, naming the field, when the id is missing or the
 * view has another type.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.dormevik.happyselling.R;

public class SignFootActivity_ViewBinding implements Unbinder {
  private SignFootActivity target;

  @UiThread
  public SignFootActivity_ViewBinding(SignFootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignFootActivity_ViewBinding(SignFootActivity target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_sign_foot_name, "field 'nameTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.tv_sign_foot_date, "field 'dateTextView'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_sign_foot_map, "field 'mapView'", MapView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_sign_foot_list, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignFootActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.dateTextView = null;
    target.mapView = null;
    target.mListView = null;
  }
}
