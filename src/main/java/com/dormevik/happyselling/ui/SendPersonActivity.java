/*
 * Lets the user tick people from a list of departments, then acts on the selection in a way chosen
 * by the style extra. onCreate reads the extras and asks the presenter for either Oid-linked
 * members or the general list. The reply reaches singleSelecteSuccess, which passes the
 * departments to a worker thread; that thread filters and preselects them, then posts them to
 * mHandler on the main thread. mHandler fills mPersonList, which the adapter shows and which holds
 * each user's ticked flag. On the right-hand button, depToPersonBean flattens the ticks into
 * selectPersons, and the style decides what happens next.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.SendPersonAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.ChatUser;
import com.dormevik.happyselling.bussiness.model.Dep;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.Group;
import com.dormevik.happyselling.bussiness.model.Users;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.bussiness.request.CreateGroupRequest;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.SelectApproveContract;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.IMChattingHelper;
import com.dormevik.happyselling.model.ChatInvite;
import com.dormevik.happyselling.model.MyUserData;
import com.dormevik.happyselling.presenter.SelectApprovePresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;

public class SendPersonActivity extends BaseActivity implements SelectApproveContract.View {

    @BindView(R.id.select_list)
    XRecyclerView select_list;
    /**
     * Ids of users already chosen, passed in under KEY_OIDS; null when that extra is absent, which
     * each use below checks for.
     */
    private List<String> oidsList = new ArrayList<>();
    private SendPersonAdapter mSendPersonAdapter;
    public static final String TEMP_PERSON_LIST = "temp_person_list";
    /**
     * Departments on screen, each holding its users and their ticked flags; mHandler refills this
     * list in place rather than replacing it, then gives it to the adapter again.
     */
    private List<Dep> mPersonList = new ArrayList<>();
    /**
     * Flattened, de-duplicated selection that depToPersonBean rebuilds from mPersonList; it is
     * only current right after that call.
     */
    private List<persons> selectPersons = new ArrayList<>();
    /**
     * Picks the data request, the title, the filtering in addCacheList and the button action. The
     * empty default, or null when extras exist without KEY_STYLE, falls through to the general
     * request and otherHandler.
     */
    private String style = "";
    /**
     * Record id sent with the summary request, the save request and the meeting invite.
     */
    private String Oid = "";
    public static final String KEY_STYLE = "key_style";
    public static final String KEY_OID = "key_oid";
    public static final String KEY_CHATCODE = "key_chatcode";
    public static final String KEY_OIDS = "key_oids";

    /**
     * Used as result codes, not request codes: otherHandler sets SELECT_COORDINATE for style 1 and
     * REQUESTCODE otherwise.
     */
    public static final int REQUESTCODE = 101;
    public static final int SELECT_COORDINATE = 102;
    private String chatCode = "";
    /**
     * Taken from the "group" extra; used for style 6 member adds and for style 9 invites when no
     * createGroupRequest was passed.
     */
    private Group group;

    private SelectApproveContract.Presenter Presenter;
    /**
     * Set only for style 9 when the caller passes it; when present, the style 9 button creates a
     * new group instead of inviting into group.
     */
    private CreateGroupRequest createGroupRequest;


    @Override
    public int getContentViewId() {
        return R.layout.activity_send_person;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be attached before the requests below, which go straight through the
        // Presenter field that setPresenter assigns.
        new SelectApprovePresenter(this, this);
        ButterKnife.bind(this);

        setLeftIconVisble();

        if (getIntent().getExtras() != null) {
            group = (Group) getIntent().getSerializableExtra("group");
            style = getIntent().getStringExtra(KEY_STYLE);
            Oid = getIntent().getStringExtra(KEY_OID);
            chatCode = getIntent().getStringExtra(KEY_CHATCODE);
            oidsList = (List<String>) getIntent().getExtras().getSerializable(KEY_OIDS);
            LogUtil.e("已经选择的人"+oidsList);
            if ("9".equals(style)) {
                createGroupRequest = (CreateGroupRequest) getIntent().getSerializableExtra("createGroupRequest");
                if (style.equals("9") && getIntent().getSerializableExtra("createGroupRequest") != null) {
                    createGroupRequest = (CreateGroupRequest) getIntent().getSerializableExtra("createGroupRequest");
                }
            }
            // Styles 2 to 7 and 10 load members tied to Oid through requestSummary; any other
            // style, including 1, 8, 9, 11 and 12, loads the general list.
            if ("2".equals(style) || "3".equals(style) || "4".equals(style) || "5".equals(style) || "6".equals(style) || "7".equals(style) || "10".equals(style)) {
                Presenter.requestSummary(Oid, style);
            } else {
                Presenter.requestSelectApprove();
            }
        } else {
            Presenter.requestSelectApprove();
        }

        // The adapter can be set up after the request is sent, because data only reaches it
        // through a message to mHandler, which runs after onCreate returns.
        initView();
        // Every style other than 11, 9 and 12 gets the generic multi-select title and a save
        // label.
        if ("11".equals(style)) {
            setTitle("指令接收人");
            setRightTextVisible("确定");
        } else if ("9".equals(style)) {
            setTitle("邀请");
            setRightTextVisible("完成");
        } else if ("12".equals(style)) {
            setTitle("选择接收人");
            setRightTextVisible("保存");
        } else {
            setTitle("多选");
            setRightTextVisible("保存");
        }
    }

    /**
     * Rebuilds selectPersons from every ticked user in mPersonList, copying oid, name as nickname,
     * and head image. A user listed under two departments shows up twice after the first pass. The
     * second pass keeps the first entry for each oid and removes later ones. It scans j downward,
     * so a removal does not shift entries not yet visited. Example: oids a, b, a give a match at
     * i=0, j=2; that entry is removed, leaving a, b.
     */
    public void depToPersonBean() {
        selectPersons.clear();
        for (int i = 0; i < mPersonList.size(); i++) {
            for (int j = 0; j < mPersonList.get(i).getUsers().size(); j++) {
                if (mPersonList.get(i).getUsers().get(j).isSelecte()) {
                    persons person = new persons();
                    person.setOid(mPersonList.get(i).getUsers().get(j).getOid());
                    person.setNickname(mPersonList.get(i).getUsers().get(j).getName());
                    person.setHeadimg(mPersonList.get(i).getUsers().get(j).getHeadimg());
                    selectPersons.add(person);
                }
            }
        }
        for (int i = 0; i < selectPersons.size() - 1; i++) {
            for (int j = selectPersons.size() - 1; j > i; j--) {
                if (selectPersons.get(j).getOid().equals(selectPersons.get(i).getOid())) {
                    selectPersons.remove(j);
                }
            }
        }
    }

    /**
     * Turns off pull-to-refresh and load-more, since the whole list arrives at once.
     */
    private void initView() {
        mSendPersonAdapter = new SendPersonAdapter(this, mPersonList);
        select_list.setAdapter(mSendPersonAdapter);
        select_list.setLayoutManager(layoutManager);
        select_list.setPullRefreshEnabled(false);
        select_list.setLoadingMoreEnabled(false);

        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection is read fresh from the on-screen ticks on every click before the
                // style is checked.
                depToPersonBean();
                if ("2".equals(style)) {
                    saveSummary();
                } else if ("3".equals(style)) {
                    inviteToMeeting();
                } else if ("4".equals(style) || "5".equals(style) || "7".equals(style) || "10".equals(style)) {
                    imInvitePersonList();
                } else if ("6".equals(style)) {
                    addGroupMember();
                } else if ("9".equals(style)) {
                    // Style 9 needs at least one person. With a createGroupRequest, the group is
                    // created first and invites go out from createGroupSuccesss. Without one,
                    // invites go straight into the existing group and the screen closes.
                    if (selectPersons != null && selectPersons.size() > 0) {
                        if (createGroupRequest == null) {
                            ChatInvite chatInvite = new ChatInvite();
                            chatInvite.setType("1");
                            chatInvite.setGroupImg(group.getUrl());//群头像要带上
                            chatInvite.setGroupId(group.getOid());
                            chatInvite.setGroupName(group.getName());
                            for (persons selectPerson : selectPersons) {
                                handleSendInviteMessage(chatInvite, selectPerson);
                            }
                            ToastUtil.show("发送邀请成功");
                            SendPersonActivity.this.finish();
                        } else {
                            Presenter.createGroup(createGroupRequest);
                        }
                    } else {
                        ToastUtil.show("至少邀请一人入群");
                    }
                } else {
                    otherHandler();
                }
            }
        });
    }

    /**
     * Sends one text IM message to Person's oid. The visible body is a fixed invite label; the
     * user data holds JSON with the current user's nickname and head image plus chatInvite, so
     * Constants.user must be set. HTML escaping is off, so characters such as < or = stay literal
     * in the JSON. The returned row id is stored on msg. Any exception is printed and swallowed,
     * so a loop over several people keeps going.
     */
    public void handleSendInviteMessage(ChatInvite chatInvite, persons Person) {
        com.yuntongxun.ecsdk.ECMessage msg = com.yuntongxun.ecsdk.ECMessage.createECMessage(com.yuntongxun.ecsdk.ECMessage.Type.TXT);
        msg.setTo(Person.getOid());
        Boolean isNoSetMediaFile = false;
        com.yuntongxun.ecsdk.im.ECTextMessageBody msgBody = new com.yuntongxun.ecsdk.im.ECTextMessageBody("[邀请]");

        msg.setBody(msgBody);
        MyUserData myUserData = new MyUserData();
        ChatUser chatUser = new ChatUser();
        chatUser.setNickName(Constants.user.getName());
        chatUser.setHeadImg(Constants.user.getHeadimg());
        myUserData.setChatUser(chatUser);
        myUserData.setInvite(chatInvite);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        msg.setUserData(gson.toJson(myUserData));
        try {
            ChatUser messageTo = new ChatUser();
            messageTo.setHeadImg(Person.getHeadimg());
            messageTo.setNickName(Person.getNickname());
            long rowId = IMChattingHelper.sendECMessage(msg, messageTo);
            msg.setId(rowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Style 6: needs a non-empty selection, then asks the presenter to add the ticked users to
     * group as Friend records.
     */
    private void addGroupMember() {
        if (selectPersons != null && selectPersons.size() > 0) {
            List<Friend> list = getFriendList();
            Presenter.addMembers(group, list);
        } else {
            ToastUtil.show("请选择群成员人");
        }
    }

    /**
     * Builds Friend records straight from the ticks in mPersonList, not from selectPersons. It
     * maps position to group name and status to type, then drops later duplicates by toUid the
     * same way depToPersonBean does.
     */
    private List<Friend> getFriendList() {
        List<Friend> list = new ArrayList<>();
        for (int i = 0; i < mPersonList.size(); i++) {
            for (int j = 0; j < mPersonList.get(i).getUsers().size(); j++) {
                if (mPersonList.get(i).getUsers().get(j).isSelecte()) {
                    Friend friend = new Friend();
                    friend.setToUid(mPersonList.get(i).getUsers().get(j).getOid());
                    friend.setName(mPersonList.get(i).getUsers().get(j).getName());
                    friend.setHeadimg(mPersonList.get(i).getUsers().get(j).getHeadimg());
                    friend.setGroupName(mPersonList.get(i).getUsers().get(j).getPosition());
                    friend.setType(mPersonList.get(i).getUsers().get(j).getStatus());
                    friend.setSelected(true);
                    list.add(friend);
                }
            }
        }
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getToUid().equals(list.get(i).getToUid())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Styles 4, 5, 7 and 10: after checking that the selection is not empty, returns the ticked
     * users to the caller as Friends under "list" with RESULT_OK.
     */
    private void imInvitePersonList() {
        if (selectPersons != null && selectPersons.size() > 0) {
            List<Friend> list = getFriendList();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The cast relies on getFriendList returning an ArrayList.
            bundle.putSerializable("list", (Serializable) list);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.show("请选择群成员人");
        }
    }

    /**
     * Fallback for all remaining styles: returns selectPersons under TEMP_PERSON_LIST. There is no
     * emptiness check, so an empty selection comes back as an empty list.
     */
    private void otherHandler() {
        Intent intent = new Intent();
        intent.putExtra(TEMP_PERSON_LIST, (Serializable) selectPersons);
        if ("1".equals(style)) {
            setResult(SELECT_COORDINATE, intent);
        } else {
            setResult(REQUESTCODE, intent);
        }
        finish();
    }

    /**
     * Style 3: sends the chosen ids both as a list and as one comma-joined string, then closes
     * without waiting for the presenter's answer.
     */
    private void inviteToMeeting() {
        String uids = "";
        List<String> addList = new ArrayList<>();
        if (selectPersons != null && selectPersons.size() > 0) {
            for (persons person : selectPersons) {
                uids = uids + person.getOid() + ",";
                addList.add(person.getOid());
            }
            // The guard above ensures the string ends in a comma here: u1, u2 give "u1,u2," and
            // then "u1,u2".
            uids = uids.substring(0, uids.length() - 1);
            Presenter.inviteMemeber(addList, chatCode, Oid, uids);
            finish();
        } else {
            ToastUtil.show("请选择参会人");
        }
    }

    /**
     * Style 2: saves the comma-joined ids for Oid; the screen stays open until requestSaveSuccess
     * sets RESULT_OK and finishes it.
     */
    private void saveSummary() {
        if (selectPersons != null && selectPersons.size() > 0) {
            String Uids = "";
            for (int i = 0; i < selectPersons.size(); i++) {
                Uids = Uids + selectPersons.get(i).getOid() + ",";
            }
            Uids = Uids.substring(0, Uids.length() - 1);
            Presenter.requestSave(Oid, Uids);
        } else {
            ToastUtil.show("请选择参会人");
        }
    }

    @Override
    public void setPresenter(SelectApproveContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    /**
     * Does nothing, so any list delivered here is ignored; the screen fills only from
     * singleSelecteSuccess.
     */
    @Override
    public void selectApproveSuccess(List<persons> persons) {
    }

    @Override
    public void singleSelecteError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * A null or empty reply leaves the list untouched and starts no background work.
     */
    @Override
    public void singleSelecteSuccess(final List<Dep> persons) {
        if (persons != null && persons.size() > 0) {
            addCacheList(persons);
        }
    }

    @Override
    public void requestSaveError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestSaveSuccess(String msg) {
        setResult(RESULT_OK);
        ToastUtil.show(msg);
        SendPersonActivity.this.finish();
    }

    /**
     * Runs on a new thread and edits persons in place. It drops departments with no users; for
     * styles 8 and 11 it drops the first department whose name contains "外部联系人"; for style 9 it
     * removes users whose oid is in oidsList. It then ticks any remaining user whose oid is in
     * oidsList.
     */
    private void addCacheList(final List<Dep> persons) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ListIterator<Dep> DepListIterator = persons.listIterator();
                while (DepListIterator.hasNext()) {
                    Dep s = DepListIterator.next();
                    ListIterator<Users> li = s.getUsers().listIterator();
                    if (!li.hasNext()) {
                        DepListIterator.remove();
                    }
                }
                if ("8".equals(style) || "11".equals(style)) {
                    for (int i = 0; i < persons.size(); i++) {
                        // The break removes only the first matching department and stops the index
                        // loop right after the removal.
                        if (persons.get(i).getName().contains("外部联系人")) {
                            persons.remove(i);
                            break;
                        }
                    }
                }
                if ("9".equals(style) && oidsList != null && oidsList.size() > 0) {
                    for (String oid : oidsList) {
                        ListIterator<Dep> depListIterator1 = persons.listIterator();
                        while (depListIterator1.hasNext()) {
                            Dep dep = depListIterator1.next();
                            ListIterator<Users> userListIterator = dep.getUsers().listIterator();
                            while (userListIterator.hasNext()) {
                                if (userListIterator.next().getOid().equals(oid)) {
                                    userListIterator.remove();
                                }
                            }
                        }
                    }
                }
                // For style 9 the matching users were just removed, so ticking only has an effect
                // for other styles; a user listed under several departments is ticked in each.
                if (oidsList!=null&&oidsList.size()>0){
                    for (int i = 0; i <oidsList.size() ; i++) {
                        for (int j = 0; j < persons.size(); j++) {
                            for (int k = 0; k <persons.get(j).getUsers().size() ; k++) {
                                if (oidsList.get(i).equals(persons.get(j).getUsers().get(k).getOid())){
                                    persons.get(j).getUsers().get(k).setSelecte(true);
                                }
                            }

                        }
                    }
                }
                // Passing the list as the message object moves all further use of it to the main
                // thread, where the adapter may be touched.
                mHandler.obtainMessage(UI_REFRESH_ADAPTER, persons).sendToTarget();
            }
        }).start();
    }

    /**
     * Message code for handing filtered departments to the main thread; it shares REQUESTCODE's
     * value, but the two are used in separate places.
     */
    private static final int UI_REFRESH_ADAPTER = 101;
    /**
     * Built in a field initializer while the activity is constructed on the main thread, so the
     * no-argument Handler binds to the main looper and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch ((msg.what)) {
                case UI_REFRESH_ADAPTER:
                    // After the refill, depToPersonBean recomputes selectPersons so it already
                    // holds the users preselected from oidsList.
                    mPersonList.clear();
                    mPersonList.addAll((List<Dep>) msg.obj);
                    depToPersonBean();
                    mSendPersonAdapter.setData(mPersonList);
                    break;
            }
        }
    };


    /**
     * Called after the presenter creates a style 9 group. It invites each selected person using
     * the returned chatInvite and posts a string event on EventBus to refresh the contact list. It
     * then opens the new group's chat before closing this screen.
     */
    @Override
    public void createGroupSuccesss(ChatInvite chatInvite) {

        if (selectPersons != null && selectPersons.size() > 0) {
            for (persons selectPerson : selectPersons) {
                handleSendInviteMessage(chatInvite, selectPerson);
            }
        }
        EventBus.getDefault().post("refreshContactList");
        CCPAppManager.startChattingAction(SendPersonActivity.this, chatInvite.getGroupCode(), chatInvite.getGroupName(), chatInvite.getGroupImg());
        SendPersonActivity.this.finish();
    }

    @Override
    public void createGroupError(String msg) {
        // Shows the presenter's message and leaves the screen open.
        ToastUtil.show(msg);
    }
}
