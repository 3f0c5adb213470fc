/*
 * Shows a web page in a WebView, either an Article passed from a list or a plain "url" extra, and
 * lets the user switch an article between its preview and edit pages. Pages can call back into the
 * activity through a JavaScript bridge named "android". Through it they can close the screen with
 * a sticky "refresh" event, pick one image that is uploaded and passed back to the page, or open
 * another preview. A bottom dialog shares the article or the current page through the share
 * library, or asks the presenter for share data before opening ShareListActivity. File-chooser and
 * image results return through onActivityResult.
 */
package com.dormevik.happyselling.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Article;
import com.dormevik.happyselling.bussiness.model.Share;
import com.dormevik.happyselling.bussiness.model.ShareFreind;
import com.dormevik.happyselling.contract.ShareContract;
import com.dormevik.happyselling.interfac.MyJavascriptInterface;
import com.dormevik.happyselling.presenter.SharePresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.MediaUtility;
import com.dormevik.happyselling.util.OpenFileWebChromeClient;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.widget.CustomProgressDialog;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArticleWebViewActivity extends BaseActivity implements View.OnClickListener, ShareContract.View {

	@BindView(R.id.webview)
	WebView webView;// 显示网页控件

	@BindView(R.id.pb)
	ProgressBar pb;// 显示进度数度控件

	@BindView(R.id.iv_right_icon)
	ImageView iv_right_icon;
	
	@BindView(R.id.iv_toright_icon)
	ImageView iv_toright_icon;
	
	/**
	 * True when opened with an Article and no "url" extra; only then does back return from edit
	 * mode to preview.
	 */
	private boolean isFromList;
	
	private boolean isFromChat;
	
	/**
	 * 1 means the preview page is shown, 2 the edit page; set to 2 in onClick and back to 1 in
	 * onBackPressed.
	 */
	private int mode = 1;
	
	private Article article;
	
	private CustomProgressDialog progressDialog;
	
	private OpenFileWebChromeClient mOpenFileWebChromeClient;
	
	protected static final int REQUEST_IMAGE = 2;
	
	private Dialog shareDialog;
	
	private LinearLayout qq_friend;
	
	private LinearLayout weixin_friend;
	
	private LinearLayout weixin_zone;
	
	private LinearLayout yuexiao_share;
	
	private TextView tv_cancel;
	
	private ShareContract.Presenter presenter;
	
	protected ArrayList<String> mSelectPath = new ArrayList<>();
	
	/**
	 * Methods on the JavaScript interface run off the main thread, so the bridge posts message 1
	 * here and the event and back navigation happen on the UI thread.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			 if (msg.what==1) {
				 EventBus.getDefault().postSticky("refresh");
				onBackPressed();
			}
		}
	};

	@SuppressWarnings("deprecation")
	@SuppressLint("InlinedApi") 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new SharePresenter(this, this);
		setTitle("");
		setLeftIconVisble();
		init();
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_article_web;
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.iv_right_icon:
			setTitle("文章编辑");
			// Edit mode loads the article's getBj() page and hides both toolbar icons until back
			// returns to preview.
			webView.loadUrl(article.getBj());
			iv_right_icon.setVisibility(View.GONE);
			iv_toright_icon.setVisibility(View.GONE);
			mode = 2;
			break;
			
		case R.id.iv_toright_icon:
			shareDialog.show();
			break;

		case R.id.yuexiao_share:
			shareDialog.dismiss();
			// The share data request uses the page's original URL; the reply arrives in
			// requestSuccess or onError.
			presenter.requestData(webView.getOriginalUrl());
			break;
			
		case R.id.qq_friend:
			shareDialog.dismiss();
			share(SHARE_MEDIA.QQ);
			break;

		case R.id.weixin_friend:
			shareDialog.dismiss();
			share(SHARE_MEDIA.WEIXIN);
			break;
			
		case R.id.weixin_zone:
			shareDialog.dismiss();
			share(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
			
		case R.id.tv_cancel:
			if (shareDialog != null && shareDialog.isShowing()) {
				shareDialog.dismiss();
			}
			break;
			default:
				break;
		}
		
	}
	
	/** 分享*/
	private void share(SHARE_MEDIA share_media){
		// With no Article, the current page's URL and title are shared, without a thumbnail.
		// Otherwise the article's getFX() link, title and getImg() thumbnail are used.
		UMWeb  web;
		if (article == null) {
			web = new UMWeb(webView.getUrl());
			web.setTitle(webView.getTitle());
			web.setDescription(webView.getTitle());
		} else {
			web = new UMWeb(article.getFX());
			web.setTitle(article.getTitle());
			web.setDescription(article.getTitle());
			UMImage  thumb = new UMImage(this, article.getImg());
			web.setThumb(thumb);
		}
		new ShareAction(this).setPlatform(share_media).withMedia(web).setCallback(umShareListener).share();
	}
	
	/**
	 * 初始化页面内容
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void init() {
		iv_right_icon.setOnClickListener(this);
		iv_toright_icon.setOnClickListener(this);
		progressDialog = new CustomProgressDialog(this);
		// Mixed-content mode exists only from Lollipop on, so older versions keep their default
		// handling.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);  
		}
		webView.addJavascriptInterface(new MyJavascriptInterface(this,0L) {
			
			
			@JavascriptInterface
			@Override
			public void switchToReward() {
				handler.sendEmptyMessage(1);
			}
			
			
			@JavascriptInterface
			@Override
			public void imgFanHui() {
				// The picker is limited to one image with the camera offered, and its result
				// returns under REQUEST_IMAGE.
				int maxNum = 1;
				Intent intent = new Intent(ArticleWebViewActivity.this, PhotoPickerActivity.class);
				intent.putExtra("is_show_camera", true);
				intent.putExtra("max_num", maxNum);
				intent.putExtra("select_mode", 0);
				startActivityForResult(intent, REQUEST_IMAGE);
			}

			@JavascriptInterface
			@Override
			public void switchToRewardTwo(String url) {
				Bundle bundle = new Bundle();
				bundle.putString("url", url);
				bundle.putString("title", "文章预览");
				// Opens another instance of this screen with the given url and a fixed title, so
				// it takes the "url" branch of init.
				switchToActivity(ArticleWebViewActivity.class, bundle);
			}
		}, "android");
		webView.getSettings().setJavaScriptEnabled(true);// 允许使用js代码
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 允许js弹出窗口
		webView.removeJavascriptInterface("searchBoxJavaBredge_");// 移除有风险方法
		webView.getSettings().setBlockNetworkImage(false);// 允许加载图片
		mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);

		webView.setWebViewClient(new CommonWebViewClient());
		webView.setWebChromeClient(mOpenFileWebChromeClient);
		// 设置标题栏名称
		if (getIntent().getExtras().getString("type")!=null) {
			setTitle("文章编辑");
		}
		if (getIntent().getExtras().getString("url") != null) {
			if (getIntent().getExtras().getString("title")!=null) {
				setTitle(getIntent().getExtras().getString("title"));
			}
			String url = getIntent().getExtras().getString("url");
			webView.loadUrl(url);
		} else {
			// Without a "url" extra, an "Article" extra is required, because its getYl() preview
			// is loaded right away.
			isFromList = true;
			setTitle("文章预览");
			article = (Article) getIntent().getExtras().getSerializable("Article");
			webView.loadUrl(article.getYl());
			iv_right_icon.setVisibility(View.VISIBLE);
			iv_toright_icon.setVisibility(View.VISIBLE);
			iv_toright_icon.setImageResource(R.drawable.icon_share);
			iv_right_icon.setImageResource(R.drawable.icon_edit);
			onCreateShareDialog();
		} 
		// A "tag" extra adds the share icon and its dialog to pages opened by URL as well.
		if (getIntent().getExtras().getString("tag")!=null) {
			iv_toright_icon.setVisibility(View.VISIBLE);
			iv_toright_icon.setImageResource(R.drawable.icon_share);
			isFromChat = true;
			onCreateShareDialog();
		}
	}

	// 设置回退
	@Override
	public void onBackPressed() {
		// In edit mode, back reloads the preview and restores the icons instead of leaving the
		// screen.
		if (isFromList && mode==2) {
			setTitle("文章预览");
			webView.loadUrl(article.getYl());
			iv_right_icon.setVisibility(View.VISIBLE);
			iv_toright_icon.setVisibility(View.VISIBLE);
			mode = 1;
		}else {
			// When opened from the home page, back opens ArticleCenterActivity and finishes this
			// screen with a slide-right animation instead of the default back.
			if (getIntent().getExtras().getBoolean("isFromHomePage")) {
				switchToActivity(ArticleCenterActivity.class);
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}else {
				super.onBackPressed();
			}
		}
	}

	/**
	 * 页面加载开始时显示等待窗口，加载完毕时关闭。
	 */
	private class CommonWebViewClient extends WebViewClient {

		public CommonWebViewClient() {
			super();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Each page start shows the wait dialog, and onPageFinished closes it; the isShowing
			// checks keep repeated starts from stacking dialogs.
			progressDialogShow();
			super.onPageStarted(view, url, favicon);
		}

		@SuppressWarnings("deprecation")
		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public void onPageFinished(WebView view, String url) {// 页面加载完毕
			progressDialogDismiss();
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
		}
	}
	
	public void onCreateShareDialog() {
		shareDialog = new Dialog(mContext, R.style.custom_dialog2);
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.share_layout, null);
		qq_friend = (LinearLayout) view.findViewById(R.id.qq_friend);
		weixin_friend = (LinearLayout) view.findViewById(R.id.weixin_friend);
		weixin_zone = (LinearLayout) view.findViewById(R.id.weixin_zone);
		yuexiao_share = (LinearLayout) view.findViewById(R.id.yuexiao_share);
		tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		// The yuexiao_share row is hidden but keeps its listener.
		yuexiao_share.setVisibility(View.GONE);
		yuexiao_share.setOnClickListener(this);
		qq_friend.setOnClickListener(this);
		weixin_friend.setOnClickListener(this);
		weixin_zone.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		shareDialog.setContentView(view);
		Window dialogWindow = shareDialog.getWindow();
		// The dialog sits at the bottom of the window, spanning the full screen width from x = 0.
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow
				.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.width = CommonUtil.getScreenWidth(this); // 宽度
		dialogWindow.setAttributes(lp);
	}
	
	
	/**
	 * 关闭等待窗口
	 */
	public void progressDialogDismiss() {
		// Failures while closing the dialog are printed and ignored, so page callbacks carry on.
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示等待窗口
	 */
	public void progressDialogShow() {
		try {
			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	 @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 	// Passed to the share library first, for every request code, so share callbacks still
		 	// receive their results.
		 	UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
	            mSelectPath = data.getStringArrayListExtra("picker_result");
	            // Only the first uploaded URL is passed to the page, through its submitImgDatawr
	            // JavaScript function.
	            if (!mSelectPath.isEmpty()) {
	            	UploadImageUtils.getInstance().uploadImage(this, mSelectPath, true, new UploadImageUtils.OnUploadComplete() {
						
						@Override
						public void uploadComplate(List<String> list) {
							webView.loadUrl("javascript:submitImgDatawr('"+list.get(0)+"')");
						}
					});
	            }
	        }

	        // The chooser leaves either the single-Uri or the Uri-array callback set. A cancelled
	        // or failed pick still sends null, so the page's file input is released.
	        if (requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER) {
	            if (null != mOpenFileWebChromeClient.mFilePathCallback) {
	                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
	                if (result != null) {
	                    String path = MediaUtility.getPath(getApplicationContext(), result);
	                    Uri uri = Uri.fromFile(new File(path));
	                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
	                } else {
	                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
	                }
	            }
	            if (null != mOpenFileWebChromeClient.mFilePathCallbacks) {
	                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
	                if (result != null) {
	                    String path = MediaUtility.getPath(getApplicationContext(), result);
	                    Uri uri = Uri.fromFile(new File(path));
	                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
	                } else {
	                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
	                }
	            }
	            // Both callbacks are cleared after each answer, so the next chooser starts fresh.
	            mOpenFileWebChromeClient.mFilePathCallback = null;
	            mOpenFileWebChromeClient.mFilePathCallbacks = null;
	        }
	    }
	 
	 private UMShareListener umShareListener = new UMShareListener() {
		 
			
			@Override
			public void onStart(SHARE_MEDIA share_media) {
				
			}
			
			@Override
			public void onResult(SHARE_MEDIA platform) {
				Log.d("plat","platform"+platform);
			
			}
			
			@Override
			public void onError(SHARE_MEDIA platform, Throwable t) {
				// Share failures show a toast and log the cause when one is given; success is only
				// logged.
				ToastUtil.show("分享失败");
				if(t!=null){
					Log.d("throw","throw:"+t.getMessage());
				}
			}
			
			@Override
			public void onCancel(SHARE_MEDIA platform) {
				
			}
		};

	
		@Override
		public void setPresenter(ShareContract.Presenter presenter) {
			
			this.presenter = presenter;
		}

		@Override
		public void onShareList(List<ShareFreind> lsit) {
			
		}

		@Override
		public void requestSuccess(Share shareInfo) {
			// Builds the other Share model from the presenter's reply, using the current page's
			// original URL as the link.
			com.dormevik.happyselling.model.Share share = new com.dormevik.happyselling.model.Share();
			share.setUrl(webView.getOriginalUrl());
			share.setImg(shareInfo.getImg());
			share.setContent(shareInfo.getContent());
			share.setTitle(shareInfo.getTitle());
			Bundle bundle = new Bundle();
			bundle.putSerializable("share", share);
			switchToActivity(ShareListActivity.class, bundle);
		}

		@Override
		public void onError(String msg) {
			ToastUtil.show(msg);
		}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the activity's own teardown, and the share library is
		// released afterwards.
		webView.destroy();
		super.onDestroy();
		UMShareAPI.get(this).release();
	}
}
