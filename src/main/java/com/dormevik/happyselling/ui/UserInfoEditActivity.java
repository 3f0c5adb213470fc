/*
 * Edits the user's email, phone, gender, self-introduction and avatar, and saves them through the
 * presenter. Fields start from Constants.user. Saving first checks the phone number against regex.
 * If a new avatar was chosen, it is uploaded before the edit request is sent. Choosing an avatar
 * is two steps, pick and then a 1:1 crop. The crop's output URI is kept across activity
 * recreation. On success the screen returns RESULT_OK and closes.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.request.UserEditRequest;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.UserInfoEditContract;
import com.dormevik.happyselling.presenter.UserInfoEditPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.PhotoCutUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.RoundImageView;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class UserInfoEditActivity extends BaseActivity implements UserInfoEditContract.View {
	@BindView(R.id.email_address)
	EditText email_address;
	@BindView(R.id.phonr_num)
	EditText phonr_num;
	@BindView(R.id.gender)
	TextView gender;
	@BindView(R.id.user_head)
	RoundImageView user_head;
	@BindView(R.id.user_info)
	EditText user_info;
	private UserInfoEditContract.Presenter presenter;
	private String selectPath;
	/**
	 * Output URI of the crop step. It is saved in onSaveInstanceState so the crop result can still
	 * be read if the activity is recreated while the cropper is open.
	 */
	private Uri tempUri;
	/**
	 * Eleven digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits. For example,
	 * 13812345678 matches and 12812345678 does not.
	 */
	public static final String regex = "^[1][34578][0-9]{9}$";
	public final static int REQUEST_CODE_CUT_IMAGE = 2;
	public final static int REQUEST_CODE_LOAD_IMAGE = 4;

	@Override
	public int getContentViewId() {
		return R.layout.activity_userinfo_edit;
	}

	@Override
	public void setPresenter(UserInfoEditContract.Presenter presenetr) {
		presenter = presenetr;
	}

	@Override
	public void editSuccess() {
		ToastUtil.show("资料编辑成功");
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void editError(String msg) {
		ToastUtil.show(msg);
	}

	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			tempUri = savedInstanceState.getParcelable("tempUri");
		}
		setTitle("资料编辑");
		setLeftIconVisble();
		setRightTextVisible("保存");
		new UserInfoEditPresenter(this, this);
		// The two gender options must be in list before showChoise can use it. The field is
		// initialised at construction, so it already exists here.
		list.add("男");
		list.add("女");
		initView();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("tempUri", tempUri);
	}

	private void initView() {
		if (!TextUtils.isEmpty(Constants.user.getHeadimg())) {
			Glide.with(this).load(Constants.user.getHeadimg())
					.placeholder(R.drawable.aop_img_person_default)
					.error(R.drawable.aop_img_person_default)
					.into(user_head);
		}
		phonr_num.setText(Constants.user.getPhone());
		// Moves the cursor to the end of the text. getPhone() and getEmail() must be non-null for
		// these length calls.
		phonr_num.setSelection(Constants.user.getPhone().length());
		email_address.setText(Constants.user.getEmail());
		email_address.setSelection(Constants.user.getEmail().length());
		user_info.setText(URLDecoder.decode(Constants.user.getInfo()));
		user_info.setSelection(user_info.getText().toString().length());
		gender.setText(Constants.user.getSex());
	}

	@OnClick({R.id.change_head_img, R.id.gender_select, R.id.right_text})
	public void onClick(View v) {
		switch (v.getId()){
			case  R.id.change_head_img:
				Intent intent = new Intent(this, PhotoPickerActivity.class);
				intent.putExtra("is_show_camera", true);
				intent.putExtra("select_mode", 0);
				intent.putExtra("max_num", 9);
				startActivityForResult(intent, REQUEST_CODE_LOAD_IMAGE);
				break;
			case   R.id.gender_select:
				CommonUtil.hideKeyboard(this);
				showChoise(list,gender);
				break;
			case  R.id.right_text:
				if (Pattern.matches(regex,phonr_num.getText().toString())){
					final UserEditRequest request=new UserEditRequest();
					request.setEmail(email_address.getText().toString());
					request.setPhone(phonr_num.getText().toString());
					// Encoded to match the URLDecoder.decode used when the info is shown.
					request.setInfo(URLEncoder.encode(user_info.getText().toString()));
					request.setSex(gender.getText().toString());


					// With a new avatar, the edit request waits for the upload and carries the
					// first uploaded object key as headimg. Without one, headimg is left unset.
					if (!TextUtils.isEmpty(selectPath)){
						List<String> li=new ArrayList<>();
						li.add(selectPath);
						UploadImageUtils.getInstance().uploadImage(this, li, new UploadImageUtils.OnUploadComplete() {
							@Override
							public void uploadComplate(List<String> objectKeys) {
								Log.e("ssssssss",objectKeys.get(0));
								request.setHeadimg(objectKeys.get(0));
								presenter.editUserInfo(request);
							}
						});
					}else {
						presenter.editUserInfo(request);
					}



				}else {
					ToastUtil.show("请输入正确的手机号码");
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_LOAD_IMAGE && resultCode == RESULT_OK) {
			ArrayList<String> result = data.getStringArrayListExtra("picker_result");
			if (result != null && !result.isEmpty()) {
				selectPath = result.get(0);
				Uri uri = Uri.fromFile(new File(selectPath));
				// selectPath already holds the uncropped pick here. If the crop is then cancelled,
				// a later save uploads that original file.
				tempUri = PhotoCutUtil.startPhotoZoom(this, 1, 1, uri, REQUEST_CODE_CUT_IMAGE);
			}
		}
		if (requestCode == REQUEST_CODE_CUT_IMAGE && resultCode == RESULT_OK) {
			// The cropper writes to tempUri, so the cropped file's path replaces the picked one
			// and is previewed in the avatar view.
			selectPath = tempUri.getPath();
			Glide.with(this).load(selectPath).into(user_head);
		}
	}

	List<String> list = new ArrayList<>();

	private void showChoise(final List<String> list, final TextView editText) {
		OptionsPickerView options = new OptionsPickerView.Builder(this,
				new OptionsPickerView.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int options2, int options3, View v) {
						// options1 is the index of the chosen item in list, for example 1 for the
						// second option.
						editText.setText(list.get(options1));
					}
				})
				.setSubmitColor(Color.parseColor("#08A95A"))
				.setCancelColor(Color.parseColor("#08A95A"))
				.build();
		options.setPicker(list);
		options.show();
	}

}
