/*
 * Collects an approval decision on one order-related request and sends it to the server. The State
 * extra chooses the decision: "9999" goes to requestAgree, "0" to requestPass and "8888" to
 * requestRefuse. getUrl uses the same value to set the title, the approver row and the image,
 * while the type extra picks the endpoint. For "0", the submit button stays disabled until an
 * approver is chosen in SelectApprovePersonActivity, whose result fills SPPerson and the approver
 * text. On success the screen returns RESULT_OK and plays a scale animation; two seconds later it
 * posts a "refresh_list" NotifyUpdateEvent and finishes.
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
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.presenter.OrderApprovalPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class OrderApprovalProcessActivity extends BaseActivity {

    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.tv_select_approval)
    TextView tv_select_approval;
    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    @BindView(R.id.et_opinion)
    EditText et_opinion;
    @BindView(R.id.ll_animate)
    LinearLayout ll_animate;
    @BindView(R.id.imageView)
    ImageView imageView;
    private OrderApprovalPresenter presenter;
    private String url;
    private String type;
    private String State;
    private String uid;
    private String uid2;
    /**
     * Id of the chosen approver, taken from the "oid" extra of the selection result. It stays
     * empty until a selection arrives and is only sent by requestPass.
     */
    private String SPPerson = "";
    private String OrderID;
    private String Content;
    /**
     * Kept when State matches none of the three codes, so the title then stays at this default.
     */
    private String Title = "同意";

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_approval_process;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before getUrl runs, because getUrl changes their visibility, image
        // and enabled state.
        ButterKnife.bind(this);
        presenter = new OrderApprovalPresenter(this);
        setLeftIconVisble();
        if (getIntent().getExtras() != null) {
            uid = getIntent().getStringExtra("uid");
            uid2 = getIntent().getStringExtra("uid2");
            OrderID = getIntent().getStringExtra("key_oid");
            type = getIntent().getStringExtra("key_sqtype");
            State = getIntent().getStringExtra("key_type_approval");
            // The watcher and all setup below run only when the intent has extras; without them
            // the views keep their layout state.
            tv_select_approval.addTextChangedListener(new TextWatch());
            // Must run before setTitle, because getUrl also sets Title from State.
            url = getUrl();
            setTitle(Title);
            tv_pass.setText(Title);
        }
    }

    @OnClick({R.id.tv_pass, R.id.tv_select_approval})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass://提交
                // The opinion is trimmed, so whitespace alone is sent as an empty string.
                Content = et_opinion.getText().toString().trim();
                LogUtil.e("这里的URL是：" + url);
                // A State outside the three codes makes submit do nothing.
                if ("9999".equals(State)) {
                    requestAgree();
                } else if ("0".equals(State)) {
                    requestPass();
                } else if ("8888".equals(State)) {
                    requestRefuse();
                }
                break;
            case R.id.tv_select_approval:
                Bundle bundle = new Bundle();
                bundle.putString("key_uid", uid);
                bundle.putString("key_uid2", uid2);
                // onActivityResult matches request code 100 to read the chosen approver.
                switchToActivityForResult(SelectApprovePersonActivity.class, bundle, 100);
                break;
        }
    }

    //拒绝
    private void requestRefuse() {
        // Each request sends its own fixed state code along with the order id, opinion and
        // endpoint. Success runs the shared opinionSuccess, and failure shows the error object as
        // a toast.
        presenter.requestRefuse(OrderID, Content, "8888", url, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                opinionSuccess();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show("" + object);
            }
        });
    }

    //通过
    private void requestPass() {
        // Only the pass request carries SPPerson, the approver chosen for the next step.
        presenter.requestPass(OrderID, Content, SPPerson, "0", url, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                opinionSuccess();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show("" + object);
            }
        });
    }

    //同意
    private void requestAgree() {
        presenter.requestAgree(OrderID, Content, "9999", url, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                opinionSuccess();
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show("" + object);
            }
        });
    }

    /**
     * Besides returning the endpoint, this sets Title, the approver row, the submit button and the
     * image from State. For example, State "0" with type "退货" sets Title to "通过", shows the
     * approver row, disables submit and selects the endpoint for that type.
     */
    public String getUrl() {
        if ("9999".equals(State)) {
            Title = "同意";
            ll_person.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.approval_img_agree_default);
        } else if ("0".equals(State)) {
            Title = "通过";
            tv_pass.setEnabled(false);
            ll_person.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.drawable.approval_img_pass_default);
        } else if ("8888".equals(State)) {
            Title = "拒绝";
            ll_person.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.approval_img_refuse_default);
        }

        // An unmatched type leaves url unchanged, which is null on the first call.
        if ("订单".equals(type)) {
            url = "https://www.sales-service.example/v1/Order/Approval";
        } else if ("退货".equals(type)) {
            url = "https://www.sales-service.example/v1/Order/Approval/ReturnGoods";
        } else if ("发货".equals(type)) {
            url = "https://www.sales-service.example/v1/Order/Approval/SendGoods";
        } else if ("回款".equals(type)) {
            url = "https://www.sales-service.example/v1/Order/Approval/Payment";
        } else if ("退款".equals(type)) {
            url = "https://www.sales-service.example/v1/Order/Approval/Returnd";
        } else if ("开票".equals(type)) {
            url = "https://www.sales-service.example/v1/Order/Approval/Invoice";
        } else if ("自定义".equals(type)) {
            url = "https://www.sales-service.example/v1/Approval/Edit/Approval";
        }
        return url;
    }

    private void opinionSuccess() {
        // Set before the animation so the caller receives RESULT_OK when finish runs later.
        setResult(RESULT_OK);
        // Scales the image from four times its size down to normal, around its centre.
        ScaleAnimation animation = new ScaleAnimation(4, 1, 4, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        ll_animate.setVisibility(View.VISIBLE);
        imageView.setAnimation(animation);
        animation.startNow();
        // The two-second delay lets the animation be seen before the refresh event is posted and
        // the screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NotifyUpdateEvent event = new NotifyUpdateEvent();
                event.setStyle("refresh_list");
                EventBus.getDefault().post(event);
                finish();
            }
        }, 2000);
    }

    private class TextWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs on every change to the approver text, including the setText in
            // onActivityResult, so choosing a non-blank name enables submit.
            if (TextUtils.isEmpty(tv_select_approval.getText().toString().trim())) {
                tv_pass.setEnabled(false);
            } else {
                tv_pass.setEnabled(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked, not the result code. The returned
        // "name" is shown and "oid" becomes SPPerson.
        if (requestCode == 100 && data != null) {
            String spName = data.getStringExtra("name");
            SPPerson = data.getStringExtra("oid");
            tv_select_approval.setText(spName);
        }
    }
}
