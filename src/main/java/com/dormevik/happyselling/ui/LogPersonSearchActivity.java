/*
 * Filters a list of colleagues handed in through the "list" intent extra as the user types, and
 * returns the chosen person's oid to the caller. Each text change rebuilds the adapter over
 * searchList, refills searchList with copies of the people whose nickname contains the typed text,
 * and then shows the match count. Tapping a result sets RESULT_OK with an "oid" extra and
 * finishes. searchList is the one list the adapter holds, so it is cleared and refilled in place
 * rather than replaced.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.dormevik.happyselling.adapter.LogSearchPersonAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.PersonListBean;

import java.util.ArrayList;

public class LogPersonSearchActivity extends BaseActivity {

    @BindView(R.id.xr_recycler)
    XRecyclerView xReyclerView;
    @BindView(R.id.et_search)
    EditText      searchEditText;
    @BindView(R.id.iv_false)
    ImageView     deletImageView;
    @BindView(R.id.tv_search_count_text)
    TextView      searchCountTextView;
    /**
     * Matches for the current text, filled by getmDataSub and shown by the adapter.
     */
    private ArrayList<PersonListBean> searchList;
    private LogSearchPersonAdapter    adapter;
    private Handler         mhandler;
    /**
     * Full, unfiltered list from the starting intent; it is only read.
     */
    private ArrayList<PersonListBean> personList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_log_person_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        searchList = new ArrayList();
        mhandler = new Handler();
        if (getIntent() != null) {
            // The extra is expected to hold an ArrayList of PersonListBean stored under "list".
            personList = (ArrayList<PersonListBean>) getIntent().getSerializableExtra("list");
        }
        initView();
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("搜索同事");
        deletImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, so the list is filtered again with the
                // empty string.
                searchEditText.setText("");
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown after any edit, including one that empties the field.
                deletImageView.setVisibility(View.VISIBLE);
                String data = s.toString();
                // The adapter is handed the typed text as its key; it is built before filtering
                // and notified after it.
                setAdapter(data, searchList);
                getmDataSub(personList, data);
                adapter.notifyDataSetChanged();
                // Shows the number of matches as text, such as "3".
                searchCountTextView.setText(searchList.size()+"");
            }

        });
    }

    /**
     * Rebuilds searchList from mDataSubs, keeping each person whose nickname contains data; the
     * test is case-sensitive and an empty data matches everyone. Matches are new beans carrying
     * only nickname, department name and oid, in input order.
     */
    private void getmDataSub(ArrayList<PersonListBean> mDataSubs, String data) {
        searchList.clear();
        int length = mDataSubs.size();
        for (int i = 0; i < length; i++) {
            if (mDataSubs.get(i).getNickname().contains(data)) {
                PersonListBean bean = new PersonListBean();
                bean.setNickname(mDataSubs.get(i).getNickname());
                bean.setBMName(mDataSubs.get(i).getBMName());
                bean.setOid(mDataSubs.get(i).getOid());
                searchList.add(bean);
            }
        }
    }

    /**
     * 设置adapter.
     */
    public void setAdapter(String key, ArrayList<PersonListBean> list) {
        adapter = new LogSearchPersonAdapter(key, this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xReyclerView.setLayoutManager(layoutManager);
        // Neither pull gesture is offered, since the list is filtered locally.
        xReyclerView.setPullRefreshEnabled(false);
        xReyclerView.setLoadingMoreEnabled(false);
        xReyclerView.setAdapter(adapter);
        adapter.myClick(new LogSearchPersonAdapter.ItemOnclick() {
            @Override
            public void OnItemClick(String oid) {
                Intent intent = new Intent();
                // The caller reads the chosen person's id from the "oid" extra of the result.
                intent.putExtra("oid", oid);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
