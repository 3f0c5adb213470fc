/*
 * Lists members with their group name and colours the first occurrence of the current search word
 * inside each name. The word is stored by setSearchWord and read on every bind, so it applies to
 * rows bound after it is set. getCharacterPosition finds where the word starts.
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
import com.dormevik.happyselling.bussiness.model.Member;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemberSerarchAdapter extends CommonAdapter<Member> {
    /**
     * Null or empty means names are shown without highlighting.
     */
    private String searchWord;

    public MemberSerarchAdapter(Context context, List<Member> dataList,
                                int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Member friend, int position) {
        TextView tv_friend_name = holder.getView(R.id.tv_friend_name);
        TextView tv_friend_company = holder.getView(R.id.tv_friend_company);
        if(TextUtils.isEmpty(searchWord)){
            tv_friend_name.setText(friend.getName());
        }else{
            String name = friend.getName();
            // The span covers exactly the word's length because the pattern matches it literally,
            // so the matched text in the name has the same length.
            int length = searchWord.length();
            // highlight the search word inside the name
            int i = getCharacterPosition(searchWord,name,1);
            SpannableString s = new SpannableString(name);
            // -1 means no match, and the name is then shown plain, still as a SpannableString.
            // Example: the word "an" in "Hannah" gives 1, so characters 1 and 2 are coloured.
            if(i != -1){
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")),i,i+length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_friend_name.setText(s);
        }
        tv_friend_company.setText(friend.getGroupName());

    }

    /**
     * Does not refresh the list itself; rows show the new word only once they are bound again.
     */
    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
    /**
     * The first argument is matched as plain text: Pattern.quote keeps characters like '.' or '('
     * in it literal. Returns -1 when the name does not contain it.
     */
    public static int getCharacterPosition(String regex, String matString, int index) {
        // Matching is case-sensitive and only the first find is used.
        Matcher matcher = Pattern.compile(Pattern.quote(regex)).matcher(matString);
        if( !matcher.find()){
            return -1;
        }


        return matcher.start();
    }
}
