/*
 * Shows each Group as a row with its round image, loaded through Glide from getUrl, and its name;
 * this adapter attaches no click handling.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.widget.CircleImageView;

import java.util.List;

public class GroupListAdapter extends CommonAdapter<Group> {


    public GroupListAdapter(Context context, List<Group> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, Group item, final int position) {
        CircleImageView iv_friend_head_img = (CircleImageView) holder.getView(R.id.iv_friend_head_img);
        TextView tv_friend_name = (TextView) holder.getView(R.id.tv_friend_name);


        // The same group drawable is the placeholder and the error image, so a failed load looks
        // the same as one still loading.
        Glide.with(mContext).load(item.getUrl()).dontAnimate().placeholder(R.drawable.news_img_group_big).error(R.drawable.news_img_group_big).into(iv_friend_head_img);
        tv_friend_name.setText(item.getName());



    }

}
