/*
 * Approval screen for one application: the user types an optional opinion and taps pass to agree.
 * initData reads the application id and type from the intent and picks the approval endpoint that
 * matches the type. The presenter sends the id, opinion, an empty third argument and that
 * endpoint. On success a stamp image scales into view, and two seconds later a NotifyUpdateEvent
 * is posted and the screen closes. On failure, a toast shows the message.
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

public class ApprovalAgreeActivity extends BaseActivity implements OpinionContract.View{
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
    private String url;
    private String spContent;
    /**
     * Filled only through setPresenter, which OpinionPresenter's construction in onCreate is
     * expected to trigger before pass can be tapped.
     */
    public OpinionContract.Presenter Presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_approval_agree;
    }
    /**
     * Intent extra keys that the launching screen must use for the application id and type.
     */
    public static final String KEY_OID = "key_oid";
    public static final String KEY_SQTYPE = "key_sqtype";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initView, which attaches a listener to tv_pass.
        ButterKnife.bind(this);
        new OpinionPresenter(this,this);
        initData();
        initView();
    }

    private void initView() {
        setTitle("同意");
        setLeftIconVisble();
        tv_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pass();
            }
        });
    }

    private void pass() {
        spContent = et_opinion.getText().toString().trim();
        // The opinion may be empty; unlike ApplyMeetingActivity, no check blocks the request.
        Presenter.requestAgree(oid,spContent,"",url);
    }

    private void initData() {
        oid = getIntent().getStringExtra(KEY_OID);
        type = getIntent().getStringExtra(KEY_SQTYPE);
        // Starts as an empty string, so a type that matches none of the four values below is sent
        // with an empty endpoint.
        url  = "";
        // The type string is compared with equals on the literal, so a missing type extra (null)
        // matches nothing and does not throw.
        if ("出差申请".equals(type)){
            url = "https://www.api.example/v1//evectionapplication/spfinish";
        }else if ("请假申请".equals(type)){
            url = "https://www.api.example/v1//leaveapplication/spfinish";
        }else if ("配合申请".equals(type)){
            url = "https://www.api.example/v1//cooperateapplication/spfinish";
        }else if ("费用申请".equals(type)){
            url = "https://www.api.example/v1//costapplication/spfinish";
        }
    }

    @Override
    public void setPresenter(OpinionContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void OpinionError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void OpinionSuccess(String msg) {
        ToastUtil.show(msg);
        // Shrinks the stamp from 4x to its normal size around its own centre over 500 ms;
        // fillAfter keeps the final frame in place.
        ScaleAnimation animation = new ScaleAnimation(4.0f,1.0f,4.0f,1.0f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        ll_animate.setVisibility(View.VISIBLE);
        imageView.setAnimation(animation);
        animation.startNow();
        // The 2000 ms delay leaves the finished animation on screen for about 1.5 s before the
        // event is posted and the activity closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //给出差列表发送更新数据的通知
                NotifyUpdateEvent event = new NotifyUpdateEvent();
                // Style "refresh_list" does not equal ApplyListActivity.REFRESH_DATA
                // ("refresh_data"), so that screen's onEvent check does not match this event.
                event.setStyle("refresh_list");
                EventBus.getDefault().post(event);
                finish();
            }
        },2000);
    }
}
