/*
 * Shows meeting groups in a recycler list, inflating item_meeting_list for each row and loading
 * the group's head image into the round avatar with Glide. The context kept from the constructor
 * is the one Glide uses for each load.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.GroupMList;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class MyMeetingAdapter extends CommonRecyclerViewAdapter<GroupMList> {
    private Context mContext;

    private List<GroupMList> mlist;

    public MyMeetingAdapter(Context context, List<GroupMList> data) {
        super(context, data);
        mContext=context;
        }
    @Override
    public void setData(List<GroupMList> list){
        mlist=list;
        super.setData(list);
    }
    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_meeting_list;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, GroupMList entity, final int position) {
        RoundImageView user_head_img = (RoundImageView) h.getView(R.id.user_head_img);
        TextView tv_year_day = (TextView) h.getView(R.id.tv_year_day);
        TextView tv_name = (TextView) h.getView(R.id.tv_name);
        TextView tv_title = (TextView) h.getView(R.id.tv_title);
        TextView tv_time = (TextView) h.getView(R.id.tv_time);
        ImageView iv_more = (ImageView) h.getView(R.id.iv_more);
        GridView gv_image = (GridView) h.getView(R.id.gv_image);
        TextView tv_status = (TextView) h.getView(R.id.tv_status);
        TextView tv_content = (TextView) h.getView(R.id.tv_content);
        TextView tv_count = (TextView) h.getView(R.id.tv_count);
        // The default person drawable is shown while the image loads and stays if loading fails,
        // including when the head image is null.
        Glide.with(mContext).load(entity.getHeadimg()).placeholder(R.drawable.aop_img_person_default).
                error(R.drawable.aop_img_person_default).into(user_head_img);
    }
}
