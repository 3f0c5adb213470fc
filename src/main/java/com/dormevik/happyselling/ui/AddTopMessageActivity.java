/*
 * Lets the user type a pinned message and save it through the presenter, together with the groupId
 * and type read from the launch extras. On success it shows a toast, posts a TopMessage holding
 * the typed text on EventBus, returns RESULT_OK and closes.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.TopMessage;
import com.dormevik.happyselling.contract.AddTopMessageContract;
import com.dormevik.happyselling.presenter.AddTopMesssagePresernter;
import com.dormevik.happyselling.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class AddTopMessageActivity extends BaseActivity implements AddTopMessageContract.View {
    @BindView(R.id.top_message)
    public EditText top_message;

    /**
     * Assigned only by setPresenter. onClick calls it, so it must be set before the save button is
     * used.
     */
    private AddTopMessageContract.Presenter presenter;
    private String groupId;
     private String type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_top_message;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加置顶消息");
        setLeftIconVisble();
        setRightTextVisible("保存");
        groupId=getIntent().getExtras().getString("groupId");
        type=getIntent().getExtras().getString("type");
        new AddTopMesssagePresernter(this,this);
    }
    @OnClick(R.id.right_text)
    public void onClick(View v){
        // Empty text is rejected with a toast. Text made only of spaces passes, because only
        // emptiness is checked.
        if (top_message.getText().toString() == null || TextUtils.isEmpty(top_message.getText().toString())) {
            ToastUtil.show("不可发送空消息");
        }else{
            presenter.addTopMessage(groupId, "" + top_message.getText().toString(),type);
        }

    }
    @Override
    public void setPresenter(AddTopMessageContract.Presenter presenter) {
        this.presenter=presenter;
    }


    @Override
    public void onError(String errorMessage) {
        ToastUtil.show(errorMessage);
    }

    @Override
    public void onAddTopMessageSuccess() {
        ToastUtil.show("保存成功");
        TopMessage topMessage=new TopMessage();
        // The text is read from the field again at success time rather than taken from what was
        // sent.
        topMessage.setContent(top_message.getText().toString());
        EventBus.getDefault().post(topMessage);
        setResult(RESULT_OK);
        finish();
    }
}
