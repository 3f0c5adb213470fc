/*
 * Lets the user give the item described by a YunFilesBean a new name. onCreate reads the bean from
 * the intent extras, fills the edit box with its current name, and makes the title bar's right
 * text run reName. reName validates the input and hands a ReNameRequest to the presenter, and the
 * answer comes back through onSuccess or onError.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.bussiness.request.ReNameRequest;
import com.dormevik.happyselling.contract.ReNameContract;
import com.dormevik.happyselling.presenter.ReNamePresenter;
import com.dormevik.happyselling.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ReNameActivity extends BaseActivity implements ReNameContract.View {
    @BindView(R.id.rd_rename)
    EditText rdRename;
    ReNameContract.Presenter presenter;
    YunFilesBean yunFilesBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_rename;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The created object is not kept here. The presenter field is filled only when
        // setPresenter is called, which reName checks for.
        new ReNamePresenter(this, this);
        // Without extras the bean stays null, the box stays empty and reName does nothing.
        if (getIntent().getExtras() != null)
            yunFilesBean = (YunFilesBean) getIntent().getExtras().getSerializable("YunFileType");
        initView();
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("重命名");
        setRightTextVisible("确定");
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reName();
            }
        });
        if (yunFilesBean!=null)
            rdRename.setText(yunFilesBean.getName());
    }

    private void reName() {
        if (yunFilesBean != null) {
            // Rejects an empty name and one equal to the current name. Only a changed, non-empty
            // name builds a request.
            if (TextUtils.isEmpty(rdRename.getText().toString()))
                ToastUtil.show("请输入文件名称");
            else if (rdRename.getText().toString().equals(yunFilesBean.getName()))
                ToastUtil.show("文件名称与原来相同");
            else {
                ReNameRequest reNameRequest = new ReNameRequest();
                reNameRequest.setName(rdRename.getText().toString());
                // The oid is sent as text, so an oid of 42 becomes "42".
                reNameRequest.setOid(yunFilesBean.getOid() + "");
                reNameRequest.setFileType(yunFilesBean.getFileType());
                if (presenter != null)
                    presenter.rename(reNameRequest);
            }
        }

    }

    @Override
    public void setPresenter(ReNameContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(String msg) {
        ToastUtil.show(msg);
        // Posts on the default EventBus the value returned by setName, called with the entered
        // text, then closes the screen. The bean is non-null here because a request is only sent
        // when it exists.
        EventBus.getDefault().post(yunFilesBean.setName(rdRename.getText().toString()));
        finish();
    }
}
