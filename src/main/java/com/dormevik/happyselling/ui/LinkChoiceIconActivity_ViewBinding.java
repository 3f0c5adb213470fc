/*
 * Binds the girdView field of LinkChoiceIconActivity to the GridView with id img_gird, failing
 * with the field name if it is missing or of another type. unbind clears that field and the stored
 * target.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class LinkChoiceIconActivity_ViewBinding implements Unbinder {
  private LinkChoiceIconActivity target;

  @UiThread
  public LinkChoiceIconActivity_ViewBinding(LinkChoiceIconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkChoiceIconActivity_ViewBinding(LinkChoiceIconActivity target, View source) {
    this.target = target;

    target.girdView = Utils.findRequiredViewAsType(source, R.id.img_gird, "field 'girdView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkChoiceIconActivity target = this.target;
    // A second unbind call throws because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.girdView = null;
  }
}
