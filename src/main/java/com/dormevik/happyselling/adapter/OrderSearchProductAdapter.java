/*
 * Shows product search results as rows with a product name and product number. The first
 * occurrence of the search keyword in each name is coloured. The keyword given to the constructor
 * is located by getCharacterPosition, and onBindViewHolder spans that many characters from the
 * match start. Row taps report the position to the listener registered through myClick.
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

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.OrderProdectBean;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderSearchProductAdapter extends RecyclerView.Adapter<OrderSearchProductAdapter.ViewHolder> {
    private Context context;
    private ArrayList<OrderProdectBean> mData;
    private ItemOnclick itemOnclick;
    /**
     * Matched literally and case-sensitively against each product name.
     */
    private String keyString;

    public OrderSearchProductAdapter(String keyString, Context context, ArrayList<OrderProdectBean> data) {
        this.context = context;
        this.mData = data;
        this.keyString = keyString;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView priceTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            priceTextView = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_search_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.priceTextView.setText("产品编号：" + mData.get(position).getTid());
        String title = mData.get(position).getName();
        // Pattern.quote makes regex characters in the keyword match literally, so the match length
        // equals keyString.length(), which the span below relies on. Example: keyword "ab" in
        // "xaby" gives i = 1 and colours characters 1 to 3.
        int i = getCharacterPosition(Pattern.quote(keyString), title, 1);
        SpannableString spannableString = new SpannableString(title);
        if (i != -1) {
            // Colours the matched range with a fixed colour; when no match is found (i is -1) the
            // name keeps its default colour.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")), i, i + keyString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        holder.nameTextView.setText(spannableString);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemOnclick must be registered through myClick before a row is tapped, as it is
                // called without a null check.
                itemOnclick.OnItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * The first argument is compiled as a regular expression, so callers pass a quoted keyword to
     * get literal matching. Only the earliest match is reported.
     */
    public static int getCharacterPosition(String string, String matString, int group) {
        // Start index of the first match of the pattern, or -1 if none
        Matcher matcher = Pattern.compile(string).matcher(matString);
        int m = 0;
        if (matcher.find()) {
            m = matcher.start();

        } else {
            return -1;
        }
        return m;
    }

    /**
     * Replaces any earlier listener; the last one registered receives all row taps.
     */
    public void myClick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public interface ItemOnclick {
        void OnItemClick(int position);
    }

}
