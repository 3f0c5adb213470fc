/*
 * Shows one cost application's details, its approval progress and, depending on where it was
 * opened from, approval buttons. onCreate reads the oid, class and style extras in initData, then
 * requests the detail by oid. CostApplySuccess stores the result, and initView fills every field
 * from it. A NotifyUpdateEvent with style REFRESH_LIST repeats the request, so the views are
 * rebuilt after a change elsewhere. The footer buttons open approval screens with the oid and
 * style. The activity registers with EventBus in onCreate and unregisters in onDestroy.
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

public class CostApplyDetailActivity extends BaseActivity implements ApplyDetailContract.View {
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.textView31)
    TextView textView31;
    @BindView(R.id.textView32)
    TextView textView32;
    @BindView(R.id.textView42)
    TextView textView42;
    @BindView(R.id.textView51)
    TextView textView51;
    @BindView(R.id.textView52)
    TextView textView52;
    @BindView(R.id.textView61)
    TextView textView61;
    @BindView(R.id.textView62)
    TextView textView62;
    @BindView(R.id.textView72)
    TextView textView72;
    @BindView(R.id.textView102)
    TextView textView102;
    @BindView(R.id.textView112)
    TextView textView112;
    @BindView(R.id.tv_doc_num)
    TextView tv_doc_num;
    @BindView(R.id.iv_progress1)
    ImageView iv_progress1;
    @BindView(R.id.iv_progress2)
    ImageView iv_progress2;
    @BindView(R.id.iv_progress3)
    ImageView iv_progress3;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_progress_des1)
    TextView tv_progress_des1;
    @BindView(R.id.tv_progress_des2)
    TextView tv_progress_des2;
    @BindView(R.id.tv_progress_des3)
    TextView tv_progress_des3;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.ll_foot)
    LinearLayout ll_foot;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.ll_approval)
    LinearLayout ll_approval;
    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_sp_content)
    TextView tv_sp_content;
    @BindView(R.id.tv_personal)
    TextView tv_personal;
    @BindView(R.id.layout_sp_opinion)
    LinearLayout layout_sp_opinion;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    /**
     * Latest detail from the presenter. initView reads only from here, so this must be set before
     * initView runs.
     */
    private feiyongsq mFeiyongsq;

    /**
     * Extra keys; they match the strings CopySendActivity puts into its bundle.
     */
    public static final String KEY_OID = "key_oid";
    public static final String KEY_CLASS = "key_class";
    public static final String KEY_STYLE = "key_style";
    /**
     * Event style that makes onEvent reload the detail.
     */
    public static final String REFRESH_LIST = "refresh_list";
    public ApplyDetailContract.Presenter Presenter;
    /**
     * Sent as key_sqtype to the approval screens and as key_style to the progress screen. It is
     * not the KEY_STYLE extra, which goes into type.
     */
    private String style = "费用申请";//申请类型 费用申请
    private String oid; //前个界面传递过来的oid
    /**
     * "1" enables the approval-footer logic in initView; "2" selects the copy-detail title.
     */
    private String comeClass; //前个界面传递过来的类型

    /**
     * spuid and uid are copied from the loaded detail and stay null until a success arrives, so
     * tapping tv_pass before then passes null ids.
     */
    private String spuid;
    private String uid;
    private String type;//跳转类型 2：不显示审批按钮

    @Override
    public int getContentViewId() {
        return R.layout.activity_cost_apply_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initData, which hides ll_foot.
        ButterKnife.bind(this);
        // The presenter is stored only through setPresenter, and the request in this method relies
        // on it.
        new ApplyDetailPresenter(this,this);
        // Registered before the first request, so refresh events are received for the whole life
        // of the screen.
        EventBus.getDefault().register(this);
        // initData fills oid, which the following request needs. If no extras arrived, oid stays
        // null and the request is made with null.
        initData();
        Presenter.requestCostApplyDetail(oid);
    }

    @Override
    public void CostApplySuccess(feiyongsq feiyongsq) {
        LogUtil.e("feiyongsq=="+feiyongsq);
        // A null result is ignored, leaving the views as they were.
        if (feiyongsq != null){
            mFeiyongsq = feiyongsq;
            uid = feiyongsq.getView().getBAccountOid();
            spuid = feiyongsq.getView().getSpAccountOid();
            initView();
        }
    }

    @Override
    public void CostApplyError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Callbacks for other application types in the shared contract are left empty here.
     */
    @Override
    public void LeaveApplySuccess(qingjiasq qingjiasq) {

    }

    @Override
    public void LeaveApplyError(String msg) {

    }

    @Override
    public void CoordinteApplySuccess(peihesq peihesq) {

    }

    @Override
    public void CoordinteApplyError(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(NotifyUpdateEvent event) {
        // Reloads with the same oid; the success path calls initView again and overwrites every
        // field.
        if(event.getStyle().equals(REFRESH_LIST)){
            Presenter.requestCostApplyDetail(oid);
        }
    }

    @OnClick({R.id.tv_agree, R.id.tv_pass,R.id.tv_refuse})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_refuse:
                //拒绝
                Bundle bundle2 = new Bundle();
                bundle2.putString("key_oid", oid);
                bundle2.putString("key_sqtype",style);//费用申请
                switchToActivity(ApprovalRefuseActivity.class, bundle2);
                break;
            case R.id.tv_pass:
                //通过
                Bundle bundle=new Bundle();
                bundle.putString("key_oid",oid);
                bundle.putString("key_uid",uid);//申请者UID
                bundle.putString("key_uid2",spuid);//审批者UID
                bundle.putString("key_sqtype",style);//费用申请
                switchToActivity(ApprovalPassActivity.class,bundle);
                break;
            case R.id.tv_agree:
                //同意
                Bundle bundle1 = new Bundle();
                bundle1.putString("key_oid", oid);
                bundle1.putString("key_sqtype", style);//费用申请
                switchToActivity(ApprovalAgreeActivity.class, bundle1);
                break;
        }
    }

    private void initView() {
        tv_apply_time.setText(mFeiyongsq.getView().getBDate());
        textView12.setText(mFeiyongsq.getView().getNickname());
        textView22.setText(mFeiyongsq.getView().getDName());
        textView32.setText(mFeiyongsq.getView().getTypeName());
        textView42.setText(mFeiyongsq.getView().getSqAmount());
        // Shows the period as start, "至", end; for example, start A and end B give "A至B".
        textView52.setText(mFeiyongsq.getView().getKsDate()+ "至" +mFeiyongsq.getView().getJsDate());
        textView62.setText(mFeiyongsq.getView().getSqEvent());
        textView72.setText(mFeiyongsq.getView().getDescr());

        textView102.setText(mFeiyongsq.getView().getSpNames());
        textView112.setText(mFeiyongsq.getView().getCsAccountNames());
        // The approval UI applies only when comeClass is "1". A non-empty result other than "通过",
        // such as "拒绝", hides the footer and shows the header with the refuse image plus the
        // approver and opinion when present. A null, empty or "通过" result shows the footer buttons
        // instead.
        if ("1".equals(comeClass)) {
            //审批结果非空且不是“通过”时显示审批结果
            if(mFeiyongsq.getView().getSpJG() != null && !"".equals(mFeiyongsq.getView().getSpJG()) && !"通过".equals(mFeiyongsq.getView().getSpJG())){
                ll_foot.setVisibility(View.GONE);
                ll_head.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mFeiyongsq.getView().getSpNickname())){
                    ll_approval.setVisibility(View.VISIBLE);
                    tv_personal.setText(mFeiyongsq.getView().getSpNickname());
                }
                if (!TextUtils.isEmpty(mFeiyongsq.getView().getSpContent())){
                    layout_sp_opinion.setVisibility(View.VISIBLE);
                    tv_sp_content.setText(mFeiyongsq.getView().getSpContent());
                }
                if("成功".equals(mFeiyongsq.getView().getSpJG())){
                    iv_image.setBackgroundResource(R.drawable.apply_img_success_default);
                }else if("通过".equals(mFeiyongsq.getView().getSpJG())){
                    iv_image.setBackgroundResource(R.drawable.approval_img_pass_default);
                }else if("拒绝".equals(mFeiyongsq.getView().getSpJG())){
                    iv_image.setBackgroundResource(R.drawable.approval_img_refuse_default);
                }
            }else if(mFeiyongsq.getView().getSpJG() == null || "".equals(mFeiyongsq.getView().getSpJG()) ||"通过".equals(mFeiyongsq.getView().getSpJG())){
                ll_foot.setVisibility(View.VISIBLE);
            }
        }
        // Runs after the block above, so type "2" hides the footer even when that block has just
        // shown it.
        if("2".equals(type)){//类型为2时不显示审批按钮
            ll_foot.setVisibility(View.GONE);
        }
        //申请进度
        if (mFeiyongsq.getView().getSpType().equals("申请")){
            tv_progress_des2.setText("正在等待\n"+mFeiyongsq.getView().getSpNickname()+"的审批");
            tv_progress_des3.setText("审批结果");
        }else if (mFeiyongsq.getView().getSpType().equals("审批")){
            tv_progress_des2.setText("正在等待\n"+mFeiyongsq.getView().getSpNickname()+"的审批");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else if (mFeiyongsq.getView().getSpType().equals("成功")){
            tv_progress_des2.setText("审批完成");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            iv_progress3.setBackgroundResource(R.drawable.aop_img_right_default);
            tv_progress_des3.setText("成功");
            tv_progress_des3.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else if (mFeiyongsq.getView().getSpType().equals("失败")){
            tv_progress_des2.setText("审批完成");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            iv_progress3.setBackgroundResource(R.drawable.apply_img_wrong_default);
            tv_progress_des3.setText("失败");
            tv_progress_des3.setTextColor(getResources().getColor(R.color.red));
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else if (mFeiyongsq.getView().getSpType().equals("取消")){
            tv_progress_des2.setText("审批完成");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            iv_progress3.setBackgroundResource(R.drawable.apply_img_wrong_default);
            tv_progress_des3.setText("取消");
            tv_progress_des3.setTextColor(getResources().getColor(R.color.red));
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        }


        // Set on every initView call, replacing the earlier listener; it opens the progress screen
        // with oid and style.
        ll_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("key_oid", oid);
                bundle.putString("key_style", style);
                switchToActivity(TravelApplyProgressActivity.class, bundle);
            }
        });
    }

    private void initData() {
        setLeftIconVisble();
        // Extras are read only when present; otherwise comeClass, oid and type stay null.
        if (getIntent().getExtras() != null) {
            comeClass = getIntent().getStringExtra(KEY_CLASS);
            oid = getIntent().getStringExtra(KEY_OID);
            type = getIntent().getExtras().getString(KEY_STYLE);
        }
        // Any comeClass other than "2", null included, gets the application-detail title.
        if("2".equals(comeClass)){
            setTitle("抄送详情");
        }else {
            setTitle("申请详情");
        }
        // Hides the footer before any data arrives, so the buttons are hidden from the start for
        // type "2".
        if ("2".equals(type)) {//类型为2时不显示审批按钮
            ll_foot.setVisibility(View.GONE);
        }
        // An empty placeholder is stored until a success replaces it with the real detail.
        if(mFeiyongsq==null){//没请求到参数的时就new
            mFeiyongsq = new feiyongsq();
        }
    }

    /**
     * Travel-detail callbacks are not used on this screen.
     */
    @Override
    public void ApplyDetailSuccess(chuchaisq chuchaisq) {

    }

    @Override
    public void ApplyDetailError(String msg) {

    }

    @Override
    public void setPresenter(ApplyDetailContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so no events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
