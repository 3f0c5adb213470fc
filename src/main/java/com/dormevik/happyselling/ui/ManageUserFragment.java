/*
 * A list screen that loads one group of users for a date and shows them in a non-refreshing list.
 * newInstance packs type, key and date into the arguments, and onViewCreated reads them back. It
 * then picks one of three presenter requests by type, and the presenter's callbacks refill the
 * shared users list in place.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ManageUserAdapter;
import com.dormevik.happyselling.base.BaseFragment;
import com.dormevik.happyselling.bussiness.model.ManageUser;
import com.dormevik.happyselling.contract.ManageUserContract;
import com.dormevik.happyselling.presenter.ManageUserPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ManageUserFragment extends BaseFragment implements ManageUserContract.View {

    /**
     * The adapter holds this same list instance, so results are copied into it rather than
     * replacing the field.
     */
    private List<ManageUser> users = new ArrayList<>();

    private ManageUserAdapter adapter;


    @BindView(R.id.user_list)
    XRecyclerView user_list;


    private ManageUserContract.Presenter presenter;

    private int key;


    private String date;
    private int type;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_manage_user;
    }

    /**
     * Use this factory, since onViewCreated reads all three values from the arguments and has no
     * defaults.
     */
    public static ManageUserFragment newInstance(int type, int key, String date) {
        ManageUserFragment manageUserFragment = new ManageUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("key", key);
        bundle.putInt("type", type);
        manageUserFragment.setArguments(bundle);
        return manageUserFragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter object is not kept here; the presenter field is filled only through
        // setPresenter, and the requests below need it to be set by then.
        new ManageUserPresenter(getmActivity(), this);
        key = getArguments().getInt("key");
        date = getArguments().getString("date");
        type = getArguments().getInt("type");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmActivity());
        user_list.setLayoutManager(layoutManager);
        user_list.setLoadingMoreEnabled(false);
        user_list.setPullRefreshEnabled(false);
        // Only type 3 passes true to the adapter.
        if(type == 3){
            adapter = new ManageUserAdapter(getmActivity(), users,true);
        }else{
            adapter = new ManageUserAdapter(getmActivity(), users,false);
        }

        user_list.setAdapter(adapter);
        // A type other than 1, 2 or 3 sends no request, and the list stays empty.
        switch (type) {
            case 1:
                // key + "" turns the int into text for the request, for example key 4 becomes "4".
                presenter.requestUserSignInfo(date, key + "");
                break;
            case 2:
                presenter.reuqestWorkLog(date, key + "");
                break;
            case 3:
                presenter.requestLoginInfo(date, key + "");
                break;
        }

    }


    @Override
    public void setPresenter(ManageUserContract.Presenter presenetr) {
        this.presenter = presenetr;
    }


    @Override
    public void onRequestSuccess(List<ManageUser> userList) {
        // The list is cleared before the check, so a null or empty result also removes rows shown
        // earlier.
        users.clear();
        if(userList != null && !userList.isEmpty()){
            users.addAll(userList);
            adapter.notifyDataSetChanged();
        }else{
            adapter.notifyDataSetChanged();
            onNoDate("暂无数据");
        }
    }

    @Override
    public void onRequestError(String msg) {
        ToastUtil.show(msg);
    }
}
