/*
 * Binds each JoinPerson to an item_join_receivce row. Glide loads the head image URL into a
 * RoundImageView, and the name and department fill two text views.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.JoinPerson;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

/**
 * @description:参加人
 */
public class JoinPersonaAdapter extends CommonRecyclerViewAdapter<JoinPerson> {
    private Context mContext;


    public JoinPersonaAdapter(Context context, List<JoinPerson> mData) {
        super(context, mData);
        mContext = context;
    }


    @Override
    public void convert(CommonRecyclerViewHolder h, JoinPerson entity, int position) {
        LogUtil.e("entity=" + entity.getHeadimg());
        RoundImageView user_head_img = (RoundImageView) h.getView(R.id.user_head_img);
        TextView tv_name = (TextView) h.getView(R.id.tv_name);
        TextView tv_department = (TextView) h.getView(R.id.tv_department);



        // The default person drawable is shown while the image loads and stays if the load fails,
        // so a recycled row shows it instead of the previous person's avatar.
        Glide.with(mContext).load(entity.getHeadimg()).
                placeholder(R.drawable.aop_img_person_default).
                error(R.drawable.aop_img_person_default).
                into(user_head_img);

        tv_name.setText(entity.getName());
        tv_department.setText(entity.getDep());
    }


    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_join_receivce;
    }
}
