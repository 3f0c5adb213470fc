/*
 * Filters a card list handed over in the intent by name as the user types, without any network
 * call. onCreate reads the list. Each text change then rebuilds the adapter over the shared
 * searchList, refills that list with matching cards, refreshes the adapter and shows the match
 * count. Nothing is listed until the first edit.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CardSearchAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardInfoBean;

import java.util.ArrayList;

public class CardSearchGroupActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftImageView;

    @BindView(R.id.tv_card_number)
    TextView numberTextView;

    @BindView(R.id.et_search)
    EditText searchEditText;

    @BindView(R.id.iv_false)
    ImageView deleteImageView;


    @BindView(R.id.xr_recycler_view_list)
    XRecyclerView xRecyclerView;


    /**
     * Full list from the "list" extra; it may be null, in which case typing never fills
     * searchList.
     */
    private ArrayList<CardInfoBean> keyQueryBeanList;
    private CardSearchAdapter cardSearchAdapter;

    /**
     * Shared with each new adapter and changed in place by getmDataSub, so notifyDataSetChanged
     * shows the new matches.
     */
    private ArrayList<CardInfoBean> searchList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // The extra is cast unchecked; a missing extra yields null here rather than an error.
            keyQueryBeanList = (ArrayList<CardInfoBean>) getIntent().getSerializableExtra("list");
        }
        searchList = new ArrayList<>();
        initView();
    }

    private void initView() {
        setLeftIconVisble();
        leftImageView.setImageResource(R.drawable.nav_icon_close_default);
        /**
         * 点击清除里面的输入的内容
         */
        deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                deleteImageView.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the server search, the delete icon is shown after every edit, even when
                // the box is empty.
                deleteImageView.setVisibility(View.VISIBLE);
                String data = s.toString();
                // The adapter is rebuilt before filtering, and filtering then changes the very
                // list this adapter already holds.
                setAdapter(searchList, data);
                if (keyQueryBeanList != null)
                    getmDataSub(keyQueryBeanList, data);
                // This refresh is what displays the rows just filtered into searchList.
                cardSearchAdapter.notifyDataSetChanged();
            }
        });


    }


    private void setAdapter(ArrayList<CardInfoBean> mDatas, String key) {
        cardSearchAdapter = new CardSearchAdapter(this, mDatas, key);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setAdapter(cardSearchAdapter);
    }

    /**
     * 根据输入的关键词对list重新赋值
     *
     * @param mDataSubs
     * @param data
     */
    private void getmDataSub(ArrayList<CardInfoBean> mDataSubs, String data) {
        // Clearing first means each keystroke filters the full list again instead of narrowing the
        // previous result.
        searchList.clear();
        int length = mDataSubs.size();
        for (int i = 0; i < length; i++) {
            // Matching is a case-sensitive substring test on Name. An empty string matches every
            // card, so clearing the box shows the whole list.
            if (mDataSubs.get(i).Name.contains(data)) {
                CardInfoBean cardInfoBean = mDataSubs.get(i);
                searchList.add(cardInfoBean);
            }
        }
        // Shows the number of matches; for example, 3 of 10 cards containing the text gives "3".
        numberTextView.setText(searchList.size() + "");
    }

}
