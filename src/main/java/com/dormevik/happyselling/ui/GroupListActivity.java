/*
 * Shows the user's chat groups in two lists: groups whose admin uid equals the logged-in user's
 * oid, and all others. When there are no groups it shows an empty-state text instead. onCreate
 * builds the presenter, which must hand itself back through setPresenter, and then calls start;
 * the presenter answers with onDataInitSuccess or onDataInitError. The same start call runs again
 * when an EventBus String event or the group-alert broadcast asks for a refresh. Tapping a row
 * opens the group's info screen for a result, and type plus mPosition record which list and row to
 * patch when it returns.
 */
package com.dormevik.happyselling.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.GroupListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.GroupListContract;
import com.dormevik.happyselling.presenter.GroupListPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.BottomDialog;
import com.dormevik.happyselling.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群管理界面
 */
public class GroupListActivity extends BaseActivity implements GroupListContract.View {

    @BindView(R.id.group_created)
    NoScrollListView group_created;
    @BindView(R.id.group_joined)
    NoScrollListView group_joined;
    @BindView(R.id.no_data_state)
    TextView no_data_state;
    @BindView(R.id.group_lin)
    LinearLayout group_layout;
    @BindView(R.id.text_created)
    TextView text_created;
    @BindView(R.id.text_joined)
    TextView text_joined;

