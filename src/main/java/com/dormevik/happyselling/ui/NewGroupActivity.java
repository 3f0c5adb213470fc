/*
 * Screen for creating a named group. The user types a name and taps the save text on the right of
 * the title bar, which hands the trimmed name to the presenter. When the screen was not opened
 * from GroupManagerActivity, the name is first compared with the group list passed in the intent,
 * and a name already in use is rejected with a toast. A successful save posts a refresh_data event
 * on the EventBus and closes the screen.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.typewr;
import com.dormevik.happyselling.contract.NewGroupContract;
import com.dormevik.happyselling.presenter.NewGroupPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建分组
 */
public class NewGroupActivity extends BaseActivity implements NewGroupContract.View{
    @BindView(R.id.et_name) EditText et_name;
    @BindView(R.id.right_text) TextView right_text;          // 保存

    private NewGroupContract.Presenter Presenter;
    private String name;
    /**
     * Replaced in onCreate by the list from the KEY_LIST extra; it is only read for the
     * duplicate-name check.
     */
    private List<typewr> mTypewrList = new ArrayList<>();
    public static final String KEY_LIST          = "key_list";
    public static final String KEY_ACTIVITY      = "key_activity";
    public static final String KEY_NAME          = "key_name";
    private String activityName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Presenter field is only assigned through setPresenter, and the save handler attached
        // in initView dereferences it.
        new NewGroupPresenter(this, this);
        initView();

        if (getIntent() != null){
            activityName = getIntent().getStringExtra(KEY_ACTIVITY);
            mTypewrList = (List<typewr>) getIntent().getSerializableExtra(KEY_LIST);
        }

        //弹出键盘
        final Timer timer = new Timer();
        // The keyboard is requested 500 ms after creation. The task then cancels its one-shot
        // timer so that the timer's thread does not stay alive.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                CommonUtil.showKeyboard(mContext, et_name);
                timer.cancel();
            }
        },500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        CommonUtil.hideKeyboard(this);
    }

    private void initView(){
        setTitle("新建分组");                     //设置Title标题
        setRightTextVisible("保存");
        setLeftIconVisble();                     //显示左边箭头


        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = et_name.getText().toString().trim();                 //分组名称
                if ("GroupManagerActivity".equals(activityName)){
                    Presenter.requestSaveData(name);
                }else {
                    // Exact, case-sensitive match against getNamew after trimming. For example,
                    // typing " A " trims to "A" and is rejected if a group named "A" exists, while
                    // "a" passes.
                    for (int i = 0;i < mTypewrList.size();i++) {
                        if (name.equals(mTypewrList.get(i).getNamew())) {
                            ToastUtil.show("分组已存在");
                            return;
                        }
                    }

                    Presenter.requestSaveData(name);
                }



            }
        });
    }

    @Override
    public void setPresenter(NewGroupContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestSaveSuccess(String msg) {
        ToastUtil.show(msg);

        NotifyUpdateEvent event = new NotifyUpdateEvent();
        // The style string refresh_data is what identifies this event to bus subscribers; it is
        // posted before finish closes the screen.
        event.setStyle("refresh_data");
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void requestSaveError(String msg) {
        ToastUtil.show(msg);
    }
}
