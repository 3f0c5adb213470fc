/*
 * Lets the user pick receivers for the id passed in the "oid" extra and save them. The presenter
 * loads members into mPersonList, which a vertical list shows. Tapping a row toggles that member's
 * select flag. refreshSelectedData then rebuilds mSelectedList from those flags for a horizontal
 * strip, and tapping an entry there deselects the member. A search screen can return one uid to
 * select, and the save text sends the selected uids joined by commas, closing with RESULT_OK on
 * success.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.SelectRecevicerAdapter;
import com.dormevik.happyselling.adapter.SelectedReceivcerAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.JoinPerson;
import com.dormevik.happyselling.contract.SelectReceiverContract;
import com.dormevik.happyselling.presenter.SelectReceiverPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectRecevicerActivity extends BaseActivity implements SelectReceiverContract.View{



    @BindView(R.id.select_list)
    XRecyclerView select_list;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Assigned only by setPresenter. onCreate calls requestMemberList through this field, so it
     * must be set before that call.
     */
    private SelectReceiverContract.Presenter Presenter;

    private SelectRecevicerAdapter mRecevicerListAdapter;

    private SelectedReceivcerAdapter mSelectedReceivcerAdapter;

    /**
     * Backing list of the member adapter. requestMemberSuccess refills it in place, so the adapter
     * keeps seeing the same list object.
     */
    private List<JoinPerson> mPersonList = new ArrayList<>();

    /**
     * Backing list of the horizontal adapter, cleared and refilled in place by
     * refreshSelectedData.
     */
    private List<JoinPerson> mSelectedList = new ArrayList<>();

    private String Oid;

    /**
     * Index of the last tapped member, already shifted past the header.
     */
    private int mPosition;


    @Override
    public int getContentViewId() {
        return R.layout.activity_select_recevicer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new SelectReceiverPresenter(this,this);

        setTitle("选择接收人");

        setLeftIconVisble();

        setRightTextVisible("保存");


        // Runs before the member request, so the adapter that requestMemberSuccess notifies exists
        // even if the presenter answers at once.
        initView();

        Oid=getIntent().getStringExtra("oid");

        Presenter.requestMemberList(Oid);

    }



    @OnClick({R.id.ll_search,R.id.right_text})
    public void OnClick(View view){

        switch (view.getId()){

            case R.id.right_text:
                save();
                break;
            case R.id.ll_search:
                Bundle bundle = new Bundle();
                // The whole member list is passed to the search screen. Request code 1 is the
                // value onActivityResult checks for.
                bundle.putSerializable("list", (Serializable) mPersonList);
                switchToActivityForResult(SearchReceiverActivity.class, bundle, 1);
                break;

        }
    }

    /**
     * Joins uids in selection order with a trailing comma, then cuts the last character. For
     * example, uids 3 and 7 give "3,7," and then "3,7". With nothing selected, a toast is shown
     * and no request is sent.
     */
    private void save() {
        if (mSelectedList != null && mSelectedList.size() > 0) {
            String Uids = "";
            for (int i = 0; i < mSelectedList.size(); i++) {
                Uids += mSelectedList.get(i).getUid() + ",";
            }
            Uids = Uids.substring(0, Uids.length() - 1);

            Presenter.requestSave(Oid,Uids);

        } else {
            ToastUtil.show("请选择参会人");
        }
    }

    /**
     * Rebuilds the selection from the select flags in mPersonList order, so those flags decide
     * what the strip shows. The strip is hidden when nothing is selected; otherwise it scrolls to
     * its last entry.
     */
    private void refreshSelectedData() {
        mSelectedList.clear();
        for (int i = 0; i < mPersonList.size(); i++) {
            if (mPersonList.get(i).isSelect()) {
                mSelectedList.add(mPersonList.get(i));
            }
        }
        if (mSelectedList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.smoothScrollToPosition(mSelectedList.size() - 1);
            mSelectedReceivcerAdapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void initView() {

        mRecevicerListAdapter = new SelectRecevicerAdapter(SelectRecevicerActivity.this, mPersonList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        select_list.setLayoutManager(layoutManager);

        select_list.setPullRefreshEnabled(false);
        select_list.setLoadingMoreEnabled(false);

        select_list.setAdapter(mRecevicerListAdapter);

        mRecevicerListAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // XRecyclerView counts its header as the first position
                mPosition=position-1;

                if(mPersonList.get(mPosition).isSelect()){
                    mPersonList.get(mPosition).setSelect(false);
                }else{
                    mPersonList.get(mPosition).setSelect(true);
                    mSelectedList.add(mPersonList.get(mPosition));
                }

                mRecevicerListAdapter.notifyDataSetChanged();

                // Rebuilds mSelectedList from the flags, which also removes a member that was just
                // deselected above.
                refreshSelectedData();
            }
        });



        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);





        mSelectedReceivcerAdapter = new SelectedReceivcerAdapter(mContext, mSelectedList);

        recyclerView.setAdapter(mSelectedReceivcerAdapter);

        mSelectedReceivcerAdapter.setOnclickItemListener(new SelectedReceivcerAdapter.recycleOnclick() {
            @Override
            public void onClick(View view, int position) {
                LogUtil.e("取消了==="+position);
                // position indexes mSelectedList, the strip's backing list, and not mPersonList.
                for(int i=0;i<mPersonList.size();i++){
                    // Matched by uid, so only the member that was tapped is deselected.
                    if(mSelectedList.get(position).getUid().equals(mPersonList.get(i).getUid())){
                        mPersonList.get(i).setSelect(false);
                        mRecevicerListAdapter.notifyDataSetChanged();

                    }
                }
                refreshSelectedData();
            }
        });

    }



    @Override
    public void setPresenter(SelectReceiverContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void requestMemberError(String msg) {
    ToastUtil.show(msg);
    }

    @Override
    public void requestMemberSuccess(List<JoinPerson> personList) {

        // Only a non-empty answer replaces the members. A null or empty answer shows the
        // empty-state view and keeps the current list.
        if(personList!=null&&personList.size()>0){

            no_data_state.setVisibility(View.GONE);

            mPersonList.clear();

            mPersonList.addAll(personList);

            mRecevicerListAdapter.notifyDataSetChanged();
        }else{
            no_data_state.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestSaveError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestSaveSuccess(String msg) {
        ToastUtil.show(msg);
        // The caller receives RESULT_OK with no data.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the search screen's result. The extras are read without a null check, so a
        // RESULT_OK reply must carry them.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String Uid = data.getExtras().getString("uid");

            if(!TextUtils.isEmpty(Uid)){

                for(int i=0;i<mPersonList.size();i++){
                    // Each member with a matching uid is set to selected. A member that is already
                    // selected stays selected, because nothing here toggles it off.
                    if(mPersonList.get(i).getUid().equals(Uid)){
                        mPersonList.get(i).setSelect(true);
                        mRecevicerListAdapter.notifyDataSetChanged();
                    }
                }

                refreshSelectedData();

            }


        }

    }


}
