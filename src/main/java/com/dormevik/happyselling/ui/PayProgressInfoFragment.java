/*
 * Shows a list of OrderLog entries, handed in through the fragment arguments, in a list without
 * pull-to-refresh or load-more. newInstance packs the list and a tag into a Bundle. After the host
 * activity is created, initData reads the list back, sets a vertical linear layout and attaches an
 * adapter.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.OrderPressgrossAdapter1;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.OrderLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayProgressInfoFragment extends BaseFragment {
    @BindView(R.id.company_list)
    XRecyclerView company_list;
    /**
     * Static, so it is shared by every instance and holds whichever list the latest initData read.
     */
    private static ArrayList<OrderLog> bean;
    @BindView(R.id.no_data_state)
    TextView no_data_state;
    private OrderPressgrossAdapter1 adapter;
    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_progress_info;
    }
    public static PayProgressInfoFragment newInstance(List<OrderLog> bean,String tag) {
        PayProgressInfoFragment tabFragment = new PayProgressInfoFragment();
        Bundle bundle = new Bundle();
        // The list must be a Serializable implementation, and initData casts it back to ArrayList,
        // so another list type fails there with a ClassCastException.
        bundle.putSerializable("list", (Serializable)bean);
        bundle.putString("tag", tag);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        //获取fragment的arguments数据
        bean = (ArrayList<OrderLog>) getArguments().getSerializable("list");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        company_list.setLayoutManager(layoutManager);
        company_list.setPullRefreshEnabled(false);
        company_list.setLoadingMoreEnabled(false);
        // With a null or empty list no adapter is set and the list stays blank.
        if (bean!=null&&bean.size()>0) {
            adapter = new OrderPressgrossAdapter1(getActivity(), bean);
            company_list.setAdapter(adapter);
        }
    }

}
