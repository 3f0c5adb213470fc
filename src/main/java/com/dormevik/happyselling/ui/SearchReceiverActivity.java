/*
 * Filters, on the device, a list of people passed in by the launching screen and returns the uid
 * of the one the user taps. onCreate takes the full list from the intent extras. Every change in
 * the search box rebuilds mTempPersonList, which the adapter shows, from the people whose names
 * contain the trimmed text, and then updates the count. A tap puts that person's uid into the
 * result intent with RESULT_OK and finishes, so the caller gets it only if it started this screen
 * for a result.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.SearchReceiverAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.JoinPerson;

import java.util.ArrayList;
import java.util.List;

public class SearchReceiverActivity extends BaseActivity {

    @BindView(R.id.select_list)
    XRecyclerView select_list;
    @BindView(R.id.iv_false)
    ImageView iv_false;
    @BindView(R.id.et_search)
    EditText et_search; //搜索输入框
    /**
     * Full list from the caller; replaced in onCreate and only read after that.
     */
    private List<JoinPerson> mPersonList = new ArrayList<>();      //接收人员信息列表
    /**
     * Current matches; the adapter is bound to this list, so it is cleared and refilled in place,
     * never replaced.
     */
    private List<JoinPerson> mTempPersonList = new ArrayList<>();
    @BindView(R.id.tv_search_count)
    TextView tv_search_count;
    private String keyName = "";  //人员名字
    private SearchReceiverAdapter mSearchReceiverAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_receiver;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Precondition: the intent has extras holding a serialized List of JoinPerson under
        // "list"; the cast is unchecked.
        mPersonList = (List<JoinPerson>) getIntent().getExtras().getSerializable("list");
        initView();
    }

    private void initView() {
        setTitle("搜索同事");
        setLeftIconVisble2(R.drawable.nav_icon_close_default);

        mSearchReceiverAdapter = new SearchReceiverAdapter(mContext, mTempPersonList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        select_list.setLayoutManager(layoutManager);
        select_list.setPullRefreshEnabled(false);
        select_list.setLoadingMoreEnabled(false);
        select_list.setAdapter(mSearchReceiverAdapter);

        mSearchReceiverAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() { //item点击监听
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent();
                // Position is one ahead of mTempPersonList, so position 1 returns the uid of the
                // first match.
                intent.putExtra("uid", mTempPersonList.get(position - 1).getUid());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //清空按钮
        iv_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so leading or trailing spaces don't change the match, and a query of
                // only spaces counts as empty.
                keyName = et_search.getText().toString().trim();
                if (!TextUtils.isEmpty(keyName)) {
                    iv_false.setVisibility(View.VISIBLE);
                } else {
                    iv_false.setVisibility(View.GONE);
                }
                mTempPersonList.clear();
                mSearchReceiverAdapter.notifyDataSetChanged();
                for (int i = 0; i < mPersonList.size(); i++) {
                    // Case-sensitive substring match on the name; an empty key matches nobody.
                    // E.g. names Anna, Hanna and Bo with key "nna" keep Anna and Hanna and show a
                    // count of 2.
                    if (mPersonList.get(i).getName().contains(keyName) && !TextUtils.isEmpty(keyName)) { //符合人员名称
                        mTempPersonList.add(mPersonList.get(i));
                        mSearchReceiverAdapter.notifyDataSetChanged();
                    }
                }
                tv_search_count.setText(""+mTempPersonList.size());
            }
        });
    }
}
