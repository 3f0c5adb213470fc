/*
 * Binds a Users item into the item_approve_person row through the convert callback, using the
 * shared ViewHolder's cached view lookups.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Users;

import java.util.List;

/**
 * 部门下的同事（选审批人）：头像、姓名、职位
 */
public class PersonItemAdapter extends CommonAdapter<Users> {

    public PersonItemAdapter(List<Users> users, Context context) {
        super(context, users, R.layout.item_approve_person);
    }

    @Override
    public void convert(ViewHolder holder, Users item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        // A null position is shown as empty text.
        holder.setText(R.id.tv_position, item.getPosition() == null ? "" : item.getPosition());
        // If the load fails, the default person drawable appears.
        Glide.with(mContext).load(item.getHeadimg()).error(R.drawable.aop_img_person_default).into((ImageView) holder.getView(R.id.iv_head));
    }
}
