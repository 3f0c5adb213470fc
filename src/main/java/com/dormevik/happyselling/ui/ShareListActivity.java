/*
 * Lets the user pick one or more chat contacts and send each of them a share message built from a
 * link or from a Share object passed in the intent. onCreate reads the "url" and "share" extras or
 * text shared by another app, then asks the presenter for the link's details and for the friend
 * list; the callbacks requestSuccess and onShareList fill share and allFriends. Each friend's
 * select value drives the mode: 1 opens a confirm dialog for one recipient, while 2 and 3 mean
 * unselected and selected in multi-select mode. selectedFriends is rebuilt from allFriends
 * whenever a value changes. handleSendShareMessage packs share and the sender's profile as JSON
 * user data on an IM text message.
 */
package com.dormevik.happyselling.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.ShareFriendAdapter;
import com.dormevik.happyselling.adapter.ShareFriendSelectAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ChatUser;
import com.dormevik.happyselling.bussiness.model.ShareFreind;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.ShareContract;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.IMChattingHelper;
import com.dormevik.happyselling.model.GroupInfo;
import com.dormevik.happyselling.model.MyUserData;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.presenter.SharePresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.RoundImageView;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareListActivity extends BaseActivity implements ShareContract.View {

    /**
     * Recipients chosen so far. It backs the horizontal strip adapter and is the list that sending
     * reads. In multi-select mode it mirrors, in list order, the friends in allFriends whose
     * select value is 3.
     */
    private List<ShareFreind> selectedFriends = new ArrayList<>();
    /**
     * Full contact list from the presenter. The same instance is handed to ShareFriendAdapter and
     * to the search screen, so it is refilled in place with clear and addAll, never reassigned.
     */
    private List<ShareFreind> allFriends = new ArrayList<>();


    private ShareContract.Presenter presenter;
    private ShareFriendSelectAdapter shareFriendSelectAdapter;
    private ShareFriendAdapter shareFriendAdapter;

    /**
     * Confirm dialog for sending to a single recipient. It is built once in onCreateDialog and
     * reused, with head_img showing the chosen friend's avatar.
     */
    private Dialog shareDialog;
    private RoundImageView head_img;

    @BindView(R.id.friend_list)
    RecyclerView friend_list;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.no_data_state)
    TextView no_data_state;

    /**
     * Link whose details are requested from the presenter; requestSuccess also writes it into
     * share.
     */
    private String url;
    /**
     * Payload attached to every sent message. It comes from the intent or is created in
     * requestSuccess, and stays null if neither happens before a send.
     */
    private Share share;

    /**
     * The first tap on the right text sets this to true; nothing in this class sets it back to
     * false.
     */
    private boolean isMultiSelect = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_share_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is only assigned through setPresenter, so this construction must lead to that
        // call before presenter is used below.
        new SharePresenter(this, this);
        if (getIntent().getExtras().getString("url") != null) {
            url = getIntent().getExtras().getString("url");
            presenter.requestData(url);
        }

        if (getIntent().getExtras().getSerializable("share") != null) {
            share = (Share) getIntent().getExtras().getSerializable("share");
        }

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Handles text shared from another app by taking everything from the first "http" onward
        // as the link. For example, with "Look: httpX", indexOf returns 6 and url becomes "httpX".
        // Text without "http" closes the screen at once.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (!text.contains("http")) {
                    finish();
                    return;
                }
                int i = text.indexOf("http");
                url = text.substring(i, text.length());
                presenter.requestData(url);
            }
        }


        setTitle("分享");
        setLeftIconVisble();
        // The right text starts as the multi-select toggle and is later relabelled as the send
        // button in onClick.
        setRightTextVisible("多选");
        initView();
        // The dialog has to exist before any list tap or search result, because both call show on
        // it.
        onCreateDialog();
        // The friend list arrives later through onShareList.
        presenter.requestShareList();
    }


    private void onCreateDialog() {
        shareDialog = new Dialog(this, R.style.custom_dialog2);
        shareDialog.setContentView(R.layout.layout_share_friend_dialog);
        head_img = (RoundImageView) shareDialog.findViewById(R.id.head_img);
        TextView tv_confirm = (TextView) shareDialog.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) shareDialog.findViewById(R.id.tv_cancel);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                // Only the first entry is sent. Both paths that open this dialog clear the list
                // and put exactly one friend in it first. After sending, the chat with that friend
                // opens and this screen finishes.
                ShareFreind s = selectedFriends.get(0);

                handleSendShareMessage(s);

                CCPAppManager.startChattingAction(ShareListActivity.this, s.getOid(), s.getName(), s.getHeadimg());
                finish();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
    }

    private void initView() {

        LinearLayoutManager selectLayoutManager = new LinearLayoutManager(this);
        selectLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(selectLayoutManager);
        shareFriendSelectAdapter = new ShareFriendSelectAdapter(mContext, selectedFriends);
        recyclerView.setAdapter(shareFriendSelectAdapter);
        // Tapping a chip in the selected strip deselects that friend: the friend with the same oid
        // in allFriends goes back to 2, the chip is removed, and the strip hides once it is empty.
        // The removal comes after the loop because the loop reads selectedFriends.get(position).
        shareFriendSelectAdapter.setOnclickItemListener(new ShareFriendSelectAdapter.recycleOnclick() {
            @Override
            public void onClick(View v, int position) {
                LogUtil.e("取消了===" + position);

                for (int i = 0; i < allFriends.size(); i++) {
                    if (selectedFriends.get(position).getOid().equals(allFriends.get(i).getOid())) {
                        allFriends.get(i).setSelect(2);
                        shareFriendAdapter.notifyDataSetChanged();
                    }
                }

                selectedFriends.remove(position);
                shareFriendSelectAdapter.notifyDataSetChanged();

                if (selectedFriends.size() == 0) {
                    setGone();
                } else {
                    setVisible();
                }
            }
        });


        LinearLayoutManager friendLayoutManager = new LinearLayoutManager(this);
        friend_list.setLayoutManager(friendLayoutManager);
        friend_list.setAdapter(shareFriendAdapter);
        // The adapter wraps allFriends directly, so notifyDataSetChanged after changing that list
        // is enough to redraw the rows.
        shareFriendAdapter = new ShareFriendAdapter(this, allFriends);
        friend_list.setAdapter(shareFriendAdapter);

        shareFriendAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A value of 1 means single choice. The selection is replaced by this one friend,
                // and the confirm dialog opens with that friend's avatar.
                if (allFriends.get(position).getSelect() == 1) {

                    selectedFriends.clear();
                    selectedFriends.add(allFriends.get(position));

                    Glide.with(ShareListActivity.this).load("" + allFriends.get(position).getHeadimg()).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(head_img);

                    shareDialog.show();

                } else {
                    // Toggles between 2 (unselected) and 3 (selected); any other value is left
                    // unchanged. The selection is then rebuilt in list order, so tapping positions
                    // 4 and then 1 gives [1, 4], and the strip scrolls to its last chip.
                    if (allFriends.get(position).getSelect() == 2) {
                        allFriends.get(position).setSelect(3);
                    } else if (allFriends.get(position).getSelect() == 3) {
                        allFriends.get(position).setSelect(2);
                    }
                    shareFriendAdapter.notifyDataSetChanged();

                    selectedFriends.clear();
                    for (int i = 0; i < allFriends.size(); i++) {
                        if (allFriends.get(i).getSelect() == 3) {
                            selectedFriends.add(allFriends.get(i));
                        }
                    }

                    shareFriendSelectAdapter.notifyDataSetChanged();

                    if (selectedFriends.size() > 0) {
                        setVisible();
                        recyclerView.smoothScrollToPosition(selectedFriends.size()-1);
                    } else {
                        setGone();
                    }

                }
            }
        });
    }

    @OnClick({R.id.right_text, R.id.search_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // The first tap puts every friend in the unselected multi state and turns the
                // button into a send button. Later taps send to each selected friend in turn and
                // close the screen, or show a toast when nobody is chosen.
                if (!isMultiSelect) {
                    for (ShareFreind freind : allFriends) {
                        freind.setSelect(2);
                    }
                    shareFriendAdapter.notifyDataSetChanged();
                    isMultiSelect = true;
                    setRightTextVisible("发送");
                } else {

                    if (selectedFriends.size() > 0) {
                        for (int i = 0; i < selectedFriends.size(); i++) {
                            ShareFreind s = selectedFriends.get(i);
                            handleSendShareMessage(s);
                        }
                        ToastUtil.show("发送完成");
                        finish();
                    } else {
                        ToastUtil.show("请选择分享人");
                    }

                }
                break;
            case R.id.search_layout:
                // The whole list goes to the search screen, whose pick comes back in
                // onActivityResult with request code 0. The cast to Serializable works because
                // allFriends is an ArrayList.
                Bundle b = new Bundle();
                b.putSerializable("list", (Serializable) allFriends);
                switchToActivityForResult(ShareListSearchActivity.class, b, 0);
                break;
        }
    }


    private void setGone() {
        line.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    private void setVisible() {
        line.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }


    @Override
    public void setPresenter(ShareContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Merges the fetched title, content and image with the local url into share, creating share if
     * the intent supplied none. Nothing on screen changes.
     */
    @Override
    public void requestSuccess(com.dormevik.happyselling.bussiness.model.Share remoteShare) {
        if (share == null) {
            share = new Share();
        }
        share.setContent(remoteShare.getContent());
        share.setUrl(url);
        share.setTitle(remoteShare.getTitle());
        share.setImg(remoteShare.getImg());

    }

    @Override
    public void onShareList(List<ShareFreind> shareFreinds) {
        // Replaces the contents of the shared list so both the adapter and the search screen see
        // the new friends.
        allFriends.clear();
        allFriends.addAll(shareFreinds);
        shareFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a RESULT_OK reply from the search screen (request 0). In multi-select mode,
        // the friend in allFriends with the same oid is marked 3 and the selection is rebuilt as
        // on a list tap. The method returns unchanged if that friend is not at 2, or if no oid
        // matches. Otherwise the returned friend goes straight to the confirm dialog.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            ShareFreind s = (ShareFreind) data.getSerializableExtra("shareFriend");

            if (isMultiSelect) {
                for (int i = 0; i < allFriends.size(); i++) {
                    if (allFriends.get(i).getOid().equals(s.getOid())) {
                        if (allFriends.get(i).getSelect() == 2) {
                            allFriends.get(i).setSelect(3);
                            shareFriendAdapter.notifyDataSetChanged();
                        } else {
                            return;
                        }

                        selectedFriends.clear();
                        for (int j = 0; j < allFriends.size(); j++) {
                            if (allFriends.get(j).getSelect() == 3) {
                                selectedFriends.add(allFriends.get(j));
                            }
                        }

                        shareFriendSelectAdapter.notifyDataSetChanged();

                        if (selectedFriends.size() > 0) {
                            setVisible();
                            recyclerView.smoothScrollToPosition(selectedFriends.size()-1);
                        } else {
                            setGone();
                        }
                        return;
                    }
                }
            } else {
                selectedFriends.clear();
                selectedFriends.add(s);

                Glide.with(this).load("" + s.getHeadimg()).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(head_img);

                shareDialog.show();
            }
        }
    }

    /**
     * Builds a text message addressed to the friend's oid with the body "[分享]". The real payload
     * is the user-data JSON, which carries the sender's name and avatar from Constants.user, the
     * share, and the friend's name and avatar as group info when isPeerChat matches. HTML escaping
     * is off, so characters such as < and = in links stay literal in the JSON. A failed send is
     * only printed; on success the message takes the returned row id.
     */
    public void handleSendShareMessage(ShareFreind s) {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        msg.setTo(s.getOid());
        Boolean isSdcardExist = false;
        ECTextMessageBody msgBody = new ECTextMessageBody("[分享]");
        msg.setBody(msgBody);


        MyUserData myUserData = new MyUserData();

        ChatUser chatUser = new ChatUser();
        chatUser.setNickName(Constants.user.getName());
        chatUser.setHeadImg(Constants.user.getHeadimg());
        myUserData.setChatUser(chatUser);

        if (isPeerChat(s.getOid())) {
            GroupInfo groupInfo = new GroupInfo();
            groupInfo.setGroupName(s.getName());
            groupInfo.setGroupImg(s.getHeadimg());
            myUserData.setGroupInfo(groupInfo);
        }
        myUserData.setShare(share);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        msg.setUserData(gson.toJson(myUserData));

        try {
            ChatUser messageTo = new ChatUser();
            messageTo.setHeadImg(s.getHeadimg());
            messageTo.setNickName(s.getName());
            long rowId = IMChattingHelper.sendECMessage(msg, messageTo);
            msg.setId(rowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for a non-null id whose first character is g or G. For example, "G12" gives true,
     * while "12" and null give false.
     */
    public boolean isPeerChat(String mRecipients) {
        if (mRecipients != null && mRecipients.toLowerCase().startsWith("g")) {
            return true;
        }
        return false;
    }

}
