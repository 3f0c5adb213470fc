/*
 * Shows the receivers already chosen as avatar-and-name cells in the item_person layout. A tap on
 * an avatar is passed to the recycleOnclick callback with the row position, for example so the
 * caller can remove that receiver. addList swaps the backing list, and the caller is responsible
 * for refreshing the view.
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
import com.dormevik.happyselling.bussiness.model.JoinPerson;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class SelectedReceivcerAdapter extends RecyclerView.Adapter<SelectedReceivcerAdapter.ViewHolder> {
    private Context mContext;
    private List<JoinPerson> mPersonList;
    /**
     * Null until setOnclickItemListener is called. The avatar click calls it directly, so set it
     * before the list is shown.
     */
    private recycleOnclick recycleOnclick=null;

    /**
     * Only swaps the reference. No notify call is made here.
     */
    public void addList(List<JoinPerson> person) {
        this.mPersonList = person;
    }

    public SelectedReceivcerAdapter(Context context, List<JoinPerson> person) {
        this.mContext = context;
        this.mPersonList = person;
    }
    public void setOnclickItemListener(recycleOnclick recycleOnclick) {
        this.recycleOnclick = recycleOnclick;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_person, parent, false);
        return new SelectedReceivcerAdapter.ViewHolder(view);
    }

    /**
     * Unlike SelectPersonsAdapter, holders here stay recyclable. Each bind replaces the avatar's
     * click listener, so a reused holder reports its current position.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_name.setText(mPersonList.get(position).getName());
        Glide.with(mContext).load(mPersonList.get(position).getHeadimg()).placeholder(R.drawable.news_img_person_big).
                error(R.drawable.news_img_person_big).into(holder.head_img);
        holder.head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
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
