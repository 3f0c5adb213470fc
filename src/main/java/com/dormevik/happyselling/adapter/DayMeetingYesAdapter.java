/*
 * Binds each reader's avatar, name, the item's tow value and its bdate into the
 * item_day_meeting_look layout.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.DayMeetingIsLookBean;

import java.util.List;

/** People who have read a regular meeting, with when they read it. */
public class DayMeetingYesAdapter extends CommonRecyclerViewAdapter<DayMeetingIsLookBean> {

    public DayMeetingYesAdapter(Context context, List<DayMeetingIsLookBean> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, DayMeetingIsLookBean entity, int position) {
        // If the avatar fails to load, the default person image is shown.
        Glide.with(context).load(entity.getHeadimg()).error(R.drawable.aop_img_person_default).into((ImageView) h.getView(R.id.iv_head));
        h.setText(R.id.tv_name, entity.getName());
        h.setText(R.id.tv_content, entity.getTow());
        h.setText(R.id.tv_time, entity.getBdate());
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Every view type uses this one layout.
        return R.layout.item_day_meeting_look;
    }
}
