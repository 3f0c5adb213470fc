/*
 * Builds a schedule timeline in a CommonAdapter-based list: each row shows the task text, a
 * start-end time range, and a marker that is either a plain shape for the current user's own items
 * or the other person's head image. convert compares each item with the one before it in mDataList
 * so that consecutive items with the same start time show only one marker. The divider line is
 * hidden on the final row. Constants.user must be set before binding, because every row compares
 * its uid with that user's oid.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Schedule;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.widget.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MarchAdapter extends CommonAdapter<Schedule> {
    public MarchAdapter(Context context, List<Schedule> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Schedule item, int position) {
        TextView tv_march_content = (TextView) holder.getView(R.id.tv_march_content);
        View line = holder.getView(R.id.line);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        CircleImageView iv_head = (CircleImageView) holder.getView(R.id.iv_head);
        ImageView iv_shape = (ImageView) holder.getView(R.id.iv_shape);

        // Items owned by the current user show the bare content; items from others are prefixed so
        // they read as "<name> arranged for you to complete <content>".
        if (item.getUid().equals(Constants.user.getOid())){
            tv_march_content.setText(item.getContent());
        }else {
            tv_march_content.setText(item.getName() + "安排你完成" + item.getContent());
        }

        // Start and end keep only hour and minute, so starts at 09:00:00 and ends at 10:30:00
        // display "09:00-10:30".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");

        try {
            Date date1 = simpleDateFormat.parse(item.getStartTime());
            Date date2 = simpleDateFormat.parse(item.getEndTime());
            tv_date.setText(simpleDateFormat1.format(date1) + "-" + simpleDateFormat1.format(date2));
        } catch (ParseException e) {
            e.printStackTrace();
            // If either time fails to parse, the range is cleared.
            tv_date.setText("");
        }

        // The first row has no predecessor, so it always shows a marker: the shape for the user's
        // own item, otherwise the head image.
        if (position == 0) {
            if (item.getUid().equals(Constants.user.getOid())){
                iv_shape.setVisibility(View.VISIBLE);
                iv_head.setVisibility(View.INVISIBLE);
            }else {
                iv_head.setVisibility(View.VISIBLE);
                iv_shape.setVisibility(View.INVISIBLE);
                Glide.with(mContext).load(item.getHeadimg()).dontAnimate().placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(iv_head);
            }
        } else {
            // Compares the full start-time string with the previous item; when equal, both markers
            // are made INVISIBLE, keeping their space so the rows stay aligned under the group's
            // single marker.
            if (item.getStartTime().equals(mDataList.get(position - 1).getStartTime())){
                iv_shape.setVisibility(View.INVISIBLE);
                iv_head.setVisibility(View.INVISIBLE);
            }else {
                if (item.getUid().equals(Constants.user.getOid())){
                    iv_shape.setVisibility(View.VISIBLE);
                    iv_head.setVisibility(View.INVISIBLE);
                }else {
                    iv_head.setVisibility(View.VISIBLE);
                    iv_shape.setVisibility(View.INVISIBLE);
                    Glide.with(mContext).load(item.getHeadimg()).dontAnimate().placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(iv_head);
                }
            }
        }

        // The connecting line is hidden only under the last row, and explicitly shown on every
        // other row because holders are reused.
        if (position == mDataList.size() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
