/*
 * Lists OrderRelationBean entries as order_relation_item rows showing order number, customer,
 * product and price, grouped under month headers in the "yyyy年MM月" format. Each bind compares the
 * row's formatted month with the previous row's to decide whether its header layout shows. The
 * count string from the constructor appears in every header. Taps on a row's info area are passed,
 * with the row position, to the listener registered through itemOnClick.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.OrderRelationBean;
import com.dormevik.happyselling.util.DataUtils;

import java.util.ArrayList;

public class OrderRelationAdapter extends RecyclerView.Adapter<OrderRelationAdapter.ViewHolder> {

    private Context context;
    private ArrayList<OrderRelationBean> mData;
    /**
     * Set through itemOnClick; it must be set before any info area is tapped, since onClick calls
     * it without a null check.
     */
    private OnXrecyclerItemOnclickLlistener onXrecyclerOnclick;//接口
    /**
     * Shown unchanged in every row's count label, e.g. "5" becomes "共5个".
     */
    private String count = "";

    public OrderRelationAdapter(Context context, ArrayList<OrderRelationBean> data, String count) {
        this.context = context;
        this.mData = data;
        this.count = count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout timeLayout;
        LinearLayout infoLayout;
        TextView timeTextView;
        TextView countTextView;
        TextView numberTextView;
        TextView nameTextView;
        TextView productTextView;
        TextView priceTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            timeLayout = (LinearLayout) itemView.findViewById(R.id.ll_time);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_info);
            timeTextView = (TextView) itemView.findViewById(R.id.tv_time);
            countTextView = (TextView) itemView.findViewById(R.id.tv_count);
            numberTextView = (TextView) itemView.findViewById(R.id.tv_number);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_num);
            productTextView = (TextView) itemView.findViewById(R.id.tv_product);
            priceTextView = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }

    @Override
    public OrderRelationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_relation_item, parent, false);
        return new OrderRelationAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OrderRelationAdapter.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Holder is not recycled, so each position keeps its own views and click listener.
        holder.setIsRecyclable(false);
        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //暴露的回调
                onXrecyclerOnclick.xRcyclerOnclick(position);
            }
        });
        // A null date leaves the time text as inflated. Otherwise the date's toString() is
        // reformatted by DataUtils.formatDate5 to year and month only.
        if (mData.get(position).getBdate() != null) {
            holder.timeTextView.setText(DataUtils.formatDate5(mData.get(position).getBdate().toString(), "yyyy年MM月"));
        }
        holder.countTextView.setText("共" + count + "个");
        holder.numberTextView.setText("编号" + mData.get(position).getOrderID());
        holder.nameTextView.setText("客户：" + mData.get(position).getCusName());
        holder.productTextView.setText("产品：" + mData.get(position).getMName());
        holder.priceTextView.setText("金额：￥" + mData.get(position).getZPrice());

        // The header shows on the first row and wherever the year and month differ from the
        // previous row's. The list must be ordered so equal months sit next to each other. Rows
        // after the first need a non-null date for this comparison.
        if (position > 0) {
            // A null previous date also shows the header. Example: two rows dated on different
            // days of the same month format to equal strings, so the second row hides its header.
            if (mData.get(position - 1).getBdate() == null
                    || !DataUtils.formatDate5(mData.get(position).getBdate().toString(), "yyyy年MM月")
                    .equals(DataUtils.formatDate5(mData.get(position - 1).getBdate().toString(), "yyyy年MM月"))) {
                holder.timeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.timeLayout.setVisibility(View.GONE);
            }
        } else {
            holder.timeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 暴露点击此方法
     *
     * @param itemOnclick
     */
    public void itemOnClick(OnXrecyclerItemOnclickLlistener itemOnclick) {
        // Replaces any listener set earlier; only one listener is held at a time.
        this.onXrecyclerOnclick = itemOnclick;
    }

    //自定义一个接口
    public interface OnXrecyclerItemOnclickLlistener {
        public void xRcyclerOnclick(int position);
    }

}
