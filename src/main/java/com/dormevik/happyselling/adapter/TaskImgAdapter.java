/*
 * Shows one user's avatar per item. CommonAdapter inflates the given layoutId and calls convert
 * for each Users entry, which loads getHeadimg into the user_head_img view with Glide.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Users;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class TaskImgAdapter extends CommonAdapter<Users> {
    public TaskImgAdapter(Context context, List<Users> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Users item, int position) {
        RoundImageView user_head_img = (RoundImageView) holder.getView(R.id.user_head_img);
        // The same group image is used while loading and when the load fails.
        Glide.with(mContext).load(item.getHeadimg())
                .placeholder(R.drawable.news_img_group_big)
                .error( R.drawable.news_img_group_big)
                .into(user_head_img);
    }
}
