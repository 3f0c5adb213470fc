/*
 * Receives pass-through push messages and turns each one into a system notification. Each payload
 * is read as JSON: the URL-decoded Content field becomes the notification text, and QiYong becomes
 * both its title and the key for the Activity it opens. Nothing is shown while the stored
 * sessionId is empty. A meeting-application message also posts an EventBus event before the
 * notification is built. Every notification uses ID 1, so a new one replaces the one before it.
 */
package com.dormevik.happyselling.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.NotifyUpdateEvent;
import com.dormevik.happyselling.common.MApplication;
import com.dormevik.happyselling.ui.ApprovalListActivity;
import com.dormevik.happyselling.ui.CopySendActivity;
import com.dormevik.happyselling.ui.DayMeetingActivity;
import com.dormevik.happyselling.ui.HappyNewsActivity;
import com.dormevik.happyselling.ui.LogActivity;
import com.dormevik.happyselling.ui.MeetDetailapplyPeopleActivity;
import com.dormevik.happyselling.ui.MessageActivity;
import com.dormevik.happyselling.util.LogUtil;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 接收个推的消息
 *
 **/
public class GeTuiService extends GTIntentService {

    /**
     * Client id, pid, online state and command results are not handled; these overrides are empty.
     */
    @Override
    public void onReceiveServicePid(Context context, int i) {
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
    }

    /***
     * 个推透传消息接收
     **/
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        if (payload == null) {
            LogUtil.e( "透传消息为空");
        } else {
            // The bytes are decoded with the platform default charset.
            String data = new String(payload);
            LogUtil.e( "接收到的消息内容是：" + data);
            try {
                JSONObject js = new JSONObject(data);
                // The one-argument URLDecoder.decode uses the platform default encoding; a missing
                // Content or QiYong key throws JSONException, which is only logged, so no
                // notification appears.
                String msg = URLDecoder.decode(js.getString("Content"));
                String type = js.getString("QiYong");
                setNotification(msg, type);
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.e("推送json数据错误");
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }


    /***
     * 消息类型:
     * 例会
     * 日志
     * 喜报
     * 审批
     * 审批抄送
     * 聊天通知消息
     * 申请参加会议
     ***/
    private void setNotification(String msg, String type) {
        //未登录（没有sessionId）时不提醒
        String sessionId = MApplication.getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("sessionId", "");
        // An empty sessionId ends processing before any event is posted or any notification is
        // built.
        if (TextUtils.isEmpty(sessionId)) return;
        // Subscribers get a refresh_dot event in addition to the notification built below.
        if(type.equals("申请参加会议")){
            NotifyUpdateEvent notifyUpdateEvent=new NotifyUpdateEvent();
            notifyUpdateEvent.setStyle("refresh_dot");
            EventBus.getDefault().post(notifyUpdateEvent);
        }

        // 创建一个NotificationManager的引用
        NotificationManager notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 定义Notification的各种属性
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)  //设置通知图标
                .setContentTitle(type)
                .setContentText(msg)
                .setDefaults(Notification.DEFAULT_ALL)//设置默认的提示音，振动方式，灯光
                .setAutoCancel(true);

        //准备跳转到指定Activity的Intent
        Intent i = null;
        // Exact string matches choose the target Activity; the labels must match the server's
        // QiYong values character for character.
        if (type.equals("例会")) {
            i = new Intent(getApplicationContext(), DayMeetingActivity.class);
        } else if (type.equals("日志")) {
            i = new Intent(getApplicationContext(), LogActivity.class);
        } else if (type.equals("喜报")) {
            i = new Intent(getApplicationContext(), HappyNewsActivity.class);
        } else if (type.equals("审批")) {
            i = new Intent(getApplicationContext(), ApprovalListActivity.class);
        } else if (type.equals("审批抄送")) {
            i = new Intent(getApplicationContext(), CopySendActivity.class);
        } else if (type.equals("聊天通知消息")) {
            i = new Intent(getApplicationContext(), MessageActivity.class);
        } else if (type.equals("申请参加会议")) {
            i = new Intent(getApplicationContext(), MeetDetailapplyPeopleActivity.class);
        }

        //未知类型没有跳转目标
        if (i != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and
            // replaces its extras, instead of creating a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        }
        // The fixed ID 1 means only the latest push stays in the notification shade.
        notifyManager.notify(1, builder.build());
    }
}
