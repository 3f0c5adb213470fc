/*
 * Lists friend search results and colours the first match of the search word in each name green.
 * setSearchWord stores the word that later convert calls read, and an empty or null word shows
 * names unstyled. getCharacterPosition quotes the word as a literal regex, so characters such as
 * "." or "*" match only themselves.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Friend;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FriendSerarchAdapter extends CommonAdapter<Friend> {
    /**
     * Null until setSearchWord is called. Rows already on screen keep their old styling until they
     * are bound again.
     */
    private String searchWord;
    public FriendSerarchAdapter(Context context, List<Friend> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Friend item, int position) {
        TextView tv_friend_name=holder.getView(R.id.tv_friend_name);
        TextView tv_friend_company=holder.getView(R.id.tv_friend_company);

        if(TextUtils.isEmpty(searchWord)){
            tv_friend_name.setText(item.getName());
        }else {
            String name=item.getName();

            // name must be non-null, because the matcher is built on it. Example: word "an" in
            // "Banana" gives i = 1, so the span covers indices 1 to 3.
            int i=getCharacterPosition(searchWord,name,1);

            if(i!=-1){
                SpannableString spannableString=new SpannableString(name);
                ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.parseColor("#08A95A"));
                // SPAN_EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge uncoloured. i
                // + length never passes the name's end because the match lies inside it.
                spannableString.setSpan(foregroundColorSpan,i, i+searchWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_friend_name.setText(spannableString);
            }else {
                tv_friend_name.setText(item.getName());
            }


        }

        tv_friend_company.setText(item.getGroupName());
    }

    public void setSearchWord(String searchWord){
        this.searchWord=searchWord;
    }

    /**
     * Returns the start of the first occurrence of the literal text {@code string}
     * in {@code matString}, or -1 if it does not occur.
     */
    public static int getCharacterPosition(String string,String matString,int n){
        // Case-sensitive, and only the first occurrence counts: "an" in "Banana" returns 1, not 3.
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);
        if(matcher.find()){
            return matcher.start();
        }else{
            return -1;
        }

    }
}
