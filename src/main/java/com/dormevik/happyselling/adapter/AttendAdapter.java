/*
 * Binds members to rows showing a round head image, name and department, and uses the default
 * person image while loading and when loading fails.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MemberBean;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class AttendAdapter extends CommonRecyclerViewAdapter<MemberBean> {

    private Context mContext;

    public AttendAdapter(Context context, List<MemberBean> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, MemberBean entity, int position) {

        RoundImageView user_head_img = h.getView(R.id.user_head_img);
        TextView tv_name = h.getView(R.id.tv_name);
        TextView tv_department = h.getView(R.id.tv_department);

        // The same default drawable serves as the placeholder and the error image, so a missing or
        // broken head image URL still shows a picture.
        Glide
                .with(mContext)
                .load(entity.getHeadimg())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(user_head_img);

        tv_name.setText(entity.getName());
        tv_department.setText(entity.getDep());

    }


    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_attend;
    }
}
