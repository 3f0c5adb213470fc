/*
 * Binds friend entries into recycler rows of avatar, name and a selection marker chosen by the
 * entry's select code. Glide loads the avatar, using the default person image both while loading
 * and on failure.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ShareFreind;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

//一个简单的适配器
public class ShareFriendAdapter extends CommonRecyclerViewAdapter<ShareFreind> {

    public ShareFriendAdapter(Context context, List<ShareFreind> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, ShareFreind entity, int position) {
        ImageView selected_img = (ImageView) holder.getView(R.id.selected_img);
        RoundImageView iv_friend_head_img = (RoundImageView) holder.getView(R.id.iv_friend_head_img);
        TextView friend_name = (TextView) holder.getView(R.id.friend_name);
        Glide.with(context).load(entity.getHeadimg()).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(iv_friend_head_img);
        friend_name.setText(entity.getName());
        // Code 1 hides the marker, 2 shows a gray outlined circle and 3 a green filled circle. Any
        // other code shows the marker with whatever image the recycled view last had.
        if (entity.getSelect() == 1){
            selected_img.setVisibility(View.GONE);
        }else{
            selected_img.setVisibility(View.VISIBLE);
            if (entity.getSelect() == 2){
                selected_img.setImageResource(R.drawable.gray_stroke_round);
            }else if (entity.getSelect() == 3){
                selected_img.setImageResource(R.drawable.green_soild_round);
            }
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Every row uses the same layout, whatever the view type.
        return R.layout.item_share_friend;
    }
}
