/*
 * Runs one live video meeting screen in two roles, chosen by comparing the host id extra with the
 * signed-in user. The host pushes a camera stream with AlivcMediaRecorder and manages up to three
 * guest slots, while other participants play the mixed stream and can ask to join a slot. Devices
 * coordinate through text messages in the meeting's IM group: handleSendLinkMessage and
 * handleSendMeetingMessage put a LinkMic status code or a meeting status into JSON user data, and
 * onPushMessage reads the same codes on the other devices to update players, surfaces and the
 * apply and waiting lists. Server calls go through LiveContract.Presenter, whose results come back
 * through the View callbacks, and local broadcasts (MEETING_START, MEETING_RESTART, LINK_SUCCESS,
 * LINK_FAIL, LINK_BROKEN) drive the steps around stream start and loss. Shared state such as
 * isHost, isPusher, isSpeaker, order, meetingStatus and linkMicList is read by all these paths,
 * and a heartbeat every 30 seconds reports liveStatus.
 */
package com.dormevik.happyselling.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.livecloud.live.AlivcMediaRecorder;
import com.alibaba.livecloud.live.AlivcMediaRecorderFactory;
import com.alibaba.livecloud.live.OnNetworkStatusListener;
import com.alibaba.livecloud.live.OnRecordStatusListener;
import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ApplyVideoAdapter;
import com.dormevik.happyselling.adapter.ChatMsgListAdapter;
import com.dormevik.happyselling.adapter.WaitVideoSpeakAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ChatLianMai;
import com.dormevik.happyselling.bussiness.model.ChatUser;
import com.dormevik.happyselling.bussiness.model.ChatVideoData;
import com.dormevik.happyselling.bussiness.model.MeetDetailBean;
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;
import com.dormevik.happyselling.bussiness.model.MeetingChat;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.StartLive;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.LiveContract;
import com.dormevik.happyselling.helper.ConversationSqlManager;
import com.dormevik.happyselling.helper.IMChattingHelper;
import com.dormevik.happyselling.helper.IMessageSqlManager;
import com.dormevik.happyselling.model.ChatEntity;
import com.dormevik.happyselling.model.LinkMic;
import com.dormevik.happyselling.model.Meeting;
import com.dormevik.happyselling.model.MyUserData;
import com.dormevik.happyselling.model.Subject;
import com.dormevik.happyselling.model.WaitLine;
import com.dormevik.happyselling.presenter.LivePresenter;
import com.dormevik.happyselling.service.GroupService;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ConnectivityMonitor;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.NumberUtil;
import com.dormevik.happyselling.util.SystemBarTintManager;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.RoundImageView;
import com.dormevik.happyselling.widget.WaveProgressView;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频会议页面：主持人推流并管理连麦，参会者观看直播并可申请视频发言
 */

public class LiveActivity extends BaseActivity implements IMChattingHelper.OnMessageReportCallback, LiveContract.View {
    /**
     * Bound views fall into host controls (host_control_layout, live_apply, live_topic,
     * meeting_more, the add_video tiles) and participant controls (watch_control_layout,
     * watch_live_apply and its waiting and in-line states); onCreate shows one group or the other
     * depending on isHost.
     */
    @BindView(R.id.live_end)
    public ImageView live_end;
    @BindView(R.id.host_add_layout)
    public LinearLayout host_add_layout;
    @BindView(R.id.suface_layout)
    public LinearLayout suface_layout;
    @BindView(R.id.start_live)
    public LinearLayout start_live;
    /**
     * Handler what-value that makes mHandler call doRefreshListView; it differs from 1, which
     * mHandler treats as the signal to announce that this device joined a guest slot.
     */
    private static final int REFRESH_LISTVIEW = 5;
    /**
     * Throttle period in milliseconds: after a flush, doRefreshListView schedules the next check
     * this far ahead, so a burst of incoming chat lines causes at most one adapter refresh per 500
     * ms.
     */
    private static final int MINFRESHINTERVAL = 500; // 毫秒
    /**
     * Rows shown by mChatMsgListAdapter; queryUIMessage fills it from stored history and
     * doRefreshListView appends new rows from mTmpChatList.
     */
    private ArrayList<ChatEntity> mArrayListChatEntity;
    private ChatMsgListAdapter mChatMsgListAdapter;

    @BindView(R.id.watch_live_comment)
    public ImageView watch_live_comment;
    @BindView(R.id.live_comment)
    public ImageView live_comment;
    @BindView(R.id.no_start)
    public TextView no_start;
    @BindView(R.id.wait_text)
    public TextView wait_text;
    /**
     * Request codes matched in onActivityResult: SINGLE_SELECTED carries one chosen person for
     * guest slot 3, MULTIPLE_SELECTED carries the chosen waiting list.
     */
    private static final int SINGLE_SELECTED = 1001;
    private static final int MULTIPLE_SELECTED = 1002;
    @BindView(R.id.wave_progress)
    public WaveProgressView wave_progress;
    /**
     * Both detectors are fed from mOnTouchListener, which is attached to full_event_view for the
     * host alone, so tap focus and pinch zoom act on the host's own camera.
     */
    private GestureDetector mDetector;
    private ScaleGestureDetector mScaleDetector;
    @BindView(R.id.meeting_more)
    public ImageView meeting_more;
    /**
     * Built in onCreate by onCreatePopupWindow; the meeting_more click rebuilds it if it is null.
     */
    private PopupWindow meetingPop;
    @BindView(R.id.definition_class)
    public TextView definition_class;
    @BindView(R.id.background_bg)
    public ImageView background_bg;
    @BindView(R.id.watch_control_layout)
    public LinearLayout watch_control_layout;
    @BindView(R.id.host_control_layout)
    public LinearLayout host_control_layout;
    @BindView(R.id.watch_live_apply)
    public ImageView watch_live_apply;
    @BindView(R.id.live_apply)
    public ImageView live_apply;
    @BindView(R.id.watch_live_apply_in_line)
    public LinearLayout watch_live_apply_in_line;
    @BindView(R.id.watch_live_apply_wait)
    public TextView watch_live_apply_wait;
    @BindView(R.id.line_num)
    public TextView line_num;
    @BindView(R.id.cancel_connection)
    public TextView cancel_connection;
    @BindView(R.id.timer)
    public Chronometer timer;
    @BindView(R.id.live_topic)
    public ImageView live_topic;
    @BindView(R.id.send_tv)
    public TextView send_tv;
    @BindView(R.id.comment_layout)
    public LinearLayout comment_layout;
    @BindView(R.id.im_msg_listview)
    public ListView im_msg_listview;
    @BindView(R.id.reply_et)
    public EditText reply_et;
    /**
     * _CameraSurface serves both roles: for the host it is the camera preview and encoder surface
     * handed to mMediaRecorder, for a participant it is where hostPlayer renders the meeting
     * stream.
     */
    @BindView(R.id.camera_surface)
    public SurfaceView _CameraSurface;
    /**
     * video_frame1 to 3, video_surface1 to 3 and video_rel1 to 3 form the host's three guest
     * tiles, addressed by slot number through frameVisable, hostSurfaceVisable, relVisable and
     * their Gone counterparts.
     */
    @BindView(R.id.surface1)
    public FrameLayout video_frame1;
    @BindView(R.id.surface2)
    public FrameLayout video_frame2;
    @BindView(R.id.surface3)
    public FrameLayout video_frame3;
    @BindView(R.id.parter_suface1)
    public SurfaceView video_surface1;
    @BindView(R.id.parter_suface2)
    public SurfaceView video_surface2;
    @BindView(R.id.parter_suface3)
    public SurfaceView video_surface3;
    /**
     * mini_suface1 to 3 are the small tiles a participant uses while on the mic: one shows its own
     * camera through initChatRecorder, the others play fellow guests through initParterChatplayer.
     */
    @BindView(R.id.video_suface1)
    public SurfaceView mini_suface1;
    @BindView(R.id.video_suface2)
    public SurfaceView mini_suface2;
    @BindView(R.id.video_suface3)
    public SurfaceView mini_suface3;
    @BindView(R.id.add_video1)
    public RelativeLayout video_rel1;
    @BindView(R.id.add_video2)
    public RelativeLayout video_rel2;
    @BindView(R.id.add_video3)
    public RelativeLayout video_rel3;
    @BindView(R.id.parter_surface_close1)
    public ImageView parter_surface_close1;
    @BindView(R.id.parter_surface_close2)
    public ImageView parter_surface_close2;
    @BindView(R.id.parter_surface_close3)
    public ImageView parter_surface_close3;
    /**
     * Full-screen touch target over the preview; its size also seeds the dimensions used to
     * normalise tap coordinates for focusing.
     */
    @BindView(R.id.full_event_view)
    public View full_event_view;
    @BindView(R.id.host_img)
    public RoundImageView host_img;
    @BindView(R.id.host_name)
    public TextView host_name;
    @BindView(R.id.attend_number)
    public TextView attend_number;
    @BindView(R.id.meeting_title)
    public TextView meeting_title;
    @BindView(R.id.root_layout)
    public View activityRootView;
    @BindView(R.id.main_surface_layout)
    public RelativeLayout main_surface_layout;
    /**
     * These dialog views and adapters exist only after onCreateApplyDialog, which onCreate calls
     * for the host alone, so refreshWaitAdapter and refreshApplyAdapter depend on the host role.
     */
    private RecyclerView recyclerView;
    private WaitVideoSpeakAdapter mWaitVideoSpeakAdapter;
    private ApplyVideoAdapter mApplyVideoAdapter;
    private Dialog applyListdialog;
    private TextView tv_wait_speak_count;
    private TextView tv_apply_video_count;
    private ListView apply_list;
    private TextView tv_cancel;
    /**
     * Both CommonDialogs are built on demand: videoInviteDialog once, on the first invitation, and
     * closeVideoDialog anew on each showCloseVideoDialog call.
     */
    private CommonDialog videoInviteDialog;
    private CommonDialog closeVideoDialog;
    /**
     * Recorder settings shared by the host and guest paths; initRecorder and initChatRecorder
     * overwrite the output-resolution key before each prepare, so the last caller decides its
     * value.
     */
    private Map<String, Object> mConfigure = new HashMap<String, Object>();
    /**
     * Code that ties the runtime-permission request to its answer in onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Permissions requested together; the order must stay aligned with noPermissionTip, since the
     * same index picks the message for a denied permission.
     */
    private final String[] permissionManifest = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Tip string for the entry of permissionManifest at the same index, e.g. index 1
     * (RECORD_AUDIO) maps to no_record_audio_permission.
     */
    private final int[] noPermissionTip = {
            R.string.no_camera_permission,
            R.string.no_record_audio_permission,
            R.string.no_read_phone_state_permission,
            R.string.no_write_external_storage_permission,
            R.string.no_read_external_storage_permission
    };
    /**
     * Index of the first missing or denied permission, set by permissionCheck and
     * onRequestPermissionsResult to choose the tip shown before finishing.
     */
    private int mNoPermissionIndex = 0;
    /**
     * hostPlayer plays the meeting stream on a participant's device and is created only in
     * initPlayer for non-hosts; chatPlayer1 to 3 play guest slots 1 to 3 and are created lazily,
     * slot by slot.
     */
    private AliVcMediaPlayer hostPlayer;
    private AliVcMediaPlayer chatPlayer1;
    private AliVcMediaPlayer chatPlayer2;
    private AliVcMediaPlayer chatPlayer3;
    /**
     * Pull URL of slot 0 from the push-URL response, kept in a field so the delayed replay can
     * read it.
     */
    private String hostPlayUrl;
    /**
     * Host preview size in pixels, updated in surfaceChanged and used by onSingleTapUp to turn
     * touch points into 0..1 focus coordinates.
     */
    private int mPreviewWidth = 0;
    private int mPreviewHeight = 0;
    /**
     * Size of a mini guest tile, passed to the recorder by initChatRecorder; onWindowFocusChanged
     * fills whichever value is still 0 from the measured tile.
     */
    private int mMiniPrevieWidth = 0;
    private int mMiniPrevieHeight = 0;
    /**
     * Surface of _CameraSurface, held while it exists; surfaceDestroyed clears it for the host.
     */
    private Surface mPreviewSurface;
    private AlivcMediaRecorder mMediaRecorder;
    /**
     * Local broadcast actions handled by InternalReceiver; they are public so other components can
     * send them with LocalBroadcastManager.
     */
    public static final String LINK_SUCCESS = "Link_Success";
    public static final String LINK_FAIL = "Link_fail";
    public static final String LINK_BROKEN = "Link_Broken";
    public static final String MEETING_START = "Meeting_Start";
    public static final String MEETING_RESTART = "Meeting_ReStart";
    private ConnectivityMonitor mConnectivityMonitor = new ConnectivityMonitor();
    /**
     * Last computed keyboard height; the layout listener acts only when a new value differs from
     * this one.
     */
    private int currentKeyboardH; // 当前keyboard高度
    /**
     * mBoolRefreshLock is true while a throttled flush is pending; mBoolNeedRefresh records that
     * new entries reached mTmpChatList since the last flush.
     */
    private boolean mBoolRefreshLock = false; // 刷新消息锁
    private boolean mBoolNeedRefresh = false; // 判断是否需要刷新消息集合
    private ArrayList<ChatEntity> mTmpChatList = new ArrayList<>(); // 待刷新的聊天消息集合
    /**
     * One shared Timer with at most one scheduled refresh task; doRefreshListView cancels the
     * previous task before scheduling a new one.
     */
    private TimerTask mTimerTask = null;
    private final Timer mTimer = new Timer();
    /**
     * IM group id of the meeting: target of each outgoing message, filter for onPushMessage and
     * key for the stored chat history.
     */
    private String recrpient = "";
    /**
     * isHost is set once in onCreate; isPusher is true while this participant pushes into a guest
     * slot; isRestart makes the host resend restart state on the next MEETING_START broadcast.
     */
    private boolean isHost = false;
    private boolean isPusher = false;
    private boolean isRestart;
    private String meetingId;
    /**
     * Identifies the meeting host; the subject handling in onPushMessage compares the subject
     * speaker against it.
     */
    private String hostId;
    /**
     * Mixed stream URL that participants play in hostPlayer; the start message, the restart
     * message, requestMeetingSuccess and onGetHunLiuSuccess replace it.
     */
    private String mixStreamUrl;
    private String fOid;
    /**
     * Guest slot (1 to 3) this participant takes; set from an invitation, a wait-line update or a
     * subject change, and used for the mini tile, the join announcement and the leave message.
     */
    private int order;
    /**
     * Push-URL response stored by lineUpsurfaceView so mHandler can announce the pull URL once the
     * push connection succeeds.
     */
    private ChatVideoData chatVideoData;
    /**
     * True while this user presents the current subject; set from changeSubjectSuccess on the host
     * and from subject messages on participants.
     */
    private boolean isSpeaker = false;
    private MeetingChat meetingChat;
    /**
     * Subjects whose status is "0" (not yet presented), in order; questions.get(0) is the next one
     * to switch to, and it is removed after each successful switch.
     */
    private List<MeetDetailBean.QuestionBean> questions = new ArrayList<>();
    /**
     * Speaker of the current subject, compared with the next subject's speaker in
     * changeSubjectSuccess.
     */
    private String speakerId;
    /**
     * Current subject id, copied into chat and link messages and into the start, subject and end
     * notices.
     */
    private String subjectId;
    public boolean isPlaying = false;
    /**
     * 1 before the meeting starts, 2 once it runs; the apply, add-guest and subject actions check
     * it and stop with a toast while it is 1.
     */
    private int meetingStatus;// 1未开始 2已开始
    /**
     * Value sent with each heartbeat: "1" while on the mic, "2" after leaving it, and "0" after
     * the MEETING_START broadcast.
     */
    private String liveStatus = "2";// 1表示在麦上
    /**
     * Set when a participant starts pushing in lineUpsurfaceView and consumed by the LINK_SUCCESS
     * broadcast, so the join announcement goes out once per push.
     */
    private boolean isPushing = false;
    /**
     * Heartbeat timer and task started in onCreate and cancelled in onDestroy.
     */
    private Timer mHearBeatTimer;
    private HeartBeatTask mHeartBeatTask;
    private InternalReceiver internalReceiver;
    /**
     * Handler created during construction on the main thread, so its messages run on the UI thread
     * even when they are sent from Timer threads.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_LISTVIEW: // 刷新消息
                    doRefreshListView();
                    break;
                // Sent after LINK_SUCCESS when this participant's push connection is up:
                // broadcasts status 11 with the slot number in linkId and the pull URL in
                // linkContent, the pair the "11" case of onPushMessage reads to start playing this
                // guest, then swaps the waiting bar for an in-call bar with a running timer.
                case 1:
                    LinkMic linkMic1 = new LinkMic();
                    linkMic1.setLinkStatus("11");
                    linkMic1.setLinkContent(chatVideoData.getLaliu());
                    linkMic1.setLinkId("" + order);
                    handleSendLinkMessage(linkMic1);
                    isPusher = true;
                    watch_live_apply_in_line.setVisibility(View.VISIBLE);
                    watch_live_apply_wait.setVisibility(View.GONE);
                    watch_live_apply.setVisibility(View.GONE);
                    line_num.setText("视频中");
                    timer.setVisibility(View.VISIBLE);
                    timer.setBase(SystemClock.elapsedRealtime());
                    timer.start();
                    cancel_connection.setText("关闭视频");
                    // Marks this user as on the mic and reports it at once instead of waiting up
                    // to 30 seconds for the next heartbeat.
                    liveStatus = "1";
                    presenter.reuqestHeartBeat(meetingId, liveStatus, recrpient, Constants.user.getOid(), Constants.user.getName());
                    break;
            }
            return false;
        }
    });

    /**
     * Host-side queue of people waiting for guest slot 2; refreshWaitLine numbers it and
     * broadcasts it as status 12, skipping an entry whose uid is "WaitVideoSpeakAdapter".
     */
    private List<MeetOnlineBean> waitList = new ArrayList<>();
    /**
     * Host-side list of people who applied to speak (status 1) and are not yet accepted or
     * rejected.
     */
    private List<MeetOnlineBean> applyList = new ArrayList<>();
    /**
     * Host-side occupancy of guest slots 1 to 3, keyed by slot; a blank MeetOnlineBean in slot 2
     * reserves it while the promoted person connects.
     */
    private Map<Integer, MeetOnlineBean> linkMicList = new HashMap<>();
    /**
     * Pull URL per slot, recorded from status-11 join messages.
     */
    private Map<Integer, String> urls = new HashMap<>();
    /**
     * Uid lists passed to MeetLiveSperkersActivity by invitePerson: oids holds applicants, current
     * guests and the host, selectedOids holds the current waiting list.
     */
    private List<String> oids = new ArrayList<>();
    private List<String> selectedOids = new ArrayList<>();
    /**
     * Uids picked through MULTIPLE_SELECTED that were not already waiting; findExtraOids invites
     * them and then clears the list.
     */
    private List<String> extraOids = new ArrayList<>();
    private List<MeetOnlineBean> tempList = new ArrayList<>();
    private Timer waveTimer;
    /**
     * Progress counter for the start wave, advanced from 0 to 100 by the startWave timer.
     */
    private int i = 0;
    /**
     * Intent extra keys read in onCreate; the values under HOST_ID and MEETING_STATUS are
     * dereferenced without a null check.
     */
    public static final String HOST_ID = "host_id";
    public static final String RECIPIENTS = "recipients";
    public static final String MEETING_ID = "meeting_id";
    public static final String MEETING_STATUS = "meeting_status";
    public static final String MEETING_QUESTION = "meeting_question";
    /**
     * 1-based number of the next subject, used in the announcement text; onCreate and
     * requestMeetingSubjectSuccess derive it from the subject counts.
     */
    private int subjectNum = 1;
    private LiveContract.Presenter presenter;

