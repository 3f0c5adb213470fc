/*
 * Renders a feedback conversation, where each Log item becomes either the user's own message or a
 * reply, chosen by getIsAdmin. For 0, the user block is shown with the current user's avatar from
 * Constants.user; otherwise the reply block is shown. In both cases a non-empty thumbnail is
 * loaded into a bubble image and the text is hidden; without one, the URL-decoded content is shown
 * as text. CommonAdapter supplies the holder and calls convert for each row.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Log;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.widget.BubbleImageView;
import com.dormevik.happyselling.widget.RoundImageView;

import java.net.URLDecoder;
import java.util.List;

public class FeedbackListAdapter extends CommonAdapter<Log> {
    private int mMsgCount = 18;
    private int mTotalCount = mMsgCount;

    public FeedbackListAdapter(Context context, List<Log> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Log item, int position) {
        LinearLayout feedback_replay = holder.getView(R.id.feedback_replay);
        LinearLayout feedback_to = holder.getView(R.id.feedback_to);

        RoundImageView head_img = holder.getView(R.id.head_img);
        TextView feedback_content_tv = holder.getView(R.id.feedback_content_tv);
        BubbleImageView feedback_content_iv = holder.getView(R.id.feedback_content_iv);
        TextView feedback_content_to_tv = holder.getView(R.id.feedback_content_to_tv);
        BubbleImageView feedback_content_to_iv = holder.getView(R.id.feedback_content_to_iv);

        // Only 0 takes the user branch; any other isAdmin value is drawn as a reply.
        if(item.getIsAdmin() == 0){
            // Both containers get an explicit visibility on every bind, so a recycled row never
            // keeps the other branch's layout.
            feedback_replay.setVisibility(View.GONE);
            feedback_to.setVisibility(View.VISIBLE);
            // The avatar is loaded only for a non-empty head image URL. The default person
            // drawable covers loading and a failed URL.
            if(!TextUtils.isEmpty(Constants.user.getHeadimg())){
                Glide.with(mContext).load(Constants.user.getHeadimg())
                        .placeholder(R.drawable.aop_img_person_default)
                        .error(R.drawable.aop_img_person_default).into(head_img);
            }
            if(TextUtils.isEmpty(item.getThumbnail())){
                feedback_content_to_tv.setVisibility(View.VISIBLE);
                feedback_content_to_iv.setVisibility(View.GONE);
                // URLDecoder turns "+" into a space and %XX escapes into characters, so "a%20b"
                // shows as "a b". A malformed escape throws IllegalArgumentException.
                feedback_content_to_tv.setText(URLDecoder.decode(item.getContent()));
            }else{
                feedback_content_to_tv.setVisibility(View.GONE);
                feedback_content_to_iv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getThumbnail()).into(feedback_content_to_iv);
            }

        }else{
            feedback_replay.setVisibility(View.VISIBLE);
            feedback_to.setVisibility(View.GONE);
            // Applies the same thumbnail-or-text choice as the user branch, but to the reply
            // views.
            if(TextUtils.isEmpty(item.getThumbnail())){
                feedback_content_tv.setVisibility(View.VISIBLE);
                feedback_content_iv.setVisibility(View.GONE);
                feedback_content_tv.setText(URLDecoder.decode(item.getContent()));
            }else{
                feedback_content_tv.setVisibility(View.GONE);
                feedback_content_iv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getThumbnail()).into(feedback_content_iv);
            }
        }


    }
}
