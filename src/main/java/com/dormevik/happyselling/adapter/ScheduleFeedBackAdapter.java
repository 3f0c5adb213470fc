/*
 * Binds schedule feedback entries into the same item_schedule_list layout that
 * ScheduleDetailAdapter uses for its feedback rows. Each row shows the author's avatar with a
 * default image, the name, a formatted time and the feedback text.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.SchduleFeedBackBean;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class ScheduleFeedBackAdapter extends CommonRecyclerViewAdapter<SchduleFeedBackBean.ResultsBean> {
    private Context mContext;
    public ScheduleFeedBackAdapter(Context c,List<SchduleFeedBackBean.ResultsBean> data) {
        super(c, data);
        this.mContext=c;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Every view type uses this one layout.
        return R.layout.item_schedule_list;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, SchduleFeedBackBean.ResultsBean entity, int position) {
        RoundImageView user_head_img = h.getView(R.id.iv_headimg);
        TextView tv_name = h.getView(R.id.tv_name);
        TextView tv_time = h.getView(R.id.tv_time);
        TextView tv_content = h.getView(R.id.tv_content);
        Glide.with(mContext).load(entity.getHeadimg()).
                error(R.drawable.aop_img_person_default).placeholder(R.drawable.aop_img_person_default).into(user_head_img);
        tv_name.setText(entity.getName());
        // The raw date goes through DataUtils.formatDateAll with a year.month.day hour:minute
        // pattern.
        tv_time.setText(DataUtils.formatDateAll(entity.getBdate(),"yyyy.MM.dd HH:mm"));
        tv_content.setText(entity.getContent());
    }

}
