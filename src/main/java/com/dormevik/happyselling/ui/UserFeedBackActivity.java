/*
 * Shows the signed-in user's feedback conversation as a pull-to-load list and sends new text or
 * image feedback through the presenter. The first page is requested in onCreate, and pulling down
 * past the top asks for the next page. Older pages are inserted above the rows already shown.
 * Picking an image goes through the photo picker and then a preview screen. A preference flag read
 * in onResume decides whether the previewed image is sent. Each successful send appends a local
 * row at the bottom, without reloading from the server.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.FeedbackListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Log;
import com.dormevik.happyselling.contract.UserFeedBackContract;
import com.dormevik.happyselling.presenter.UserFeedbackPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ECPreferenceSettings;
import com.dormevik.happyselling.util.ECPreferences;
import com.dormevik.happyselling.util.ECUtils;
import com.dormevik.happyselling.util.FileAccessor;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.ECPullDownView;
import com.dormevik.happyselling.widget.OnListViewBottomListener;
import com.dormevik.happyselling.widget.OnListViewTopListener;
import com.dormevik.happyselling.widget.OnRefreshAdapterDataListener;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.io.File;
import java.io.InvalidClassException;
import java.util.ArrayList;
import java.util.List;

public class UserFeedBackActivity extends BaseActivity implements UserFeedBackContract.View, AbsListView.OnScrollListener {
	/**
	 * Its backing list is logList itself, so changes to logList show after notifyDataSetChanged.
	 */
	private FeedbackListAdapter adapter;
	/**
	 * Only ever set to null, in checkPreviewImage.
	 */
	private String img;
	private List<Log> logList = new ArrayList<>();
	@BindView(R.id.input_text)
	EditText input_text;
	@BindView(R.id.to_img)
	ImageView to_img;
	@BindView(R.id.send)
	TextView send;
	@BindView(R.id.feedback_pull_down_view)
	ECPullDownView mECPullDownView;
	@BindView(R.id.feedback_history_lv)
	ListView mListView;
	private View mListViewHeadView;
	private UserFeedBackContract.Presenter presenter;
	/**
	 * Set once a page arrives whose last row has getIsLast() == 1. After that, refreshData stops
	 * requesting pages.
	 */
	private boolean isLast=false;
	/**
	 * Number of the last page that has arrived. It starts at 1 because onCreate requests page 1.
	 */
	private int page=1;
	/**
	 * True while a page beyond the first is in flight. requestSuccess uses it to tell a pull-down
	 * load from the first load.
	 */
	private boolean isLoadingMore=false;
	/**
	 * Chooses which row sendFeedbackSuccess builds: text from the input box when true, or
	 * selectPath as an image when false.
	 */
	private boolean isContent=true;
	public final static int REQUEST_CODE_IMAGE_CROP = 5;
	public final static int REQUEST_CODE_LOAD_IMAGE = 4;
	private String selectPath;

	@Override
	public int getContentViewId() {
		return R.layout.activity_user_feedback;
	}

	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("用户反馈");
		setLeftIconVisble();
		// presenter is assigned only in setPresenter, so the requestData call below depends on
		// this constructor having called setPresenter.
		new UserFeedbackPresenter(this,this);
		initView();
		presenter.requestData(page);
	}

	private void initView() {

		input_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The send button is shown only while the input holds at least one character, so
				// empty text cannot be sent from it.
				if (TextUtils.isEmpty(s.toString())){
					send.setVisibility(View.GONE);
				}else {
					send.setVisibility(View.VISIBLE);
				}
			}
		});

		mListViewHeadView = View.inflate(this, R.layout.chatting_list_header, null);
		// The header is added before setAdapter, which ListView required on older platform
		// versions. Because of it, every adapter position is one more than its index in logList.
		mListView.addHeaderView(mListViewHeadView);
		//手指上下拖动会自动收键盘
		mListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				CommonUtil.hideKeyboard(UserFeedBackActivity.this);
				// Returning false lets the list keep handling the touch, so scrolling still works
				// after the keyboard is hidden.
				return false;
			}
		});
		mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
		mListView.setItemsCanFocus(false);
		mListView.setOnScrollListener(this);
		mListView.setKeepScreenOn(false);
		mListView.setStackFromBottom(false);

		mListView.setFocusable(false);
		mListView.setFocusableInTouchMode(false);
		mECPullDownView.setTopViewInitialize(true);
		mECPullDownView.setIsCloseTopAllowRefersh(false);
		mECPullDownView.setHasbottomViewWithoutscroll(false);
		mECPullDownView.setOnRefreshAdapterDataListener(mOnRefreshAdapterDataListener);
		mECPullDownView.setOnListViewTopListener(mOnListViewTopListener);
		mECPullDownView.setOnListViewBottomListener(mOnListViewBottomListener);

		adapter = new FeedbackListAdapter(this, logList, R.layout.item_feedback_list);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the list header
				if (position > 0 && !TextUtils.isEmpty(logList.get(position - 1).getImg())) {
					Intent intent = new Intent(UserFeedBackActivity.this, ImageGralleryPagerActivity.class);
					intent.putExtra("image_index", 0);
					ArrayList<String> imgs = new ArrayList<>();
					imgs.add(logList.get(position - 1).getImg());
					intent.putStringArrayListExtra("imgs", imgs);
					UserFeedBackActivity.this.startActivity(intent);
				}
			}
		});


	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// When scrolling stops with the top row flush against the list's edge, the pull-down view
		// starts its top scroll, which is what leads to the next page being loaded.
		if (scrollState == SCROLL_STATE_IDLE) {
			View topView = mListView.getChildAt(mListView.getFirstVisiblePosition());
			// 说明view的列表已经到头了
			if (topView != null && topView.getTop() == 0) {
				mECPullDownView.startTopScroll();
				LogUtil.d(ChattingActivity.class.getSimpleName(), "doLoadingView auto pull");
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
	                     int totalItemCount) {
		if (mECPullDownView != null) {
			// This is re-applied on every scroll callback, so the top-refresh setting follows
			// isLast as soon as the last page has arrived.
			if (isLast) {
				mECPullDownView.setIsCloseTopAllowRefersh(true);
			} else {
				mECPullDownView.setIsCloseTopAllowRefersh(false);
			}
		}
	}




	private OnRefreshAdapterDataListener mOnRefreshAdapterDataListener = new OnRefreshAdapterDataListener() {
		@Override
		public void refreshData() {
			// Once a page flagged as last has arrived, no further pages are requested. page is
			// advanced only when the requested page arrives, so a failed one is asked for again.
			if (!isLast) {
				isLoadingMore=true;
				presenter.requestData(page+1);
			}
		}
	};

	private OnListViewBottomListener mOnListViewBottomListener = new OnListViewBottomListener() {
		@Override
		public boolean getIsListViewToBottom() {
			View bottomView = mListView.getChildAt(
					mListView.getChildCount() - 1);
			if (((bottomView != null) && (bottomView.getBottom() <= mListView.getHeight())) &&
					mListView.getLastVisiblePosition()==mListView.getAdapter().getCount()-1) {
				return true;
			}
			return false;
		}
	};

	private OnListViewTopListener mOnListViewTopListener = new OnListViewTopListener() {
		@Override
		public boolean getIsListViewToTop() {
			View topView = mListView.getChildAt(
					mListView.getFirstVisiblePosition());
			if (topView != null && topView.getTop() == 0) {
				return true;
			}
			return false;
		}
	};



	@Override
	public void setPresenter(UserFeedBackContract.Presenter presenetr) {
		presenter = presenetr;
	}

	@Override
	public void requestSuccess(List<Log> logs) {
		// page moves forward only when a load-more request answers. A first load keeps page at 1.
		if (isLoadingMore) {
			isLoadingMore=false;
			page=page+1;
		}
		if (logs!=null&&!logs.isEmpty()){
			// Only the final row of the batch is checked for the last-page flag.
			if (logs.get(logs.size()-1).getIsLast()==1){
				isLast=true;
			}
			// Each page holds older messages, so it goes in at index 0, above the rows already
			// loaded.
			logList.addAll(0,logs);
			adapter.notifyDataSetChanged();
			if (page!=1){
				int position = adapter.getCount() - logs.size();
				// This keeps the row the user was looking at in place. Example: page 2 returns 10
				// logs, so the header is at position 0, the new logs take positions 1 to 10, and
				// the old first row is now at 11, which is logs.size() + 1.
				mListView.setSelectionFromTop(logs.size()+1, mListViewHeadView.getHeight() + mECPullDownView.getTopViewHeight());
			}

		}

	}

	@Override
	public void sendFeedbackSuccess() {
		// Builds the sent message locally from current state instead of reloading. setIsAdmin(0)
		// marks it as the user's own message.
		Log log = new Log();
		log.setIsAdmin(0);
		if (isContent){
			log.setContent(input_text.getText().toString());
		}else {
			log.setImg(selectPath);
			log.setThumbnail(selectPath);
		}

		input_text.setText("");
		// Clearing selectPath stops checkPreviewImage from sending the same image again on a later
		// onResume.
		selectPath =null;
		logList.add(log);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(String msg) {
		ToastUtil.show(msg);
		// Cleared on failure too, so a failed image is not resent automatically.
		selectPath=null;
	}

	@OnClick({R.id.send, R.id.to_img})
	public void onclick(View v) {
		switch (v.getId()) {
			case R.id.send:
				isContent=true;
				// Type 1 is a text message. checkPreviewImage sends images with type 2.
				presenter.sendFeedback(input_text.getText().toString(),1);
				break;
			case R.id.to_img:
				isContent=false;

				Intent intent = new Intent(this, PhotoPickerActivity.class);
				intent.putExtra("is_show_camera", true);
				intent.putExtra("select_mode", 0);
				intent.putExtra("max_num", 9);
				startActivityForResult(intent, REQUEST_CODE_LOAD_IMAGE);

				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked. Any returned Intent for the picker request is processed.
		if (data != null && requestCode == REQUEST_CODE_LOAD_IMAGE) {
			ArrayList<String> result = data.getStringArrayListExtra("picker_result");
			if (result == null || result.isEmpty()) {
				// If the picker returned no list, the path is recovered from the Intent itself
				// instead.
				selectPath = ECUtils.resolvePhotoFromIntent(this, data, FileAccessor.IMESSAGE_IMAGE);
			} else {
				selectPath = result.get(0);
			}
			if (!TextUtils.isEmpty(selectPath)) {
				File file = new File(selectPath);
				if (file == null || !file.exists()) {
					return;
				}
				try {
					// 输出图片
					ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_CROPIMAGE_OUTPUTPATH, file.getAbsolutePath(), true);
					Intent intent = new Intent(this, ImagePreviewActivity.class);
					startActivityForResult(intent, REQUEST_CODE_IMAGE_CROP);
				} catch (InvalidClassException e) {
					e.printStackTrace();
					return;
				}

			}
		}

	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, including after the preview screen closes.
		checkPreviewImage();
	}

	private void checkPreviewImage() {
		if (TextUtils.isEmpty(selectPath)) {
			return;
		}
		boolean previewImage = ECPreferences.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_PREVIEW_SELECTED.getId(), (Boolean) ECPreferenceSettings.SETTINGS_PREVIEW_SELECTED.getDefaultValue());
		if (previewImage) {
			try {
				// The flag is reset before sending, so one confirmation from the preview sends the
				// image only once.
				ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_PREVIEW_SELECTED, Boolean.FALSE, true);
				try {
					isContent=false;
					presenter.sendFeedback(selectPath,2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				img = null;
			} catch (InvalidClassException e) {
				e.printStackTrace();
			}
		}
	}
}
