/*
 * Shows the details of one leave request and lets the viewer act on it. onCreate creates the
 * presenter, reads the request id and mode flags from the intent, and asks the presenter to load
 * that request. When the load succeeds, LeaveApplySuccess stores the record and the applicant and
 * approver ids, and initView fills the text fields, the result or approval panels and a three-step
 * progress bar from the record's status strings. A NotifyUpdateEvent whose style is REFRESH_LIST
 * reloads the same request, and the pass, agree and refuse buttons open approval screens that
 * carry the stored ids.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.chuchaisq;
import com.dormevik.happyselling.bussiness.model.feiyongsq;
import com.dormevik.happyselling.bussiness.model.peihesq;
import com.dormevik.happyselling.bussiness.model.qingjiasq;
import com.dormevik.happyselling.contract.ApplyDetailContract;
import com.dormevik.happyselling.presenter.ApplyDetailPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 请假申请详情
 */

public class LeaveApplyDetailActivity extends BaseActivity implements ApplyDetailContract.View {

    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.iv_progress2)
    ImageView iv_progress2;
    @BindView(R.id.iv_progress3)
    ImageView iv_progress3;
    @BindView(R.id.tv_progress_des2)
    TextView tv_progress_des2;
    @BindView(R.id.tv_progress_des3)
    TextView tv_progress_des3;
    @BindView(R.id.textView12)
    TextView textView12;        //申请人
    @BindView(R.id.textView22)
    TextView textView22;        //所属部门
    @BindView(R.id.textView32)
    TextView textView32;        //请假类别
    @BindView(R.id.textView52)
    TextView textView52;        //请假时间
    @BindView(R.id.textView62)
    TextView textView62;        //请假事由
    @BindView(R.id.textView102)
    TextView textView102;       //审批人
    @BindView(R.id.textView112)
    TextView textView112;       //抄送人
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.ll_foot)
    LinearLayout ll_foot;
    @BindView(R.id.ll_approval)
    LinearLayout ll_approval;
    @BindView(R.id.tv_personal)
    TextView tv_personal;
    @BindView(R.id.tv_sp_content)
    TextView tv_sp_content;
    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.rl_again)
    RelativeLayout rl_again;
    @BindView(R.id.layout_sp_opinion)
    LinearLayout layout_sp_opinion;

    /**
     * Approver account id, copied from the loaded record in LeaveApplySuccess and sent as key_uid2
     * by the pass button; it is null until the first successful load.
     */
    private String spuid;
    /**
     * Applicant account id, filled at the same time as spuid and sent as key_uid by the pass
     * button.
     */
    private String uid;
    /**
     * Request id taken from the KEY_OID extra, used for every presenter load and put into every
     * bundle this screen sends.
     */
    private String oid;
    /**
     * Fixed request-kind label, sent as key_sqtype to the approval screens and as key_style to the
     * progress screen.
     */
    private String style = "请假申请";
    /**
     * Read from the KEY_STYLE extra; the value "2" hides the approval button footer both before
     * and after the data loads.
     */
    private String type;
    /**
     * Read from the KEY_CLASS extra; "2" switches the title, "1" shows either the result panel or
     * the approval buttons, and any other value can show the re-apply row.
     */
    private String comeClass;
    /**
     * Currently shown record; it holds an empty placeholder from initData until the presenter
     * delivers real data.
     */
    private qingjiasq mQingjiasq;

    /**
     * Assigned only through setPresenter; onCreate calls it right after constructing
     * ApplyDetailPresenter, so it must be set by then.
     */
    public ApplyDetailContract.Presenter Presenter;

    public static final String KEY_STYLE = "key_style";
    public static final String KEY_OID = "key_oid";
    public static final String KEY_CLASS = "key_class";
    /**
     * Style value of a NotifyUpdateEvent that makes this screen reload its request; other styles
     * are ignored.
     */
    public static final String REFRESH_LIST = "refresh_list";

    /**
     * Full begin and end timestamps parsed in initView; if parsing fails they keep their previous
     * values.
     */
    private Date startDate = null;
    private Date endDate = null;


    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_leave_apply_detail;
    }

    /**
     * The order matters: ButterKnife.bind must run before initData, which may hide ll_foot, and
     * initData must set oid before the first load is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册presenter
        new ApplyDetailPresenter(this, this);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setLeftIconVisble();
        initData();
        Presenter.requestLeaveApplyDetail(oid);
    }


    /**
     * Runs on the main thread, so the reload and the view updates that follow it happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if (event.getStyle().equals(REFRESH_LIST)) {
            Presenter.requestLeaveApplyDetail(oid);
        }
    }

    /**
     * Pass sends the request id, the applicant and approver ids and the kind label; agree and
     * refuse send only the request id and kind label.
     */
    @OnClick({R.id.tv_pass, R.id.tv_agree, R.id.tv_refuse})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                Bundle bundle = new Bundle();
                bundle.putString("key_oid", oid);
                bundle.putString("key_uid", uid);
                bundle.putString("key_uid2", spuid);
                bundle.putString("key_sqtype", style);
                switchToActivity(ApprovalPassActivity.class, bundle);
                break;
            case R.id.tv_agree:
                Bundle bundle1 = new Bundle();
                bundle1.putString("key_oid", oid);
                bundle1.putString("key_sqtype", style);
                switchToActivity(ApprovalAgreeActivity.class, bundle1);
                break;
            case R.id.tv_refuse:
                Bundle bundle2 = new Bundle();
                bundle2.putString("key_oid", oid);
                bundle2.putString("key_sqtype", style);
                switchToActivity(ApprovalRefuseActivity.class, bundle2);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {

        //解析完整的开始、结束时间
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both strings must match "yyyy-MM-dd HH:mm:ss"; on a ParseException only the stack trace
        // is printed.
        try {
            startDate = dateFormat.parse(mQingjiasq.getView().getBeginDate());
            endDate = dateFormat.parse(mQingjiasq.getView().getEndDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Drops the time part for display: a record with getQDays of 3 shows as the begin day,
        // then 至, then the end day, then "   共3天".
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        tv_apply_time.setText(mQingjiasq.getView().getBDate());
        textView12.setText(mQingjiasq.getView().getNickname());
        textView22.setText(mQingjiasq.getView().getDName());
        textView32.setText(mQingjiasq.getView().getQType());
        textView52.setText(df.format(startDate) + "至" + df.format(endDate) + "   共" + mQingjiasq.getView().getQDays() + "天");
        textView62.setText(mQingjiasq.getView().getQReason());
        textView102.setText(mQingjiasq.getView().getSpNames());
        textView112.setText(mQingjiasq.getView().getCsAccountNames());

        // For comeClass "1", a non-empty result other than "通过" shows the result header, and any
        // other result shows the approval buttons.
        if ("1".equals(comeClass)) {
            //已有审批结果且不是通过时显示审批结果
            if (mQingjiasq.getView().getSpJG() != null && !"".equals(mQingjiasq.getView().getSpJG()) && !"通过".equals(mQingjiasq.getView().getSpJG())) {
                // A final result is already known, so the approval buttons are hidden and the
                // result header is shown instead.
                ll_foot.setVisibility(View.GONE);
                ll_head.setVisibility(View.VISIBLE);
                //判断是否显示审批人姓名部分
                if (!TextUtils.isEmpty(mQingjiasq.getView().getSpNickname())) {
                    // The approver row and the opinion row appear only when their text is
                    // non-empty; otherwise they keep the layout's visibility.
                    ll_approval.setVisibility(View.VISIBLE);
                    tv_personal.setText(mQingjiasq.getView().getSpNickname());
                }
                //判断是否显示审批内容部分
                if (!TextUtils.isEmpty(mQingjiasq.getView().getSpContent())) {
                    layout_sp_opinion.setVisibility(View.VISIBLE);
                    tv_sp_content.setText(mQingjiasq.getView().getSpContent());
                }
                //判断显示的图片
                if ("成功".equals(mQingjiasq.getView().getSpJG())) {
                    // The stamp image is chosen from the result text; a result that matches none
                    // of these leaves the background unchanged.
                    iv_image.setBackgroundResource(R.drawable.apply_img_success_default);
                } else if ("通过".equals(mQingjiasq.getView().getSpJG())) {
                    iv_image.setBackgroundResource(R.drawable.approval_img_pass_default);
                } else if ("拒绝".equals(mQingjiasq.getView().getSpJG())) {
                    iv_image.setBackgroundResource(R.drawable.approval_img_refuse_default);
                }

            } else {
                // There is no result yet, or it is "通过", so the approval buttons are offered.
                ll_foot.setVisibility(View.VISIBLE);
            }

        } else {
            // For screens not opened with comeClass "1", the re-apply row appears only when the
            // status is "失败".
            if (mQingjiasq.getView().getSpType().equals("失败")) {
                rl_again.setVisibility(View.VISIBLE);
            }
        }

        if ("2".equals(type)) {     //根据type判断是否显示审批按钮
            ll_foot.setVisibility(View.GONE);
        }

        //判断申请进度
        if (mQingjiasq.getView().getSpType().equals("申请")) {                   //申请
            // The status string sets the progress bar. "申请" only names the approver being waited
            // on, and "审批" also marks step two in the primary colour.
            tv_progress_des2.setText("正在等待\n" + mQingjiasq.getView().getSpNickname() + "的审批");
            tv_progress_des3.setText("审批结果");
        } else if (mQingjiasq.getView().getSpType().equals("审批")) {    //审批
            tv_progress_des2.setText("正在等待\n" + mQingjiasq.getView().getSpNickname() + "的审批");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (mQingjiasq.getView().getSpType().equals("成功")) {  //成功
            // "成功" completes both steps in the primary colour. "失败" and "取消" complete step two but
            // mark step three with the wrong icon in red. Any other status leaves the bar as the
            // layout draws it.
            tv_progress_des2.setText("审批完成");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            iv_progress3.setBackgroundResource(R.drawable.aop_img_right_default);
            tv_progress_des3.setText("成功");
            tv_progress_des3.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (mQingjiasq.getView().getSpType().equals("失败")) { //失败
            tv_progress_des2.setText("审批完成");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            iv_progress3.setBackgroundResource(R.drawable.apply_img_wrong_default);
            tv_progress_des3.setText("失败");
            tv_progress_des3.setTextColor(getResources().getColor(R.color.red));
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (mQingjiasq.getView().getSpType().equals("取消")) { //取消
            tv_progress_des2.setText("审批完成");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            iv_progress3.setBackgroundResource(R.drawable.apply_img_wrong_default);
            tv_progress_des3.setText("取消");
            tv_progress_des3.setTextColor(getResources().getColor(R.color.red));
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        }


        // Opens the progress screen for this request; because initView runs again on each reload,
        // this listener is replaced each time.
        ll_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("key_oid", oid);
                bundle.putString("key_style", style);
                switchToActivity(TravelApplyProgressActivity.class, bundle);
            }
        });


        // Starts a new leave application prefilled with the loaded record under key_bean, then
        // finishes this screen so Back does not return to it.
        tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LogUtil.e("再次申请");
                Intent intent = new Intent();
                intent.setClass(mContext, NewLeaveApplyActivity.class);
                intent.putExtra("key_bean", mQingjiasq);
                startActivity(intent);
                finish();

            }
        });

    }


    //初始化业务数据
    private void initData() {

        // The extras are read only when present; otherwise comeClass, oid and type stay null, the
        // title is "申请详情" and the buttons stay visible.
        if (getIntent().getExtras() != null) {
            comeClass = getIntent().getStringExtra(KEY_CLASS);
            oid = getIntent().getStringExtra(KEY_OID);
            type = getIntent().getExtras().getString(KEY_STYLE);
        }

        if ("2".equals(comeClass)) {
            setTitle("抄送详情");
        } else {
            setTitle("申请详情");
        }

        // This hides the approval buttons before any data arrives; initView repeats the check
        // after each load.
        if ("2".equals(type)) {     //根据type判断是否显示审批按钮
            ll_foot.setVisibility(View.GONE);
        }

        // Keeps mQingjiasq non-null before the first load, using an empty placeholder record.
        if (mQingjiasq == null) {
            mQingjiasq = new qingjiasq();
        }

    }


    /**
     * Receives the presenter and stores it for later load requests.
     */
    @Override
    public void setPresenter(ApplyDetailContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    /**
     * This screen loads only leave requests, so callbacks for the other request kinds do nothing.
     */
    @Override
    public void ApplyDetailSuccess(chuchaisq chuchaisq) {
    }

    @Override
    public void ApplyDetailError(String msg) {
    }

    /**
     * A null result is only logged. Otherwise the record and both account ids are replaced and the
     * whole view is refilled.
     */
    @Override
    public void LeaveApplySuccess(qingjiasq qingjiasq) {
        LogUtil.e("qingjiasq==" + qingjiasq);
        if (qingjiasq != null) {
            //当查询的数据不为空时,刷新界面
            mQingjiasq = qingjiasq;
            uid = qingjiasq.getView().getBAccountOid();
            spuid = qingjiasq.getView().getSpAccountOid();
            initView();
        }
    }

    /**
     * Load failures are shown only as a toast; the current view is left as it is.
     */
    @Override
    public void LeaveApplyError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Unused here, like the other request-kind callbacks.
     */
    @Override
    public void CoordinteApplySuccess(peihesq peihesq) {
    }

    @Override
    public void CoordinteApplyError(String msg) {
    }

    @Override
    public void CostApplySuccess(feiyongsq feiyongsq) {
    }

    @Override
    public void CostApplyError(String msg) {
    }


    /**
     * Unregisters the EventBus subscription made in onCreate, so refresh events no longer reach a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
