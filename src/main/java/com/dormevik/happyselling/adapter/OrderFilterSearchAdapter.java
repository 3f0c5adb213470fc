/*
 * Shows PersonBean search results in a RecyclerView, each row with an avatar and a name whose
 * first match of keyString is highlighted. Rows are inflated from order_filter_item and their
 * views cached in ViewHolder. A row tap reports its position to the ItemOnclick registered through
 * myClick.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.PersonBean;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 订单搜索
 */
public class OrderFilterSearchAdapter extends RecyclerView.Adapter<OrderFilterSearchAdapter.ViewHolder> {
    private Context context;
    private ArrayList<PersonBean> mData;
    /**
     * Set through myClick; onClick calls it without a check, so it must be registered before any
     * row is tapped.
     */
    private ItemOnclick itemOnclick;
    private String keyString;

    public OrderFilterSearchAdapter(String keyString, Context context, ArrayList<PersonBean> data) {
        this.context = context;
        this.mData = data;
        this.keyString = keyString;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_filter_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        Glide.with(context).load(mData.get(position).getHeadimg()).error(R.drawable.aop_img_person_default).into(holder.headImageView);
        String title = mData.get(position).getName();

        int i = getCharacterPosition(keyString, title, 1);
        SpannableString spannableString = new SpannableString(title);
        if (i != -1) {
            // Colors keyString.length() characters from the first literal match, e.g. key "li" in
            // "Oliver" colors indexes 1 and 2; no span is added when the key is absent.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")), i, i + keyString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        holder.nameTextView.setText(spannableString);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so the reported index is the one
                // from the last bind of this row.
                itemOnclick.OnItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        ImageView headImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            headImageView = (ImageView) itemView.findViewById(R.id.iv_head);
        }
    }


    /**
     *  查找关键字首次出现的位置
     */
    public static int getCharacterPosition(String string, String matString, int n) {
        // Quoted so that regex characters in the key are matched literally; returns the first
        // match start, or -1.
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);
        return matcher.find() ? matcher.start() : -1;
    }

    public interface ItemOnclick {
        public void OnItemClick(int i);
    }

    public void myClick(ItemOnclick iol) {
        this.itemOnclick = iol;
    }
}
