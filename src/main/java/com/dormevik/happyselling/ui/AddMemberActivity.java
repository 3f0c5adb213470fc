/*
 * Lets the user pick friends, either to hand back to the launching screen (type 1) or to add to an
 * existing group through the presenter. allFriends holds every friend with a selected flag and
 * drives the list. selectFriends mirrors the selected ones in a horizontal strip, and
 * invitedNumber counts selections against a cap of 50. The presenter supplies friends through
 * onDataInit and reports errors and completion through the other callbacks. A search screen
 * started for result can mark one more friend by id.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.AddFriendsAdapter;
import com.dormevik.happyselling.adapter.AddMemberAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.contract.AddMemberContract;
import com.dormevik.happyselling.presenter.AddMemberPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：添加成员
 */

public class AddMemberActivity extends BaseActivity implements AddMemberContract.View {


    private AddMemberContract.Presenter addMemberPresenter;
    /**
     * Full list from the presenter; the save button reads only its selected flags.
     */
    private List<Friend> allFriends = new ArrayList<>();
    /**
     * Friends preselected by the caller in type 1, matched against allFriends by toUid once data
     * arrives.
     */
    private List<Friend> addedFriends = new ArrayList<>();
    private AddMemberAdapter addMemberAdapter;

    private AddFriendsAdapter mAddFriendsAdapter;
    /**
     * Backing list of the strip adapter, changed in place so the adapter made in initView keeps
     * seeing it.
     */
    private List<Friend> selectFriends = new ArrayList<>();
    //邀请人数
    private int invitedNumber = 0;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.line) View line;
    @BindView(R.id.no_data_state) TextView no_data_state;
    @BindView(R.id.friend_list) ListView friend_list;
    private Group group;
    /**
     * 1 means pick-and-return mode; any other value, including 0 when the extra is absent, means
     * add-to-group mode and needs a "group" extra.
     */
    private int type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("添加成员");
        setRightTextVisible("保存");
        setLeftIconVisble();
        // Runs before the extras are read because it creates mAddFriendsAdapter, which is notified
        // below.
        initView();
        // addMemberPresenter is assigned only in setPresenter, so the start and search calls below
        // rely on this constructor calling it.
        new AddMemberPresenter(this, this);

        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            if (type == 1) {
                // The "list" extra must hold Friend objects; the counter starts at its size, so 3
                // preselected friends leave room for 47 more picks.
                addedFriends.addAll((List<Friend>) getIntent().getExtras().getSerializable("list"));
                invitedNumber = addedFriends.size();
                addMemberPresenter.start();
                // Any non-null "title" extra switches the title, whatever its text.
                if (getIntent().getExtras().getString("title") != null) {
                    setTitle("选择参会人");
                }
            } else {
                group = (Group) getIntent().getSerializableExtra("group");
                addMemberPresenter.searchForGroup(group.getOid(), group.getChatCode());
            }
            LogUtil.e("传递过来的数据" +addedFriends);
            // Preselected friends show in the strip at once, before the presenter delivers the
            // full list.
            if(addedFriends.size()>0){
                selectFriends.addAll(addedFriends);
            }
            mAddFriendsAdapter.notifyDataSetChanged();
            if (selectFriends.size() > 0) {
                setVisible();
            } else {
                setGone();
            }
        }

    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAddFriendsAdapter = new AddFriendsAdapter(mContext, selectFriends);
        recyclerView.setAdapter(mAddFriendsAdapter);
        mAddFriendsAdapter.setOnclickItemListener(new AddFriendsAdapter.recycleOnclick() {
            @Override
            public void onClick(View view, int postion) {
                // Clears the flag on the entry in allFriends that matches by toUid before removing
                // the chip, so the list rows and the saved result agree with the strip.
                LogUtil.e("取消了===" + postion);
                for (int i = 0; i < allFriends.size(); i++) {
                    if (selectFriends.get(postion).getToUid().equals(allFriends.get(i).getToUid())) {
                        allFriends.get(i).setSelected(false);
                        addMemberAdapter.notifyDataSetChanged();
                    }
                }
                selectFriends.remove(postion);
                invitedNumber = invitedNumber - 1;
                mAddFriendsAdapter.notifyDataSetChanged();
                if (selectFriends.size() == 0) {
                    setGone();
                } else {
                    setVisible();
                }
            }
        });

    }

    /**
     * recycleview隐藏
     */
    private void setGone() {
        line.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * recycleview显示
     */
    private void setVisible() {
        line.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(AddMemberContract.Presenter presenetr) {
        this.addMemberPresenter = presenetr;
    }

    @Override
    public void onDataInit(List<Friend> list) {
        // A null or empty list leaves allFriends empty and installs no adapter or click listener.
        if(list != null&&list.size()>0){
            allFriends.addAll(list);
                // Marks each friend whose toUid matches a preselected one; the cost is the product
                // of the two list sizes.
                for (int i = 0; i < allFriends.size(); i++) {
                        for (int i1 = 0; i1 < addedFriends.size(); i1++) {
                            if (addedFriends.get(i1).getToUid().equals(allFriends.get(i).getToUid())) {
                                allFriends.get(i).setSelected(true);
                            }
                        }
                    }
                    // Rows show list, the same Friend objects just added to allFriends, so the
                    // flags set above appear in the rows.
                    addMemberAdapter = new AddMemberAdapter(this, list, R.layout.item_add_member);
                    friend_list.setAdapter(addMemberAdapter);
                    friend_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (allFriends.get(position).isSelected()) {
                                allFriends.get(position).setSelected(false);
                                invitedNumber = invitedNumber - 1;
                            } else {
                                // Only new selections are checked: at 50 the tap is refused with a
                                // toast and nothing changes, while deselecting is always allowed.
                                if (invitedNumber >= 50) {
                                    ToastUtil.show("一次最多邀请50人入群");
                                    return;
                                } else {
                                    allFriends.get(position).setSelected(true);
                                    invitedNumber = invitedNumber + 1;
                                }
                            }
                            addMemberAdapter.notifyDataSetChanged();
                            // The strip is rebuilt from allFriends on each tap, so it follows list
                            // order; selecting row 4 and then row 1 shows row 1 first.
                            selectFriends.clear();
                            for (int i = 0; i < allFriends.size(); i++) {
                                if (allFriends.get(i).isSelected()) {
                                    selectFriends.add(allFriends.get(i));
                                }
                            }
                            mAddFriendsAdapter.notifyDataSetChanged();
                            if (selectFriends.size() > 0) {
                                setVisible();
                                recyclerView.smoothScrollToPosition(selectFriends.size() - 1);
                            } else {
                                setGone();
                            }

                            LogUtil.e("选择的人员", String.valueOf(selectFriends));
                        }
                    });
        }

    }

    @OnClick({R.id.right_text, R.id.to_search_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // The result comes only from flags in allFriends, so a preselected friend missing
                // from the presenter's list is not included.
                List<Friend> list = new ArrayList<>();
                for (Friend allFriend : allFriends) {
                    if (allFriend.isSelected()) {
                        list.add(allFriend);
                    }
                }
                // In type 1 the chosen friends go back under "list" with RESULT_OK, even when none
                // are chosen. Otherwise the presenter is called only if at least one is chosen,
                // and the screen closes later in onAddMemberSuccess.
                if (type == 1) {
                    Intent intent = new Intent();
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("list", (Serializable) list);
                    intent.putExtras(bundle1);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    if (list.size() > 0) {
                        addMemberPresenter.addMembers(group, list);
                    }
                }

                break;
            case R.id.to_search_friend:
                if(invitedNumber>=50){
                    ToastUtil.show("一次最多邀请50人入群");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("isForGroupSearch", "true");
                    List<Friend> friends = new ArrayList<>();
                    //遍历只搜索还没选中的人
                    for (Friend allFriend : allFriends) {
                        if (!allFriend.isSelected()) {
                            friends.add(allFriend);
                        }
                    }
                    // If no friend is left unselected, the search screen is not opened and nothing
                    // is shown.
                    if(friends.size()>0){
                        bundle.putSerializable("list", (Serializable) friends);
                        // Request code 1 is the one onActivityResult matches.
                        switchToActivityForResult(FriendSearchActivity.class, bundle, 1);
                    }

                }
                break;
        }

    }

    @Override
    public void onAddMemberSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDataInitError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The search returns a friend id under "Oid", which is compared with toUid. Each match
            // is selected, added to the strip and counted. The cap is not checked here, since the
            // search was offered only unselected friends.
            String id = data.getStringExtra("Oid");
            for (int i = 0; i < allFriends.size(); i++) {
                if (allFriends.get(i).getToUid().equals(id)) {
                    allFriends.get(i).setSelected(true);
                    addMemberAdapter.notifyDataSetChanged();
                    friend_list.setSelection(i);
                    selectFriends.add(allFriends.get(i));
                    invitedNumber = invitedNumber + 1;
                    mAddFriendsAdapter.notifyDataSetChanged();
                    setVisible();
                }
            }
        }
    }
}
