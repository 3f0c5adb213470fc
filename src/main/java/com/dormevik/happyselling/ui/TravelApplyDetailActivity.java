/*
 * Shows one travel application record and, for an approver, the agree, pass and refuse buttons.
 * onCreate reads the source kind, the record oid and a style flag from the intent, then asks the
 * presenter for the detail. ApplyDetailSuccess stores the record and the applicant and approver
 * account ids, then redraws through initView. A NotifyUpdateEvent carrying REFRESH_LIST fetches
 * the same record again, so the screen registers with EventBus in onCreate and unregisters in
 * onDestroy. The buttons and the progress strip hand the oid to other screens rather than changing
 * the record here.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出差申请详情
 */

public class TravelApplyDetailActivity extends BaseActivity implements ApplyDetailContract.View{

    @BindView(R.id.tv_personal)                 TextView tv_personal;
    @BindView(R.id.tv_doc_num)                  TextView tv_doc_num;
    @BindView(R.id.tv_apply_time)               TextView tv_apply_time;
    @BindView(R.id.textView21)                  TextView textView21;
    @BindView(R.id.textView12)                  TextView textView12;
    @BindView(R.id.textView22)                  TextView textView22;
    @BindView(R.id.textView32)                  TextView textView32;
    @BindView(R.id.textView52)                  TextView textView52;
    @BindView(R.id.textView62)                  TextView textView62;

    @BindView(R.id.textView102)                  TextView textView102;
    @BindView(R.id.textView112)                  TextView textView112;

    @BindView(R.id.tv_progress)                 TextView tv_progress;
    @BindView(R.id.ll_progress)                 LinearLayout ll_progress;
    @BindView(R.id.tv_agree)                    TextView tv_agree;
    @BindView(R.id.tv_pass)                     TextView tv_pass;
    @BindView(R.id.tv_refuse)                   TextView tv_refuse;
    @BindView(R.id.tv_progress_des1)            TextView tv_progress_des1;
    @BindView(R.id.iv_progress1)                ImageView iv_progress1;
    @BindView(R.id.tv_progress_des2)            TextView tv_progress_des2;
    @BindView(R.id.iv_progress2)                ImageView iv_progress2;
    @BindView(R.id.tv_progress_des3)            TextView tv_progress_des3;
    @BindView(R.id.iv_progress3)                ImageView iv_progress3;
    @BindView(R.id.line2)                       View line2;

    @BindView(R.id.tv_sp_content)               TextView tv_sp_content;
    @BindView(R.id.ll_head)                     LinearLayout ll_head;
    @BindView(R.id.ll_approval)                 LinearLayout ll_approval;
    @BindView(R.id.ll_foot)                     LinearLayout ll_foot;
    @BindView(R.id.iv_image)                    ImageView iv_image;
    @BindView(R.id.layout_sp_opinion)           LinearLayout layout_sp_opinion;
    @BindView(R.id.textView11)                  TextView textView11;
    @BindView(R.id.textView31)                  TextView textView31;
    @BindView(R.id.textView51)                  TextView textView51;
    @BindView(R.id.textView61)                  TextView textView61;


    /**
     * Style value a NotifyUpdateEvent must carry to make this screen reload its detail.
     */
    public static final String REFRESH_LIST = "refresh_list";
    //key值
    public static final String KEY_CLASS = "key_class";
    /**
     * KEY_OID carries the record id into this screen and out to the approval and progress screens;
     * a KEY_STYLE value of "2" hides the footer buttons.
     */
    public static final String KEY_OID = "key_oid";
    public static final String KEY_STYLE = "key_style";

    private String oid;
    private String comeClass;//1:审批    2：抄送
    /**
     * Starts as an empty record and is replaced only by a non-null result in ApplyDetailSuccess;
     * initView runs only after that replacement.
     */
    private chuchaisq mChuchaisq = new chuchaisq();

    public ApplyDetailContract.Presenter Presenter;
    /**
     * Applicant and approver account ids from the last loaded detail. They are null until then and
     * are sent to ApprovalPassActivity as key_uid and key_uid2.
     */
    private String uid;
    private String spuid;
    /**
     * Value of KEY_STYLE; "2" hides ll_foot both in onCreate and after every redraw.
     */
    private String type;
    /**
     * Fixed label sent as key_sqtype to the approval screens and as KEY_STYLE to the progress
     * screen.
     */
    private String style = "出差申请";


