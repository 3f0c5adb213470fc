/*
 * Lists PoiItem search results for a fixed search key. Each row shows the POI title with the first
 * literal occurrence of the key colored green. Below it come the province, city, getAdName and
 * snippet strings, joined without separators. A tap on a row passes its position to the
 * ItemOnclick registered through setItemOnclick.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dormevik.happyselling.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 地点搜索
 */

public class SignSelectAdapter extends RecyclerView.Adapter<SignSelectAdapter.ViewHolder> {
    private ArrayList<PoiItem> mData;
    private Context context;
    /**
     * It is read only when a row is tapped, so it can be set after binding, but it has to be set
     * before the first tap.
     */
    public ItemOnclick itemOnclick;

    /**
     * The text to highlight; it stays fixed for the adapter's lifetime because nothing reassigns
     * it.
     */
    private String key;

    public SignSelectAdapter(String key, Context context, ArrayList<PoiItem> data) {
        this.key = key;
        this.mData = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_search_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String title = mData.get(position).getTitle();
        int i = getCharacterPosition(key, title);


        //关键字变颜色
        SpannableString spannableString = new SpannableString(title);
        if (i != -1) {
            // The span starts at the match and runs key.length() characters; for example, key 'ab'
            // in title 'xaby' matches at 1 and colors indices 1 to 3.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")), i, i + key.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        holder.titleTextView.setText(spannableString);

        // The parts are joined by plain string concatenation, so a null part would appear as the
        // text 'null'.
        String sAddress = mData.get(position).getProvinceName() + mData.get(position).getCityName() + mData.get(position).getAdName() + mData.get(position).getSnippet();

        holder.addressTextView.setText(sAddress);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when the row was bound.
                itemOnclick.itemOnclick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView addressTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.tv_customer_search_item_title);
            addressTextView = (TextView) itemView.findViewById(R.id.tv_customer_search_item_address);
        }
    }

    /**
     * Pattern.quote makes the key match literally, so characters such as '.' or '(' are not read
     * as regex syntax. The loop stops after the first find and returns its start index, or -1 when
     * there is no match. An empty key matches at index 0.
     */
    public static int getCharacterPosition(String string, String matString) {
        //获取关键字第一次出现的位置
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);
        int mIdx = -1;
        while (matcher.find()) {
            mIdx = matcher.start();
            break;
        }
        return mIdx;
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public interface ItemOnclick {
        void itemOnclick(int position);
    }
}
