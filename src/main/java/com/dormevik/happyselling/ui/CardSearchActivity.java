/*
 * Searches cards on the server by keyword as the user types and lists the matches with a count.
 * Each text change stores the text in key and asks CardInfoPresenter for page one. The callback
 * drops answers for older keys, then rebuilds the adapter and updates the count. The delete icon
 * clears the field, which triggers another search with an empty key.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CardSearchAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardInfoBean;
import com.dormevik.happyselling.presenter.CardInfoPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;

public class CardSearchActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    ImageView leftImageView;

    @BindView(R.id.tv_card_number)
    TextView numberTextView;

    @BindView(R.id.et_search)
    EditText searchEditText;

    @BindView(R.id.iv_false)
    ImageView deleteImageView;

    @BindView(R.id.ll_search)
    LinearLayout searchLayout;

    @BindView(R.id.xr_recycler_view_list)
    XRecyclerView xRecyclerView;

    /**
     * Latest text from the search box; the callback compares its own key against this to skip
     * stale responses.
     */
    private String key;

    /**
     * Result of the most recent accepted response. It is non-null only after setAdapter has also
     * run, and the refresh check in afterTextChanged relies on that.
     */
    private ArrayList<CardInfoBean> keyQueryBeanList;
    private CardSearchAdapter cardSearchAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_search);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        leftImageView.setImageResource(R.drawable.nav_icon_close_default);
        leftImageView.setVisibility(View.VISIBLE);
        setTitle("名片搜索");
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardSearchActivity.this.finish();
            }
        });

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
                // The icon is hidden before every edit and shown again in afterTextChanged when
                // text remains.
                deleteImageView.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                key = s.toString();
                // Every edit, including clearing the box to empty, sends a new query for page "1";
                // no delay or de-duplication is applied.
                searchData("1", key);
                // Empty text keeps the icon hidden; any text also makes the search layout visible.
                if (key.length() < 1) {
                    deleteImageView.setVisibility(View.GONE);
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                    deleteImageView.setVisibility(View.VISIBLE);
                }
                // Only refreshes the adapter from an earlier response; a new response builds its
                // own adapter when it arrives.
                if (keyQueryBeanList != null && keyQueryBeanList.size() > 0) {
                    cardSearchAdapter.notifyDataSetChanged();
                }
            }
        });


    }


    /**
     * 获取列表数据
     *
     * @param page
     */
    private void searchData(String page, final String key) {

        // A new presenter is created for each query.
        CardInfoPresenter cardInfoPresenter = new CardInfoPresenter(this);
        cardInfoPresenter.queryKeyCardInfo(key, page, new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                // For example, a reply for "ab" that arrives after the box reads "abc" is ignored,
                // so only the latest key updates the list.
                if (!key.equals(CardSearchActivity.this.key)) {
                    return;
                }
                // The string "0" is handled as no results: a toast, an empty adapter and a count
                // of 0.
                if (object.equals("0")) {
                    ToastUtil.show("未查询到名片信息");
                    keyQueryBeanList = new ArrayList<CardInfoBean>();
                    setAdapter(keyQueryBeanList, key);
                    numberTextView.setText("0");
                } else {
                    // The result is cast to ArrayList<CardInfoBean>. An empty list clears the
                    // previous adapter and count.
                    keyQueryBeanList = (ArrayList<CardInfoBean>) object;
                    if (keyQueryBeanList != null && keyQueryBeanList.size() > 0) {
                        setAdapter(keyQueryBeanList, key);
                        // The count shown is the size of this first page only.
                        numberTextView.setText(keyQueryBeanList.size() + "");

                    } else {
                        setAdapter(new ArrayList<CardInfoBean>(), key);
                        numberTextView.setText("0");
                    }

                }
            }

            @Override
            public void onError(Object object) {
                // Errors only show a toast; the previous list and count stay on screen.
                ToastUtil.show(object.toString());
            }
        });

    }

    private void setAdapter(ArrayList<CardInfoBean> mDatas, String key) {

        // The adapter and layout manager are recreated on each call, and the key is passed to the
        // adapter along with the data.
        cardSearchAdapter = new CardSearchAdapter(this, mDatas, key);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are turned off, so only the first page is ever fetched.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setAdapter(cardSearchAdapter);
    }
}
