/*
 * Lets the user pick meeting invitees from a member list that the presenter loads, and sends the
 * picks back through the presenter. Three views stay in step. The ListView shows allFriends, and
 * each member's selected flag decides its row state. The horizontal strip shows selectFriends. The
 * counter invitedNumber caps picks at 50. Picks can come from tapping rows, from tapping a chip in
 * the strip to remove it, or from the search screen returning an "Oid" in onActivityResult. Save
 * turns the picks into a uid list plus a comma-joined string for the presenter. On success the
 * screen posts "updata" on EventBus and finishes.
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
import com.dormevik.happyselling.adapter.AddMeetingMemberAdapter;
import com.dormevik.happyselling.adapter.AddMembersAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.MeetingMember;
import com.dormevik.happyselling.contract.MeetingInviteContract;
import com.dormevik.happyselling.presenter.MeetingInvitePresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetingInviteListActivity extends BaseActivity implements MeetingInviteContract.View {

    /**
     * Members returned by the presenter. Their selected flags are what the list rows, the search
     * filter and the strip rebuild all read.
     */
    private List<MeetingMember> allFriends = new ArrayList<>();
    /**
     * Any member here whose uid matches a loaded member is marked selected when the list arrives.
     */
    private List<MeetingMember> addedFriends = new ArrayList<>();
    /**
     * The strip adapter holds this list by reference, so it is changed in place and then notified,
     * never replaced.
     */
    private List<MeetingMember> selectFriends = new ArrayList<>();

    @BindView(R.id.friend_list)
    ListView friend_list;

    private MeetingInviteContract.Presenter presenter;

    private AddMeetingMemberAdapter mAddFriendsAdapter;

    private String meetingId;
    private String chatCode;
    /**
     * Count of picked members, adjusted at each toggle rather than recomputed. Both the list tap
     * and the search button refuse new picks once it reaches 50.
     */
    private int invitedNumber = 0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.no_data_state)
    TextView no_data_state;

    @BindView(R.id.line)
    View line;

    private AddMembersAdapter addMemberAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择邀请人");
        setLeftIconVisble();
        setRightTextVisible("保存");
        initView();
        // Needs extras on the launching intent. meetingId and chatCode are only used again when
        // saving.
        meetingId = getIntent().getExtras().getString("meetingId");
        chatCode = getIntent().getExtras().getString("chatCode");
        // The presenter field is assigned only in setPresenter, so the next line needs the
        // presenter to have registered itself during construction.
        new MeetingInvitePresenter(this, this);
        presenter.requestInviteList(meetingId);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Strip adapter shares selectFriends, the list the click handlers rebuild.
        mAddFriendsAdapter = new AddMeetingMemberAdapter(mContext, selectFriends);
        recyclerView.setAdapter(mAddFriendsAdapter);
        mAddFriendsAdapter.setOnclickItemListener(new AddMeetingMemberAdapter.recycleOnclick() {
            @Override
            public void onClick(View view, int position) {
                LogUtil.e("取消了===" + position);
                // Clears the flag and decrements the count for each member whose uid matches the
                // tapped chip. This must run before remove(position), because position indexes
                // selectFriends.
                for (int i = 0; i < allFriends.size(); i++) {
                    if (selectFriends.get(position).getUid().equals(allFriends.get(i).getUid())) {
                        allFriends.get(i).setSelected(false);
                        invitedNumber = invitedNumber - 1;
                        addMemberAdapter.notifyDataSetChanged();
                    }
                }
                selectFriends.remove(position);
                mAddFriendsAdapter.notifyDataSetChanged();
                // The strip and divider are hidden once the last chip is removed.
                if (selectFriends.size() == 0) {
                    setGone();
                } else {
                    setVisible();
                }
            }
        });

        // The strip starts hidden until something is picked.
        setGone();
    }

    @OnClick({R.id.to_search_friend, R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_search_friend:
                if (invitedNumber >= 50) {
                    ToastUtil.show("一次最多邀请50人参会");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("isForGroupSearch", "true");
                    // Offers search only members not yet picked, mapping uid to toUid and dep to
                    // groupName. For example, with 10 members and 3 picked, 7 Friend entries are
                    // passed.
                    List<Friend> friends = new ArrayList<>();
                    for (MeetingMember meetingMember : allFriends) {
                        if (!meetingMember.isSelected()) {
                            Friend friend = new Friend();
                            friend.setToUid(meetingMember.getUid());
                            friend.setName(meetingMember.getName());
                            friend.setHeadimg(meetingMember.getHeadimg());
                            friend.setGroupName(meetingMember.getDep());
                            friends.add(friend);
                        }
                    }
                    // When everyone is already picked, nothing opens. Request code 1 is matched in
                    // onActivityResult.
                    if (friends.size() > 0) {
                        bundle.putSerializable("list", (Serializable) friends);
                        switchToActivityForResult(FriendSearchActivity.class, bundle, 1);
                    }
                }
                break;

            case R.id.right_text:
                if (selectFriends.size() <= 0) {
                    ToastUtil.show("请选择邀请人");
                } else {
                    // Builds "u1,u2" from uids u1 and u2. Each uid gets a trailing comma, and the
                    // last one is cut by substring. The size check above guarantees at least one
                    // uid.
                    String uids = "";
                    List<String> addList = new ArrayList<>();
                    for (MeetingMember meetingMember : selectFriends) {
                        uids += meetingMember.getUid() + ",";
                        addList.add(meetingMember.getUid());
                    }
                    uids = uids.substring(0,uids.length()-1);
                    presenter.inviteMemeber(addList, chatCode, meetingId,uids);
                }
                break;
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_member;
    }

    @Override
    public void setPresenter(MeetingInviteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onInviteListSuccess(List<MeetingMember> list) {
        // A null or empty list leaves the ListView with no adapter and no click listener.
        if (list != null && list.size() > 0) {
            allFriends.addAll(list);
            // Marks preloaded picks by uid match. invitedNumber is not changed here.
            for (int i = 0; i < allFriends.size(); i++) {
                for (int j = 0; j < addedFriends.size(); j++) {
                    if (addedFriends.get(j).getUid().equals(allFriends.get(i).getUid())) {
                        allFriends.get(i).setSelected(true);
                    }
                }
            }
            // The adapter gets the same member objects as allFriends, so flag changes show after
            // notify. Row positions index allFriends, which lines up with list when allFriends
            // started empty.
            addMemberAdapter = new AddMembersAdapter(this, list, R.layout.item_add_member);
            friend_list.setAdapter(addMemberAdapter);
            friend_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Deselecting is always allowed. Selecting is refused with a toast once 50 are
                    // picked.
                    if (allFriends.get(position).isSelected()) {
                        allFriends.get(position).setSelected(false);
                        invitedNumber = invitedNumber - 1;
                    } else {
                        if (invitedNumber >= 50) {
                            ToastUtil.show("一次最多邀请50人入群");
                            return;
                        } else {
                            allFriends.get(position).setSelected(true);
                            invitedNumber = invitedNumber + 1;
                        }
                    }
                    addMemberAdapter.notifyDataSetChanged();
                    // Rebuilds the strip from the flags, so chips follow list order, not tap
                    // order.
                    selectFriends.clear();
                    for (int i = 0; i < allFriends.size(); i++) {
                        if (allFriends.get(i).isSelected()) {
                            selectFriends.add(allFriends.get(i));
                        }
                    }
                    mAddFriendsAdapter.notifyDataSetChanged();

                    if (selectFriends.size() > 0) {
                        setVisible();
                        // Scrolls to the last chip, the row just picked if it comes last in list
                        // order.
                        recyclerView.smoothScrollToPosition(selectFriends.size()-1);
                    } else {
                        setGone();
                    }
                    LogUtil.e("选择的人员", "" + selectFriends);
                }
            });
        }

    }

    /**
     * Divider and strip are always hidden or shown together.
     */
    private void setGone() {
        line.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    private void setVisible() {
        line.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInviteMemberSuccess() {
        ToastUtil.show("邀请成功");
        // Tells subscribers listening for this string to refresh before the screen closes.
        EventBus.getDefault().post("updata");
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The search screen returns the chosen member's id under "Oid". It is matched
                // against uid.
                String id = data.getStringExtra("Oid");
                // Each matching member is flagged, counted, appended to the end of the strip and
                // scrolled into view in the list.
                for (int i = 0; i < allFriends.size(); i++) {
                    if (allFriends.get(i).getUid().equals(id)) {
                        allFriends.get(i).setSelected(true);
                        invitedNumber = invitedNumber + 1;
                        addMemberAdapter.notifyDataSetChanged();
                        friend_list.setSelection(i);
                        selectFriends.add(allFriends.get(i));
                        mAddFriendsAdapter.notifyDataSetChanged();
                        setVisible();
                    }
                }
            }
        }
    }
}
