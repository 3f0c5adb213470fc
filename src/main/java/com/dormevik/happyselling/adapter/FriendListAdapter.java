/*
 * Binds Friend records to item_friend_list rows. Each row shows the avatar and name, a type label
 * shown only for 同事, and the group name in the company field. A divider is hidden under the last
 * row. The context and data it reads are fields inherited from CommonRecyclerViewAdapter.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class FriendListAdapter extends CommonRecyclerViewAdapter<Friend> {

    public FriendListAdapter(Context context, List<Friend> data) {
        super(context, data);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_friend_list;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, Friend entity, int position) {
        RoundImageView iv_friend_head_img = (RoundImageView) h.getView(R.id.iv_friend_head_img);
        TextView tv_friend_name = (TextView) h.getView(R.id.tv_friend_name);
        TextView tv_friend_type = (TextView) h.getView(R.id.tv_friend_type);
        TextView tv_company_name = (TextView) h.getView(R.id.tv_company_name);
        View line=(View)h.getView(R.id.d_line);
        // For an empty head image the default drawable is set directly rather than through Glide.
        // This still overwrites any avatar a recycled row held.
        if(!TextUtils.isEmpty(entity.getHeadimg())){
            Glide.with(context).load(entity.getHeadimg()).placeholder(R.drawable.journal_img_person_big)
                    .error(R.drawable.journal_img_person_big).into(iv_friend_head_img);
        }else {
            iv_friend_head_img.setImageResource(R.drawable.journal_img_person_big);
        }

        tv_friend_name.setText(entity.getName());
        // The null check must come first because equals is called on getType. Any type other than
        // 同事 clears the label.
        if (entity.getType() != null && entity.getType().equals("同事")) {
            tv_friend_type.setText(entity.getType());
        } else {
            tv_friend_type.setText("");
        }
        tv_company_name.setText(entity.getGroupName());
        // no divider below the last item
        if(position==data.size()-1) {
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
