package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.ConversationSqlManager;
import com.dormevik.happyselling.helper.GroupNoticeHelper;
import com.dormevik.happyselling.helper.ResourceHelper;
import com.dormevik.happyselling.model.Conversation;
import com.dormevik.happyselling.util.DateUtil;
import com.dormevik.happyselling.util.ECUtils;
import com.dormevik.happyselling.widget.CircleImageView;
import com.dormevik.happyselling.widget.EmojiconTextView;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayout;
import com.yuntongxun.ecsdk.ECMessage;

/**
 * 云通讯会话适配器
 */
public class ConversationAdapter extends CCPListAdapter<Conversation> {

    /**
     * Pixel size of R.dimen.OneDPPadding, read once in the constructor.
     */
    int padding ;
    private Context context;
    private String isAtSession;
    /**
     * Two text colours: index 0 is the normal text colour, index 1 the third list text colour.
     */
    private ColorStateList[] colorStateLists = null;
    private CCPListAdapter.OnListAdapterCallBackListener mCallBackListener;
    private OnConversationClickListener onConversationClickListener;

    public ConversationAdapter(Context ctx , CCPListAdapter.OnListAdapterCallBackListener listener) {
        // The empty Conversation is the prototype passed to the cursor-backed base adapter; real
        // rows are built in getItem.
        super(ctx, new Conversation());

        this.context = ctx;
        mCallBackListener = listener;
        padding = ctx.getResources().getDimensionPixelSize(R.dimen.OneDPPadding);
        colorStateLists = new ColorStateList[] { ResourceHelper.getColorStateList(ctx, R.color.normal_text_color),
                ResourceHelper.getColorStateList(ctx, R.color.ccp_list_textcolor_three) };
    }


    @Override
    protected Conversation getItem(Conversation t, Cursor cursor) {
        // A new Conversation is filled from the cursor's current row on every call, so returned
        // items are never shared between rows.
        Conversation conversation = new Conversation();
        conversation.setCursor(cursor);
        if (conversation.getUsername() != null
                && conversation.getUsername().endsWith("@priategroup.com")) {
        }
        return conversation;
    }

    /**
     * 获取会话时间
     * 
     * @param conversation 会话数据对象
     * @return 解析后的会话时间
     */
    protected final CharSequence getConversationTime(Conversation conversation) {
        // A message that is still sending shows the sending label instead of a time.
        if (conversation.getSendStatus() == ECMessage.MessageStatus.SENDING.ordinal()) {
           return mContext.getString(R.string.conv_msg_sending);
        }
        
        // A time of zero or less shows nothing; otherwise DateUtil style 3 is used and the result
        // is trimmed.
        return conversation.getDateTime() <= 0 ? "" : DateUtil.getDateString(conversation.getDateTime(), 3).trim();
    }

    /**
     * 获取会话内容
     * 
     * @param conversation 会话数据对象
     * @return 解析后的会话内容
     */
    protected final CharSequence getConversationSnippet(Conversation conversation) {
        CharSequence content;
        String nickName = "";

        // A null conversation yields an empty snippet.
        if( conversation == null) return content = "";
        // Session "10089" holds group notices, and GroupNoticeHelper renders their content.
        if ("10089".equals(conversation.getSessionId())) {
            return GroupNoticeHelper.getNoticeContent(conversation.getContent()) ;
        }
        if (conversation.getSessionId().toUpperCase().startsWith("G")
                && conversation.getContactId() != null
                && CCPAppManager.getClientUser() != null
                && !conversation.getContactId().equals(
                        CCPAppManager.getClientUser().getUserId())) {
        }
        // Non-notice conversations with more than one unread message get a prefix; for example, 5
        // unread gives "[5条]" before the content.
        if (!conversation.isNotice()
                && conversation.getUnreadCount() > 1) {
            nickName = "[" + conversation.getUnreadCount() + "条]" + nickName;
        }
        // Message types are compared with ECMessage.Type ordinals, so the stored msgType values
        // depend on that enum's order.
        if (conversation.getMsgType() == ECMessage.Type.VOICE.ordinal()) {
            content = nickName + mContext.getString(R.string.app_voice);
        } else if (conversation.getMsgType() == ECMessage.Type.FILE.ordinal()) {
            content = nickName + mContext.getString(R.string.app_file);
        } else if (conversation.getMsgType() == ECMessage.Type.IMAGE.ordinal()) {
            content = nickName + mContext.getString(R.string.app_pic);
        } else if (conversation.getMsgType() == ECMessage.Type.VIDEO.ordinal()) {
            content = nickName + mContext.getString(R.string.app_video);
        } else if (conversation.getMsgType() == ECMessage.Type.LOCATION.ordinal()) {
            content = nickName + mContext.getString(R.string.app_location);
        } else if (conversation.getMsgType() == 13) {
            // Stored type 13 shows the vote label.
            content = nickName + mContext.getString(R.string.app_vote);
        } else {
            content = nickName + conversation.getContent();
            
            // When this session equals isAtSession, the snippet is wrapped in the conversation_at
            // string and parsed as HTML.
            if(conversation.getSessionId().equals(isAtSession)) {
                content = Html.fromHtml(mContext.getString(R.string.conversation_at, content));
            }
        }
        return content ;
    }
    /**
     * Returns the icon shown before the snippet: the failed or sending state icon, or null for no
     * icon.
     */
    public static Drawable getChattingSnippentCompoundDrawables(Context context, Conversation conversation) {
        if (conversation.getSendStatus() == ECMessage.MessageStatus.FAILED.ordinal()) {
            return ECUtils.getDrawables(context, R.drawable.msg_state_failed);
        }
        
        if (conversation.getSendStatus() == ECMessage.MessageStatus.SENDING.ordinal()) {
            return ECUtils.getDrawables(context, R.drawable.msg_state_sending);
        }
        
        return null;
    }

