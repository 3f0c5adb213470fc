/*
 * Shows the receiving persons for one record, whose id comes from the "oid" intent extra, in a
 * list with pull-to-refresh turned off. onCreate creates the presenter but keeps no reference to
 * it. mPresenter is assigned only in setPresenter, so initData relies on the presenter's
 * constructor having called it. The "添加" text button opens SendPersonActivity for a result. A
 * RESULT_OK reply reloads the list for the same oid. Load results come back through the view
 * callbacks, which refill mlist, the list the adapter renders.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.SummaryReceivceAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.JoinPerson;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.contract.JoinReceivePersonContract;
import com.dormevik.happyselling.presenter.JoinReceivcePresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SummaryReceviceActivity extends BaseActivity implements JoinReceivePersonContract.View {

    @BindView(R.id.person_list)
    XRecyclerView person_list;

    private List<persons> mPersonList = new ArrayList<>();
    /**
     * This exact list instance is handed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter keeps showing the old rows.
     */
    private List<JoinPerson> mlist = new ArrayList<>();

    private JoinReceivePersonContract.Presenter mPresenter;
    private SummaryReceivceAdapter mSummaryReceivceAdapter;

    private String Oid;
    @Override
    public int getContentViewId() {
        return R.layout.activity_summary_recevice;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new JoinReceivcePresenter(this,this);
        setLeftIconVisble();
        setTitle("接收人员");
        setRightTextVisible("添加");
        // initView runs before initData so the adapter is in place before the first load result
        // tries to notify it.
        initView();
        initData();
    }


    private void initView() {
        mSummaryReceivceAdapter = new SummaryReceivceAdapter(mContext,mlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        person_list.setLayoutManager(layoutManager);
        person_list.setPullRefreshEnabled(false);
        person_list.setAdapter(mSummaryReceivceAdapter);
    }

    private void initData() {
        // Oid is kept in a field because both the add button and the reload after a result reuse
        // it.
        Oid = getIntent().getExtras().getString("oid");
        mPresenter.requestReceivce(Oid);


    }

    @OnClick({R.id.right_text})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.right_text:
                Bundle bundle = new Bundle();
                bundle.putString("key_oid",Oid);
                bundle.putString("key_style","2");
                // Request code 1 must match the check in onActivityResult, or returning from
                // SendPersonActivity will not trigger a reload.
                switchToActivityForResult(SendPersonActivity.class,bundle,1);
                break;
        }
    }
    @Override
    public void setPresenter(JoinReceivePersonContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void requestJoinSuccess(List<JoinPerson> msg) {

    }

    @Override
    public void requestJoinError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestReceivceSuccess(List<JoinPerson> msg) {
        // A null or empty response only shows the empty-state view and leaves any previously
        // loaded rows in mlist as they were.
        if (msg != null && msg.size() > 0){
            no_data_state.setVisibility(View.GONE);
            // Clearing before addAll keeps repeated loads, such as the reload after adding
            // persons, from appending duplicate rows.
            if (mlist != null && mlist.size() > 0){
                mlist.clear();
            }
            mlist.addAll(msg);
            mSummaryReceivceAdapter.notifyDataSetChanged();

        }else {
            no_data_state.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestReceivceError(String msg) {
        ToastUtil.show(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the receivers after persons were added
        if (requestCode == 1 && resultCode == RESULT_OK){
            mPresenter.requestReceivce(Oid);
        }
    }

}
