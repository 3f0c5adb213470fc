/*
 * Shows one meeting's details, fetched by the meeting id from the launching intent, and lets the
 * user manage its attachments, tasks and participants. loadData asks MeetDetailPresenter for the
 * detail, and on success fillView picks one of four states. The state comes from whether the
 * current user's oid matches the meeting's uid and whether an end time is set, and it decides
 * which sections are visible and which rows are enabled. Uploads go through UploadImageUtils and
 * downloads through DownloadUtil. Both report progress from their callbacks as Messages to
 * mHandler, which drives one shared progress dialog. Returning child screens and an EventBus
 * string tag trigger setGone followed by loadData to rebuild the screen.
 */
package com.dormevik.happyselling.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MeetDetailBean;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.request.MeetFileUpLoadRequest;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.presenter.MeetDetailPresenter;
import com.dormevik.happyselling.service.GroupService;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.util.DownloadUtil;
import com.dormevik.happyselling.util.FilePathUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.OpenFileUtils;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会议详情页面
 * 1.邀请者会议开始
 * 2.邀请者会议结束
 * 3.参加者会议开始
 * 4.参加者会议结束
 */
public class MeetDetailActivity extends BaseActivity {

    /**
     * The four values fillView can assign to STATE. 1 and 2 apply when the current user's oid
     * equals the meeting uid, and 3 and 4 when it does not. The odd value of each pair is used
     * while the meeting has no end time.
     */
    private final int STATE_ME_START = 1;
    private final int STATE_ME_STOP = 2;
    private final int STATE_OTHER_START = 3;
    private final int STATE_OTHER_STOP = 4;
    /**
     * Stays 0 until fillView runs with a known user id; with 0 the switch in fillView matches no
     * case, so no state-specific section is shown. On a later load where the user id is null it
     * keeps its previous value.
     */
    private int STATE = 0;


    @BindView(R.id.tv_meet_detail_title)
    TextView titleTextView;
    @BindView(R.id.tv_meet_detail_time)
    TextView timeTextView;
    @BindView(R.id.tv_meet_detail_type)
    TextView typeTextView;
    @BindView(R.id.iv_meet_detail_head)
    ImageView headImageView;
    @BindView(R.id.tv_meet_detail_name)
    TextView nameTextView;
    @BindView(R.id.tv_meet_detail_bdate)
    TextView bDataTextView;
    @BindView(R.id.ll_meet_detail_question)
    LinearLayout questionLinearLayout;  //议题列表的父布局
    @BindView(R.id.tv_meet_detail_question)
    TextView questionTextView;
    @BindView(R.id.tv_meet_detail_question_line)
    TextView questionLineTextView;
    @BindView(R.id.tv_meet_detail_unread)
    TextView unReadTextView;
    @BindView(R.id.tv_meet_detail_read)
    TextView readTextView;
    @BindView(R.id.tv_meet_detail_online)
    TextView onLineTextView;
    @BindView(R.id.ll_meet_detail_upload)
    LinearLayout upLoadLinearLayout;
    @BindView(R.id.tv_meet_detail_upload)
    TextView upLoadTextView;
    @BindView(R.id.tv_upload_file)
    TextView upLoadFileTextView;
    @BindView(R.id.tv_apply_line)
    TextView applyLineTextView;
    @BindView(R.id.tv_meet_detail_apply_people)
    TextView applyPeopleTextView;
    @BindView(R.id.tv_meet_detail_join_people)
    TextView joinPeopleTextView;
    @BindView(R.id.ll_meet_detail_task)
    LinearLayout taskLinearLayout;
    @BindView(R.id.tv_meet_detail_line)
    TextView taskLineView;
    @BindView(R.id.tv_meet_detail_attend)
    TextView attendLineTextView;
    @BindView(R.id.tv_meet_detail_absent)
    TextView absentTextView;
    @BindView(R.id.tv_meet_detail_summary)
    TextView summaryTextView;
    @BindView(R.id.iv_right_icon)
    ImageView rightImageView;
    @BindView(R.id.ll_meet_detail_manage_title)
    LinearLayout manageLinearLayout;
    @BindView(R.id.ll_meet_detail_manage_notice)
    LinearLayout noticeLinearLayout;
    @BindView(R.id.ll_meet_summary)
    LinearLayout summaryLinearLayout;
    @BindView(R.id.ll_meet_end)
    LinearLayout meetEndLinearLayout;
    @BindView(R.id.tv_meet_detail_check_detail)
    TextView summaryDetailTextView;
    @BindView(R.id.tv_meet_detail_summary_line)
    TextView summaryLineTextView;
    @BindView(R.id.tv_meet_detail_send_other)
    TextView summarySendTextView;
    @BindView(R.id.btn_enter_meet)
    TextView btn_enter_meet;    //进入会议
    @BindView(R.id.ll_other_no_file)
    TextView otherHasFileLinearLayout;  //他人无文件提示
    @BindView(R.id.ll_me_no_file)
    LinearLayout meNoFileLinearLayout;
    @BindView(R.id.ll_me_has_file)
    LinearLayout meHasFileLinearLayout;
    @BindView(R.id.tv_me_add_task)
    TextView meAddTextView;
    @BindView(R.id.ll_me_has_task)
    LinearLayout addTaskLinearLayout;
    @BindView(R.id.tv_other_no_task)
    TextView otherNoTeskTextView;
    @BindView(R.id.ll_me_no_task)
    LinearLayout meNoTaskLinearLayout;
    @BindView(R.id.tv_add_task)
    TextView addTeskTextView;

