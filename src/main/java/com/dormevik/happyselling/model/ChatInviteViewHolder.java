/*
 * Holds and binds a group-invite card in the chat list. initBaseHolder looks up the card's widgets
 * in the inflated row. initChatInviteRow then parses the message's user data, fills in the title
 * and image, and tags the card so the adapter's shared click listener knows which message was
 * tapped. That shared listener handles the card's clicks.
 */
package com.dormevik.happyselling.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.google.gson.GsonBuilder;
import com.yuntongxun.ecsdk.ECMessage;

/**
 * 群邀请卡片行：群名与群头像，点击打开群资料（ChattingListClickListener 类型 20）
 */
public class ChatInviteViewHolder extends BaseHolder {
    private TextView inviteTitle;
    private ImageView inviteImage;
    private View inviteContent;

    public ChatInviteViewHolder(int type) {
        super(type);
    }

    /**
     * The receive flag is not used here. Both directions look up the same view ids.
     */
    public BaseHolder initBaseHolder(View baseView, boolean receive) {
        super.initBaseHolder(baseView);
        inviteTitle = (TextView) baseView.findViewById(R.id.invite_title);
        inviteImage = (ImageView) baseView.findViewById(R.id.invite_image);
        inviteContent = baseView.findViewById(R.id.chatting_invite_content);
        chattingTime = (TextView) baseView.findViewById(R.id.chatting_time_tv);
        chattingUser = (TextView) baseView.findViewById(R.id.chatting_user_tv);
        return this;
    }

    /**
     * Gson returns null for null or empty user-data text, so the data check covers messages
     * without JSON. Malformed JSON makes fromJson throw before any view is touched. If the holder
     * is null or there is no invite, the method returns and the views keep whatever they showed
     * before.
     */
    public static void initChatInviteRow(ChatInviteViewHolder holder, ECMessage message, int position, ChattingActivity ui, boolean receive) {
        MyUserData data = new GsonBuilder().disableHtmlEscaping().create().fromJson(message.getUserData(), MyUserData.class);
        if (holder == null || data == null || data.getInvite() == null) {
            return;
        }
        ChatInvite invite = data.getInvite();
        holder.inviteTitle.setText("邀请你加入群聊：" + invite.getGroupName());
        if (TextUtils.isEmpty(invite.getGroupImg())) {
            holder.inviteImage.setImageResource(R.drawable.news_img_group_big);
        } else {
            // Glide loads asynchronously, tied to the activity, and shows the same bundled
            // drawable if the load fails.
            Glide.with(ui).load(invite.getGroupImg()).error(R.drawable.news_img_group_big).into(holder.inviteImage);
        }
        // The tag carries click type 20, the position, the holder type and the direction. The
        // shared listener reads it back when the card is clicked.
        holder.inviteContent.setTag(ViewHolderTag.createTag(message, 20, position, holder.type, receive));
        holder.inviteContent.setOnClickListener(ui.mChattingFragment.getChattingAdapter().getOnClickListener());
    }

    @Override
    public TextView getReadTv() {
        return null;
    }
}
