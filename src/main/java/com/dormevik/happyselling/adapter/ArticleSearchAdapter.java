/*
 * Lists article titles from a search and colours the first occurrence of the current search word
 * in green. setSearchWord must be called before the list is bound or refreshed, because convert
 * reads the word each time a row is bound. A divider is hidden on the last row.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Article;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleSearchAdapter extends CommonRecyclerViewAdapter<Article> {

    private String searchWord;

    public ArticleSearchAdapter(Context context, List<Article> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, Article entity, int position) {

        TextView title = h.getView(R.id.title);
        View line = h.getView(R.id.line);

        title.setText(entity.getTitle());

        // An empty or null search word leaves the title as plain text.
        if (TextUtils.isEmpty(searchWord)){
            title.setText(entity.getTitle());
        }else {
            String name = entity.getTitle();
            // A title that does not contain searchWord is shown without colour.
            int start = getCharacterPosition(searchWord, name,1);
            SpannableString spannableString = new SpannableString(name);
            // Only the first occurrence is coloured, and matching is case-sensitive. For example,
            // the word "art" in "smart article" is found at index 2, so indexes 2 to 5 are
            // coloured and the second "art" is not.
            if (start >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")), start, start+searchWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            title.setText(spannableString);
        }

        // The divider is hidden only on the final row, using the adapter's data list size.
        if (position == data.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_article_search;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    /**
     * Returns the index of the first literal match, or -1 if there is none. Pattern.quote makes regex characters plain,
     * and n is not used. For example, ("sell", "happyselling", 1) returns 5.
     */
    public static int getCharacterPosition(String string, String matString, int n) {
        Matcher matcher = Pattern.compile(Pattern.quote(string)).matcher(matString);
        if (!matcher.find()) {
            return -1;
        }
        //直接返回第一个匹配位置
        return matcher.start();
    }
}
