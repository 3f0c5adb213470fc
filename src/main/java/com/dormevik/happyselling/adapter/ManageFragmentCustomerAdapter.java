/*
 * Binds per-person summary rows showing a head image, name, department and a count whose label
 * depends on a mode flag chosen at construction. onCreateViewHolder inflates the row, ViewHolder
 * resolves its four views, and onBindViewHolder fills them and attaches a tap handler. The handler
 * forwards the position to the listener registered through onItemClick, which must be set before
 * rows are tapped.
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
import com.dormevik.happyselling.bussiness.model.ManageCusListBean;

import java.util.ArrayList;

public class ManageFragmentCustomerAdapter extends RecyclerView.Adapter<ManageFragmentCustomerAdapter.ViewHolder>{
    private  Context context;
    ArrayList<ManageCusListBean> mData;
    private ItemOnClickListener itemOnClickListener ;
    /**
     * Mode flag: 0 labels the count as total customers, any other value labels it as total
     * business cards.
     */
    int tag;
    public ManageFragmentCustomerAdapter(int tag,Context context, ArrayList<ManageCusListBean> mData){
        this.context=context;
        this.mData = mData;
        this.tag =tag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.manager_customer_item, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // If the head image fails to load, the default person drawable is shown instead.
        Glide.with(context)
                .load(mData.get(position).getHeadimg())
                .error(R.drawable.aop_img_person_default)
                .into(holder.headImageView);
        holder.nameTextView.setText(mData.get(position).getName());
        holder.partTextView.setText(mData.get(position).getDepName());
        // For example, a count of 12 with tag 0 shows "客户总数：12", while with tag 1 it shows
        // "名片总数：12".
        if(tag == 0 ){
            holder.numberTextView.setText("客户总数："+mData.get(position).getCount());
        }else {
            holder.numberTextView.setText("名片总数："+mData.get(position).getCount());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound.
                itemOnClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null? 0 :mData.size() ;
    }
    public interface ItemOnClickListener {
        void onItemClick(int position);
    }
    /**
     * Despite its name this only registers the listener; it does not fire a click.
     */
    public void onItemClick(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder  {
        ImageView headImageView;
        TextView nameTextView;
        TextView partTextView;
        TextView numberTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            headImageView = (ImageView) itemView.findViewById(R.id.iv_head);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            numberTextView = (TextView) itemView.findViewById(R.id.tv_number);
            partTextView = (TextView) itemView.findViewById(R.id.tv_part);
        }

    }
}
