// Stand-in for the IM SDK's device entry point: initialisation, login of one user against the
// backend stand-in (ecsdk/login), a poll thread that fetches the messages addressed to the user or
// their groups (ecsdk/fetch) and hands them to the receive listener, un-initialising (which stops the
// poll and marks the user offline), the connect-state listener, the chat and group managers, and
// users' online state (ecsdk/online). Results are handed back on the main thread, as the SDK does.
package com.yuntongxun.ecsdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.io.File;

public class ECDevice {
    public static final int KICKED_OFF = 175004;
    static final long POLL_MS = 1000;

    public enum ECConnectState { CONNECT_FAILED, CONNECTING, CONNECT_SUCCESS }

    public interface OnECDeviceConnectListener {
        void onConnectState(ECConnectState state, ECError error);
    }

    public interface OnGetUsersStateListener {
        void onGetUsersState(ECError error, ECUserState... states);
    }

    public interface OnChatReceiveListener {
        void onReceivedMessage(ECMessage msg);
    }

    private static Context sContext;
    private static String sUserId;
    private static OnECDeviceConnectListener sConnectListener;
    private static OnChatReceiveListener sReceiveListener;
    private static ECChatManager sChatManager;
    private static ECGroupManager sGroupManager;
    private static volatile Thread sPoll;

    public static void initial(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return sContext != null;
    }

    public static void setOnDeviceConnectListener(OnECDeviceConnectListener listener) {
        sConnectListener = listener;
    }

    public static void setOnChatReceiveListener(OnChatReceiveListener listener) {
        sReceiveListener = listener;
    }

    private static int sLogins;

    public static void login(final ECInitParams params) {
        notifyConnect(ECConnectState.CONNECTING, new ECError(200, ""));
        if (!isInitialized() || TextUtils.isEmpty(params.getUserid())) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    notifyConnect(ECConnectState.CONNECT_FAILED, new ECError(400, "not initialised or no user id"));
                }
            });
            return;
        }
        stopPoll();
        final int login = ++sLogins;
        new ECHandlerHelper().postRunnOnThead(new Runnable() {
            @Override
            public void run() {
                JsonObject body = new JsonObject();
                body.addProperty("Userid", params.getUserid());
                body.addProperty("AppKey", params.getAppKey());
                body.addProperty("Token", params.getToken());
                Cloud.session = null;
                final JsonObject reply = Cloud.post("login", body);
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        if (login != sLogins) return; // a later login or unInitial came first
                        if (Cloud.code(reply) != 200 || !isInitialized()) {
                            notifyConnect(ECConnectState.CONNECT_FAILED, Cloud.error(reply));
                            return;
                        }
                        Cloud.session = Cloud.str(reply, "SessionId");
                        sUserId = params.getUserid();
                        sChatManager = new ECChatManager(sUserId);
                        sGroupManager = new ECGroupManager();
                        startPoll();
                        notifyConnect(ECConnectState.CONNECT_SUCCESS, new ECError(200, ""));
                    }
                });
            }
        });
    }

    private static void notifyConnect(ECConnectState state, ECError error) {
        if (sConnectListener != null) {
            sConnectListener.onConnectState(state, error);
        }
    }

    private static synchronized void startPoll() {
        final Context context = sContext;
        sPoll = new Thread("ECDevice-poll") {
            @Override
            public void run() {
                while (sPoll == this) {
                    JsonObject reply = Cloud.post("fetch", new JsonObject());
                    if (Cloud.code(reply) == 200 && reply.has("Messages")) {
                        for (JsonElement e : reply.getAsJsonArray("Messages")) {
                            deliver(context, Cloud.fromJson(e.getAsJsonObject()));
                        }
                    }
                    try {
                        Thread.sleep(POLL_MS);
                    } catch (InterruptedException ex) {
                        return;
                    }
                }
            }
        };
        sPoll.setDaemon(true);
        sPoll.start();
    }

    /** Files other than videos are fetched at once into the app's files directory, as the SDK does; videos wait for downloadMediaMessage. */
    private static void deliver(Context context, final ECMessage msg) {
        if (msg.getBody() instanceof ECFileMessageBody && !(msg.getBody() instanceof ECVideoMessageBody)) {
            ECFileMessageBody body = (ECFileMessageBody) msg.getBody();
            File out = new File(new File(context.getFilesDir(), "im/" + msg.getMsgId()), body.getFileName());
            body.setLocalUrl(out.getAbsolutePath());
            ECChatManager.download(body);
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                if (sReceiveListener != null && sUserId != null) {
                    sReceiveListener.onReceivedMessage(msg);
                }
            }
        });
    }

    private static synchronized void stopPoll() {
        if (sPoll != null) {
            sPoll.interrupt();
            sPoll = null;
        }
    }

    public static void unInitial() {
        sLogins++;
        stopPoll();
        if (sUserId != null) {
            new ECHandlerHelper().postRunnOnThead(new Runnable() {
                @Override
                public void run() {
                    Cloud.post("logout", new JsonObject());
                }
            });
        }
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
        new ECHandlerHelper().postRunnOnThead(new Runnable() {
            @Override
            public void run() {
                JsonObject body = new JsonObject();
                JsonArray ids = new JsonArray();
                for (String u : users) {
                    ids.add(u);
                }
                body.add("Users", ids);
                final JsonObject reply = me == null ? null : Cloud.post("online", body);
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        if (reply == null || Cloud.code(reply) != 200) {
                            listener.onGetUsersState(reply == null ? new ECError(400, "not logged in") : Cloud.error(reply));
                            return;
                        }
                        JsonArray online = reply.getAsJsonArray("Online");
                        ECUserState[] states = new ECUserState[users.length];
                        for (int i = 0; i < users.length; i++) {
                            states[i] = new ECUserState(online.get(i).getAsBoolean());
                        }
                        listener.onGetUsersState(new ECError(200, ""), states);
                    }
                });
            }
        });
    }
}
