/*
 * Looks up the detail screen's views by resource id and assigns them to MeetDetailActivity's view
 * fields, then clears them again on unbind. The two-argument constructor resolves all 40 fields in
 * one pass over a source view, and the one-argument form supplies the window's decor view as that
 * source. unbind nulls the same 40 fields and drops the stored target, so each instance supports
 * exactly one bind followed by one unbind.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;

/**
 * Holds the activity between binding and unbinding; the activity keeps this Unbinder and calls
 * unbind when its views should no longer be referenced.
 */
public class MeetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null value to reject a second
   * call.
   */
  private MeetDetailActivity target;

  /**
   * Binds against the whole window by passing the decor view, so the content view must already be
   * set, or the lookups below find nothing and fail.
   */
  @UiThread
  public MeetDetailActivity_ViewBinding(MeetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the same field mapping can be applied to any hierarchy that
   * contains these ids.
   */
  @UiThread
  public MeetDetailActivity_ViewBinding(MeetDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id and casts the result to the
    // given class. A missing view or a view of another class throws an exception whose message
    // includes the quoted field text, so the first absent id aborts the whole binding.
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'rightImageView'", ImageView.class);
    target.manageLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_meet_detail_manage_title, "field 'manageLinearLayout'", LinearLayout.class);
    target.noticeLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_meet_detail_manage_notice, "field 'noticeLinearLayout'", LinearLayout.class);
    target.upLoadFileTextView = Utils.findRequiredViewAsType(source, R.id.tv_upload_file, "field 'upLoadFileTextView'", TextView.class);
    target.joinPeopleTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_join_people, "field 'joinPeopleTextView'", TextView.class);
    target.applyPeopleTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_apply_people, "field 'applyPeopleTextView'", TextView.class);
    target.applyLineTextView = Utils.findRequiredViewAsType(source, R.id.tv_apply_line, "field 'applyLineTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_title, "field 'titleTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_time, "field 'timeTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_type, "field 'typeTextView'", TextView.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.iv_meet_detail_head, "field 'headImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_name, "field 'nameTextView'", TextView.class);
    target.bDataTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_bdate, "field 'bDataTextView'", TextView.class);
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_question, "field 'questionTextView'", TextView.class);
    target.unReadTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_unread, "field 'unReadTextView'", TextView.class);
    target.readTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_read, "field 'readTextView'", TextView.class);
    target.onLineTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_online, "field 'onLineTextView'", TextView.class);
    target.upLoadTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_upload, "field 'upLoadTextView'", TextView.class);
    target.upLoadLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_meet_detail_upload, "field 'upLoadLinearLayout'", LinearLayout.class);
    target.meHasFileLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_me_has_file, "field 'meHasFileLinearLayout'", LinearLayout.class);
    target.meNoFileLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_me_no_file, "field 'meNoFileLinearLayout'", LinearLayout.class);
    // The class passed here and the field's declared type must agree with the actual view under
    // this id, since the cast happens at this call.
    target.otherHasFileLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_other_no_file, "field 'otherHasFileLinearLayout'", TextView.class);
    // The same pattern applies when the field name matches the id name; only the id and the class
    // decide the lookup.
    target.btn_enter_meet = Utils.findRequiredViewAsType(source, R.id.btn_enter_meet, "field 'btn_enter_meet'", TextView.class);
    target.questionLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_meet_detail_question, "field 'questionLinearLayout'", LinearLayout.class);
    target.questionLineTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_question_line, "field 'questionLineTextView'", TextView.class);
    target.summaryLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_meet_summary, "field 'summaryLinearLayout'", LinearLayout.class);
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_summary, "field 'summaryTextView'", TextView.class);
    target.summaryDetailTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_check_detail, "field 'summaryDetailTextView'", TextView.class);
    target.summaryLineTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_summary_line, "field 'summaryLineTextView'", TextView.class);
    target.summarySendTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_send_other, "field 'summarySendTextView'", TextView.class);
    target.attendLineTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_attend, "field 'attendLineTextView'", TextView.class);
    target.absentTextView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_absent, "field 'absentTextView'", TextView.class);
    target.meetEndLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_meet_end, "field 'meetEndLinearLayout'", LinearLayout.class);
    target.taskLineView = Utils.findRequiredViewAsType(source, R.id.tv_meet_detail_line, "field 'taskLineView'", TextView.class);
    target.taskLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_meet_detail_task, "field 'taskLinearLayout'", LinearLayout.class);
    target.otherNoTeskTextView = Utils.findRequiredViewAsType(source, R.id.tv_other_no_task, "field 'otherNoTeskTextView'", TextView.class);
    target.meNoTaskLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_me_no_task, "field 'meNoTaskLinearLayout'", LinearLayout.class);
    target.addTeskTextView = Utils.findRequiredViewAsType(source, R.id.tv_add_task, "field 'addTeskTextView'", TextView.class);
    target.addTaskLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_me_has_task, "field 'addTaskLinearLayout'", LinearLayout.class);
    target.meAddTextView = Utils.findRequiredViewAsType(source, R.id.tv_me_add_task, "field 'meAddTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    MeetDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used even if a later line were to fail.
    this.target = null;

    // Every field assigned in the constructor is nulled here, 40 in all, so the activity holds no
    // view references after unbinding; a field added above needs a matching line here.
    target.rightImageView = null;
    target.manageLinearLayout = null;
    target.noticeLinearLayout = null;
    target.upLoadFileTextView = null;
    target.joinPeopleTextView = null;
    target.applyPeopleTextView = null;
    target.applyLineTextView = null;
    target.titleTextView = null;
    target.timeTextView = null;
    target.typeTextView = null;
    target.headImageView = null;
    target.nameTextView = null;
    target.bDataTextView = null;
    target.questionTextView = null;
    target.unReadTextView = null;
    target.readTextView = null;
    target.onLineTextView = null;
    target.upLoadTextView = null;
    target.upLoadLinearLayout = null;
    target.meHasFileLinearLayout = null;
    target.meNoFileLinearLayout = null;
    target.otherHasFileLinearLayout = null;
    target.btn_enter_meet = null;
    target.questionLinearLayout = null;
    target.questionLineTextView = null;
    target.summaryLinearLayout = null;
    target.summaryTextView = null;
    target.summaryDetailTextView = null;
    target.summaryLineTextView = null;
    target.summarySendTextView = null;
    target.attendLineTextView = null;
    target.absentTextView = null;
    target.meetEndLinearLayout = null;
    target.taskLineView = null;
    target.taskLinearLayout = null;
    target.otherNoTeskTextView = null;
    target.meNoTaskLinearLayout = null;
    target.addTeskTextView = null;
    target.addTaskLinearLayout = null;
    target.meAddTextView = null;
  }
}
