/*
 * Binds customer records into RecyclerView rows, putting each record's type text, name and address
 * description into three text views. onCreateViewHolder inflates the row layout, ViewHolder
 * resolves its views once, and onBindViewHolder fills them and hooks a click handler that reports
 * the row position. The click handler calls the listener without a check, so itemOnClick must be
 * called before rows can be tapped.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ManageFragmentCusInfoBean;

import java.util.ArrayList;

public class ManageFragmentCusInfoAdapter extends  RecyclerView.Adapter<ManageFragmentCusInfoAdapter.ViewHolder> {
    private  Context context;
    private OnXrecyclerItemOnclickLlistener onXrecyclerOnclick;
    /**
     * Kept by reference from the constructor; getItemCount treats null as an empty list.
     */
    private     ArrayList<ManageFragmentCusInfoBean> mData;

    public  interface OnXrecyclerItemOnclickLlistener{
        void xRcyclerOnclick(int position);
    }
    public  void itemOnClick(OnXrecyclerItemOnclickLlistener itemOnclick){
        this.onXrecyclerOnclick=itemOnclick;
    }
    public ManageFragmentCusInfoAdapter(Context context, ArrayList<ManageFragmentCusInfoBean> data){
        this.context=context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_content__cus_item, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stores the position on the row view so it can be read back from the view alone.
        holder.itemView.setTag(position);
        // All three fields are overwritten on every bind, so a recycled holder never keeps text
        // from its previous row.
        holder.stateTextView.setText(mData.get(position).getCusTypewrs());
        holder.nameTextView.setText(mData.get(position).getCusName());
        holder.addressTextView.setText(mData.get(position).getCusAddressDescr());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured at bind time.
                onXrecyclerOnclick.xRcyclerOnclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null? 0 :mData.size() ;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder  {
        ImageView iconImageView;
        TextView nameTextView;
        TextView stateTextView;
        TextView addressTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            iconImageView = (ImageView) itemView.findViewById(R.id.iv_head);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            stateTextView = (TextView) itemView.findViewById(R.id.tv_state);
            addressTextView = (TextView) itemView.findViewById(R.id.tv_address);

        }

    }
}
