/*
 * Binds the views of a live-streaming screen's layout into fields of a LiveActivity and wires
 * click handling, using ButterKnife's lookup helpers. The constructor looks up each view by id
 * under a root view, casts it to the field's type and stores it on the target. For the views that
 * react to taps, it also keeps the view in a local field and installs a debounced listener that
 * forwards to target.onClick. unbind() reverses this: it clears the target's fields, detaches
 * every listener it installed, and then refuses a second call.
 */
package com.dormevik.happyselling.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.widget.RoundImageView;
import com.dormevik.happyselling.widget.WaveProgressView;

/**
 * One instance serves exactly one bind of one activity; after unbind() it holds no references and
 * cannot be reused.
 */
public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect that the
   * bindings were already cleared.
   */
  private LiveActivity target;

  /**
   * Each clickable view is kept here only so unbind() can detach its listener; views that are only
   * assigned to fields need no such reference.
   */
  private View startLiveView;
  private View definitionClassView;
  private View meetingMoreView;
  private View liveCommentView;
  private View liveApplyView;
  private View liveTopicView;
  private View liveEndView;
  private View sendTvView;
  private View parterSurfaceClose1View;
  private View parterSurfaceClose2View;
  private View parterSurfaceClose3View;
  private View watchLiveCommentView;
  private View watchLiveApplyView;
  private View cancelConnectionView;
  private View addVideo2View;
  private View addVideo3View;
  /**
   * The left icon is held only here because it gets a click handler but no field on the target.
   */
  private View leftIconView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Uses the window's decor view as the search root, so it finds views only after the activity
    // has set its content; any required id missing at that point makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    // Stored first so that unbind() can reach the same activity whose fields are filled below.
    this.target = target;

    // Reused scratch reference for every view that needs both a field assignment and a listener.
    View view;
    // findRequiredView throws an IllegalStateException naming the field and method from the
    // description string if the id is absent. castView then throws if the view is not a
    // LinearLayout. Both failures surface here, during construction.
    view = Utils.findRequiredView(source, R.id.start_live, "field 'start_live' and method 'onClick'");
    target.start_live = Utils.castView(view, R.id.start_live, "field 'start_live'", LinearLayout.class);
    startLiveView = view;
    // The debouncing listener drops a repeat click that arrives before its re-enable step runs, so
    // a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, so the activity must tell the views
        // apart, for example by id.
        target.onClick(p0);
      }
    });
    // Lookup and cast in one call; no listener is attached, so the view is not retained in this
    // class.
    target.host_img = Utils.findRequiredViewAsType(source, R.id.host_img, "field 'host_img'", RoundImageView.class);
    target.host_name = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'host_name'", TextView.class);
    target.attend_number = Utils.findRequiredViewAsType(source, R.id.attend_number, "field 'attend_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.definition_class, "field 'definition_class' and method 'onClick'");
    target.definition_class = Utils.castView(view, R.id.definition_class, "field 'definition_class'", TextView.class);
    definitionClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_more, "field 'meeting_more' and method 'onClick'");
    target.meeting_more = Utils.castView(view, R.id.meeting_more, "field 'meeting_more'", ImageView.class);
    meetingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meeting_title = Utils.findRequiredViewAsType(source, R.id.meeting_title, "field 'meeting_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_comment, "field 'live_comment' and method 'onClick'");
    target.live_comment = Utils.castView(view, R.id.live_comment, "field 'live_comment'", ImageView.class);
    liveCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_apply, "field 'live_apply' and method 'onClick'");
    target.live_apply = Utils.castView(view, R.id.live_apply, "field 'live_apply'", ImageView.class);
    liveApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_topic, "field 'live_topic' and method 'onClick'");
    target.live_topic = Utils.castView(view, R.id.live_topic, "field 'live_topic'", ImageView.class);
    liveTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_end, "field 'live_end' and method 'onClick'");
    target.live_end = Utils.castView(view, R.id.live_end, "field 'live_end'", ImageView.class);
    liveEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.im_msg_listview = Utils.findRequiredViewAsType(source, R.id.im_msg_listview, "field 'im_msg_listview'", ListView.class);
    // The field name does not match its id; the field is filled from R.id.camera_surface.
    target._CameraSurface = Utils.findRequiredViewAsType(source, R.id.camera_surface, "field '_CameraSurface'", SurfaceView.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under root_layout is accepted.
    target.activityRootView = Utils.findRequiredView(source, R.id.root_layout, "field 'activityRootView'");
    target.reply_et = Utils.findRequiredViewAsType(source, R.id.reply_et, "field 'reply_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'send_tv' and method 'onClick'");
    target.send_tv = Utils.castView(view, R.id.send_tv, "field 'send_tv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parter_surface_close1, "field 'parter_surface_close1' and method 'onClick'");
    target.parter_surface_close1 = Utils.castView(view, R.id.parter_surface_close1, "field 'parter_surface_close1'", ImageView.class);
    parterSurfaceClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parter_surface_close2, "field 'parter_surface_close2' and method 'onClick'");
    target.parter_surface_close2 = Utils.castView(view, R.id.parter_surface_close2, "field 'parter_surface_close2'", ImageView.class);
    parterSurfaceClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parter_surface_close3, "field 'parter_surface_close3' and method 'onClick'");
    target.parter_surface_close3 = Utils.castView(view, R.id.parter_surface_close3, "field 'parter_surface_close3'", ImageView.class);
    parterSurfaceClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also bound as a plain View without a type check.
    target.full_event_view = Utils.findRequiredView(source, R.id.full_event_view, "field 'full_event_view'");
    target.no_start = Utils.findRequiredViewAsType(source, R.id.no_start, "field 'no_start'", TextView.class);
    target.background_bg = Utils.findRequiredViewAsType(source, R.id.background_bg, "field 'background_bg'", ImageView.class);
    target.watch_control_layout = Utils.findRequiredViewAsType(source, R.id.watch_control_layout, "field 'watch_control_layout'", LinearLayout.class);
    target.host_control_layout = Utils.findRequiredViewAsType(source, R.id.host_control_layout, "field 'host_control_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.watch_live_comment, "field 'watch_live_comment' and method 'onClick'");
    target.watch_live_comment = Utils.castView(view, R.id.watch_live_comment, "field 'watch_live_comment'", ImageView.class);
    watchLiveCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_live_apply, "field 'watch_live_apply' and method 'onClick'");
    target.watch_live_apply = Utils.castView(view, R.id.watch_live_apply, "field 'watch_live_apply'", ImageView.class);
    watchLiveApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.watch_live_apply_wait = Utils.findRequiredViewAsType(source, R.id.watch_live_apply_wait, "field 'watch_live_apply_wait'", TextView.class);
    target.watch_live_apply_in_line = Utils.findRequiredViewAsType(source, R.id.watch_live_apply_in_line, "field 'watch_live_apply_in_line'", LinearLayout.class);
    target.line_num = Utils.findRequiredViewAsType(source, R.id.line_num, "field 'line_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_connection, "field 'cancel_connection' and method 'onClick'");
    target.cancel_connection = Utils.castView(view, R.id.cancel_connection, "field 'cancel_connection'", TextView.class);
    cancelConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
    target.wave_progress = Utils.findRequiredViewAsType(source, R.id.wave_progress, "field 'wave_progress'", WaveProgressView.class);
    target.wait_text = Utils.findRequiredViewAsType(source, R.id.wait_text, "field 'wait_text'", TextView.class);
    // Filled from R.id.add_video1 but, unlike add_video2 and add_video3 below, it gets no click
    // listener, so taps on it never reach onClick.
    target.video_rel1 = Utils.findRequiredViewAsType(source, R.id.add_video1, "field 'video_rel1'", RelativeLayout.class);
    // The description names field 'video_rel2' while the id is add_video2, so a missing view is
    // reported under the field name.
    view = Utils.findRequiredView(source, R.id.add_video2, "field 'video_rel2' and method 'onClick'");
    target.video_rel2 = Utils.castView(view, R.id.add_video2, "field 'video_rel2'", RelativeLayout.class);
    addVideo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video3, "field 'video_rel3' and method 'onClick'");
    target.video_rel3 = Utils.castView(view, R.id.add_video3, "field 'video_rel3'", RelativeLayout.class);
    addVideo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Frames come from ids surface1 to surface3; the numeric suffix pairs each frame with the
    // same-numbered field.
    target.video_frame1 = Utils.findRequiredViewAsType(source, R.id.surface1, "field 'video_frame1'", FrameLayout.class);
    target.video_frame2 = Utils.findRequiredViewAsType(source, R.id.surface2, "field 'video_frame2'", FrameLayout.class);
    target.video_frame3 = Utils.findRequiredViewAsType(source, R.id.surface3, "field 'video_frame3'", FrameLayout.class);
    // The video_surfaceN fields come from parter_sufaceN ids, while the mini_sufaceN fields below
    // come from video_sufaceN ids. The names therefore cross: target.video_surface1 is not
    // R.id.video_suface1.
    target.video_surface1 = Utils.findRequiredViewAsType(source, R.id.parter_suface1, "field 'video_surface1'", SurfaceView.class);
    target.video_surface2 = Utils.findRequiredViewAsType(source, R.id.parter_suface2, "field 'video_surface2'", SurfaceView.class);
    target.video_surface3 = Utils.findRequiredViewAsType(source, R.id.parter_suface3, "field 'video_surface3'", SurfaceView.class);
    target.suface_layout = Utils.findRequiredViewAsType(source, R.id.suface_layout, "field 'suface_layout'", LinearLayout.class);
    target.mini_suface1 = Utils.findRequiredViewAsType(source, R.id.video_suface1, "field 'mini_suface1'", SurfaceView.class);
    target.mini_suface2 = Utils.findRequiredViewAsType(source, R.id.video_suface2, "field 'mini_suface2'", SurfaceView.class);
    target.mini_suface3 = Utils.findRequiredViewAsType(source, R.id.video_suface3, "field 'mini_suface3'", SurfaceView.class);
    target.host_add_layout = Utils.findRequiredViewAsType(source, R.id.host_add_layout, "field 'host_add_layout'", LinearLayout.class);
    target.main_surface_layout = Utils.findRequiredViewAsType(source, R.id.main_surface_layout, "field 'main_surface_layout'", RelativeLayout.class);
    // Required even though no field receives it; if left_icon is missing from the layout,
    // construction throws here.
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onClick'");
    leftIconView = view;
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
    // Copied to a local so the activity's fields can still be cleared after the instance field is
    // nulled.
    LiveActivity target = this.target;
    // A second unbind() fails fast instead of detaching listeners from views it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a concurrent or repeated call sees the bindings as
    // already gone.
    this.target = null;

    // Nulling each field lets the activity drop its view references; code in the activity that
    // touches these fields after unbind will see null.
    target.start_live = null;
    target.host_img = null;
    target.host_name = null;
    target.attend_number = null;
    target.definition_class = null;
    target.meeting_more = null;
    target.meeting_title = null;
    target.live_comment = null;
    target.live_apply = null;
    target.live_topic = null;
    target.live_end = null;
    target.im_msg_listview = null;
    target._CameraSurface = null;
    target.comment_layout = null;
    target.activityRootView = null;
    target.reply_et = null;
    target.send_tv = null;
    target.parter_surface_close1 = null;
    target.parter_surface_close2 = null;
    target.parter_surface_close3 = null;
    target.full_event_view = null;
    target.no_start = null;
    target.background_bg = null;
    target.watch_control_layout = null;
    target.host_control_layout = null;
    target.watch_live_comment = null;
    target.watch_live_apply = null;
    target.watch_live_apply_wait = null;
    target.watch_live_apply_in_line = null;
    target.line_num = null;
    target.cancel_connection = null;
    target.timer = null;
    target.wave_progress = null;
    target.wait_text = null;
    target.video_rel1 = null;
    target.video_rel2 = null;
    target.video_rel3 = null;
    target.video_frame1 = null;
    target.video_frame2 = null;
    target.video_frame3 = null;
    target.video_surface1 = null;
    target.video_surface2 = null;
    target.video_surface3 = null;
    target.suface_layout = null;
    target.mini_suface1 = null;
    target.mini_suface2 = null;
    target.mini_suface3 = null;
    target.host_add_layout = null;
    target.main_surface_layout = null;

    // Each anonymous listener captured the final target parameter. Detaching it stops the views
    // from keeping the activity reachable, and nulling the local reference lets this binding
    // release the view too.
    startLiveView.setOnClickListener(null);
    startLiveView = null;
    definitionClassView.setOnClickListener(null);
    definitionClassView = null;
    meetingMoreView.setOnClickListener(null);
    meetingMoreView = null;
    liveCommentView.setOnClickListener(null);
    liveCommentView = null;
    liveApplyView.setOnClickListener(null);
    liveApplyView = null;
    liveTopicView.setOnClickListener(null);
    liveTopicView = null;
    liveEndView.setOnClickListener(null);
    liveEndView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    parterSurfaceClose1View.setOnClickListener(null);
    parterSurfaceClose1View = null;
    parterSurfaceClose2View.setOnClickListener(null);
    parterSurfaceClose2View = null;
    parterSurfaceClose3View.setOnClickListener(null);
    parterSurfaceClose3View = null;
    watchLiveCommentView.setOnClickListener(null);
    watchLiveCommentView = null;
    watchLiveApplyView.setOnClickListener(null);
    watchLiveApplyView = null;
    cancelConnectionView.setOnClickListener(null);
    cancelConnectionView = null;
    addVideo2View.setOnClickListener(null);
    addVideo2View = null;
    addVideo3View.setOnClickListener(null);
    addVideo3View = null;
    // The left icon is detached last; it is handled the same way even though the activity has no
    // field for it.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
