/*
 * Connects SendTopMessageActivity's top_message_list, text and send fields to their views, and
 * clears them again. When built with only the activity, lookups start from the window's decor
 * view. Each lookup finds the view by id and checks its type, and its error names the field
 * concerned.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.NoScrollListView;

public class SendTopMessageActivity_ViewBinding implements Unbinder {
    private SendTopMessageActivity target;

    @UiThread
    public SendTopMessageActivity_ViewBinding(SendTopMessageActivity target) {
        // The decor view covers the whole window, so any view in the activity's layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendTopMessageActivity_ViewBinding(SendTopMessageActivity target, View source) {
        this.target = target;

        target.top_message_list = Utils.findRequiredViewAsType(source, R.id.top_message_list, "field 'top_message_list'", NoScrollListView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendTopMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields are cleared is what makes a second unbind call throw.
        this.target = null;

        target.top_message_list = null;
        target.text = null;
        target.send = null;
    }
}
