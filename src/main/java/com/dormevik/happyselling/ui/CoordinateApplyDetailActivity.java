/*
 * Shows the detail of one coordination request, identified by the oid intent extra, and opens the
 * approval, agree, refuse and progress screens from it. onCreate binds the views and creates the
 * presenter. It registers with EventBus, reads the extras in initData and then asks the presenter
 * for the record. CoordinteApplySuccess stores the returned peihesq, takes the applicant and
 * approver ids from it and calls initView, which fills the fields, the footer or header and the
 * three-step progress strip. A NotifyUpdateEvent whose style is REFRESH_LIST repeats the request,
 * so the page redraws after an approval elsewhere.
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

public class  CoordinateApplyDetailActivity extends BaseActivity implements ApplyDetailContract.View {

    /**
     * KEY_OID, KEY_STYLE and KEY_CLASS are the intent extra keys read in initData; KEY_OID and
     * KEY_STYLE are reused when opening the progress screen, and REFRESH_LIST is the event style
     * that triggers a reload.
     */
    public static final String KEY_OID =  "key_oid";
    public static final String KEY_STYLE =  "key_style";
    public static final String KEY_CLASS =  "key_class";
    public static final String REFRESH_LIST =  "refresh_list";
    @BindView(R.id.tv_doc_num)
    TextView tv_doc_num;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.iv_progress1)
    ImageView iv_progress1;
    @BindView(R.id.iv_progress2)
    ImageView iv_progress2;
    @BindView(R.id.iv_progress3)
    ImageView iv_progress3;
    @BindView(R.id.tv_progress_des1)
    TextView tv_progress_des1;
    @BindView(R.id.tv_progress_des2)
    TextView tv_progress_des2;
    @BindView(R.id.tv_progress_des3)
    TextView tv_progress_des3;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.textView32)
    TextView textView32;
    @BindView(R.id.textView52)
    TextView textView52;
    @BindView(R.id.textView42)
    TextView textView42;
    @BindView(R.id.textView62)
    TextView textView62;
    @BindView(R.id.textView72)
    TextView textView72;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.textView31)
    TextView textView31;
    @BindView(R.id.textView51)
    TextView textView51;
    @BindView(R.id.textView61)
    TextView textView61;
    @BindView(R.id.textView102)
    TextView textView102;
    @BindView(R.id.textView112)
    TextView textView112;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.textView92)
    TextView textView92;
    @BindView(R.id.textView82)
    TextView textView82;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    /**
     * oid comes from the intent and drives every request and screen launch; uid and spuid stay
     * null until the first successful load and are only sent to the pass screen.
     */
    private String oid;
    private String type;
    private String uid;
    private String spuid;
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
    @BindView(R.id.layout_sp_opinion)
    LinearLayout layout_sp_opinion;
    /**
     * Fixed category label sent as key_sqtype or KEY_STYLE to every screen opened here; it is
     * never reassigned.
     */
    private String style = "配合申请";
    /**
     * Starts as an empty placeholder from initData and is replaced by each non-null result from
     * the presenter.
     */
    private peihesq mPeihesq;
    /**
     * Assigned only in setPresenter, so the request at the end of onCreate relies on the
     * presenter's construction having called setPresenter.
     */
    public ApplyDetailContract.Presenter Presenter;
    //来源页面标记，"2" 时为抄送详情
    private String comeClass;

    @Override
    public int getContentViewId() {
        return R.layout.activity_coordinate_apply_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which may hide ll_foot, and initData must come before
        // the request because it sets oid.
        ButterKnife.bind(this);
        new ApplyDetailPresenter(this,this);
        EventBus.getDefault().register(this);
        initData();
        Presenter.requestCoordinteApplyDetail(oid);
    }

    /**
     * Runs on the main thread, so the reload it starts and the later initView can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if (event.getStyle().equals(REFRESH_LIST) ){
            Presenter.requestCoordinteApplyDetail(oid);
        }
    }

    @OnClick({R.id.tv_pass,R.id.tv_agree,R.id.tv_refuse})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_pass:
                Bundle bundle = new Bundle();
                bundle.putString("key_oid", oid);
                bundle.putString("key_uid", uid);
                bundle.putString("key_uid2", spuid);
                bundle.putString("key_sqtype",style);
                switchToActivity(ApprovalPassActivity.class,bundle);
                break;
            case R.id.tv_agree:
                Bundle bundle1 = new Bundle();
                bundle1.putString("key_oid", oid);
                bundle1.putString("key_sqtype",style);
                switchToActivity(ApprovalAgreeActivity.class,bundle1);
                break;
            case R.id.tv_refuse:
                //拒绝审批
                Bundle bundle2 = new Bundle();
                bundle2.putString("key_oid", oid);
                bundle2.putString("key_sqtype",style);
                switchToActivity(ApprovalRefuseActivity.class,bundle2);
                break;
        }
    }

    /**
     * Called only from CoordinteApplySuccess after mPeihesq holds a real result; every field is
     * read from mPeihesq.getView().
     */
    private void initView() {
        tv_apply_time.setText(mPeihesq.getView().getBDate());
        textView12.setText(mPeihesq.getView().getNickname());
        textView22.setText(mPeihesq.getView().getDName());
        textView32.setText(mPeihesq.getView().getPAccountNames());
        // The period is the start and end joined by "至", so start A and end B show as "A至B".
        textView52.setText(mPeihesq.getView().getKswDate() + "至" + mPeihesq.getView().getJsDate());
        textView62.setText(mPeihesq.getView().getPEvent());
        textView72.setText(mPeihesq.getView().getPTarget());
        textView82.setText(mPeihesq.getView().getPReason());
        textView92.setText(mPeihesq.getView().getDescr());
        textView102.setText(mPeihesq.getView().getSpNames());
        textView112.setText(mPeihesq.getView().getCsAccountNames());

        // Only for comeClass "1": an empty result or "通过" shows the action footer; any other
        // result hides it and shows the header with approver, opinion and a result icon, each
        // optional part only when its text is non-empty.
        if ("1".equals(comeClass)){
            //审批结果为空或为"通过"时显示底部操作栏，否则显示审批结果
            if (mPeihesq.getView().getSpJG()==null||"".equals(mPeihesq.getView().getSpJG())||"通过".equals(mPeihesq.getView().getSpJG())){
                ll_foot.setVisibility(View.VISIBLE);
            }else {
                ll_foot.setVisibility(View.GONE);
                ll_head.setVisibility(View.VISIBLE);
                //审批信息显示
                if (!TextUtils.isEmpty(mPeihesq.getView().getSpNickname())){
                    ll_approval.setVisibility(View.VISIBLE);
                    tv_personal.setText(mPeihesq.getView().getSpNickname());
                }
                if (!TextUtils.isEmpty(mPeihesq.getView().getSpContent())){
                    layout_sp_opinion.setVisibility(View.VISIBLE);
                    tv_sp_content.setText(mPeihesq.getView().getSpContent());
                }
                //审批结果显示
                if ("成功".equals(mPeihesq.getView().getSpJG())){
                    iv_image.setBackgroundResource(R.drawable.apply_img_success_default);
                }else if ("通过".equals(mPeihesq.getView().getSpJG())){
                    iv_image.setBackgroundResource(R.drawable.approval_img_pass_default);
                }else if ("拒绝".equals(mPeihesq.getView().getSpJG())){
                    iv_image.setBackgroundResource(R.drawable.approval_img_refuse_default);
                }
            }
        }

        // Runs after the comeClass block, so type "2" hides the footer even when that block has
        // just shown it.
        if ("2".equals(type)){
            ll_foot.setVisibility(View.GONE);
        }
        //进度状态
        if (mPeihesq.getView().getSpType().equals("申请")){
            tv_progress_des2.setText("正在等待\n"+mPeihesq.getView().getSpNickname()+"的审批");
            tv_progress_des3.setText("审批结果");
        }else if (mPeihesq.getView().getSpType().equals("审批")){
            tv_progress_des2.setText("正在等待\n"+mPeihesq.getView().getSpNickname()+"的审批");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else if (mPeihesq.getView().getSpType().equals("成功")){
            tv_progress_des2.setText("审批完成");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            iv_progress3.setBackgroundResource(R.drawable.aop_img_right_default);
            tv_progress_des3.setText("成功");
            tv_progress_des3.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else if (mPeihesq.getView().getSpType().equals("失败")){
            tv_progress_des2.setText("审批完成");
            iv_progress2.setBackgroundResource(R.drawable.aop_img_right_default);
            line2.setBackgroundResource(R.color.colorPrimary);
            iv_progress3.setBackgroundResource(R.drawable.apply_img_wrong_default);
            tv_progress_des3.setText("失败");
            tv_progress_des3.setTextColor(getResources().getColor(R.color.red));
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else if (mPeihesq.getView().getSpType().equals("取消")){
            tv_progress_des2.setText("审批完成");
            iv_progress2.setBackgroundResource(R.drawable.pass_to_true);
            line2.setBackgroundResource(R.color.colorPrimary);
            iv_progress3.setBackgroundResource(R.drawable.apply_img_wrong_default);
            tv_progress_des3.setText("取消");
            tv_progress_des3.setTextColor(getResources().getColor(R.color.red));
            tv_progress_des2.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // A new listener is set on every load and replaces the previous one, so it always opens
        // the progress screen with the current oid.
        ll_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_OID,oid);
                bundle.putString(KEY_STYLE,style);
                switchToActivity(TravelApplyProgressActivity.class,bundle);
            }
        });
    }

    /**
     * Without extras, comeClass, oid and type stay null, which gives the "申请详情" title and a
     * request with a null oid.
     */
    private void initData() {
        setLeftIconVisble();
        if (getIntent().getExtras() != null) {
            comeClass = getIntent().getStringExtra(KEY_CLASS);
            oid = getIntent().getStringExtra(KEY_OID);
            // type is read through getExtras under KEY_STYLE and, like comeClass, is only compared
            // against "2".
            type = getIntent().getExtras().getString(KEY_STYLE);
        }
        if ("2".equals(comeClass)){
            setTitle("抄送详情");
        }else {
            setTitle("申请详情");
        }
        if ("2".equals(type)){
            ll_foot.setVisibility(View.GONE);
        }
        // The placeholder keeps mPeihesq non-null before the first result arrives.
        if (mPeihesq==null){
            mPeihesq=new peihesq();
        }
    }

    @Override
    public void setPresenter(ApplyDetailContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    /**
     * The shared contract also carries callbacks for leave, travel and cost requests; this screen
     * ignores their results.
     */
    @Override
    public void LeaveApplySuccess(qingjiasq qingjiasq) {

    }

    @Override
    public void LeaveApplyError(String result) {

    }

    @Override
    public void ApplyDetailSuccess(chuchaisq result){

    }

    @Override
    public void ApplyDetailError(String result){

    }

    /**
     * A null result is only logged, leaving the earlier display and ids in place.
     */
    @Override
    public void CoordinteApplySuccess(peihesq result){
        LogUtil.e("peihesq=="+result);
        if (result!=null){
            mPeihesq = result;
            uid = mPeihesq.getView().getBAccountOid();
            spuid = mPeihesq.getView().getSpAccountOid();
            initView();
        }
    }

    @Override
    public void CoordinteApplyError(String result){
        ToastUtil.show(result);
    }

    @Override
    public void CostApplySuccess(feiyongsq result){

    }

    @Override
    public void CostApplyError(String result){
        ToastUtil.show(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