    private GroupListContract.Presenter groupListPresenter;
    private GroupListAdapter groupCreatedAdapter;
    private GroupListAdapter groupJoinedAdapter;
    /**
     * Backing lists for the two adapters. The same list objects are cleared and refilled on every
     * successful load.
     */
    private List<Group> groupCreated = new ArrayList<>();
    private List<Group> groupJoined = new ArrayList<>();
    /**
     * Which list the last opened row came from: 1 for created, any other value (2 in practice) for
     * joined. onActivityResult reads it to pick the list to patch.
     */
    private int type;
    /**
     * Index of that row in its list; the edited group returned later is written back at this
     * index.
     */
    private int mPosition;
    private InternalReceiver internalReceiver;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_group_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("群组");
        setLeftIconVisble();
        setRightIconVisible(R.drawable.icon_add);
        // Registering here can deliver a sticky event before the presenter exists, which is why
        // onRefresh checks for null.
        EventBus.getDefault().register(this);
        // groupListPresenter is only assigned in setPresenter, so this constructor must call it
        // before start on the next line, or start throws a NullPointerException.
        new GroupListPresenter(this,this);
        groupListPresenter.start();
        // InternalReceiver reloads the list when the group-alert action arrives. It is registered
        // here and unregistered in onDestroy, so the two calls must stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dormevik.happyselling_group_alert");
        internalReceiver = new InternalReceiver();
        registerReceiver(internalReceiver,filter);
        //接取监听广播
    }

    @OnClick({R.id.iv_right_icon})
    public void onClick(View view) {
        // Bottom sheet with two choices: create a new group, or open CloudSearchActivity with type
        // 4 to join one.
        BottomDialog.init(this).showTwo("新建群组", "加入群组", new BottomDialog.ClickTwo() {
            @Override
            public void onClickOne() {
                switchToActivity(CreateGroupActivity.class);
            }

            @Override
            public void onClickTwo() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                switchToActivity(CloudSearchActivity.class,bundle);
            }
        });
    }

    /**
     * Runs on the main thread for every String posted on EventBus; only "refreshContactList"
     * reloads the list. Every String event also reaches onRefresh, since both methods take a
     * String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String message) {
        if (message.equals("refreshContactList")) {
            groupListPresenter.start();
        }
    }

    @Override
    public void setPresenter(GroupListContract.Presenter presenetr) {
        this.groupListPresenter = presenetr;
    }

    @Override
    public void onDataInitSuccess(List<Group> groupList) {
        // A null or empty result hides the group layout and shows the no-data text.
        if (groupList != null && groupList.size() > 0) {
            group_layout.setVisibility(View.VISIBLE);
            no_data_state.setVisibility(View.GONE);
            // Clearing first keeps a reload from duplicating rows.
            groupCreated.clear();
            groupJoined.clear();
            for (Group group : groupList) {
                // Example: of five groups, two whose admin uid equals the user's oid give the
                // headers 我创建的（2） and 我加入的（3）.
                if (group.getAdminUid().equals(Constants.user.getOid()))
                    groupCreated.add(group);
                else
                    groupJoined.add(group);
            }
            if (groupCreated.size() > 0) {
                text_created.setVisibility(View.VISIBLE);
                text_created.setText("我创建的（" + groupCreated.size() + "）");
                group_created.setVisibility(View.VISIBLE);
                // A new adapter and a new click listener are attached on every load.
                groupCreatedAdapter = new GroupListAdapter(this, groupCreated, R.layout.item_friend_list);
                group_created.setAdapter(groupCreatedAdapter);
                group_created.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Records the source list and row, then opens the info screen with request
                        // code 1 so onActivityResult can swap in the group it returns.
                        type = 1;
                        mPosition = position;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFromchat", false);
                        bundle.putString("ChatCode", groupCreated.get(position).getChatCode());
                        switchToActivityForResult(GroupInfoActivity.class, bundle, 1);
                    }
                });
            } else {
                // A section with no groups hides both its header and its list.
                text_created.setVisibility(View.GONE);
                group_created.setVisibility(View.GONE);
            }
            if (groupJoined.size() > 0) {
                text_joined.setVisibility(View.VISIBLE);
                text_joined.setText("我加入的（" + groupJoined.size() + "）");
                group_joined.setVisibility(View.VISIBLE);
                groupJoinedAdapter = new GroupListAdapter(this, groupJoined, R.layout.item_friend_list);
                group_joined.setAdapter(groupJoinedAdapter);
                group_joined.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        type = 2;
                        mPosition = position;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFromchat", false);
                        bundle.putString("ChatCode", groupJoined.get(position).getChatCode());
                        switchToActivityForResult(GroupInfoActivity.class, bundle, 1);
                    }
                });
            } else {
                text_joined.setVisibility(View.GONE);
                group_joined.setVisibility(View.GONE);
            }
        } else {
            group_layout.setVisibility(View.GONE);
            no_data_state.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDataInitError(String msg) {
        // On error the message is shown, and the screen falls back to the same empty state as for
        // an empty result.
        ToastUtil.show(msg);
        group_layout.setVisibility(View.GONE);
        no_data_state.setVisibility(View.VISIBLE);
    }

    /**
     * Sticky subscriber on the posting thread. A "freshGroup" event posted before this activity
     * registers is delivered during register in onCreate, while the presenter is still null, hence
     * the null check.
     */
    @Subscribe(threadMode = ThreadMode.POSTING,sticky = true,priority = 0)
    public void onRefresh(String text){
        if(text.equals("freshGroup") && groupListPresenter != null){
            groupListPresenter.start();
        }
    }

    @Override
    public void onDestroy() {
        // Both registrations made in onCreate are undone here.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(internalReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 1 is handled. The "group" extra replaces the
        // entry at mPosition in the list chosen by type, and that list's adapter redraws.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Group group = (Group) data.getSerializableExtra("group");
            if (type == 1) {
                groupCreated.set(mPosition, group);
                groupCreatedAdapter.notifyDataSetChanged();
            } else {
                groupJoined.set(mPosition, group);
                groupJoinedAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receiver for the group-alert action registered in onCreate; it reloads the list only when
     * the action matches and a presenter is set.
     */
    private class InternalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null && intent.getAction()!=null){
                if(intent.getAction().equals("com.dormevik.happyselling_group_alert")){//收到群组通知，刷新
                    if(groupListPresenter!=null)
                    groupListPresenter.start();
                }
            }
        }
    }
}
