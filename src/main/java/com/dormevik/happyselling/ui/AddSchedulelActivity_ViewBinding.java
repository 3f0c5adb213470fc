/*
 * Binds the views of the AddSchedulelActivity layout to that activity's fields and wires seven
 * clickable views to the activity's single onClick handler. The constructor looks up each view in
 * source by id, stores it on the target, and keeps a private reference to every view that got a
 * click listener. unbind reverses this: it nulls the target's fields and detaches each stored
 * listener. Call unbind at most once per binding, because a second call throws.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.NoScrollGridView;
import com.dormevik.happyselling.widget.SwitchView;

public class AddSchedulelActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null value marks a binding that
   * has already been released.
   */
  private AddSchedulelActivity target;

  /**
   * These are the views that received click listeners, held so unbind can detach them. right_text
   * has no activity field, so a separate reference is the only way to reach it later.
   */
  private View tvTvRelationPersonView;
  private View tvStarttimeChoiceView;
  private View tvEndtimeChoiceView;
  private View tvTipsTimeChoiceView;
  private View tvTipsTimeRepView;
  private View tvMoreView;
  private View rightTextView;

  @UiThread
  public AddSchedulelActivity_ViewBinding(AddSchedulelActivity target) {
    // Binding against the window's decor view lets the lookups reach the whole activity layout, so
    // this must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSchedulelActivity_ViewBinding(final AddSchedulelActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, so a layout that lacks any of
    // these ids fails here rather than at first use.
    target.etApprovalInpurt = Utils.findRequiredViewAsType(source, R.id.et_approval_inpurt, "field 'etApprovalInpurt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tv_relation_person, "field 'tvTvRelationPerson' and method 'onClick'");
    target.tvTvRelationPerson = Utils.castView(view, R.id.tv_tv_relation_person, "field 'tvTvRelationPerson'", TextView.class);
    tvTvRelationPersonView = view;
    // The debouncing listener drops rapid repeat taps. All seven clickable views forward to the
    // same target.onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_starttime_choice, "field 'tvStarttimeChoice' and method 'onClick'");
    target.tvStarttimeChoice = Utils.castView(view, R.id.tv_starttime_choice, "field 'tvStarttimeChoice'", TextView.class);
    tvStarttimeChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime_choice, "field 'tvEndtimeChoice' and method 'onClick'");
    target.tvEndtimeChoice = Utils.castView(view, R.id.tv_endtime_choice, "field 'tvEndtimeChoice'", TextView.class);
    tvEndtimeChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips_time_choice, "field 'tvTipsTimeChoice' and method 'onClick'");
    target.tvTipsTimeChoice = Utils.castView(view, R.id.tv_tips_time_choice, "field 'tvTipsTimeChoice'", TextView.class);
    tvTipsTimeChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch_2, "field 'switch2'", SwitchView.class);
    target.meetingPeopleGrid = Utils.findRequiredViewAsType(source, R.id.meeting_people_grid, "field 'meetingPeopleGrid'", NoScrollGridView.class);
    target.meetingPeople = Utils.findRequiredViewAsType(source, R.id.meeting_people, "field 'meetingPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tips_time_rep, "field 'tvTipsTimeRep' and method 'onClick'");
    target.tvTipsTimeRep = Utils.castView(view, R.id.tv_tips_time_rep, "field 'tvTipsTimeRep'", TextView.class);
    tvTipsTimeRepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressInput = Utils.findRequiredViewAsType(source, R.id.tv_address_input, "field 'tvAddressInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.l_more = Utils.findRequiredViewAsType(source, R.id.l_more, "field 'l_more'", LinearLayout.class);
    // right_text is looked up only to attach a click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
    rightTextView = view;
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
    AddSchedulelActivity target = this.target;
    // The target is read, checked and cleared before anything else, so a repeated unbind throws
    // instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etApprovalInpurt = null;
    target.tvTvRelationPerson = null;
    target.tvStarttimeChoice = null;
    target.tvEndtimeChoice = null;
    target.tvTipsTimeChoice = null;
    target.switch2 = null;
    target.meetingPeopleGrid = null;
    target.meetingPeople = null;
    target.tvTipsTimeRep = null;
    target.tvAddressInput = null;
    target.tv_more = null;
    target.l_more = null;

    // Removing the listeners drops the anonymous listener objects, each of which captures target,
    // from the views.
    tvTvRelationPersonView.setOnClickListener(null);
    tvTvRelationPersonView = null;
    tvStarttimeChoiceView.setOnClickListener(null);
    tvStarttimeChoiceView = null;
    tvEndtimeChoiceView.setOnClickListener(null);
    tvEndtimeChoiceView = null;
    tvTipsTimeChoiceView.setOnClickListener(null);
    tvTipsTimeChoiceView = null;
    tvTipsTimeRepView.setOnClickListener(null);
    tvTipsTimeRepView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
