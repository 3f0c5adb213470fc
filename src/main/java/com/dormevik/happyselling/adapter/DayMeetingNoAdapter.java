/*
 * Binds each person's avatar and name into a cell with a head image and a name.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.DayMeetingIsLookBean;

import java.util.List;

/** Grid of the people who have not read a regular meeting yet. */
public class DayMeetingNoAdapter extends CommonAdapter<DayMeetingIsLookBean> {

    public DayMeetingNoAdapter(Context context, List<DayMeetingIsLookBean> data) {
        super(context, data, R.layout.item_head_name);
    }

    @Override
    public void convert(ViewHolder holder, DayMeetingIsLookBean item, int position) {
        // If the avatar fails to load, the default person image is shown.
        Glide.with(mContext).load(item.getHeadimg()).error(R.drawable.aop_img_person_default).into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getName());
    }
}