    // 单击预览画面对焦
    private GestureDetector.OnGestureListener mGestureDetector = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        // Normalises the tap to the preview: a tap at (540, 960) on a 1080x1920 preview focuses at
        // (0.5, 0.5). Taps arriving before a preview size is known are ignored.
        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            if (mPreviewWidth > 0 && mPreviewHeight > 0) {
                float x = motionEvent.getX() / mPreviewWidth;
                float y = motionEvent.getY() / mPreviewHeight;
                if (mMediaRecorder != null) {
                    mMediaRecorder.focusing(x, y);
                }
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    };

    /**
     * Passes every touch to both detectors and consumes it, so full_event_view swallows touches
     * while the host has it attached.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            mDetector.onTouchEvent(motionEvent);
            mScaleDetector.onTouchEvent(motionEvent);
            return true;
        }
    };

    // 双指缩放预览画面
    private ScaleGestureDetector.OnScaleGestureListener mScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // Forwards the detector's scale factor for this gesture step, which is a ratio near 1
            // rather than an absolute zoom level.
            if (mMediaRecorder != null) {
                mMediaRecorder.setZoom(scaleGestureDetector.getScaleFactor());
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

        }
    };

    /**
     * Only onSessionAttach and onIllegalOutputResolution act; the other recorder callbacks are
     * empty.
     */
    private OnRecordStatusListener mRecordStatusListener = new OnRecordStatusListener() {
        @Override
        public void onDeviceAttach() {

        }

        @Override
        public void onDeviceAttachFailed(int facing) {

        }

        @Override
        public void onSessionAttach() {
            // Once the recorder session is attached, focuses the centre of the frame.
            mMediaRecorder.focusing(0.5f, 0.5f);
        }

        @Override
        public void onSessionDetach() {

        }

        @Override
        public void onDeviceDetach() {

        }

        @Override
        public void onIllegalOutputResolution() {
            Log.d(TAG, "selected illegal output resolution");
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_live;
    }

    /**
     * Setup order matters: intent extras and isHost come first because later branches depend on
     * the role; the recorder is created before the surface callback that prepares it; the
     * broadcast receiver and heartbeat start last, and requestMeetingDetail then fills title, host
     * info and meeting state through requestMeetingSuccess.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().register(this);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.black);

        //小窗预览的高度
        mMiniPrevieHeight = CommonUtil.dp2px(this, 110);
        // The created presenter is not kept here; the presenter field is filled through
        // setPresenter, and the next calls rely on it being set.
        new LivePresenter(this, this);
        recrpient = getIntent().getStringExtra(RECIPIENTS);
        meetingId = getIntent().getStringExtra(MEETING_ID);
        hostId = getIntent().getStringExtra(HOST_ID);
        // First heartbeat, with liveStatus "2"; HeartBeatTask repeats it every 30 seconds.
        presenter.reuqestHeartBeat(meetingId, liveStatus, recrpient, Constants.user.getOid(), Constants.user.getName());
        // Role decision: the user is host when the host id extra equals the signed-in user's oid.
        isHost = hostId.equals(Constants.user.getOid());
        // Keeps only subjects with status "0" as the queue of pending subjects.
        if (getIntent().getSerializableExtra(MEETING_QUESTION) != null) {
            List<MeetDetailBean.QuestionBean> qu = (List<MeetDetailBean.QuestionBean>) getIntent().getSerializableExtra(MEETING_QUESTION);
            questions.clear();
            for (int i = 0; i < qu.size(); i++) {
                if (qu.get(i).getStatus().equals("0")) {
                    questions.add(qu.get(i));
                }
            }
            // Number of the next subject: with 5 subjects of which 3 still have status "0",
            // subjectNum = 5 - 3 + 1 = 3.
            subjectNum = qu.size() - questions.size() + 1;
        }
        // A host entering with meeting status "1" is treated as restarting, which makes
        // MEETING_START resend the restart state.
        if (getIntent().getStringExtra(MEETING_STATUS).equals("1") && isHost) {
            isRestart = true;
        }
        // On API 23 and later the missing permissions are requested and handled in
        // onRequestPermissionsResult; below that the tip for the first missing one is shown and
        // the activity finishes.
        if (!permissionCheck()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, permissionManifest, PERMISSION_REQUEST_CODE);
            } else {
                showNoPermissionTip(getString(noPermissionTip[mNoPermissionIndex]));
                finish();
            }
        }
        // Views are not laid out yet in onCreate, so these are typically 0; surfaceChanged
        // supplies the real size for the host.
        mPreviewHeight = full_event_view.getHeight();
        mPreviewWidth = full_event_view.getWidth();
        //设置每秒的传输帧数
        mConfigure.put("frame-rate", 25);
        //设置最大的视频码率
        mConfigure.put("max-video-bitrate", 1000000);
        //设置初始的视频码率
        mConfigure.put("initial-video-bitrate", 500000);
        //设置最小的视频码率
        mConfigure.put("min-video-bitrate", 500000);
        //使用前置摄像头
        mConfigure.put("camera-facing", Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Created for both roles: the host pushes the main stream with it and a participant reuses
        // it to push into a guest slot.
        mMediaRecorder = AlivcMediaRecorderFactory.createMediaRecorder();
        mMediaRecorder.init(this);
        // Puts the current role's guest tiles above _CameraSurface in the window's surface stack
        // so they stay visible over the full-screen video.
        if (isHost) {
            video_surface1.setZOrderMediaOverlay(true);
            video_surface2.setZOrderMediaOverlay(true);
            video_surface3.setZOrderMediaOverlay(true);
        } else {
            mini_suface1.setZOrderMediaOverlay(true);
            mini_suface2.setZOrderMediaOverlay(true);
            mini_suface3.setZOrderMediaOverlay(true);
            // Participants get hostPlayer before the surface callback below can attach it.
            initPlayer();
        }
        mDetector = new GestureDetector(this, mGestureDetector);
        mScaleDetector = new ScaleGestureDetector(this, mScaleGestureListener);
        // 获取用于编码的surface
        _CameraSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // mPreviewSurface must be stored before initRecorder, which prepares the recorder
                // with it.
                if (isHost) {
                    holder.setKeepScreenOn(true);
                    mPreviewSurface = holder.getSurface();
                    initRecorder();
                } else {
                    // The participant's player gets the surface again each time it is created.
                    holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                    holder.setKeepScreenOn(true);
                    if (hostPlayer != null) {
                        hostPlayer.setVideoSurface(_CameraSurface.getHolder().getSurface());
                    }

                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Keeps the recorder preview size and the tap-focus dimensions equal to the actual
                // surface size.
                if (isHost) {
                    mMediaRecorder.setPreviewSize(width, height);
                    mPreviewHeight = height;
                    mPreviewWidth = width;
                }
                if (!isHost && hostPlayer != null) {
                    hostPlayer.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The host's stored surface reference is dropped once the surface is gone.
                if (isHost) {
                    mPreviewSurface = null;
                }
            }
        });
        // Builds the chat list and loads stored history before new messages arrive through
        // onPushMessage.
        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new ChatMsgListAdapter(this, im_msg_listview, mArrayListChatEntity);
        im_msg_listview.setAdapter(mChatMsgListAdapter);
        queryUIMessage();
        // Shows or hides the comment bar when the soft keyboard appears or disappears.
        setViewTreeObserver();

        onCreatePopupWindow();
        // The host gets camera gestures, the more menu, guest slots 2 and 3 and the apply dialog;
        // a participant gets the viewer controls and the mini tile strip.
        if (isHost) {
            full_event_view.setOnTouchListener(mOnTouchListener);
            meeting_more.setVisibility(View.VISIBLE);
            video_rel2.setVisibility(View.VISIBLE);
            video_rel3.setVisibility(View.VISIBLE);
            onCreateApplyDialog();
            host_control_layout.setVisibility(View.VISIBLE);
            host_add_layout.setVisibility(View.VISIBLE);
        } else {
            watch_control_layout.setVisibility(View.VISIBLE);
            // Participants render into _CameraSurface; the same holder settings are applied again
            // in surfaceCreated.
            _CameraSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_GPU);
            //保持屏幕常亮
            _CameraSurface.getHolder().setKeepScreenOn(true);
            start_live.setVisibility(View.INVISIBLE);
            host_add_layout.setVisibility(View.GONE);
            suface_layout.setVisibility(View.VISIBLE);
        }
        LogUtil.e("主人的Oid" + Constants.user.getOid());
        // 注册接收会议及连麦状态的广播
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(MEETING_START);
        intentfilter.addAction(MEETING_RESTART);
        intentfilter.addAction(LINK_BROKEN);
        intentfilter.addAction(LINK_SUCCESS);
        intentfilter.addAction(LINK_FAIL);
        internalReceiver = new InternalReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(internalReceiver, intentfilter);
        // Timer(true) runs on a daemon thread: first heartbeat after 1 s, then every 30 s.
        mHearBeatTimer = new Timer(true);
        mHeartBeatTask = new HeartBeatTask();
        mHearBeatTimer.schedule(mHeartBeatTask, 1000, 30 * 1000);
        // The result arrives in requestMeetingSuccess, which chooses between not-started and
        // running state.
        presenter.requestMeetingDetail(meetingId);
    }

    /**
     * The mini tile size is taken from the first measured tile once the window has focus;
     * mMiniPrevieHeight is already 110 dp from onCreate, so usually only the width is filled here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (isHost) {
                if (mMiniPrevieWidth == 0) {
                    mMiniPrevieWidth = video_rel1.getMeasuredWidth();
                }
                if (mMiniPrevieHeight == 0) {
                    mMiniPrevieHeight = video_rel1.getMeasuredHeight();
                }
            } else {
                if (mMiniPrevieWidth == 0) {
                    mMiniPrevieWidth = mini_suface1.getMeasuredWidth();
                }
                if (mMiniPrevieHeight == 0) {
                    mMiniPrevieHeight = mini_suface1.getMeasuredHeight();
                }
            }
        }
    }


    /**
     * Shows the waiting wave after the host starts the meeting: a timer advances i by one every
     * 100 ms, reaching 100 after about 10 s, and stopWave removes it when MEETING_START arrives.
     */
    private void startWave() {
        wave_progress.setVisibility(View.VISIBLE);
        wait_text.setVisibility(View.VISIBLE);
        waveTimer = new Timer();
        waveTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (i < 100) {
                    i++;
                    wave_progress.setProgress(i);
                }
            }
        }, 0, 100);
    }

    /**
     * Cancels the wave timer created in startWave and hides the wave and its text.
     */
    private void stopWave() {
        waveTimer.cancel();
        wait_text.setVisibility(View.GONE);
        wave_progress.setVisibility(View.GONE);
    }

    /**
     * Player for the meeting stream on a participant's device, drawing into _CameraSurface with
     * crop-to-fill scaling, a 1000 ms buffer cap, a 15 s timeout and software decoding.
     */
    private void initPlayer() {
        hostPlayer = new AliVcMediaPlayer(this, _CameraSurface);
        hostPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        // 设置最大缓冲时长 单位ms
        hostPlayer.setMaxBufferDuration(1000);
        // 设置超时时间 单位ms
        hostPlayer.setTimeout(15000);
        hostPlayer.disableNativeLog();
        //设置解码模式 0表示软件解码 1表示硬件解码
        hostPlayer.setDefaultDecoder(0);

    }


    /**
     * Rebuilds the chat list from stored messages of this group: the session id is looked up from
     * the group id, and nothing happens when the session holds no messages.
     */
    private void queryUIMessage() {
        long ownThreadId = ConversationSqlManager.querySessionIdForBySessionId(recrpient);
        int imCount = IMessageSqlManager.qureyIMCountForSession(ownThreadId);
        if (imCount != 0) {
            Cursor cursor = IMessageSqlManager.queryIMessageCursor(ownThreadId, imCount);
            try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String content = cursor.getString(cursor.getColumnIndexOrThrow("text"));
                    String userData = cursor.getString(cursor.getColumnIndexOrThrow("userData"));
                    // userData is the JSON written by the send helpers, parsed with the same
                    // HTML-escaping setting they use.
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    MyUserData myUserData = gson.fromJson(userData, MyUserData.class);
                    // Rows without a sender are skipped.
                    if (myUserData.getChatUser() != null) {
                        String nickName = myUserData.getChatUser().getNickName();
                        ChatEntity chatEntity = new ChatEntity();
                        chatEntity.setSenderName(nickName);
                        chatEntity.setContext(content);
                        // Plain chat stays type 1; a link message is kept as a type-2 notice only
                        // for status 1 (apply), 5 (apply rejected), 7 (invitation declined) or 11
                        // (joined), and another or an empty link status drops the row.
                        int type = 1;
                        if (myUserData.getMeeting() != null && myUserData.getMeeting().getLinkMic() != null) {
                            if (myUserData.getMeeting().getLinkMic().getLinkStatus() != null && !TextUtils.isEmpty(myUserData.getMeeting().getLinkMic().getLinkStatus())) {
                                int status = Integer.valueOf(myUserData.getMeeting().getLinkMic().getLinkStatus());
                                if (status == 1 || status == 5 || status == 7 || status == 11) {
                                    type = 2;
                                } else {
                                    continue;
                                }

                            } else {
                                continue;
                            }
                        }
                        chatEntity.setType(type);
                        mArrayListChatEntity.add(chatEntity);
                    }
                }
            }
            } finally {
                // Closes the cursor even if parsing throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
            mChatMsgListAdapter.notifyDataSetChanged();
            if (im_msg_listview.getCount() > 1) {
                im_msg_listview.setSelection(0);
            }

        }
    }

    /**
     * Queues one chat row through the throttled refresh; a null or empty name falls back to the
     * host name from meetingChat, which requestMeetingSuccess sets.
     */
    public void refreshTextListView(String name, String context, int type) {
        ChatEntity entity = new ChatEntity();
        entity.setSenderName(name == null || TextUtils.isEmpty(name) ? meetingChat.getName() : name);
        entity.setContext(context);
        entity.setType(type);
        notifyRefreshListView(entity);
        im_msg_listview.setVisibility(View.VISIBLE);
        if (im_msg_listview.getCount() > 1) {
            im_msg_listview.setSelection(0);
        }
    }

    /**
     * Adds to the pending list and flushes at once unless a flush happened within the last 500 ms,
     * in which case the scheduled task picks the entry up.
     */
    private void notifyRefreshListView(ChatEntity entity) {
        mBoolNeedRefresh = true;
        mTmpChatList.add(entity);
        if (!mBoolRefreshLock) {
            doRefreshListView();
        }
    }

    /**
     * Throttle cycle: a flush appends pending rows, locks, and schedules a check 500 ms later
     * through mHandler; if rows arrived meanwhile that check flushes again and reschedules,
     * otherwise it unlocks. Rows at 0, 100 and 200 ms give a flush at 0 ms with one row, one at
     * 500 ms with two rows, and an unlock at 1000 ms.
     */
    private void doRefreshListView() {
        if (mBoolNeedRefresh) {
            mBoolRefreshLock = true;
            mBoolNeedRefresh = false;
            mArrayListChatEntity.addAll(mTmpChatList);
            mTmpChatList.clear();
            mChatMsgListAdapter.notifyDataSetChanged();
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer thread, so the flush is handed back to the
                    // UI thread through mHandler.
                    mHandler.sendEmptyMessage(REFRESH_LISTVIEW);
                }
            };
            mTimer.schedule(mTimerTask, MINFRESHINTERVAL);
        } else {
            mBoolRefreshLock = false;
        }
    }

    /**
     * One click handler bound by ButterKnife for host and participant controls; several branches
     * stop with a toast while meetingStatus is 1.
     */
    @OnClick({R.id.start_live, R.id.live_comment, R.id.send_tv, R.id.meeting_more, R.id.left_icon, R.id.definition_class, R.id.live_apply, R.id.watch_live_comment, R.id.watch_live_apply, R.id.add_video3, R.id.add_video2, R.id.live_end, R.id.parter_surface_close1, R.id.parter_surface_close2, R.id.parter_surface_close3, R.id.cancel_connection, R.id.live_topic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_live:// 开始
                // startMeetingSuccess continues the start once the server accepts it.
                presenter.startMeeting(meetingId);
                break;
            case R.id.meeting_more:
                if (meetingPop == null) {
                    onCreatePopupWindow();
                }
                DisplayMetrics metric = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                // Offsets are given in dp and scaled by density: on a density-3 screen the popup
                // sits 18 px from the right and 180 px from the top.
                meetingPop.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, (int) (6 * metric.density), (int) (60 * metric.density));
                break;
            case R.id.definition_class: //主播端画质切换
                showChoise();
                break;
            case R.id.watch_live_apply:// 申请发言
                // Apply to speak: sends status 1 to the group, shows the waiting state and saves
                // the request on the server with type "0", the type the host later removes when it
                // accepts or rejects the applicant.
                if (meetingStatus == 1) {
                    ToastUtil.show("请等待会议开始");
                    break;
                }
                LinkMic linkMic = new LinkMic();
                linkMic.setLinkStatus("1");
                handleSendLinkMessage(linkMic);
                watch_live_apply.setVisibility(View.GONE);
                watch_live_apply_wait.setVisibility(View.VISIBLE);
                presenter.requestLiveSave(Constants.user.getOid(), Constants.user.getName(), Constants.user.getHeadimg(), "0", meetingId);
                break;
            case R.id.live_apply:// 申请发言列表
                applyListdialog.show();
                break;
            case R.id.live_comment:// 评论
            case R.id.watch_live_comment:// 评论
                // Opening the keyboard is enough; the global-layout listener then shows
                // comment_layout once the keyboard height reaches 150 px.
                if (!comment_layout.isShown()) {
                    reply_et.setFocusable(true);
                    reply_et.requestFocus();
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.toggleSoftInputFromWindow(reply_et.getWindowToken(), 0, 0);

                }
                break;
            case R.id.left_icon:
            case R.id.live_end:// 退出
                this.onBackPressed();
                break;
            case R.id.add_video3:// 第三个连麦
                if (isHost) {
                    if (meetingStatus == 1) {
                        ToastUtil.show("请先开始会议");
                        break;
                    }
                    // Slot 3 is filled by picking one person in MeetSelectMainSpeakerActivity; the
                    // current slot map is passed along and the result returns through
                    // SINGLE_SELECTED.
                    if (linkMicList.get(3) == null) {
                        Intent intent = new Intent(this, MeetSelectMainSpeakerActivity.class);
                        intent.putExtra("oid", meetingId);
                        intent.putExtra("TAG", "video");
                        intent.putExtra("list", (Serializable) linkMicList);
                        startActivityForResult(intent, SINGLE_SELECTED);
                    }
                }
                break;
            case R.id.add_video2:// 第二个连麦
                if (isHost) {
                    if (meetingStatus == 1) {
                        ToastUtil.show("请先开始会议");
                        break;
                    }
                    // Slot 2 is filled from the waiting queue, edited in MeetLiveSperkersActivity
                    // through invitePerson.
                    if (linkMicList.get(2) == null) {
                        invitePerson();
                    }
                }
                break;
            case R.id.parter_surface_close2:// 关闭第二个嘉宾连麦
                // The host closes the guest in slot 2 or 3 after confirming in
                // showCloseVideoDialog.
                showCloseVideoDialog(linkMicList.get(2), 2);
                break;
            case R.id.parter_surface_close3:// 关闭第三个嘉宾连麦
                showCloseVideoDialog(linkMicList.get(3), 3);
                break;
            case R.id.live_topic:// 切换议题
                if (meetingStatus == 1) {
                    ToastUtil.show("请先开始会议再切换议题");
                    break;
                }
                // Switches to the next pending subject; changeSubjectSuccess announces it and
                // removes it from questions.
                if (questions.size() == 0) {
                    ToastUtil.show("已是最后一个议题");
                    break;
                }
                presenter.changeSubject(meetingId, questions.get(0).getOid());
                break;
            case R.id.cancel_connection:// 取消连麦
                // A participant ends its own video: a bean with its own uid makes
                // showCloseVideoDialog take the self branch, where the slot argument is not read.
                MeetOnlineBean m = new MeetOnlineBean();
                m.setUid(Constants.user.getOid());
                m.setName(Constants.user.getName());
                showCloseVideoDialog(m, 0);
                break;
            case R.id.send_tv://发送消息
                // Sends the typed text, clears the field and hides the bar; toggling the input
                // method closes the keyboard that the comment click opened.
                if (TextUtils.isEmpty(reply_et.getText().toString())) {
                    ToastUtil.show("请输入回复");
                    break;
                }
                handleSendTextMessage(reply_et.getText().toString());
                reply_et.setText("");
                comment_layout.setVisibility(View.GONE);
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.toggleSoftInputFromWindow(reply_et.getWindowToken(), 0, 0);
                break;
        }
    }

    /**
     * 初始化主播推流的Recorder
     */
    private void initRecorder() {
        //设置输出分辨率
        mConfigure.put("output-resolution", 1);
        // Host preparation with output-resolution 1; mPreviewSurface was stored by surfaceCreated
        // just before this call.
        mMediaRecorder.prepare(mConfigure, mPreviewSurface);
        mMediaRecorder.setPreviewSize(_CameraSurface.getMeasuredWidth(), _CameraSurface.getMeasuredHeight());
    }

    /**
     * Guest preparation with output-resolution 0, drawing into the given mini tile at the mini
     * tile size.
     */
    private void initChatRecorder(SurfaceView surfaceView) {
        //设置输出分辨率
        mConfigure.put("output-resolution", 0);
        mMediaRecorder.prepare(mConfigure, surfaceView.getHolder().getSurface());
        mMediaRecorder.setPreviewSize(mMiniPrevieWidth, mMiniPrevieHeight);
    }

    /**
     * The IM callback stays set through onPause and is cleared in onDestroy, so messages keep
     * arriving while another screen such as an invite picker is on top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IMChattingHelper.setOnMessageReportCallback(this);
        mConnectivityMonitor.register(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        mConnectivityMonitor.unRegister(getApplicationContext());
        Log.d(TAG, "Call mChatHost.pause()");
    }

    /**
     * Releases the recorder, the four players, the timers, EventBus, the local receiver and the IM
     * callback; players, heartbeat timer, wave timer and receiver are null-checked because they
     * may not have been created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        full_event_view.setOnTouchListener(null);
        if (mMediaRecorder != null) {
            mMediaRecorder.stopRecord();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (hostPlayer != null) {
            hostPlayer.stop();
            hostPlayer.destroy();
            hostPlayer = null;
        }
        if (chatPlayer1 != null) {
            chatPlayer1.stop();
            chatPlayer1.destroy();
            chatPlayer1 = null;
        }
        if (chatPlayer2 != null) {
            chatPlayer2.stop();
            chatPlayer2.destroy();
            chatPlayer2 = null;
        }
        if (chatPlayer3 != null) {
            chatPlayer3.stop();
            chatPlayer3.destroy();
            chatPlayer3 = null;
        }
        if (mHearBeatTimer != null) {
            mHearBeatTimer.cancel();
            mHearBeatTimer = null;
        }
        mTimer.cancel();
        if (waveTimer != null) {
            waveTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        if (internalReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(internalReceiver);
        }
        IMChattingHelper.setOnMessageReportCallback(null);
        System.gc();
    }

    /**
     * Stops at the first missing permission and records its index for the tip.
     */
    private boolean permissionCheck() {
        int permissionCheck = PermissionChecker.PERMISSION_GRANTED;
        for (int i = 0; i < permissionManifest.length; ++i) {
            final String permission = permissionManifest[i];

            if (PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED) {
                mNoPermissionIndex = i;
                permissionCheck = PermissionChecker.PERMISSION_DENIED;
                break;
            }
        }

        return permissionCheck == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * Estimates keyboard height after each layout pass as screen height minus visible height minus
     * navigation bar height, and the comment bar follows the keyboard.
     */
    private void setViewTreeObserver() {
        final ViewTreeObserver swipeRefreshLayoutVTO = activityRootView.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                int navHeight = getNavigationBarHeight();
                int screenH = activityRootView.getRootView().getHeight();
                if (r.top != statusBarH) {
                    //沉浸式状态栏时r.top＝0，要做处理
                    r.top = statusBarH;
                }
                // Example: screen 1920, visible frame top 60 and bottom 940, navigation bar 120
                // give 1920 - 880 - 120 = 920 px, so the bar shows; with the keyboard closed the
                // result drops under 150 px and the bar hides.
                int keyboardH = screenH - (r.bottom - r.top) - navHeight;
                if (keyboardH != currentKeyboardH) { // 当键盘高度发生变化时
                    currentKeyboardH = keyboardH;
                    if (keyboardH < 150) {// 说明键盘是隐藏状态
                        comment_layout.setVisibility(View.GONE);
                    } else { // 键盘显现  并弹出评论框
                        comment_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Height of the system navigation bar, read from the platform dimension resource.
     */
    private int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Returns 0 when the platform has no status_bar_height resource.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Back is intercepted: the host of a running meeting must confirm ending it, a participant on
     * the mic or presenting must confirm closing its video, and anyone else leaves normally.
     */
    @Override
    public void onBackPressed() {
        if (isHost && meetingStatus == 2) {
            showEndMeetingDialog();
        } else if (isPusher || isSpeaker) {
            MeetOnlineBean m = new MeetOnlineBean();
            m.setUid(Constants.user.getOid());
            m.setName(Constants.user.getName());
            showCloseVideoDialog(m, 0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A denied permission shows its tip and finishes the activity; grantResults follow the order
     * of permissionManifest, so index i picks noPermissionTip[i].
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        int toastTip = noPermissionTip[i];
                        mNoPermissionIndex = i;
                        if (0 != toastTip) {
                            ToastUtil.show(this, toastTip);
                            finish();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showNoPermissionTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_LONG).show();
    }

    /**
     * 初始化更多菜单PopupWindow
     */
    private void onCreatePopupWindow() {
        // Builds the host's more menu with entries for the attendee list, inviting people to the
        // group and adding a subject, each closing the popup before opening another activity.
        View contentView = View.inflate(this, R.layout.layout_popup_meeting, null);
        meetingPop = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so the focusable, outside-touchable popup closes on touches
        // outside it.
        ColorDrawable cd = new ColorDrawable(0x000000);
        meetingPop.setBackgroundDrawable(cd);
        meetingPop.setFocusable(true);
        meetingPop.setOutsideTouchable(true);
        meetingPop.setAnimationStyle(R.style.scalePopupAnimationDown);//设置动画
        RelativeLayout check = (RelativeLayout) contentView.findViewById(R.id.meeting_check_people);
        RelativeLayout invite = (RelativeLayout) contentView.findViewById(R.id.meeting_invite_people);
        RelativeLayout addSubject = (RelativeLayout) contentView.findViewById(R.id.meeting_add_subject);

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meetingPop.dismiss();
                Intent intent = new Intent(LiveActivity.this, AttendActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("oid", meetingId);
                bundle.putString("tag", "not_attend");
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meetingPop.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("key_oid", meetingId);
                bundle.putString("key_style", "3");
                bundle.putString(SendPersonActivity.KEY_CHATCODE, recrpient);
                Intent intent = new Intent(LiveActivity.this, SendPersonActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        addSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meetingPop.dismiss();
                Intent intent = new Intent(LiveActivity.this, MeetDetailAddTitleActivity.class);
                intent.putExtra("oid", meetingId);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public void setPresenter(LiveContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The server accepted the start: shows the waiting wave, keeps the mixed URL for the start
     * notice and begins pushing the camera to the push URL; MEETING_START then completes the
     * transition.
     */
    @Override
    public void startMeetingSuccess(StartLive live) {
        startWave();
        mixStreamUrl = live.getHunLiu();
        mMediaRecorder.startRecord(live.getTuiLiu());
        isPlaying = true;
        start_live.setVisibility(View.INVISIBLE);
    }

    /**
     * Sends the end notice (meeting status "2"), which makes participants close their screens,
     * then finishes; the group is dissolved 2 s later by a Handler on the main looper, which still
     * runs after finish().
     */
    @Override
    public void closeMeetingSuccess() {
        handleSendMeetingMessage(6);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    GroupService.disGroup(recrpient);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000);
        // The string event "updata" is also received by updata() while this activity is still
        // registered.
        EventBus.getDefault().post("updata");
        finish();

    }

    /**
     * Runs on the host after changeSubject succeeds. The previous speaker's slot 1 is released
     * when the new subject belongs to someone else, and cleared as well when the host presents.
     * The subject notice must go out before questions.remove(0), because
     * handleSendMeetingMessage(2) reads questions.get(0).
     */
    @Override
    public void changeSubjectSuccess() {
        if (!TextUtils.isEmpty(speakerId)) {
            if (!speakerId.equals(questions.get(0).getUid())) {
                if (!speakerId.equals(Constants.user.getOid())) {
                    presenter.requestRemovefm(meetingId, "1", Constants.user.getOid());
                    stopPlay(1);
                    hostSufaceGone(1);
                    frameGone(1);
                }
            }
        }
        // The new speaker becomes the baseline for the next switch.
        speakerId = questions.get(0).getUid();
        meeting_title.setText(URLDecoder.decode(questions.get(0).getQuestion()));
        if (questions.get(0).getUid().equals(Constants.user.getOid())) {
            stopPlay(1);
            isSpeaker = true;
            frameGone(1);
            hostSufaceGone(1);
            relGone(1);
        } else {
            isSpeaker = false;
        }
        subjectId = questions.get(0).getOid();
        handleSendMeetingMessage(2);
        // Waits 500 ms between the subject notice and the announcement text.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The subject number comes from subjectNum rendered by NumberUtil.toChinese, and the
        // subject text is URL-decoded for display.
        handleSendTextMessage("现在由" + questions.get(0).getName() + "主讲" + "第" + NumberUtil.toChinese(subjectNum + "") + "个议题：" + URLDecoder.decode(questions.get(0).getQuestion()));
        questions.remove(0);
        subjectNum++;
    }

    /**
     * Applies the meeting detail: status "0" means not started (meetingStatus 1, start button for
     * the host, notice for others); another status means running (meetingStatus 2), restoring the
     * current subject title and restarting the host's push or a participant's playback.
     */
    @Override
    public void requestMeetingSuccess(MeetingChat meetingChat) {
        this.meetingChat = meetingChat;
        // Host avatar, with a default image while loading and on failure.
        Glide.with(this).load("" + meetingChat.getHeadimg()).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(host_img);
        host_name.setText(meetingChat.getName());
        attend_number.setText(meetingChat.getOnLineCount() + "人参加");
        if (meetingChat.getStatus().equals("0")) {
            meeting_title.setText(meetingChat.getTitle());
            meetingStatus = 1;
            if (isHost) {
                start_live.setVisibility(View.VISIBLE);
            } else {
                no_start.setVisibility(View.VISIBLE);
            }
        } else {
            // A qOid of "0" leaves subjectId unchanged.
            if (!meetingChat.getQOid().equals("0")) {
                subjectId = meetingChat.getQOid();
            }
            // Subject text arrives URL-encoded; URLDecoder.decode without a charset uses the
            // platform default encoding.
            meeting_title.setText(URLDecoder.decode(meetingChat.getQuestion()));
            background_bg.setVisibility(View.GONE);
            meetingStatus = 2;
            ChatVideoData data = meetingChat.getData();
            if (isHost) {
                Log.d(TAG, "Call mChatHost.startToPublish()");
                // The host resumes pushing to the stored push URL after 3 s.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMediaRecorder.startRecord(data.getTuiliu());
                    }
                }, 3000);
                isRestart = true;
                isPlaying = true;
                start_live.setVisibility(View.INVISIBLE);
            }
            // With no push URL in the data, the device plays the mixed stream after 3 s and
            // restores its apply or queue state.
            if (data.getTuiliu() == null || TextUtils.isEmpty(data.getTuiliu())) {
                mixStreamUrl = data.getHunliu();
                background_bg.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hostPlayer.prepareAndPlay(mixStreamUrl);
                        isPlaying = true;
                    }
                }, 3000);

                // A non-empty lineupstatus means this user already applied, so the apply button is
                // swapped for the waiting label.
                if (!TextUtils.isEmpty(data.getLineupstatus())) {
                    watch_live_apply.setVisibility(View.GONE);
                    watch_live_apply_wait.setVisibility(View.VISIBLE);
                }
                // A non-empty speechorder means this user is queued for a slot, shown as its rank
                // with a cancel label.
                if (!TextUtils.isEmpty(data.getSpeechorder())) {
                    watch_live_apply_in_line.setVisibility(View.VISIBLE);
                    watch_live_apply_wait.setVisibility(View.GONE);
                    watch_live_apply.setVisibility(View.GONE);
                    line_num.setText("等待连接,排名第" + data.getSpeechorder());
                    cancel_connection.setText("取消视频");
                    timer.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Push URL granted for this participant's slot; lineUpsurfaceView starts playing the current
     * guests and pushing.
     */
    @Override
    public void onChatPushUrl(ChatVideoData data) {
        fOid = data.getFOid();
        lineUpsurfaceView(data.getLianmai(), data.getTuiliu(), data);
    }

    /**
     * Presenter results that need no UI update here.
     */
    @Override
    public void onMixStreamSuccess() {

    }

    @Override
    public void onRemoveFmSuccess() {

    }

    @Override
    public void onOverLianmaiSuccess() {

    }

    @Override
    public void onLiveSaveSucess() {

    }

    @Override
    public void onLiveRemoveSuccess() {

    }

    /**
     * New mixed stream URL after leaving the mic: playback stops now and restarts on the new URL
     * after 3 s.
     */
    @Override
    public void onGetHunLiuSuccess(String url) {
        mixStreamUrl = url;
        if (hostPlayer != null) {
            hostPlayer.stop();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hostPlayer.prepareAndPlay(mixStreamUrl);
                }
            }, 3000);
        }
    }

    /**
     * Confirmation before presenter.closeMeeting; the end notice is sent from closeMeetingSuccess.
     */
    private void showEndMeetingDialog() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("结束会议");
        commonDialog.setContent("结束会议将会关闭会议室，并自动生成会议纪要");
        commonDialog.setConfirmText("结束");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                presenter.closeMeeting(meetingId);
            }
        });
        commonDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }


    /**
     * Applies the slot list returned with a push URL: order "0" is the host stream, replayed by a
     * participant after 3 s, and orders "1" to "3" are guests, shown in the host's tiles or played
     * in a participant's mini tiles. A participant then prepares the recorder on its own mini tile
     * (chosen by the order field) and starts pushing.
     */
    private void lineUpsurfaceView(List<ChatLianMai> lianMais, String tuiliu, ChatVideoData chatVideoData) {
        this.chatVideoData = chatVideoData;
        // The host's slot map is rebuilt from the response.
        linkMicList.clear();
        for (ChatLianMai chatLianMai : lianMais) {
            switch (chatLianMai.getOrder()) {
                case "0":
                    if (!isHost) {
                        hostPlayUrl = chatLianMai.getLaLiuUrl();
                        hostPlayer.stop();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hostPlayer.prepareAndPlay(hostPlayUrl);
                            }
                        }, 3000);
                    }
                    break;
                case "1":
                    if (isHost) {
                        relVisable(order);
                        frameVisable(order);
                        video_surface1.setVisibility(View.VISIBLE);
                        MeetOnlineBean meetOnlineBean = new MeetOnlineBean();
                        meetOnlineBean.setUid(chatLianMai.getUid());
                        linkMicList.put(1, meetOnlineBean);
                    } else {
                        showSurfaceView(mini_suface1);
                        // A participant creates the slot player on demand and plays the guest's
                        // pull URL at once.
                        initParterChatplayer(1);
                        chatPlayer1.prepareAndPlay(chatLianMai.getLaLiuUrl());
                    }
                    break;
                case "2":
                    if (isHost) {
                        relVisable(order);
                        frameVisable(order);
                        MeetOnlineBean meetOnlineBean2 = new MeetOnlineBean();
                        meetOnlineBean2.setUid(chatLianMai.getUid());
                        linkMicList.put(2, meetOnlineBean2);
                        video_surface2.setVisibility(View.VISIBLE);
                    } else {
                        showSurfaceView(mini_suface2);
                        initParterChatplayer(2);
                        chatPlayer2.prepareAndPlay(chatLianMai.getLaLiuUrl());
                    }
                    break;
                case "3":
                    if (isHost) {
                        relVisable(order);
                        frameVisable(order);
                        MeetOnlineBean meetOnlineBean3 = new MeetOnlineBean();
                        meetOnlineBean3.setUid(chatLianMai.getUid());
                        linkMicList.put(3, meetOnlineBean3);
                        video_surface3.setVisibility(View.VISIBLE);
                    } else {
                        showSurfaceView(mini_suface3);
                        initParterChatplayer(3);
                        chatPlayer3.prepareAndPlay(chatLianMai.getLaLiuUrl());
                    }

                    break;
            }
        }
        // Only a participant starts pushing here; the host already pushes the main stream.
        if (!isHost) {
            miniSurfaceVisable(order);
            switch (order) {
                case 1:
                    initChatRecorder(mini_suface1);
                    break;
                case 2:
                    initChatRecorder(mini_suface2);
                    break;
                case 3:
                    initChatRecorder(mini_suface3);
                    break;
            }
            // Logs connection states 2 and 4 and shows a toast when the connection closes or
            // reconnecting fails.
            mMediaRecorder.setOnNetworkStatusListener(new OnNetworkStatusListener() {
                @Override
                public void onNetworkBusy() {

                }

                @Override
                public void onNetworkFree() {

                }

                @Override
                public void onConnectionStatusChange(int status) {
                    switch (status) {
                        case 2:
                            Log.d(TAG, "Live stream connection is established!");
                            break;
                        case 4:
                            Log.d(TAG, "Live stream connection is closed!");
                            ToastUtil.show("网络无连接");
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public boolean onNetworkReconnectFailed() {
                    ToastUtil.show("网络无连接,重连失败");
                    return false;
                }
            });
            // isPushing arms the one-time join announcement in the LINK_SUCCESS branch.
            mMediaRecorder.startRecord(tuiliu);
            isPushing = true;
        }
    }


    /**
     * Creates the host-side player for one slot on first use, with the same settings as
     * hostPlayer, and binds it to the slot's surface whenever that surface is created; an existing
     * player is reused.
     */
    private void initHostChatplayer(int order) {
        switch (order) {
            case 1:
                if (chatPlayer1 == null) {
                    chatPlayer1 = new AliVcMediaPlayer(this, video_surface1);
                    chatPlayer1.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    // 设置最大缓冲时长 单位ms
                    chatPlayer1.setMaxBufferDuration(1000);
                    // 设置超时时间 单位ms
                    chatPlayer1.setTimeout(15000);
                    chatPlayer1.disableNativeLog();
                    //设置解码模式 0表示软件解码 1表示硬件解码
                    chatPlayer1.setDefaultDecoder(0);
                    // The callback rebinds the player whenever the tile's surface is created
                    // again, for example after the tile reappears.
                    video_surface1.getHolder().addCallback(new SurfaceHolder.Callback() {
                        @Override
                        public void surfaceCreated(SurfaceHolder holder) {
                            holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                            holder.setKeepScreenOn(true);
                            if (chatPlayer1 != null) {
                                chatPlayer1.setVideoSurface(video_surface1.getHolder().getSurface());
                            }
                        }

                        @Override
                        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                            if (!isHost && chatPlayer1 != null) {
                                chatPlayer1.setSurfaceChanged();
                            }
                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder holder) {

                        }
                    });

                }
                break;
            case 2:
                if (chatPlayer2 == null) {
                    chatPlayer2 = new AliVcMediaPlayer(this, video_surface2);
                    chatPlayer2.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    chatPlayer2.setMaxBufferDuration(1000);
                    chatPlayer2.setTimeout(15000);
                    chatPlayer2.disableNativeLog();
                    chatPlayer2.setDefaultDecoder(0);
                    video_surface2.getHolder().addCallback(new SurfaceHolder.Callback() {
                        @Override
                        public void surfaceCreated(SurfaceHolder holder) {
                            holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                            holder.setKeepScreenOn(true);
                            if (chatPlayer2 != null) {
                                chatPlayer2.setVideoSurface(video_surface2.getHolder().getSurface());
                            }
                        }

                        @Override
                        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                            if (!isHost && chatPlayer2 != null) {
                                chatPlayer2.setSurfaceChanged();
                            }
                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder holder) {

                        }
                    });

                }
                break;
            case 3:
                if (chatPlayer3 == null) {
                    chatPlayer3 = new AliVcMediaPlayer(this, video_surface3);
                    chatPlayer3.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    chatPlayer3.setMaxBufferDuration(1000);
                    chatPlayer3.setTimeout(15000);
                    chatPlayer3.disableNativeLog();
                    chatPlayer3.setDefaultDecoder(0);
                    video_surface3.getHolder().addCallback(new SurfaceHolder.Callback() {
                        @Override
                        public void surfaceCreated(SurfaceHolder holder) {
                            holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                            holder.setKeepScreenOn(true);
                            if (chatPlayer3 != null) {
                                chatPlayer3.setVideoSurface(video_surface3.getHolder().getSurface());
                            }

                        }

                        @Override
                        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                            if (!isHost && chatPlayer3 != null) {
                                chatPlayer3.setSurfaceChanged();
                            }
                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder holder) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Participant counterpart of initHostChatplayer, rendering slot players into the mini tiles
     * instead of the host tiles.
     */
    private void initParterChatplayer(int order) {
        switch (order) {
            case 1:
                if (chatPlayer1 == null) {
                    chatPlayer1 = new AliVcMediaPlayer(this, mini_suface1);
                    chatPlayer1.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    // 设置最大缓冲时长 单位ms
                    chatPlayer1.setMaxBufferDuration(1000);
                    // 设置超时时间 单位ms
                    chatPlayer1.setTimeout(15000);
                    chatPlayer1.disableNativeLog();
                    //设置解码模式 0表示软件解码 1表示硬件解码
                    chatPlayer1.setDefaultDecoder(0);
                    mini_suface1.getHolder().addCallback(new SurfaceHolder.Callback() {
                        @Override
                        public void surfaceCreated(SurfaceHolder holder) {
                            holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                            holder.setKeepScreenOn(true);
                            if (chatPlayer1 != null) {
                                chatPlayer1.setVideoSurface(mini_suface1.getHolder().getSurface());
                            }
                        }

                        @Override
                        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                            if (!isHost && chatPlayer1 != null) {
                                chatPlayer1.setSurfaceChanged();
                            }
                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder holder) {

                        }
                    });

                }
                break;
            case 2:
                if (chatPlayer2 == null) {
                    chatPlayer2 = new AliVcMediaPlayer(this, mini_suface2);
                    chatPlayer2.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    chatPlayer2.setMaxBufferDuration(1000);
                    chatPlayer2.setTimeout(15000);
                    chatPlayer2.disableNativeLog();
                    chatPlayer2.setDefaultDecoder(0);
                    mini_suface2.getHolder().addCallback(new SurfaceHolder.Callback() {
                        @Override
                        public void surfaceCreated(SurfaceHolder holder) {
                            holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                            holder.setKeepScreenOn(true);
                            if (chatPlayer2 != null) {
                                chatPlayer2.setVideoSurface(mini_suface2.getHolder().getSurface());
                            }
                        }

                        @Override
                        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                            if (!isHost && chatPlayer2 != null) {
                                chatPlayer2.setSurfaceChanged();
                            }
                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder holder) {

                        }
                    });

                }
                break;
            case 3:
                if (chatPlayer3 == null) {
                    chatPlayer3 = new AliVcMediaPlayer(this, mini_suface3);
                    chatPlayer3.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    chatPlayer3.setMaxBufferDuration(1000);
                    chatPlayer3.setTimeout(15000);
                    chatPlayer3.disableNativeLog();
                    chatPlayer3.setDefaultDecoder(0);
                    mini_suface3.getHolder().addCallback(new SurfaceHolder.Callback() {
                        @Override
                        public void surfaceCreated(SurfaceHolder holder) {
                            holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                            holder.setKeepScreenOn(true);
                            if (chatPlayer3 != null) {
                                chatPlayer3.setVideoSurface(mini_suface3.getHolder().getSurface());
                            }

                        }

                        @Override
                        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                            if (!isHost && chatPlayer3 != null) {
                                chatPlayer3.setSurfaceChanged();
                            }
                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder holder) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Presenter errors are shown as a toast with the returned remark.
     */
    @Override
    public void onError(String remark) {
        ToastUtil.show(remark);
    }

    /**
     * Rebuilds the pending subject queue and subjectNum the same way as onCreate, after an
     * "updata" event.
     */
    @Override
    public void requestMeetingSubjectSuccess(List<MeetDetailBean.QuestionBean> questionBeanList) {
        List<MeetDetailBean.QuestionBean> qu = questionBeanList;
        questions.clear();
        for (int i = 0; i < qu.size(); i++) {
            if (qu.get(i).getStatus().equals("0")) {
                questions.add(qu.get(i));
            }
        }
        subjectNum = qu.size() - questions.size() + 1;
    }


    /**
     * Sends a chat line to the group: the text is the body and userData carries sender nickname
     * and avatar plus role flags and meeting and subject ids as JSON. Blank or whitespace-only
     * text is dropped.
     */
    private void handleSendTextMessage(CharSequence text) {
        if (text != null && (text.toString().trim().length() > 0)) {
            ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
            msg.setTo(recrpient);
            ECTextMessageBody msgBody = new ECTextMessageBody(text.toString());
            msg.setBody(msgBody);
            MyUserData myUserData = new MyUserData();
            ChatUser chatUser = new ChatUser();
            chatUser.setNickName(Constants.user.getName());
            chatUser.setHeadImg(Constants.user.getHeadimg());
            myUserData.setChatUser(chatUser);
            Meeting m = new Meeting();
            m.setIsHost(isHost ? "1" : "0");
            m.setIsSpeaker(isSpeaker ? "1" : "0");
            m.setMeetingId(meetingId);
            m.setSubjectId(subjectId);
            myUserData.setMeeting(m);
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            msg.setUserData(gson.toJson(myUserData));
            try {
                // The returned row id is stored on the message; the line is shown locally as type
                // 1 only when sending does not throw.
                long rowId = IMChattingHelper.sendECMessage(msg, chatUser);
                msg.setId(rowId);
                refreshTextListView(Constants.user.getName(), text.toString(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends a host notice: 1 meeting started with the mixed URL as link status 10, 2 new subject
     * from questions.get(0), 3 and 4 mute and unmute everyone, 6 meeting ended. The notice text
     * goes into the body and into groupNotice, which onPushMessage reads.
     */
    private void handleSendMeetingMessage(int type) {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        msg.setTo(recrpient);
        ECTextMessageBody msgBody = null;
        MyUserData myUserData = new MyUserData();
        ChatUser chatUser = new ChatUser();
        chatUser.setNickName(Constants.user.getName());
        chatUser.setHeadImg(Constants.user.getHeadimg());
        Meeting meeting = new Meeting();
        switch (type) {
            // Participants read meetingStstus "1" and play linkContent as the mixed stream.
            case 1:
                meeting.setMeetingStstus("1");
                meeting.setMeetingId(meetingId);
                meeting.setSubjectId(subjectId);
                LinkMic li = new LinkMic();
                li.setLinkStatus("10");
                li.setLinkContent(mixStreamUrl);
                meeting.setLinkMic(li);
                myUserData.setGroupNotice("主持人开始了会议");
                msgBody = new ECTextMessageBody("主持人开始了会议");
                break;
            // Subject data comes from questions.get(0), so the queue must be non-empty and still
            // hold the subject being announced.
            case 2:
                meeting.setMeetingStstus("3");
                meeting.setMeetingId(meetingId);
                meeting.setSubjectId(subjectId);
                Subject subject = new Subject();
                subject.setSubjectHostId(questions.get(0).getUid());
                subject.setSubjectId(questions.get(0).getOid());
                subject.setSubjectName(questions.get(0).getQuestion());
                meeting.setSubject(subject);
                myUserData.setGroupNotice("主持人发起了议题");
                msgBody = new ECTextMessageBody("主持人发起了议题");
                break;
            case 3:
                meeting.setGag("1");
                myUserData.setGroupNotice("主持人对全员禁言了!");
                msgBody = new ECTextMessageBody("主持人对全员禁言了!");
                break;
            case 4:
                meeting.setGag("2");
                myUserData.setGroupNotice("主持人解除了全员禁言");
                msgBody = new ECTextMessageBody("主持人解除了全员禁言");
                break;
            case 6:
                meeting.setMeetingStstus("2");
                meeting.setMeetingId(meetingId);
                meeting.setSubjectId(subjectId);
                myUserData.setGroupNotice("主持人结束会议");
                msgBody = new ECTextMessageBody("主持人结束会议");
                break;
            default:
                break;
        }
        msg.setBody(msgBody);
        myUserData.setMeeting(meeting);
        myUserData.setChatUser(chatUser);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        msg.setUserData(gson.toJson(myUserData));
        try {
            long rowId = IMChattingHelper.sendECMessage(msg, chatUser);
            msg.setId(rowId);
            // The notice is also shown locally as a type-1 line.
            refreshTextListView(Constants.user.getName(), msgBody.getMessage().toString(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a link-mic status to the group; the number selects the body: 1 apply, 2 and 3 invite
     * to slot 2 or 3, 4 applicant accepted, 5 applicant rejected, 6 invitation accepted, 7
     * invitation declined, 8 host closes a guest, 9 guest leaves, 11 joined, 12 wait-line update,
     * 13 waiting cancelled, 14 host restarted. Status 1, 5, 7 and 11 are also shown locally.
     */
    private void handleSendLinkMessage(LinkMic linkMic) {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        msg.setTo(recrpient);
        ECTextMessageBody msgBody = null;
        MyUserData myUserData = new MyUserData();
        ChatUser chatUser = new ChatUser();
        chatUser.setNickName(Constants.user.getName());
        chatUser.setHeadImg(Constants.user.getHeadimg());
        Meeting meeting = new Meeting();
        meeting.setMeetingId(meetingId);
        meeting.setSubjectId(subjectId);
        meeting.setLinkMic(linkMic);
        // linkStatus must be numeric text, since Integer.valueOf throws otherwise.
        switch (Integer.valueOf(linkMic.getLinkStatus())) {
            case 1:
                msgBody = new ECTextMessageBody("申请了视频发言");
                refreshTextListView(Constants.user.getName(), msgBody.getMessage().toString(), 2);
                break;
            case 2:
                msgBody = new ECTextMessageBody("邀请了视频发言");
                break;
            case 3:
                msgBody = new ECTextMessageBody("邀请了视频发言");
                break;
            case 4:
                msgBody = new ECTextMessageBody("主持人同意连麦");
                break;
            case 5:
                msgBody = new ECTextMessageBody("取消了视频发言");
                // linkContent here holds the applicant's name, set by disAgreeApply.
                refreshTextListView(Constants.user.getName(), "拒绝了" + linkMic.getLinkContent() + "的视频发言", 2);
                break;
            case 6:
                msgBody = new ECTextMessageBody("同意了视频发言");
                break;
            case 7:
                msgBody = new ECTextMessageBody("拒绝了视频发言");
                refreshTextListView(Constants.user.getName(), "拒绝了视频发言", 2);
                break;
            case 8:
                msgBody = new ECTextMessageBody("关闭了视频发言");
                break;
            case 9:
                msgBody = new ECTextMessageBody("关闭了视频发言");
                break;
            case 11:
                msgBody = new ECTextMessageBody("加入了视频发言");
                refreshTextListView(Constants.user.getName(), "加入了视频发言", 2);
                break;
            case 12:
                msgBody = new ECTextMessageBody("更新了顺位");
                break;
            case 13:
                msgBody = new ECTextMessageBody("取消了等待视频发言");
                break;
            case 14:
                msgBody = new ECTextMessageBody("主持人重新开始直播");
                break;
        }
        msg.setBody(msgBody);
        myUserData.setMeeting(meeting);
        myUserData.setChatUser(chatUser);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        msg.setUserData(gson.toJson(myUserData));
        try {
            long rowId = IMChattingHelper.sendECMessage(msg, chatUser);
            msg.setId(rowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Send reports need no handling here.
     */
    @Override
    public void onMessageReport(ECError error, ECMessage message) {

    }

    /**
     * Main receiver of group traffic: for each message of this session, userData is parsed and
     * handled in turn as notice, online count, meeting status, subject change, then link status.
     * Branches that return leave the whole method, skipping later messages of the batch and the
     * host's list refresh at the end.
     */
    @Override
    public void onPushMessage(String sessionId, List<ECMessage> msgs) {
        // Messages of other sessions are ignored.
        if (sessionId.equals("" + recrpient)) {

            for (ECMessage msg : msgs) {
                int type = 1;
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                MyUserData myUserData = gson.fromJson(msg.getUserData(), MyUserData.class);
                // Notices other than subject and start are split into a sender part and a
                // four-character action part.
                if (myUserData.getGroupNotice() != null && !TextUtils.isEmpty(myUserData.getGroupNotice())) {
                    if (!myUserData.getGroupNotice().equals("主持人发起了议题") && !myUserData.getGroupNotice().equals("主持人开始了会议")) {
                        String content = myUserData.getGroupNotice();
                        // Example: "主持人结束会议" is shown with name "主持人" and text "结束会议".
                        refreshTextListView(content.substring(0, content.length() - 4), content.substring(content.length() - 4, content.length()), 2);
                    }
                }
                // An online-count update only refreshes the attendee count; the rest of that
                // message is skipped.
                if (myUserData.getMeeting() != null && myUserData.getMeeting().getOnLineCount() != null && !TextUtils.isEmpty(myUserData.getMeeting().getOnLineCount())) {
                    attend_number.setText(myUserData.getMeeting().getOnLineCount() + "人参加");
                    continue;
                }
                // Messages without a sender are not handled further.
                if (myUserData.getChatUser() == null) {
                    continue;
                }
                if (myUserData.getMeeting() != null) {
                    if (!TextUtils.isEmpty(myUserData.getMeeting().getMeetingStstus())) {
                        // Meeting ended: other screens are asked to refresh through EventBus and
                        // this screen closes after 2 s.
                        if (myUserData.getMeeting().getMeetingStstus().equals("2")) {
                            NotifyUpdateEvent event = new NotifyUpdateEvent();
                            event.setStyle("refresh_data");
                            EventBus.getDefault().post(event);
                            EventBus.getDefault().post("updata");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 2000);
                        }
                        // Meeting started: the mixed URL from linkContent starts playing in
                        // hostPlayer at once and the running state is set.
                        if (myUserData.getMeeting().getMeetingStstus().equals("1")) {
                            mixStreamUrl = myUserData.getMeeting().getLinkMic().getLinkContent();
                            Log.e("LiveActivity", mixStreamUrl);
                            background_bg.setVisibility(View.GONE);
                            no_start.setVisibility(View.GONE);
                            hostPlayer.prepareAndPlay(mixStreamUrl);
                            isPlaying = true;
                            meetingStatus = 2;
                        }
                    }
                    // Subject change: title and subjectId follow the new subject, then the speaker
                    // role moves.
                    if (myUserData.getMeeting().getSubject() != null) {
                        subjectId = myUserData.getMeeting().getSubject().getSubjectId();
                        meeting_title.setText(URLDecoder.decode(myUserData.getMeeting().getSubject().getSubjectName()));
                        // If the host presents and this user is on the mic without presenting,
                        // slot 1 playback stops and its tile hides.
                        if (myUserData.getMeeting().getSubject().getSubjectHostId().equals(hostId) && isPusher && !isSpeaker) {
                            List<String> list = new ArrayList<>();
                            list.add(urls.get(Integer.valueOf(1)));
                            stopPlay(1);
                            miniSurfaceGone(1);
                        }
                        // This user becomes the speaker: a participant not yet pushing takes slot
                        // 1 and requests a push URL, which leads to onChatPushUrl.
                        if (Constants.user.getOid().equals(myUserData.getMeeting().getSubject().getSubjectHostId())) {
                            if (!isSpeaker) {
                                isSpeaker = true;
                                cancel_connection.setText("关闭视频");
                                if (!isHost && !isPusher) {
                                    order = 1;
                                    presenter.requestChatPushUrl(meetingId, 1 + "");
                                }
                            } else {
                                return;
                            }
                        } else {
                            // This user stops presenting: pushing stops, players and mini tiles
                            // clear, a fresh mixed URL is requested and heartbeats report "2".
                            if (isSpeaker) {
                                isSpeaker = false;
                                isPusher = false;
                                mMediaRecorder.stopRecord();
                                mMediaRecorder.reset();
                                presenter.requestHunLiu(meetingId);
                                stopPlay(1);
                                stopPlay(2);
                                stopPlay(3);
                                miniSurfaceGone(1);
                                miniSurfaceGone(2);
                                miniSurfaceGone(3);
                                watch_live_apply_in_line.setVisibility(View.GONE);
                                watch_live_apply.setVisibility(View.VISIBLE);
                                liveStatus = "2";
                                presenter.reuqestHeartBeat(meetingId, liveStatus, recrpient, Constants.user.getOid(), Constants.user.getName());
                            }
                            if (isPusher) {
                                stopPlay(1);
                                miniSurfaceGone(1);
                            }
                        }
                    }
                    // A message with a link status is type 2; only status "10" switches it back to
                    // chat display.
                    if (myUserData.getMeeting().getLinkMic() != null && myUserData.getMeeting().getLinkMic().getLinkStatus() != null && !TextUtils.isEmpty(myUserData.getMeeting().getLinkMic().getLinkStatus())) {

                        type = 2;
                        switch (myUserData.getMeeting().getLinkMic().getLinkStatus()) {
                            // The host records the applicant using the sender id of the message; a
                            // participant returns from the method here.
                            case "1"://申请视频发言
                                refreshTextListView(myUserData.getChatUser().getNickName(), "申请了视频发言", 2);
                                if (isHost) {
                                    MeetOnlineBean m = new MeetOnlineBean();
                                    m.setUid(msg.getForm());
                                    m.setName(myUserData.getChatUser().getNickName());
                                    m.setHeadimg(myUserData.getChatUser().getHeadImg());
                                    applyList.add(m);
                                    LogUtil.e("申请列表的集合0" + applyList);
                                } else {
                                    return;
                                }
                                break;
                            // Invitation to slot 2 or 3 addressed through linkId; order keeps the
                            // slot for the dialog's accept path.
                            case "2"://第二位出镜
                                if (myUserData.getMeeting().getLinkMic().getLinkId().equals(Constants.user.getOid())) {
                                    order = 2;
                                    if (videoInviteDialog == null) {
                                        onCreateVideoInviteDialog();
                                    }
                                    videoInviteDialog.show();
                                }
                                break;
                            case "3"://第三位出镜
                                if (myUserData.getMeeting().getLinkMic().getLinkId().equals(Constants.user.getOid())) {
                                    order = 3;
                                    if (videoInviteDialog == null) {
                                        onCreateVideoInviteDialog();
                                    }
                                    videoInviteDialog.show();
                                }
                                break;
                            case "4":

                                break;
                            // A rejection addressed to this user resets its apply controls; others
                            // only show the notice.
                            case "5"://拒绝了视频发言申请
                                refreshTextListView(myUserData.getChatUser().getNickName(), "拒绝了" + myUserData.getMeeting().getLinkMic().getLinkContent() + "的视频发言", 2);
                                if (myUserData.getMeeting().getLinkMic().getLinkId().equals(Constants.user.getOid())) {
                                    watch_live_apply_wait.setVisibility(View.GONE);
                                    watch_live_apply_in_line.setVisibility(View.GONE);
                                    watch_live_apply.setVisibility(View.VISIBLE);
                                }
                                break;
                            // An invitee accepted slot 2: the host queues it and rebroadcasts the
                            // wait line, which promotes it at once if slot 2 is free.
                            case "6"://等待视频发言
                                if (isHost) {
                                    MeetOnlineBean me = new MeetOnlineBean();
                                    me.setName(myUserData.getChatUser().getNickName());
                                    me.setHeadimg(myUserData.getChatUser().getHeadImg());
                                    me.setUid(msg.getForm());
                                    waitList.add(me);
                                    mWaitVideoSpeakAdapter.setData(waitList);
                                    refreshWaitLine();
                                } else {
                                    return;
                                }
                                break;
                            case "7"://拒绝了视频邀请
                                refreshTextListView(myUserData.getChatUser().getNickName(), "拒绝了视频发言", 2);
                                break;
                            // The host closed a guest: if linkId is this user and it is pushing,
                            // it stops and returns to viewer state; guests still on the mic then
                            // drop the closed guest's tile, whose slot number is in linkContent.
                            case "8"://关闭了视频发言
                                if (Constants.user.getOid().equals(myUserData.getMeeting().getLinkMic().getLinkId()) && isPusher) {
                                    mMediaRecorder.stopRecord();
                                    mMediaRecorder.reset();
                                    presenter.requestHunLiu(meetingId);
                                    watch_live_apply.setVisibility(View.VISIBLE);
                                    watch_live_apply_in_line.setVisibility(View.GONE);
                                    isPusher = false;
                                    stopPlay(1);
                                    stopPlay(2);
                                    stopPlay(3);
                                    miniSurfaceGone(1);
                                    miniSurfaceGone(2);
                                    miniSurfaceGone(3);
                                    liveStatus = "2";
                                    presenter.reuqestHeartBeat(meetingId, liveStatus, recrpient, Constants.user.getOid(), Constants.user.getName());
                                }
                                if (isPusher || isSpeaker) {
                                    List<String> list = new ArrayList<>();
                                    int order = Integer.valueOf(myUserData.getMeeting().getLinkMic().getLinkContent());
                                    list.add(urls.get(order));
                                    stopPlay(order);
                                    miniSurfaceGone(order);
                                } else {
                                    break;
                                }
                                break;
                            // A guest left, with its slot in linkContent: the host frees that slot
                            // and, when slot 2 opens, promotes the next waiting person through
                            // refreshWaitLine; guests on the mic drop the tile.
                            case "9": {//关闭了视频连麦
                                List<String> list = new ArrayList<>();
                                int order = Integer.valueOf(myUserData.getMeeting().getLinkMic().getLinkContent());
                                list.add(urls.get(order));
                                if (isHost) {
                                    linkMicList.remove(Integer.valueOf(order));
                                    stopPlay(order);
                                    hostSufaceGone(order);
                                    frameGone(order);
                                    if (order == 1) {
                                        video_rel1.setVisibility(View.INVISIBLE);
                                    }
                                    if (order == 2) {
                                        refreshWaitLine();
                                    }
                                } else {
                                    if (isPusher || isSpeaker) {
                                        stopPlay(order);
                                        miniSurfaceGone(order);
                                    } else {
                                        break;
                                    }
                                }
                                break;
                            }
                            // Start notices carry link status 10 and are shown as normal chat.
                            case "10"://开始了会议
                                type = 1;
                                break;
                            // A guest joined, with its slot in linkId and its pull URL in
                            // linkContent (see mHandler): the host shows and records the slot,
                            // guests on the mic show the matching mini tile, and the matching
                            // player starts after a delay.
                            case "11"://加入了视频发言
                                refreshTextListView(myUserData.getChatUser().getNickName(), "加入了视频发言", 2);
                                int orders = Integer.valueOf(myUserData.getMeeting().getLinkMic().getLinkId());
                                urls.put(orders, myUserData.getMeeting().getLinkMic().getLinkContent());
                                if (isHost) {
                                    relVisable(orders);
                                    frameVisable(orders);
                                    hostSurfaceVisable(orders);
                                    MeetOnlineBean meetOnlineBean = new MeetOnlineBean();
                                    meetOnlineBean.setName(myUserData.getChatUser().getNickName());
                                    meetOnlineBean.setUid(msg.getForm());
                                    linkMicList.put(orders, meetOnlineBean);
                                }
                                if (isPusher || isSpeaker) {
                                    miniSurfaceVisable(orders);
                                }
                                switch (orders) {
                                    case 1:
                                        if (isHost) {
                                            initHostChatplayer(1);
                                            // Playback is deferred 4 s after the join message.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    chatPlayer1.prepareAndPlay(myUserData.getMeeting().getLinkMic().getLinkContent());
                                                }
                                            }, 4000);
                                        }
                                        if (isPusher || isSpeaker) {
                                            initParterChatplayer(1);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    chatPlayer1.prepareAndPlay(myUserData.getMeeting().getLinkMic().getLinkContent());
                                                }
                                            }, 4000);
                                        }
                                        break;
                                    case 2:
                                        if (isHost) {
                                            initHostChatplayer(2);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    chatPlayer2.prepareAndPlay(myUserData.getMeeting().getLinkMic().getLinkContent());
                                                }
                                            }, 4000);
                                        }
                                        if (isPusher || isSpeaker) {
                                            initParterChatplayer(2);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    chatPlayer2.prepareAndPlay(myUserData.getMeeting().getLinkMic().getLinkContent());
                                                }
                                            }, 4000);
                                        }
                                        break;
                                    case 3:
                                        if (isHost) {
                                            initHostChatplayer(3);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    chatPlayer3.prepareAndPlay(myUserData.getMeeting().getLinkMic().getLinkContent());
                                                }
                                            }, 4000);
                                        }
                                        if (isPusher || isSpeaker) {
                                            initParterChatplayer(3);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    chatPlayer3.prepareAndPlay(myUserData.getMeeting().getLinkMic().getLinkContent());
                                                }
                                            }, 4000);
                                        }
                                        break;
                                }
                                break;
                            // Wait-line update from the host: an entry for this user with order
                            // "0" means slot 2 is free for it, so it requests a push URL for slot
                            // 2; a higher order is shown as a queue rank.
                            case "12"://更新顺位

                                List<WaitLine> wa = myUserData.getMeeting().getLinkMic().getWaitLine();
                                boolean isCancel = false;
                                if (wa != null && !wa.isEmpty()) {
                                    for (WaitLine waitLine : wa) {
                                        if (waitLine.getOid().equals(Constants.user.getOid())) {
                                            isCancel = true;
                                            if (waitLine.getOrder().equals("0")) {
                                                order = 2;
                                                presenter.requestChatPushUrl(meetingId, 2 + "");
                                            } else {
                                                watch_live_apply_in_line.setVisibility(View.VISIBLE);
                                                watch_live_apply_wait.setVisibility(View.GONE);
                                                watch_live_apply.setVisibility(View.GONE);
                                                line_num.setText("等待连接,排名第" + waitLine.getOrder());
                                                cancel_connection.setText("取消视频");
                                                timer.setVisibility(View.GONE);
                                            }
                                            break;
                                        }
                                    }
                                }
                                // Shown in line, absent from the new list and not in a call: the
                                // host removed this user from the queue.
                                if (watch_live_apply_in_line.getVisibility() == View.VISIBLE && !isCancel && timer.getVisibility() != View.VISIBLE) {
                                    ToastUtil.show("您被主持人取消了等待");
                                    watch_live_apply_wait.setVisibility(View.GONE);
                                    watch_live_apply_in_line.setVisibility(View.GONE);
                                    watch_live_apply.setVisibility(View.VISIBLE);
                                }
                                break;
                            // The host drops the sender from the waiting list, deletes its wait
                            // record on the server and rebroadcasts the wait line.
                            case "13"://取消了等待视频发言
                                if (isHost) {
                                    String oid = msg.getForm();
                                    for (int i = 0; i < waitList.size(); i++) {
                                        if (oid.equals(waitList.get(i).getUid())) {
                                            waitList.remove(i);
                                            presenter.requestLiveRemove(oid, "1", meetingId);
                                            refreshWaitLine();
                                            refreshWaitAdapter();
                                        }
                                    }
                                } else {
                                    break;
                                }
                                break;
                            // Host restarted: guests on the mic stop pushing and playing and
                            // return to viewer state, and a participant's hostPlayer replays the
                            // new mixed URL from linkContent after 3 s.
                            case "14"://重新开始直播
                                refreshTextListView("主持人", "重新开始直播", 2);
                                if (isPusher || isSpeaker) {
                                    isPusher = false;
                                    isSpeaker = false;
                                    stopPlay(1);
                                    stopPlay(2);
                                    stopPlay(3);
                                    miniSurfaceGone(1);
                                    miniSurfaceGone(2);
                                    miniSurfaceGone(3);
                                    if (mMediaRecorder != null) {
                                        mMediaRecorder.stopRecord();
                                        mMediaRecorder.reset();
                                    }
                                    liveStatus = "2";
                                    presenter.reuqestHeartBeat(meetingId, liveStatus, recrpient, Constants.user.getOid(), Constants.user.getName());
                                    watch_live_apply_wait.setVisibility(View.GONE);
                                    watch_live_apply_in_line.setVisibility(View.GONE);
                                    watch_live_apply.setVisibility(View.VISIBLE);
                                }
                                // hostPlayer exists for participants alone, so the host skips the
                                // replay.
                                if (hostPlayer != null) {
                                    if (hostPlayer.isPlaying()) {
                                        hostPlayer.stop();
                                    }
                                    mixStreamUrl = myUserData.getMeeting().getLinkMic().getLinkContent();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            hostPlayer.prepareAndPlay(mixStreamUrl);
                                        }
                                    }, 3000);
                                }
                                background_bg.setVisibility(View.GONE);
                                break;
                            case "15"://主播断开连接
                                ToastUtil.show("主播断开连接");
                                break;
                        }
                    }
                }
                // Type-1 messages are shown as chat with the sender's nickname and the text body.
                if (type == 1) {
                    String nickName = "" + myUserData.getChatUser().getNickName();
                    ECTextMessageBody textBody = (ECTextMessageBody) msg.getBody();
                    String msgTextString = textBody.getMessage();
                    refreshTextListView(nickName, msgTextString, 1);
                }
            }
            // The host refreshes both dialog lists once per batch.
            if (isHost) {
                refreshApplyAdapter();
                refreshWaitAdapter();
            }
        }
    }

    /**
     * The count label shows waitList.size() - 1, so three entries read 2; the strip scrolls to its
     * last position.
     */
    private void refreshWaitAdapter() {
        LogUtil.e("refreshWaitAdapterwaitList=" + waitList);
        mWaitVideoSpeakAdapter.setData(waitList);
        mWaitVideoSpeakAdapter.notifyDataSetChanged();
        tv_wait_speak_count.setText("等待视频发言(" + (waitList.size() - 1) + ")");
        recyclerView.scrollToPosition(waitList.size() - 1);
    }

    /**
     * Runs on the Timer thread every 30 s and reports the current liveStatus with the group and
     * user.
     */
    private class HeartBeatTask extends TimerTask {
        @Override
        public void run() {
            presenter.reuqestHeartBeat(meetingId, liveStatus, recrpient, Constants.user.getOid(), Constants.user.getName());

        }
    }

    /**
     * Accepting slot 3 requests a push URL directly; accepting slot 2 sends status 6 and saves a
     * wait record of type "1", so the host queues this user and promotes it when slot 2 frees.
     * Declining sends status 7.
     */
    private void onCreateVideoInviteDialog() {
        videoInviteDialog = new CommonDialog(this, R.style.custom_dialog2);
        videoInviteDialog.setTitle("视频邀请");
        videoInviteDialog.setContent("主持人邀请你进行视频发言");
        videoInviteDialog.setConfirmText("同意");
        videoInviteDialog.setCancelText("拒绝");
        videoInviteDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoInviteDialog.dismiss();
                if (order == 3) {
                    presenter.requestChatPushUrl(meetingId, order + "");
                } else {
                    LinkMic linkMic = new LinkMic();
                    linkMic.setLinkStatus("6");
                    handleSendLinkMessage(linkMic);
                    presenter.requestLiveSave(Constants.user.getOid(), Constants.user.getName(), Constants.user.getHeadimg(), "1", meetingId);
                }
            }
        });
        videoInviteDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoInviteDialog.dismiss();
                LinkMic linkMic = new LinkMic();
                linkMic.setLinkStatus("7");
                handleSendLinkMessage(linkMic);
            }
        });

    }

    /**
     * Confirm dialog for ending video. For this user's own bean, the waiting label only cancels
     * waiting (status 13), otherwise it leaves the mic (status 9 with its slot), stops pushing and
     * players and requests a new mixed URL. For another bean the host stops that slot, removes it
     * on the server, sends status 8 with the slot and promotes the next waiting person.
     */
    private void showCloseVideoDialog(MeetOnlineBean chatUser, int linkOrder) {
        closeVideoDialog = new CommonDialog(this, R.style.custom_dialog2);
        // The title reuses cancel_connection's current label, which switches between the waiting
        // and in-call wording.
        closeVideoDialog.setTitle(cancel_connection.getText().toString() + "发言");
        closeVideoDialog.setContent("关闭" + chatUser.getName() + "的视频发言");
        closeVideoDialog.setConfirmText("关闭");
        closeVideoDialog.setCancelText("取消");
        closeVideoDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeVideoDialog.dismiss();
                if (chatUser.getUid().equals(Constants.user.getOid())) {
                    if (cancel_connection.getText().toString().equals("取消视频")) {
                        LinkMic linkMic = new LinkMic();
                        linkMic.setLinkStatus("13");
                        linkMic.setLinkId(chatUser.getUid());
                        handleSendLinkMessage(linkMic);
                        watch_live_apply.setVisibility(View.VISIBLE);
                        watch_live_apply_in_line.setVisibility(View.GONE);
                    } else {
                        isPusher = false;
                        isSpeaker = false;
                        presenter.requestOverLianmai(meetingId, hostId);
                        LinkMic linkMic = new LinkMic();
                        linkMic.setLinkStatus("9");
                        linkMic.setLinkId(chatUser.getUid());
                        linkMic.setLinkContent("" + order);
                        handleSendLinkMessage(linkMic);
                        watch_live_apply.setVisibility(View.VISIBLE);
                        watch_live_apply_in_line.setVisibility(View.GONE);
                        mMediaRecorder.stopRecord();
                        mMediaRecorder.reset();
                        presenter.requestHunLiu(meetingId);
                        timer.setVisibility(View.GONE);
                        stopPlay(1);
                        stopPlay(2);
                        stopPlay(3);
                        miniSurfaceGone(1);
                        miniSurfaceGone(2);
                        miniSurfaceGone(3);
                        liveStatus = "2";
                        presenter.reuqestHeartBeat(meetingId, liveStatus, recrpient, Constants.user.getOid(), Constants.user.getName());
                    }
                } else {
                    stopPlay(linkOrder);
                    // requestRemovefm gets the slot number and the host id; onRemoveFmSuccess does
                    // nothing further.
                    presenter.requestRemovefm(meetingId, linkOrder + "", hostId);
                    LinkMic linkMic = new LinkMic();
                    linkMic.setLinkStatus("8");
                    linkMic.setLinkId(chatUser.getUid());
                    linkMic.setLinkContent("" + linkOrder);
                    handleSendLinkMessage(linkMic);
                    linkMicList.remove(Integer.valueOf(linkOrder));
                    hostSufaceGone(linkOrder);
                    frameGone(linkOrder);
                    refreshWaitLine();
                }
            }
        });
        closeVideoDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeVideoDialog.dismiss();
            }
        });

        closeVideoDialog.show();
    }

    /**
     * 选择画质之后更新
     */
    private void showChoise() {
        // Picks a quality label; selecting an entry updates definition_class's text.
        final ArrayList<String> mainList = new ArrayList<>();
        mainList.add("180P");
        mainList.add("360P");
        mainList.add("540P");
        mainList.add("720P");

        OptionsPickerView options = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        definition_class.setText(mainList.get(options1));
                    }
                })
                .setSubmitColor(Color.parseColor("#08A95A"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        options.setPicker(mainList);
        options.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One person chosen for slot 3: invited with status 3 and removed from the apply and
        // waiting lists.
        if (requestCode == SINGLE_SELECTED && resultCode == RESULT_OK) {
            MeetOnlineBean o = (MeetOnlineBean) data.getSerializableExtra("chatUser");
            LinkMic linkMic = new LinkMic();
            linkMic.setLinkStatus("3");
            linkMic.setLinkId(o.getUid());
            handleSendLinkMessage(linkMic);
            refreshList(o);
        } else if (requestCode == MULTIPLE_SELECTED && resultCode == RESULT_OK) {
            // Queue edited: people no longer selected leave waitList (compared with
            // MeetOnlineBean.equals) and their wait records are deleted; findExtraOids keeps the
            // rest and invites newcomers, and refreshWaitLine rebroadcasts the order.
            List<MeetOnlineBean> tempList1 = (List<MeetOnlineBean>) data.getSerializableExtra("list");
            waitList.removeAll(tempList1);
            for (MeetOnlineBean meetOnlineBean : waitList) {
                presenter.requestLiveRemove(meetOnlineBean.getUid(), "1", meetingId);
            }
            findExtraOids(tempList1);
            LogUtil.e("onActivityResult==" + tempList1);
            refreshWaitLine();
        }
    }

    /**
     * Broadcasts the waiting order as status 12. With slot 2 empty, orders start at 0, the first
     * person is taken off waitList and slot 2 is reserved with a blank bean; otherwise orders
     * start at 1. Example: [A, B] with slot 2 free sends A=0, B=1 and leaves [B]; with slot 2
     * taken it sends A=1, B=2.
     */
    private void refreshWaitLine() {
        List<MeetOnlineBean> refreshList = new ArrayList<>();
        refreshList.addAll(waitList);
        int i;
        for (i = 0; i < refreshList.size(); i++) {
            // The entry whose uid is "WaitVideoSpeakAdapter" is left out of the order.
            if (refreshList.get(i).getUid().equals("WaitVideoSpeakAdapter")) {
                refreshList.remove(i);
                break;
            }
        }
        if (refreshList != null && !refreshList.isEmpty()) {
            List<WaitLine> waitLines = new ArrayList<>();
            if (linkMicList.get(2) == null) {
                for (i = 0; i < refreshList.size(); i++) {
                    WaitLine wa = new WaitLine();
                    wa.setOrder("" + i);
                    wa.setOid(refreshList.get(i).getUid());
                    waitLines.add(wa);
                }
                //去除第一个人的连麦申请  并刷新请求
                for (i = 0; i < waitList.size(); i++) {
                    // The person at order 0 leaves the queue and its server wait record is
                    // deleted, since it will request slot 2 itself.
                    if (refreshList.get(0).getUid().equals(waitList.get(i).getUid())) {
                        waitList.remove(i);
                        presenter.requestLiveRemove(refreshList.get(0).getUid(), "1", meetingId);
                        break;
                    }
                }
                //占位
                linkMicList.put(2, new MeetOnlineBean());
            } else {
                for (i = 0; i < refreshList.size(); i++) {
                    WaitLine wa = new WaitLine();
                    wa.setOrder("" + (i + 1));
                    wa.setOid(refreshList.get(i).getUid());
                    waitLines.add(wa);
                }
            }
            LinkMic linkMic = new LinkMic();
            linkMic.setLinkStatus("12");
            linkMic.setWaitLine(waitLines);
            handleSendLinkMessage(linkMic);
        } else {
            // An empty queue sends status 12 without a line, which makes participants still shown
            // in line reset their controls.
            LinkMic linkMic = new LinkMic();
            linkMic.setLinkStatus("12");
            handleSendLinkMessage(linkMic);
        }
    }


    /**
     * Removes the invited person from whichever host list holds them, deleting the matching server
     * record: type "0" for applicants, "1" for waiting people.
     */
    private void refreshList(MeetOnlineBean o) {
        int i;
        for (i = 0; i < applyList.size(); i++) {
            if (o.getUid().equals(applyList.get(i).getUid())) {
                applyList.remove(i);
                presenter.requestLiveRemove(o.getUid(), "0", meetingId);
                refreshApplyAdapter();
                break;
            }
        }
        for (i = 0; i < waitList.size(); i++) {
            if (o.getUid().equals(waitList.get(i).getUid())) {
                waitList.remove(i);
                presenter.requestLiveRemove(o.getUid(), "1", meetingId);
                refreshWaitAdapter();
                break;
            }
        }
    }


    /**
     * Wires the apply dialog: a horizontal waiting strip and a vertical applicant list, backed
     * directly by waitList and applyList.
     */
    private void initApplyDialog() {
        recyclerView = (RecyclerView) applyListdialog.findViewById(R.id.recyclerView);
        tv_wait_speak_count = (TextView) applyListdialog.findViewById(R.id.tv_wait_speak_count);
        tv_apply_video_count = (TextView) applyListdialog.findViewById(R.id.tv_apply_video_count);
        tv_cancel = (TextView) applyListdialog.findViewById(R.id.tv_cancel);
        apply_list = (ListView) applyListdialog.findViewById(R.id.apply_list);
        tv_wait_speak_count.setText("等待视频发言(" + waitList.size() + ")");
        tv_apply_video_count.setText("申请视频发言(" + applyList.size() + ")");

        mApplyVideoAdapter = new ApplyVideoAdapter(mContext, applyList);
        apply_list.setAdapter(mApplyVideoAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向布局
        recyclerView.setLayoutManager(linearLayoutManager);
        mWaitVideoSpeakAdapter = new WaitVideoSpeakAdapter(mContext);
        mWaitVideoSpeakAdapter.setData(waitList);
        recyclerView.setAdapter(mWaitVideoSpeakAdapter);
        mWaitVideoSpeakAdapter.setOnclickItemListener(new WaitVideoSpeakAdapter.recycleOnclick() {
            @Override
            public void onClick(View view, int position) {
                // Tapping the last waiting position, or the only one, opens the queue editor;
                // tapping another position removes that person and rebroadcasts the order.
                if (waitList.size() == 1 || (waitList.size() > 1 && position == waitList.size() - 1)) {
                    if (meetingStatus == 1) {
                        ToastUtil.show("请等待会议开始");
                        return;
                    }
                    invitePerson();
                } else {
                    presenter.requestLiveRemove(waitList.get(position).getUid(), "1", meetingId);
                    waitList.remove(position);
                    refreshWaitLine();
                    refreshWaitAdapter();
                }
            }
        });

        //关闭弹窗
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyListdialog.cancel();
            }
        });
        mApplyVideoAdapter.setOnclickItemListener(new ApplyVideoAdapter.OnClickItemListener() {
            @Override
            public void agree(View view, int position) {
                agreeApply(position);
            }

            @Override
            public void disagree(View view, int position) {
                disAgreeApply(position);
            }
        });
    }

    /**
     * Collects uids for the queue editor: applicants, occupied slots (blank slot-2 reservations
     * skipped) and the host into oids, the current queue into selectedOids; the result returns
     * through MULTIPLE_SELECTED.
     */
    private void invitePerson() {
        oids.clear();
        selectedOids.clear();
        if (waitList != null && waitList.size() > 0) {
            for (MeetOnlineBean bean : waitList) {
                if (!"WaitVideoSpeakAdapter".equals(bean.getUid())) {
                    selectedOids.add(bean.getUid());
                }
            }
        }
        if (applyList != null && applyList.size() > 0) {
            for (MeetOnlineBean bean : applyList) {
                oids.add(bean.getUid());
            }
        }
        if (linkMicList != null && linkMicList.size() > 0) {
            for (MeetOnlineBean bean : linkMicList.values()) {
                if (bean.getUid() != null && !TextUtils.isEmpty(bean.getUid())) {
                    oids.add(bean.getUid());
                    LogUtil.e("副麦上的集合" + bean.getUid() + ",");
                }
            }

        }
        oids.add(Constants.user.getOid());
        LogUtil.e("传过去的集合oid----" + oids + ",");
        LogUtil.e("传过去的集合selectedOids----" + selectedOids + ",");
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_oids", (Serializable) oids);
        bundle.putSerializable("key_selected_oids", (Serializable) selectedOids);
        bundle.putString("oid", meetingId);
        switchToActivityForResult(MeetLiveSperkersActivity.class, bundle, MULTIPLE_SELECTED);
    }

    /**
     * Rejects an applicant: deletes its apply record, sends status 5 with the applicant's uid in
     * linkId and name in linkContent, and removes it from the list.
     */
    private void disAgreeApply(int position) {
        presenter.requestLiveRemove(applyList.get(position).getUid(), "0", meetingId);
        LinkMic linkMic = new LinkMic();
        linkMic.setLinkId(applyList.get(position).getUid());
        linkMic.setLinkContent(applyList.get(position).getName());
        linkMic.setLinkStatus("5");
        handleSendLinkMessage(linkMic);
        LogUtil.e("disAgreeApplyPosition=" + position);
        applyList.remove(position);
        refreshApplyAdapter();
    }

    private void agreeApply(int position) {
        LinkMic linkMic = new LinkMic();
        linkMic.setLinkId(applyList.get(position).getUid());
        linkMic.setLinkStatus("4");
        handleSendLinkMessage(linkMic);
        LogUtil.e("等待视频的集合1" + waitList);
        LogUtil.e("等待视频的集合2" + applyList);
        LogUtil.e("等待视频的集合3" + applyList.get(position));
        waitList.add(applyList.get(position));
        presenter.requestLiveSave(applyList.get(position).getUid(), applyList.get(position).getName(), applyList.get(position).getHeadimg(), "1", meetingId);
        LogUtil.e("等待视频的集合4" + waitList);
        presenter.requestLiveRemove(applyList.get(position).getUid(), "0", meetingId);
        applyList.remove(position);
        refreshWaitAdapter();
        refreshApplyAdapter();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshWaitLine();
            }
        }, 200);
    }

    /**
     * Needs the apply dialog's adapter and label, which exist on the host.
     */
    private void refreshApplyAdapter() {
        mApplyVideoAdapter.notifyDataSetChanged();
        tv_apply_video_count.setText("申请视频发言(" + applyList.size() + ")");
    }

    /**
     * Bottom sheet of full screen width and 380 dp height holding the apply and waiting lists.
     */
    private void onCreateApplyDialog() {
        applyListdialog = new Dialog(LiveActivity.this, R.style.custom_dialog2);
        applyListdialog.setContentView(R.layout.layout_meeting_video_apply);
        Window dialogWindow = applyListdialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = CommonUtil.getScreenWidth(LiveActivity.this);
        lp.height = CommonUtil.dp2px(this, 380);
        dialogWindow.setAttributes(lp);
        initApplyDialog();
    }

    /**
     * A MeetOnlineBean posted on EventBus is sent as a status-3 invitation to that uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetOnlineBean bean) {
        LinkMic linkMic = new LinkMic();
        linkMic.setLinkStatus("3");
        linkMic.setLinkId(bean.getUid());
        handleSendLinkMessage(linkMic);
    }

    /**
     * The string "updata" reloads the subject list, answered in requestMeetingSubjectSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(String s) {
        if (s.equals("updata")) {
            presenter.requestMeetingSubject(meetingId);
        }
    }

    /**
     * 找出新选中的连麦人并发送视频邀请
     *
     * @param list
     */
    private void findExtraOids(List<MeetOnlineBean> list) {
        // Rebuilds waitList from the chosen list: chosen people already waiting stay, the rest go
        // to extraOids and are invited with status 2. Example: waitList [A, B] and chosen [B, C]
        // leave waitList [B] and invite C; an empty choice clears waitList.
        tempList = new ArrayList<>(waitList);
        waitList.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (tempList != null && tempList.size() > 0) {
                    boolean found = false;
                    for (int j = 0; j < tempList.size(); j++) {
                        if (list.get(i).getUid().equals(tempList.get(j).getUid())) {
                            waitList.add(list.get(i));
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        extraOids.add(list.get(i).getUid());
                    }
                } else {
                    extraOids.add(list.get(i).getUid());
                }
            }
            refreshWaitAdapter();
        }
        for (String extraOid : extraOids) {
            LinkMic linkMic = new LinkMic();
            linkMic.setLinkStatus("2");
            linkMic.setLinkId(extraOid);
            handleSendLinkMessage(linkMic);
        }
        extraOids.clear();
    }

    /**
     * These helpers map slot numbers 1 to 3 to their views; other numbers, including 0, change
     * nothing.
     */
    private void miniSurfaceGone(int order) {
        switch (order) {
            case 1:
                hideSurfaceView(mini_suface1);
                break;
            case 2:
                hideSurfaceView(mini_suface2);
                break;
            case 3:
                hideSurfaceView(mini_suface3);
                break;
        }
    }


    private void miniSurfaceVisable(int order) {
        switch (order) {
            case 1:
                showSurfaceView(mini_suface1);
                break;
            case 2:
                showSurfaceView(mini_suface2);
                break;
            case 3:
                showSurfaceView(mini_suface3);
                break;
        }
    }

    /**
     * GONE removes the frame from layout.
     */
    private void frameGone(int order) {
        switch (order) {
            case 1:
                video_frame1.setVisibility(View.GONE);
                break;
            case 2:
                video_frame2.setVisibility(View.GONE);
                break;
            case 3:
                video_frame3.setVisibility(View.GONE);
                break;
        }
    }


    private void frameVisable(int order) {
        switch (order) {
            case 1:
                video_frame1.setVisibility(View.VISIBLE);
                break;
            case 2:
                video_frame2.setVisibility(View.VISIBLE);
                break;
            case 3:
                video_frame3.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void relVisable(int order) {
        switch (order) {
            case 1:
                video_rel1.setVisibility(View.VISIBLE);
                break;
            case 2:
                video_rel2.setVisibility(View.VISIBLE);
                break;
            case 3:
                video_rel3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * INVISIBLE keeps the tile's place in the layout.
     */
    private void relGone(int order) {
        switch (order) {
            case 1:
                video_rel1.setVisibility(View.INVISIBLE);
                break;
            case 2:
                video_rel2.setVisibility(View.INVISIBLE);
                break;
            case 3:
                video_rel3.setVisibility(View.INVISIBLE);
                break;
        }
    }


    /**
     * The host tile is both pushed down and set GONE.
     */
    private void hostSufaceGone(int order) {
        switch (order) {
            case 1:
                hideSurfaceView(video_surface1);
                video_surface1.setVisibility(View.GONE);
                break;
            case 2:
                hideSurfaceView(video_surface2);
                video_surface2.setVisibility(View.GONE);
                break;
            case 3:
                hideSurfaceView(video_surface3);
                video_surface3.setVisibility(View.GONE);
                break;
        }
    }


    private void hostSurfaceVisable(int order) {
        switch (order) {
            case 1:
                video_surface1.setVisibility(View.VISIBLE);
                showSurfaceView(video_surface1);
                break;
            case 2:
                video_surface2.setVisibility(View.VISIBLE);
                showSurfaceView(video_surface2);
                break;
            case 3:
                video_surface3.setVisibility(View.VISIBLE);
                showSurfaceView(video_surface3);
                break;
        }
    }

    /**
     * Hides by pushing the surface 300 dp down through its top margin instead of changing
     * visibility; the layout params must be MarginLayoutParams.
     */
    private void hideSurfaceView(SurfaceView surfaceView) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) surfaceView.getLayoutParams();
        layoutParams.topMargin = CommonUtil.dp2px(this, 300);
        surfaceView.requestLayout();
    }

    /**
     * Restores the top margin to 0 dp, undoing hideSurfaceView.
     */
    private void showSurfaceView(SurfaceView surfaceView) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) surfaceView.getLayoutParams();
        layoutParams.topMargin = CommonUtil.dp2px(this, 0);
        surfaceView.requestLayout();
    }

    /**
     * Stops and resets a slot's player only while it reports playing; the player object is kept
     * for reuse.
     */
    private void stopPlay(int order) {
        switch (order) {
            case 1:
                if (chatPlayer1 != null && chatPlayer1.isPlaying()) {
                    chatPlayer1.stop();
                    chatPlayer1.reset();
                }
                break;
            case 2:
                if (chatPlayer2 != null && chatPlayer2.isPlaying()) {
                    chatPlayer2.stop();
                    chatPlayer2.reset();
                }
                break;
            case 3:
                if (chatPlayer3 != null && chatPlayer3.isPlaying()) {
                    chatPlayer3.stop();
                    chatPlayer3.reset();
                }
                break;

        }
    }

    /**
     * Handles the local broadcasts registered in onCreate.
     */
    private class InternalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    // Restart on the host: reloads the detail, clears the three guest tiles and
                    // shows the add buttons again.
                    case MEETING_RESTART://主持人重新开始会议
                        isRestart = true;
                        presenter.requestMeetingDetail(meetingId);
                        stopPlay(1);
                        stopPlay(2);
                        stopPlay(3);
                        hostSufaceGone(1);
                        hostSufaceGone(2);
                        hostSufaceGone(3);
                        frameGone(1);
                        frameGone(2);
                        frameGone(3);
                        relVisable(1);
                        relVisable(2);
                        relVisable(3);
                        break;
                    case MEETING_START://主持人开始会议
                        // After a restart in a running meeting the host broadcasts status 14 with
                        // the mixed URL, clears the slot map, reloads applicants and waiting
                        // people from the detail and rebroadcasts the wait line.
                        if (isRestart && meetingStatus == 2) {
                            LinkMic linkMic1 = new LinkMic();
                            linkMic1.setLinkContent(meetingChat.getData().getHunliu());
                            linkMic1.setLinkStatus("14");
                            handleSendLinkMessage(linkMic1);
                            linkMicList.clear();
                            isRestart = false;
                            if (meetingChat.getData() != null) {
                                if (meetingChat.getData().getLineup() != null && !meetingChat.getData().getLineup().isEmpty()) {
                                    applyList.addAll(meetingChat.getData().getLineup());
                                }
                                if (meetingChat.getData().getSpeech() != null && !meetingChat.getData().getSpeech().isEmpty()) {
                                    waitList.addAll(meetingChat.getData().getSpeech());
                                }
                                refreshWaitLine();
                            }
                        }
                        // First start: the wave stops, and if the broadcast's oid is this meeting
                        // the start notice, a welcome line and the first subject switch follow.
                        if (meetingStatus == 1) {
                            stopWave();
                            background_bg.setVisibility(View.GONE);
                            // The oid extra is dereferenced here, so MEETING_START must carry it
                            // while the meeting is not started.
                            if (intent.getStringExtra("oid").equals(meetingId)) {
                                handleSendMeetingMessage(1);
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                handleSendTextMessage("欢迎大家参加" + meetingChat.getTitle());
                                if (!questions.isEmpty()) {
                                    presenter.changeSubject(meetingId, questions.get(0).getOid());
                                }
                                meetingStatus = 2;
                            }
                        }
                        liveStatus = "0";
                        presenter.reuqestHeartBeat(meetingId, liveStatus, recrpient, Constants.user.getOid(), Constants.user.getName());
                        break;
                    // Push connection lost: leaves the mic, requests a new mixed URL and hides the
                    // tile for this user's slot.
                    case LINK_BROKEN://断开连接
                        ToastUtil.show("因网络原因，您已断开连接，请重新申请连麦");
                        isPusher = false;
                        mMediaRecorder.stopRecord();
                        mMediaRecorder.reset();
                        presenter.requestHunLiu(meetingId);
                        watch_live_apply.setVisibility(View.VISIBLE);
                        watch_live_apply_in_line.setVisibility(View.GONE);
                        isPusher = false;
                        miniSurfaceGone(order);
                        frameGone(order);
                        relGone(order);
                        liveStatus = "2";
                        presenter.reuqestHeartBeat(meetingId, liveStatus, recrpient, Constants.user.getOid(), Constants.user.getName());
                        break;
                    // Push connection established: mHandler's case 1 announces the join, once per
                    // push because isPushing is reset.
                    case LINK_SUCCESS://推流连接成功 发送加入消息
                        if (isPushing) {
                            mHandler.sendEmptyMessage(1);
                            isPushing = false;
                        }
                        break;
                    // Failure on the host's side: guest playback and pushing stop on this device
                    // and the viewer controls return.
                    case LINK_FAIL://主持人网络差 断开连接
                        ToastUtil.show("主持人网络差,暂时无法进行连麦");
                        isPusher = false;
                        isSpeaker = false;
                        stopPlay(1);
                        stopPlay(2);
                        stopPlay(3);
                        miniSurfaceGone(1);
                        miniSurfaceGone(2);
                        miniSurfaceGone(3);
                        if (mMediaRecorder != null) {
                            mMediaRecorder.stopRecord();
                            mMediaRecorder.reset();
                        }
                        watch_live_apply_wait.setVisibility(View.GONE);
                        watch_live_apply_in_line.setVisibility(View.GONE);
                        watch_live_apply.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

}
