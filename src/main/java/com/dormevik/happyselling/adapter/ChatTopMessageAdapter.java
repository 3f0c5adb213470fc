/*
 * Fills rows of pinned chat messages with the sender's head image and the message content, using
 * the default person drawable while the image loads or when the load fails.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.TopMessage;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class ChatTopMessageAdapter extends CommonAdapter<TopMessage> {

    public ChatTopMessageAdapter(Context context, List<TopMessage> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * The TopMessage item is read only through getHeadimg and getContent.
     */
    @Override
    public void convert(ViewHolder holder, TopMessage item, int position) {
        RoundImageView head_img = holder.getView(R.id.head_img);
        TextView content = holder.getView(R.id.content);

        Glide.with(mContext).load(item.getHeadimg())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(head_img);
        content.setText(item.getContent());
    }
}
