/*
 * Runs one screen in two modes: creating a new group or editing an existing one. Edit mode is
 * chosen whenever the launching intent carries extras, with the group read from the "group" extra.
 * The avatar is picked through PhotoPickerActivity, cropped to a square, and its local path kept
 * in selectPath. In create mode the "next" action packs name, intro and avatar path into a
 * CreateGroupRequest and hands it to SendPersonActivity. In edit mode it asks the presenter to
 * save, and onEditSuccess returns RESULT_OK to the caller.
 */
package com.dormevik.happyselling.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.bussiness.request.CreateGroupRequest;
import com.dormevik.happyselling.contract.CreateGroupContract;
import com.dormevik.happyselling.presenter.CreateGroupPresenter;
import com.dormevik.happyselling.util.PhotoCutUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.CircleImageView;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;
import com.yuntongxun.ecsdk.im.ECGroup;

import java.io.File;
import java.util.ArrayList;

/**
 * create or edit
 */
public class CreateGroupActivity extends BaseActivity implements CreateGroupContract.View {

    /**
     * The two request codes let onActivityResult tell a crop result apart from a picker result.
     */
    public static final int REQUEST_CODE_CUT_IMAGE = 2;
    public static final int REQUEST_CODE_LOAD_IMAGE = 4;

    @BindView(R.id.iv_group_head)
    CircleImageView iv_group_head;
    @BindView(R.id.et_group_name)
    EditText et_group_name;
    @BindView(R.id.tv_group_intr_size)
    TextView tv_group_intr_size;
    @BindView(R.id.et_group_intr)
    EditText et_group_intr;

    /**
     * Output Uri of the crop step; it is saved and restored across instance state so the crop
     * result can still be read if the activity is recreated while cropping runs.
     */
    private Uri tempUri;
    private CreateGroupContract.Presenter presenter;
    /**
     * Empty until an avatar is picked; create mode refuses to go on while it is empty, and a
     * finished crop replaces the picked path with the cropped file's path.
     */
    private String selectPath = "";
    private boolean isEdit = false;
    private Group group;

    @Override
    public int getContentViewId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftIconVisble();
        if (savedInstanceState != null) {
            tempUri = savedInstanceState.getParcelable("tempUri");
        }

        // Any extras at all switch the screen to edit mode, and the group is read from the "group"
        // key.
        if (getIntent().getExtras() != null) {
            group = (Group) getIntent().getExtras().getSerializable("group");
            isEdit = true;
        }

        if (isEdit) {
            setTitle("编辑群组资料");
            setRightTextVisible("保存");
            Glide.with(this).load(group.getUrl()).dontAnimate().placeholder(R.drawable.news_img_group_big).error(R.drawable.news_img_group_big).into(iv_group_head);
            et_group_name.setText(group.getName());
            et_group_intr.setText(group.getContent());
            // The counter shows the intro's length against 240, for example a 12-character intro
            // shows "12/240".
            tv_group_intr_size.setText(group.getContent().length() + "/240");
        } else {
            setTitle("新建群");
            setRightTextVisible("下一步");
        }

        // the presenter hands itself back through setPresenter
        new CreateGroupPresenter(this, this);

        // Keeps the counter in step with typing; it recomputes from the full text length, so an
        // emptied field shows "0/240".
        et_group_intr.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s != null && s.length() > 0) {
                    tv_group_intr_size.setText(s.length() + "/240");
                } else {
                    tv_group_intr_size.setText("0/240");
                }
            }
        });
    }

    @OnClick({R.id.right_text, R.id.iv_group_head})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_group_head:
                // The picker is opened with its camera shown and a limit of 9, but
                // onActivityResult uses only the first returned path.
                Intent intent1 = new Intent(this, PhotoPickerActivity.class);
                intent1.putExtra("is_show_camera", true);
                intent1.putExtra("select_mode", 0);
                intent1.putExtra("max_num", 9);
                startActivityForResult(intent1, REQUEST_CODE_LOAD_IMAGE);
                break;
            case R.id.right_text:
                // The name must be non-empty in both modes; an empty name only shows a toast.
                if (et_group_name.getText().toString() != null && !TextUtils.isEmpty(et_group_name.getText().toString())) {
                    if (isEdit) {
                        // Edit mode passes selectPath as it stands, so an edit with no new avatar
                        // sends an empty path.
                        presenter.editGroupInfo(group.getOid(), et_group_name.getText().toString(), et_group_intr.getText().toString() + "", selectPath + "");
                    } else {
                        if (TextUtils.isEmpty(selectPath)) {
                            ToastUtil.show("请选择群头像");
                            return;
                        }
                        // Create mode does not call the presenter here; the request travels to
                        // SendPersonActivity as an extra with key_style "9". This screen then
                        // finishes, so going back does not return to it.
                        Intent intent = new Intent(this,SendPersonActivity.class);
                        intent.putExtra("key_style","9");
                        CreateGroupRequest createGroupRequest = new CreateGroupRequest();
                        createGroupRequest.setName(et_group_name.getText().toString());
                        createGroupRequest.setContent(et_group_intr.getText().toString()+"");
                        createGroupRequest.setImg(selectPath);
                        intent.putExtra("createGroupRequest",createGroupRequest);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    ToastUtil.show("请输入群组名称");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("tempUri", tempUri);
    }

    @Override
    public void setPresenter(CreateGroupContract.Presenter presenetr) {
        presenter = presenetr;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the first picked file and starts a 1:1 crop on it; the crop's output Uri is stored
        // in tempUri for the crop result.
        if (requestCode == REQUEST_CODE_LOAD_IMAGE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra("picker_result");
            if (result != null && !result.isEmpty()) {
                selectPath = result.get(0);
                tempUri = PhotoCutUtil.startPhotoZoom(this, 1, 1, Uri.fromFile(new File(selectPath)), REQUEST_CODE_CUT_IMAGE);
            }

        }
        // After cropping, selectPath points at the cropped file, so both the preview and the later
        // request use the cropped image.
        if (requestCode == REQUEST_CODE_CUT_IMAGE && resultCode == Activity.RESULT_OK) {
            selectPath = tempUri.getPath();
            Glide.with(this).load(selectPath).into(iv_group_head);
        }
    }

    @Override
    public void onCreateSuccess(ECGroup group) {

    }

    @Override
    public void onCreateError(String msg) {

    }

    @Override
    public void onEditSuccess() {
        // RESULT_OK tells the calling screen that the edit was saved before this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
