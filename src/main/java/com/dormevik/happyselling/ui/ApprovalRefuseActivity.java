/*
 * Rejects an application through OpinionPresenter, with an optional opinion and no approver
 * choice. initData reads the application oid and type text from the intent and picks a refuse
 * endpoint for one of four types. The button field named tv_pass calls pass, which sends the
 * refusal. On success the same scale animation plays, and after two seconds a NotifyUpdateEvent
 * with style refresh_list is posted before the activity finishes.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.contract.OpinionContract;
import com.dormevik.happyselling.presenter.OpinionPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ApprovalRefuseActivity extends BaseActivity implements OpinionContract.View {
    public static final String KEY_OID="key_oid";
    public static final String KEY_SQTYPE="key_sqtype";
    public OpinionContract.Presenter Presenter;

    @BindView(R.id.et_opinion)
    EditText et_opinion;
    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.ll_animate)
    LinearLayout ll_animate;
    @BindView(R.id.imageView)
    ImageView imageView;

    private String oid;
    private String type;
    private String spContent;//意见
    /**
     * Empty string when type matches none of the four branches in initData.
     */
    private String url;

    @Override
    public int getContentViewId() {
        return R.layout.activity_approval_refuse;
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new OpinionPresenter(this,this);
        initData();
        initView();
    }

    private void initView() {
        setTitle("拒绝");
        setLeftIconVisble();
        tv_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pass();
            }
        });

    }

    /**
     * Sends the refusal with the trimmed opinion, which may be empty. No field is checked before
     * the request.
     */
    private void pass() {
        spContent = et_opinion.getText().toString().trim();
        Presenter.requestRefuse(oid,spContent,"",url);
    }

    private void initData() {
        // Extras are read without a null check. getStringExtra returns null for a missing key, and
        // a null type leaves url empty.
        oid = getIntent().getStringExtra(KEY_OID);
        type = getIntent().getStringExtra(KEY_SQTYPE);
        url = "";
        if ("出差申请".equals(type)){
            url = "https://www.sales.example/v1//evectionapplication/refuse";
        }else if ("请假申请".equals(type)){
            url = "https://www.sales.example/v1//leaveapplication/refuse";
        }else if ("配合申请".equals(type)){
            url = "https://www.sales.example/v1//cooperateapplication/refuse";
        } else if ("费用申请".equals(type)){
            url = "https://www.sales.example/v1//costapplication/refuse";
        }
    }

    @Override
    public void setPresenter(OpinionContract.Presenter presenter) {
        this.Presenter =presenter;
    }

    @Override
    public void OpinionError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void OpinionSuccess(String msg) {
        ToastUtil.show(msg);
        // From four times the normal size down to normal around the centre in 500 ms, held at the
        // end by fillAfter.
        ScaleAnimation animation = new ScaleAnimation(4,1,4,1, Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        ll_animate.setVisibility(View.VISIBLE);
        imageView.setAnimation(animation);
        animation.startNow();

        // Waits 2000 ms, well past the 500 ms animation, before posting the refresh event and
        // closing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NotifyUpdateEvent notifyUpdateEvent = new NotifyUpdateEvent();//更新待审批 已审批列表
                notifyUpdateEvent.setStyle("refresh_list");
                EventBus.getDefault().post(notifyUpdateEvent);

                finish();
            }
        },2000);
    }
}
