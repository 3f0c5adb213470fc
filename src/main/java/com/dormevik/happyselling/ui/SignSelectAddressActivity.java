/*
 * Shows places near the current position page by page, and lets the user pick one or switch to a
 * keyword search. onCreate reads latitude, longitude and district from the intent and fetches page
 * 1. Each reply is appended to addresslist; a page-1 reply also builds the adapter, while later
 * pages only notify it. Refresh and load-more each wait two seconds before resetting or advancing
 * the shared page counter.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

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
 * 功　　能：地点选择
 */

public class SignSelectAddressActivity extends BaseActivity {
    @BindView(R.id.xr_recycler)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_search)
    TextView searchTextView;

    private SignSelectAdapter signSelectAdapter;

    /**
     * Accumulates results across pages; every reply appends here, and a refresh replaces it with a
     * new empty list.
     */
    private ArrayList<PoiItem> addresslist;
    private double lat;//当前位置纬度
    private double lon;//当前位置经度
    private String quyu;//当前位置所在区域

    @Override
    public int getContentViewId() {
        return R.layout.activity_sign_select_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        addresslist = new ArrayList<>();
        if (getIntent() != null) {
            lat = getIntent().getDoubleExtra("lat", 0);
            lon = getIntent().getDoubleExtra("lon", 0);
            quyu = getIntent().getStringExtra("quyu");
        }

        initView();
        // page is still 1 here, so the first reply also builds the adapter.
        searchAddress(page);
    }

    private void initView() {

        setLeftIconVisble();
        setTitle("选择地点");
        searchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the same position and district, so the search screen looks around the
                // same point and filters by the same area.
                Intent intent = new Intent(SignSelectAddressActivity.this, SignSearchAddressActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lon", lon);
                intent.putExtra("quyu", quyu);
                startActivity(intent);
            }
        });
    }

    private void setXrecyclerView(ArrayList<PoiItem> listData) {
        // Runs on every page-1 reply, each time creating a new adapter, layout manager and
        // listeners over listData.
        signSelectAdapter = new SignSelectAdapter("", this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        // The click handler indexes listData, the list this adapter was built from, so a position
        // matches a displayed row.
        signSelectAdapter.setItemOnclick(new SignSelectAdapter.ItemOnclick() {
            @Override
            public void itemOnclick(int postion) {
                Intent intent = new Intent(SignSelectAddressActivity.this, SignMapActivity.class);
                // Same address format as the keyword search: the title in brackets, then province,
                // city, district and snippet.
                String sAddress = "[" + listData.get(postion).getTitle() + "]" + listData.get(postion).getProvinceName()
                        + listData.get(postion).getCityName() + listData.get(postion).getAdName() + listData.get(postion).getSnippet();
                intent.putExtra("address", sAddress);

                PoiItem poiItem = listData.get(postion);
                Bundle bundle = new Bundle();
                bundle.putParcelable("poiItem", poiItem);
                intent.putExtra("poiItem", bundle);
                startActivity(intent);
                finish();
            }
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After two seconds, page returns to 1 and addresslist gets a new empty list. The
                // page-1 reply then rebuilds the adapter over it instead of appending to old rows.
                // refreshComplete runs as soon as the search starts, not when its reply arrives.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        if (addresslist != null) {
                            addresslist = new ArrayList<>();
                        }
                        searchAddress(1);
                        xRecyclerView.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        // Advances the shared counter before requesting the next page, so
                        // successive load-mores ask for pages 2, 3 and so on.
                        page += 1;
                        searchAddress(page);
                        xRecyclerView.loadMoreComplete();
                    }
                }, 2000);
            }
        });
        xRecyclerView.setAdapter(signSelectAdapter);
    }

    /**
     * Next page to fetch; it starts at 1 and is shared by onCreate, refresh and load more. Inside
     * searchAddress it is shadowed by the parameter of the same name.
     */
    int page = 1;

    private void searchAddress(final int page) {
        PoiSearch.Query query = new PoiSearch.Query("",
                "010000|020000|050000|060000|070000|080000|090000|100000|110000|120000|130000|140000|150000|160000|170000|180000|190000",
                "");
        //第一个参数为搜索关键字，
        //第二个参数为POI搜索类型，
        //第三个参数为POI搜索区域，空字符串表示全国搜索
        int currentPage = page;
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A null result or an empty page adds nothing, but the adapter is still notified.
                ArrayList<PoiItem> list = poiResult != null ? poiResult.getPois() : null;
                if (list != null && list.size() > 0) {
                    addresslist.addAll(list);
                }

                // Only a page-1 reply builds the adapter. For a later page, the adapter from an
                // earlier page-1 reply must already exist, since it is notified directly.
                if (page == 1) {
                    setXrecyclerView(addresslist);
                }
                signSelectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 500));//设置周边搜索的中心点以及半径
        poiSearch.searchPOIAsyn();//异步搜索
    }

}
