// Stand-in for the IM SDK's device entry point: initialisation, login of one user, un-initialising, the
// connect-state listener, the chat and group managers, and users' online state. Results are handed
// back on the main thread, as the SDK does.
package com.yuntongxun.ecsdk;

import android.content.Context;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

public class ECDevice {
    public static final int KICKED_OFF = 175004;

    public enum ECConnectState { CONNECT_FAILED, CONNECTING, CONNECT_SUCCESS }

    public interface OnECDeviceConnectListener {
        void onConnectState(ECConnectState state, ECError error);
    }

    public interface OnGetUsersStateListener {
        void onGetUsersState(ECError error, ECUserState... states);
    }

    private static Context sContext;
    private static String sUserId;
    private static OnECDeviceConnectListener sConnectListener;
    private static ECChatManager sChatManager;
    private static ECGroupManager sGroupManager;

    public static void initial(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return sContext != null;
    }

    public static void setOnDeviceConnectListener(OnECDeviceConnectListener listener) {
        sConnectListener = listener;
    }

    public static void login(final ECInitParams params) {
        notifyConnect(ECConnectState.CONNECTING, new ECError(200, ""));
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                if (!isInitialized() || TextUtils.isEmpty(params.getUserid())) {
                    notifyConnect(ECConnectState.CONNECT_FAILED, new ECError(400, "not initialised or no user id"));
                    return;
                }
                sUserId = params.getUserid();
                sChatManager = new ECChatManager(sUserId);
                sGroupManager = new ECGroupManager();
                notifyConnect(ECConnectState.CONNECT_SUCCESS, new ECError(200, ""));
            }
        });
    }

    private static void notifyConnect(ECConnectState state, ECError error) {
        if (sConnectListener != null) {
            sConnectListener.onConnectState(state, error);
        }
    }

    public static void unInitial() {
        sUserId = null;
        sChatManager = null;
        sGroupManager = null;
        sConnectListener = null;
        sContext = null;
    }

    public static boolean isSupportMedia() {
        return false;
    }

    public static ECChatManager getECChatManager() {
        return sChatManager;
    }

    public static ECGroupManager getECGroupManager() {
        return sGroupManager;
    }

    public static void getUsersState(final String[] users, final OnGetUsersStateListener listener) {
        final String me = sUserId;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                if (me == null) {
                    listener.onGetUsersState(new ECError(400, "not logged in"));
                    return;
                }
                ECUserState[] states = new ECUserState[users.length];
                for (int i = 0; i < users.length; i++) {
                    states[i] = new ECUserState(me.equals(users[i]));
                }
                listener.onGetUsersState(new ECError(200, ""), states);
            }
        });
    }
}
