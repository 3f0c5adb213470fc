/*
 * Collects a completion value for one target set and saves it. The set's id arrives in the
 * launching intent. The save button checks the typed value and hands both to the presenter, which
 * answers through requestSaveError or requestSaveSuccess. On success a refresh event is broadcast
 * and the screen closes.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.bussiness.model.Targets;
import com.dormevik.happyselling.contract.SaveAddCompleteValueContract;
import com.dormevik.happyselling.presenter.AddCompleteValuePresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：添加完成值
 */

public class AddCompleteValueActivity extends BaseActivity implements SaveAddCompleteValueContract.View {
    private SaveAddCompleteValueContract.Presenter Presenter;
    /**
     * Intent extra key under which callers pass the target set id; initData reads it with no
     * default, so a missing key leaves TargetsetOid null.
     */
    public static final String KEY_TARGETSETOID = "key_targetsetoid";
    private String TargetsetOid;
    private String CompleteNum;
    @BindView(R.id.et_value) EditText et_value;
    @BindView(R.id.right_text) TextView right_text;
    private List<Targets> mTargets = new ArrayList<>();
    @Override
    public int getContentViewId() {
        return R.layout.activity_add_complete_vaule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter is assigned only in setPresenter, so the save click relies on this constructor
        // calling it back.
        new AddCompleteValuePresenter(this,this);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // getExtras() is used directly, so starting this screen with no extras at all throws here.
        TargetsetOid=getIntent().getExtras().getString(KEY_TARGETSETOID);
    }

    private void initView() {
        setTitle("添加完成值");
        setLeftIconVisble();
        setRightTextVisible("保存");
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty and gets the toast
                // instead of a save request.
                CompleteNum=et_value.getText().toString().trim();
                LogUtil.e("CompleteNum1"+CompleteNum);
                LogUtil.e("CompleteNum2"+TargetsetOid);
                if(TextUtils.isEmpty(CompleteNum)){
                    ToastUtil.show("请输入完成值");
                    return;
                }else {
                    Presenter.requestSaveData(TargetsetOid,CompleteNum);
                    return;
                }

            }
        });


    }

    @Override
    public void setPresenter(SaveAddCompleteValueContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestSaveError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestSaveSuccess( List<Targets> targets) {
        LogUtil.e("requestSaveSuccesstargets"+targets);
        // A null result keeps mTargets as it was; otherwise its contents are replaced, not
        // appended.
        if(targets!=null){
            mTargets.clear();
            mTargets.addAll(targets);
        }
        // Posted on the default EventBus with style "refresh_data" so subscribed screens can
        // reload; it is sent whether or not targets was null.
        NotifyUpdateEvent event=new NotifyUpdateEvent();
        event.setStyle("refresh_data");
        EventBus.getDefault().post(event);
        this.finish();
    }
}
