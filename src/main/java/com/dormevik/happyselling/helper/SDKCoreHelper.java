/*
 * Starts, observes and ends the IM SDK session. init resolves the user, either the one in
 * CCPAppManager or the account saved after the last successful connection. It then registers this
 * object and IMChattingHelper as SDK listeners and logs in. onConnectState records the state,
 * saves the account on success, and reports to the one login listener. logout resets the state and
 * can forget the saved account.
 */
package com.dormevik.happyselling.helper;

import android.content.Context;
import android.content.Intent;

import com.dormevik.happyselling.model.ClientUser;
import com.dormevik.happyselling.util.ECPreferenceSettings;
import com.dormevik.happyselling.util.ECPreferences;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.ECInitParams;

import java.io.InvalidClassException;

/**
 * IM SDK 的初始化、登录与注销；登录用户取自 CCPAppManager.getClientUser()，没有时取上次登录成功时保存的账号
 */
public class SDKCoreHelper implements ECDevice.OnECDeviceConnectListener {

    /**
     * Sent as a global broadcast through the application Context after each successful connection.
     */
    public static final String ACTION_SDK_CONNECT = "com.dormevik.Intent_Action_SDK_CONNECT";

    /**
     * IM 登录结果（在主线程回调）
     */
    public interface OnLoginIMListener {
        void OnLoginIMSuccess();

        void OnLoginIMError(String msg);
    }

    private static SDKCoreHelper sInstance;
    private Context mContext;
    /**
     * Stays CONNECT_FAILED until the SDK reports a state. logout also puts it back to
     * CONNECT_FAILED.
     */
    private ECDevice.ECConnectState mConnect = ECDevice.ECConnectState.CONNECT_FAILED;
    /**
     * True only after a failed connection with the KICKED_OFF error code. The next init clears it.
     */
    private boolean mKickOff;
    private OnLoginIMListener mLoginListener;

    public static SDKCoreHelper getInstance() {
        if (sInstance == null) {
            sInstance = new SDKCoreHelper();
        }
        return sInstance;
    }

    public void setOnLoginIMListener(OnLoginIMListener listener) {
        mLoginListener = listener;
    }

    public static void init(Context context) {
        init(context, ECInitParams.LoginMode.AUTO);
    }

    public static void init(Context context, ECInitParams.LoginMode mode) {
        SDKCoreHelper helper = getInstance();
        helper.mKickOff = false;
        // The application Context is kept instead of the caller's, so a long-lived singleton does
        // not hold an Activity.
        helper.mContext = context.getApplicationContext();
        CCPAppManager.setContext(helper.mContext);
        ClientUser user = CCPAppManager.getClientUser();
        if (user == null) {
            // onConnectState saves ClientUser.toString() under this key, and this line reads that
            // string back. After logout(false) the key is gone and the default value is used
            // instead.
            user = new ClientUser("").from(ECPreferences.getSharedPreferences().getString(
                    ECPreferenceSettings.SETTINGS_REGIST_AUTO.getId(), (String) ECPreferenceSettings.SETTINGS_REGIST_AUTO.getDefaultValue()));
            CCPAppManager.setClientUser(user);
        }
        ECInitParams params = ECInitParams.createParams();
        params.setUserid(user.getUserId());
        params.setAppKey(user.getAppKey());
        params.setToken(user.getAppToken());
        params.setAuthType(user.getLoginAuthType());
        params.setMode(mode);
        // Both listeners are registered before login, so the first connection state and any early
        // incoming messages reach them.
        ECDevice.initial(helper.mContext);
        ECDevice.setOnDeviceConnectListener(helper);
        ECDevice.setOnChatReceiveListener(IMChattingHelper.getInstance());
        ECDevice.login(params);
    }

    @Override
    public void onConnectState(ECDevice.ECConnectState state, ECError error) {
        mConnect = state;
        if (state == ECDevice.ECConnectState.CONNECT_SUCCESS) {
            try {
                // The account is saved only after a successful connection, so automatic login
                // reuses only credentials that have worked.
                ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_REGIST_AUTO, CCPAppManager.getClientUser().toString(), true);
            } catch (InvalidClassException e) {
                e.printStackTrace();
            }
            mContext.sendBroadcast(new Intent(ACTION_SDK_CONNECT));
            if (mLoginListener != null) {
                mLoginListener.OnLoginIMSuccess();
            }
        } else if (state == ECDevice.ECConnectState.CONNECT_FAILED) {
            // Any other error code clears the kick-off flag, so it reflects the latest failure.
            mKickOff = error.errorCode == ECDevice.KICKED_OFF;
            if (mLoginListener != null) {
                mLoginListener.OnLoginIMError(error.errorMsg);
            }
        }
    }

    /**
     * 注销 IM
     *
     * @param keepAccount false 时同时清除保存的账号，下次启动不再自动登录 IM
     */
    public static void logout(boolean keepAccount) {
        SDKCoreHelper helper = getInstance();
        // The state is reset at once instead of waiting for a callback, so getConnectState reports
        // disconnected right after logout.
        helper.mConnect = ECDevice.ECConnectState.CONNECT_FAILED;
        if (!keepAccount) {
            // commit writes synchronously, so the account is gone before the SDK is shut down.
            ECPreferences.getSharedPreferences().edit().remove(ECPreferenceSettings.SETTINGS_REGIST_AUTO.getId()).commit();
        }
        ECDevice.unInitial();
    }

    public static ECDevice.ECConnectState getConnectState() {
        return getInstance().mConnect;
    }

    public static boolean isKickOff() {
        return getInstance().mKickOff;
    }

    public boolean isSupportMedia() {
        return ECDevice.isSupportMedia();
    }

    public static ECChatManager getECChatManager() {
        return ECDevice.getECChatManager();
    }

    public static ECGroupManager getECGroupManager() {
        return ECDevice.getECGroupManager();
    }
}
