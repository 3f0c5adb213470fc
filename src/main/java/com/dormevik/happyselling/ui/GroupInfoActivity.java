/*
 * Shows a group's profile and drives its join, chat, quit, dismiss, edit and search-visibility
 * actions. onCreate reads the intent extras and asks the presenter for the group by id, or by chat
 * code when no id came in; results come back through the GroupDetailContract.View callbacks, where
 * onDataInit(Group) rebuilds the header, avatars, admin controls and bottom button. The same
 * reload repeats on the group-alert broadcast and when a request-code-1 screen returns RESULT_OK.
 * A successful quit or dismiss is posted on EventBus, and any open instance showing that group
 * closes itself in quit.
 */
package com.dormevik.happyselling.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ExitGroup;
import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.bussiness.model.GroupMember;
import com.dormevik.happyselling.bussiness.model.Member;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.GroupDetailContract;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.presenter.GroupDetailPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.CircleImageView;
import com.dormevik.happyselling.widget.SwitchView;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupInfoActivity extends BaseActivity implements GroupDetailContract.View {

    @BindView(R.id.iv_group_head)
    CircleImageView iv_group_head;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_create_date)
    TextView tv_create_date;
    @BindView(R.id.tv_group_intr)
    TextView tv_group_intr;
    @BindView(R.id.tv_group_size)
    TextView tv_group_size;
    @BindView(R.id.redLayout)
    RelativeLayout redLayout;
    @BindView(R.id.tv_red_bottom)
    TextView tv_red_bottom;
    @BindView(R.id.sv_group_hide)
    SwitchView sv_group_hide;
    @BindView(R.id.member_layout)
    LinearLayout member_layout;

    @BindView(R.id.ll_hide)
    LinearLayout ll_hide;

    @BindView(R.id.tv_hide)
    TextView tv_hide;


    /**
     * Assigned only in setPresenter; every server request in this class goes through it.
     */
    private        GroupDetailContract.Presenter presenter;
    private        Group                         group;
    /**
     * Chooses the bottom button's mode: quit or dismiss when opened from a chat, join or
     * enter-chat otherwise.
     */
    private        boolean                       isFromchat  = false;
    /**
     * Set to true in onDataInit when the group's admin uid equals Constants.user's oid, and never
     * set back to false afterwards.
     */
    private        boolean                       isAdmin     = false;
    //是否来自邀请
    private        boolean                       isFromInvite=false;
    /**
     * Starts empty and is filled from the "id" extra or from the loaded group's oid; once
     * non-empty, every reload goes by id instead of ChatCode, and quit compares events against it.
     */
    private        String                        groupId     = "";
    /**
     * Chat code from the intent, used to load the group only while groupId is still empty.
     */
    private        String                        ChatCode;
    /**
     * Member uids collected by onDataInit(List), handed over as key_oids when the admin opens
     * SendPersonActivity.
     */
    private        ArrayList<String>             oidList     = new ArrayList<>();

    private        InternalReceiver              internalReceiver;
    /**
     * The bottom button's original text colors, captured on the first non-chat render so a later
     * render can undo the grey pending color.
     */
    private        ColorStateList                redBottomColors;


    @Override
    public int getContentViewId() {
        return R.layout.activity_group_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("群资料");
        setLeftIconVisble();
        // Registered before any request goes out so ExitGroup events posted by other screens reach
        // quit; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // Both flags default to false when the extra is absent; ChatCode may stay null, which only
        // matters if no id is given either.
        isFromchat = getIntent().getExtras().getBoolean("isFromchat", false);
        ChatCode = getIntent().getExtras().getString("ChatCode");
        isFromInvite  =   getIntent().getExtras().getBoolean("isFromInvite", false);
        if (getIntent().getExtras().getString("id") != null) {
            groupId = getIntent().getExtras().getString("id");
        }
        // The constructed object is not stored here; the calls below use presenter, which this
        // class assigns only in setPresenter.
        new GroupDetailPresenter(this, this);

        // Id wins over chat code; an empty or missing id falls back to loading by ChatCode.
        if (TextUtils.isEmpty(groupId)) {
            presenter.requestGroupDetail(ChatCode);
        } else {
            presenter.requestGroupDetailWithId(groupId);
        }

        // The receiver stays registered from here until onDestroy, so an alert broadcast refreshes
        // the screen even while it is not in front.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dormevik.happyselling_group_alert");
        internalReceiver = new InternalReceiver();
        registerReceiver(internalReceiver, filter);
    }

    @Override
    public void setPresenter(GroupDetailContract.Presenter presenetr) {
        presenter = presenetr;
    }

    /**
     * Runs on every load and reload, so the avatar row is cleared before refilling; it also
     * replaces groupId with the group's oid, which switches later reloads to the id path.
     */
    @Override
    public void onDataInit(Group group1) {
        group = group1;
        groupId = group.getOid();
        Glide.with(this).load(group.getUrl()).dontAnimate().placeholder(R.drawable.news_img_group_big).error(R.drawable.news_img_group_big).into(iv_group_head);
        // Hides the intro row when the content is null or empty rather than leaving a blank line.
        if (group.getContent() != null && !TextUtils.isEmpty(group.getContent())) {
            tv_group_intr.setVisibility(View.VISIBLE);
            tv_group_intr.setText("" + group.getContent());
        } else {
            tv_group_intr.setVisibility(View.GONE);
        }

        tv_group_name.setText(group.getName());
        // Parses the stored creation time and re-formats it without seconds, so a value in
        // yyyy-MM-dd HH:mm:ss form shows as yyyy-MM-dd HH:mm; on a parse failure the text view
        // keeps whatever it already showed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            tv_create_date.setText("建于：" + simpleDateFormat1.format(simpleDateFormat.parse(group.getBdate())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The count is concatenated with the unit, so a count of 12 shows as 12人.
        tv_group_size.setText(group.getCount() + "人");
        // Admin-only controls: the edit icon in the title bar and the searchable switch row.
        if (group.getAdminUid().equals(Constants.user.getOid())) {
            isAdmin = true;
            // 管理员可编辑群资料
            setRightIconVisible(R.drawable.icon_edit);
            //管理员可搜索
            ll_hide.setVisibility(View.VISIBLE);
            tv_hide.setVisibility(View.VISIBLE);
            // Search flag "0" means searchable and shows the switch opened; any other value shows
            // it closed.
            if (group.getSearch().equals("0")) {
                sv_group_hide.setOpened(true);
            } else {
                sv_group_hide.setOpened(false);
            }

            // Each toggle sends the new flag to the server for this group's oid; onSearchOpSuccess
            // then sets the switch position again.
            sv_group_hide.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void toggleToOn(SwitchView view) {
                    presenter.requestSearchOp(group.getOid(),"0"); //0可搜索
                }

                @Override
                public void toggleToOff(SwitchView view) {
                    presenter.requestSearchOp(group.getOid(),"1"); //1不可搜索
                }
            });
        }

        // Cleared first because reloads call onDataInit again; without it the avatars would pile
        // up on each refresh.
        member_layout.removeAllViews();
        // Every avatar and the trailing button share these 50dp square params with a 5dp left gap.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dp2px(this, 50), CommonUtil.dp2px(this, 50));
        params.setMargins(CommonUtil.dp2px(this, 5), 0, 0, 5);
        //头像
        if (group.getMembers() != null && group.getMembers().size() > 0) {
            // One circular avatar per member, falling back to the default person drawable while
            // loading or when the image fails.
            for (GroupMember member : group.getMembers()) {
                CircleImageView circleImageView = new CircleImageView(this);
                circleImageView.setLayoutParams(params);
                Glide.with(this).load(member.getHeadimg()).dontAnimate().placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(circleImageView);
                member_layout.addView(circleImageView);
            }
        }

        // Trailing button after the avatars: a plus image for the admin, a more image for everyone
        // else.
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(params);
        if (isAdmin) {
            imageView.setImageResource(R.drawable.img_jiahao);
        } else {
            imageView.setImageResource(R.drawable.img_gengduo);
        }
        member_layout.addView(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The admin opens SendPersonActivity with request code 1, so a RESULT_OK return
                // reloads the group; others only view the member list, with no result expected.
                if (isAdmin) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_oid", group.getOid());
                    bundle.putString("key_style", "9");
                    bundle.putSerializable("group", group);
                    bundle.putStringArrayList("key_oids", oidList);
                    bundle.putString("key_chatcode", group.getChatCode());
                    switchToActivityForResult(SendPersonActivity.class, bundle, 1);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("group", group);
                    switchToActivity(GroupMemberActivity.class, bundle);
                }
            }
        });


        // From a chat, the red button quits or dismisses, and only for groups of type "0"; any
        // other type hides it.
        if (isFromchat) {
            if (group.getType().equals("0")) {
                redLayout.setVisibility(View.VISIBLE);
                if (isAdmin) {
                    tv_red_bottom.setText("解散群组");
                    tv_red_bottom.setBackgroundResource(R.drawable.red_button_background);
                } else {
                    tv_red_bottom.setText("退出群组");
                    tv_red_bottom.setBackgroundResource(R.drawable.red_button_background);
                }
            } else {
                redLayout.setVisibility(View.GONE);
            }
        } else {
            // Outside a chat the button reflects membership: a member enters the chat, a
            // non-applicant joins, and a pending applicant sees a grey, unclickable waiting label.
            redLayout.setVisibility(View.VISIBLE);
            // Captured once, before any render can grey the text, so the member branch restores
            // the original colors after a reload.
            if (redBottomColors == null) {
                redBottomColors = tv_red_bottom.getTextColors();
            }
            if (group.getIsMember().equals("1")) {
                tv_red_bottom.setText("入群组聊天");
                tv_red_bottom.setTextColor(redBottomColors);
                tv_red_bottom.setBackgroundResource(R.drawable.red_button_background);
                tv_red_bottom.setClickable(true);
            } else {
                if (group.getIsApply().equals("0")) {
                    tv_red_bottom.setText("加入群组");
                } else {
                    tv_red_bottom.setText("正在等待群主同意...");
                    tv_red_bottom.setTextColor(Color.parseColor("#666666"));
                    tv_red_bottom.setBackgroundResource(R.drawable.gray_4);
                    tv_red_bottom.setClickable(false);
                }
            }
        }

    }

    /**
     * Handles the three views wired to it; the right icon is made visible in onDataInit only for
     * the admin, and both the edit and member screens use request code 1 so a RESULT_OK return
     * triggers a reload.
     */
    @OnClick({R.id.iv_right_icon, R.id.tv_group_size, R.id.tv_red_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right_icon:
                Bundle bundle = new Bundle();
                bundle.putSerializable("group", group);
                switchToActivityForResult(CreateGroupActivity.class, bundle, 1);
                break;
            case R.id.tv_group_size:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("group", group);
                switchToActivityForResult(GroupMemberActivity.class, bundle1, 1);
                break;
            // Mirrors the label chosen in onDataInit; a pending applicant falls through with no
            // action.
            case R.id.tv_red_bottom:
                if (isFromchat) {
                    if (isAdmin) {
                        showDissmissGroupDialog();
                    } else {
                        showQuitGroupDialog();
                    }
                } else {
                    if (group.getIsMember().equals("1")) {
                        CCPAppManager.startChattingAction(this, group.getChatCode(),group.getName(),group.getUrl());
                    }else {
                        if (group.getIsApply().equals("0")) {
                            presenter.requestJoinGroup(group.getOid(), isFromInvite);
                        }
                    }
                }
                break;
        }
    }


    /**
     * Posts an ExitGroup carrying groupId, which also reaches this instance's own quit, then a
     * plain refresh string and a sticky refresh string that subscribers registering later still
     * receive; RESULT_OK is set before finishing so the caller sees it.
     */
    @Override
    public void onExitGroupSuccess() {
        ToastUtil.show("退出群组成功");
        //更新 群聊天
        ExitGroup exitGroup = new ExitGroup();
        exitGroup.setIMGroupId(groupId);
        EventBus.getDefault().post(exitGroup);
        EventBus.getDefault().post("refreshContactList");
        EventBus.getDefault().postSticky("freshGroup");
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Same announcement sequence as onExitGroupSuccess, differing only in the toast text.
     */
    @Override
    public void onDismissGroupSuccess() {
        ToastUtil.show("解散群组成功");
        //更新 群聊天
        ExitGroup exitGroup = new ExitGroup();
        exitGroup.setIMGroupId(groupId);
        EventBus.getDefault().post(exitGroup);
        EventBus.getDefault().post("refreshContactList");
        EventBus.getDefault().postSticky("freshGroup");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Closes any instance showing the group named in the event, whichever screen posted it; while
     * groupId is still empty, only an event carrying an empty id matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quit(ExitGroup exitGroup) {
        if (groupId.equals(exitGroup.getIMGroupId())) {
            finish();
        }
    }

    /**
     * Shows the presenter's message; the screen state is left as it was.
     */
    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }


    /**
     * Confirming closes the dialog first, then asks the presenter to dismiss the group by its oid
     * and chat code; cancelling just closes the dialog.
     */
    private void showDissmissGroupDialog() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("解散群组？");
        commonDialog.setContent("解散群组后,群资料和群成员将会被删除,不可恢复");
        commonDialog.setCancelText("取消");
        commonDialog.setConfirmText("解散");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                presenter.dismissGroup(group.getOid(),group.getChatCode());
            }
        });
        commonDialog.show();

    }

    /**
     * Confirming closes the dialog first, then asks the presenter to take this user out of the
     * group by its oid and chat code.
     */
    private void showQuitGroupDialog() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("退出群组？");
        commonDialog.setContent("退出群组后,群聊天记录将会被删除,资料不可以恢复");
        commonDialog.setCancelText("取消");
        commonDialog.setCancelClickEnable();
        commonDialog.setConfirmText("退出");
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                presenter.exitGroup(group.getOid(), group.getChatCode());
            }
        });
        commonDialog.show();
    }

    /**
     * Sets the switch to the opposite of what isOpened reports at the moment of the callback.
     */
    @Override
    public void onSearchOpSuccess() {
        if (sv_group_hide.isOpened()) {
            sv_group_hide.setOpened(false);
        } else {
            sv_group_hide.setOpened(true);
        }
    }

    /**
     * An invited user is taken straight into the chat; a plain applicant gets the same grey,
     * unclickable waiting state that onDataInit shows for a pending application.
     */
    @Override
    public void onApplySuccess() {
        if (isFromInvite){
            tv_red_bottom.setText("入群组聊天");
            CCPAppManager.startChattingAction(this, group.getChatCode(), group.getName(), group.getUrl());
        }else {
            tv_red_bottom.setText("正在等待群主同意...");
            tv_red_bottom.setTextColor(Color.parseColor("#666666"));
            tv_red_bottom.setBackgroundResource(R.drawable.gray_4);
            tv_red_bottom.setClickable(false);
        }
    }

    /**
     * Appends each member's uid to oidList; a null or empty list leaves it unchanged.
     */
    @Override
    public void onDataInit(List<Member> memberList) {
        if (memberList != null && memberList.size() > 0) {
            for (Member member : memberList) {
                oidList.add(member.getToUid());
            }
        }
    }

    /**
     * Unregisters both the EventBus subscription and the receiver set up in onCreate, so neither
     * can call into a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(internalReceiver);
    }


    /**
     * Reloads the group by the same id-then-chat-code rule as onCreate when the group-alert action
     * arrives; any other intent is ignored.
     */
    private class InternalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getAction().equals("com.dormevik.happyselling_group_alert")) {
                if (TextUtils.isEmpty(groupId)) {
                    presenter.requestGroupDetail(ChatCode);
                } else {
                    presenter.requestGroupDetailWithId(groupId);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reloads by id, or by ChatCode when no id is known, for every request-code-1 screen.
        if (requestCode==1&&resultCode==RESULT_OK){
            if (TextUtils.isEmpty(groupId)) {
                presenter.requestGroupDetail(ChatCode);
            } else {
                presenter.requestGroupDetailWithId(groupId);
            }
        }
    }
}
