/*
 * Shows another user's profile and lets the viewer add, chat with, or delete that user. onCreate
 * picks one of three sources from the intent: a serialized "friend", a serialized "member", or
 * only a "toUid" string. With only toUid, the presenter fetches the details and the bottom action
 * area is hidden. toUid holds the id used by the add and delete calls. Results come back through
 * the contract callbacks, and add or delete success posts an event on EventBus and finishes.
 */
package com.dormevik.happyselling.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.Member;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.FriendDetailContract;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.presenter.FriendDetailPresenter;
import com.dormevik.happyselling.util.ImageLoadUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 好友资料
 */

public class FriendDetailActivity extends BaseActivity implements FriendDetailContract.View {
    @BindView(R.id.tv_red_bottom)
    TextView tv_red_bottom;
    @BindView(R.id.iv_friend_head_img)
    RoundImageView iv_friend_head_img;
    @BindView(R.id.tv_friend_name)
    TextView tv_friend_name;
    @BindView(R.id.tv_friend_company)
    TextView tv_friend_company;
    @BindView(R.id.tv_friend_cell)
    TextView tv_friend_cell;
    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;
    @BindView(R.id.gray_line)
    View gray_line;
    @BindView(R.id.red_layout)
    RelativeLayout red_layout;
    private FriendDetailContract.Presenter presenter;
    private String toUid;
    private Member member;
    private Friend friend;
    private PopupWindow deletePopup;

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("好友资料");
        setLeftIconVisble();
        // The created object is not stored here. The presenter field is only assigned in
        // setPresenter, which must run before the presenter is used below.
        new FriendDetailPresenter(this, this);
        if (getIntent().getSerializableExtra("friend") != null) {
            friend = (Friend) getIntent().getSerializableExtra("friend");
            // The "type" extra decides the bottom button: if present, it opens a chat; if absent,
            // it offers to add the user. getExtras() is non-null here because the "friend" extra
            // exists.
            if (getIntent().getExtras().getString("type") != null){
                tv_red_bottom.setText("发送消息");
                tv_red_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CCPAppManager.startChattingAction(FriendDetailActivity.this, friend.getToUid(), friend.getName(), friend.getHeadimg(), true);
                    }
                });
                // Users whose type is not the colleague value get the more icon and the delete
                // popup.
                if (!friend.getType().equals("同事")) {
                    setRightIconVisible(R.drawable.nav_icon_more_default);
                    onCreatePopupWindow();
                }
            }else{
                tv_red_bottom.setText("添加为好友");
                tv_red_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.addFriend(toUid);
                    }
                });
            }
            // onFriendDetailSuccess may call onCreatePopupWindow again, which replaces deletePopup
            // with a fresh popup. toUid is set after the listeners are attached, but they read the
            // field at click time.
            onFriendDetailSuccess(friend);
            toUid = friend.getToUid();

        } else if (getIntent().getSerializableExtra("member") != null) {
            member = (Member) getIntent().getSerializableExtra("member");
            onMemberDetailSuccess(member);
            toUid = member.getToUid();
            // An empty or null member type means the user is not yet a friend, so the button
            // offers to add them.
            if (TextUtils.isEmpty(member.getType())) {
                tv_red_bottom.setText("添加为好友");
                tv_red_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.addFriend(toUid);
                    }
                });
            } else {
                tv_red_bottom.setText("发送消息");
                tv_red_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CCPAppManager.startChattingAction(FriendDetailActivity.this, member.getToUid(),member.getName(),member.getHeadimg(), true);
                    }
                });
                if (!member.getType().equals("同事")) {
                    setRightIconVisible(R.drawable.nav_icon_more_default);
                    onCreatePopupWindow();
                }
            }

        }else{
            // In this path the details arrive later through onFriendDetailSuccess or
            // onMemberDetailSuccess.
            toUid = getIntent().getStringExtra("toUid");
            presenter.requestFriendDetail(toUid);
            tv_red_bottom.setVisibility(View.GONE);
            gray_line.setVisibility(View.GONE);
            red_layout.setVisibility(View.GONE);
        }

    }

     /**
      * Does nothing unless a delete popup was created. The popup is placed 6dp from the right and
      * 60dp from the top, so at density 2.0 that is 12 and 120 pixels. The window is dimmed to
      * alpha 0.5, and the popup's dismiss listener restores it.
      */
     @OnClick(R.id.iv_right_icon)
     public void onClick(View v) {
        if (deletePopup!=null){
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            deletePopup.showAtLocation(v, Gravity.RIGHT|Gravity.TOP, (int)(6*metric.density), (int)(60*metric.density));
            WindowManager.LayoutParams  params = getWindow().getAttributes();
            params.alpha =0.5f;
            getWindow().setAttributes(params);
        }
    }

    @Override
    public void onFriendDetailSuccess(Friend friend) {
        // this.friend is replaced only when the type is non-null and not the colleague value, so
        // the delete menu appears only for those users.
        if (friend.getType() != null && !friend.getType().equals("同事")) {
            this.friend = friend;
            setRightIconVisible(R.drawable.nav_icon_more_default);
            onCreatePopupWindow();
        }
        if (!TextUtils.isEmpty(friend.getHeadimg())) {
            Glide.with(this).load(friend.getHeadimg()).placeholder(R.drawable.news_img_person_big).error(R.drawable.news_img_person_big).into(iv_friend_head_img);
        }
        tv_friend_name.setText(friend.getName());
        tv_friend_company.setText(friend.getGroupName());
        tv_friend_cell.setText(friend.getPhone());
    }

    @Override
    public void onMemberDetailSuccess(Member member) {
        // When the member is the logged-in user, the line and action button are hidden so users
        // cannot add or message themselves.
        if (member.getToUid().equals(Constants.user.getOid())) {
            gray_line.setVisibility(View.GONE);
            tv_red_bottom.setVisibility(View.GONE);
        }
        ImageLoadUtil.loadImageView(this, member.getHeadimg(), iv_friend_head_img);
        tv_friend_name.setText(member.getName());
        tv_friend_company.setText(member.getGroupName());
        tv_friend_cell.setText(member.getPhone());
    }

    @Override
    public void setPresenter(FriendDetailContract.Presenter presenetr) {
        this.presenter = presenetr;
    }

    /**
     * On the member path, a Friend is built from the member's data. Otherwise the existing friend
     * is reused. Either way its type is set and it is posted on EventBus before the activity
     * closes.
     */
    @Override
    public void addFriendSucess() {
        ToastUtil.show("添加好友成功");
        if (member != null) {
            CCPAppManager.startChattingAction(FriendDetailActivity.this, toUid,member.getName(),member.getHeadimg(), true);
            friend = new Friend();
            friend.setToUid(toUid);
            friend.setName(member.getName());
            friend.setHeadimg(member.getHeadimg());
            friend.setGroupName(member.getGroupName());

        }else{
            CCPAppManager.startChattingAction(this, toUid, friend.getName(), friend.getHeadimg(), true);
        }
        friend.setType("好友");
        EventBus.getDefault().post(friend);
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtil.show("删除好友成功");
        // Posts the removed user's id as a plain String event and returns RESULT_OK to the caller.
        EventBus.getDefault().post(toUid);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * The transparent background combined with focusable and outside-touchable lets a tap outside
     * close the popup. The delete entry dismisses first, which restores the window alpha through
     * the dismiss listener, and then calls the presenter.
     */
    private void onCreatePopupWindow() {
        View contentView = View.inflate(this,R.layout.layout_popup_delete, null);
        deletePopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable cd = new ColorDrawable(0);
        deletePopup.setBackgroundDrawable(cd);
        deletePopup.setFocusable(true);
        deletePopup.setOutsideTouchable(true);
        deletePopup.setAnimationStyle(R.style.scalePopupAnimationDown);
        RelativeLayout delete_friend = (RelativeLayout) contentView.findViewById(R.id.delete_friend);

        delete_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePopup.dismiss();
                presenter.deleteFriend(toUid);
            }
        });
        deletePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = FriendDetailActivity.this.getWindow().getAttributes();
                params.alpha = 1f;
                FriendDetailActivity.this.getWindow().setAttributes(params);
            }
        });


    }

}
