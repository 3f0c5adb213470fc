/*
 * Filters a product list passed in the intent by name as the user types, and returns the tapped
 * product's oid to the caller. onCreate binds the views and reads the "list" extra into
 * productList. Each text change builds a new adapter over searchList, refills searchList with the
 * matching products, notifies the adapter and updates the count label. Tapping a row puts that
 * product's oid in the result with RESULT_OK and closes the screen.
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
import com.dormevik.happyselling.adapter.OrderSearchProductAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.OrderProdectBean;

import java.util.ArrayList;

/**
 * 产品搜索
 */
public class OrderProductSearchActivity extends BaseActivity {


    @BindView(R.id.xr_recycler)
    XRecyclerView xReyclerView;

    @BindView(R.id.et_search)
    EditText searchEditText;

    @BindView(R.id.iv_false)
    ImageView deletImageView;

    @BindView(R.id.tv_search_count_text)
    TextView searchCountTextView;

    private OrderSearchProductAdapter adapter;

    /**
     * The full product list from the "list" extra; nothing here changes it. The caller must supply
     * it, because getmDataSub reads its size on every keystroke.
     */
    private ArrayList<OrderProdectBean> productList;
    /**
     * The filtered subset. The same instance is passed to each new adapter, so refilling it after
     * setAdapter shows once notifyDataSetChanged runs.
     */
    private ArrayList<OrderProdectBean> searchList;
    private Handler mhandler;



    @Override
    public int getContentViewId() {
        return R.layout.activity_order_product_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are bound here, before initView registers listeners on them.
        setContentView(getContentViewId());
        ButterKnife.bind(this);

        searchList = new ArrayList<>();
        mhandler =new Handler();
        //获取传递过来的产品数据
        if (getIntent() != null)
            productList = (ArrayList<OrderProdectBean>) getIntent().getSerializableExtra("list");



        initView();

    }

    private void initView() {

        setLeftIconVisble();
        setTitle("搜索产品");

        deletImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
            public void afterTextChanged(final Editable s) {
                // The clear icon becomes visible on every edit, including when the text is
                // emptied.
                deletImageView.setVisibility(View.VISIBLE);
                String key = s.toString();

                // The order matters: the adapter is built with the key, then searchList is
                // refilled, then the adapter is notified. An empty key matches every name, because
                // contains("") is always true.
                setAdapter(key,searchList);
                getmDataSub(productList, key);
                adapter.notifyDataSetChanged();
                // The label shows the number of matches, not the size of the full list.
                searchCountTextView.setText(searchList.size()+"");
            }
        });


    }


    /**
     * 按名称筛选出包含输入内容的产品，放入 searchList
     *
     * @param key
     */
    private void getmDataSub(ArrayList<OrderProdectBean> datas,String key) {



        // Emptied first so results from the previous keystroke don't pile up.
        searchList.clear();
        int len = datas.size();
        for (int j = 0; j < len; j++) {
            // Matching is a case-sensitive substring test. Example: with names Apple, Pineapple
            // and Pear, the key "app" matches only Pineapple, so the count is 1.
            if (datas.get(j).getName().contains(key)){
                searchList.add(datas.get(j));
            }

        }


    }

    public void setAdapter(String key,final ArrayList<OrderProdectBean> list){

         adapter = new OrderSearchProductAdapter(key,OrderProductSearchActivity.this, list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xReyclerView.setLayoutManager(layoutManager);
        // Refresh and load-more are off because the whole list is already held locally.
        xReyclerView.setPullRefreshEnabled(false);
        //加载更多
        xReyclerView.setLoadingMoreEnabled(false);

        xReyclerView.setAdapter(adapter);
        adapter.myClick(new OrderSearchProductAdapter.ItemOnclick() {
            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent();
                // position indexes searchList directly, with no offset.
                intent.putExtra("oid", searchList.get(position).getOid());
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }



}
