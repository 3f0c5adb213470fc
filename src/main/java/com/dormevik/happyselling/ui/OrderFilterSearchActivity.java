/*
 * Filters a list of persons received from the calling screen by the text the user types, and shows
 * the matches in a recycler view. Each text change builds a new adapter over searchList, refills
 * searchList from productList, refreshes the adapter and shows the match count. Tapping a result
 * posts that PersonBean on the default EventBus and closes the screen.
 */
package com.dormevik.happyselling.ui;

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
import com.dormevik.happyselling.adapter.OrderFilterSearchAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.PersonBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 搜索人员
 */
public class OrderFilterSearchActivity extends BaseActivity {

  private OrderFilterSearchAdapter adapter;
  private  Handler mhandler;

  /**
   * Refilled in place on each search. The current adapter holds this same list object, which is
   * why notifyDataSetChanged is enough to show the new results.
   */
  private   ArrayList<PersonBean> searchList;
  /**
   * The full list from the intent extra "list". It may be null, and a null list simply yields no
   * matches.
   */
  private   ArrayList<PersonBean> productList;


  @BindView(R.id.xr_recycler) XRecyclerView xReyclerView;
  @BindView(R.id.et_search) EditText searchEditText;
  @BindView(R.id.iv_false) ImageView deletImageView;
  @BindView(R.id.tv_search_count_text) TextView searchCountTextView;

  @Override
  public int getContentViewId() {
    return R.layout.activity_order_filter_search;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the views before initView uses them.
    ButterKnife.bind(this);
    searchList = new ArrayList<>();
    mhandler  = new Handler();
    if(getIntent()!=null){
      productList  = (ArrayList<PersonBean>) getIntent().getSerializableExtra("list");
    }
    initView();

  }

  private void initView() {
    setLeftIconVisble();
    setTitle("搜索人员");
    deletImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the text fires afterTextChanged with an empty key, and contains("") matches
        // every name, so the full list comes back.
        searchEditText.setText("");
      }
    });

    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
                                int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs on every change, including when the box is cleared, so the delete icon stays
        // visible once the user has typed.
        deletImageView.setVisibility(View.VISIBLE);
        String key = s.toString();
        // The adapter is rebuilt first and searchList is refilled afterwards. This works because
        // the adapter keeps a reference to the list, not a copy.
        setAdapter(key,searchList);
        getmDataSub(productList,key);
        adapter.notifyDataSetChanged();
        // For example, with names "ab" and "bc" and the key "b", both match and the count reads 2.
        // With the key "a" it reads 1.
        searchCountTextView.setText("" + searchList.size());
      }
    });
  }

  /**
   * @description 根据输入框搜索
   */
  private void getmDataSub(ArrayList<PersonBean> mDataSubs, String key) {
    // Cleared first so results from an earlier key never carry over. Matching is a case-sensitive
    // substring test on getName.
    searchList.clear();
    if (mDataSubs != null && mDataSubs.size() > 0) {
      int size = mDataSubs.size();
      for (int i = 0; i < size; i++) {
        if (mDataSubs.get(i).getName().contains(key)) {
          searchList.add(mDataSubs.get(i));
        }
      }
    }
  }


  /**
   * Called on every keystroke. It replaces the layout manager and the adapter each time instead of
   * reusing them.
   */
  public void setAdapter(String key, final ArrayList<PersonBean> list) {
    adapter = new OrderFilterSearchAdapter(key,  this, list);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    xReyclerView.setLayoutManager(layoutManager);
    xReyclerView.setPullRefreshEnabled(false);
    xReyclerView.setLoadingMoreEnabled(false);
    xReyclerView.setAdapter(adapter);
    adapter.myClick(new OrderFilterSearchAdapter.ItemOnclick() {
      @Override
      public void OnItemClick(int pos) {
        // Here list is searchList, so pos indexes the filtered results, not the full list.
        EventBus.getDefault().post(list.get(pos));
        finish();
      }
    });

  }

}
