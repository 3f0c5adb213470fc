/*
 * Shows chosen persons as avatar-and-nickname cells. A tap on an avatar is reported through the
 * recycleOnclick callback with the adapter position. The list reference can be swapped with
 * addList, and avatars load through Glide with a default image.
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
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class SelectPersonsAdapter extends RecyclerView.Adapter<SelectPersonsAdapter.ViewHolder> {
    private Context mContext;
    private List<persons> mPersonList;
    /**
     * Null until setOnclickItemListener is called, and the avatar click calls it directly, so it
     * must be set before any tap.
     */
    private recycleOnclick recycleOnclick=null;

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to trigger
     * a refresh.
     */
    public void addList(List<persons> personses) {
        this.mPersonList = personses;
    }

    public SelectPersonsAdapter(Context context, List<persons> personses) {
        this.mContext = context;
        this.mPersonList = personses;
    }
    public void setOnclickItemListener(recycleOnclick recycleOnclick) {
        this.recycleOnclick = recycleOnclick;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_person, parent, false);
        return new SelectPersonsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Tells the RecyclerView not to reuse this holder for other positions.
        holder.setIsRecyclable(false);
        holder.tv_name.setText(mPersonList.get(position).getNickname());
        Glide.with(mContext).load(mPersonList.get(position).getHeadimg()).placeholder(R.drawable.news_img_person_big).
                error(R.drawable.news_img_person_big).into(holder.head_img);
        holder.head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is the one passed to the callback.
                recycleOnclick.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return mPersonList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public RoundImageView head_img;
        public TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            head_img = (RoundImageView) itemView.findViewById(R.id.head_img);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Callback for avatar taps. It receives the tapped view and the row position.
     */
    public interface recycleOnclick{
        public void onClick(View view, int position);
    }
}
