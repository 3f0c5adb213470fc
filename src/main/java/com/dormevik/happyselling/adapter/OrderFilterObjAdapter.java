/*
 * Shows each PersonBean as a RecyclerView row with a head image and a name, and reports taps by
 * row position to the listener set through myClick. The caller's list is kept as given, not
 * copied, so edits to it appear once the owner notifies the adapter.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.PersonBean;

import java.util.ArrayList;

/**
 * People an order list can be filtered by.
 */
public class OrderFilterObjAdapter extends RecyclerView.Adapter<OrderFilterObjAdapter.ViewHolder> {
    private Activity context;
    private ArrayList<PersonBean> mData;
    private ItemOnclick itemOnclick;

    public OrderFilterObjAdapter(Activity context, ArrayList<PersonBean> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params but leaves
        // the attaching to RecyclerView, which rejects a view that already has a parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.order_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // When loading fails, for example on a bad URL, the default person drawable is shown
        // instead.
        Glide.with(context).load(mData.get(position).getHeadimg()).error(R.drawable.aop_img_person_default).into(holder.headImageView);
        holder.nameTextView.setText(mData.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; taps made before myClick is
                // called do nothing.
                if (itemOnclick != null) itemOnclick.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    public void myClick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public interface ItemOnclick {
        void OnItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        ImageView headImageView;

        ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            headImageView = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }
}
