/*
 * Binds a list of OrderLog entries into order_progress_item rows that form a vertical progress
 * timeline. The constructor's tag decides which rows show the clickable info panel and which show
 * the message panel. onCreateViewHolder inflates a row and ViewHolder looks up its views once.
 * onBindViewHolder then fills the texts, the state icon, the connector line and panel visibility
 * from the entry at that position. Tapping the info panel opens the order, return or shipping
 * detail screen matching the entry's type, passing its order ID.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.OrderLog;
import com.dormevik.happyselling.ui.OrderInfoActivity;
import com.dormevik.happyselling.ui.OrderSendDetailActivity;
import com.dormevik.happyselling.ui.ReturnOrderDetailActivity;
import com.dormevik.happyselling.util.CommonUtil;

import java.util.ArrayList;

public class OrderPressgrossAdapter extends RecyclerView.Adapter<OrderPressgrossAdapter.ViewHolder> {

    private Context context;
    private ArrayList<OrderLog> mData;
    /**
     * Compared in onBindViewHolder against "订单", "退货" and "发货"; any other value leaves panel
     * visibility as inflated unless the content contains "创建".
     */
    private String tag = "";

    public OrderPressgrossAdapter(Context context, ArrayList<OrderLog> data, String tag) {
        this.context = context;
        this.mData = data;
        this.tag = tag;
    }

    /**
     * Caches each row view found by ID so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeTextView;
        TextView textTextView;
        TextView msgTextView;
        TextView numberView;
        TextView moneyView;
        TextView lineView;
        LinearLayout msgLinearLayout;
        LinearLayout infoLinearLayout;
        ImageView imageInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            lineView = (TextView) itemView.findViewById(R.id.line);
            timeTextView = (TextView) itemView.findViewById(R.id.tv_time);
            textTextView = (TextView) itemView.findViewById(R.id.tv_text);
            msgLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_msg);
            msgTextView = (TextView) itemView.findViewById(R.id.tv_msg);
            infoLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_info);
            imageInfo = (ImageView) itemView.findViewById(R.id.iv_img);
            numberView = (TextView) itemView.findViewById(R.id.tv_number);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

    @Override
    public OrderPressgrossAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_progress_item, parent, false);
        return new OrderPressgrossAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OrderPressgrossAdapter.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Keeps this holder out of the recycling pool, so its views are not reused for another
        // position after scrolling away.
        holder.setIsRecyclable(false);
        holder.timeTextView.setText(mData.get(position).getBdate());
        holder.textTextView.setText(mData.get(position).getContent());
        holder.msgTextView.setText(mData.get(position).getSpContent());
        // Builds the label from type and order ID, e.g. type "订单" and ID 12 give "订单编号：12".
        holder.numberView.setText(mData.get(position).getType() + "编号：" + mData.get(position).getOrderID());
        // "发货" and "退货" entries show the total price after a currency sign; every other type shows
        // the product name instead.
        if (mData.get(position).getType().equals("发货") || mData.get(position).getType().equals("退货")) {
            holder.moneyView.setText(mData.get(position).getType() + "金额：￥" + mData.get(position).getZPrice());
        } else {
            holder.moneyView.setText(mData.get(position).getType() + "产品：" + mData.get(position).getMName());
        }
        // A null state leaves the icon as inflated; "0", "8888" and "9999" select the check, fail
        // and pass drawables, and any other value changes nothing.
        if (mData.get(position).getState() != null) {
            if (mData.get(position).getState().equals("0")) {
                holder.imageInfo.setImageResource(R.drawable.img_check);
            } else if (mData.get(position).getState().equals("8888")) {
                holder.imageInfo.setImageResource(R.drawable.img_fail);
            } else if (mData.get(position).getState().equals("9999")) {
                holder.imageInfo.setImageResource(R.drawable.img_pass);
            }
        }

        // Only the last row hides the connector line, e.g. with 3 entries position 2 hides it and
        // positions 0 and 1 show it.
        if (position == mData.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        // This test runs before the tag checks, so a "创建" entry hides both panels whatever the
        // tag. Only this branch sets the line height, to CommonUtil.dp2px(context, 50).
        if (mData.get(position).getContent().contains("创建")) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.lineView.getLayoutParams();  //这里取到父控件的LayoutParams，然后改变高度值
            params.height = CommonUtil.dp2px(context, 50);  //dp转px
            holder.lineView.setLayoutParams(params);
            holder.infoLinearLayout.setVisibility(View.GONE);
            holder.msgLinearLayout.setVisibility(View.GONE);
        } else if (tag.equals("订单")) {
            if (mData.get(position).getType().equals("订单")) {
                holder.infoLinearLayout.setVisibility(View.VISIBLE);
                holder.msgLinearLayout.setVisibility(View.GONE);
            } else {
                holder.msgLinearLayout.setVisibility(View.VISIBLE);
                holder.infoLinearLayout.setVisibility(View.GONE);
            }
        } else if (tag.equals("退货")) {
            if (mData.get(position).getType().equals("退货")) {
                holder.infoLinearLayout.setVisibility(View.VISIBLE);
                holder.msgLinearLayout.setVisibility(View.GONE);
            } else {
                holder.msgLinearLayout.setVisibility(View.VISIBLE);
                holder.infoLinearLayout.setVisibility(View.GONE);
            }
        } else if (tag.equals("发货")) {
            if (mData.get(position).getType().equals("发货")) {
                holder.infoLinearLayout.setVisibility(View.VISIBLE);
                holder.msgLinearLayout.setVisibility(View.GONE);
            } else {
                holder.msgLinearLayout.setVisibility(View.VISIBLE);
                holder.infoLinearLayout.setVisibility(View.GONE);
            }
        }

        // The listener reads mData at click time with the position captured at bind time. A type
        // matching none of the three branches makes the tap do nothing.
        holder.infoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.get(position).getType().equals("订单")) {
                    Intent intent = new Intent(context, OrderInfoActivity.class);
                    // Each detail screen receives the order ID under the extra key "id".
                    intent.putExtra("id", mData.get(position).getOrderID());
                    context.startActivity(intent);
                } else if (mData.get(position).getType().equals("退货")) {
                    Intent intent = new Intent(context, ReturnOrderDetailActivity.class);
                    intent.putExtra("id", mData.get(position).getOrderID());
                    context.startActivity(intent);
                } else if (mData.get(position).getType().equals("发货")) {
                    Intent intent = new Intent(context, OrderSendDetailActivity.class);
                    intent.putExtra("id", mData.get(position).getOrderID());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called on it.
        return mData == null ? 0 : mData.size();
    }

}
