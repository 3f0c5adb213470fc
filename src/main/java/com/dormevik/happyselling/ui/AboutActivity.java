/*
 * Runs the about screen: on creation it shows the app name and version, builds the "no update" and
 * download-progress dialogs, and asks the presenter whether an update exists. The presenter
 * answers through onRequestUpdateSuccess or onNoUpdate, which set the shared update and hasUpdate
 * state. Tapping the update row with an update pending needs storage permission first, then opens
 * the update dialog, whose confirm button starts the download. Progress arrives in inProgress, and
 * onDownLoadFinish checks the downloaded package against this app's signatures before handing it
 * to the installer, unless the user cancelled.
 */
package com.dormevik.happyselling.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Update;
import com.dormevik.happyselling.contract.AboutContract;
import com.dormevik.happyselling.presenter.AboutPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * @describe:关于界面
 * 
 */
public class AboutActivity extends BaseActivity implements AboutContract.View {

	@BindView(R.id.version_name) TextView version_name;
	@BindView(R.id.version_name2) TextView version_name2;
	private AboutContract.Presenter presenter;
	/**
	 * Set only by onRequestUpdateSuccess; while false, taps on the update row do nothing.
	 */
	private boolean hasUpdate = false;
	private Dialog noUpdateDialog;
	private Dialog downLoaddialog;
	private ProgressBar download_pb;
	private TextView progress_tv;
	/**
	 * Set by the progress dialog's cancel button and cleared each time a download starts; when
	 * true, onDownLoadFinish skips verification and installation.
	 */
	private boolean downLoadingabort;
	private CommonDialog updateDialog;
	Update update;


	@Override
	public int getContentViewId() {
		return R.layout.activity_about;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle("关于悦销云");
		this.setLeftIconVisble();
		version_name.setText(getResources().getString(R.string.app_name) + "3.2.6");
		// The dialogs must exist before any presenter callback, because inProgress writes to
		// download_pb and progress_tv, which are created here.
		onCreateDialog();
		new AboutPresenter(this,this);
		// Needs presenter already set through setPresenter, since the presenter built on the line
		// above is not stored here.
		presenter.requestUpdate();
	}

