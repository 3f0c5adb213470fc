/*
 * Searches company small stations as the user types and lists the matches. Every text change
 * clears the list and, for non-empty text, asks the CompanyStationContract presenter for results.
 * requestSearchSuccess refills mSearchList, hands the current search text to the adapter and shows
 * the count. The clear icon empties the field, which goes through the same watcher. Of the
 * contract's other callbacks, only requestListError does anything on this screen.
 */
package com.dormevik.happyselling.ui;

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
import com.dormevik.happyselling.adapter.SmallStationSearchAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Xikeweizhanlb;
import com.dormevik.happyselling.bussiness.model.shaixuan;
import com.dormevik.happyselling.bussiness.model.shuju;
import com.dormevik.happyselling.bussiness.model.weizhan;
import com.dormevik.happyselling.contract.CompanyStationContract;
import com.dormevik.happyselling.presenter.CompanyStationPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SmallStationSearchActivity extends BaseActivity implements CompanyStationContract.View {
    /**
     * Built over mSearchList in initData; every change to that list here is followed by
     * notifyDataSetChanged.
     */
    private SmallStationSearchAdapter mSmallStationSearchAdapter;
    private CompanyStationContract.Presenter companyStationPresenter;
    @BindView(R.id.smallStationSearch_list)
    XRecyclerView smallStationSearch_list;
    @BindView(R.id.et_small_search)
    EditText et_search;
    @BindView(R.id.tv_search_count)
    TextView tv_search_count;
    @BindView(R.id.iv_false)
    ImageView iv_false;
    /**
     * Latest text from the search field. It is passed to the adapter when the adapter is built and
     * again on each successful search.
     */
    private String searchName = "";
    private List<shaixuan> mSearchList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is kept only through setPresenter, which must have run before the first
        // text change calls requestSearchData.
        new CompanyStationPresenter(this, this);
        // ButterKnife fills the @BindView fields here, so both init methods below must run after
        // it.
        ButterKnife.bind(this);
        // initData runs first because the watcher set up in initView uses mSearchList and the
        // adapter created there.
        initData();
        initView();
    }

    private void initData() {
        setTitle("企业微站查询");
        setLeftIconVisble();
        mSearchList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        smallStationSearch_list.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are off, so results come only from the text watcher.
        smallStationSearch_list.setPullRefreshEnabled(false);
        smallStationSearch_list.setLoadingMoreEnabled(false);
        mSmallStationSearchAdapter = new SmallStationSearchAdapter(mContext, mSearchList, searchName);
        smallStationSearch_list.setAdapter(mSmallStationSearchAdapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_small_station_search;
    }

    private void initView() {

        // Text already in the field at start only decides whether the clear icon shows. The
        // watcher is added afterwards, so this text starts no search.
        searchName = et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(searchName)) {
            iv_false.setVisibility(View.VISIBLE);
        }
        iv_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this icon and sets the
                // count to 0.
                et_search.setText("");

            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            /** EditText内容改变前会调用此方法*/

            @Override
            public void beforeTextChanged(CharSequence charData, int arg1, int arg2, int arg3) {
                LogUtil.e("et_search=beforeTextChanged");
            }

            /** EditText内容改变时会调用此*/
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                LogUtil.e("et_search=onTextChanged");
            }


            @Override
            public void afterTextChanged(Editable et) {
                LogUtil.e("et_search=afterTextChanged");
                // Old results are cleared on every edit, before any new request, so results for
                // the previous text disappear as soon as the text changes.
                mSearchList.clear();
                mSmallStationSearchAdapter.notifyDataSetChanged();
                // Unlike in initView, this value is not trimmed, so a field holding only spaces
                // still starts a search.
                searchName = et_search.getText().toString();
                LogUtil.e("searchName====", searchName);
                if (!TextUtils.isEmpty(searchName)) {
                    iv_false.setVisibility(View.VISIBLE);
                    companyStationPresenter.requestSearchData(searchName);
                } else {
                    iv_false.setVisibility(View.GONE);
                    // Empty text shows a bare 0, without the unit suffix that the search callbacks
                    // append.
                    tv_search_count.setText("0");
                }
            }
        });
    }


    /**
     * Search failures show the message. The list stays empty from the last edit.
     */
    @Override
    public void requestSearchError(String msg) {
        tv_search_count.setText(mSearchList.size() + "篇");
        ToastUtil.show(msg);
    }

    @Override
    public void requestSearchSuccess(List<shaixuan> shaixuan) {
        // A null result leaves the list untouched, but the count below is still written, for
        // example 0 with the suffix right after a fresh edit.
        if (shaixuan != null) {
            mSearchList.clear();
            mSearchList.addAll(shaixuan);
            // Gives the adapter the current search text before the redraw.
            mSmallStationSearchAdapter.setAdapter(mContext,searchName);
            mSmallStationSearchAdapter.notifyDataSetChanged();
        }
        tv_search_count.setText(mSearchList.size() + "篇");
        LogUtil.e("requestSearchSuccess" + mSearchList);
    }

    /**
     * The share, list-success and banner callbacks of the shared contract are not used on this
     * screen and stay empty.
     */
    @Override
    public void requestShareError(String msg) {

    }

    @Override
    public void requestShareSuccess(shuju data) {

    }

    @Override
    public void setPresenter(CompanyStationContract.Presenter presenter) {
        this.companyStationPresenter = presenter;
    }

    @Override
    public void requestListError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestListSuccess(List<weizhan> mweizhan) {

    }

    @Override
    public void requestBannerError(String msg) {

    }

    @Override
    public void requestBannerSuccess(List<Xikeweizhanlb> xikeweizhanlb) {
    }
}
