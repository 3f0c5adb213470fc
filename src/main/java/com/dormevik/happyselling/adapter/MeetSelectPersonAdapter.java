/*
 * Binds people to rows showing avatar, name and department, and passes row taps to a listener. The
 * listener can be set through OnClick or by assigning the public field. It receives the position
 * captured when the row was bound.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;

import java.util.ArrayList;

public class MeetSelectPersonAdapter extends RecyclerView.Adapter<MeetSelectPersonAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MeetOnlineBean> mData;
    /**
     * Must be set before any row is tapped, because the click handler calls it directly.
     */
    public OnItemClickListener onItemClickListener;

    public MeetSelectPersonAdapter(Context context, ArrayList<MeetOnlineBean> data) {
        this.context = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //引入布局
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.meet_detail_join_people_item, parent, false);
        //生产一个ViewHolder
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.getTag(position);

        // Glide loads the avatar asynchronously into headView and falls back to the default person
        // image when the load fails.
        Glide.with(context).load(mData.get(position).getHeadimg()).error(R.drawable.aop_img_person_default).into(holder.headView);
        holder.nameTextView.setText(mData.get(position).getName());
        holder.partTextView.setText(mData.get(position).getDep());
        // Each bind installs a fresh handler, replacing the one left from the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headView;
        TextView nameTextView;
        TextView partTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            headView = (ImageView) itemView.findViewById(R.id.iv_head);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            partTextView = (TextView) itemView.findViewById(R.id.tv_part);
        }
    }

    /**
     * Stores the listener that receives row taps; a later call replaces it.
     */
    public void OnClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
