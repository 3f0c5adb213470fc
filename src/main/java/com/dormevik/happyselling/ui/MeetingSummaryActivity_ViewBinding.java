/*
 * Binds a MeetingSummaryActivity's fields to views found by id and sends clicks on three of those
 * views to the activity's single OnClick method. The one-argument constructor uses the window's
 * decor view as the search root and hands off to the two-argument one. That constructor looks up
 * each view, casts it to the field's type and assigns it to the activity. For each clickable view
 * it also keeps its own reference and attaches a listener. unbind clears every activity field and
 * detaches the three listeners, and it works only once per binding.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;

public class MeetingSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MeetingSummaryActivity target;

  /**
   * The three View fields keep the clickable views themselves, so unbind can still remove their
   * listeners after the activity's fields are nulled.
   */
  private View view2131297263;

  private View view2131298234;

  private View view2131298366;

  @UiThread
  public MeetingSummaryActivity_ViewBinding(MeetingSummaryActivity target) {
    // Searching from the decor view means every required id must already exist in the window, so
    // this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingSummaryActivity_ViewBinding(final MeetingSummaryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_meeting_topic = Utils.findRequiredViewAsType(source, R.id.tv_meeting_topic, "field 'tv_meeting_topic'", TextView.class);
    target.tv_start_end_time = Utils.findRequiredViewAsType(source, R.id.tv_start_end_time, "field 'tv_start_end_time'", TextView.class);
    // The view is looked up once and then cast, because it serves both as the bound field and as a
    // click source; the description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.ll_join_person, "field 'll_join_person' and method 'OnClick'");
    target.ll_join_person = Utils.castView(view, R.id.ll_join_person, "field 'll_join_person'", LinearLayout.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click views call the same OnClick, which must tell them apart by the passed
        // view's id.
        target.OnClick(p0);
      }
    });
    target.ll_join_person_img = Utils.findRequiredViewAsType(source, R.id.ll_join_person_img, "field 'll_join_person_img'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type at that id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_join_count = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'tv_join_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receiver, "field 'tv_receiver' and method 'OnClick'");
    target.tv_receiver = Utils.castView(view, R.id.tv_receiver, "field 'tv_receiver'", TextView.class);
    view2131298234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.question_list = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'question_list'", XRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_vote_count, "field 'tv_vote_count' and method 'OnClick'");
    target.tv_vote_count = Utils.castView(view, R.id.tv_vote_count, "field 'tv_vote_count'", TextView.class);
    view2131298366 = view;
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
    MeetingSummaryActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_meeting_topic = null;
    target.tv_start_end_time = null;
    target.ll_join_person = null;
    target.ll_join_person_img = null;
    target.view = null;
    target.tv_join_count = null;
    target.tv_receiver = null;
    target.question_list = null;
    target.scrollView = null;
    target.tv_vote_count = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the view after unbind.
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131298234.setOnClickListener(null);
    view2131298234 = null;
    view2131298366.setOnClickListener(null);
    view2131298366 = null;
  }
}
