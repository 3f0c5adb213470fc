/*
 * Handles taps on chat list rows, picking an action from the type number in each view's
 * ViewHolderTag. Depending on that type, it opens or downloads video and file attachments, toggles
 * voice playback, opens the image gallery, retries a failed send, or parses the message's JSON
 * user data to launch vote, share, group invite or video screens. The adapter's mVoicePosition is
 * the shared marker of which row is playing. It is set when playback starts and reset to -1 on
 * stop or completion. Playing a received voice message also runs processMessageState, which tells
 * the server on first read and then updates the local read count.
 */
package com.dormevik.happyselling.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.IMChattingHelper;
import com.dormevik.happyselling.helper.IMessageSqlManager;
import com.dormevik.happyselling.helper.ImgInfoSqlManager;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.model.ChatInvite;
import com.dormevik.happyselling.model.MeetingVideo;
import com.dormevik.happyselling.model.MyUserData;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.model.ViewHolderTag;
import com.dormevik.happyselling.model.ViewImageInfo;
import com.dormevik.happyselling.model.Vote;
import com.dormevik.happyselling.ui.ArticleWebViewActivity;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.ui.GroupInfoActivity;
import com.dormevik.happyselling.ui.ImageGralleryPagerActivity;
import com.dormevik.happyselling.ui.SmallStationDetailActivity;
import com.dormevik.happyselling.ui.VideoPlayActivity;
import com.dormevik.happyselling.ui.VoteDetailsActivity;
import com.dormevik.happyselling.util.CheckUtil;
import com.dormevik.happyselling.util.FileAccessor;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.MediaPlayTools;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChattingListClickListener implements View.OnClickListener,
        View.OnLongClickListener
{

    /**
     * Serves as the Context for every intent and transition, and gives access to mChattingFragment
     * for the progress dialog, the chat adapter, the current thread and resend prompts.
     */
    private ChattingActivity mContext;

    public ChattingListClickListener(ChattingActivity contextActivity, String scretText)
    {
        mContext = contextActivity;
    }

    /**
     * 长按弹出Item菜单响应.
     *
     * @param v
     * @return
     */
    public boolean onLongClick(View v)
    {

        ViewHolderTag viewHolder = (ViewHolderTag) v.getTag();
        ECMessage detail = viewHolder.detail;
        int type = viewHolder.type;
        return false;
    }

    /**
     * 点击事件监听.
     *
     * @param v
     */
    public void onClick(View v)
    {
        // Each clickable row must carry a ViewHolderTag: holder.type selects the switch branch and
        // holder.detail is the message acted on; any other tag class fails the cast.
        ViewHolderTag holder = (ViewHolderTag) v.getTag();
        ECMessage iMessage = holder.detail;

        switch (holder.type)
        {
            case 1:// 点击文件或者视频
                // Within type 1, only VIDEO messages get the play-or-download path; every other
                // message is handled as a file message.
                if (iMessage.getType() == ECMessage.Type.VIDEO)
                {

                    ECVideoMessageBody msgBody = (ECVideoMessageBody) iMessage
                            .getBody();
                    // The expected local copy is the message's file name inside the directory from
                    // FileAccessor.getFilePathName().
                    File file = new File(FileAccessor.getFilePathName(),
                            msgBody.getFileName());
                    // 如果文件存在了，那么直接播放
                    if (file.exists())
                    {

                        // For a received message whose sender equals the logged-in user, the file
                        // at the computed path is opened and the method returns; all other
                        // messages open the body's stored local URL instead.
                        if (iMessage.getDirection() == ECMessage.Direction.RECEIVE
                                && CCPAppManager.getClientUser().getUserId()
                                .equals(iMessage.getForm()))
                        {
                            CCPAppManager.doViewFilePrevieIntent(mContext,
                                    file.getAbsolutePath());
                            return;

                        }
                        CCPAppManager.doViewFilePrevieIntent(mContext,
                                msgBody.getLocalUrl());

                    } else
                    {

                        // 调用下载api
                        mContext.mChattingFragment.showProcessDialog();
                        // Setting the local URL before the download gives the SDK the target path,
                        // so a later tap finds the file at the same location checked above;
                        // IMChattingHelper receives the download callbacks.
                        msgBody.setLocalUrl(new File(FileAccessor
                                .getFilePathName(), msgBody.getFileName()).getAbsolutePath());
                        ECDevice.getECChatManager().downloadMediaMessage(
                                iMessage, IMChattingHelper.getInstance());
                    }

                } else
                {
                    // Non-video messages here are cast to ECFileMessageBody, so type 1 must only
                    // be assigned to file or video rows.
                    ECFileMessageBody body = (ECFileMessageBody) holder.detail
                            .getBody();
                    CCPAppManager.doViewFilePrevieIntent(mContext,
                            body.getLocalUrl());

                }
                break;
            case 2:// 音频播放
                if (iMessage != null)
                {
                    final MediaPlayTools instance = MediaPlayTools.getInstance();


                    final ChattingListAdapter2 adapterForce = mContext.mChattingFragment.getChattingAdapter();

                    // Any voice already playing is stopped first, so at most one clip plays at a
                    // time.
                    if (instance.isPlaying())
                    {
                        instance.stop();
                    }

                    // 处理语音停止。
                    if (adapterForce.mVoicePosition == holder.position)
                    {
                        adapterForce.mVoicePosition = -1;
                        adapterForce.notifyDataSetChanged();
                        break;
                    }

                    // When the clip ends on its own, the marker is cleared so the row's playing
                    // state is redrawn as idle.
                    instance
                            .setOnVoicePlayCompletionListener(new MediaPlayTools.OnVoicePlayCompletionListener()
                            {

                                @Override
                                public void OnVoicePlayCompletion()
                                {
                                    adapterForce.mVoicePosition = -1;
                                    adapterForce.notifyDataSetChanged();
                                }
                            });

                    ECVoiceMessageBody msgBody = (ECVoiceMessageBody) holder.detail
                            .getBody();
                    String fileLocalPath = msgBody.getLocalUrl();
                    instance.playVoice(fileLocalPath, false);

                    // 播放音频逻辑
                    adapterForce.setVoicePosition(holder.position);
                    adapterForce.notifyDataSetChanged();

                    // Runs only after playback starts, so stopping a clip by tapping it again
                    // never reports a read.
                    processMessageState(iMessage);
                }
                break;
            case 3:// 查看图片

                if (iMessage != null)
                {
                    // 显示图片
                    List<String> imageSession = IMessageSqlManager
                            .getImageMessageIdSession(mContext.mChattingFragment.getmThread());

                    if (imageSession != null && !imageSession.isEmpty())
                    {
                        // Stays 0 when no gallery entry matches the tapped message, so the gallery
                        // then opens at the first image.
                        int index = 0;
                        ArrayList<ViewImageInfo> mList = (ArrayList<ViewImageInfo>) ImgInfoSqlManager
                                .getInstance().getViewImageInfos(imageSession);

                        if (mList != null && !mList.isEmpty())
                        {
                            for (int i = 0; i < mList.size(); i++)
                            {
                                ViewImageInfo info = mList.get(i);
                                // Entries are matched by comparing their local message ID with the
                                // tapped message's ID.
                                if (info != null && info.getMsgLocalId().equals(iMessage.getMsgId()))
                                {
                                    index = i;
                                    break;
                                }
                            }
                            // The message ID is read from imageSession at the same index as mList,
                            // so both lists must share one order.
                            String picMsgId = imageSession.get(index);
                            CCPAppManager.startChattingImageViewAction(mContext, index, mList, picMsgId);

                            // Static flag read by the gallery activity, taken from
                            // IMessageSqlManager.isFireMsg for the tapped message.
                            ImageGralleryPagerActivity.isFireMsg = IMessageSqlManager
                                    .isFireMsg(iMessage.getMsgId());

                            imageSession.clear();
                        }
                    }

                }
                break;

            case 4:
                // 发送失败需要重新发送短信，多媒体消息需要知道消息类型
                mContext.mChattingFragment.doResendMsgRetryTips(iMessage,
                        holder.position);
                break;

            case 8:
                // 多媒体消息卡片
                doClickRichTextAction(iMessage);
                break;

            case 9:
                // 处理点击Url（Web）消息
                String msg = ((ECTextMessageBody) iMessage.getBody()).getMessage();
                if (!TextUtils.isEmpty(msg))
                {
                    msg = msg.trim();
                    if (msg.startsWith("www.") || msg.startsWith("http://") || msg.startsWith("https://"))
                    {
                        startWebActivity(msg);
                        break;
                    }
                }

                break;

            case 12:

                if (iMessage != null)
                {
                    // HTML escaping is disabled on this Gson instance; userData is parsed as JSON
                    // into MyUserData and its vote object is read. The same parse is repeated in
                    // the share, invite and video branches below.
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.disableHtmlEscaping();
                    Gson gson = gsonb.create();
                    MyUserData user = gson.fromJson(iMessage.getUserData(),
                            MyUserData.class);
                    Vote vote = user.getVote();

                    Intent intent = new Intent(mContext,
                            VoteDetailsActivity.class);
                    Bundle b = new Bundle();
                    // The vote ID is handed to VoteDetailsActivity under the key "oid".
                    b.putString("oid", vote.getId());
                    intent.putExtras(b);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }

                break;

            case 14:
                if (iMessage != null)
                {
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.disableHtmlEscaping();
                    Gson gson = gsonb.create();
                    MyUserData user = gson.fromJson(iMessage.getUserData(),
                            MyUserData.class);
                    Share share = user.getShare();

                    // A non-empty share type opens the station detail screen with the type as
                    // "key_style" and the oid; otherwise the share URL opens in the article web
                    // view, tagged "for_share".
                    if ((share.getType() != null && !TextUtils.isEmpty(share
                            .getType())))
                    {

                        Intent intent = new Intent();

                        String style = share.getType();
                        String oid = share.getOid();
                        intent.putExtra("key_style", style);
                        intent.putExtra("key_oid", oid);
                        intent.setClass(mContext,
                                SmallStationDetailActivity.class);
                        mContext.startActivity(intent);
                        mContext.overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);

                    } else
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", share.getUrl());
                        bundle.putString("tag", "for_share");
                        Intent intent = new Intent(mContext,
                                ArticleWebViewActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        mContext.overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }

                }

                break;

            case 20:

                if (iMessage != null)
                {
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.disableHtmlEscaping();
                    Gson gson = gsonb.create();
                    MyUserData user = gson.fromJson(iMessage.getUserData(),
                            MyUserData.class);
                    ChatInvite invite = user.getInvite();

                    if (invite != null)
                    {

                        Intent intent = null;

                        // Only invite type "1" builds an intent; any other value leaves intent
                        // null, so nothing opens.
                        if (invite.getType().equals("1"))
                        {// 0普通群，1付费群
                            intent = new Intent(mContext,
                                    GroupInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isFromchat", false);
                            // The group ID, plus flags saying the screen is opened from an invite
                            // and not from a chat, are passed to GroupInfoActivity.
                            bundle.putString("id", invite.getGroupId());
                            bundle.putBoolean("isFromInvite", true);
                            intent.putExtras(bundle);
                        }
                        if (intent != null)
                        {
                            mContext.startActivity(intent);
                            mContext.overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_out);
                        }
                    }
                }

                break;

            case 16:
                if (iMessage != null)
                {
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.disableHtmlEscaping();
                    Gson gson = gsonb.create();
                    MyUserData user = gson.fromJson(iMessage.getUserData(),
                            MyUserData.class);
                    MeetingVideo video = user.getVideo();
                    if (video != null)
                    {
                        Bundle bundle = new Bundle();
                        // MeetingVideo is passed whole as a Serializable extra under "video"; when
                        // the user data has no video, nothing opens.
                        bundle.putSerializable("video", video);
                        Intent intent = new Intent(mContext,
                                VideoPlayActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        mContext.overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                }
                break;

        }

    }

    /**
     * 打开网页（当前不做处理）
     */
    private void startWebActivity(String url)
    {
    }

    /**
     * 富文本消息
     */
    private void doClickRichTextAction(ECMessage iMessage)
    {
        // Type 8 rows must hold an ECPreviewMessageBody; its URL reaches startWebActivity only if
        // CheckUtil.isVailUrl accepts it.
        ECPreviewMessageBody body = (ECPreviewMessageBody) iMessage.getBody();
        String titleUrl = body.getUrl();

        if (CheckUtil.isVailUrl(titleUrl))
        {
            startWebActivity(titleUrl);
        }
    }

    /**
     * 处理消息状态(第一次已读，通知服务端已读，更新本地消息)
     *
     * @param item
     */
    private void processMessageState(final ECMessage item)
    {
        // Only received messages are reported as read; for sent messages this method does nothing.
        if (item != null && item.getDirection() == ECMessage.Direction.RECEIVE)
        {
            // A count of 0 from isReadMsg is the only case that contacts the server, so each
            // message is reported once unless the local update below does not run.
            long count = IMessageSqlManager.isReadMsg(item.getMsgId());
            if (count == 0)
            {

                ECChatManager chatManager = SDKCoreHelper.getECChatManager();
                // With no SDK chat manager, the method returns and the message stays unread
                // locally, so a later tap tries again.
                if (chatManager == null)
                {
                    return;
                }

                chatManager.readMessage(item,
                        new ECChatManager.OnReadMessageListener()
                        {
                            @Override
                            public void onReadMessageResult(ECError error, ECMessage message)
                            {

                                LogUtil.d("" + error.errorCode);

                                // Only error code 200 counts as success; only then is the local
                                // read count updated, which makes isReadMsg return non-zero on
                                // later taps.
                                if (error.errorCode == 200)
                                {
                                    LogUtil.d("readMessage success update local msg");
                                    IMessageSqlManager
                                            .updateMsgReadCount(item.getMsgId());
                                }
                            }
                        });
            }
        }
    }

}
