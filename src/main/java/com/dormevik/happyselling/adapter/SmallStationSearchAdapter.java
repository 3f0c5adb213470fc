/*
 * Renders shaixuan search results through the CommonRecyclerViewAdapter base. convert colors the
 * first literal occurrence of the search term in each title green, shows getMiaoShu in a
 * MyTextView, and makes the whole row open SmallStationDetailActivity. setAdapter replaces the
 * context and search term that later convert calls use.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.shaixuan;
import com.dormevik.happyselling.ui.SmallStationDetailActivity;
import com.dormevik.happyselling.widget.MyTextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmallStationSearchAdapter extends CommonRecyclerViewAdapter<shaixuan> {

    /**
     * The constructor overwrites the empty default; every convert call reads the current value.
     */
    private String searchName = "";
    private Context mContext;

    public SmallStationSearchAdapter(Context context, List<shaixuan> data,String searchName) {
        super(context, data);
        mContext = context;
        this.searchName = searchName;
    }



    /**
     * Replaces both fields without refreshing any rows itself; only rows bound after this call use
     * the new term.
     */
    public void setAdapter(Context context,String searchName) {
        mContext = context;
        this.searchName = searchName;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, shaixuan entity, int position) {
        TextView tv_title = (TextView) h.getView(R.id.tv_title);
        MyTextView tv_content = (MyTextView) h.getView(R.id.tv_content);
        LinearLayout ll_item = (LinearLayout) h.getView(R.id.ll_item);

        int i = getCharacterPosition(searchName, entity.getTitle(), 1);

//        颜色的改变
        SpannableString spannableString = new SpannableString(entity.getTitle());
        if (i != -1) {
            // The highlight covers searchName.length() characters from the first match; for
            // example, term 'st' in 'test' matches at 2 and colors indices 2 to 4.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")), i, searchName.length() + i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv_title.setText(spannableString);
        tv_content.setText(entity.getMiaoShu());
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The extras key_style and key_oid carry the item's getToaa and getOid values to
                // the detail screen.
                intent.putExtra("key_style", entity.getToaa());
                intent.putExtra("key_oid", entity.getOid());
                intent.setClass(mContext, SmallStationDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Finds the first literal match the same way as in SignSelectAdapter: it quotes the term and
     * returns the start of the first find, or -1.
     */
    public static int getCharacterPosition(String string, String matString, int n) {
        //获取关键字第一次出现的位置
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);
        int mIdx = -1;
        while (matcher.find()) {
            mIdx = matcher.start();
            break;
        }
        return mIdx;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.small_station_search_item;
    }
}
