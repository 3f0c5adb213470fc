/*
 * Lists people matching a search key, showing department and nickname, with the first match of the
 * key in the nickname colored green. One click listener is created per row view in
 * onCreateViewHolder, and it finds the row's bean through the position tag written in
 * onBindViewHolder. On click, the listener passes that person's oid to the ItemOnclick callback
 * registered through myClick. The key is fixed at construction, so a new search needs a new
 * adapter.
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
import com.dormevik.happyselling.bussiness.model.PersonListBean;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogSearchPersonAdapter extends RecyclerView.Adapter<LogSearchPersonAdapter.ViewHolder> {

    private ArrayList<PersonListBean> mData;
    private Context context;
    /**
     * Set only by myClick. It must be registered before any row is tapped, because the row
     * listener calls it without a null check.
     */
    private ItemOnclick itemOnclick;
    private String keyString;

    public LogSearchPersonAdapter(String keyString,Context context, ArrayList<PersonListBean> data) {
        this.context = context;
        mData = data;
        this.keyString = keyString;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.log_search_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position from the tag that onBindViewHolder stores on the same view,
                // so the lookup stays correct after the view is rebound to another row.
                itemOnclick.OnItemClick(mData.get((Integer) v.getTag()).getOid());
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.getPartTextView().setText(mData.get(position).getBMName());
        String title = mData.get(position).getNickname();
        // Finds where the key starts in the nickname. The last argument has no effect.
        int i = getCharacterPosition(keyString, title, 1);
        SpannableString s = new SpannableString(title);
        // Colors only the first occurrence. With key "an" and nickname "Joanna", i is 2 and
        // characters 2 to 3 turn green.
        if (i != -1) {
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")), i, i + keyString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        holder.getNameTextView().setText(s);
    }

    // Position of the first literal occurrence of temp in string, or -1; i is not used
    public static int getCharacterPosition(String temp,String string, int i) {

        // Pattern.quote makes the key match literally, so characters such as "." or "(" in the
        // search text are not read as regex syntax.
        Matcher matcher = Pattern.compile(Pattern.quote(temp)).matcher(string);

        if (matcher.find()) {
            return matcher.start();
        }else {
            return -1;
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView getNameTextView() {
            return nameTextView;
        }

        TextView getPartTextView() {
            return partTextView;
        }

        TextView nameTextView;
        TextView partTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            partTextView = (TextView) itemView.findViewById(R.id.tv_part);

        }
    }

    /**
     * Registers the click callback that the row listener from onCreateViewHolder calls.
     */
    public void myClick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public interface ItemOnclick {
        void OnItemClick(String oid);
    }
}
