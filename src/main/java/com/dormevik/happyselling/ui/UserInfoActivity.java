/*
 * Shows the current user's profile from the shared Constants.user object, with an edit action in
 * the title bar. onCreate fills the views straight from that object. Returning from the edit
 * screen with RESULT_OK asks the presenter to reload. requestSuccess then re-reads Constants.user
 * to refresh the views.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.UserInfoContract;
import com.dormevik.happyselling.presenter.UserInfoPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import java.net.URLDecoder;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.View {
	@BindView(R.id.user_head_img)
	RoundImageView user_head_img;
	@BindView(R.id.user_name)
	TextView user_name;
	@BindView(R.id.group_name)
	TextView group_name;
	@BindView(R.id.phone_num)
	TextView phone_num;
	@BindView(R.id.email_address)
	TextView email_address;
	@BindView(R.id.dep_name)
	TextView dep_name;
	@BindView(R.id.gender)
	TextView gender;
	@BindView(R.id.self_intr)
	TextView self_intr;
	private UserInfoContract.Presenter presenter;

	@Override
	public int getContentViewId() {
		return R.layout.activity_user_info;
	}

	@Override
	public void setPresenter(UserInfoContract.Presenter presenetr) {
		presenter = presenetr;
	}

	@Override
	public void requestSuccess() {
		initView();
	}

	@Override
	public void requestError(String msg) {
		ToastUtil.show(msg);
	}

	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("资料");
		setLeftIconVisble();
		setRightTextVisible("编辑");
		new UserInfoPresenter(this, this);
		initView();
	}

	private void initView() {
		// The avatar is loaded only when a head image URL exists. Otherwise the layout's own image
		// stays.
		if (!TextUtils.isEmpty(Constants.user.getHeadimg())) {
			Glide.with(this).load(Constants.user.getHeadimg())
					.placeholder(R.drawable.aop_img_person_default)
					.error(R.drawable.aop_img_person_default)
					.into(user_head_img);
		}
		user_name.setText(Constants.user.getName());
		group_name.setText(Constants.user.getGroupName());
		phone_num.setText(Constants.user.getPhone());
		email_address.setText(Constants.user.getEmail());
		dep_name.setText(Constants.user.getDepartmentName());
		gender.setText(Constants.user.getSex());
		// The info text is stored URL-encoded (the edit screen encodes it), so it is decoded
		// before display.
		self_intr.setText(URLDecoder.decode(Constants.user.getInfo()));
	}

	@OnClick(R.id.right_text)
	public void onClick(View v) {
		// Request code 1 is the value onActivityResult checks below.
		switchToActivityForResult(UserInfoEditActivity.class, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK comes from the edit screen's editSuccess. Leaving it any other way skips the
		// reload.
		if (requestCode==1&&resultCode==RESULT_OK){
			presenter.requestData();
		}
	}
}
