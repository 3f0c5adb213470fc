/*
 * Lets the user write a post of text plus up to three pictures and send it through the presenter.
 * The post is either a plain post or, when the launching extras carry style 1, an opinion on the
 * topic named by an oid. Picked images fill three fixed slots (imgPath0..2), each shown in its own
 * layout, and tapping a shown layout clears that slot. On publish, the paths of filled slots are
 * uploaded first with UploadImageUtils, and only in the completion callback are the returned keys
 * wrapped as Img and handed to the presenter; with no images the presenter is called at once with
 * an empty list. Results come back through success, addDynamicsuccess or error.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.dormevik.happyselling.contract.WriteDynamicContract;
import com.dormevik.happyselling.presenter.WriteDynamicPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.RoundImageView;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 写动态实现类
 */
public class WriteDynamicActivity extends BaseActivity implements WriteDynamicContract.View{

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_img0)
    RoundImageView rvImg0;

    @BindView(R.id.rv_img2)
    RoundImageView rvImg2;
    @BindView(R.id.layout0)
    RelativeLayout layout0;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    /**
     * Assigned only in setPresenter; publicDynamics dereferences it, so it relies on onCreate's
     * WriteDynamicPresenter construction having led to that call.
     */
    private WriteDynamicContract.Presenter presenter;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.rv_img1)
    RoundImageView rvImg1;
    /**
     * Overwritten by the text watcher on every edit with the raw text, and by publicDynamics with
     * the trimmed text just before sending.
     */
    private String content;
    /**
     * An empty string marks a free slot and is never replaced by null, so TextUtils.isEmpty tests
     * whether a slot is taken; new picks go to the lowest free slot.
     */
    private String imgPath0 = "", imgPath1 = "", imgPath2 = "";
    //类型  0写动态 ，1我的看法
    private int type;
    //话题的oid
    private String oid;
    @Override
    public int getContentViewId() {
        return R.layout.activity_write_dynamic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WriteDynamicPresenter(this, this);
        setLeftIconVisble();
        setRightTextVisible("发布");
        // initView runs before the extras are read, so type is still 0 here and the counter starts
        // with the /120 suffix even in opinion mode; afterTextChanged switches it to /420 on the
        // first edit.
        initView();
        // Without extras type stays 0, so the screen acts as a plain post and oid stays null.
        if (getIntent().getExtras()!=null){
            type= getIntent().getExtras().getInt("key_style");
            oid=getIntent().getExtras().getString("key_oid");
        }
        //当类型为1（我的看法）的时候跟换样式
        if (1==type){
            setTitle("我的看法");
            etContent.setHint("分享你关于这个话题的想法，420个字以内");
            // Only type 1 gets a hard cap: LengthFilter stops the text at 420 characters, and
            // setFilters replaces whatever filters the field already had.
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(420)});
        }else {
            setTitle("写动态");
        }
    }

    private void initView() {
        content = etContent.getText().toString();
        tvCount.setText(String.valueOf(content.length() + "/120"));
        CommonUtil.delayShowKeyboard(mContext,etContent);
        // From here on the watcher keeps content and the counter label in step with the field.
        etContent.addTextChangedListener(new MyTextWatch());
    }

    @Override
    public void setPresenter(WriteDynamicContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String msg) {
        ToastUtil.show(msg);
        // Hands RESULT_OK back to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void addDynamicsuccess(String oid) {
        LogUtil.e(TAG+"添加动态返回的oid="+oid);
        // Subscribers listening for this string can reload their post list; the screen then opens
        // the new post's detail by its oid and finishes so Back does not return to the editor.
        EventBus.getDefault().post("dynamic_list_fresh");
        bundle=new Bundle();
        bundle.putString("key_oid",oid);
        switchToActivity(DynamicDetailActivity.class,bundle);
        finish();
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    @OnClick({R.id.right_text, R.id.iv_select, R.id.layout0, R.id.layout1, R.id.layout2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                LogUtil.e(TAG + "发布");
                publicDynamics();
                break;
            case R.id.iv_select:
                CommonUtil.hideKeyboard(this);
                LogUtil.e(TAG + "选择图片");
                // The picker opens while at least one slot is free; with all three filled only a
                // toast appears.
                if (TextUtils.isEmpty(imgPath0) || TextUtils.isEmpty(imgPath1) || TextUtils.isEmpty(imgPath2)) {
                    selectImg();
                } else {
                    ToastUtil.show("只能选择三张图片");
                }
                break;
            case R.id.layout0:
                LogUtil.e(TAG + "删除1");
                // Hiding the layout and emptying the path removes the picture: the slot is reused
                // by the next pick and skipped on publish.
                layout0.setVisibility(View.GONE);
                imgPath0 = "";
                break;
            case R.id.layout1:
                LogUtil.e(TAG + "删除2");
                layout1.setVisibility(View.GONE);
                imgPath1 = "";
                break;

            case R.id.layout2:
                LogUtil.e(TAG + "删除3");
                layout2.setVisibility(View.GONE);
                imgPath2 = "";
                break;
        }
    }

    private void selectImg() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("is_show_camera", true);
        intent.putExtra("select_mode", 0);
        // 最大可选择图片数量
        intent.putExtra("max_num", 9);
        // Request code 1 is the one onActivityResult matches for the picker's result.
        startActivityForResult(intent, 1);
    }

    //发布动态
    private void publicDynamics() {
        // Final so the upload callback can append to it after this method has returned.
        final List<Img> imgs = new ArrayList<Img>();
        content = etContent.getText().toString().trim();
        // Publishing needs text or at least one image; for example blank text with only imgPath1
        // set still goes ahead.
        if (TextUtils.isEmpty(imgPath0) && TextUtils.isEmpty(imgPath1) && TextUtils.isEmpty(imgPath2) && TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入动态内容");
        } else {
            if (TextUtils.isEmpty(imgPath0) && TextUtils.isEmpty(imgPath1) && TextUtils.isEmpty(imgPath2)) {
                if (1==type){
                    presenter.topicOpinion(oid,content, imgs);
                }else {
                    presenter.createPublic(content, imgs);
                }
            } else {
                // Paths are collected in slot order with empty slots skipped; with slots 0 and 2
                // filled the list is [imgPath0, imgPath2].
                List<String> li = new ArrayList<String>();
                if (!TextUtils.isEmpty(imgPath0)) {
                    li.add(imgPath0);
                }
                if (!TextUtils.isEmpty(imgPath1)) {
                    li.add(imgPath1);
                }
                if (!TextUtils.isEmpty(imgPath2)) {
                    li.add(imgPath2);
                }

                // The upload runs asynchronously and the presenter is called only when
                // uploadComplate fires, using the content and type current at that moment.
                UploadImageUtils.getInstance().uploadImage(this, li, new UploadImageUtils.OnUploadComplete() {
                    @Override
                    public void uploadComplate(List<String> objectKeys) {
                        // Each returned key becomes one Img, in the order the uploader returns
                        // them.
                        for (int i = 0; i < objectKeys.size(); i++) {
                            Img imgBean = new Img();
                            imgBean.setImg(objectKeys.get(i));
                            imgs.add(imgBean);
                            LogUtil.e(TAG + "oss==" + objectKeys.get(i));
                        }
                        LogUtil.e(TAG+"content="+content);
                        LogUtil.e(TAG + "imgs" + imgs);
                        if (1==type){
                            presenter.topicOpinion(oid,content, imgs);
                        }else {
                            presenter.createPublic(content, imgs);
                        }

                    }
                });

            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data is ignored, and the keyboard is not shown again.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    ArrayList<String> result = data.getStringArrayListExtra("picker_result");
                    // Only the first returned path is used, and it goes into the lowest free slot;
                    // with slot 0 filled and slot 1 free, result.get(0) lands in imgPath1.
                    if (result != null && !result.isEmpty()) {
                        if (TextUtils.isEmpty(imgPath0)) {
                            imgPath0 = result.get(0);
                        } else if (TextUtils.isEmpty(imgPath1)) {
                            imgPath1 = result.get(0);
                        } else if (TextUtils.isEmpty(imgPath2)) {
                            imgPath2 = result.get(0);
                        }
                        LogUtil.e(TAG + "选择返回的图片的地址" + result.get(0));
                        intoImageView();
                    }
                    // The keyboard was hidden before the picker was launched, so it is shown again
                    // on return.
                    CommonUtil.delayShowKeyboard(mContext,etContent);
                    break;
            }
        }
    }
    //将图片放入imageview
    private void intoImageView() {
        // Every filled slot is redrawn, not only the new one; if a load fails, Glide shows the
        // picker placeholder drawable. Cleared slots are hidden by onViewClicked, not here.
        if (!TextUtils.isEmpty(imgPath0)) {
            layout0.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(imgPath0)
                    .error(R.drawable.picker_ic_photo_loading)
                    .into(rvImg0);
        }
        if (!TextUtils.isEmpty(imgPath1)) {
            layout1.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(imgPath1)
                    .error(R.drawable.picker_ic_photo_loading)
                    .into(rvImg1);
        }
        if (!TextUtils.isEmpty(imgPath2)) {
            layout2.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(imgPath2)
                    .error(R.drawable.picker_ic_photo_loading)
                    .into(rvImg2);
        }
    }

    //输入框监听
    private class MyTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            content = s.toString();
            // The counter is hidden for empty text, otherwise it shows length over the limit for
            // the mode; for example 15 characters in opinion mode gives "15/420".
            if (!TextUtils.isEmpty(content)) {
                if (1==type){
                    tvCount.setText(String.valueOf(content.length() + "/420"));
                }else {
                    tvCount.setText(String.valueOf(content.length() + "/120"));
                }
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
            }

        }
    }
}
