// Stand-in for the IM SDK's chat manager: sends messages as the logged-in user through the backend
// stand-in (a file body's local file is first stored in its file store; then ecsdk/send stores the
// message: SENDING, then SUCCESS or FAILED), reports a received message read (ecsdk/read), lists
// pinned sessions and downloads a media message's file to its local path. Results are handed back
// on the main thread.
package com.yuntongxun.ecsdk;

import com.dormevik.happyselling.net.OkHttpUtils;
import com.google.gson.JsonObject;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;

public class ECChatManager {
    public interface OnSendMessageListener {
        void onSendMessageComplete(ECError error, ECMessage message);
    }

    public interface OnReadMessageListener {
        void onReadMessageResult(ECError error, ECMessage message);
    }

    public interface OnGetSessionsOfTopListener {
        void onGetSessionsOfTopResult(ECError error, String[] sessions);
    }

    public interface OnDownloadMessageListener {
        void onDownloadMessageComplete(ECError error, ECMessage message);
    }

    private final String userId;

    ECChatManager(String userId) {
        this.userId = userId;
    }

    /** A message that already has an id (a failed one sent again) keeps it. */
    public ECMessage sendMessage(final ECMessage msg, final OnSendMessageListener listener) {
        if (msg.getMsgId() == null) {
            msg.setMsgId(UUID.randomUUID().toString());
        }
        msg.setFrom(userId);
        msg.setDirection(ECMessage.Direction.SEND);
        msg.setSessionId(msg.getTo());
        msg.setMsgTime(System.currentTimeMillis());
        msg.setMsgStatus(ECMessage.MessageStatus.SENDING);
        new ECHandlerHelper().postRunnOnThead(new Runnable() {
            @Override
            public void run() {
                JsonObject reply;
                try {
                    if (msg.getBody() instanceof ECFileMessageBody) {
                        ECFileMessageBody body = (ECFileMessageBody) msg.getBody();
                        if (body.getRemoteUrl() == null || body.getRemoteUrl().isEmpty()) {
                            body.setRemoteUrl(Cloud.upload(new File(body.getLocalUrl())));
                        }
                    }
                    reply = Cloud.post("send", Cloud.toJson(msg));
                } catch (Exception e) {
                    reply = new JsonObject();
                    reply.addProperty("scode", 400);
                    reply.addProperty("remark", String.valueOf(e));
                }
                final ECError error = Cloud.error(reply);
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        msg.setMsgStatus(error.errorCode == 200 ? ECMessage.MessageStatus.SUCCESS : ECMessage.MessageStatus.FAILED);
                        listener.onSendMessageComplete(error, msg);
                    }
                });
            }
        });
        return msg;
    }

    public void readMessage(final ECMessage msg, final OnReadMessageListener listener) {
        new ECHandlerHelper().postRunnOnThead(new Runnable() {
            @Override
            public void run() {
                JsonObject body = new JsonObject();
                body.addProperty("MsgId", msg.getMsgId());
                final ECError error = Cloud.error(Cloud.post("read", body));
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReadMessageResult(error, msg);
                    }
                });
            }
        });
    }

    /** The SDK's cloud keeps no pinned sessions for this app (the app pins sessions locally), so the list is empty. */
    public void getSessionsOfTop(final OnGetSessionsOfTopListener listener) {
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onGetSessionsOfTopResult(new ECError(200, ""), new String[0]);
            }
        });
    }

    public void downloadMediaMessage(final ECMessage msg, final OnDownloadMessageListener listener) {
        new ECHandlerHelper().postRunnOnThead(new Runnable() {
            @Override
            public void run() {
                final ECError error = download((ECFileMessageBody) msg.getBody());
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadMessageComplete(error, msg);
                    }
                });
            }
        });
    }

    /** Fetches the body's remote file to its local path. */
    static ECError download(ECFileMessageBody body) {
        File out = new File(body.getLocalUrl());
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (Response r = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(body.getRemoteUrl()).build()).execute()) {
            if (!r.isSuccessful()) {
                return new ECError(r.code(), r.message());
            }
            InputStream in = r.body().byteStream();
            OutputStream os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            os.close();
            return new ECError(200, "");
        } catch (Exception e) {
            return new ECError(400, String.valueOf(e));
        }
    }
}
