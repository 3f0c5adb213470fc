/*
 * Binds a SignSelectGroupBean into the item_sign_select_group row with its name, count and head
 * image.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.SignSelectGroupBean;

import java.util.ArrayList;

/** Team members with their sign-in count of the day. */
public class SignSelectGroupAdapter extends CommonAdapter<SignSelectGroupBean> {

    public SignSelectGroupAdapter(Activity context, ArrayList<SignSelectGroupBean> list) {
        super(context, list, R.layout.item_sign_select_group);
    }

    @Override
    public void convert(ViewHolder holder, SignSelectGroupBean item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        // The value of getCount goes in as text, because ViewHolder.setText only accepts a
        // CharSequence.
        holder.setText(R.id.tv_count, item.getCount());
        // Unlike the other adapters, this one sets a placeholder, shown while the image loads,
        // rather than an error drawable.
        Glide.with(mContext).load(item.getHeadimg()).placeholder(R.drawable.aop_img_person_default).into((ImageView) holder.getView(R.id.iv_head));
    }
}
