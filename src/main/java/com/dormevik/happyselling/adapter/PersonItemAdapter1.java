/*
 * Binds a Users item into the item_person_select row; unlike PersonItemAdapter, it puts the name
 * in the tv_group view, and that view's selected state follows the item.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Users;

import java.util.List;

/**
 * 部门下的同事：头像、姓名，选中状态显示在 tv_group 上
 */
public class PersonItemAdapter1 extends CommonAdapter<Users> {
    private final Context context;

    public PersonItemAdapter1(List<Users> users, Context context) {
        super(context, users, R.layout.item_person_select);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, Users item, int position) {
        TextView name = holder.getView(R.id.tv_group);
        name.setText(item.getName());
        // Set from the item on every bind, so a reused row takes this person's state; the layout's
        // state lists decide how the selected state looks.
        name.setSelected(item.isSelecte());
        Glide.with(context).load(item.getHeadimg()).error(R.drawable.aop_img_person_default).into((ImageView) holder.getView(R.id.iv_head));
    }
}
