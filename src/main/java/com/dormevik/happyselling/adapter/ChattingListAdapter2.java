/*
 * Shows the conversation's ECMessage list as six row kinds: plain and vote rows, each in received
 * and sent variants, plus meeting rows and group-invite rows. getItemViewType takes the kind from
 * the message direction and ChattingsRowUtils.getChattingMessageType. getView builds meeting and
 * invite rows through their BaseChattingRow classes, vote rows through VoteViewHolder and plain
 * rows through bindPlain. It then fills the time and nickname, and for sent rows the failure and
 * sending indicators. Every clickable view carries a ViewHolderTag and uses one shared
 * ChattingListClickListener, which is also exposed through getOnClickListener and
 * getOnLongClickListener.
 */
package com.dormevik.happyselling.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.model.BaseChattingRow;
import com.dormevik.happyselling.model.BaseHolder;
import com.dormevik.happyselling.model.ChatInviteRxRow;
import com.dormevik.happyselling.model.ChattingRowType;
import com.dormevik.happyselling.model.MeetingRxRow;
import com.dormevik.happyselling.model.MyUserData;
import com.dormevik.happyselling.model.ViewHolderTag;
import com.dormevik.happyselling.model.VoteViewHolder;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.util.ChattingsRowUtils;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天消息列表：文字、图片、文件/视频、语音、分享、投票、会议与群邀请行；可点控件带 ViewHolderTag，点击交给 ChattingListClickListener
 */
