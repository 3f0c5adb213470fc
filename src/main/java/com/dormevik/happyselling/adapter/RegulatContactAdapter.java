/*
 * Shows a list of regular contacts, each row with a round avatar loaded by Glide, a name and a
 * divider line. When a search word has been set, the first place it occurs in a contact's name is
 * drawn in a fixed colour. The divider under the last row is hidden. The search word is read on
 * every bind, so the caller changes it with setSearchWord and then refreshes the list.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.RegularContact;
import com.dormevik.happyselling.widget.CircleImageView;

import java.util.List;

/**
 * 普通好友
 */
public class RegulatContactAdapter extends CommonAdapter<RegularContact> {
    /**
     * Null or empty means no highlighting. Otherwise it is matched case-sensitively as a plain
     * substring of each name.
     */
    private String searchWord;
    public RegulatContactAdapter(Context context, List<RegularContact> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RegularContact item, int position) {
        CircleImageView iv_head = (CircleImageView) holder.getView(R.id.iv_head);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        View line=holder.getView(R.id.line);
        Glide.with(mContext).load(item.getHeadImg()).dontAnimate().
                error(R.drawable.aop_img_person_default)
                .placeholder(R.drawable.aop_img_person_default)
                .into(iv_head);
        if (TextUtils.isEmpty(searchWord)){
            tv_name.setText(item.getName());
        }else {
            String name=item.getName();
            // For example, searchWord "an" and name "Joanna" give i = 2, so characters 2 to 3 are
            // coloured (the span end, 4, is exclusive).
            int i=getCharacterPosition(searchWord,name,1);
            if (i!=-1){
                SpannableString spannableString = new SpannableString(name);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0BAA63")), i, i + searchWord.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_name.setText(spannableString);
            }else {
                tv_name.setText(item.getName());
            }
        }

        // Rows are rebound as they are reused, so visibility is set in both branches rather than
        // only hidden on the last row.
        if (position==mDataList.size()-1){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
    /**
     * Returns the start of the first literal occurrence of string in matString, or -1 when it does
     * not occur.
     */
    public static int getCharacterPosition(String string, String matString, int index) {
        return matString.indexOf(string);
    }


}
