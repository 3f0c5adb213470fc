/*
 * Fills one row of a friend picker through CommonAdapter's convert hook, showing the avatar, name,
 * type and group name, plus a round marker for whether the friend is selected. Selection is read
 * from each Friend on every bind, so changing isSelected and refreshing the adapter is what
 * updates the marker.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

/**
 * 添加成员列表
 */
public class AddMemberAdapter extends CommonAdapter<Friend> {

    public AddMemberAdapter(Context context, List<Friend> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Friend entity, int position) {
        RoundImageView iv_friend_head_img = holder.getView(R.id.iv_friend_head_img);
        TextView tv_friend_name = holder.getView(R.id.tv_friend_name);
        TextView tv_friend_type = holder.getView(R.id.tv_friend_type);
        TextView tv_company_name = holder.getView(R.id.tv_company_name);
        ImageView selected_img = holder.getView(R.id.selected_img);
        View line = (View) holder.getView(R.id.d_line);

        // Uses the same journal person drawable as placeholder and error image, with no fade, so
        // the slot is never blank.
        Glide.with(mContext)
                .load(entity.getHeadimg())
                .dontAnimate()
                .placeholder(R.drawable.journal_img_person_big)
                .error(R.drawable.journal_img_person_big)
                .into(iv_friend_head_img);
        tv_friend_name.setText(entity.getName());
        tv_friend_type.setText(entity.getType());
        tv_company_name.setText(entity.getGroupName());

        // Both branches set an image, so a reused row never keeps the previous friend's marker. A
        // selected friend gets the green filled circle, and any other friend gets the grey
        // outline.
        if (entity.isSelected()) {
            selected_img.setImageResource(R.drawable.green_soild_round);
        } else {
            selected_img.setImageResource(R.drawable.gray_stroke_round);
        }
    }

}
