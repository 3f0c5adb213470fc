/*
 * RecyclerView adapter for receivable-account entries (GatherInfoBean). Each row shows the price,
 * the type with the order date, and a fixed caption picked by type. Types 发货 and 退款 get green
 * price text, and every other type red. Holders are inflated in onCreateViewHolder and filled in
 * onBindViewHolder, and getItemCount treats a null list as empty.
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
import com.dormevik.happyselling.bussiness.model.GatherInfoBean;

import java.util.ArrayList;

public class GatherInfoAdapter extends RecyclerView.Adapter<GatherInfoAdapter.ViewHolder> {
    /**
     * Kept as passed in. onBindViewHolder reads it by position on every bind.
     */
    private ArrayList<GatherInfoBean> mData;
    private Context context;

    public GatherInfoAdapter(Context context, ArrayList<GatherInfoBean> data) {
        this.context = context;
        mData = data;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params. RecyclerView then attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gather_info, parent, false);
        return new ViewHolder(v);
    }





    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item view's tag holds the bound position, so code holding only the view can look up
        // the entry.
        holder.itemView.setTag(position);
        // A non-recyclable holder is not returned to the recycled pool, so rows scrolled back into
        // view get new holders.
        holder.setIsRecyclable(false);
        holder.priceTextView.setText(mData.get(position).getPrice());
        // Type and date are separated by two spaces. getType must be non-null, since equals is
        // called on it below.
        holder.dayTextView.setText(mData.get(position).getType() + "  " + mData.get(position).getOrderDate());

        // 发货 gives green text with 新增应收账款, and 退款 gives green with 应收账款增加. Any other type gives
        // red with 应收账款减少.
        if(mData.get(position).getType().equals("发货")||mData.get(position).getType().equals("退款")) {
            holder.priceTextView.setTextColor(Color.parseColor("#0AC380"));
            if(mData.get(position).getType().equals("发货"))
                holder.infoTextView.setText("新增应收账款");
            else
                holder.infoTextView.setText("应收账款增加");
        } else {
            holder.priceTextView.setTextColor(Color.parseColor("#F2334A"));
            holder.infoTextView.setText("应收账款减少");
        }
    }

    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView infoTextView;
        TextView dayTextView;
        TextView priceTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            // The three text views are looked up once per holder and reused on every bind.
            infoTextView = (TextView) itemView.findViewById(R.id.tv_info);
            dayTextView = (TextView) itemView.findViewById(R.id.tv_day);
            priceTextView = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
