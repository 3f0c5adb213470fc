/*
 * Shows a vote message as a chat row. initBaseHolder looks up the row's views and marks the holder
 * type 7 for received rows or 8 for sent rows. Sent rows also get the read label, send-state icon
 * and progress bar. initVoteRow then reads the message's JSON user data and fills in the title and
 * image. It also attaches the adapter's click handlers and picks a bubble background.
 * initBaseHolder must run first, because initVoteRow uses the views it stores.
 */
package com.dormevik.happyselling.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ChatUser;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.ui.ChattingActivity;
import com.dormevik.happyselling.widget.RoundImageView;
import com.yuntongxun.ecsdk.ECMessage;

/**
 * 投票相关ViewHolder
 */
public class VoteViewHolder extends BaseHolder {

    private TextView vote_title;
    private TextView vote_content;
    private RoundImageView vote_image;
    private FrameLayout chatting_vote_content;

    /**
     * 创建标签
     * @param type 标签类型
     * @see {@link ViewHolderTag}
     */
    public VoteViewHolder(int type) {
        super(type);
    }

    /**
     * Assigned only for sent rows, so it stays null on received holders.
     */
    public TextView readTv;

    /*已读未读*/
    @Override
    public TextView getReadTv() {
        return readTv;
    }

    /**
     * 初始化ViewHolder
     *
     * @param baseView        BaseView
     * @param receive 是否是接收消息 true 消息接收Holder false消息发送Holder
     */
    public BaseHolder initBaseHolder(View baseView, boolean receive) {
        super.initBaseHolder(baseView);

        // These lookups happen once per inflated row; initVoteRow later writes to these views
        // without checking them for null.
        vote_title = (TextView) baseView.findViewById(R.id.vote_title);
        vote_content = (TextView) baseView.findViewById(R.id.vote_content);
        vote_image = (RoundImageView) baseView.findViewById(R.id.vote_image);
        chatting_vote_content = (FrameLayout) baseView.findViewById(R.id.chatting_vote_content);
        chattingTime = (TextView) baseView.findViewById(R.id.chatting_time_tv);
        chattingUser = (TextView) baseView.findViewById(R.id.chatting_user_tv);
        checkBox = (CheckBox) baseView.findViewById(R.id.chatting_checkbox);
        chattingMaskView = baseView.findViewById(R.id.chatting_maskview);
        // Only the sent layout has a read/unread label.
        if(!receive){
            readTv = ((TextView) baseView.findViewById(R.id.tv_read_unread));
        }
        // The type chosen here is later copied into the ViewHolderTag, which lets the tag tell
        // received (7) rows from sent (8) rows.
        if (receive) {
            // 接收投票消息
            type = 7;
        } else {
            // 发送投票消息
            uploadState = (ImageView) baseView.findViewById(R.id.chatting_state_iv);
            progressBar = (ProgressBar) baseView.findViewById(R.id.uploading_pb);
            type = 8;
        }
        return this;
    }

    /**
     * 初始化投票
     *
     * @param holder          VoteViewHolder
     * @param message         消息
     * @param position        消息位置
     * @param ui              聊天界面
     * @param isLeft 是接收还是发送消息
     */
    public static void initVoteRow(final VoteViewHolder holder, ECMessage message, int position, ChattingActivity ui, boolean isLeft) {
        if (holder == null)
            return;

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // Gson returns null for null or empty user data, and the method then stops before touching
        // any view.
        MyUserData myUserData = gson.fromJson(message.getUserData(), MyUserData.class);

        if (myUserData == null)
            return;

        Vote vote = myUserData.getVote();
        ChatUser user = myUserData.getChatUser();

        String nameStr = user.getNickName();
        // Nicknames longer than four characters are cut to their first four plus an ellipsis, e.g.
        // "Alexander" becomes "Alex…"; shorter names are shown whole.
        if(user.getNickName().length()>4){
            nameStr = user.getNickName().substring(0,4)+"…";
        }

        holder.vote_title.setText(nameStr + "发起了一个投票");
        holder.vote_content.setText(""+vote.getTitle());
        // With an image URL, Glide loads it and shows the default vote drawable while loading and
        // on failure. Without one, the drawable is set directly, replacing whatever image the
        // reused view showed.
        if (!TextUtils.isEmpty(vote.getImageUrl()))
            Glide.with(ui)
                    .load(vote.getImageUrl())
                    .error(R.drawable.im_img_vote)
                    .placeholder(R.drawable.im_img_vote)
                    .into(holder.vote_image);
        else
            holder.vote_image.setImageResource(R.drawable.im_img_vote);

        // The tag carries the message, the fixed value 12, the list position, the holder type and
        // the side. It is set on the same view that gets the adapter's shared click and long-click
        // listeners.
        ViewHolderTag holderTag = ViewHolderTag.createTag(message, 12, position, holder.type, isLeft);
        holder.chatting_vote_content.setTag(holderTag);
        holder.chatting_vote_content.setOnClickListener(ui.mChattingFragment.getChattingAdapter().getOnClickListener());
        holder.chatting_vote_content.setOnLongClickListener(ui.mChattingFragment.getChattingAdapter().getOnLongClickListener());
        // Received rows get the green incoming bubble only when the vote belongs to a meeting and
        // the sender id equals the current user's Oid; otherwise they get the plain incoming
        // bubble.
        if(isLeft){
            if(myUserData.getMeeting()!=null){
                myUserData.getMeeting();

                String sender = message.getForm();

                if(sender.equals(Constants.user.getOid()))
                    holder.chatting_vote_content.setBackgroundResource(R.drawable.chatfrom_green_bg);
                else
                    holder.chatting_vote_content.setBackgroundResource(R.drawable.chatfrom_bg);
            }else
                holder.chatting_vote_content.setBackgroundResource(R.drawable.chatfrom_bg);
        }else{//自己发的消息
            // Sent rows get the white outgoing bubble only when the vote belongs to a meeting and
            // the sender is not the current user; otherwise they get the normal outgoing bubble.
            if(myUserData.getMeeting()!=null){
                String sender = message.getForm();

                if(sender.equals(Constants.user.getOid()))
                    holder.chatting_vote_content.setBackgroundResource(R.drawable.chatto_bg);
                else
                    holder.chatting_vote_content.setBackgroundResource(R.drawable.chatto_white_bg);
            }else
                holder.chatting_vote_content.setBackgroundResource(R.drawable.chatto_bg);
        }

    }

    /**
     * 获取消息发送状态View
     *
     * @return 当前Holder的消息发送状态View
     */
    public ImageView getChattingState() {
        // Received holders never set this field in initBaseHolder, so the first call searches the
        // base view. The result is null if the layout has no such view.
        if (uploadState == null)
            uploadState = (ImageView) getBaseView().findViewById(R.id.chatting_state_iv);
        return uploadState;
    }

    /**
     * 获取进度条View
     *
     * @return 当前Holder的进度条View
     */
    @Override
    public ProgressBar getUploadProgressBar() {
        // Looked up lazily, like the send-state icon, for holders whose initBaseHolder did not set
        // it.
        if (progressBar == null)
            progressBar = (ProgressBar) getBaseView().findViewById(R.id.uploading_pb);
        return progressBar;
    }
}
