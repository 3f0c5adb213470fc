/*
 * Collects a report about the item named by the "key_oid" extra. The report holds a phone number,
 * a text description and up to three images kept in three path slots. Picking an image opens the
 * photo picker, and onActivityResult puts the returned path in the first empty slot; intoImageView
 * then shows every filled slot, and tapping a slot's layout hides it and clears its path.
 * Submitting from the right title text checks the content and phone fields. It then either calls
 * the presenter at once with an empty image list, or uploads the filled slots first and calls it
 * from the upload callback. The presenter's success callback shows a dialog that closes the
 * screen, and its error callback shows a toast.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Img;
import com.dormevik.happyselling.contract.ReportContract;
import com.dormevik.happyselling.presenter.ReportPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.RoundImageView;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements ReportContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Written both by the text watcher on every edit (untrimmed) and by publicDynamics (trimmed).
     */
    private String content;

    /**
     * Assigned only through setPresenter; publicDynamics dereferences it, so it must be set before
     * a submit.
     */
    private ReportContract.Presenter presenter;
    /**
     * Stays null when the activity is started without extras, and is then passed to the presenter
     * as null.
     */
    private String oid;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.rv_img0)
    RoundImageView rvImg0;
    @BindView(R.id.rv_img1)
    RoundImageView rvImg1;
    @BindView(R.id.rv_img2)
    RoundImageView rvImg2;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.layout0)
    RelativeLayout layout0;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * An empty string marks a free slot. Slot n is shown by layoutN and rvImgN, and picks fill
     * slots 0, 1 and 2 in that order.
     */
    private String imgPath0 = "";
    private String imgPath1 = "";
    private String imgPath2 = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_report;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The created presenter is not stored here; the field is filled only through setPresenter.
        new ReportPresenter(this, this);
        setTitle("举报");
        setLeftIconVisble();
        setRightTextVisible("提交");
        etContent.addTextChangedListener(new MyTextWatch());
        // Without extras, oid keeps its null default.
        if (getIntent().getExtras() != null) {
            oid = getIntent().getExtras().getString("key_oid");
        }
        // The phone field gets focus and the keyboard first, because it is the first field the
        // submit check requires.
        CommonUtil.delayShowKeyboard(mContext, etPhone);
        LogUtil.e("HandlerThreadddd = " + Thread.currentThread().getId());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void setPresenter(ReportContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String msg) {
        // The cancel view and the content text are hidden, so confirm is the only action; it
        // dismisses the dialog and finishes this screen.
        final CommonDialog commonDialog = new CommonDialog(mContext, R.style.custom_dialog2,R.layout.dialog_common_1);
        commonDialog.setTitle("举报成功，我们会尽快处理");
        commonDialog.goneView(R.id.tv_cancel);
        commonDialog.goneView(R.id.tv_dialog_content);
        commonDialog.setConfirmText("确定");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                finish();
            }
        }).show();
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }


    @OnClick({R.id.right_text, R.id.iv_select, R.id.layout0,R.id.layout1,R.id.layout2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select://选择图片
                CommonUtil.hideKeyboard(ReportActivity.this);
                LogUtil.e(TAG + "选择图片");
                // The picker opens only while at least one slot is free; e.g. with slots 0 and 2
                // filled, the next pick goes to slot 1.
                if (!TextUtils.isEmpty(imgPath0) && !TextUtils.isEmpty(imgPath1) && !TextUtils.isEmpty(imgPath2)) {
                    ToastUtil.show("只能选择三张图片");
                } else {
                    selectImg();
                }

                break;
            case R.id.layout0://删除1
                LogUtil.e(TAG + "删除1");
                // Deleting hides the layout and frees the slot; the old image stays in rvImg0
                // until a new pick reloads it.
                layout0.setVisibility(View.GONE);
                imgPath0 = "";
                break;
            case R.id.layout1://删除2
                LogUtil.e(TAG + "删除2");
                layout1.setVisibility(View.GONE);
                imgPath1 = "";
                break;
            case R.id.layout2://删除3
                LogUtil.e(TAG + "删除3");
                layout2.setVisibility(View.GONE);
                imgPath2 = "";
                break;

            case R.id.right_text://发布
                LogUtil.e(TAG + "发布");
                CommonUtil.hideKeyboard(ReportActivity.this);
                publicDynamics();
                break;
        }
    }

    /**
     * 选择图片
     */
    private void selectImg() {
        intent = new Intent(this, PhotoPickerActivity.class);
//设置是否显示拍照按钮
        intent.putExtra("is_show_camera", true);
//设置照片显示列表模式
        intent.putExtra("select_mode", 0);
//设置照片最大显示数
        intent.putExtra("max_num", 9);
        // Request code 1 is the only code onActivityResult handles.
        startActivityForResult(intent, 1);
    }

    /**
     * 提交举报内容
     */
    private void publicDynamics() {
        // Trimming makes whitespace-only input count as empty, so it is rejected.
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入举报的内容");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        // Final so that the anonymous upload callback can add to it.
        final List<Img> images = new ArrayList<>();
        // With no images, the report is sent at once with an empty list and no upload.
        if (TextUtils.isEmpty(imgPath0) && TextUtils.isEmpty(imgPath1) && TextUtils.isEmpty(imgPath2)) {
            presenter.reportDynamic(oid, etPhone.getText().toString().trim(), etContent.getText().toString().trim(), images);
        } else {
            // Paths are collected in slot order with empty slots skipped; e.g. with only slot 2
            // filled, li is just [imgPath2].
            List<String> li = new ArrayList<>();
            if (!TextUtils.isEmpty(imgPath0)) {
                li.add(imgPath0);
            }
            if (!TextUtils.isEmpty(imgPath1)) {
                li.add(imgPath1);
            }
            if (!TextUtils.isEmpty(imgPath2)) {
                li.add(imgPath2);
            }
            // Sending waits for this callback. Phone and content are read from the fields again at
            // callback time, so edits made during the upload are what get sent.
            UploadImageUtils.getInstance().uploadImage(this, li, new UploadImageUtils.OnUploadComplete() {
                @Override
                public void uploadComplate(List<String> objectKeys) {
                    // Each returned object key becomes one Img, in the order returned.
                    for (int i = 0; i < objectKeys.size(); i++) {
                        Img imgBean = new Img();
                        imgBean.setImg(objectKeys.get(i));
                        images.add(imgBean);
                    }
                    presenter.reportDynamic(oid, etPhone.getText().toString().trim(), etContent.getText().toString().trim(), images);
                }
            });

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or null data changes nothing, and the keyboard is not shown again.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 1:
                        ArrayList<String> result = data.getStringArrayListExtra("picker_result");
                        // Only the first path of the picker result is used; it fills the first
                        // free slot. If all three slots were full, the pick would be dropped, but
                        // intoImageView still runs.
                        if (result != null && !result.isEmpty()) {
                            if (TextUtils.isEmpty(imgPath0)) {
                                imgPath0 = result.get(0);
                            } else {
                                if (TextUtils.isEmpty(imgPath1)) {
                                    imgPath1 = result.get(0);
                                } else {
                                    if (TextUtils.isEmpty(imgPath2)) {
                                        imgPath2 = result.get(0);
                                    }
                                }
                            }
                            intoImageView();
                        }
                        // Moves focus and the keyboard to the content field after any successful
                        // pick result, even an empty one.
                        CommonUtil.delayShowKeyboard(mContext, etContent);
                        break;
                }
            }
        }
    }

    /**
     * 设置图片ImageView
     */
    private void intoImageView() {
        LogUtil.e(TAG + "图片返回的路径1" + imgPath0);
        LogUtil.e(TAG + "图片返回的路径2" + imgPath1);
        LogUtil.e(TAG + "图片返回的路径3" + imgPath2);
        // Only shows and loads filled slots; it never hides an empty one, because hiding is done
        // by the delete clicks.
        if (!TextUtils.isEmpty(imgPath0)) {
            layout0.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imgPath0)  //图片地址
                    .error(R.drawable.picker_ic_photo_loading)
                    .into(rvImg0);
        }
        if (!TextUtils.isEmpty(imgPath1)) {
            layout1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imgPath1)  //图片地址
                    .error(R.drawable.picker_ic_photo_loading)
                    .into(rvImg1);
        }
        if (!TextUtils.isEmpty(imgPath2)) {
            layout2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imgPath2)  //图片地址
                    .error(R.drawable.picker_ic_photo_loading)
                    .into(rvImg2);
        }
    }

    /**
     * Keeps the character counter below the content field in step with the text.
     */
    private class MyTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int
                after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            content = s.toString();
            if (!TextUtils.isEmpty(content)) {
                // The count uses the untrimmed text; e.g. 12 characters including spaces shows
                // "12/400". The limit itself is not enforced here.
                tvCount.setText(content.length() + "/400");
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }
    }
}
