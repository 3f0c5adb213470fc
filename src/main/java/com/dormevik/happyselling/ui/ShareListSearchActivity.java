/*
 * Filters a friend list handed over by the caller and returns the friend the user taps. onCreate
 * reads the "list" extra. The text watcher calls search once the input is at least two characters,
 * and search refills searchFriends, which the adapter shows. A tap puts the friend under
 * "shareFriend" with RESULT_OK and finishes the screen.
 */
package com.dormevik.happyselling.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ShareSearchAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ShareFreind;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareListSearchActivity extends BaseActivity {

    @BindView(R.id.et_search_word)
    EditText et_search_word;

    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    @BindView(R.id.tv_search_count)
    TextView tv_search_count;

    @BindView(R.id.friend_search_result)
    ListView friend_search_result;

    @BindView(R.id.no_data_state)
    TextView no_data_state;

    /**
     * Last query that was searched; it is also passed to the adapter along with the results.
     */
    private String searchWord;
    private ShareSearchAdapter shareSearchAdapter;
    /**
     * Source list from the caller; onCreate replaces the empty initial list with the "list" extra.
     */
    private List<ShareFreind> shareFreinds = new ArrayList<>();
    /**
     * Current matches. The adapter holds this instance, so search clears and refills it rather
     * than reassigning it.
     */
    private List<ShareFreind> searchFriends = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_search;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索");
        setLeftIconVisble2(R.drawable.nav_icon_close_default);

        shareFreinds = (List<ShareFreind>) getIntent().getExtras().getSerializable("list");

        shareSearchAdapter = new ShareSearchAdapter(this, searchFriends, R.layout.item_share_search_result);
        friend_search_result.setAdapter(shareSearchAdapter);
        friend_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("shareFriend", (Serializable) searchFriends.get(position));
                ShareListSearchActivity.this.setResult(Activity.RESULT_OK, intent);
                ShareListSearchActivity.this.finish();
            }
        });
        et_search_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows whenever there is any text, but searching needs at least
                // two characters. Shorter input, including empty text, leaves the previous results
                // on screen.
                if (s.toString().length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }

                if (s.toString().length() > 1) {
                    searchWord = s.toString();
                    search(searchWord);
                }
            }
        });
    }

    @OnClick(R.id.iv_clear)
    public void clear(View v) {
        // setText triggers afterTextChanged with empty text, which also hides iv_clear. The result
        // list is left as it was.
        et_search_word.setText("");
        iv_clear.setVisibility(View.GONE);
    }

    /**
     * Matching is a case-sensitive substring test on the name, so "an" matches "Dan" but not "AN".
     * The match count is formatted into the search_friend_result string and rendered as HTML. The
     * no-data view shows when the count is zero.
     */
    private void search(String s) {
        searchFriends.clear();
        for (int i = 0; i < shareFreinds.size(); i++) {
            if (shareFreinds.get(i).getName().contains(s)) {
                searchFriends.add(shareFreinds.get(i));
            }
        }

        if (searchFriends != null && searchFriends.size() > 0) {
            shareSearchAdapter.setSearchWord(searchWord);
            no_data_state.setVisibility(View.GONE);
            tv_search_count.setText(Html.fromHtml(getString(R.string.search_friend_result, searchFriends.size())));
        } else {
            no_data_state.setVisibility(View.VISIBLE);
            tv_search_count.setText(Html.fromHtml(getString(R.string.search_friend_result, 0)));
        }

        shareSearchAdapter.notifyDataSetChanged();
    }

}