    @Override
    public int getContentViewId() {
        return R.layout.activity_travel_apply_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The Presenter field is filled only through setPresenter, which must have run before the
        // detail request at the end of onCreate.
        new ApplyDetailPresenter(this, this);
        EventBus.getDefault().register(this);
        setLeftIconVisble();
        // Without extras, comeClass, oid and type stay null: the title falls back to the default,
        // and the detail is requested with a null oid.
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
        // Hiding here covers the time before the first detail arrives; initView repeats the check
        // because it may make the footer visible again.
        if ("2".equals(type)) {
            ll_foot.setVisibility(View.GONE);
        }

        Presenter.requestApplyDetail(oid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // getStyle() must not be null, or equals throws; events with any other style are ignored.
        if (event.getStyle().equals(REFRESH_LIST)) {
            Presenter.requestApplyDetail(oid);
        }
    }

    /**
     * Each button opens its own screen with the record oid and style. Only the pass screen also
     * gets the two account ids, which are still null if tapped before the detail loads.
     */
    @OnClick({R.id.tv_agree, R.id.tv_pass, R.id.tv_refuse})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                Bundle bundle1 = new Bundle();
                bundle1.putString(KEY_OID, oid);
                bundle1.putString("key_sqtype", style);
                switchToActivity(ApprovalAgreeActivity.class, bundle1);
                break;
            case R.id.tv_pass:
                Bundle bundle = new Bundle();
                bundle.putString(KEY_OID, oid);
                bundle.putString("key_uid", uid);
                bundle.putString("key_uid2", spuid);
                bundle.putString("key_sqtype", style);
                switchToActivity(ApprovalPassActivity.class, bundle);
                break;
            case R.id.tv_refuse:
                Bundle bundle2 = new Bundle();
                bundle2.putString(KEY_OID, oid);
                bundle2.putString("key_sqtype", style);
                switchToActivity(ApprovalRefuseActivity.class, bundle2);
                break;
        }
    }

    /**
     * Copies the loaded record into the views, then sets the visibility of the footer and result
     * header and fills the three-step progress strip. It reads only mChuchaisq and the
     * intent-derived comeClass and type, so it can run again on each reload.
     */
    private void initView() {
        tv_apply_time.setText(mChuchaisq.getView().getBDate());
        textView12.setText(mChuchaisq.getView().getNickname());
        textView22.setText(mChuchaisq.getView().getDName());
        textView32.setText(mChuchaisq.getView().getCAddress());
        // Shows the period as the start date, then 至, then the end date.
        textView52.setText(mChuchaisq.getView().getKsDate() + "至" + mChuchaisq.getView().getJsDate());
        textView62.setText(mChuchaisq.getView().getCEvent());
        textView102.setText(mChuchaisq.getView().getSpNames());
        textView112.setText(mChuchaisq.getView().getCsAccountNames());
        // Only the approval source (comeClass "1") changes the footer and header here; for other
        // sources they keep their current visibility.
        if ("1".equals(comeClass)) {
            // A null, empty or 通过 result keeps the action footer visible. Any other result hides
            // the footer and shows the result header instead.
            if (mChuchaisq.getView().getSpJG() == null
                    || ("").equals(mChuchaisq.getView().getSpJG())
                    || "通过".equals(mChuchaisq.getView().getSpJG())) {
                ll_foot.setVisibility(View.VISIBLE);
                LogUtil.e(TAG + "头部111-----");
            } else {
                LogUtil.e(TAG + "头部2222-----");
                ll_foot.setVisibility(View.GONE);
                ll_head.setVisibility(View.VISIBLE);
                // The approver name and opinion rows appear only when their text is non-empty;
                // otherwise they keep their layout visibility.
                if (!TextUtils.isEmpty(mChuchaisq.getView().getSpNickname())) {
                    ll_approval.setVisibility(View.VISIBLE);
                    tv_personal.setText(mChuchaisq.getView().getSpNickname());
                }
                if (!TextUtils.isEmpty(mChuchaisq.getView().getSpContent())) {
                    layout_sp_opinion.setVisibility(View.VISIBLE);
                    tv_sp_content.setText(mChuchaisq.getView().getSpContent());
                }
                if ("成功".equals(mChuchaisq.getView().getSpJG())) {
                    iv_image.setBackgroundResource(R.drawable.apply_img_success_default);
                } else if ("通过".equals(mChuchaisq.getView().getSpJG())) {
                    iv_image.setBackgroundResource(R.drawable.approval_img_pass_default);
                } else if ("拒绝".equals(mChuchaisq.getView().getSpJG())) {
                    iv_image.setBackgroundResource(R.drawable.approval_img_refuse_default);
                }
            }

        }

        // Runs after the block above, so a KEY_STYLE of "2" hides the footer whatever the approval
        // result.
        if ("2".equals(type)) {
            ll_foot.setVisibility(View.GONE);
        }
        // getSpType() must not be null. 申请 only names the approver, and 审批 also marks step two. 成功
        // marks both steps, while 失败 and 取消 mark step two and show a red final step. Any other
        // value leaves the strip as the layout or an earlier redraw set it.
        if (mChuchaisq.getView().getSpType().equals("申请")) {
            tv_progress_des2.setText("正在等待\n" + mChuchaisq.getView().getSpNickname() + "的审批");
            tv_progress_des3.setText("审批结果");
        } else if (mChuchaisq.getView().getSpType().equals("审批")) {
            tv_progress_des2.setText("正在等待\n" + mChuchaisq.getView().getSpNickname() + "的审批");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (mChuchaisq.getView().getSpType().equals("成功")) {
            tv_progress_des2.setText("审批完成");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            iv_progress3.setBackgroundResource(R.drawable.aop_img_right_default);
            tv_progress_des3.setText("成功");
            tv_progress_des3.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (mChuchaisq.getView().getSpType().equals("失败")) {
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_progress_des2.setText("审批完成");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            iv_progress3.setBackgroundResource(R.drawable.apply_img_wrong_default);
            tv_progress_des3.setText("失败");
            tv_progress_des3.setTextColor(getResources().getColor(R.color.red));
        } else if (mChuchaisq.getView().getSpType().equals("取消")) {
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_progress_des2.setText("审批完成");
            iv_progress2.setBackgroundResource(R.drawable.pass_to_true);
            line2.setBackgroundResource(R.color.colorPrimary);
            iv_progress3.setBackgroundResource(R.drawable.apply_img_wrong_default);
            tv_progress_des3.setText("取消");
            tv_progress_des3.setTextColor(getResources().getColor(R.color.red));
        }

        // Setting the listener on each redraw replaces the previous one rather than adding
        // another.
        ll_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_OID, oid);
                bundle.putString(KEY_STYLE, style);
                switchToActivity(TravelApplyProgressActivity.class, bundle);
            }
        });
    }

    @Override
    public void setPresenter(ApplyDetailContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void ApplyDetailError(String str) {
        ToastUtil.show(str);
    }

    /**
     * A null result is ignored, so the earlier record and ids stay in place.
     */
    @Override
    public void ApplyDetailSuccess(chuchaisq chuchaisq) {
        LogUtil.e("ApplyDetailSuccess" + chuchaisq);
        if (chuchaisq != null) {
            mChuchaisq = chuchaisq;
            // The ids are stored before initView, so the pass button has them once the footer is
            // shown.
            uid = chuchaisq.getView().getBAccountOid();
            spuid = chuchaisq.getView().getSpAccountOid();
            initView();
        }
    }

    /**
     * The remaining callbacks serve the other application kinds in the shared contract; this
     * screen loads only travel details and leaves them empty.
     */
    @Override
    public void LeaveApplySuccess(qingjiasq qingjiasq) {

    }

    @Override
    public void LeaveApplyError(String msg) {

    }

    @Override
    public void CostApplySuccess(feiyongsq feiyongsq) {

    }

    @Override
    public void CostApplyError(String msg) {

    }

    @Override
    public void CoordinteApplySuccess(peihesq peihesq) {

    }

    @Override
    public void CoordinteApplyError(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
