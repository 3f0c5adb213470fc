/*
 * Form for adding a communication summary to the customer whose id arrives as the "key_custid"
 * extra. Tapping the photo grid opens PhotoPickerActivity for up to three images, and the picked
 * paths come back through onActivityResult. Saving checks that subject and content are filled,
 * then calls the presenter with or without the photo list. After a successful save it posts a
 * "refresh_communicate" NotifyUpdateEvent and closes.
 */
package com.dormevik.happyselling.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.PublishPhotoAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.contract.AddSummaryContract;
import com.dormevik.happyselling.presenter.AddSummaryPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe:新增沟通纪要的界面
 * 
 */
public class AddCommunicationSummaryActivity
        extends
            BaseActivity
        implements
            AddSummaryContract.View {

    @BindView(R.id.comm_subject)
    EditText comm_subject;
    @BindView(R.id.comm_content)
    EditText comm_content;
    @BindView(R.id.img_grid)
    GridView gridView;

    /**
     * Stays null when the intent has no extras, and is passed to save as is.
     */
    private String custid;

    /**
     * Replaced, not appended to, by each picker result.
     */
    protected ArrayList<String> mSelectPath = new ArrayList<>();
    private PublishPhotoAdapter adapter;
    private AddSummaryContract.Presenter addSummaryPresenter;

    protected static final int REQUEST_IMAGE = 2;

    @Override
    public int getContentViewId() {
        return R.layout.activity_comm_summary;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("添加沟通纪要");
        this.setLeftIconVisble();
        this.setRightTextVisible("保存");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            custid = bundle.getString("key_custid");
        }

        // addSummaryPresenter is expected to be set through setPresenter by this call, because
        // onClick uses it.
        new AddSummaryPresenter(this, this);

        adapter = new PublishPhotoAdapter(this, mSelectPath);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every item tap, whatever its position, opens the picker, with the camera
                // allowed.
                Intent intent = new Intent(AddCommunicationSummaryActivity.this,
                        PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                int max = 3;
                intent.putExtra("max_num", max);
                // 多选模式
                intent.putExtra("select_mode", 1);
                // The current selection is sent only when it is non-empty.
                if ((mSelectPath != null) && (mSelectPath.size() > 0)) {
                    intent.putExtra("img_list", mSelectPath);
                }
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });

    }

    @OnClick(R.id.right_text)
    public void onClick(View v) {
        // TextUtils.isEmpty tests only for zero length, so a subject or content of spaces passes.
        // The subject is checked before the content, so only one message shows at a time.
        if (TextUtils.isEmpty(comm_subject.getText().toString())) {
            ToastUtil.show("请输入沟通对象");
        } else if (TextUtils.isEmpty(comm_content.getText().toString())) {
            ToastUtil.show("请输入沟通内容");
        } else {
            // With no photos the overload without a path list is used.
            if (mSelectPath.isEmpty()) {
                addSummaryPresenter.save(custid, comm_subject.getText().toString(),
                        comm_content.getText().toString());
            } else {
                addSummaryPresenter.save(custid, comm_subject.getText().toString(),
                        comm_content.getText().toString(), mSelectPath);
            }
        }
    }

    @Override
    public void setPresenter(AddSummaryContract.Presenter presenetr) {
        this.addSummaryPresenter = presenetr;
    }

    @Override
    public void onSaveSuccess(String msg) {
        ToastUtil.show(msg);
        NotifyUpdateEvent notifyUpdateEvent = new NotifyUpdateEvent();
        notifyUpdateEvent.setStyle("refresh_communicate");
        // Other screens listening on the default EventBus for the "refresh_communicate" style can
        // reload their lists before this one closes.
        EventBus.getDefault().post(notifyUpdateEvent);
        finish();
    }

    @Override
    public void onSaveError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_IMAGE) && (resultCode == Activity.RESULT_OK)) {
            // The field now points to the returned list, so the adapter has to be given the new
            // reference to show it.
            mSelectPath = data.getStringArrayListExtra("picker_result");
            adapter.updateList(mSelectPath);
        }
    }
}
