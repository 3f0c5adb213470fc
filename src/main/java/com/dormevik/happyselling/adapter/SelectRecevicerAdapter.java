/*
 * Binds each receiver candidate to a selectable row with an avatar, name, department, online label
 * and selection icon. The icon's selected state mirrors the entity's isSelect flag, so re-binding
 * after that flag changes updates the checkmark.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.JoinPerson;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class SelectRecevicerAdapter extends CommonRecyclerViewAdapter<JoinPerson> {
    private Context mContext;
    public SelectRecevicerAdapter(Context c,List<JoinPerson> data) {
        super(c, data);
        this.mContext=c;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_select_recevicer;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, JoinPerson entity, int position) {
        ImageView iv_select = h.getView(R.id.iv_select);
        RoundImageView iv_head = h.getView(R.id.iv_head);
        TextView tv_name = h.getView(R.id.tv_name);
        TextView tv_friend_type = h.getView(R.id.tv_friend_type);
        TextView tv_department = h.getView(R.id.tv_department);
        Glide.with(mContext).load(entity.getHeadimg()).placeholder(R.drawable.aop_img_person_default).
                error(R.drawable.aop_img_person_default).into(iv_head);
        tv_name.setText(entity.getName());
        tv_department.setText(entity.getDep());
        // Calling equals on the literal means a null status takes the else branch, leaving a
        // single space as the label.
        if("在线".equals(entity.getOnLine())){
            tv_friend_type.setText("在线");
        }else {
            tv_friend_type.setText(" ");
        }

        // The selected state lets a state-list drawable on iv_select switch between checked and
        // unchecked.
        iv_select.setSelected(entity.isSelect()?true:false);
    }

}
