/*
 * Shows the meeting's questions as a numbered list with the decoded question and the speaker name.
 * Numbering follows list order and starts at 1. The status string sets the text colour: status "1"
 * draws the number and title in light grey, and any other value draws them in dark grey. No click
 * handling is attached.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MeetQuesionBean;

import java.net.URLDecoder;
import java.util.ArrayList;

public class MeetDetailTitleManageAdapter extends RecyclerView.Adapter<MeetDetailTitleManageAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MeetQuesionBean> mData;

    public MeetDetailTitleManageAdapter(Context context, ArrayList<MeetQuesionBean> data) {
        this.context = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //引入布局
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.meet_detail_title_item, parent, false);
        //生产一个ViewHolder
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Position 0 shows "1" and position 4 shows "5"; concatenating with the empty string turns
        // the int into text.
        holder.numberTextView.setText((position + 1) + "");
        // Question text is stored URL-encoded and is decoded for display.
        holder.titleTextView.setText(URLDecoder.decode(mData.get(position).getQuestion()));
        holder.nameTextView.setText("主讲人：" + mData.get(position).getName());
        // Both branches set both colours, so a recycled row never keeps the colours of the item it
        // showed before.
        if (mData.get(position).getStatus().equals("1")) {
            holder.numberTextView.setTextColor(Color.parseColor("#999999"));
            holder.titleTextView.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.numberTextView.setTextColor(Color.parseColor("#333333"));
            holder.titleTextView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView numberTextView;
        TextView nameTextView;
        TextView titleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            numberTextView = (TextView) itemView.findViewById(R.id.tv_number);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            titleTextView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

}
