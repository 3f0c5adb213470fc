/*
 * Shows colleagues grouped by department for picking one, with a private-chat title when the
 * formchat flag is set and a single-choice title otherwise. onCreate reads the launch extras,
 * builds the adapter, then asks the presenter for the departments. singleSelecteSuccess drops the
 * people named by uid and uid2 from each department's users and hands the rest to the adapter.
 * Load failures are shown as a toast.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.SelectApproveAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Dep;
import com.dormevik.happyselling.bussiness.model.Users;
import com.dormevik.happyselling.bussiness.model.persons;
import com.dormevik.happyselling.contract.SelectApproveContract;
import com.dormevik.happyselling.model.ChatInvite;
import com.dormevik.happyselling.presenter.SelectApprovePresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectApprovePersonActivity extends BaseActivity implements SelectApproveContract.View {
    @BindView(R.id.select_list)
    XRecyclerView select_list;
    private SelectApproveAdapter adapter;
    private SelectApproveContract.Presenter Presenter;
    public static final String NAME = "name";
    public static final String OID = "oid";
    /**
     * Departments the adapter shows; replaced only when a non-empty result arrives.
     */
    private List<Dep> mPersonList = new ArrayList<>();
    /**
     * Read from the "formchat" extra; it picks the title and is passed to the adapter, so it must
     * be set before initView runs.
     */
    private boolean isFromChat = false; //判断是否是从单聊页面跳转过来的
    /**
     * oids read from "key_uid" and "key_uid2"; each names one person to leave out of every
     * department.
     */
    private String uid;
    private String uid2;
    public static final int REQUESTCODE = 100;

    @Override
    public int getContentViewId() {
        return R.layout.activity_selec_approve_person;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SelectApprovePresenter(this, this);
        ButterKnife.bind(this);
        // Without extras, the defaults stay: not from chat, and nobody is excluded.
        if (getIntent().getExtras() != null) {
            isFromChat = getIntent().getExtras().getBoolean("formchat", false);
            uid = getIntent().getExtras().getString("key_uid");
            uid2 = getIntent().getExtras().getString("key_uid2");
            LogUtil.e(TAG + "uid==" + uid);
        }
        initView();
        if (isFromChat) {
            setTitle("发起私聊");
        } else {
            setTitle("单选");
        }
        setLeftIconVisble();

        // Requested last, after the adapter exists, since singleSelecteSuccess writes into it.
        Presenter.requestSelectApprove();
    }

    private void initView() {
        adapter = new SelectApproveAdapter(this, mPersonList, isFromChat);
        select_list.setLayoutManager(layoutManager);
        select_list.setPullRefreshEnabled(false);
        select_list.setLoadingMoreEnabled(false);
        select_list.setAdapter(adapter);
    }

    @Override
    public void setPresenter(SelectApproveContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    @Override
    public void singleSelecteError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void selectApproveSuccess(List<persons> list) {

    }

    @Override
    public void singleSelecteSuccess(List<Dep> list) {
        // A null or empty result keeps whatever was shown before.
        if (list != null && list.size() > 0) {
            if (!TextUtils.isEmpty(uid)) {
                //从各部门的人员中移除 uid 对应的人
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getUsers() != null && list.get(i).getUsers().size() > 0) {
                        // In each department, only the first user whose oid equals uid is removed,
                        // then break leaves that department's loop. E.g. uid "7" listed in
                        // departments A and B is dropped from both.
                        for (int j = 0; j < list.get(i).getUsers().size(); j++) {
                            if (uid.equals(list.get(i).getUsers().get(j).getOid())) {
                                LogUtil.e("uid1==" + list.get(i).getUsers().get(j).getOid());
                                list.get(i).getUsers().remove(j);
                                break;
                            }
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(uid2)) {
                //从各部门的人员中移除 uid2 对应的人
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getUsers() != null && list.get(i).getUsers().size() > 0) {
                        // Same pass for uid2, run on the lists the uid pass already trimmed; if
                        // uid and uid2 are equal, a second copy of that person in a department is
                        // removed too.
                        for (int j = 0; j < list.get(i).getUsers().size(); j++) {
                            if (uid2.equals(list.get(i).getUsers().get(j).getOid())) {
                                LogUtil.e("uid2==" + list.get(i).getUsers().get(j).getOid());
                                list.get(i).getUsers().remove(j);
                                break;
                            }
                        }
                    }
                }
            }
            // The received list, edited in place above, is copied into mPersonList and then given
            // to the adapter.
            mPersonList.clear();
            mPersonList.addAll(list);
            adapter.setData(mPersonList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestSaveError(String msg) {
    }

    @Override
    public void requestSaveSuccess(String msg) {

    }

    @Override
    public void createGroupSuccesss(ChatInvite chatInvite) {

    }

    @Override
    public void createGroupError(String msg) {

    }
}
