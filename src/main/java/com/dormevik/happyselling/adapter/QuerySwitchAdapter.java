/*
 * Shows same-industry company search results: each row has the company name, with the first
 * literal match of the search key coloured, and the address. Tapping a row opens
 * QuerySwiychInfoActivity and passes the company's key as the "companyKey" extra. The position
 * written into the item view's tag during binding tells the one click listener per view which
 * entry to use.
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
import com.dormevik.happyselling.bussiness.model.SameIndustryBean;
import com.dormevik.happyselling.ui.QuerySwiychInfoActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuerySwitchAdapter extends RecyclerView.Adapter<QuerySwitchAdapter.ViewHolder> {
    private ArrayList<SameIndustryBean.ResultBean> mData;
    private Context context;
    /**
     * Unlike the card search adapter, there is no empty-key branch here. The key is quoted and its
     * length read on every bind, so it must be non-null.
     */
    private String keyString;

    public QuerySwitchAdapter(Context context, ArrayList<SameIndustryBean.ResultBean> data, String key) {
        mData = data;
        this.context = context;
        this.keyString = key;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTextView,addressTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_customer_search_item_title);
            addressTextView = (TextView) itemView.findViewById(R.id.tv_customer_search_item_address);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_search_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuerySwiychInfoActivity.class);
                // Only the company key is passed to the next screen; it works from that key.
                intent.putExtra("companyKey",mData.get((Integer) v.getTag()).getCompanyKey());
                context.startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        String title = mData.get(position).getCompanyName();
        // An empty key matches at index 0 and produces a zero-length span, so nothing is coloured.
        // For key "Co" in "ACo Ltd", i = 1, and characters 1 to 3 are coloured.
        int i = getCharacterPosition(keyString, title, 1);
        SpannableString spannableString = new SpannableString(title);
        if (i != -1){
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")),i,i+keyString.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        holder.nameTextView.setText(spannableString);
        holder.addressTextView.setText(mData.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }

    // Position of the first literal occurrence of string in matString, or -1
    public static int getCharacterPosition(String string, String matString, int index){
        // Pattern.quote makes the key match literally, so regex characters in a search only match
        // themselves. The third argument is not read.
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);
        if(matcher.find()) {
            return matcher.start();
        }
        return -1;
    }
}
