/*
 * Shows a group's members and lets the group's admin remove members or invite new ones. onCreate
 * reads the Group from the intent extras, decides ownership by comparing its admin uid with the
 * logged-in user's oid, and wires the adapter and dialogs. It then creates the presenter and calls
 * loadMemberList. Results come back through onDataInit, onDeleteMemberSuccess and onError. Once
 * any member has been removed, leaving the screen by back press reports RESULT_OK to the caller.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.GroupMemberAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.bussiness.model.Member;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.GroupMemberListContract;
import com.dormevik.happyselling.presenter.GroupMemberListPresenter;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupMemberActivity extends BaseActivity implements
    GroupMemberListContract.View {

  @BindView(R.id.member_list)
  XRecyclerView member_list;
  /**
   * Backing list shared with the adapter; it is always cleared and refilled or trimmed in place,
   * never reassigned, so the adapter keeps reading the same instance.
   */
  private List<Member> mMemberList = new ArrayList<>();
  private int membercount = 0;
  private int count;
  private GroupMemberAdapter adapter;
  /**
   * Set when a row's delete icon is tapped and read again in the confirm click and in
   * onDeleteMemberSuccess, so it must still point at that row when the server reply arrives.
   */
  private int deletePosition;//删除位置
  /**
   * Becomes true after the first successful removal and never resets; onBackPressed then returns
   * RESULT_OK instead of the default back handling.
   */
  private boolean isDelete = false;
  private List<Member> finalMember = new ArrayList<>();
  private List<List<Member>> memberLists = new ArrayList<>();
  private Group group;
  private GroupMemberListContract.Presenter presenter;
  private boolean isOwner;
  /**
   * Holds the toUid of each listed member and is handed to the invite screen as "key_oids"; kept
   * in step with loads and deletions.
   */
  private ArrayList<String> oidList = new ArrayList<>();
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      mMemberList.clear();
      mMemberList.addAll(finalMember);
      adapter.notifyDataSetChanged();
    }
  };

  @Override
  public int getContentViewId() {
    return R.layout.activity_group_member;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("群组成员");
    setLeftIconVisble();
    group = (Group) this.getIntent().getExtras().getSerializable("group");
    // Only the admin gets the add icon; everyone else sees a read-only list.
    isOwner = group.getAdminUid().equals(Constants.user.getOid());
    if (isOwner) {
      setRightIconVisible(R.drawable.icon_add);
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    member_list.setLayoutManager(layoutManager);
    member_list.setPullRefreshEnabled(false);
    member_list.setLoadingMoreEnabled(false);
    adapter = new GroupMemberAdapter(this, mMemberList, group.getAdminUid());
    member_list.setAdapter(adapter);
    adapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
      @Override
      public void onViewInItemClick(View v, int position) {
        switch (v.getId()) {
          case R.id.content_layout://进入个人界面
            Bundle bundle = new Bundle();
            // The clicked position is shifted down by one before indexing mMemberList, so position
            // 1 opens member 0.
            bundle.putSerializable("member", (Serializable) mMemberList.get(position - 1));
            switchToActivity(FriendDetailActivity.class, bundle);
            break;
        }
      }
    }, R.id.content_layout);
    adapter.setOnDeleteClickListener(new GroupMemberAdapter.OnDeleteClickListener() {
      @Override
      public void onDeleteClick(View v, int position) {
        // Unlike the content click, the delete callback's position indexes mMemberList unshifted.
        deletePosition = position;
        final CommonDialog commonDialog = new CommonDialog(GroupMemberActivity.this);
        commonDialog.setTitle("将“" + mMemberList.get(position).getName() + "”移出本群组");
        commonDialog.setConfirmText("确定");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            commonDialog.dismiss();
            // The server call takes the group oid, its chat code and the toUid of the member at
            // the remembered position.
            presenter.deleteMember(group.getOid(), group.getChatCode(),
                mMemberList.get(deletePosition).getToUid());
          }
        });
        commonDialog.show();
      }
    });
    // The presenter field is only assigned in setPresenter, so the next line relies on this
    // constructor calling setPresenter.
    new GroupMemberListPresenter(this, this);
    presenter.loadMemberList(group.getOid());
  }

  @Override
  public void onError(String msg) {
    ToastUtil.show(msg);
  }

  @Override
  public void onDeleteMemberSuccess() {
    isDelete = true;
    ToastUtil.show("删除成员成功");
    // The uid is removed from oidList by value before the row leaves mMemberList, because it is
    // read from the row at deletePosition; in the other order it would read the following member.
    oidList.remove(mMemberList.get(deletePosition).getToUid());
    mMemberList.remove(deletePosition);
    adapter.notifyDataSetChanged();
  }

  @OnClick(R.id.iv_right_icon)
  public void onClick(final View view) {
    switch (view.getId()) {
      case R.id.iv_right_icon://添加成员
        Bundle bundle1 = new Bundle();
        bundle1.putString("key_oid", group.getOid());
        bundle1.putString("key_style", "9");
        bundle1.putSerializable("group", group);
        bundle1.putStringArrayList("key_oids", oidList);
        bundle1.putString("key_chatcode", group.getChatCode());
        switchToActivityForResult(SendPersonActivity.class, bundle1, 1);
        break;
    }
  }

  @Override
  public void setPresenter(GroupMemberListContract.Presenter presenetr) {
    this.presenter = presenetr;
  }

  @Override
  public void onDataInit(List<Member> memberList) {
    // A null or empty result leaves both the shown list and oidList unchanged.
    if (null != memberList && memberList.size() > 0) {
      mMemberList.clear();
      mMemberList.addAll(memberList);
      adapter.notifyDataSetChanged();
      oidList.clear();
      for (Member model : memberList) {
        oidList.add(model.getToUid());
      }
    }
  }

  /**
   * 重写返回按钮监听
   */
  @Override
  public void onBackPressed() {
    if (isDelete) {
      setResult(RESULT_OK);
      finish();
    } else {
      super.onBackPressed();
    }

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 matches the invite launch in onClick; a successful invite reloads the full
    // list, which also rebuilds oidList in onDataInit.
    if (requestCode == 1) {//添加好友回调
      if (resultCode == RESULT_OK) {
        ToastUtil.show("邀请好友成功");
        presenter.loadMemberList(group.getOid());
      }
    }
  }
}
