/*
 * Shows a list of users in a RecyclerView and keeps it current from EventBus events. The first
 * list arrives through the arguments bundle that newInstance(list) fills under "key_list".
 * onActivityCreated reads that list, builds the adapter and registers for events. Later events of
 * type "hasBean" replace the list and build a new adapter. The empty-state text follows the size
 * of whichever list is current, and onDestroy undoes the registration.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommandDetailHasAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.DictateBean;
import com.dormevik.happyselling.bussiness.model.EventBusBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HasCompleteFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.no_data_state)
    TextView noDataState;

    /**
     * Starts empty, so a fragment made with the no-argument newInstance() still has a list to hand
     * to the adapter and a size to check.
     */
    private List<DictateBean.UsersBean> mlist = new ArrayList<>();
    private CommandDetailHasAdapter adapter;
    Unbinder unbinder;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_has_complete;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            // Unchecked cast; the value is whatever newInstance(list) stored under the same key.
            mlist = (List<DictateBean.UsersBean>) getArguments().getSerializable("key_list");
        }

        adapter = new CommandDetailHasAdapter(getmActivity(),mlist);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //没有数据时显示的空白页面
        if (mlist.size() == 0) {
            noDataState.setVisibility(View.VISIBLE);
        }

        // EventBus throws if an object registers twice, so the check keeps a repeated
        // onActivityCreated harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //UI线程
    public void onEvent(EventBusBean bean) {
        // Events of other types are ignored; getType() must not be null because equals is called
        // on it.
        if (bean != null && bean.getType().equals("hasBean")) {
            mlist = bean.getList();
            // The adapter is rebuilt around the new list object, since mlist now points to a
            // different list than the old adapter was given.
            adapter = new CommandDetailHasAdapter(getmActivity(),mlist);
            recyclerView.setAdapter(adapter);

            //没有数据时显示的空白页面
            noDataState.setVisibility(mlist.size() == 0 ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static  HasCompleteFragment newInstance(List<DictateBean.UsersBean> list) {
        HasCompleteFragment hasFragment = new HasCompleteFragment();
        Bundle bundle = new Bundle();
        // The cast requires a Serializable list such as an ArrayList; any other list type throws
        // ClassCastException here.
        bundle.putSerializable("key_list", (Serializable) list);
        hasFragment.setArguments(bundle);
        return hasFragment;
    }

    public static HasCompleteFragment newInstance() {
        return new HasCompleteFragment();
    }
}
