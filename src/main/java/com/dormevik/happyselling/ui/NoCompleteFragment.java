/*
 * Shows the users attached to one order in a list and lets the user mark that order complete. The
 * arguments set by newInstance supply the user list, the order id and a close flag, and
 * onActivityCreated hands all three to CommandDetailNoAdapter. Tapping the complete view in a row
 * opens a confirmation dialog, and its confirm button calls presenter.completeOrder with the
 * fragment's order id. orderCompleteSuccess then posts two string events on the default EventBus.
 * While the fragment is alive, it also takes replacement lists from EventBusBean events of type
 * "noBean".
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
import com.dormevik.happyselling.adapter.CommandDetailNoAdapter;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.DictateBean;
import com.dormevik.happyselling.bussiness.model.EventBusBean;
import com.dormevik.happyselling.bussiness.model.Order;
import com.dormevik.happyselling.contract.OrderContract;
import com.dormevik.happyselling.presenter.OrderListPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoCompleteFragment extends BaseFragment implements OrderContract.View {
    @BindView(R.id.no_data_state)
    TextView noDataState;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * Starts as an empty list so a fragment built by the no-argument newInstance still has a list
     * for the adapter and the size check. With arguments, it is replaced by the deserialized
     * "key_list".
     */
    private List<DictateBean.UsersBean> mlist = new ArrayList<>();
    private CommandDetailNoAdapter adapter;
    private OrderContract.Presenter presenter;
    private String oid;
    /**
     * Read from "key_boolean" and only passed on to the adapter; it stays false when no arguments
     * were given.
     */
    private boolean close=false;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_no_complete;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // the presenter registers itself through setPresenter
        new OrderListPresenter(getmActivity(), this);
        if (getArguments() != null) {
            mlist = (List<DictateBean.UsersBean>) getArguments().getSerializable("key_list");
            oid = getArguments().getString("key_oid");
            close=getArguments().getBoolean("key_boolean");
        }

        adapter = new CommandDetailNoAdapter(getmActivity(),mlist,oid,close);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The empty-state text is only shown here, never hidden; later updates in onEvent switch
        // it both ways.
        if (mlist.size() == 0) {
            noDataState.setVisibility(View.VISIBLE);
        }
        // The row position is ignored, so every row's complete view confirms the same order: the
        // oid this fragment was created with.
        adapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                showDialog();
            }
        },R.id.tv_complete);
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // onActivityCreated on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
    /**
     * Runs on the main thread because it touches the adapter and views. Only events of type
     * "noBean" are handled: the new list replaces mlist and the adapter's data, and the
     * empty-state text follows its size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean){
        if (bean!=null&&bean.getType().equals("noBean")){
            mlist=bean.getList();
            adapter.updateList(mlist);
            noDataState.setVisibility(mlist.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated so the bus stops delivering to this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    private void showDialog() {
        final CommonDialog commonDialog = new CommonDialog(getmActivity(), R.style.custom_dialog2, R.layout.dialog_common_1);
        commonDialog.setTitle("完成指令?");
        commonDialog.setContent("点击完成指令则代表你已经完成下达给你的指令");
        commonDialog.setConfirmText("完成");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                // The dialog is dismissed before the request, so the outcome arrives through
                // orderCompleteSuccess or error.
                presenter.completeOrder(oid);
            }
        }).show();
    }

    /**
     * The list is cast to Serializable, so the instance passed in must implement it; otherwise the
     * cast throws ClassCastException.
     */
    public static NoCompleteFragment newInstance(List<DictateBean.UsersBean> list,String oid,boolean close) {
        NoCompleteFragment noFragment = new NoCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_list", (Serializable) list);
        bundle.putString("key_oid",oid);
        bundle.putBoolean("key_boolean",close);
        noFragment.setArguments(bundle);
        return noFragment;
    }

    /**
     * Builds the fragment without arguments, so it shows an empty list, oid stays null and close
     * stays false.
     */
    public static NoCompleteFragment newInstance(){
        return new NoCompleteFragment();
    }


    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(List<Order> list) {

    }

    @Override
    public void dynamicCountSuccess(String msg) {

    }

    @Override
    public void orderCompleteSuccess(String msg) {
        ToastUtil.show(msg);
        // OrderActivity listens for "complete_order_data" to reload its order list;
        // "refreshWorkingTab" is posted for any other subscribers.
        EventBus.getDefault().post("complete_order_data");
        EventBus.getDefault().post("refreshWorkingTab");
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }
}
