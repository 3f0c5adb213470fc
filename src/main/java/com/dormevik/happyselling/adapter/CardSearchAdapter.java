/*
 * Shows search results for cards, highlighting the search key inside each card name and opening
 * CardDetailsInfoActivity when a row is tapped. The click listener is attached once per created
 * view and finds its row through the view tag, which onBindViewHolder rewrites with the position
 * on every bind. The key is fixed at construction, so a new search needs a new adapter.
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
import com.dormevik.happyselling.bussiness.model.CardInfoBean;
import com.dormevik.happyselling.ui.CardDetailsInfoActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardSearchAdapter extends RecyclerView.Adapter<CardSearchAdapter.ViewHolder> {
    private ArrayList<CardInfoBean> mData;
    private Context context;
    private String keyString;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView =  (TextView) itemView.findViewById(R.id.tv_card_search_name);
            companyTextView =  (TextView) itemView.findViewById(R.id.tv_card_search_company);
        }

        TextView nameTextView,companyTextView;
    }

    public CardSearchAdapter(Context context, ArrayList<CardInfoBean> data,String key) {
        mData = data;
        this.context=context;
        keyString=key;

    }

    @Override
    public ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.card_search_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // Reading the position from the tag at tap time, rather than capturing it here, keeps the
        // listener correct after the view is rebound to another row.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CardDetailsInfoActivity.class);
                intent.putExtra("Oid",mData.get((int)v.getTag()).Oid);
                context.startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The company line shows the first organization's positional value. Without organizations
        // it is cleared, so a reused holder drops the old value.
        if (mData.get(position).Organizations!=null&&mData.get(position).Organizations.size()>0) {
            holder.companyTextView.setText(mData.get(position).Organizations.get(0).positional);
        } else {
            holder.companyTextView.setText("");
        }
        holder.itemView.setTag(position);
        String title=mData.get(position).Name;
        // For example, the key "an" in the name "Zhang" gives i = 2, so characters 2 and 3 are
        // colored. If the key is absent, i is -1 and the name shows plain.
        int i = getCharacterPosition(keyString, title, 1);
        SpannableString spannableString=new SpannableString(title);
        if(i!=-1){
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
            // edge of the match.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")),i,i+keyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.nameTextView.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    public static int getCharacterPosition(String string,String matString,int num){
        // position of the first literal occurrence of string in matString, or -1
        int index = -1;
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);
        if(matcher.find()){
            index = matcher.start();
        }
        return index;
    }
}
