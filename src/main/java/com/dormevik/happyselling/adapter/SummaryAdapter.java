/*
 * Shows work-summary entries as rows with an avatar, name, time and title. A getNy group header is
 * shown only when that value differs from the previous row's, and the previous row is read from
 * the list given to setData.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.SendList;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

/**
 * description: 工作总结的页面
 */
public class SummaryAdapter extends CommonRecyclerViewAdapter<SendList> {
    private Context mContext;
    /**
     * convert reads the previous entry from this list, so it has to line up position by position
     * with the data being bound.
     */
    private List<SendList> mlist;

    public SummaryAdapter(Context context, List<SendList> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    public void setData(List<SendList> list) {
        mlist = list;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, SendList entity, int position) {
        RoundImageView user_head_img = h.getView(R.id.user_head_img);
        TextView tv_time = h.getView(R.id.tv_time);
        TextView tv_name = h.getView(R.id.tv_name);
        TextView tv_time2 = h.getView(R.id.tv_time2);
        TextView tv_content = h.getView(R.id.tv_content);

        // The default person image is shown both while the avatar loads and if loading fails.
        Glide.with(mContext).load(entity.getHeadimg())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(user_head_img);
        tv_name.setText(entity.getName());
        tv_time2.setText(entity.getSj());
        tv_content.setText(entity.getTitle());
        //根据时间的不同,来判断是否显示
        if (position > 0 && entity.getNy().equals(mlist.get(position - 1).getNy())) {
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(entity.getNy());
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_regular_meeting;
    }

}
