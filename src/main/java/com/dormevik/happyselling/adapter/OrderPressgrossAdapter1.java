/*
 * Binds OrderLog entries into the same order_progress_item timeline rows as
 * OrderPressgrossAdapter, but with no tag. It hides the info panel on every row and shows the
 * message panel only when the entry's sp content is non-empty. The connector line height follows
 * that choice: CommonUtil.dp2px with 50 for rows without a message and 110 for rows with one. The
 * text, state icon and last-row line rules match the other adapter.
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

public class OrderPressgrossAdapter1 extends RecyclerView.Adapter<OrderPressgrossAdapter1.ViewHolder> {

    private Context context;
    private ArrayList<OrderLog> mData;

    public OrderPressgrossAdapter1(Context context, ArrayList<OrderLog> data) {
        this.context = context;
        this.mData = data;
    }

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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_progress_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Keeps this holder out of the recycling pool, so its views are never rebound to a
        // different position.
        holder.setIsRecyclable(false);
        holder.timeTextView.setText(mData.get(position).getBdate());
        holder.textTextView.setText(mData.get(position).getContent());
        holder.msgTextView.setText(mData.get(position).getSpContent());
        holder.numberView.setText(mData.get(position).getType() + "编号：" + mData.get(position).getOrderID());
        // Shipping and return entries show "金额：￥" plus the total price, e.g. "发货金额：￥30". Other
        // types show the product name.
        if (mData.get(position).getType().equals("发货") || mData.get(position).getType().equals("退货")) {
            holder.moneyView.setText(mData.get(position).getType() + "金额：￥" + mData.get(position).getZPrice());
        } else {
            holder.moneyView.setText(mData.get(position).getType() + "产品：" + mData.get(position).getMName());
        }
        // getState() must be non-null here because equals is called on it directly. "0", "8888"
        // and "9999" pick the check, fail and pass drawables; other values leave the icon
        // unchanged.
        if (mData.get(position).getState().equals("0")) {
            holder.imageInfo.setImageResource(R.drawable.img_check);
        } else if (mData.get(position).getState().equals("8888")) {
            holder.imageInfo.setImageResource(R.drawable.img_fail);
        } else if (mData.get(position).getState().equals("9999")) {
            holder.imageInfo.setImageResource(R.drawable.img_pass);
        }
        // The connector line is hidden only on the final row (position size − 1).
        if (position == mData.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.infoLinearLayout.setVisibility(View.GONE);
        // getSpContent() must be non-null. An empty string hides the message panel and sets the
        // line height to dp2px(context, 50). Any text shows the panel and uses dp2px(context,
        // 110).
        if (mData.get(position).getSpContent().isEmpty()) {
            holder.msgLinearLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.lineView.getLayoutParams();  //这里取到父控件的LayoutParams，然后改变高度值
            params.height = CommonUtil.dp2px(context, 50);  //dp转px
            holder.lineView.setLayoutParams(params);
        } else {
            holder.msgLinearLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.lineView.getLayoutParams();  //这里取到父控件的LayoutParams，然后改变高度值
            params.height = CommonUtil.dp2px(context, 110);  //dp转px
            holder.lineView.setLayoutParams(params);
        }
        // Picks the detail screen from the entry's type and passes the order ID as "id"; unmatched
        // types do nothing.
        holder.infoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.get(position).getType().equals("订单")) {
                    Intent intent = new Intent(context, OrderInfoActivity.class);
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
        // Returns 0 for a null list, so no rows are bound.
        return mData == null ? 0 : mData.size();
    }

}
