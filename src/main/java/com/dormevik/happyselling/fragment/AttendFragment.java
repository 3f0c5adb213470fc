/*
 * Fetches the members attached to one application and shows them in a plain list, with refresh and
 * load-more turned off. onViewCreated creates an AttendPresenter, which hands itself back through
 * setPresenter. It then builds the list and requests data with the oid and type read from the
 * arguments. The presenter answers through requestAttendSuccess or requestAttendError.
 */
package com.dormevik.happyselling.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.AttendAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.MemberBean;
import com.dormevik.happyselling.contract.AttendContract;
import com.dormevik.happyselling.presenter.AttendPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AttendFragment extends BaseFragment implements AttendContract.View{
    public static final String OID = "oid";//申请oid
    public static final String TYPE = "Type";//申请类型
    private AttendContract.Presenter Presenter;
    private String Oid;
    private String Type;

    private AttendAdapter mAttendAdapter;
    private List<MemberBean> mlist=new ArrayList<>();

    @BindView(R.id.launch_list)
    XRecyclerView launch_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;

    @Override
    public int getContentViewId() {
        return R.layout.attend_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        new AttendPresenter(getmActivity(),this);

        // Built before the request so that mAttendAdapter exists when the result arrives.
        initView();
        // The defaults "100" and "1" apply when a key is missing, but the arguments bundle itself
        // must exist.
        Oid = getArguments().getString(OID,"100");
        Type = getArguments().getString(TYPE,"1");
        Presenter.requestAttend(Oid,Type);
    }

    private void initView() {
        mAttendAdapter = new AttendAdapter(getmActivity(),mlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        launch_list.setLayoutManager(layoutManager);

        launch_list.setPullRefreshEnabled(false);
        launch_list.setLoadingMoreEnabled(false);
        launch_list.setAdapter(mAttendAdapter);
    }

    @Override
    public void setPresenter(AttendContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestAttendError(String msg) {
        // Only shows a toast; the list and no_data_state stay as they were.
        ToastUtil.show(msg);
    }

    @Override
    public void requestAttendSuccess(List<MemberBean> memberBeen) {
        // A non-empty result replaces the whole list. An empty or null result shows no_data_state
        // but keeps any earlier rows in mlist.
        if(memberBeen!=null&& memberBeen.size()>0){
            no_data_state.setVisibility(View.GONE);
            mlist.clear();
            mlist.addAll(memberBeen);
            mAttendAdapter.notifyDataSetChanged();
        }else{
            no_data_state.setVisibility(View.VISIBLE);
        }

    }
}
