/*
 * Shows a list of Users passed in through the arguments under KEY_LIST, with no network request,
 * refresh or load-more. onViewCreated reads the list once and gives it to CompleteAdapter.
 * no_data_state appears when that list is null or empty.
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
import com.dormevik.happyselling.adapter.CompleteAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.Users;

import java.util.ArrayList;
import java.util.List;

public class CompleteFragment extends BaseFragment{
    public static final String KEY_LIST = "key_list";
    private CompleteAdapter mCompleteAdapter;
    private List<Users> mlist=new ArrayList<>();

    @BindView(R.id.complete_list)
    XRecyclerView complete_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;

    @Override
    public int getContentViewId() {
        return R.layout.complete_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replaces the initial empty list with the one from the arguments. The unchecked cast
        // assumes the caller stored a List of Users, and a missing key leaves mlist null.
        mlist = (List<Users>) getArguments().getSerializable(KEY_LIST);
        mCompleteAdapter = new CompleteAdapter(getmActivity(),mlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        complete_list.setLayoutManager(layoutManager);

        complete_list.setPullRefreshEnabled(false);
        complete_list.setLoadingMoreEnabled(false);
        complete_list.setAdapter(mCompleteAdapter);

        // Treats null and empty the same way: either one shows no_data_state.
        if(mlist!=null&& mlist.size()>0){
            no_data_state.setVisibility(View.GONE);
        }else{
            no_data_state.setVisibility(View.VISIBLE);
        }
    }
}
