/*
 * Lists companies from a same-industry search, showing each company's name with the search key
 * highlighted and its address below. Tapping a row opens QuerySwitchActivity and passes that
 * company's industry category as the "tag" extra. The click listener is attached once when a
 * holder is created. It finds its row through the item view's tag, which onBindViewHolder sets to
 * the bound position.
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
import com.dormevik.happyselling.ui.QuerySwitchActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SameIndustryAdapter extends RecyclerView.Adapter<SameIndustryAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTextView;
        TextView addressTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_customer_search_item_title);
            addressTextView = (TextView) itemView.findViewById(R.id.tv_customer_search_item_address);
        }
    }
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private ArrayList<SameIndustryBean.ResultBean> mData;
    private Context context;
    /**
     * The search key. It is quoted before matching, so it is never treated as a regular
     * expression.
     */
    private String keyString;
    public SameIndustryAdapter(Context context,ArrayList<SameIndustryBean.ResultBean> data,String key) {
        mData = data;
        this.context = context;
        this.keyString = key;
    }
    // Create new views (invoked by the layout manager)
    @Override
    public SameIndustryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_search_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(v);
        // This one listener serves every position the holder is later bound to, because it reads
        // the tag at click time rather than capturing a position.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("tag",mData.get((Integer)viewHolder.itemView.getTag()).getIndustryCat());
                intent.setClass(context,QuerySwitchActivity.class);
                context.startActivity(intent);
            }
        });
        return viewHolder;
    }
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(SameIndustryAdapter.ViewHolder holder, int position) {
        // Must be set before any click, because the click handler unboxes this tag to index mData.
        holder.itemView.setTag(position);
        String title = mData.get(position).getCompanyName();
        int i=getCharacterPosition(keyString,title,1);
        SpannableString spannableString = new SpannableString(title);
        if (i!=-1){
            // The span covers exactly the matched characters. For key "Co." in "Acme Co. Ltd", i =
            // 5, so characters 5 to 7 are coloured.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")), i, i + keyString.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        holder.nameTextView.setText(spannableString);
        holder.addressTextView.setText(mData.get(position).getAddress());
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Returns the start index of the first literal match, or -1 if there is none. The index
     * parameter plays no part in the result.
     */
    public static int getCharacterPosition(String string, String matString, int index) {
        // The search key is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(string));
        Matcher matcher = pattern.matcher(matString);

        // The loop returns on its first pass, so only the first match is reported.
        while (matcher.find()) {
            return matcher.start();
        }
        return -1;
    }


}
