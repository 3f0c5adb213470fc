/*
 * Shows each report recipient (JoinPerson) as a row with a rounded avatar, name and department,
 * using the CommonRecyclerViewAdapter base for binding.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.JoinPerson;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

/**
 * 工作报告所在的接收
 */
public class SummaryReceivceAdapter extends CommonRecyclerViewAdapter<JoinPerson> {
    private Context mContext;

    public SummaryReceivceAdapter(Context context, List<JoinPerson> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, JoinPerson entity, int position) {
        RoundImageView user_head_img = h.getView(R.id.user_head_img);
        TextView tv_name = h.getView(R.id.tv_name);
        TextView tv_department = h.getView(R.id.tv_department);

        // mContext drives Glide here, and the default person drawable is shown both while loading
        // and if the avatar URL fails.
        Glide.with(mContext).load(entity.getHeadimg())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(user_head_img);
        // The name and department are set straight from the entity on every bind, so recycled rows
        // always show the current recipient.
        tv_name.setText(entity.getName());
        tv_department.setText(entity.getDep());
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_join_receivce;
    }
}
