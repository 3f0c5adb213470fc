/*
 * Shows the progress steps of one application in a list. onCreate registers a presenter, reads the
 * oid and style extras from the launching intent and asks the presenter for the progress. It then
 * builds the list adapter over the shared mShenqing list. Results arrive through
 * ApplyProgressSuccess, which refills that same list in place and tells the adapter to redraw.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ApplyProgressAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ApplyProgress;
import com.dormevik.happyselling.contract.ApplyProgressContract;
import com.dormevik.happyselling.presenter.ApplyProgressPresenter;
import com.dormevik.happyselling.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelApplyProgressActivity extends BaseActivity implements ApplyProgressContract.View {
    private ListView lv;

    /**
     * Shared between the adapter and ApplyProgressSuccess. It is refilled in place, not replaced,
     * so the adapter keeps seeing the current entries.
     */
    private List<ApplyProgress> mShenqing;

    private ApplyProgressAdapter mApplyProgressAdapter;
    public static final String KEY_OID = "key_oid";
    public static final String KEY_STYLE = "key_style";
    private String oid;
    private String style;

    /**
     * Assigned only in setPresenter. initData calls through it, so setPresenter must already have
     * run by then.
     */
    private ApplyProgressContract.Presenter Presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new ApplyProgressPresenter(this, this);
        // initData runs first because it creates mShenqing, which initView hands to the adapter.
        initData();
        initView();
    }

    private void initView() {
        setTitle("申请进度");
        setLeftIconVisble();
        lv = (ListView) findViewById(R.id.lv);
        mApplyProgressAdapter = new ApplyProgressAdapter(mContext  ,mShenqing);
        lv.setAdapter(mApplyProgressAdapter);
    }

    private void initData() {
        if (mShenqing == null) {
            mShenqing = new ArrayList<ApplyProgress>();
        }
        oid = this.getIntent().getStringExtra(KEY_OID);
        style = this.getIntent().getStringExtra(KEY_STYLE);
        Presenter.requestApplyProgress(style, oid);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_travel_apply_progress;
    }

    @Override
    public void setPresenter(ApplyProgressContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void ApplyProgressError(String msg) {

    }

    @Override
    public void ApplyProgressSuccess(List<ApplyProgress> shenqing) {
        // A null result leaves the current entries untouched, while an empty list clears them.
        if (shenqing != null) {
            mShenqing.clear();
            mShenqing.addAll(shenqing);
            mApplyProgressAdapter.notifyDataSetChanged();
        }
        LogUtil.e("shenqing" + shenqing);
    }
}
