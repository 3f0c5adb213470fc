/*
 * Shows meeting members in RecyclerView rows with a name and a round Glide avatar, and sends
 * avatar taps to a listener together with the row position. The member list is the caller's own
 * object, held by reference. addList replaces it without any notify call, so the caller has to
 * refresh the view itself.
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
import com.dormevik.happyselling.bussiness.model.MeetingMember;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class AddMeetingMemberAdapter extends RecyclerView.Adapter<AddMeetingMemberAdapter.ViewHolder>{

    private Context mContext;
    private List<MeetingMember> mFriendList;
    /**
     * Stays null until setOnclickItemListener runs. The click handler invokes it with no check, so
     * a listener must be registered before users can tap avatars.
     */
    private recycleOnclick recycleOnclick = null;

    public AddMeetingMemberAdapter(Context mContext, List<MeetingMember> mFriendList) {
        this.mContext = mContext;
        this.mFriendList = mFriendList;
    }

    public void addList(List<MeetingMember> list){
        this.mFriendList = list;
    }

    public void setOnclickItemListener(recycleOnclick listener) {
        this.recycleOnclick = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the item_person row layout and inflates it unattached, leaving attachment to the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_person,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(mFriendList.get(position).getName());
        // Loading and failure both fall back to the same person drawable, and dontAnimate keeps
        // recycled rows from fading between images.
        Glide.with(mContext).load(mFriendList.get(position).getHeadimg()).dontAnimate()
                .placeholder(R.drawable.news_img_person_big)
                .error(R.drawable.news_img_person_big)
                .into(holder.head_img);
        holder.head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index captured at the row's last bind.
                recycleOnclick.onClick(v,position);
            }
        });
    }   
    @Override
    public int getItemCount() {
        // Throws if no list was supplied, because the count comes straight from mFriendList.
        return mFriendList.size();
    }

    public interface recycleOnclick{
        void onClick(View view,int position);
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        public RoundImageView head_img;
        public TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            head_img = (RoundImageView)itemView.findViewById(R.id.head_img);
            tv_name = (TextView)itemView.findViewById(R.id.tv_name);
        }
    }
}
