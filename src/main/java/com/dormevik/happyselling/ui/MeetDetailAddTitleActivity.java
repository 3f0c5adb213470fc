/*
 * Lets the user write a topic for a meeting and pick its main speaker, then saves both through
 * MeetDetailTitlePresenter. The meeting id arrives as the "oid" intent extra and is kept in uid.
 * oid starts as the current user's id and is replaced whenever a speaker is chosen, either through
 * the picker's activity result or a MeetOnlineBean posted on EventBus. A successful save closes
 * the screen and posts the string "updata" for listeners to refresh.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;
import com.dormevik.happyselling.bussiness.request.MeetDetailAddQuestionRequest;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.presenter.MeetDetailTitlePresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetDetailAddTitleActivity extends BaseActivity {
    @BindView(R.id.right_text)
    TextView righText;
    @BindView(R.id.ll_select_person)
    LinearLayout selectPersonLayout;
    @BindView(R.id.iv_head)
    ImageView headImageView;
    @BindView(R.id.tv_name)
    TextView nameTextView;
    @BindView(R.id.et_content)
    EditText contentEditText;
    /**
     * Meeting id taken from the "oid" extra; it is sent as the request's oid and passed on to the
     * speaker picker.
     */
    private String uid;
    /**
     * Request code for the speaker picker; onActivityResult only reacts to this value (100).
     */
    private int BACK = 100;
    /**
     * Id of the chosen speaker. The empty string means none is chosen and blocks saving; it is
     * sent as the request's uid.
     */
    private String oid="";

    @Override
    public int getContentViewId() {
        return R.layout.activity_meet_detail_add_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent, uid stays null and is sent that way to both the picker and the
        // request.
        if (getIntent() != null) {
            uid = getIntent().getStringExtra("oid");
        }
        // Registered here and unregistered in onDestroy, so speaker events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        initView();
        setMain();
    }

    /**
     * 默认展示自己的头像和昵称
     */
    private void setMain() {
        // Shows the signed-in user as the default speaker; each part is set only if its value is
        // non-null, so a user without an oid leaves oid empty and saving is refused until a
        // speaker is picked.
        if (Constants.user.getHeadimg()!=null){
            Glide.with(this)
                    .load(Constants.user.getHeadimg())
                    .error(R.drawable.aop_img_person_default)
                    .into(headImageView);
        }
        if (Constants.user.getOid()!=null){
            oid=Constants.user.getOid();
        }
        if (Constants.user.getName()!=null){
            nameTextView.setText(Constants.user.getName());
        }
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("添加议题");
        setRightTextVisible("保存");
        // Validates before saving: the content is trimmed, so input of only spaces counts as
        // empty, and the empty-content check runs before the speaker check.
        righText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content=contentEditText.getText().toString().trim();
                if (content.isEmpty()){
                    ToastUtil.show("请输入会议议题");
                    return;
                }
                if (oid.equals("")){
                    ToastUtil.show("请选择议题主讲人");
                    return;
                }
                saveMeetQuestion(content);
            }
        });
        selectPersonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker receives the meeting id and the tag "title" and returns its choice
                // under the "bean" extra.
                Intent intent=new Intent(MeetDetailAddTitleActivity.this,MeetSelectMainSpeakerActivity.class);
                intent.putExtra("oid",uid);
                intent.putExtra("TAG","title");
                startActivityForResult(intent,BACK);
            }
        });
    }

    private void saveMeetQuestion(String content) {
        MeetDetailTitlePresenter presenter=new MeetDetailTitlePresenter(this);
        MeetDetailAddQuestionRequest requester=new MeetDetailAddQuestionRequest();
        requester.setOid(uid);
        requester.setUid(oid);
        // URLEncoder.encode without a charset uses the platform default charset, so the server
        // must decode with the same one.
        requester.setQuestion(URLEncoder.encode(content));
        presenter.addTitle(requester, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.show(object.toString());
                // The event is posted after finish() is called, and listeners get the string
                // "updata" only when the save succeeds; on error the screen stays open.
                finish();
                EventBus.getDefault().post("updata");
            }

            @Override
            public void onError(Object object) {
                ToastUtil.show(object.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, so any returned intent with
        // this code is expected to carry a MeetOnlineBean under "bean".
        if (requestCode == BACK && data != null) {

            MeetOnlineBean bean = (MeetOnlineBean) data.getSerializableExtra("bean");
            setPersonData(bean.getName(), bean.getUid(), bean.getHeadimg());
        }
    }

    /**
     * Delivered on the main thread because it updates views; a speaker chosen elsewhere and posted
     * as a MeetOnlineBean replaces the current one just like a picker result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetOnlineBean bean) {
        setPersonData(bean.getName(), bean.getUid(), bean.getHeadimg());
    }
    /**
     * The parameter oid receives the bean's uid and becomes the speaker id; the image shows the
     * loading drawable while fetching and the default person image if the load fails.
     */
    private void setPersonData(String name, String oid,String headUrl){
        nameTextView.setText(name);
        Glide.with(this)
                .load(headUrl)
                .error(R.drawable.aop_img_person_default)
                .placeholder(R.drawable.loading)
                .into(headImageView);
        this.oid=oid;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