    @Override
    public View getView(final int position , View convertView, ViewGroup parent) {
        View contentView = convertView;
        final ViewHolder mViewHolder;
        // A view is reused only when it carries a ViewHolder tag; otherwise a new row is inflated.
        if((contentView == null || contentView.getTag()==null)) {
            contentView = View.inflate(mContext, R.layout.item_conversation_list, null);
            mViewHolder = new ViewHolder();
            mViewHolder.custom_SwipeLayout                  = (SwipeLayout) contentView.findViewById(R.id.custom_SwipeLayout);
            mViewHolder.conversation_item_ll                = (LinearLayout) contentView.findViewById(R.id.conversation_item_ll);
            mViewHolder.user_avatar                         = (CircleImageView) contentView
                    .findViewById(R.id.avatar_iv);
            mViewHolder.prospect_iv                         = (ImageView)contentView.findViewById(R.id.avatar_prospect_iv);
            mViewHolder.nickname_tv                         = (EmojiconTextView) contentView
                    .findViewById(R.id.nickname_tv);
            mViewHolder.tipcnt_tv                           = (TextView) contentView.findViewById(R.id.tipcnt_tv);
            mViewHolder.update_time_tv                      = (TextView) contentView
                    .findViewById(R.id.update_time_tv);
            mViewHolder.last_msg_tv                         = (EmojiconTextView) contentView
                    .findViewById(R.id.last_msg_tv);
            mViewHolder.image_input_text                    = (ImageView) contentView.findViewById(R.id.image_input_text);
            mViewHolder.image_mute                          = (ImageView) contentView.findViewById(R.id.image_mute);
            mViewHolder.delete                              = (LinearLayout) contentView.findViewById(R.id.delete);
            contentView.setTag(mViewHolder);
        }else {
            mViewHolder = (ViewHolder) contentView.getTag();
        }

        Conversation cv = getItem(position);
        // Rows without a nickname take this branch. Only contacts "-6666" and "-7777" get a fixed
        // icon and title here, and no unread badge is set.
        if(cv == null || cv.getNickName() ==null || TextUtils.isEmpty(cv.getNickName())) {
            if(cv.getContactId().equals("-6666")){
                mViewHolder.user_avatar.setImageResource(R.drawable.icon_shequ);
                mViewHolder.nickname_tv.setText("群组消息");
            }
            if(cv.getContactId().equals("-7777")){
                mViewHolder.user_avatar.setImageResource(R.drawable.icon_qunzu);
                mViewHolder.nickname_tv.setText("社区提醒");
            }
            mViewHolder.last_msg_tv.setText(getConversationSnippet(cv));
            mViewHolder.last_msg_tv.setCompoundDrawables(getChattingSnippentCompoundDrawables(mContext, cv), null, null, null);
            mViewHolder.image_input_text.setVisibility(View.GONE);
            mViewHolder.update_time_tv.setText(getConversationTime(cv));
        }else {
            mViewHolder.nickname_tv.setText(cv.getNickName());
            mViewHolder.last_msg_tv.setText( getConversationSnippet(cv));
            mViewHolder.last_msg_tv.setCompoundDrawables(getChattingSnippentCompoundDrawables(mContext, cv), null, null, null);

            // Badge text and visibility are set only for rows that have a nickname.
            setConversationUnread(mViewHolder, cv);


            mViewHolder.image_input_text.setVisibility(View.GONE);
                mViewHolder.update_time_tv.setText(getConversationTime(cv));

            // Sessions starting with "G", in either case, are groups.
            if (cv.getSessionId().toUpperCase().startsWith("G")) {
                if (TextUtils.isEmpty(cv.getFaceUrl())){
                    if (cv.getContactId().equals("-6666")) {
                        mViewHolder.user_avatar.setImageResource(R.drawable.news_img_group_big);
                    }
                    // A group without a face URL has its padding and background cleared.
                    mViewHolder.user_avatar.setPadding(0, 0, 0, 0);
                    mViewHolder.user_avatar.setBackgroundDrawable(null);
                }else {
                    Glide.with(context).load(cv.getFaceUrl()).dontAnimate().
                            placeholder(R.drawable.aop_img_person_default)
                            .error(R.drawable.aop_img_person_default)
                            .into(mViewHolder.user_avatar);
                }
            }else {
                mViewHolder.user_avatar.setBackgroundDrawable(null);
                // Type 1000 rows show the launcher icon.
                if (cv.getMsgType() == 1000) {
                    mViewHolder.user_avatar.setImageResource(R.drawable.ic_launcher);
                }else {
                    if (cv.getContactId().equals("-6666")) {
                        mViewHolder.user_avatar.setImageResource(R.drawable.icon_shequ);
                        mViewHolder.nickname_tv.setText("群组消息");
                    }
                    if (cv.getContactId().equals("-7777")) {
                        mViewHolder.user_avatar.setImageResource(R.drawable.icon_qunzu);
                        mViewHolder.nickname_tv.setText("社区提醒");
                    }

                    // All other contacts load their face URL and fall back to the large person
                    // image.
                    if(!cv.getContactId().equals("-6666") && !cv.getContactId().equals("-7777")){
                        Glide.with(context).load(cv.getFaceUrl()).dontAnimate().
                                placeholder(R.drawable.news_img_person_big)
                                .error(R.drawable.news_img_person_big)
                                .into(mViewHolder.user_avatar);
                    }
                }
            }

            // The mute icon appears only for groups whose isNotice is false; non-group rows always
            // hide it.
            mViewHolder.image_mute.setVisibility(isNotice(cv) ? View.GONE : View.VISIBLE);
        }

        boolean isTop = ConversationSqlManager.querySessionisTopBySessionId(cv.getSessionId());
        // Pinned sessions get the highlight colour, except the notice session "10089".
        if (isTop && !cv.getSessionId().equals("10089")) {
            contentView.setBackgroundColor(mContext.getResources().getColor(R.color.list_bg_gaoliang));
        }else {
            contentView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.list_item_selector));
        }

        mViewHolder.conversation_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at click time from the bound position.
                Conversation cv = getItem(position);
                // The row's unread count is taken off the global Constants.unReadCount before the
                // chat opens.
                Constants.unReadCount -= cv.getUnreadCount();
                CCPAppManager.startChattingAction(context,cv.getSessionId(),cv.getNickName(),cv.getFaceUrl());
            }
        });

        final ViewHolder holder = mViewHolder;
        mViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe layout is closed before the delete callback receives the position.
                holder.custom_SwipeLayout.close();
                onConversationClickListener.OnDeleteClick(v,position);
            }
        });


        return contentView;
    }

    /**
     * Sets the badge text and chooses which unread indicator is shown.
     */
    private void setConversationUnread(ViewHolder mViewHolder, Conversation cv) {
        String msgCount = "";
        // Counts above 100 show "..."; for example, 101 gives "..." and 100 gives "100".
        if (cv.getUnreadCount() > 100) {
            msgCount = "...";
        } else {
            msgCount = String.valueOf(cv.getUnreadCount());
        }
        mViewHolder.tipcnt_tv.setText(msgCount);

        // Zero unread hides both the number and the prospect image.
        if (cv.getUnreadCount() == 0) {
            mViewHolder.tipcnt_tv.setVisibility(View.GONE);
            mViewHolder.prospect_iv.setVisibility(View.GONE);
        } else {
            // Notice conversations show the number; all others show only the prospect image.
            if (cv.isNotice()) {
                mViewHolder.tipcnt_tv.setVisibility(View.VISIBLE);
                mViewHolder.prospect_iv.setVisibility(View.GONE);
            } else {
                mViewHolder.prospect_iv.setVisibility(View.VISIBLE);
                mViewHolder.tipcnt_tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化会话列表的游标
     */
    @Override
    protected void initCursor() {
        // Initialising the cursor is the same as a full refresh.
        notifyChange();
    }

    @Override
    public void notifyChange() {
        // The callback runs before the cursor is replaced.
        if(mCallBackListener != null ) {
            mCallBackListener.OnListAdapterCallBack();
        }

        // All conversations are queried again each time, and setCursor swaps in the new cursor.
        Cursor cursor = ConversationSqlManager.getConversationCursor();
        setCursor(cursor);
        super.notifyDataSetChanged();
    }
    
    private boolean isNotice(Conversation cv) {
        // Only group sessions (starting with "g", either case) consult isNotice; every other
        // session counts as a notice.
        if(cv.getSessionId().toLowerCase().startsWith("g")) {
          return  cv.isNotice();
        }
        return true ;
    }

    static class ViewHolder {
        CircleImageView user_avatar ;
        ImageView      prospect_iv ;
        EmojiconTextView nickname_tv ;
        TextView tipcnt_tv ;
        TextView update_time_tv ;
        ImageView image_input_text ;
        ImageView image_mute ;
        EmojiconTextView last_msg_tv ;
        LinearLayout delete;

        SwipeLayout custom_SwipeLayout;
        LinearLayout conversation_item_ll;

    }
    /**
     * The delete button calls this listener, so it must be set before a delete is tapped.
     */
    public void setOnConversationClickListener(OnConversationClickListener onConversationClickListener) {
        this.onConversationClickListener = onConversationClickListener;
    }
    public interface OnConversationClickListener{
        void OnConversationClick(View view, int position);
        void OnDeleteClick(View view, int position);
    }
}
