/*
 * Shows friend names in search results, colouring the first occurrence of the current search word
 * green. setSearchWord only stores the word, which convert reads on the next bind. A null or empty
 * word shows plain names. getCharacterPosition quotes the word so that regex characters are
 * matched literally, and the match is case-sensitive.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ShareFreind;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：搜索好友列表Adapter
 */
public class ShareSearchAdapter extends CommonAdapter<ShareFreind> {
    /**
     * Null until setSearchWord is called, which convert treats like an empty word.
     */
    private String searchWord;
    public ShareSearchAdapter(Context context, List<ShareFreind> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ShareFreind item, int position) {
        TextView tv_friend_name = (TextView) holder.getView(R.id.tv_friend_name);
        if (TextUtils.isEmpty(searchWord)){
            tv_friend_name.setText(item.getName());
        }else{
            String names = item.getName();
            // Example: for the word "an" and the name "Dan", the match starts at index 1, so
            // characters 1 to 2 are coloured.
            int i = getCharacterPosition(searchWord,names,1);
            if (i != -1){
                SpannableString spanString = new SpannableString(names);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#08A95A"));
                // The span runs from the match start for the word's length; EXCLUSIVE_EXCLUSIVE
                // keeps text inserted at either edge uncoloured.
                spanString.setSpan(span, i, (i + searchWord.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_friend_name.setText(spanString);
            }else{
                // A name without the word is shown plain, so a recycled row drops any earlier
                // colouring.
                tv_friend_name.setText(item.getName());
            }
        }
    }

    /**
     * Does not refresh the list; the caller must notify the adapter to rebind rows with the new
     * word.
     */
    public void setSearchWord(String searchWord){
        this.searchWord = searchWord;
    }

    /** 返回substring在string中首次出现的位置，未找到时返回-1 */
    public static int getCharacterPosition(String substring, String string,int x){
        // Pattern.quote makes symbols such as "." or "+" in the word match themselves.
        Matcher matcher = Pattern.compile(Pattern.quote(substring)).matcher(string);
        return matcher.find()?matcher.start():-1;
    }
}
