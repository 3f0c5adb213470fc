/*
 * Lists the orders behind one customer's receivable. Each row shows the order type and id, the
 * order date with its day count, and the amount. Rows are bound directly from the bean's getters,
 * with no click handling.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.GatherDetailBean;

import java.util.ArrayList;

/**
 * The deliveries and refunds behind a customer's receivable: kind and number, date, days open and amount.
 */
public class GatherDetailAdapter extends RecyclerView.Adapter<GatherDetailAdapter.ViewHolder> {
    private Activity context;
    private ArrayList<GatherDetailBean> mData;

    public GatherDetailAdapter(Activity context, ArrayList<GatherDetailBean> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gather_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GatherDetailBean bean = mData.get(position);
        // Example: type value T and order id 42 show as "T单 42".
        holder.infoTextView.setText(bean.getType() + "单 " + bean.getOrderID());
        // Example: a day count of 15 shows as the order date, two spaces, then "15天".
        holder.dayTextView.setText(bean.getOrderDate() + "  " + bean.getDays() + "天");
        // Shown as getZPrice returns it, without the ¥ prefix that GatherAdapter adds.
        holder.priceTextView.setText(bean.getZPrice());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView infoTextView;
        TextView dayTextView;
        TextView priceTextView;

        ViewHolder(View itemView) {
            super(itemView);
            infoTextView = (TextView) itemView.findViewById(R.id.tv_info);
            dayTextView = (TextView) itemView.findViewById(R.id.tv_day);
            priceTextView = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
