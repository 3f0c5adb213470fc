/*
 * Approves an application. The user picks the next approver, may add an opinion, and submits
 * through OpinionPresenter. initData reads the application oid, its type text and two uids from
 * the launching intent, and picks a pass endpoint by type. The uids go to
 * SelectApprovePersonActivity, whose result supplies the approver's name and oid. pass will not
 * submit until an approver oid is set. On success a scale animation plays, and two seconds later a
 * NotifyUpdateEvent with style refresh_list is posted on the default EventBus before the activity
 * finishes.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ApprovalPassActivity extends BaseActivity implements OpinionContract.View {
    /**
     * Intent extra keys for the application oid and its type text. ApprovalRefuseActivity declares
     * the same key strings.
     */
    public static final String KEY_OID="key_oid";
    public static final String KEY_SQTYPE="key_sqtype";
    /**
     * Assigned only in setPresenter, which the OpinionPresenter constructor in onCreate must call
     * before pass can use it.
     */
    public OpinionContract.Presenter Presenter;

    @BindView(R.id.et_opinion)
    EditText et_opinion;
    @BindView(R.id.tv_select_approval)
    TextView tv_select_approval;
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
     * Oid of the chosen next approver. It is set only from the picker result and checked by pass
     * before any request is made.
     */
    private String spAccountOid;
    private String spName;
    /**
     * Endpoint chosen in initData from type. It stays the empty string when type matches none of
     * the four branches.
     */
    private String url;

    /**
     * Read from the extras "key_uid" and "key_uid2" and handed unchanged to the approver picker
     * under the same keys.
     */
    private String uid;
    private String spuid;

    @Override
    public int getContentViewId() {
        return R.layout.activity_approval_pass;
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initView attaches listeners to tv_select_approval and tv_pass.
        ButterKnife.bind(this);
        new OpinionPresenter(this,this);
        initData();
        initView();
    }

    private void initView() {
        setTitle("通过");
        setLeftIconVisble();
        tv_select_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //选择下一个审批人
                // Request code 100 must match the check in onActivityResult, or the chosen
                // approver is never read back.
                bundle = new Bundle();
                bundle.putString("key_uid",uid);
                bundle.putString("key_uid2",spuid);
                bundle.putInt("key_style",1);
                switchToActivityForResult(SelectApprovePersonActivity.class,bundle,100);
            }
        });
        tv_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pass();
            }
        });
        // The watcher fires on the setText in onActivityResult. Until then, whether tv_pass is
        // enabled depends only on the layout.
        tv_select_approval.addTextChangedListener(new TextWatch());
    }

    private void pass() {
        spContent = et_opinion.getText().toString().trim();
        // The opinion may be empty. Only a missing approver oid blocks the request, because the
        // button state follows the shown name, not the oid.
        if (TextUtils.isEmpty(spAccountOid)){
            ToastUtil.show("请选择下一个审批人");
            return;
        }
        Presenter.requestPass(oid,spContent,spAccountOid,"",url);

    }

    private void initData() {
        // Without extras every field stays null, type matches no branch, and url ends as the empty
        // string.
        if (getIntent().getExtras()!=null){
            oid = getIntent().getStringExtra(KEY_OID);
            type = getIntent().getStringExtra(KEY_SQTYPE);
            uid = getIntent().getStringExtra("key_uid");
            spuid = getIntent().getStringExtra("key_uid2");
            LogUtil.e("oid="+oid+",type="+type);
        }
        url = "";
        // Calling equals on the constant keeps a null type from throwing. Each of the four type
        // strings selects its own pass path.
        if ("出差申请".equals(type)){
            url = "https://www.sales.example/v1//evectionapplication/sptg";
        }else if ("请假申请".equals(type)){
            url = "https://www.sales.example/v1//leaveapplication/sptg";
        }else if ("配合申请".equals(type)){
            url = "https://www.sales.example/v1//cooperateapplication/sptg";
        } else if ("费用申请".equals(type)){
            url = "https://www.sales.example/v1//costapplication/sptg";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent under code 100 replaces the choice,
        // even with null extras. A null data intent keeps the previous choice.
        if (requestCode==100 && data!=null){
            spName  =data.getStringExtra("name");
            spAccountOid  =data.getStringExtra("oid");
            tv_select_approval.setText(spName);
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
        // Scales from four times the normal size down to normal around the view's centre over 500
        // ms. fillAfter keeps the final size.
        ScaleAnimation animation = new ScaleAnimation(4,1,4,1, Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        ll_animate.setVisibility(View.VISIBLE);
        imageView.setAnimation(animation);
        animation.startNow();

        // The 2000 ms delay lets the 500 ms animation finish and stay on screen before the event
        // is posted and the activity closes.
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

    private class TextWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void afterTextChanged(Editable editable) {
            // A name that is blank after trimming disables submit. Any other text enables it.
            if (TextUtils.isEmpty(tv_select_approval.getText().toString().trim())){
                tv_pass.setEnabled(false);
            }else {
                tv_pass.setEnabled(true);
            }
        }
    }
}
