/*
 * Binds each attendee's avatar, name, department and the getOnLine text into the same layout used
 * for meeting readers.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;

import java.util.List;

/** Attendees of a meeting with whether they are online now (在线 / 离线). */
public class MeetDetailOnlineAdapter extends CommonRecyclerViewAdapter<MeetOnlineBean> {

    public MeetDetailOnlineAdapter(Context context, List<MeetOnlineBean> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, MeetOnlineBean entity, int position) {
        // If the avatar fails to load, the default person image is shown.
        Glide.with(context).load(entity.getHeadimg()).error(R.drawable.aop_img_person_default).into((ImageView) h.getView(R.id.iv_head));
        h.setText(R.id.tv_name, entity.getName());
        h.setText(R.id.tv_content, entity.getDep());
        // The online state goes into the layout's time field, shown exactly as getOnLine returns
        // it.
        h.setText(R.id.tv_time, entity.getOnLine());
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_day_meeting_look;
    }
}
