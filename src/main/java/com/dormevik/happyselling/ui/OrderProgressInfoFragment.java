/*
 * Shows a list of order log entries passed in by the caller in a list without paging. newInstance
 * stores the entries and a tag in the arguments bundle. onActivityCreated reads them back and
 * attaches an OrderPressgrossAdapter only when there is at least one entry.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.OrderPressgrossAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.OrderLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderProgressInfoFragment extends BaseFragment {
    @BindView(R.id.company_list)
    XRecyclerView company_list;
    @BindView(R.id.no_data_state)
    TextView no_data_state;

    private OrderPressgrossAdapter adapter;
    /**
     * Static, so every instance shares it, and the fragment that ran initData last decides its
     * value.
     */
    private static ArrayList<OrderLog> bean;
    private String tag ;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_progress_info;
    }


    public static OrderProgressInfoFragment newInstance(List<OrderLog> bean,String tag) {
        OrderProgressInfoFragment tabFragment = new OrderProgressInfoFragment();
        Bundle bundle = new Bundle();
        // The list passed in must implement Serializable, or this cast throws ClassCastException.
        bundle.putSerializable("list", (Serializable) bean);
        bundle.putString("tag",tag);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();

    }




    private void initData() {

        // The stored list must be an ArrayList for this cast to succeed.
        bean = (ArrayList<OrderLog>) getArguments().getSerializable("list");
        tag = getArguments().getString("tag");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        company_list.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are off because all entries arrive at once through the
        // arguments.
        company_list.setPullRefreshEnabled(false);
        company_list.setLoadingMoreEnabled(false);
        // A null or empty list leaves the recycler without an adapter. no_data_state is not
        // changed here.
        if (bean != null && bean.size() >0){
            adapter = new OrderPressgrossAdapter(getActivity(),bean,tag);
            company_list.setAdapter(adapter);
        }

    }


}
