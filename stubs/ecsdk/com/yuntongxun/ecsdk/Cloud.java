// Stand-in for the IM SDK's cloud connection: JSON calls to the backend stand-in's "ecsdk/..." paths
// (through the app's OkHttp client, which honours happyselling.server) with the SDK's own session.
package com.yuntongxun.ecsdk;

import com.dormevik.happyselling.common.Api;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

final class Cloud {
    static volatile String session;

    /** Posts the body to ecsdk/PATH; a failed call answers scode 400 with the reason. */
    static JsonObject post(String path, JsonObject body) {
        Request.Builder b = new Request.Builder().url(Api.BASE_URL + "ecsdk/" + path)
                .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body.toString()));
        if (session != null) {
            b.header("SessionId", session);
        }
        try (Response r = OkHttpUtils.getOkHttpClient().newCall(b.build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        } catch (Exception e) {
            JsonObject o = new JsonObject();
            o.addProperty("scode", 400);
            o.addProperty("remark", String.valueOf(e));
            return o;
        }
    }

    static int code(JsonObject reply) {
        return reply.has("scode") ? reply.get("scode").getAsInt() : 400;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** Stores a local file in the stand-in's file store and returns its URL. */
    static String upload(File file) throws Exception {
        Request req = new Request.Builder().url(Api.BASE_URL + "oss/im/" + UUID.randomUUID() + "/" + file.getName())
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        try (Response r = OkHttpUtils.getOkHttpClient().newCall(req).execute()) {
            return str(new JsonParser().parse(r.body().string()).getAsJsonObject(), "Url");
        }
    }

    static ECError error(JsonObject reply) {
        return new ECError(code(reply), str(reply, "remark"));
    }

    /** The wire form of a message: MsgId, To, Type (ordinal), Text, FileName, Url, UserData. */
    static JsonObject toJson(ECMessage m) {
        JsonObject o = new JsonObject();
        o.addProperty("MsgId", m.getMsgId());
        o.addProperty("To", m.getTo());
        o.addProperty("Type", m.getType().ordinal());
        o.addProperty("UserData", m.getUserData());
        if (m.getBody() instanceof ECTextMessageBody) {
            o.addProperty("Text", ((ECTextMessageBody) m.getBody()).getMessage());
        } else if (m.getBody() instanceof ECPreviewMessageBody) {
            o.addProperty("Url", ((ECPreviewMessageBody) m.getBody()).getUrl());
        } else if (m.getBody() instanceof ECFileMessageBody) {
            o.addProperty("FileName", ((ECFileMessageBody) m.getBody()).getFileName());
            o.addProperty("Url", ((ECFileMessageBody) m.getBody()).getRemoteUrl());
        }
        return o;
    }

    /** A message the server holds for this user, as received: group messages belong to the group's session, others to the sender's. */
    static ECMessage fromJson(JsonObject o) {
        ECMessage.Type type = ECMessage.Type.values()[o.get("Type").getAsInt()];
        ECMessage m = ECMessage.createECMessage(type);
        m.setMsgId(str(o, "MsgId"));
        m.setFrom(str(o, "From"));
        m.setTo(str(o, "To"));
        m.setSessionId(str(o, "To").toLowerCase().startsWith("g") ? str(o, "To") : str(o, "From"));
        m.setDirection(ECMessage.Direction.RECEIVE);
        m.setMsgStatus(ECMessage.MessageStatus.RECEIVE);
        m.setMsgTime(o.get("Time").getAsLong());
        m.setUserData(str(o, "UserData"));
        if (type == ECMessage.Type.TXT) {
            m.setBody(new ECTextMessageBody(str(o, "Text")));
        } else if (type == ECMessage.Type.RICH_TEXT) {
            ECPreviewMessageBody b = new ECPreviewMessageBody();
            b.setUrl(str(o, "Url"));
            m.setBody(b);
        } else {
            ECFileMessageBody b = type == ECMessage.Type.VOICE ? new ECVoiceMessageBody() : type == ECMessage.Type.VIDEO ? new ECVideoMessageBody() : new ECFileMessageBody();
            b.setFileName(str(o, "FileName"));
            b.setRemoteUrl(str(o, "Url"));
            m.setBody(b);
        }
        return m;
    }
}
