/*
 * Binds a Users item into the item_head_name row: the head image loads by URL, falls back to the
 * default person drawable if loading fails, and the name goes in tv_name.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Users;

import java.util.List;

/** Grid of the people who have voted. */
public class SelectedImgAdapter extends CommonAdapter<Users> {

    public SelectedImgAdapter(Context context, List<Users> data) {
        super(context, data, R.layout.item_head_name);
    }

    @Override
    public void convert(ViewHolder holder, Users item, int position) {
        Glide.with(mContext).load(item.getHeadimg()).error(R.drawable.aop_img_person_default).into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getName());
    }
}
