/*
 * Shows contacts in one of two modes, chosen by the title extra. For the title 外部联系人 it loads
 * external users and shows an add icon that opens CloudSearchActivity with type 3. Otherwise it
 * loads contacts for the oid extra. Presenter callbacks replace the contents of contactUsers, the
 * list that backs the adapter, and tapping a row opens PersonInfoActivity with that contact's uid.
 * While alive, the activity listens on EventBus for a string that reloads the external list.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.AddressContactAdapter;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ContactUser;
import com.dormevik.happyselling.contract.AddressContactContract;
import com.dormevik.happyselling.presenter.AddressContactPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录列表
 */
public class AddressContactListActivity extends BaseActivity implements AddressContactContract.View {

    @BindView(R.id.user_list)
    XRecyclerView user_list;

    private AddressContactAdapter addressContactAdapter;
    private List<ContactUser> contactUsers = new ArrayList<>();
    private AddressContactContract.Presenter presenter;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getExtras().getString("title");
        // Registered here and unregistered in onDestroy, so refreshList can only run while the
        // activity exists.
        EventBus.getDefault().register(this);
        setTitle(title);
        setLeftIconVisble();
        initView();
        // The presenter is built after initView, so the adapter exists before any result arrives.
        // The next lines call presenter, which only setPresenter assigns.
        new AddressContactPresenter(this,this);

        if(title.equals("外部联系人")){
            setRightIconVisible(R.drawable.icon_add);
            presenter.requestOutSideUser();
        }else{
            presenter.requestAddressContact( getIntent().getExtras().getString("oid"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(String msg) {
        // Only the "refreshContactList" message, and only in external-contact mode, triggers a
        // reload. Other strings and the other mode are ignored.
        if(msg.equals("refreshContactList")){
            if(title.equals("外部联系人")){
                presenter.requestOutSideUser();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.right_icon)
    public void onClick(View v){
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        switchToActivity(CloudSearchActivity.class,bundle);
    }

    private void initView() {
        user_list.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both turned off, so the list changes only through
        // presenter callbacks.
        user_list.setPullRefreshEnabled(false);
        user_list.setLoadingMoreEnabled(false);

        addressContactAdapter = new AddressContactAdapter(this,contactUsers);
        user_list.setAdapter(addressContactAdapter);
        addressContactAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //联系人详情
                Bundle bundle = new Bundle();
                // The click position is shifted down by one before indexing contactUsers, so
                // position 1 opens the first contact.
                bundle.putString("oid",contactUsers.get(position-1).getUid());
                switchToActivity(PersonInfoActivity.class,bundle);
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_address_contact;
    }

    @Override
    public void setPresenter(AddressContactContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onOutsideUser(List<ContactUser> contactUser) {
        // The list is cleared first so results replace rather than append. A null or empty result
        // leaves it empty, and the adapter is told in either case.
        contactUsers.clear();
        if (contactUser != null && contactUser.size() > 0) {
            contactUsers.addAll(contactUser);
        }
        addressContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddressContact(List<ContactUser> contactUser) {
        // Same replace-then-notify handling as onOutsideUser.
        contactUsers.clear();
        if (contactUser != null && contactUser.size() > 0) {
            contactUsers.addAll(contactUser);
        }
        addressContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String message) {
         ToastUtil.show(message);
    }
}
