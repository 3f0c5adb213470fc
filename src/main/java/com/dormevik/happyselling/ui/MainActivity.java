/*
 * Serves as the app's home screen. It builds a tab host whose tab set depends on whether
 * Constants.user is a manager, then runs one-time start work after a 3000 ms delay: a first-use
 * check, a push client-id upload and an update check. Each onResume scans the clipboard for an
 * article link and honours a pending full-exit flag. It also registers one receiver for SDK
 * connect and kick-off broadcasts, reconnects the SDK when needed, recomputes
 * Constants.unReadCount and syncs pinned sessions. The update flow runs checkUpdate, then an
 * optional permission prompt, then showDialog, then onCreateDialog plus downLoadUpdateFile, and
 * finally sinProgress and onDownLoadFinish, which hands the APK to the installer.
 */
package com.dormevik.happyselling.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Update;
import com.dormevik.happyselling.bussiness.request.ClientidUpRequest;
import com.dormevik.happyselling.bussiness.request.UpdateRequest;
import com.dormevik.happyselling.bussiness.response.UpdateResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.ConversationSqlManager;
import com.dormevik.happyselling.helper.ECNotificationManager;
import com.dormevik.happyselling.helper.IMChattingHelper;
import com.dormevik.happyselling.helper.IMessageSqlManager;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.model.ClientUser;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.net.callback.FileCallBack;
import com.dormevik.happyselling.service.GeTuiInitService;
import com.dormevik.happyselling.service.GeTuiService;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.CrashHandler2;
import com.dormevik.happyselling.util.ECPreferenceSettings;
import com.dormevik.happyselling.util.ECPreferences;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.CustomFragmentTabHost;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.dialog.ECAlertDialog;
import com.dormevik.happyselling.widget.dialog.ECProgressDialog;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.io.File;
import java.io.InvalidClassException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends AppCompatActivity{

	/**
	 * Set in onCreate before the tab loop, because getTabItemView inflates every tab indicator
	 * with it.
	 */
	private LayoutInflater layoutInflater;

	/**未读消息**/
	private TextView tabUnread;
	/**
	 * Finishes this activity on the "bd_project_exit" action. It is registered in onCreate and
	 * unregistered in onDestroy.
	 */
	private BroadcastReceiver recv;

    /**
     * Created by the first registerReceiver(String[]) call only. Its non-null state stops later
     * onResume calls from registering a second receiver, and onDestroy unregisters it.
     */
    private InternalReceiver internalReceiver;

	/**
	 * Resolved by ButterKnife.bind, so it is usable only after
	 * setContentView(R.layout.activity_main) in onCreate.
	 */
	@BindView(R.id.custom_tabhost) CustomFragmentTabHost mTabHost;

    /**
     * Three tab labels for non-managers. The four-entry array below adds a manage tab for
     * managers.
     */
    private final String mTextViewArray1[] = {"工作支持组", "常用工作台", "同岗社区" };
    private final String mTextViewArray2[] = {"工作支持组", "常用工作台", "同岗社区","管理" };
    /**
     * Chosen in onCreate together with fragmentArray and drawableArray. Index i of all three must
     * describe the same tab, so the chosen arrays must have equal length.
     */
    private String mTextViewArray[] ;

	private final Class mFragmentArray1[] = {WorkSupportFragment.class, WorkingTabFragment.class, CommunityFragment.class};
    private final Class mFragmentArray2[] = {WorkSupportFragment.class, WorkingTabFragment.class, CommunityFragment.class,ManageFragment.class};
    private Class fragmentArray[];

	private final int mImageViewArray1[] = {R.drawable.tab_work_support, R.drawable.tab_work_table, R.drawable.tab_community};
    private final int mImageViewArray2[] = {R.drawable.tab_work_support, R.drawable.tab_work_table, R.drawable.tab_community,R.drawable.tab_manage};
    private int drawableArray[];

    /**
     * Set once doInitAction has run its body, so later connect broadcasts to this instance do
     * nothing.
     */
    private boolean mInitActionFlag;

    /**
     * True from initWelcome until initRunnable runs. onResume skips checkCID while it is true,
     * because initRunnable calls checkCID itself.
     */
    private boolean mInit = false;

    private String tempStr;
    /**
     * Filled by getClipBoardContent. clearClipBoardContent reuses it, which works because the
     * dismiss listener that clears the clipboard is installed only after a read.
     */
    private ClipboardManager clipboardManager;
    /**
     * Shown, non-cancellable, on first use while IMChattingHelper reports an offline sync.
     */
    private ECProgressDialog mPostingdialog;
    private CommonDialog catchDialog;

    private CommonDialog updateDialog;

    /**
     * Kept from the update reply so onRequestPermissionsResult can still show the dialog after the
     * permission prompt returns.
     */
    Update update;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The same "inited" action is also sent from initWelcome, onStart and onResume. A cold
    	// start therefore broadcasts it at least four times.
    	Intent intentGroup = new Intent();
    	intentGroup.setAction("com.dormevik.happyselling.inited");
		sendBroadcast(intentGroup);

        super.onCreate(savedInstanceState);
        // Sets the splash layout and schedules initRunnable. The next setContentView replaces the
        // layout at once, so the lasting effect here is the delayed runnable.
        initWelcome();
		setContentView(R.layout.activity_main);
        // Must follow setContentView so the bound views come from activity_main.
        ButterKnife.bind(this);

        layoutInflater = LayoutInflater.from(this);

        // Tab fragments are placed into the contentPanel container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.contentPanel);

        //用户是管理员显示管理tab
        if(Constants.user != null){
            if(Constants.user.getIsManage() == 1){
                mTextViewArray = mTextViewArray2;
                fragmentArray = mFragmentArray2;
                drawableArray = mImageViewArray2;
            }else{
                mTextViewArray = mTextViewArray1;
                fragmentArray = mFragmentArray1;
                drawableArray = mImageViewArray1;
            }
        }else{
            mTextViewArray = mTextViewArray1;
            fragmentArray = mFragmentArray1;
            drawableArray = mImageViewArray1;
        }

        int fragmentCount = fragmentArray.length;
        for(int i = 0; i < fragmentCount; i++){
			// Each tab's tag is its label text, and its indicator is built by getTabItemView(i).
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextViewArray[i]).setIndicator(getTabItemView(i));
			mTabHost.addTab(tabSpec, fragmentArray[i], null);
			mTabHost.getTabWidget().setDividerDrawable(null);
		}
		// Opens on index 1, the second tab, in both tab sets.
		mTabHost.setCurrentTab(1);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		recv = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// onBackPressed broadcasts this same action, so a back press finishes every
				// MainActivity whose receiver is registered.
				if (intent.getAction().equals("bd_project_exit")) {
					finish();
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("bd_project_exit");
		registerReceiver(recv, filter);
	}

	/**
	 * Sends the "inited" broadcast, then, only when no start run is pending, sets the splash
	 * layout and posts initRunnable to the UI thread.
	 */
	private void initWelcome() {
    	Intent intentGroup = new Intent();

		intentGroup.setAction("com.dormevik.happyselling.inited");
		sendBroadcast(intentGroup);

        // The guard keeps a second call from scheduling initRunnable again before the first run
        // has cleared mInit.
        if(!mInit) {
            mInit = true;
            setContentView(R.layout.activity_splash);
            ECHandlerHelper.postDelayedRunnOnUI(initRunnable, 3000L);
       }
    }

    /**
     * Runs on the UI thread 3000 ms after initWelcome. It runs the first-use check, the client-id
     * upload and the update check in that order, then sends any stored crash reports.
     */
    private Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared first so that later onResume calls may run checkCID again.
            mInit = false;
            checkFirstUse();
            checkCID();
            checkUpdate();

            //crash
            CrashHandler2.getInstance().sendPreviousReportsToServer();
        }
    };

    /**
     * Reads the first-use preference. When it is set, the method may show the waiting dialog and
     * then stores false, so later launches skip this block.
     */
    private void checkFirstUse(){
        boolean isFirstUse = isFirstUse();
        if(isFirstUse) {
            if(IMChattingHelper.isSyncOffline()) {
                mPostingdialog = new ECProgressDialog(this,"请等待");
                mPostingdialog.setCanceledOnTouchOutside(false);
                mPostingdialog.setCancelable(false);
                mPostingdialog.show();
            }
            // Save failures are ignored. The flag then stays true and the block runs again on the
            // next launch.
            try {
                ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_FIRST_USE, false, true);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Falls back to the setting's declared default when nothing has been stored yet.
     */
    private boolean isFirstUse() {
        return ECPreferences.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_FIRST_USE.getId(), (Boolean)ECPreferenceSettings.SETTINGS_FIRST_USE.getDefaultValue());
    }

    /**
     * Runs on every onResume. It prompts only when the clipboard text contains the article address
     * pattern checked below.
     */
    private void checkClipBoard(){
        final String url = getClipBoardContent();
        if(!TextUtils.isEmpty(url) && url.contains("mp.weixin.qq.com/s")) {
            catchDialog = new CommonDialog(this,R.style.custom_dialog2);
            catchDialog.setTitle("检测到可抓取文章的网址,是否进行抓取?");
            catchDialog.goneView(R.id.tv_dialog_content);
            catchDialog.setConfirmText("抓取");
            catchDialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    catchDialog.dismiss();
                    // Opens the article catcher with the copied address and an isFromHomePage flag
                    // set to true.
                    Intent intent = new Intent(MainActivity.this, ArticleCatchActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("isFromHomePage", true);
                    startActivity(intent);
                }
            });
            catchDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   catchDialog.dismiss();
                }
            });
            // Both the confirm and cancel paths call dismiss, so the clipboard is cleared either
            // way. The same link then does not prompt again on the next resume.
            catchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    clearClipBoardContent();
                }
            });
            catchDialog.show();
        }
    }

    /**
     * Posts to the "update" namespace with type "0" and a fixed version string. Any reply with
     * scode 200 leads to the update dialog, because no local version comparison is made.
     */
    private void checkUpdate(){
        UpdateRequest request = new UpdateRequest();
        request.setType("0");
        request.setVersion("3.2.6");
        OkHttpUtils.postString().nameSpace("update").content(request).build().execute(new CustomStringCallBack(this,false){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // When scode is not 200, nothing is stored or shown.
                UpdateResponse res = new Gson().fromJson(response,UpdateResponse.class);
                if (res.getScode() == 200){
                    MainActivity.this.update = res.getUpdate();

                    //申请常用权限
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 111 must match the case handled in
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, 111);
                    } else {
                        showDialog(res.getUpdate());
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 111:
                // Only the first result is checked, which belongs to WRITE_EXTERNAL_STORAGE. The
                // second requested permission does not affect the outcome.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Skips the dialog when no reply was stored or the activity is finishing, so
                    // no dialog is attached to a closing window.
                    if(update != null && !this.isFinishing()){
                        showDialog(update);
                    }
                } else {
                    ToastUtil.show("您拒绝了文件读取权限！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Constants.isCIDGet is static and shared, so after one successful upload no activity instance
     * sends the client id again.
     */
    private void checkCID(){
        if(!Constants.isCIDGet){
            final ClientidUpRequest request = new ClientidUpRequest();
            // initPush initialises the push SDK and returns the client id that is uploaded.
            request.setClientid(initPush());

            OkHttpUtils.postString().nameSpace("login/clientidup").content(request).build().execute(new CustomStringCallBack(this,false){
                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    Response res = new Gson().fromJson(response,Response.class);
                    // A non-200 reply leaves the flag false. The next onResume that runs with
                    // mInit false then retries the upload.
                    if( res.getScode() == 200){
                        Constants.isCIDGet = true;
                    }else{
                        // 回到页面时再次上传
                    }
                }
            });
        }
    }

    /**
     * Called when the SDK connect broadcast arrives. Its body runs only when the SDK reports
     * CONNECT_SUCCESS and this instance has not run it before.
     */
    private void doInitAction(){
        if (SDKCoreHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS
                && !mInitActionFlag) {
            // 同步个人信息
            String account = getAutoRegistAccount();
            // An empty stored account leaves the current client user unchanged.
            if (!TextUtils.isEmpty(account)) {
                ClientUser user = new ClientUser("").from(account);
                CCPAppManager.setClientUser(user);
            }

            // 获取个人信息并检查离线消息
            IMChattingHelper.getInstance().getPersonInfo();
            checkOffineMessage();
            // Set last, so a connect broadcast that arrives before success can still trigger the
            // body later.
            mInitActionFlag = true;
        }
    }

    /**
     * Builds one tab indicator. position is the index whose unread badge is kept in tabUnread: 1
     * for non-managers and 2 for managers. For example, a manager's four tabs keep the badge of
     * the third tab.
     */
    private View getTabItemView(int index){
        int position = 1;
        if(Constants.user != null){
            if(Constants.user.getIsManage() == 1){
                position = 2;
            }
        }
        // Inflated without a parent. The tab host attaches the view when the tab is added.
        View view = layoutInflater.inflate(R.layout.home_tab, null);

        TextView title = (TextView) view.findViewById(R.id.title);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_image);
        if (index == position){
            tabUnread = (TextView) view.findViewById(R.id.tabUnread);//找到消息未读提示
        }
        // Relies on onCreate having chosen mTextViewArray and drawableArray before the loop calls
        // this method.
        title.setText(mTextViewArray[index]);
        imageView.setImageResource(drawableArray[index]);
        return view;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest launch, such as the
        // one sent by restartAPP with CLEAR_TOP.
        setIntent(intent);
    }
    
    @Override
	public void onBackPressed() {
		// The default handling runs first, then the exit broadcast reaches recv in any live
		// MainActivity.
		super.onBackPressed();
		Intent intent = new Intent();
		intent.setAction("bd_project_exit");
		sendBroadcast(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Resends "inited" on every start, including returns from the background.
		Intent intentGroup = new Intent();
		intentGroup.setAction("com.dormevik.happyselling.inited");
		sendBroadcast(intentGroup);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

        // Receivers are released here to match their registration in onCreate and in the first
        // onResume.
        if(internalReceiver != null){
            unregisterReceiver(internalReceiver);
        }

		if (recv != null) {
			unregisterReceiver(recv);
		}
    }

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtil.d(getClass().getSimpleName(), " onKeyDown");
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_UP)) {

        }
		
		// A back key down moves the whole task to the background. The event is still passed to
		// super.dispatchKeyEvent below.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
            doTaskToBackEvent();
        }
		
		// An exception from the default dispatch is logged and swallowed, and false is returned as
		// if the event was unhandled.
		boolean ret = false;
        try {
        	ret = super.dispatchKeyEvent(event);
        } catch (Exception e) {
        	LogUtil.e(this.getClass().getSimpleName(), "dispatch key event catch exception " + e.getMessage());
		}
		return ret;
	}

	/**
	 * Passing true moves the task back whether or not this is the task's root activity.
	 */
	public void doTaskToBackEvent() {
        moveTaskToBack(true);
	}

    @Override
    protected void onPause() {
        LogUtil.d(getClass().getSimpleName(), "KEVIN Launcher onPause");
        super.onPause();
    }
    
    @Override
    protected void onResume() {
    	LogUtil.i(getClass().getSimpleName(), "onResume start");
        super.onResume();

        //检测剪切板
        checkClipBoard();

		Intent intentGroup = new Intent();
		intentGroup.setAction("com.dormevik.happyselling.inited");
		sendBroadcast(intentGroup);


		// When the full-exit flag is set, it is reset to false first so the next launch does not
		// exit again. Then the user is cleared, the SDK is uninitialised, the activity finishes
		// and the process is killed.
		boolean isFullyExist = ECPreferences.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_FULLY_EXIT.getId(), false);
		if(isFullyExist) {
			try {
				ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_FULLY_EXIT, false, true);
                //清除用户数据 退出
                CCPAppManager.setClientUser(null);
                ECDevice.unInitial();
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                // Stops the rest of onResume from running during the exit.
                return;
			} catch (InvalidClassException e) {
				e.printStackTrace();
			}
		}

        // reg sdk broadcast
        String[] action = new String[]{"com.dormevik.happyselling_sync_message",
                "com.dormevik.Intent_Action_SDK_CONNECT",
                "com.dormevik.Intent_ACTION_KICK_OFF"
        };
        // Registers the three SDK actions on the first resume only. Later calls find
        // internalReceiver already set.
        registerReceiver(action);

        // Reconnects only when the SDK is not connected, the user was not kicked off and an
        // auto-register account is stored.
        boolean isKickOff = SDKCoreHelper.isKickOff();
        // 注册之后重新登录
        if (SDKCoreHelper.getConnectState() != ECDevice.ECConnectState.CONNECT_SUCCESS
                && !isKickOff
                && !TextUtils.isEmpty(getAutoRegistAccount())) {
            SDKCoreHelper.init(this);
        }

       OnUpdateMsgUnreadCounts();
        getTopContacts();
        // While initRunnable is still pending, it performs the client-id upload itself.
        if(!mInit) {
            checkCID();
        }
    }

    /**
     * Reads the local session list before the asynchronous call. The callback then marks every
     * server-pinned session as top and unmarks each local session the server did not return.
     */
    private void getTopContacts() {
		final ArrayList<String> queryAllIms = ConversationSqlManager.getInstance().qureyAllSession();
        ECChatManager chatManager = ECDevice.getECChatManager();
        if(chatManager != null) {
            chatManager.getSessionsOfTop(new ECChatManager.OnGetSessionsOfTopListener() {
                @Override
                public void onGetSessionsOfTopResult(ECError error, String[] sessionsArr) {
                    // For example, local sessions [a,b,c] and a server result [b] leave b pinned
                    // and a, c unpinned. Any other code leaves the pins unchanged.
                    if(error.errorCode == 200) {
                    	for (String spName :sessionsArr) {
							ConversationSqlManager.updateSessionToTop(spName, true);
    					}
                        List<String> sessionArr = Arrays.asList(sessionsArr);
                        for (String spName : queryAllIms) {
                            if (!sessionArr.contains(spName)) {
                                ConversationSqlManager.updateSessionToTop(spName, false);
                            }
                        }
                    }
                }
            });
        }
    }
    
    /**
     * 更新用户未读消息
     */
    public void OnUpdateMsgUnreadCounts() {
        // Stores total unread minus the unread count of sessions not notified. The subtraction
        // happens only when it cannot go negative. For example, 10 and 3 give 7, while 2 and 5
        // leave 2.
        int unreadCount = IMessageSqlManager.qureyAllSessionUnreadCount();
        int notifyUnreadCount = IMessageSqlManager.getUnNotifyUnreadCount();
        Constants.unReadCount = unreadCount ;
        if (unreadCount >= notifyUnreadCount) {
        	Constants.unReadCount = unreadCount - notifyUnreadCount;
        }
    }



    
    /**
     * Returns the stored auto-register account, or the setting's default when none is stored.
     */
    private String getAutoRegistAccount() {
		SharedPreferences mSharePrefer = ECPreferences.getSharedPreferences();
		return mSharePrefer.getString(ECPreferenceSettings.SETTINGS_REGIST_AUTO.getId(), (String) ECPreferenceSettings.SETTINGS_REGIST_AUTO.getDefaultValue());
	}

    
    // Register SDK broadcast
    protected final void registerReceiver(String[] action) {
        // A null action list registers nothing.
        if(action == null){
            return;
        }
        IntentFilter intentfilter = new IntentFilter();
        for (String string : action) {
            intentfilter.addAction(string);
        }

        // Only the first call registers. Filters built on later calls are discarded.
        if(internalReceiver == null) {
            internalReceiver = new InternalReceiver();
            registerReceiver(internalReceiver, intentfilter);
        }
    }
    

    /**
     * Dispatches the three SDK actions. The sync-message action is accepted but does nothing.
     */
    private class InternalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are dropped before any string comparison.
            if(intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            LogUtil.d(getClass().getSimpleName(),  "[onReceive] action:" + intent.getAction());
            if("com.dormevik.happyselling_sync_message".equals(intent.getAction())) {
                // 同步消息广播无需处理
            } else if("com.dormevik.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
                doInitAction();
            }else if("com.dormevik.Intent_ACTION_KICK_OFF".equals(intent.getAction())) {
                // The kick-off text shown in the alert comes from the "kickoffText" extra.
                String kickoffText = intent.getStringExtra("kickoffText");
                handlerKickOff(kickoffText);
            }
        }
        
    }

    /**
     * Shows a non-cancellable alert whose confirm button cancels notifications and restarts the
     * app. It returns early when the activity is finishing.
     */
    public void handlerKickOff(String kickoffText) {
        if(this.isFinishing()) {
            return;
        }

        ECAlertDialog ec = ECAlertDialog.buildAlert(this, kickoffText, getString(R.string.dialog_btn_confim),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 重新登录
                        ECNotificationManager.getInstance().forceCancelNotification();
                        restartAPP();
                    }
                });
        ec.setTitle("异地登陆");
        // Because the alert cannot be dismissed by outside touch or back, confirm is the only way
        // out.
        ec.setCanceledOnTouchOutside(false);
        ec.setCancelable(false);
        ec.show();
    }

    /**
     * 重启APP
     */
    public void restartAPP() {
        //注销登陆
        ECDevice.unInitial();
        // Starts a fresh MainActivity with CLEAR_TOP, then kills the current process.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Does nothing unless the SDK is connected. Otherwise, after 1000 ms on a background thread,
     * it checks failed downloads only when no offline sync is in progress.
     */
    private void checkOffineMessage() {
        // 初始化未读消息
        if(SDKCoreHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS) {
            final ECHandlerHelper handlerHelper = new ECHandlerHelper();
            handlerHelper.postDelayedRunnOnThead(new Runnable() {
                @Override
                public void run() {
                    boolean sync = IMChattingHelper.isSyncOffline();
                    if (!sync) {
                        ECHandlerHelper.postRunnOnUI(new Runnable(){
                            @Override
                            public void run() {

                            }
                        });
                        IMChattingHelper.checkDownFailMsg();
                    }
                }
            } , 1000L);
        }
    }

    /**
     * Initialises the push SDK with its init service, registers the intent service, and returns
     * this device's client id.
     */
    private String initPush(){
        PushManager.getInstance().initialize(getApplicationContext(), GeTuiInitService.class);
        PushManager.getInstance().registerPushIntentService(this, GeTuiService.class);
        return PushManager.getInstance().getClientid(this);
    }

    /**
     * Rebuilt by onCreateDialog on each download confirm. sinProgress writes into the progress bar
     * and text, so onCreateDialog must run before progress arrives.
     */
    private Dialog downLoaddialog;
    private ProgressBar download_pb;
    private TextView progress_tv;

    /**
     * Each call builds a new dialog at three quarters of the screen width. Its cancel button sets
     * downLoadingabort and dismisses the dialog.
     */
    private void onCreateDialog(){
        downLoaddialog = new Dialog(this, R.style.custom_dialog2);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_download, null);
        downLoaddialog.setContentView(view);
        Window window = downLoaddialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        window.setAttributes(setLayoutParams(lp));
        downLoaddialog.setCanceledOnTouchOutside(false);
        progress_tv = (TextView) downLoaddialog.findViewById(R.id.down_load_progress);
        download_pb=(ProgressBar)downLoaddialog.findViewById(R.id.download_pb);
        TextView cancel = (TextView) downLoaddialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(downLoaddialog != null && downLoaddialog.isShowing()){
                    // The request keeps running after cancel. onDownLoadFinish reads this flag and
                    // skips the install.
                    downLoadingabort = true;
                    downLoaddialog.dismiss();
                }
            }
        });
    }

    /**
     * Set only by the download dialog's cancel button. Once true, onDownLoadFinish returns without
     * launching the installer.
     */
    private boolean downLoadingabort;


    /**
     * Sets the width to three quarters of the screen, with the shift truncating first. For
     * example, 1080 gives 270 times 3, which is 810, and 1081 also gives 810.
     */
    public WindowManager.LayoutParams setLayoutParams(WindowManager.LayoutParams lp) {
        int screenWidth = CommonUtil.getScreenWidth(this);
        lp.width = (int) ((screenWidth >> 2) * 3f);
        return lp;
    }

    /**
     * Shows the release note from the update reply. Confirm dismisses this dialog, builds the
     * download dialog, shows it and starts the download.
     */
    private void showDialog(final Update update){
        updateDialog = new CommonDialog(this,R.style.custom_dialog2);
        TextView tvContent = (TextView) updateDialog.findViewById(R.id.tv_dialog_content);
        tvContent.setGravity(Gravity.LEFT);
        updateDialog.setTitle("下载更新悦销新版本");
        updateDialog.setContent("更新内容\n" +  update.getNote());
        updateDialog.setConfirmText("下载");
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelClickEnable();
        updateDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                onCreateDialog();
                // The newly built dialog is never showing yet, so the download starts once per
                // confirm.
                if(downLoaddialog != null && ! downLoaddialog.isShowing()){
                    downLoaddialog.show();
                    downLoadUpdateFile(update.getUrl(),update.getVersion());
                }
            }
        });
        updateDialog.show();
    }

    /**
     * 下载文件的保存方法
     * @param url
     * @param versionName
     */
    private void downLoadUpdateFile(String url, final String versionName){
        // Saves into the external storage root as a fixed prefix, then the version name, then
        // ".apk". For example, version "3.3.0" is saved under a name ending "3.3.0.apk".
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(),"yuexiao"+versionName + ".apk"){
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("下载错误");
            }

            // Both error overloads show the same toast.
            @Override
            public void onError(Call call, Exception e, int statusCode, int id) {
                ToastUtil.show("下载错误");
            }

            @Override
            public void onResponse(File response, int id) {
                onDownLoadFinish(response);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // Progress is scaled by 100 for display. For example, 0.427 becomes 42.7, which
                // sinProgress shows as 42%.
                sinProgress(progress*100);
            }
        });
    }

    /**
     * The int cast truncates, so the bar and text never round up to the next percent.
     */
    public void sinProgress(float progress) {
        download_pb.setProgress((int) progress);
        progress_tv.setText("已下载"+(int)progress+"%");
    }


    /**
     * Dismisses the progress dialog first, then returns without installing if the user cancelled.
     * Otherwise it opens the APK with the package installer type.
     */
    public void onDownLoadFinish(File file) {
        if(downLoaddialog != null && downLoaddialog.isShowing()) {
            downLoaddialog.dismiss();
        }

        if(downLoadingabort) {
            return ;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // From API 24 on, a file URI cannot be shared with another app. The APK is instead exposed
        // as a content URI with a temporary read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //版本在7.0以上是不能直接通过uri访问的
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //添加这一句表示对目标应用临时授权该Uri所代表的文件
            // The authority is the package name plus ".provider". FileProvider requires a provider
            // declared under exactly that authority.
            Uri apkUri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".provider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**获取剪切板的文本**/
    private String getClipBoardContent() {
        // Reset on every call, so the method returns an empty string when the clipboard holds no
        // text.
        tempStr="";
        clipboardManager=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if(clipboardManager==null){
            Log.i("cp","clipboardManager==null");
        }
        if(clipboardManager.getText()!=null)
            tempStr=clipboardManager.getText().toString();

        return tempStr;
    }

    /**
     * 清空剪切板
     */
    private void clearClipBoardContent() {
        String newPlainText = "";  //清除内容
        // Replaces the primary clip with empty plain text under an empty label, so the next
        // checkClipBoard sees no link.
        ClipData clipData = ClipData.newPlainText("", newPlainText);
        clipboardManager.setPrimaryClip(clipData);
    }
}
