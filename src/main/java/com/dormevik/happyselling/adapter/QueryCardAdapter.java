/*
 * Shows CardBean search results and colours the first literal occurrence of the search key in each
 * name. Tapping a row opens MyCardInfoActivity with that card in the bundle under "CardInfo".
 * onBindViewHolder writes the row's position into the item view's tag. The single click listener
 * attached in onCreateViewHolder reads that tag back, so each view's listener always acts on the
 * row it is currently bound to.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CardBean;
import com.dormevik.happyselling.ui.MyCardInfoActivity;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryCardAdapter extends RecyclerView.Adapter<QueryCardAdapter.ViewHolder> {
    private List<CardBean> mData;
    private Context context;
    /**
     * This may be null or empty, in which case names are shown without highlighting.
     */
    private String keyString;

    public QueryCardAdapter(Context context, List<CardBean> data, String key) {
        mData = data;
        this.context = context;
        this.keyString = key;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTextView ,coplynumTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_card_search_name);
            coplynumTextView = (TextView) itemView.findViewById(R.id.tv_card_search_num);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_search_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        // The listener is attached once when the view is created, not on every bind, and it relies
        // on the position tag set during binding.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyCardInfoActivity.class);
                Bundle bundle = new Bundle();
                // The CardBean is cast to Serializable, so it must implement that interface or the
                // cast throws ClassCastException on tap.
                bundle.putSerializable("CardInfo",(Serializable) mData.get((Integer) v.getTag()));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        CardBean cards=mData.get(position);
        String title = cards.getName();
        if(!TextUtils.isEmpty(keyString)){
            // For example, key "ab" in the name "xabab" gives i = 1, so characters 1 to 3 are
            // coloured and the second match is left plain.
            int i = getCharacterPosition(keyString, title, 1);
            SpannableString spannableString = new SpannableString(title);
            if (i != -1){
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take on the
                // colour, but text inserted at its start does not.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")),i,i+keyString.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            holder.nameTextView.setText(spannableString);
        }else {
            holder.nameTextView.setText(title);
        }
        holder.coplynumTextView.setText("电话："+cards.getPhone()+"");
    }

    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }

    // Position of the first literal occurrence of string in matString, or -1
    public static int getCharacterPosition(String string, String matString, int index){
        // Pattern.quote makes the key match literally, so characters such as "." or "(" in a
        // search only match themselves. The third argument is not read.
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);
        if(matcher.find()) {
            return matcher.start();
        }
        return -1;
    }
}