    /**
     * One dialog shared by upload and download. mHandler updates its text and bar, and closes it
     * at exactly 100 percent or on failure.
     */
    private Dialog downLoaddialog;
    private UploadImageUtils utils;    //文件上传需要的工具实例
    /**
     * Kept so the dialog's cancel button and onDestroy can stop a download; each download replaces
     * it with a new instance.
     */
    private DownloadUtil downLoadUtils;
    private LayoutInflater addViewInflate;
    /**
     * Latest detail from the server, null until the first load succeeds. The popup menu, the
     * enter-meet button and the upload duplicate check all read it and assume a load has finished.
     */
    private MeetDetailBean meetDetailBean;
    private MeetDetailPresenter presenter;
    /**
     * Looked up inside downLoaddialog by setFileProgressDialog, so they stay null until that
     * method has run.
     */
    TextView progressTextView;
    ProgressBar downloadPb;
    private Handler mHandler;
    /**
     * Meeting id used in every request and passed to every child screen. onCreate replaces this
     * default with the "Oid" extra, and getStringExtra yields null when that extra is absent.
     */
    String oid = "0";
    /**
     * Style value posted in a NotifyUpdateEvent after a meeting is cancelled, so subscribing
     * screens can reload.
     */
    public static final String REFRESH_DATA = "refresh_data";

    @Override
    public int getContentViewId() {
        return R.layout.activity_meet_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("Oid");
        }
        // The presenter must exist before loadData is called on the next lines.
        presenter = new MeetDetailPresenter(this);
        addViewInflate = LayoutInflater.from(this);
        // This registration is paired with the unregister call in onDestroy; it lets updata
        // receive String events.
        EventBus.getDefault().register(this);
        initView();
        loadData();
        setFileProgressDialog();
        // Created without a Looper argument on the main thread, so handleMessage runs on the UI
        // thread and may touch views. Upload and download callbacks only send Messages here, whose
        // what codes 1 to 5 pick the branch below.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    case 1: //上传进度
                        // arg1 is a whole percentage computed in the upload progress callback.
                        // Only an exact 100 closes the dialog, so for example 99 leaves it open.
                        int numProgress = msg.arg1;
                        progressTextView.setText("已上传" + numProgress + "%");
                        downloadPb.setProgress(numProgress);
                        if (numProgress == 100) {
                            downLoaddialog.dismiss();
                        }
                        break;

                    case 2: //上传失败
                        downLoaddialog.dismiss();
                        ToastUtil.show("文件上传失败");
                        break;

                    // arg1 comes from DownloadUtil's onDownloading callback. As with uploads, only
                    // 100 closes the dialog.
                    case 3: //下载进度
                        int progress = msg.arg1;
                        progressTextView.setText("已下载" + progress + "%");
                        downloadPb.setProgress(progress);
                        if (progress == 100) {
                            downLoaddialog.dismiss();
                        }
                        break;

                    case 4: //下载失败
                        downLoaddialog.dismiss();
                        ToastUtil.show("文件下载失败");
                        break;

