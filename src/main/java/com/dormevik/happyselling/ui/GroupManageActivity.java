/*
 * Edits a group's name, description and avatar, starting from the Group passed in the intent
 * extras under "group". A new avatar goes through a photo picker and then a crop step, both
 * returning through onActivityResult; the resulting file path is kept in selectPath. Saving
 * uploads that image first when one was chosen and passes the returned URL to editGroupInfo;
 * otherwise it passes an empty URL. onEditSuccess returns RESULT_OK and closes the screen.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.contract.GroupEditContract;
import com.dormevik.happyselling.presenter.GroupEditPresenter;
import com.dormevik.happyselling.util.PhotoCutUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.RoundImageView;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 群管理修改
 */
public class GroupManageActivity extends BaseActivity implements GroupEditContract.View {

    /**
     * Request codes that route the crop and picker results in onActivityResult.
     */
    public static final int REQUEST_CODE_CUT_IMAGE = 2;
    public static final int REQUEST_CODE_LOAD_IMAGE = 4;
    @BindView(R.id.group_head)
    RoundImageView group_head;
    @BindView(R.id.group_name)
    EditText group_name;
    @BindView(R.id.group_conetnt)
    EditText group_conetnt;

    private GroupEditContract.Presenter presenter;
    private Group group;
    /**
     * Local path of the chosen image. Empty or null means the avatar is not changed.
     */
    private String selectPath;
    /**
     * URI returned when the crop starts, read back once the crop finishes. It is saved in
     * onSaveInstanceState so it survives if the activity is recreated while the cropper is in
     * front.
     */
    private Uri tempUri;

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_manage;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            tempUri = savedInstanceState.getParcelable("tempUri");
        }
        setTitle("群管理");
        setLeftIconVisble();
        setRightTextVisible("保存");

        // getExtras and the "group" value are used without checks, so callers must pass a Group
        // under that key.
        group = (Group) getIntent().getExtras().getSerializable("group");

        Glide.with(this).load(group.getUrl()).placeholder(R.drawable.news_img_group_big).error(R.drawable.news_img_group_big).into(group_head);
        group_name.setText(group.getName());
        // Puts the cursor at the end of the prefilled text.
        group_name.setSelection(group.getName().length());
        group_conetnt.setText(group.getContent());
        group_conetnt.setSelection(group.getContent().length());
        // The presenter field is set through setPresenter, so this call must come before any save
        // click.
        new GroupEditPresenter(this, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("tempUri", tempUri);
    }

    @OnClick({R.id.right_text, R.id.group_head})
    public void onClick(View view) {
        if (view.getId() == R.id.right_text) {
            // With a new image, the upload callback sends the first returned URL. Without one, an
            // empty URL is sent at once.
            if (!TextUtils.isEmpty(selectPath)) {
                List<String> uploadImg = new ArrayList<>();
                uploadImg.add(selectPath);
                UploadImageUtils.getInstance().uploadImage(this, uploadImg, new UploadImageUtils.OnUploadComplete() {
                    @Override
                    public void uploadComplate(List<String> imageUrl) {
                        presenter.editGroupInfo(group.getOid(), group_name.getText().toString(), group_conetnt.getText().toString(), imageUrl.get(0));
                    }
                });
            } else
                presenter.editGroupInfo(group.getOid(), group_name.getText().toString(), group_conetnt.getText().toString(), "");
        } else {
            // The picker may return several paths, but only the first one is used.
            Intent intent = new Intent(this, PhotoPickerActivity.class);
            intent.putExtra("is_show_camera", true);
            intent.putExtra("select_mode", 0);
            intent.putExtra("max_num", 9);
            startActivityForResult(intent, REQUEST_CODE_LOAD_IMAGE);
        }
    }

    @Override
    public void setPresenter(GroupEditContract.Presenter presenetr) {
        this.presenter = presenetr;
    }

    @Override
    public void onEditSuccess() {
        ToastUtil.show("群信息修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onEditError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOAD_IMAGE && resultCode == RESULT_OK) {
            List<String> pictures = data.getStringArrayListExtra("picker_result");
            if (pictures != null && !pictures.isEmpty()) {
                //图片剪裁
                selectPath = pictures.get(0);
                // Hands the picked file to PhotoCutUtil. The URI it returns is where the cropped
                // result is read from, and that result arrives with REQUEST_CODE_CUT_IMAGE.
                tempUri = PhotoCutUtil.startPhotoZoom(this, 1, 1, Uri.fromFile(new File(selectPath)), REQUEST_CODE_CUT_IMAGE);
            }
        }
        if (requestCode == REQUEST_CODE_CUT_IMAGE && resultCode == RESULT_OK) {
            // The cropped file replaces the picked file as both the upload source and the preview.
            selectPath = tempUri.getPath();
            Glide.with(this).load(selectPath).into(group_head);
        }
    }
}
