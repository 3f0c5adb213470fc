/*
 * Lists receivables in a RecyclerView. Each row shows the amount prefixed with ¥ and the customer
 * name. A tap reports the row position to the listener registered through itemOnClick. ViewHolder
 * looks up the two text views once, when a row is created.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.GatherBean;

import java.util.ArrayList;

/**
 * 应收账款: one row per customer with the amount still owed.
 */
public class GatherAdapter extends RecyclerView.Adapter<GatherAdapter.ViewHolder> {
    private Activity context;
    private ArrayList<GatherBean> mData;
    /**
     * Optional; taps do nothing while it is null.
     */
    private OnXrecyclerItemOnclickLlistener listener;

    public GatherAdapter(Activity context, ArrayList<GatherBean> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_order_index_item1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Example: a price of 1200 shows as "¥ 1200".
        holder.numberTextView.setText("¥ " + mData.get(position).getPrice());
        holder.nameTextView.setText(mData.get(position).getCusName());
        // The position passed on a tap is the one captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.xRcyclerOnclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Can be called before or after rows are bound, because the click handler reads the field at
     * tap time.
     */
    public void itemOnClick(OnXrecyclerItemOnclickLlistener listener) {
        this.listener = listener;
    }

    public interface OnXrecyclerItemOnclickLlistener {
        void xRcyclerOnclick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView numberTextView;
        TextView nameTextView;

        ViewHolder(View itemView) {
            super(itemView);
            numberTextView = (TextView) itemView.findViewById(R.id.tv_number);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_company_name);
        }
    }
}
