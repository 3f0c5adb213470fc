/*
 * Shows the online meeting members as avatar tiles with names, followed by one trailing add-person
 * tile. setData appends a marker MeetOnlineBean whose uid is the class name to the list it
 * receives and then adopts that list. Because of the marker, onBindViewHolder treats the last
 * position as the add button. Avatar taps on any tile, including the add tile, go to the listener
 * set through setOnclickItemListener, which must be set before the first tap.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class WaitVideoSpeakAdapter extends RecyclerView.Adapter<WaitVideoSpeakAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<MeetOnlineBean> mPersonList = new ArrayList<>();
    private Context mContext;
    private recycleOnclick recycleOnclick = null;

    public WaitVideoSpeakAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The caller's list gains the marker entry and becomes the adapter's list, so later changes to
     * it show up after the next refresh.
     */
    public void setData(List<MeetOnlineBean> personses) {
        LogUtil.e("适配器的集合1" + mPersonList);
        // Removes marker entries from the list held so far before the new list replaces it.
        for (int i = 0; i < mPersonList.size(); i++) {
            String uid = mPersonList.get(i).getUid();
            if ("WaitVideoSpeakAdapter".equals(uid)) {
                mPersonList.remove(i);
            }
        }
        MeetOnlineBean personse = new MeetOnlineBean();
        personse.setUid("WaitVideoSpeakAdapter");
        // The marker is always appended last, so position size - 1 is the add tile.
        personses.add(personse);
        mPersonList = personses;
        notifyDataSetChanged();
        LogUtil.e("适配器的集合2" + mPersonList);
    }

    public interface recycleOnclick {
        void onClick(View view, int position);
    }

    public void setOnclickItemListener(WaitVideoSpeakAdapter.recycleOnclick recycleOnclick) {
        this.recycleOnclick = recycleOnclick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_person, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every tile except the last shows a real member; the default avatar drawable is shown
        // while loading and when the load fails.
        if (position != mPersonList.size() - 1) {// 不是最后一个
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_name.setText(mPersonList.get(position).getName());
            Glide.with(mContext).load(mPersonList.get(position).getHeadimg()).placeholder(R.drawable.news_img_person_big).error(R.drawable.news_img_person_big).into(holder.head_img);
        } else {//最后一个显示，添加按钮
            holder.tv_name.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.video_meeting_img_add_people_default).into(holder.head_img);
        }
        holder.head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time. The add tile passes size - 1, so the
                // listener can tell it apart from member tiles.
                recycleOnclick.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPersonList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView head_img;
        public TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            head_img = (RoundImageView) itemView.findViewById(R.id.head_img);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
