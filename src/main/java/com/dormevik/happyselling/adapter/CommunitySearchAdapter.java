/*
 * Lists community search results by name and colours the first occurrence of the current search
 * word in green, hiding the divider under the last row.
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
import com.dormevik.happyselling.bussiness.model.Community;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommunitySearchAdapter extends CommonRecyclerViewAdapter<Community> {
  private String searchWord;

  public CommunitySearchAdapter(Context context, List<Community> data) {
    super(context, data);
  }

  @Override
  public int getLayoutViewId(int viewType) {
    return R.layout.item_article_search;
  }

  @Override
  public void convert(CommonRecyclerViewHolder holder, Community entity, int newposition) {
    TextView title = holder.getView(R.id.title);
    View v_line = holder.getView(R.id.line);
    title.setText(entity.getName());
    // With no search word, the plain name is shown.
    if (TextUtils.isEmpty(searchWord)) {
      title.setText(entity.getName());
    } else {
      String name = entity.getName();
      // 搜索词按普通文本匹配
      int i = getCharacterPosition(Pattern.quote(searchWord), name, 1);
      SpannableString spannableString = new SpannableString(name);
      if (i != -1) {
        // Example: name "abcb" with search word "b" gives i = 1, so characters 1 to 2 are
        // coloured. Only the first match is coloured, and matching is case-sensitive.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#08A95A")), i, i + searchWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      title.setText(spannableString);
    }
    if (newposition == data.size() - 1) {
      v_line.setVisibility(View.GONE);
    } else {
      v_line.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Only stores the word; rows pick it up on their next bind, so the caller must refresh the
   * adapter.
   */
  public void setSearchWord(String searchWord) {
    this.searchWord = searchWord;
  }

  /**
   * string is compiled as a regex, which is why callers quote literal text; the method returns the
   * start of the first match, or -1.
   */
  public static int getCharacterPosition(String string, String matString, int index) {
    Matcher matcher = Pattern.compile(string).matcher(matString);
    if (matcher.find()) {
      return matcher.start();
    }
    return -1;
  }

}