                    case 5: //下载完成
                        downLoaddialog.dismiss();
                        ToastUtil.show("文件下载完成");
                        // Reloading rebuilds the attachment rows, so the downloaded file now gets
                        // the "already downloaded" background in addFileView.
                        loadData();
                        Bundle bundle = msg.getData();
                        // Rebuilds the same absolute path that addFileView checks. For example,
                        // fileDir "/JLM/meetingFiles" and fileName "a.pdf" give
                        // "/storage/emulated/0/JLM/meetingFiles/a.pdf".
                        String filePath = "/storage/emulated/0" + bundle.getString("fileDir") + "/" + bundle.getString("fileName");
                        File file = new File(filePath);
                        OpenFileUtils.openFile(MeetDetailActivity.this, file);
                        break;
                }
            }
        };
    }

    //网络请求，获取会议详情
    private void loadData() {
        // Called again after every change: upload, delete, finished download, returning screens
        // and the "updata" event. A null result object is ignored and leaves the screen as it is.
        presenter.meetDetail(oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    meetDetailBean = (MeetDetailBean) object;
                    // fillView only appends rows to these three containers, so without clearing
                    // them each reload would duplicate every file, question and task row.
                    meHasFileLinearLayout.removeAllViews();
                    questionLinearLayout.removeAllViews();
                    addTaskLinearLayout.removeAllViews();
                    fillView();
                    // The chat code is only known once the detail arrives, so the online-count
                    // click is (re)bound here. Until the first load succeeds that view has no
                    // listener.
                    setOnLoneIntent(meetDetailBean.getChatCode());
                }
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    private void setOnLoneIntent(final String chatCode) {
        onLineTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeetDetailActivity.this, MeetDetailOnlineActivity.class);
                intent.putExtra("chatCode", chatCode);
                // Request code 1001 makes onActivityResult reload the detail when this screen
                // returns with RESULT_OK.
                startActivityForResult(intent, 1001);
            }
        });
    }

    /**
     * Only registers listeners. Each registration creates its own InnerOnClassListener, and every
     * instance dispatches on the clicked view's id.
     */
    private void initView() {
        setLeftIconVisble();            //显示左边返回键
        setTitle("会议详情");            //设置标题
        // The right icon is set and then hidden at once. fillView shows it again only in
        // STATE_ME_START, and the status check can still hide it afterwards.
        setRightIconVisible(R.drawable.nav_icon_more_default);  //设置右边图标，默认隐藏
        rightImageView.setVisibility(View.GONE);
        //设置监听
        rightImageView.setOnClickListener(new InnerOnClassListener());              //右边点击图标监听
        manageLinearLayout.setOnClickListener(new InnerOnClassListener());          //会议管理标题修改监听
        upLoadFileTextView.setOnClickListener(new InnerOnClassListener());           //上传文件文字点击
        upLoadLinearLayout.setOnClickListener(new InnerOnClassListener());          //上传文件监听
        joinPeopleTextView.setOnClickListener(new InnerOnClassListener());
        applyPeopleTextView.setOnClickListener(new InnerOnClassListener());
        unReadTextView.setOnClickListener(new InnerOnClassListener());
        readTextView.setOnClickListener(new InnerOnClassListener());
        btn_enter_meet.setOnClickListener(new InnerOnClassListener());
        summaryDetailTextView.setOnClickListener(new InnerOnClassListener());
        summarySendTextView.setOnClickListener(new InnerOnClassListener());
        attendLineTextView.setOnClickListener(new InnerOnClassListener());
        absentTextView.setOnClickListener(new InnerOnClassListener());
        taskLinearLayout.setOnClickListener(new InnerOnClassListener());
        addTeskTextView.setOnClickListener(new InnerOnClassListener());
    }

    //将网络返回的数据赋予相应的值
    private void fillView() {
        //判断用户是否是会议发起者，在会议开始和会议结束时显示两种状态
        if (Constants.user.getOid() != null) {
            // The user counts as the meeting's owner when their oid equals the meeting's uid.
            if (Constants.user.getOid().equals(meetDetailBean.getUid())) {      //发起者
                // A null or empty end time means the meeting has not ended; for example, endTime
                // "" gives STATE_ME_START for the owner.
                if (meetDetailBean.getEndTime() == null || meetDetailBean.getEndTime().isEmpty() || meetDetailBean.getEndTime().equals("")) {
                    STATE = STATE_ME_START;
                } else {
                    STATE = STATE_ME_STOP;
                }
            } else {    //其他人
                if (meetDetailBean.getEndTime() == null || meetDetailBean.getEndTime().isEmpty() || meetDetailBean.getEndTime().equals("")) {
                    STATE = STATE_OTHER_START;
                } else {
                    STATE = STATE_OTHER_STOP;
                }
            }
        } else {    //判断出错
            // STATE keeps whatever value it already had, which is 0 on the first load.
            ToastUtil.show("获取用户信息失败！");
        }

        // Most branches only make views visible or change text. Hiding is left to setGone, which
        // onActivityResult and updata call before reloading, and loads started from elsewhere keep
        // the earlier visibility.
        switch (STATE) {
            case STATE_ME_START:
                LogUtil.e("会议发起人开始状态");
                rightImageView.setVisibility(View.VISIBLE);
                manageLinearLayout.setVisibility(View.VISIBLE);
                noticeLinearLayout.setVisibility(View.VISIBLE);
                applyPeopleTextView.setVisibility(View.VISIBLE);
                applyLineTextView.setVisibility(View.VISIBLE);
                btn_enter_meet.setVisibility(View.VISIBLE);
                break;
            case STATE_ME_STOP:
                LogUtil.e("会议发起人结束状态");
                questionTextView.setText("会议纪要");
                summaryLinearLayout.setVisibility(View.VISIBLE);
                applyPeopleTextView.setVisibility(View.VISIBLE);
                applyLineTextView.setVisibility(View.VISIBLE);
                meetEndLinearLayout.setVisibility(View.VISIBLE);
                summaryLineTextView.setVisibility(View.VISIBLE);
                summarySendTextView.setVisibility(View.VISIBLE);
                taskLineView.setVisibility(View.VISIBLE);
                taskLinearLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_OTHER_START:
                LogUtil.e("其他人开始状态");
                questionLineTextView.setVisibility(View.GONE);
                noticeLinearLayout.setVisibility(View.VISIBLE);
                upLoadTextView.setText("(点击下载)");
                // Other users cannot pick files through the upload row: it is disabled, its
                // drawables are cleared, and the label invites downloading instead.
                upLoadLinearLayout.setEnabled(false);
                upLoadTextView.setCompoundDrawables(null, null, null, null);
                applyLineTextView.setVisibility(View.GONE);
                btn_enter_meet.setVisibility(View.VISIBLE);
                break;
            case STATE_OTHER_STOP:
                LogUtil.e("其他人结束状态");
                questionTextView.setText("会议纪要");
                summaryLinearLayout.setVisibility(View.VISIBLE);
                meetEndLinearLayout.setVisibility(View.VISIBLE);
                summaryLineTextView.setVisibility(View.GONE);
                summarySendTextView.setVisibility(View.GONE);
                upLoadTextView.setText("(点击下载)");
                upLoadLinearLayout.setEnabled(false);
                upLoadTextView.setCompoundDrawables(null, null, null, null);
                // After the meeting ends, other users still see the task section, but the header
                // row that opens AddTaskActivity is disabled for them.
                taskLinearLayout.setEnabled(false);
                taskLineView.setVisibility(View.VISIBLE);
                taskLinearLayout.setVisibility(View.VISIBLE);
                break;
        }
        //会议进行中时隐藏右边图标
        if (meetDetailBean.getStatus().equals("1")) {
            rightImageView.setVisibility(View.GONE);
            LogUtil.e("会议进行中");
        }
        titleTextView.setText(meetDetailBean.getTitle());
        String time1 = DataUtils.formatDateTime(meetDetailBean.getStartTime(), "yyyy年MM月dd日 HH:mm");
        timeTextView.setText("开始时间: " + time1);
        typeTextView.setText("提醒方式：" + meetDetailBean.getTypes());
        if (MeetDetailActivity.this != null) {
            Glide.with(MeetDetailActivity.this).load(meetDetailBean.getHeadimg()).error(R.drawable.aop_img_person_default).into(headImageView);
        }
        nameTextView.setText(meetDetailBean.getName());
        String time2 = DataUtils.formatDateAll(meetDetailBean.getBdate(), "yyyy.MM.dd HH:mm");
        bDataTextView.setText(time2);

        // The question count header and container are only made visible in the two start states.
        // In the end states the header keeps the text set in the switch, while rows are still
        // appended to the container.
        if (meetDetailBean.getQuestion() != null && meetDetailBean.getQuestion().size() > 0) {
            if (STATE == STATE_ME_START || STATE == STATE_OTHER_START) {
                questionLinearLayout.setVisibility(View.VISIBLE);
                questionTextView.setText(meetDetailBean.getQuestion().size() + "个议题");
            }
            if (STATE == STATE_ME_START) {
                questionLineTextView.setVisibility(View.VISIBLE);
            }
            // Rows are numbered from 1 by passing the list index; for example, index 0 shows "1".
            for (int i = 0; i < meetDetailBean.getQuestion().size(); i++) {
                addTitleView(meetDetailBean.getQuestion().get(i), i);
            }
        } else {
            questionLinearLayout.setVisibility(View.GONE);
            questionLineTextView.setVisibility(View.GONE);
            questionTextView.setText("0个议题");
        }

        unReadTextView.setText(meetDetailBean.getUnread() + "人未读");
        readTextView.setText(meetDetailBean.getReader() + "人已读");
        onLineTextView.setText(meetDetailBean.getOnLine() + "人在线");
        applyPeopleTextView.setText("参会申请(" + meetDetailBean.getApplyCount() + ")");
        joinPeopleTextView.setText("参会人员(" + meetDetailBean.getUCount() + ")");
        // When tasks exist, both empty hints are hidden. The task list is shown only in the end
        // states, and the add link only for the owner in STATE_ME_STOP.
        if (meetDetailBean.getTask() != null && meetDetailBean.getTask().size() > 0) {
            otherNoTeskTextView.setVisibility(View.GONE);
            meNoTaskLinearLayout.setVisibility(View.GONE);
            if (STATE == STATE_ME_STOP || STATE == STATE_OTHER_STOP) {
                addTaskLinearLayout.setVisibility(View.VISIBLE);
            }
            if (STATE == STATE_ME_STOP) {
                meAddTextView.setVisibility(View.VISIBLE);
            } else {
                meAddTextView.setVisibility(View.GONE);
            }
            for (int i = 0; i < meetDetailBean.getTask().size(); i++) {
                addTask(meetDetailBean.getTask().get(i), i);
            }
        } else {
            // Without tasks, only the end states show a hint. The owner gets the add-task prompt
            // and other users a plain notice.
            if (STATE == STATE_ME_START) {
                otherNoTeskTextView.setVisibility(View.GONE);
                meNoTaskLinearLayout.setVisibility(View.GONE);
            } else if (STATE == STATE_OTHER_START) {
                otherNoTeskTextView.setVisibility(View.GONE);
                meNoTaskLinearLayout.setVisibility(View.GONE);
            } else if (STATE == STATE_ME_STOP) {
                otherNoTeskTextView.setVisibility(View.GONE);
                meNoTaskLinearLayout.setVisibility(View.VISIBLE);
                meAddTextView.setVisibility(View.VISIBLE);
            } else if (STATE == STATE_OTHER_STOP) {
                otherNoTeskTextView.setVisibility(View.VISIBLE);
                meNoTaskLinearLayout.setVisibility(View.GONE);
            }
        }
        // When files exist, the list is shown in every state; addFileView later hides each row's
        // delete icon for other users.
        if (meetDetailBean.getFiles() != null && meetDetailBean.getFiles().size() > 0) {
            meHasFileLinearLayout.setVisibility(View.VISIBLE);
            meNoFileLinearLayout.setVisibility(View.GONE);
            for (int i = 0; i < meetDetailBean.getFiles().size(); i++) {
                addFileView(meetDetailBean.getFiles().get(i));
            }
        } else {
            // Without files, the owner sees the upload prompt and other users the text notice. The
            // branches differ only in whether the file list is also hidden.
            if (STATE == STATE_ME_START) {
                meNoFileLinearLayout.setVisibility(View.VISIBLE);
                meHasFileLinearLayout.setVisibility(View.GONE);
            } else if (STATE == STATE_OTHER_START) {
                otherHasFileLinearLayout.setVisibility(View.VISIBLE);
                meHasFileLinearLayout.setVisibility(View.GONE);
            } else if (STATE == STATE_ME_STOP) {
                meNoFileLinearLayout.setVisibility(View.VISIBLE);
                meHasFileLinearLayout.setVisibility(View.GONE);
            } else if (STATE == STATE_OTHER_STOP) {
                otherHasFileLinearLayout.setVisibility(View.VISIBLE);
            }
        }
        summaryTextView.setText(meetDetailBean.getTitle() + "的会议纪要");
        attendLineTextView.setText(meetDetailBean.getJoinCount() + "人出席");
        absentTextView.setText(meetDetailBean.getUnJoinCount() + "人缺席");

    }

    //填充议题的view
    private void addTitleView(MeetDetailBean.QuestionBean bean, int position) {
        // Inflated with no parent, so the row takes its layout parameters from
        // questionLinearLayout when it is added.
        final LinearLayout linearLayout = (LinearLayout) addViewInflate.inflate(R.layout.meet_detail_question_item, null);
        //序号
        TextView numberTextView = (TextView) linearLayout.findViewById(R.id.tv_number);
        numberTextView.setText((position + 1) + "");
        //标题
        TextView titleTextView = (TextView) linearLayout.findViewById(R.id.tv_title);
        // URLDecoder.decode turns percent escapes and '+' back into text, so question titles are
        // expected to arrive URL-encoded. A malformed escape makes it throw
        // IllegalArgumentException.
        titleTextView.setText(URLDecoder.decode(bean.getQuestion()));
        //主讲人
        TextView nameTextView = (TextView) linearLayout.findViewById(R.id.tv_name);
        nameTextView.setText("主讲人：" + bean.getName());

        questionLinearLayout.addView(linearLayout);
    }

    //填充会议任务的View
    private void addTask(final MeetDetailBean.TaskBean bean, int position) {
        // Reuses the question row layout. Content and names are set only when non-null, and
        // otherwise the layout's own text remains.
        final LinearLayout linearLayout = (LinearLayout) addViewInflate.inflate(R.layout.meet_detail_question_item, null);
        //序号
        TextView numberTextView = (TextView) linearLayout.findViewById(R.id.tv_number);
        numberTextView.setText((position + 1) + "");
        //任务
        TextView titleTextView = (TextView) linearLayout.findViewById(R.id.tv_title);
        if (bean.getContent() != null) {
            titleTextView.setText(URLDecoder.decode(bean.getContent()));
        }
        //经办人
        TextView nameTextView = (TextView) linearLayout.findViewById(R.id.tv_name);
        if (bean.getNames() != null) {
            nameTextView.setText("经办人：" + bean.getNames());
        }
        //子布局点击事件
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至会议任务详情页面
                Intent intent = new Intent(MeetDetailActivity.this, TaskActivity.class);
                // The task's own oid, not the meeting oid, identifies which task TaskActivity
                // shows.
                intent.putExtra("oid", bean.getOid());
                startActivity(intent);
            }
        });
        addTaskLinearLayout.addView(linearLayout);
    }

    //填充附件的View，本地已下载的附件显示不同背景
    private void addFileView(final MeetDetailBean.FilesBean bean) {
        // Each row checks for a local copy at the fixed meeting folder plus the attachment's
        // server-side name, which is the same place downLoadFile writes to.
        LinearLayout linearLayout = (LinearLayout) addViewInflate.inflate(R.layout.meet_detail_add_file, null);
        //文件名称
        final TextView nameTextView = (TextView) linearLayout.findViewById(R.id.tv_name);
        final ImageView imgView = (ImageView) linearLayout.findViewById(R.id.iv_img);
        LinearLayout bgLinearLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_bg);
        // Other users get no delete icon on attachment rows.
        if (STATE == STATE_OTHER_START || STATE == STATE_OTHER_STOP) {
            imgView.setVisibility(View.GONE);
        }

        //1.事先判断文件是否存在:存在更换背景和图片
        final String fUrl = "/storage/emulated/0/JLM/meetingFiles/" + bean.getName();
        final File file = new File(fUrl);
        // The folder check is computed once when the row is built. file.exists() is checked again
        // on every click, so a file removed after the row was drawn is downloaded again.
        final boolean inMeetingFolder = isInMeetingFolder(file);
        if (inMeetingFolder && file.exists()) {
            bgLinearLayout.setBackgroundResource(R.drawable.meet_detail_file_download_bg); //背景
            nameTextView.setTextColor(getResources().getColor(R.color.white)); //文字颜色
            imgView.setBackgroundResource(R.drawable.meeting_icon_clear_white);  //图片
        }

        nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.如果文件已保存，直接打开
                //2.文件没有保存，先下载文件，下载完成后直接打开
                if (!inMeetingFolder) {
                    ToastUtil.show("文件下载失败");
                } else if (file.exists()) {
                    OpenFileUtils.openFile(MeetDetailActivity.this, file);
                    LogUtil.e("文件已存在，打开文件");
                } else {
                    LogUtil.e("文件不存在，开始下载");
                    downLoadFile(bean.getFile(), bean.getName());
                }
            }
        });

        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除文件
                FileDelDialog(bean.getOid());
            }
        });
        nameTextView.setText(bean.getName());
        meHasFileLinearLayout.addView(linearLayout);
    }

    //判断附件的本地路径是否位于会议附件目录内
    private boolean isInMeetingFolder(File file) {
        // getCanonicalPath resolves "." and ".." segments and, where the file system has them,
        // symbolic links, so a name such as "../x" resolves outside the folder and fails the test.
        // The separator appended to the base stops a sibling like "meetingFiles2/a" from matching
        // by prefix, and it also makes the folder itself fail. An IOException while resolving
        // counts as outside.
        try {
            String base = new File("/storage/emulated/0/JLM/meetingFiles").getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 下载文件方法
     *
     * @param URL      文件下载地址
     * @param fileName 下载文件命名
     */
    private void downLoadFile(String URL, final String fileName) {
        // The dialog is shown before the request starts; it is null only if setFileProgressDialog
        // has not yet run.
        if (downLoaddialog != null)
            downLoaddialog.show();
        // A new DownloadUtil is created for each download and stored, so cancel and onDestroy
        // reach only the latest one.
        downLoadUtils = new DownloadUtil();
        LogUtil.e("下载地址url=" + URL);
        LogUtil.e("文件的名字=" + fileName);
        LogUtil.e("保存地址=" + "/JLM/meetingFiles");
        // The callbacks do not touch views; each one only builds a Message for mHandler, which
        // applies it on the UI thread.
        downLoadUtils.download(URL, fileName, "/JLM/meetingFiles", new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess() {
                LogUtil.e("下载完成");
                // The directory and name travel in the Bundle so handleMessage can rebuild the
                // absolute path and open the file.
                Message msg = new Message();
                msg.what = 5;
                Bundle bundle = new Bundle();
                bundle.putString("fileName", fileName);
                bundle.putString("fileDir", "/JLM/meetingFiles");
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onDownloading(int progress) {
                Message msg = new Message();
                msg.what = 3;
                msg.arg1 = progress;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onDownloadFailed() {
                LogUtil.e("下载失败");
                Message msg = new Message();
                msg.what = 4;
                mHandler.sendMessage(msg);
            }
        });
    }


    //获取文件的路径并上传服务器
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // setGone and loadData run for every returning request, including cancelled ones, before
        // the result code is checked. With RESULT_OK and code 1001, a second load is started
        // below.
        setGone();  //加载时隐藏
        loadData(); //刷新界面
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 1 comes from the two file pickers started in InnerOnClassListener.
                case 1: //获取文件路径→上传文件→提交附件信息
                    Uri uri = data.getData();
                    String path;
                    FilePathUtil util = new FilePathUtil(this);
                    //API大于19的是调用此方法取路径
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        path = util.getPath(MeetDetailActivity.this, uri);
                    } else {
                        //API不大于19是调用此方法取路径
                        path = util.getRealPathFromURI(uri);
                    }

                    upLoadFile(path);
                    break;
                case 1001:
                    loadData();
                    break;
            }
        }
    }

    //删除文件提示
    private void FileDelDialog(final String oid) {
        // On confirm it sends the delete request and dismisses the dialog at once, without waiting
        // for the reply. The reply text is shown either way, and only success reloads the list so
        // the row disappears.
        final CommonDialog commonDialog = new CommonDialog(this, R.style.custom_dialog2);
        commonDialog.setTitle("删除附件");
        commonDialog.setConfirmText("删除");
        commonDialog.setContent("点击删除按钮将会把该附件从附件列表中删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.delMeetFile(oid, new AsynCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        ToastUtil.show(object.toString());
                        loadData();
                    }

                    @Override
                    public void onError(Object object) {
                        ToastUtil.show(object.toString());
                    }
                });
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    //根据获取到的路径上传文件
    private void upLoadFile(final String filePath) {
        final File file = new File(filePath);
        final String fileName = file.getName();
        // The extension is the text after the last dot; for example, "report.pdf" gives "pdf".
        // With no dot, lastIndexOf returns -1, so the whole name is used.
        final String filePrefix = fileName.substring(fileName.lastIndexOf(".") + 1);
        //上传前判断文件是否存在
        ArrayList<MeetDetailBean.FilesBean> fileList = (ArrayList<MeetDetailBean.FilesBean>) meetDetailBean.getFiles();
        if (fileList != null && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                if (fileList.get(i).getName().equals(fileName)) {
                    ToastUtil.show("文件已存在！");
                    return;
                }
            }
        }

        // Accepted sizes run from 1 byte up to 1024*1024*50 = 52,428,800 bytes. File.length()
        // returns 0 for a missing file, so that case ends in the empty-file branch.
        if (file.length() <= 1024 * 1024 * 50 && file.length() > 0) {
            if (downLoaddialog != null)
                downLoaddialog.show();
            ArrayList<String> list = new ArrayList<>();
            list.add(filePath);
            // The instance is kept in utils so the dialog's cancel button and onDestroy can call
            // cancelUpload.
            utils = UploadImageUtils.getInstance();
            utils.uploadImage(this, list, new UploadImageUtils.OnUploadComplete() {
                @Override
                public void uploadComplate(List<String> objectKeys) {
                    // Only the first returned key is used, and it becomes the file value
                    // registered with the meeting in setView. A null or empty key list registers
                    // nothing.
                    if (objectKeys != null && objectKeys.size() > 0) {
                        LogUtil.e("ssl文件上传成功:" + objectKeys.get(0));
                        setView(objectKeys.get(0), fileName, filePrefix); //提交附件信息
                    }
                }
            }, 0);
            utils.setOnUploadProgressBack(new UploadImageUtils.UploadProgressCallback() {
                @Override
                public void onUploadProgressCallback(long currentSize, long totalSize) {
                    // For example, currentSize 26,214,400 of totalSize 52,428,800 gives 0.5; times
                    // 100 that is 50, sent as arg1. intValue truncates, so 99.9 becomes 99 and the
                    // dialog stays open.
                    double percent = (double) currentSize / (double) totalSize;
                    Double progressValue = 100 * percent;
                    int progress = new Double(progressValue).intValue();
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = progress;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onUploadError() {
                    Message msg = new Message();
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                }
            });

        } else if (file.length() > 1024 * 1024 * 50) {
            ToastUtil.show("请上传小于50M的文件");
        } else if (file.length() <= 0) {
            ToastUtil.show("文件内容为空，无法上传");
        }
    }

    //文件上传完成后，把附件信息提交到服务器并刷新界面
    private void setView(String sslName, String fileName, String filePrefix) {

        // Registers the uploaded file with the meeting: a single FilesBean holding the storage
        // key, the original file name and the extension, under the meeting oid. On success the
        // reply text is shown and the detail reloads so the new attachment row appears.
        MeetFileUpLoadRequest request = new MeetFileUpLoadRequest();
        request.setOid(oid);

        ArrayList<MeetFileUpLoadRequest.FilesBean> list = new ArrayList<>();
        MeetFileUpLoadRequest.FilesBean bean = new MeetFileUpLoadRequest.FilesBean();
        bean.setFile(sslName);
        bean.setName(fileName);
        bean.setType(filePrefix);
        list.add(bean);
        request.setFiles(list);
        presenter.upLoadFile(request, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show(object.toString());
                loadData();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    //初始化上传/下载进度对话框
    private void setFileProgressDialog() {
        // Builds the shared dialog once from onCreate. Its cancel button closes it and cancels
        // every upload or download helper that is set, which can include one kept from an earlier
        // transfer.
        downLoaddialog = new Dialog(this, R.style.custom_dialog2);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_meet_dialog, null);
        downLoaddialog.setContentView(dialogView);
        Window window = downLoaddialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL;
        // Only the width is changed, to three quarters of the screen; the height stays as the
        // dialog style sets it.
        window.setAttributes(setLayoutParams(params));

        // Touching outside does not close the dialog; it closes on progress 100, on failure, on
        // cancel or in onDestroy.
        downLoaddialog.setCanceledOnTouchOutside(false);
        progressTextView = (TextView) downLoaddialog.findViewById(R.id.down_load_progress);
        downloadPb = (ProgressBar) downLoaddialog.findViewById(R.id.download_pb);
        TextView cancel = (TextView) downLoaddialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downLoaddialog != null && downLoaddialog.isShowing()) {
                    downLoaddialog.dismiss();
                    //如果是上传则取消上传，如果下载则取消下载
                    if (utils != null) {
                        utils.cancelUpload();
                    }
                    if (downLoadUtils != null) {
                        downLoadUtils.cancleDownLoad();
                    }
                    ToastUtil.show("已取消");
                }
            }
        });
    }

    public WindowManager.LayoutParams setLayoutParams(WindowManager.LayoutParams lp) {
        // The shift divides the screen width by 4, truncating, before multiplying by 3; for
        // example, 1080 gives 270 and then 810, and 1081 also gives 810.
        int width = (int) ((CommonUtil.getScreenWidth(this) >> 2) * 3.0F);
        lp.width = width;
        return lp;
    }

    private void showPopWindows() {
        // Shows the edit and cancel menu at the top-right and dims the activity window to alpha
        // 0.5 while it is open; the dismiss listener restores alpha 1. Offsets are in dp scaled by
        // density, so at density 3.0 the popup sits 36 px from the right and 210 px from the top.
        View contentView = View.inflate(mContext, R.layout.popuwindow_meet_detail, null);
        final PopupWindow addPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ColorDrawable colorDrawable = new ColorDrawable(0);
        addPopup.setBackgroundDrawable(colorDrawable);
        addPopup.setFocusable(true);
        addPopup.setOutsideTouchable(true);
        addPopup.setAnimationStyle(R.style.scalePopupAnimationDown);

        TextView editMeet = (TextView) contentView.findViewById(R.id.tv_edit_meet);
        TextView cancelMeet = (TextView) contentView.findViewById(R.id.tv_cancel_meet);

        editMeet.setOnClickListener(new View.OnClickListener() {//修改会议
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the meeting's oid under "Oid", the same key this activity reads in
                // onCreate, so StartMeetingActivity receives the meeting to edit.
                bundle.putString("Oid", meetDetailBean.getOid());
                switchToActivity(StartMeetingActivity.class, bundle);
                addPopup.dismiss();
            }
        });

        cancelMeet.setOnClickListener(new View.OnClickListener() {//取消会议
            @Override
            public void onClick(View v) {
                showCancleDialog();
                addPopup.dismiss();
            }
        });

        addPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                addPopup.dismiss();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        //设置位置
        addPopup.showAtLocation(rightImageView, Gravity.TOP | Gravity.RIGHT, (int) (12 * metric.density), (int) (70 * metric.density));

        //设置背景半透明
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

    }

    private void showCancleDialog() {
        // Asks for confirmation before cancelMeet runs; the cancel button only closes the dialog.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("取消会议");
        dialog.setContent("取消会议将会同时删除该会议里面的所有资料");
        dialog.setConfirmText("确认");
        dialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelMeet();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void cancelMeet() {
        // Uses a presenter instance of its own rather than the field. On success it disbands the
        // meeting's chat group, posts a NotifyUpdateEvent with style REFRESH_DATA so subscribers
        // can refresh, and then finishes. On error the screen stays open.
        final MeetDetailPresenter presenter = new MeetDetailPresenter(this);
        presenter.cancelMeet(oid, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show(object.toString());
                //解散会议群组，通知会议列表刷新界面
                GroupService.disGroup(meetDetailBean.getChatCode());

                NotifyUpdateEvent event = new NotifyUpdateEvent();
                event.setStyle(REFRESH_DATA);
                EventBus.getDefault().post(event);
                MeetDetailActivity.this.finish();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    /**
     * EventBus delivers every posted String here on the main thread. Only the tag "updata"
     * triggers a reset and reload, and that is skipped while the activity is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(String tag) {
        if (tag.equals("updata")) {
            if (!isFinishing()) {
                //进行更新操作
                //界面可见时，把布局调整过来在刷新数据
                setGone();
                loadData();
            }
        }
    }

    //隐藏布局
    private void setGone() {
        // Hides every section fillView may show for a state, so a reload after the state may have
        // changed starts from a neutral layout. The question, file and task rows themselves are
        // cleared in loadData's success callback instead.
        rightImageView.setVisibility(View.GONE);
        manageLinearLayout.setVisibility(View.GONE);
        noticeLinearLayout.setVisibility(View.GONE);
        applyPeopleTextView.setVisibility(View.GONE);
        applyLineTextView.setVisibility(View.GONE);
        summaryLinearLayout.setVisibility(View.GONE);
        meetEndLinearLayout.setVisibility(View.GONE);
        questionLineTextView.setVisibility(View.GONE);
        questionLinearLayout.setVisibility(View.GONE);
        summaryLineTextView.setVisibility(View.GONE);
        summarySendTextView.setVisibility(View.GONE);
        btn_enter_meet.setVisibility(View.GONE);
        otherHasFileLinearLayout.setVisibility(View.GONE);
        meNoFileLinearLayout.setVisibility(View.GONE);
        taskLineView.setVisibility(View.GONE);
        taskLinearLayout.setVisibility(View.GONE);
        otherNoTeskTextView.setVisibility(View.GONE);
        meNoTaskLinearLayout.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate. The steps below close the
        // dialog, cancel any transfer, and drop messages already queued on mHandler so they are
        // not applied after destruction.
        EventBus.getDefault().unregister(this);
        //关闭进度对话框并取消正在进行的上传
        if (downLoaddialog != null) {
            downLoaddialog.dismiss();
        }
        if (utils != null)
            utils.cancelUpload();
        if (downLoadUtils != null)
            downLoadUtils.cancleDownLoad();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    //事件监听
    class InnerOnClassListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Child screens receive the meeting oid under "oid". Only the file pickers (code 1)
            // and enter-meet (code 1001) expect a result, so returning from the other screens
            // reloads nothing.
            switch (v.getId()) {
                case R.id.iv_right_icon:
                    showPopWindows();   //弹出窗口
                    break;
                case R.id.ll_meet_detail_manage_title://会议管理,议题名称修改
                    Intent intent = new Intent(MeetDetailActivity.this, MeetDetailTitleActivity.class);
                    intent.putExtra("oid", oid);
                    startActivity(intent);
                    break;
                case R.id.tv_upload_file://上传文件文字
                    // Both upload entry points launch the same ACTION_GET_CONTENT picker for any
                    // openable file with request code 1. The catch shows a toast when no picker
                    // can be started.
                    Intent intentText = new Intent(Intent.ACTION_GET_CONTENT);
                    intentText.setType("*/*");
                    intentText.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        startActivityForResult(intentText, 1);
                    } catch (Exception e) {
                        ToastUtil.show("没有正确打开文件管理器");
                    }
                    break;
                case R.id.ll_meet_detail_upload://上传文件视图
                    Intent intentFile = new Intent(Intent.ACTION_GET_CONTENT);
                    intentFile.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                    intentFile.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        startActivityForResult(intentFile, 1);
                    } catch (Exception e) {
                        ToastUtil.show("文件管理器打开错误");
                    }
                    break;
                case R.id.tv_meet_detail_absent:
                    Intent attendIntent = new Intent(MeetDetailActivity.this, AttendActivity.class);
                    attendIntent.putExtra("oid", oid);
                    attendIntent.putExtra("tag", "0");  //0判断缺席的人，1判断出席的人
                    startActivity(attendIntent);
                    break;
                case R.id.tv_meet_detail_attend:
                    Intent attendIntent1 = new Intent(MeetDetailActivity.this, AttendActivity.class);
                    attendIntent1.putExtra("oid", oid);
                    attendIntent1.putExtra("tag", "1");  //0判断缺席的人，1判断出席的人
                    startActivity(attendIntent1);
                    break;
                case R.id.tv_meet_detail_join_people:
                    Intent intent1 = new Intent(MeetDetailActivity.this, MeetDetailJoinPeopleActivity.class);
                    intent1.putExtra("oid", oid);
                    startActivity(intent1);
                    break;
                case R.id.tv_meet_detail_apply_people:
                    Intent intent2 = new Intent(MeetDetailActivity.this, MeetDetailapplyPeopleActivity.class);
                    intent2.putExtra("oid", oid);
                    startActivity(intent2);
                    break;
                case R.id.tv_meet_detail_unread:
                    Intent intent3 = new Intent(MeetDetailActivity.this, MeetDetailReadActivity.class);
                    intent3.putExtra("tag", "1");
                    intent3.putExtra("oid", oid);
                    startActivity(intent3);
                    break;
                case R.id.tv_meet_detail_read:
                    Intent intent4 = new Intent(MeetDetailActivity.this, MeetDetailReadActivity.class);
                    intent4.putExtra("tag", "0");
                    intent4.putExtra("oid", oid);
                    startActivity(intent4);
                    break;
                case R.id.btn_enter_meet:  //参与讨论
                    //根据live值判断进行什么样的页面跳转
                    if (!TextUtils.isEmpty(meetDetailBean.getLive()) && meetDetailBean.getLive().equals("1")) {
                        Intent intent5 = new Intent(MeetDetailActivity.this, LiveActivity.class);
                        intent5.putExtra("recipients", meetDetailBean.getChatCode());
                        intent5.putExtra("meeting_id", meetDetailBean.getOid());
                        intent5.putExtra("host_id", meetDetailBean.getUid());
                        intent5.putExtra("meeting_question", (Serializable) meetDetailBean.getQuestion());
                        intent5.putExtra("meeting_status", meetDetailBean.getStatus());
                        startActivityForResult(intent5, 1001);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        Intent intent5 = new Intent(MeetDetailActivity.this, ChattingActivity.class);
                        intent5.putExtra("recipients", meetDetailBean.getChatCode());
                        intent5.putExtra("contact_user", "");
                        intent5.putExtra("headimg", "");
                        intent5.putExtra("is_customer_service", false);
                        intent5.putExtra("meeting_id", meetDetailBean.getOid());
                        intent5.putExtra("meeting_question", (Serializable) meetDetailBean.getQuestion());
                        startActivityForResult(intent5, 1001);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case R.id.tv_meet_detail_check_detail: //查看详情
                    Intent intent6 = new Intent(MeetDetailActivity.this, MeetingSummaryActivity.class);
                    intent6.putExtra("oid", oid);
                    startActivity(intent6);
                    break;
                case R.id.tv_meet_detail_send_other: //发送其他人
                    Bundle bundle = new Bundle();
                    bundle.putString("key_oid", oid);
                    bundle.putString("key_style", "2");
                    switchToActivity(SendPersonActivity.class, bundle);
                    break;
                case R.id.ll_meet_detail_task:  //会议任务
                    // The task header row and the add-task link both open AddTaskActivity with the
                    // same meeting oid.
                    Intent intent7 = new Intent(MeetDetailActivity.this, AddTaskActivity.class);
                    intent7.putExtra("oid", oid);
                    startActivity(intent7);
                    break;
                case R.id.tv_add_task:   //添加任务
                    Intent intent8 = new Intent(MeetDetailActivity.this, AddTaskActivity.class);
                    intent8.putExtra("oid", oid);
                    startActivity(intent8);
                    break;
                default:
                    break;
            }
        }
    }

}
