/*
 * Lets the user edit an existing business card and save it through the presenter. onCreate creates
 * the presenter, sets up the horizontal image strip, then fills the form from a CardDetailResponse
 * passed as an intent extra. Picking a WeChat QR image goes out to PhotoPickerActivity. Results
 * come back to onActivityResult and are uploaded, and the returned object keys are stored in
 * wxQrImg or added to the adapter's list. Tapping the save text checks the mobile field and builds
 * a CardInfoRequest from the form and that state. On editSuccess an event is posted and the screen
 * closes.
 */
package com.dormevik.happyselling.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ImgGridAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardInfoData;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.bussiness.request.CardInfoRequest;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.contract.MyCardInfoEditContract;
import com.dormevik.happyselling.presenter.MyCardInfoEditPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ImageLoadUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.GlideRoundTransform;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MyCardEditInfoActivity extends BaseActivity implements MyCardInfoEditContract.View,ImgGridAdapter.OnClickOnRemoveListener {
	/**
	 * Card passed in the intent extras; it stays null when the screen is opened without one.
	 */
	CardDetailResponse cardDetailResponse;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.ed_user_name)
	EditText edUserName;
	@BindView(R.id.ed_user_position)
	EditText edUserPosition;
	@BindView(R.id.ed_user_company)
	EditText edUserCompany;
	@BindView(R.id.gender_select)
	FrameLayout genderSelect;
	@BindView(R.id.ed_user_tips)
	EditText edUserTips;
	@BindView(R.id.ed_user_mobliephone)
	EditText edUserMobliephone;
	@BindView(R.id.ed_user_telephone)
	EditText edUserTelephone;
	@BindView(R.id.ed_user_wechat)
	EditText edUserWechat;
	@BindView(R.id.ed_user_qq)
	EditText edUserQq;
	@BindView(R.id.ed_user_email)
	EditText edUserEmail;
	@BindView(R.id.ed_user_web)
	EditText edUserWeb;
	@BindView(R.id.ed_user_address)
	EditText edUserAddress;

	/**
	 * Mobile check used on save: exactly 11 digits, the first 1 and the second one of 3, 4, 5, 7
	 * or 8, so 15012345678 passes while 12012345678 or a 10-digit string fails.
	 */
	public static final String regex = "^[1][34578][0-9]{9}$";

	ImgGridAdapter imgGridAdapter;
	/**
	 * Images of the loaded card, filled once in setCardInfo and handed to the adapter; save reads
	 * the adapter's list, not this one.
	 */
	List<ImgModel> listImg = new ArrayList<ImgModel>();
	/**
	 * Card data being edited; without a CardDetailResponse extra it stays null and the save branch
	 * does nothing.
	 */
	CardInfoData infoBean;
	/**
	 * Scratch list of image object keys, cleared and refilled on each save.
	 */
	List<String> emList = new ArrayList<>();
	/**
	 * WeChat QR state for the next save: empty leaves EWMwx unset, "delete" clears it, and any
	 * other value is an uploaded object key.
	 */
	String wxQrImg = "";

	@Override
	public void setPresenter(MyCardInfoEditContract.Presenter presenetr) {
		presenter = presenetr;
	}

	@Override
	public void editSuccess() {
		ToastUtil.show("资料编辑成功");
		// Posts a plain String event so EventBus subscribers can react to the saved edit before
		// this screen closes.
		EventBus.getDefault().post("CardEditSuccess");
		MyCardEditInfoActivity.this.finish();
	}

	@Override
	public void editError(String msg) {
		ToastUtil.show(msg);
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_mycard_base_edit;
	}


	/**
	 * Assigned only through setPresenter and used by the save branch of onClick.
	 */
	private MyCardInfoEditContract.Presenter presenter;




	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("资料编辑");
		setLeftIconVisble();
		setRightTextVisible("保存");
		// No reference is kept here, so the presenter field is filled only when setPresenter is
		// called with it.
		new MyCardInfoEditPresenter(this, this);
		// initView has to run before setCardInfo, because setCardInfo adds the card's images to
		// imgGridAdapter.
		initView();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.getSerializable("CardDetailResponse") != null) {
				cardDetailResponse = (CardDetailResponse) bundle.getSerializable("CardDetailResponse");
				setCardInfo(cardDetailResponse);
			}

		}

	}

	/**
	 * Fills the form from the card being edited. Name, position, company, industry and WeChat id
	 * are URL-decoded when they were encoded on save. The other fields are shown as stored.
	 */
	private void setCardInfo(CardDetailResponse cardDetailResponse) {
		if (cardDetailResponse != null) {
			infoBean = cardDetailResponse.getCardInfo();
			edUserName.setText(CommonUtil.decodeIfEncoded(infoBean.getName()));
			edUserPosition.setText(CommonUtil.decodeIfEncoded(infoBean.getPosition()));
			edUserCompany.setText(CommonUtil.decodeIfEncoded(infoBean.getCompany()));
			edUserTips.setText(CommonUtil.decodeIfEncoded(infoBean.getIndustry()));
			edUserMobliephone.setText(infoBean.getPhone());
			edUserTelephone.setText(infoBean.getTelephone());
			edUserWechat.setText(CommonUtil.decodeIfEncoded(infoBean.getWeiXin()));
			edUserQq.setText(infoBean.getQQ());
			edUserEmail.setText(infoBean.getEmail());
			edUserWeb.setText(infoBean.getWebsite());
			edUserAddress.setText(infoBean.getAddress());
			// The stored QR and its close icon are shown only when a QR URL exists; wxQrImg stays
			// empty, so saving without changes keeps it.
			if (!TextUtils.isEmpty(infoBean.getEWMwx())){
				ImageLoadUtil.loadRoundImage(this, infoBean.getEWMwx(),  iv_qr_wechat, R.drawable.bcm_img_add_code,15);
				iv_colse.setVisibility(View.VISIBLE);
			}
			if (infoBean.getImage() != null&&!infoBean.getImage().isEmpty()) {
				for (CardInfoData.ImageBean b : infoBean.getImage()) {
					ImgModel imageMsgInfoEntry = new ImgModel();
					// The display URL is what gets shown, while the stored image code goes to
					// ossImgCode, which is what save sends back.
					imageMsgInfoEntry.setPicurl(b.getShowImage());
					imageMsgInfoEntry.setOssImgCode(b.getImage());
					imageMsgInfoEntry.setShowColse(true);
					listImg.add(imageMsgInfoEntry);
				}
				imgGridAdapter.addAll(listImg);
			}
		}
	}

	private void initView() {
		imgGridAdapter = new ImgGridAdapter(this);
		imgGridAdapter.setDefultRes(1);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(imgGridAdapter);
		imgGridAdapter.setOnClickOnRemoveListener(this);
	}

	/**
	 * Comma-joined image keys built during save and reset to empty once the request is handed to
	 * the presenter.
	 */
	String ImgOss = "";
	@OnClick({R.id.right_text,R.id.iv_qr_wechat,R.id.iv_colse})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.right_text:
				if (infoBean != null) {
					// The number is checked before anything is read into the request; a failing
					// number returns with the form and state untouched.
					if (!Pattern.matches(regex, edUserMobliephone.getText().toString())){
						ToastUtil.show("请输入正确的手机号码");
						return;
					}
					CardInfoRequest request = new CardInfoRequest();
					request.setOid(infoBean.getOid());
					// Text containing emoji is URL-encoded before sending, matching the
					// decodeIfEncoded calls in setCardInfo; this applies only to name, company,
					// industry, position and WeChat.
					request.setName(CommonUtil.isContainsEmoji(edUserName.getText().toString())  ? URLEncoder.encode(edUserName.getText().toString()) : edUserName.getText().toString());
					request.setCompany(CommonUtil.isContainsEmoji(edUserCompany.getText().toString()) ? URLEncoder.encode(edUserCompany.getText().toString()) : edUserCompany.getText().toString());
					request.setIndustry(CommonUtil.isContainsEmoji(edUserTips.getText().toString()) ? URLEncoder.encode(edUserTips.getText().toString()) : edUserTips.getText().toString());
					request.setPosition(CommonUtil.isContainsEmoji(edUserPosition.getText().toString()) ? URLEncoder.encode(edUserPosition.getText().toString()) : edUserPosition.getText().toString());
					request.setPhone(edUserMobliephone.getText().toString());
					request.setTelephone(edUserTelephone.getText().toString());
					request.setWeiXin(CommonUtil.isContainsEmoji(edUserWechat.getText().toString())?URLEncoder.encode(edUserWechat.getText().toString()) : edUserWechat.getText().toString());
					request.setQQ(edUserQq.getText().toString());
					request.setEmail(edUserEmail.getText().toString());
					request.setWebsite(edUserWeb.getText().toString());
					request.setAddress(edUserAddress.getText().toString());
					// Only adapter entries that have an object key are sent; for keys a and b,
					// ImgOss becomes "a,b,", then the last comma is cut to give "a,b".
					if (imgGridAdapter.getList() != null) {
						emList.clear();
						for (ImgModel im : imgGridAdapter.getList()) {
							if (!TextUtils.isEmpty(im.getOssImgCode())) {
								emList.add(im.getOssImgCode());
							}
						}
						if (!emList.isEmpty()) {
							for (String d : emList) {
								ImgOss += d + ",";
							}
							ImgOss = ImgOss.substring(0, ImgOss.length() - 1);
						}
						request.setImage(ImgOss);
					}
					// An empty wxQrImg leaves EWMwx unset on the request, while "delete" sends an
					// empty string.
					if (!TextUtils.isEmpty(wxQrImg)){
						if ("delete".equals(wxQrImg)){
							request.setEWMwx("");
						}else {
							request.setEWMwx(wxQrImg);
						}

					}
					presenter.editCardInfo(request);
					// Clearing ImgOss lets the next save start a fresh join instead of appending
					// to this one.
					ImgOss = "";
			}
			break;
			case R.id.iv_qr_wechat:
				// The picker is limited to one image, and an earlier choice in wxselectPath is
				// passed along as img_list.
				int maxNum = 1;
				Intent intent = new Intent(this, PhotoPickerActivity.class);
				intent.putExtra("is_show_camera", true);
				intent.putExtra("max_num", maxNum);
				intent.putExtra("select_mode", 1);
				if (wxselectPath != null && wxselectPath.size() > 0) {
					intent.putExtra("img_list", wxselectPath);
				}
				// Request code 3 sends the result to the WeChat QR branch of onActivityResult.
				startActivityForResult(intent, 3);
				break;

			case R.id.iv_colse:
				// Marks the QR for clearing on the next save and shows the add placeholder again.
				wxQrImg = "delete";
				iv_qr_wechat.setImageResource(R.drawable.bcm_img_add_code);
				iv_colse.setVisibility(View.GONE);
				break;



		}
		}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick leaves all state unchanged.
		if (resultCode != Activity.RESULT_OK)
			return;
			// Code 2 results are uploaded into the card image strip.
			if (requestCode == 2) {
				final List<String> mSelectPath = data.getStringArrayListExtra("picker_result");
				uploadImg(mSelectPath,false);
			}else if (requestCode == 3) {
				final List<String> mSelectPath = data.getStringArrayListExtra("picker_result");
				// The new pick replaces any earlier one in wxselectPath.
				wxselectPath.clear();
				for (String url : mSelectPath) {
					wxselectPath.add(url);
					LogUtil.e("微信图片地址："+url);
				}
				if (wxselectPath != null & !wxselectPath.isEmpty()){
					// wxQrImg is set only inside the upload callback, while the local file is
					// shown straight away as a rounded preview.
					uploadImg(mSelectPath,true);
					File imageFile = new File(wxselectPath.get(0));
					if (imageFile.exists()) {
						Glide.with(this).load(imageFile).centerCrop().transform(new GlideRoundTransform(this, 15)).placeholder(R.color.bg_all).dontAnimate().into(iv_qr_wechat);
						iv_colse.setVisibility(View.VISIBLE);
					}
				}

			}
	}

	/**
	 * 上传图片
	 *
	 * @param list
	 */
	private void uploadImg(final List<String> list,boolean weichat) {
		// In the callback, the first returned key becomes the WeChat QR value, or else one
		// ImgModel per key is added to the strip, pairing key i with local path i.
		UploadImageUtils.getInstance().uploadImage(this, list, false, new UploadImageUtils.OnUploadComplete() {
			@Override
			public void uploadComplate(List<String> objectKeys) {
				if (weichat){
					wxQrImg = objectKeys.get(0);
				}else {
					List<ImgModel> listImg = new ArrayList<ImgModel>();
					for (int i = 0; i < objectKeys.size(); i++) {
						ImgModel imageMsgInfoEntry = new ImgModel();
						imageMsgInfoEntry.setFileurl(i <= list.size() ? list.get(i) : "");
						imageMsgInfoEntry.setShowColse(true);
						imageMsgInfoEntry.setOssImgCode(objectKeys.get(i));
						listImg.add(imageMsgInfoEntry);
						LogUtil.e("图片地址："+list.get(i));
					}
					// New entries join those already in the adapter, which the save branch reads
					// in full.
					imgGridAdapter.addNotAll(listImg);
					for (String d : objectKeys) {
						LogUtil.e("--------------上传的图片----" + d);
					}
				}

			}
		});
	}


	/**
	 * Shows a one-column picker over list and writes the chosen entry into editText; only options1
	 * is read.
	 */
	private void showChoise(final List<String> list, final TextView editText) {

		OptionsPickerView options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
				editText.setText(list.get(options1));
			}
		}).setSubmitColor(Color.parseColor("#08A95A")).setCancelColor(Color.parseColor("#08A95A")).build();
		options.setPicker(list);
		options.show();
	}

	/**
	 * Removing an entry by position also drops its key from the next save, since save rebuilds the
	 * key list from the adapter.
	 */
	@Override
	public void onRemove(int position) {
		if (imgGridAdapter!=null){
			imgGridAdapter.remove(position);
		}
	}

	@Override
	public void showOrEdit(int position) {

	}

	@BindView(R.id.iv_qr_wechat)
	ImageView iv_qr_wechat;
	@BindView(R.id.iv_colse)
	ImageView iv_colse;
	/**
	 * Local path of the last WeChat QR pick, sent back to the picker as img_list.
	 */
	protected ArrayList<String> wxselectPath = new ArrayList<>();
}
