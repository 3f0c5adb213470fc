/*
 * Lets the user type a keyword and lists places near the current position whose district equals
 * the one passed in. onCreate reads latitude, longitude and district from the launching intent.
 * Each edit of the search box starts an asynchronous POI search limited to radius 500 around that
 * point, and its callback filters the results and rebuilds the adapter. Tapping an item opens
 * SignMapActivity with a formatted address and the PoiItem, then closes this screen.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.SignSelectAdapter;
import com.dormevik.happyselling.base.BaseActivity;

import java.util.ArrayList;

/**
 * 功　　能：地点搜索界面
 */

public class SignSearchAddressActivity extends BaseActivity {
    @BindView(R.id.et_search_word)
    EditText searchEditText;
    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    @BindView(R.id.iv_clear)
    ImageView clearView;

    private SignSelectAdapter signSelectAdapter;

    /**
     * Replaced as a whole by each accepted search reply, and the adapter is rebuilt over the new
     * list.
     */
    private ArrayList<PoiItem> list;
    private double lat;//当前位置纬度
    private double lon;//当前位置经度
    private String quyu;//当前位置区域

    @Override
    public int getContentViewId() {
        return R.layout.activity_sign_search_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        if (getIntent() != null) {
            // Missing extras default to 0, which would centre every search at latitude 0,
            // longitude 0.
            lat = getIntent().getDoubleExtra("lat", 0);
            lon = getIntent().getDoubleExtra("lon", 0);
            // Each result's getAdName is compared against this; if the intent carries no district,
            // it stays null and every result is filtered out.
            quyu = getIntent().getStringExtra("quyu");
        }

        initView();
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("地点搜索");
        // Setting empty text fires the watcher below, which hides this button and runs a search
        // for the empty string.
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hidden before every change and shown again in afterTextChanged only when some
                // text remains.
                clearView.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search is asynchronous, so this returns before its results arrive; the
                // notify below only refreshes the list left by an earlier reply.
                searchAddress(s.toString());

                if (list != null && list.size() > 0) {
                    signSelectAdapter.notifyDataSetChanged();
                }
                if (s.toString().length() > 0) {
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    clearView.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Builds a new adapter and layout manager for every reply. Pull-to-refresh and load-more are
     * off because only one page is ever fetched.
     */
    private void setXrecyclerView(String key, ArrayList<PoiItem> listData) {
        signSelectAdapter = new SignSelectAdapter(key, this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setAdapter(signSelectAdapter);
        signSelectAdapter.setItemOnclick(new SignSelectAdapter.ItemOnclick() {
            @Override
            public void itemOnclick(int postion) {
                Intent intent = new Intent(SignSearchAddressActivity.this, SignMapActivity.class);
                // For example, title A, province B, city C, district D and snippet E give
                // "[A]BCDE".
                String sAddress = "[" + listData.get(postion).getTitle() + "]" + listData.get(postion).getProvinceName()
                        + listData.get(postion).getCityName() + listData.get(postion).getAdName() + listData.get(postion).getSnippet();
                intent.putExtra("address", sAddress);

                PoiItem poiItem = listData.get(postion);
                Bundle bundle = new Bundle();
                bundle.putParcelable("poiItem", poiItem);
                // The PoiItem is wrapped in a Bundle under the same key, so the receiver reads the
                // bundle extra first and then the parcelable inside it.
                intent.putExtra("poiItem", bundle);
                startActivity(intent);
                // Finishing here means going back from the map screen skips this search screen.
                finish();
            }
        });
    }

    private void searchAddress(final String key) {
        PoiSearch.Query query = new PoiSearch.Query(key,
                "010000|020000|050000|060000|070000|080000|090000|100000|110000|120000|130000|140000|150000|160000|170000|180000|190000",
                "");
        // Only the first page, of up to 30 items, is requested.
        int currentPage = 0;
        query.setPageSize(30);
        query.setPageNum(currentPage);
        PoiSearch poiSearch = new PoiSearch(SignSearchAddressActivity.this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Drops a reply whose keyword no longer matches the box, so a slower earlier
                // search cannot overwrite newer results.
                if (!key.equals(searchEditText.getText().toString())) {
                    return;
                }
                if (poiResult == null || poiResult.getPois() == null) {
                    return;
                }
                list = poiResult.getPois();
                if (list != null && list.size() == 0) {
                }

                //只保留与当前位置同一区域的地址
                for (int x = 0; x < list.size(); x++) {
                    if (!list.get(x).getAdName().equals(quyu)) {
                        list.remove(x);
                        x--;
                    }
                }

                setXrecyclerView(key,list);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        // The centre comes from the intent's position; searchPOIAsyn returns at once and results
        // arrive later at the listener above.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 500));
        poiSearch.searchPOIAsyn();
    }
}
