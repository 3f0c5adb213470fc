/*
 * Binds a list of OrderProdectBean items into RecyclerView rows and reports each tap, by position,
 * to a listener registered through onSelect. Every row shows a name, an image and a group title. A
 * selected item shows the chosen icon, its number and its formatted price per unit. An unselected
 * item shows the check-box drawable and numPriceView instead. The group title appears only where
 * an item's type name differs from the row above, so items of one type share a single title only
 * when they sit next to each other in the list.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.OrderProdectBean;
import com.dormevik.happyselling.util.DataUtils;

import java.util.ArrayList;

public class OrderSelectProductAdapter extends RecyclerView.Adapter<OrderSelectProductAdapter.ViewHolder> {
    /**
     * The caller's list is stored as given, so later changes to it show up once the adapter is
     * notified.
     */
    private ArrayList<OrderProdectBean> mData;
    private Context context;

    public OrderSelectProductAdapter(Context context, ArrayList<OrderProdectBean> data) {
        this.context = context;
        mData = data;
    }

    /**
     * Looks up every child view of item_order_goods_select once per holder, so binding only sets
     * values on them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView selectImageView;
        ImageView ImageView;
        TextView numberView, priceView, nameView;
        LinearLayout numPriceLayout;
        TextView numPriceView;
        TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            selectImageView = (ImageView) itemView.findViewById(R.id.selected_img);
            ImageView = (ImageView) itemView.findViewById(R.id.iv_img);
            numberView = (TextView) itemView.findViewById(R.id.tv_number);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            numPriceLayout = (LinearLayout) itemView.findViewById(R.id.ll_num_price);
            numPriceView = (TextView) itemView.findViewById(R.id.tv_num_price);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);

        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods_select, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Marks the holder as not recyclable, so RecyclerView does not reuse this row's views for
        // another position while it holds this row's selection state.
        holder.setIsRecyclable(false);
        holder.nameView.setText(mData.get(position).getName());
        holder.titleView.setText(mData.get(position).getTypeName());
        // The two branches swap which block is visible: numPriceLayout for a selected item and
        // numPriceView otherwise. Each branch sets both views, so a row never keeps the visibility
        // from a previous bind.
        if (mData.get(position).isSelect()){
            holder.selectImageView.setImageResource(R.drawable.im_icon_choose_selected);
            holder.numPriceView.setVisibility(View.GONE);
            holder.numPriceLayout.setVisibility(View.VISIBLE);
            holder.numberView.setText("数量："+mData.get(position).getNumber());
            // The price string is parsed with Float.parseFloat before formatting, so a price that
            // is null or not a number throws here. For example, "12.5" becomes 12.5f and is passed
            // to DataUtils.priceFormat, and the unit name follows the slash.
            holder.priceView.setText("价格："+"￥"+DataUtils.priceFormat(Float.parseFloat(mData.get(position).getPrice()))+"/"+mData.get(position).getUTNAME());
        }else {
            holder.selectImageView.setImageResource(R.drawable.selector_check_box);
            holder.numPriceView.setVisibility(View.VISIBLE);
            holder.numPriceLayout.setVisibility(View.GONE);

        }

        // For type names A, A, B, rows 0 and 2 show the title and row 1 hides it. Row 0 always
        // shows its title because it has no previous row to compare with. getTypeName() must be
        // non-null, because equals is called on it.
        if (position>0){
            if (!mData.get(position).getTypeName().equals(mData.get(position-1).getTypeName())){
                holder.titleView.setVisibility(View.VISIBLE);
            }else {
                holder.titleView.setVisibility(View.GONE);
            }
        }else {
            holder.titleView.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(mData.get(position).getImgUrl())
                .error(R.drawable.img_product_default)
                .into(holder.ImageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be registered through
                // onSelect before any row can be tapped. The position passed is the one captured
                // when the row was bound.
                onSelectListener.onSelect(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is counted as empty instead of failing.
        return mData==null?0:mData.size();
    }

    public OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(int position);
    }

    /**
     * Despite its name, this method only stores the listener that row taps will call.
     */
    public void onSelect(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