public class ChattingListAdapter2 extends BaseAdapter {
    /**
     * Row kinds 0 to 5. getViewTypeCount returns 6, so ListView keeps one recycle pool per kind,
     * and every value returned by getItemViewType must stay below 6.
     */
    private static final int FROM = 0, TO = 1, VOTE_FROM = 2, VOTE_TO = 3, MEETING = 4, INVITE = 5;
    /**
     * Position of the voice message labeled as playing, or -1 for none. bindPlain compares it with
     * each row's position. setVoicePosition does not refresh the list, so the label changes only
     * on the next redraw.
     */
    public int mVoicePosition = -1;
    private final ChattingActivity mActivity;
    private final List<ECMessage> mMessages;
    private final ChattingListClickListener mListener;
    /**
     * Formats message times as month-day and 24-hour hour:minute, without the year.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public ChattingListAdapter2(ChattingActivity activity, List<ECMessage> messages) {
        mActivity = activity;
        mMessages = messages;
        // One listener instance serves every row, so each clickable view must carry its own tag to
        // identify its message.
        mListener = new ChattingListClickListener(activity, null);
    }

    public void setVoicePosition(int position) {
        mVoicePosition = position;
    }

    public View.OnClickListener getOnClickListener() {
        return mListener;
    }

    public View.OnLongClickListener getOnLongClickListener() {
        return mListener;
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public ECMessage getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        ECMessage msg = getItem(position);
        // Direction decides between the from and to variants of plain and vote rows; meeting and
        // invite rows have only one variant.
        boolean receive = msg.getDirection() == ECMessage.Direction.RECEIVE;
        int type = ChattingsRowUtils.getChattingMessageType(msg, msg.getUserData());
        // Example: a received message whose type is 9000 gets VOTE_FROM (2), and a sent one gets
        // VOTE_TO (3). Any type not listed here falls through to FROM (0) or TO (1).
        if (type == 9000) {
            return receive ? VOTE_FROM : VOTE_TO;
        } else if (type == 10000) {
            return MEETING;
        } else if (type == 15000) {
            return INVITE;
        }
        return receive ? FROM : TO;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ECMessage msg = getItem(position);
        int viewType = getItemViewType(position);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // The row classes build meeting and invite rows entirely, creating or reusing the view and
        // its BaseHolder tag. These rows return early and skip the time, nickname and status
        // fields below.
        if (viewType == MEETING || viewType == INVITE) {
            BaseChattingRow row = viewType == MEETING ? new MeetingRxRow(ChattingRowType.MEETING_ROW_RECEIVED.getId())
                    : new ChatInviteRxRow(ChattingRowType.CHAT_INVITE_ROW_RECEIVED.getId());
            view = row.buildChatView(inflater, view);
            row.buildChattingData(mActivity, (BaseHolder) view.getTag(), msg, position);
            return view;
        }
        // Only plain and vote rows reach this point.
        boolean receive = viewType == FROM || viewType == VOTE_FROM;
        if (viewType == VOTE_FROM || viewType == VOTE_TO) {
            // A non-null view is reused as is. ListView passes only views from the same type's
            // pool, so the layout and holder already match.
            if (view == null) {
                view = inflater.inflate(receive ? R.layout.chatting_item_vote_from : R.layout.chatting_item_vote_to, parent, false);
                // The holder is stored as the tag when the view is inflated, so a reused view
                // keeps it for initVoteRow.
                view.setTag(new VoteViewHolder(0).initBaseHolder(view, receive));
            }
            VoteViewHolder.initVoteRow((VoteViewHolder) view.getTag(), msg, position, mActivity, receive);
        } else {
            if (view == null) {
                view = inflater.inflate(receive ? R.layout.chatting_item_from : R.layout.chatting_item_to, parent, false);
            }
            bindPlain(view, msg, position, receive);
        }
        ((TextView) view.findViewById(R.id.chatting_time_tv)).setText(mFormat.format(new Date(msg.getMsgTime())));
        MyUserData data = ChattingsRowUtils.getUserData(msg.getUserData());
        ((TextView) view.findViewById(R.id.chatting_user_tv)).setText(data != null && data.getChatUser() != null ? data.getChatUser().getNickName() : "");
        // The status views exist only in sent rows, so received rows never look them up.
        if (!receive) {
            View state = view.findViewById(R.id.chatting_state_iv);
            // The state icon is visible only when sending failed. Its tag carries the message,
            // position and row kind to the shared listener.
            state.setVisibility(msg.getMsgStatus() == ECMessage.MessageStatus.FAILED ? View.VISIBLE : View.GONE);
            state.setTag(ViewHolderTag.createTag(msg, 4, position, viewType, false));
            state.setOnClickListener(mListener);
            // The progress bar is visible only while the message is still sending.
            view.findViewById(R.id.uploading_pb).setVisibility(msg.getMsgStatus() == ECMessage.MessageStatus.SENDING ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    /**
     * Fills a plain row's text or image view from the message type and its user data, and tags the
     * active view with a number that differs per message kind. Checks run in order: image, voice,
     * file or video, rich text, then share or meeting-video user data. Only a message matching
     * none of these has its body read as text.
     */
    private void bindPlain(View view, ECMessage msg, int position, boolean receive) {
        TextView text = (TextView) view.findViewById(R.id.chatting_content_itv);
        ImageView image = (ImageView) view.findViewById(R.id.chatting_content_iv);
        MyUserData data = ChattingsRowUtils.getUserData(msg.getUserData());
        int click = 0;
        String content = "";
        // Both views are reset first, because a recycled row may have shown the other one.
        image.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        if (msg.getType() == ECMessage.Type.IMAGE) {
            ECFileMessageBody body = (ECFileMessageBody) msg.getBody();
            image.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
            // Uses the local file when its path is set and the file still exists, otherwise the
            // remote URL. For example, an image whose local copy was deleted loads from the remote
            // URL.
            Glide.with(mActivity).load(!TextUtils.isEmpty(body.getLocalUrl()) && new java.io.File(body.getLocalUrl()).exists() ? body.getLocalUrl() : body.getRemoteUrl())
                    .error(R.drawable.loading).into(image);
            image.setTag(ViewHolderTag.createTag(msg, 3, position, 0, receive));
            image.setOnClickListener(mListener);
            // Image rows return here, so their text view gets no tag and no listeners.
            return;
        } else if (msg.getType() == ECMessage.Type.VOICE) {
            click = 2;
            // Only the row whose position equals mVoicePosition shows the playing label.
            content = mVoicePosition == position ? "[语音] 播放中" : "[语音]";
        } else if (msg.getType() == ECMessage.Type.FILE || msg.getType() == ECMessage.Type.VIDEO) {
            click = 1;
            content = (msg.getType() == ECMessage.Type.VIDEO ? "[视频] " : "[文件] ") + ((ECFileMessageBody) msg.getBody()).getFileName();
        } else if (msg.getType() == ECMessage.Type.RICH_TEXT) {
            click = 8;
            content = ((ECPreviewMessageBody) msg.getBody()).getUrl();
        } else if (data != null && data.getShare() != null) {
            click = 14;
            content = "[分享] " + (data.getShare().getTitle() == null ? "" : data.getShare().getTitle());
        } else if (data != null && data.getVideo() != null) {
            click = 16;
            content = "[会议视频]";
        } else {
            // Every other message is cast to a text body, which makes text the default kind.
            content = ((ECTextMessageBody) msg.getBody()).getMessage();
            click = 9;
        }
        text.setText(content);
        // The row-kind argument is 0 for plain rows, unlike the state icon, which passes the real
        // row kind.
        text.setTag(ViewHolderTag.createTag(msg, click, position, 0, receive));
        text.setOnClickListener(mListener);
        text.setOnLongClickListener(mListener);
    }
}