	private void onCreateDialog() {
		//未更新dialog初始化
		noUpdateDialog = new Dialog(this, R.style.custom_dialog2);
		View view = LayoutInflater.from(this).inflate(R.layout.no_update_dialog, null);
		noUpdateDialog.setContentView(view);
		Window window = noUpdateDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER_VERTICAL;
		// setLayoutParams sets the dialog width to three quarters of the screen width.
		window.setAttributes(setLayoutParams(lp));
		// 点击关闭按钮
		TextView tv_confirm = (TextView) noUpdateDialog.findViewById(R.id.confirm);
		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noUpdateDialog.dismiss();
			}
		});

		//下载的dialog初始化
		downLoaddialog = new Dialog(this, R.style.custom_dialog2);
		View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_download, null);
		downLoaddialog.setContentView(view2);
		Window window2 = downLoaddialog.getWindow();
		WindowManager.LayoutParams lp2 = window2.getAttributes();
		lp2.gravity = Gravity.CENTER_VERTICAL;
		window2.setAttributes(setLayoutParams(lp2));
		//设置点击diglog外围不可取消
		downLoaddialog.setCanceledOnTouchOutside(false);
		progress_tv = (TextView) downLoaddialog.findViewById(R.id.down_load_progress);
		download_pb = (ProgressBar) downLoaddialog.findViewById(R.id.download_pb);
		TextView cancel = (TextView) downLoaddialog.findViewById(R.id.cancel);
		// Cancelling only hides the dialog and raises downLoadingabort, so a download that still
		// finishes is not installed.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (downLoaddialog != null && downLoaddialog.isShowing()){
					downLoadingabort = true;
					downLoaddialog.dismiss();
				}
			}
		});
	}

	@OnClick({R.id.version_update})
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.version_update:
				if(hasUpdate) {
					if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						// The same request code is matched in onRequestPermissionsResult, which
						// shows the update dialog once access is granted.
						ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, 111);
					} else {
						showDialog(update);
					}
				}
				break;
		}
	}

	//获取下载进度
	@Override
	public void inProgress(float progress) {
		// The float is truncated, so 42.9 shows as 42 and "已下载42%".
		download_pb.setProgress((int) progress);
		progress_tv.setText("已下载"+(int)progress+"%");
	}

	@Override
	public void onError(String msg) {
		ToastUtil.show(msg);
	}

	@Override
	public void onRequestUpdateSuccess(Update update1) {
		update = update1;
		hasUpdate = true;
		version_name2.setText("有新版本");
		version_name2.setTextColor(Color.parseColor("#0BAA63"));
	}

	private void showDialog(final Update update1) {
		updateDialog = new CommonDialog(this, R.style.custom_dialog2);
		TextView con = (TextView) updateDialog.findViewById(R.id.tv_dialog_content);
		con.setGravity(Gravity.LEFT);
		updateDialog.setTitle("悦销云V" + update1.getVersion());
		updateDialog.setContent("更新内容" + "\n" + update1.getNote());
		updateDialog.setConfirmText("更新");
		updateDialog.setCancelText("取消");
		updateDialog.setCancelClickEnable();
		updateDialog.setOnConfirmClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateDialog.dismiss();
				// The download starts only when the progress dialog is not already showing, so a
				// repeated confirm cannot start a second download at the same time.
				if (downLoaddialog != null && !downLoaddialog.isShowing())
				{
					downLoadingabort = false;
					downLoaddialog.show();
					presenter.downLoadUpdateFile(update1.getUrl(),update1.getVersion());
				}
			}
		});
		updateDialog.show();
	}

	@Override
	public void onNoUpdate() {
		version_name2.setText("已是最新版");
	}

	@Override
	public void onDownLoadFinish(File file){
		if (downLoaddialog != null && downLoaddialog.isShowing()){
			downLoaddialog.dismiss();
		}
		// Nothing is installed when the user cancelled the download dialog.
		if (!downLoadingabort){
			if (file == null || !isSignedLikeThisApp(file)) {
				ToastUtil.show("安装包校验失败");
				return;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// From Android 7.0 a plain file URI cannot be passed to another app, so the file goes
			// through a FileProvider content URI and the installer is granted read access to it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				Uri contentUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);  //在AndroidManifest中的android:authorities值
				intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			}
			mContext.startActivity(intent);
		}
	}

	/**
	 * Returns true only if the archive can be parsed, has at least one signature, declares this
	 * app's package name, and carries exactly the same set of signatures as the installed app.
	 * Comparing sets ignores order and duplicates. Failing to find the installed package gives
	 * false.
	 */
	private boolean isSignedLikeThisApp(File file) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (installed.signatures == null || installed.signatures.length == 0) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public void setPresenter(AboutContract.Presenter presenetr) {
		this.presenter = presenetr;
	}


	public WindowManager.LayoutParams setLayoutParams(WindowManager.LayoutParams lp){
		// A shift by 2 divides by four before multiplying by three: a 1080-pixel screen gives 270
		// × 3 = 810 pixels, and a 1081-pixel screen gives the same 810.
		lp.width = (int) ((CommonUtil.getScreenWidth(this)>>2)*3.0F);
		return lp;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case 111:
				// Only the first result, for WRITE_EXTERNAL_STORAGE, decides the outcome.
				if ((grantResults.length > 0)
						&& (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
					// Skips the dialog if no update was stored or the activity is already closing.
					if (update != null && !isFinishing()) {
						showDialog(update);
					}
				}else{//存储权限被拒绝
					ToastUtil.show("您拒绝了文件读取权限！");
				}
				break;
		}
	}
}
