/*
 * Binds HappyNewsAddActivity's photo grid, text field and send button fields to the views with
 * matching ids, and sets them back to null in unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

public class HappyNewsAddActivity_ViewBinding implements Unbinder {
  private HappyNewsAddActivity target;

  @UiThread
  public HappyNewsAddActivity_ViewBinding(HappyNewsAddActivity target) {
    // The one-argument form searches the activity window's decor view for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HappyNewsAddActivity_ViewBinding(HappyNewsAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with that id is missing or is not of the requested
    // class.
    target.imageGlideView = Utils.findRequiredViewAsType(source, R.id.img_grid, "field 'imageGlideView'", GridView.class);
    target.textEdittext = Utils.findRequiredViewAsType(source, R.id.et_happy_news_text, "field 'textEdittext'", EditText.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.btn_happy_news_add_send, "field 'sendButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyNewsAddActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageGlideView = null;
    target.textEdittext = null;
    target.sendButton = null;
  }
}
