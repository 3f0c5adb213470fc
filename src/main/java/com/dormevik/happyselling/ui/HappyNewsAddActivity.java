/*
 * Composes a new announcement from typed text and at most one picked photo, then saves it through
 * HappyNewsPresenter. The send button is enabled only while the text field holds characters, and
 * sending trims the text and rejects it if empty. With a photo selected, UploadImageUtils uploads
 * it first and the save runs in its completion callback with the returned object keys; without one
 * the save runs at once. On success the screen opens HappyNewsActivity and finishes.
 */
package com.dormevik.happyselling.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.PublishPhotoAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.request.HappyNewsSaveRequest;
import com.dormevik.happyselling.presenter.HappyNewsPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HappyNewsAddActivity extends BaseActivity {

  @BindView(R.id.img_grid)
  GridView imageGlideView;
  @BindView(R.id.et_happy_news_text)
  EditText textEdittext;
  @BindView(R.id.btn_happy_news_add_send)
  Button sendButton;
  private PublishPhotoAdapter adapter;
  private Context context;
  /**
   * Replaced by the picker's result list on each successful pick, so the adapter must be told
   * about the new reference through updateList.
   */
  protected ArrayList<String> mSelectPath = new ArrayList<>();
  protected static final int REQUEST_IMAGE = 2;

  @Override
  public int getContentViewId() {
    return R.layout.activity_happy_news_add;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getContentViewId());
    ButterKnife.bind(this);
    context = this;
    initView();
    // Starts disabled; the text watcher enables it once the field holds text.
    sendButton.setEnabled(false);
  }

  private void initView() {
    setTitle("新建喜报");
    setLeftIconVisble();
    adapter = new PublishPhotoAdapter(HappyNewsAddActivity.this, mSelectPath);
    imageGlideView.setAdapter(adapter);
    imageGlideView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(HappyNewsAddActivity.this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", true);
        // The picker is limited to one photo, matching savaHappyNews, which sends only the first
        // uploaded key.
        int maxNum = 1;
        intent.putExtra("max_num", maxNum);
        intent.putExtra("select_mode", 1);
        // An existing selection is handed back to the picker under "img_list".
        if (mSelectPath != null && mSelectPath.size() > 0) {
          intent.putExtra("img_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
      }
    });
    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        savaHappyNewsImg();
      }
    });
    textEdittext.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every edit disables sending first; afterTextChanged re-enables it only when the
        // resulting text is non-empty, so deleting the last character leaves it disabled.
        sendButton.setEnabled(false);
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          sendButton.setEnabled(true);
        }
      }
    });
  }

  /**
   * 发布喜报
   */
  private void savaHappyNews(String text, List<String> imgPathList, boolean hasImages) {
    HappyNewsSaveRequest request = new HappyNewsSaveRequest();
    // URLEncoder form-encodes the text, so a space becomes "+" and non-ASCII characters become
    // percent escapes before the request is built.
    String s = URLEncoder.encode(text);
    request.setContent(s);
    // hasImages is true only when images were uploaded. The request then carries exactly one image,
    // the first key in imgPathList.
    if (hasImages) {
      ArrayList<HappyNewsSaveRequest.ImagesBean> list1 = new ArrayList<HappyNewsSaveRequest.ImagesBean>();
      HappyNewsSaveRequest.ImagesBean imagesBean = new HappyNewsSaveRequest.ImagesBean();
      imagesBean.setImg(imgPathList.get(0));
      list1.add(imagesBean);
      request.setImages(list1);
    }
    HappyNewsPresenter presenter = new HappyNewsPresenter(HappyNewsAddActivity.this);
    presenter.saveHappyNews(request, new AsynCallBack() {
      @Override
      public void onSuccess(Object object) {
        ToastUtil.show(object.toString());
        switchToActivity(HappyNewsActivity.class);
        finish();
      }

      @Override
      public void onError(Object object) {
        ToastUtil.show(object.toString());
      }
    });
  }

  /**
   * 发布喜报
   */
  private void savaHappyNewsImg() {
    final String s = textEdittext.getText().toString().trim();
    // Whitespace-only input passes the text watcher but is empty after trimming, so it is stopped
    // here with a toast.
    if(s.equals("")||s.length()<0||TextUtils.isEmpty(s)){
      ToastUtil.show("请输入喜报内容");
      return;
    }
    if (!mSelectPath.isEmpty()) {
      // The save waits for the upload callback and receives the uploaded object keys instead of
      // local paths.
      UploadImageUtils.getInstance().uploadImage(context, mSelectPath, new UploadImageUtils.OnUploadComplete() {
        @Override
        public void uploadComplate(List<String> objectKeys) {
          LogUtil.e("喜报图片上传成功");
          savaHappyNews(s, objectKeys, true);
        }
      });
    } else {
      savaHappyNews(s, null, false);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_IMAGE:
          // The picker returns its full selection, which replaces the previous list rather than
          // adding to it.
          mSelectPath = data.getStringArrayListExtra("picker_result");
          adapter.updateList(mSelectPath);
      }
    }

  }
}
