/*
 * Binds meeting entries into rows through the convert and getLayoutViewId hooks of
 * CommonRecyclerViewAdapter. Each row shows a title, a URL-decoded subject and body, and the
 * meeting time reformatted to a dotted day-only form.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ZLHList;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ManageMeetingAdapter extends CommonRecyclerViewAdapter<ZLHList> {
    public ManageMeetingAdapter(Context context, List<ZLHList> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, ZLHList entity, int position) {
        TextView tv_day_meeting_item_name = h.getView(R.id.tv_day_meeting_item_name);
        TextView tv_day_meeting_item_title = h.getView(R.id.tv_day_meeting_item_title);
        TextView tv_day_meeting_item_text = h.getView(R.id.tv_day_meeting_item_text);
        TextView tv_day_meeting_item_time = h.getView(R.id.tv_day_meeting_item_time);

        tv_day_meeting_item_name.setText(entity.getTitle());
        // Subject and content arrive URL-encoded; the one-argument URLDecoder.decode uses the
        // platform default charset and turns '+' into a space.
        tv_day_meeting_item_title.setText(URLDecoder.decode(entity.getHYZhuTi()));
        tv_day_meeting_item_text.setText(URLDecoder.decode(entity.getHYContent()));

        // The source time has the form year-month-day hour:minute:second, and the output keeps
        // only year.month.day separated by dots.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy.MM.dd");

        try {
            Date date = simpleDateFormat.parse(entity.getHydate());
            tv_day_meeting_item_time.setText(simpleDateFormat1.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.item_manage_meeting;
    }
}
