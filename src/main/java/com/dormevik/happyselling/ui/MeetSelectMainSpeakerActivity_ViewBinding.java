/*
 * Binds the three views the activity declares with @BindView, finding each by its id under the
 * given root view. It clears them again in unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class MeetSelectMainSpeakerActivity_ViewBinding implements Unbinder {
  private MeetSelectMainSpeakerActivity target;

  @UiThread
  public MeetSelectMainSpeakerActivity_ViewBinding(MeetSelectMainSpeakerActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetSelectMainSpeakerActivity_ViewBinding(MeetSelectMainSpeakerActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has a
    // different type, naming the field in the message.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xr_recycler, "field 'xRecyclerView'", XRecyclerView.class);
    target.searchRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'searchRelativeLayout'", RelativeLayout.class);
    target.attendTextView = Utils.findRequiredViewAsType(source, R.id.tv_meeting_attend, "field 'attendTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetSelectMainSpeakerActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.searchRelativeLayout = null;
    target.attendTextView = null;
  }
}
