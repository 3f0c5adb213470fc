/*
 * Lists company search results with the first occurrence of the search key in each company name
 * coloured green, plus the company address. Tapping a row opens CustomerInputTwoActivity with that
 * company's name and key. The click listener is attached once per created holder, and it finds its
 * data through the position that onBindViewHolder stores in the item view's tag.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CustomerSearchBean;
import com.dormevik.happyselling.ui.CustomerInputTwoActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomerSearchAdapter extends RecyclerView.Adapter<CustomerSearchAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports an empty list.
     */
    private ArrayList<CustomerSearchBean.ResultBean> mData;
    private Context context;
    /**
     * Search text to highlight, fixed for the adapter's lifetime.
     */
    private String keyString;

    public CustomerSearchAdapter(Context context, ArrayList<CustomerSearchBean.ResultBean> data, String keyString) {
        this.mData = data;
        this.context = context;
        this.keyString = keyString;
    }

    @Override
    public CustomerSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_search_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // Attached once per holder instead of on each bind, so the current position is read from
        // the tag at click time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on onBindViewHolder having stored an Integer tag.
                String compangKey = mData.get((int) v.getTag()).getCompanyKey();
                String compangName = mData.get((int) v.getTag()).getCompanyName();
                Intent intent = new Intent(context, CustomerInputTwoActivity.class);
                // The receiving activity gets these exact key strings, including the spelling
                // "compangName".
                intent.putExtra("compangName", compangName);
                intent.putExtra("companyKey", compangKey);
                context.startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomerSearchAdapter.ViewHolder holder, int position) {
        // The tag is rewritten on every bind because a recycled holder moves to new positions.
        holder.itemView.setTag(position);

        String title = mData.get(position).getCompanyName();
        // For example, key "科技" in title "A科技" gives 1, so characters 1 and 2 are coloured.
        int i = getCharacterPosition(keyString, title, 1);
        SpannableString spanString = new SpannableString(title);
        if (i != -1) {
            int color = Color.parseColor("#08A95A");
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spanString.setSpan(span, i, i + keyString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        holder.nameTextView.setText(spanString);
        holder.addressTextView.setText(mData.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 判断搜索词在列表中 是第几个字符
     *
     * @return index of the first match, or -1 if there is none
     */
    public static int getCharacterPosition(String string, String matString, int position) {
        // the keyword is matched literally, not as a regular expression
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);
        // Only the first match is taken; a key that occurs twice is coloured once.
        int mIdx = -1;
        if (matcher.find()) {
            mIdx = matcher.start();
        }
        return mIdx;
    }

    /**
     * Looks up the two text views once per inflated row so later binds can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView addressTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.tv_customer_search_item_title);
            addressTextView = itemView.findViewById(R.id.tv_customer_search_item_address);
        }
    }
}
