/*
 * Lists daily meeting entries. Each row reformats two date strings, adds "的例会" after the value of
 * getTt, and URL-decodes the subject and content. The info button passes the meeting's oid to the
 * listener registered through onItemClick, so that listener must be in place before the first tap.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.DayMeetingListBean;
import com.dormevik.happyselling.util.LogUtil;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DayMeetingAdapter extends RecyclerView.Adapter<DayMeetingAdapter.ViewHolder> {
    private Context context;
    private ArrayList<DayMeetingListBean> mData;

    public DayMeetingAdapter(Context context, ArrayList<DayMeetingListBean> data) {
        this.context = context;
        // May be null; getItemCount then reports no rows.
        this.mData = data;
    }

    @Override
    public DayMeetingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_meeting_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DayMeetingAdapter.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        Date date = null;
        // getBdate is expected in "yyyy-MM-dd HH:mm:ss" form and is shown as "MM月dd日 HH:mm".
        SimpleDateFormat adf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // If parsing fails, date stays null and the date view is set to an empty string
            // instead of stale text.
            date = adf.parse(mData.get(position).getBdate());
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtil.e("日期转换错误");
        }
        DateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        holder.dateTextView.setText(date == null ? "" : dateFormat.format(date));
        holder.nameTextView.setText(mData.get(position).getTt() + "的例会");
        // The one-argument URLDecoder.decode uses the platform default charset and turns '+' into
        // a space.
        holder.titleTextView.setText(URLDecoder.decode(mData.get(position).getHYZhuTi()));
        holder.textTextView.setText(URLDecoder.decode(mData.get(position).getHYContent()));

        Date time = null;
        // getHYdate carries only a day in "yyyy-MM-dd" form and is redisplayed as "yyyy.MM.dd".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            time = sdf.parse(mData.get(position).getHYdate());
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtil.e("日期转换错误");
        }
        DateFormat dateFormat1 = new SimpleDateFormat("yyyy.MM.dd");
        holder.timeTextView.setText(time == null ? "" : dateFormat1.format(time));
        // The listener captures the bound position and is replaced on each bind, so a recycled row
        // reports the oid of its current entry.
        holder.infoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(mData.get(position).getOid());
            }
        });
    }

    /**
     * Set through onItemClick and read at tap time, not at bind time.
     */
    public OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the six text views of a meeting row once per inflated view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateTextView;
        TextView nameTextView;
        TextView titleTextView;
        TextView textTextView;
        TextView timeTextView;
        TextView infoTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.tv_day_meeting_item_date);
            nameTextView = itemView.findViewById(R.id.tv_day_meeting_item_name);
            titleTextView = itemView.findViewById(R.id.tv_day_meeting_item_title);
            textTextView = itemView.findViewById(R.id.tv_day_meeting_item_text);
            timeTextView = itemView.findViewById(R.id.tv_day_meeting_item_time);
            infoTextView = itemView.findViewById(R.id.tv_day_meeting_item_info);
        }
    }

    /**
     * Receives the oid of the meeting whose info button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(String OId);
    }

    /**
     * Registers the listener despite its name; a later call replaces the earlier listener.
     */
    public void onItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
