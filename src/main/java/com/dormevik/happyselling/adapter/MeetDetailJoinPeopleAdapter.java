/*
 * Binds each attendee's avatar, name and department into the item_day_meeting_look layout; the
 * layout's time field is not set.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MeetPeopleBean;

import java.util.List;

/** Attendees of a meeting with their department. */
public class MeetDetailJoinPeopleAdapter extends CommonRecyclerViewAdapter<MeetPeopleBean> {

    public MeetDetailJoinPeopleAdapter(Context context, List<MeetPeopleBean> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, MeetPeopleBean entity, int position) {
        // If the avatar fails to load, the default person image is shown.
        Glide.with(context).load(entity.getHeadimg()).error(R.drawable.aop_img_person_default).into((ImageView) h.getView(R.id.iv_head));
        h.setText(R.id.tv_name, entity.getName());
        h.setText(R.id.tv_content, entity.getDep());
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Shares the layout used for meeting readers and online attendees.
        return R.layout.item_day_meeting_look;
    }
}
