/*
 * Lists people found by a search, showing each person's department and name, with the search key
 * highlighted in green inside the name. The key given to the constructor is fixed for the
 * adapter's life. getCharacterPosition finds where the key first appears in the name, and a colour
 * span is laid over that range. Row taps report the bound position to the ItemOnclick set through
 * myClick.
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
import com.dormevik.happyselling.bussiness.model.MeetOnlineBean;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MeetSearchPersonAdapter extends RecyclerView.Adapter<MeetSearchPersonAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MeetOnlineBean> mData;
    private ItemOnclick itemOnclick;
    /**
     * Search text used for highlighting; it is matched literally and case-sensitively against each
     * name.
     */
    private String keyString;

    public MeetSearchPersonAdapter(String key, Context context, ArrayList<MeetOnlineBean> data) {
        this.context = context;
        mData = data;
        keyString = key;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //引入布局
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.log_search_item, parent, false);
        //生产一个ViewHolder
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        holder.partTextView.setText(mData.get(position).getDep());

        //获得字符第一次出现的位置
        String str = mData.get(position).getName();
        // For key "an" and name "Zhang", start is 2 and the span covers characters 2 up to 4, end
        // exclusive. A name without the key gets -1 and no colour.
        int start = getCharacterPosition(keyString, str, 1);
        SpannableString builder = new SpannableString(str);
        //修改字体颜色
        if (start != -1) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")), start, start + keyString.length(), Spannable
                    .SPAN_EXCLUSIVE_INCLUSIVE);//EXCLUSIVE_INCLUSIVE : 前面插入的内容不算，后面插入的算
        }
        holder.nameTextView.setText(builder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time; myClick must have set a listener
                // first.
                itemOnclick.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView partTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            partTextView = (TextView) itemView.findViewById(R.id.tv_part);
        }
    }

    /**
     * 获得要查找的字符串在源字符串中第一次出现的位置。
     *
     * @param pattern 要查找的字符串
     * @param str     源字符串
     * @param key     未使用
     *
     * @return 第一次出现的位置，没有找到时返回-1
     */
    public static int getCharacterPosition(String pattern, String str, int key) {
        // Pattern.quote treats the pattern as plain text, so characters such as "." or "(" in a
        // search key match themselves rather than acting as regex syntax.
        Matcher matcher = Pattern.compile(Pattern.quote(pattern)).matcher(str);
        return matcher.find() ? matcher.start() : -1;
    }

    /**
     * Sets the row-tap listener, replacing any earlier one.
     */
    public void myClick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public interface ItemOnclick {
        void OnItemClick(int pos);
    }
}
