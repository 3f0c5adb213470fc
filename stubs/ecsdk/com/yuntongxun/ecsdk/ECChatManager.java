// Stand-in for the IM SDK's chat manager: sends messages as the logged-in user, reports read
// state, lists pinned sessions and downloads a media message's file to its local path. Results are
// handed back on the main thread.
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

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

    public ECMessage sendMessage(final ECMessage msg, final OnSendMessageListener listener) {
        msg.setMsgId(UUID.randomUUID().toString());
        msg.setFrom(userId);
        msg.setDirection(ECMessage.Direction.SEND);
        msg.setSessionId(msg.getTo());
        msg.setMsgTime(System.currentTimeMillis());
        msg.setMsgStatus(ECMessage.MessageStatus.SENDING);
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                msg.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
                listener.onSendMessageComplete(new ECError(200, ""), msg);
            }
        });
        return msg;
    }

    public void readMessage(final ECMessage msg, final OnReadMessageListener listener) {
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.onReadMessageResult(new ECError(200, ""), msg);
            }
        });
    }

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
                ECError result = new ECError(200, "");
                ECFileMessageBody body = (ECFileMessageBody) msg.getBody();
                try {
                    File out = new File(body.getLocalUrl());
                    if (out.getParentFile() != null) {
                        out.getParentFile().mkdirs();
                    }
                    InputStream in = new URL(body.getRemoteUrl()).openStream();
                    OutputStream os = new FileOutputStream(out);
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                    os.close();
                    in.close();
                } catch (Exception e) {
                    result = new ECError(400, String.valueOf(e));
                }
                final ECError error = result;
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadMessageComplete(error, msg);
                    }
                });
            }
        });
    }
}
