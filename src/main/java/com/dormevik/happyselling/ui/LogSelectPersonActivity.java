/*
 * Lets the user pick log recipients from a person list loaded through LogInfoPresenter, shows each
 * person's online state, and returns the chosen names and oids to the caller. loadData shows the
 * list at once and then asks ECDevice for online states. Up to 50 people go in a single call;
 * larger lists are queried page by page. Each answer writes the state into the shared
 * PersonListBean objects, and the Handler then rebuilds the adapter from personList. A search
 * screen can mark a person as checked, and the save button reads the isCheck flags off personList.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.LogSelectPersonAdapter;
import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.PersonListBean;
import com.dormevik.happyselling.presenter.LogInfoPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECUserState;

import java.util.ArrayList;
import java.util.List;

public class LogSelectPersonActivity extends BaseActivity{

    @BindView(R.id.tv_search)
    TextView searchTextView;
    @BindView(R.id.xr_recycler)
    XRecyclerView xReyclerView;
    @BindView(R.id.right_text)
    TextView rightTextView;

    /**
     * Full list from the presenter, also handed to the search screen and read on save; the pages
     * in memberLists hold these same objects, so a state set through a page shows here too.
     */
    private ArrayList<PersonListBean> personList;
    private LogSelectPersonAdapter adapter;
    /**
     * Pages are appended in the order their state answers arrive, whether the query succeeded or
     * failed.
     */
    private ArrayList<PersonListBean> finalMember = new ArrayList<>();
    /**
     * personList split into pages of at most 50 people, queried one after another.
     */
    private List<List<PersonListBean>> memberLists = new ArrayList<>();
    /**
     * Number of pages whose state query has answered; it is also the index of the next page to
     * query.
     */
    private int count;
    private int membercount = 0;


    /**
     * Receives the message sent once the state queries finish and rebuilds the list from it.
     */
    private Handler mHandler;

    protected static final int SEARCH_OK = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_log_select_person;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);

        // SEARCH_OK rebuilds the adapter from personList, any other message code from finalMember.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == SEARCH_OK){
                    setAdapter(personList);
                }else{
                    setAdapter(finalMember);
                }
            }
        };

        initView();
        loadData();
    }

    private void loadData() {
        LogInfoPresenter logInfoPresenter = new LogInfoPresenter(this);
        // A null or empty result leaves the list blank, and onError does nothing.
        logInfoPresenter.receiverPerson(new AsynCallBack() {
            @Override
            public void onSuccess(Object object) {
                personList = (ArrayList<PersonListBean>) object;

                if(personList != null && personList.size() > 0){
                    //一开始先显示
                    setAdapter(personList);

                    if(personList.size() > 50){
                        //查询员工在线状态
                        membercount = personList.size() / 50;  //如果结果是5.3的话，就会向下取整；是5.6的话，也向下取整

                        int last = personList.size() % 50;

                        if(last > 0){  //判断如果是5.3的最后0.3,说明其实有6个集合
                            membercount = membercount + 1;
                        }

                        //每页50条
                        for (int i = 0; i < membercount; i++) {  //6
                            List<PersonListBean> list = new ArrayList<>();
                            for (int j = 0; j < 50; j++) {
                                //查询最后一个下标
                                if(i == membercount-1){ //i == 5
                                    if(i * 50 + j == personList.size()){ //5*50 + 0 = 250(presonList.size())
                                        break;
                                    }
                                    list.add(personList.get(i * 50 + j));
                                }else{
                                    list.add(personList.get(i * 50 + j));
                                }
                            }
                            memberLists.add(list);
                        }
                        if(memberLists != null && memberLists.size() > 0){
                            // Only the first page is requested here; getUserState chains the
                            // remaining pages itself.
                            getUserState(memberLists.get(0));
                        }
                    }else{
                        //少于50个人，直接查询
                        String[] string = new String[personList.size()];
                        for (int i = 0; i < personList.size(); i++) {
                            string[i] = new String(personList.get(i).getOid());
                        }
                        getUserState2(personList, string);
                    }
                }
            }

            @Override
            public void onError(Object object) {

            }
        });
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("选择接收人");
        searchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LogSelectPersonActivity.this,LogPersonSearchActivity.class);
                intent.putExtra("list",personList);
                startActivityForResult(intent,1);
            }
        });
        rightTextView.setText("保存");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                ArrayList<String> nameList = new ArrayList<>();
                ArrayList<String> oidList = new ArrayList<>();
                // The null check in the loop condition means saving before anything has loaded
                // returns two empty lists; the two lists stay parallel, one index per checked
                // person.
                for (int i = 0; personList != null && i < personList.size(); i++) {
                    if(personList.get(i).isCheck){
                        nameList.add(personList.get(i).getNickname());
                        oidList.add(personList.get(i).getOid());
                    }
                }
                intent.putStringArrayListExtra("nameList",nameList);
                intent.putStringArrayListExtra("oidList",oidList);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Builds a new adapter on every call instead of updating the old one; pull-to-refresh and
     * load-more are turned off.
     */
    private void setAdapter(ArrayList<PersonListBean> list){
        adapter = new LogSelectPersonAdapter(LogSelectPersonActivity.this,list);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        xReyclerView.setLayoutManager(manager);

        xReyclerView.setPullRefreshEnabled(false);
        xReyclerView.setLoadingMoreEnabled(false);

        xReyclerView.setAdapter(adapter);
    }

    /**
     * 查询员工在线状态
     */
    private void getUserState2(ArrayList<PersonListBean> mData,String[] mOid){
        // The state at index i is written to mData at index i, so mOid must be in the same order
        // as mData. Only error code 200 triggers a redraw; any other code is just logged, and the
        // first render stays.
        ECDevice.getUsersState(mOid, new ECDevice.OnGetUsersStateListener() {
            @Override
            public void onGetUsersState(ECError error, ECUserState... userStates) {
                if(error.errorCode == 200){
                    for (int i = 0; i < userStates.length; i++) {
                        mData.get(i).setLine(userStates[i]
                                .isOnline());
                    }
                    Message msg = new Message();
                    msg.what = SEARCH_OK;
                    mHandler.sendMessage(msg);
                }else {
                    LogUtil.e("GroupMemberListPresenter","getUserState fail["+error.errorCode+"]["+error.errorMsg+"]");
                }
            }
        });
    }

    /**
     * 查询员工在线状态
     */
    private void getUserState(final List<PersonListBean> memberList) {
        // Collects the oids of one page, in page order, so each answer can be matched back by
        // index.
        String[] users = new String[memberList.size()];
        for (int i = 0; i < memberList.size(); i++) {
            users[i] = memberList.get(i).getOid();
            LogUtil.e("获取到的长度是：" + users.length);
        }
        ECDevice.getUsersState(users, new ECDevice.OnGetUsersStateListener() {
            @Override
            public void onGetUsersState(ECError ecError, ECUserState... ecUserStates) {
                if (ecError.errorCode == 200) {
                    for (int i = 0; i < ecUserStates.length; i++) {
                        memberList.get(i).setLine(ecUserStates[i].isOnline());
                    }
                    LogUtil.e("GroupMemberListPresenter", "getUserState success[" + ecError.errorCode + "][" + ecError.errorMsg + "]");
                } else {
                    LogUtil.e("GroupMemberListPresenter", "getUserState fail[" + ecError.errorCode + "][" + ecError.errorMsg + "]");
                }

                // 添加到查询结果的集合中
                finalMember.addAll(memberList);
                count++;
                // Pages run strictly in sequence with 3000 ms between them; with 3 pages the last
                // query starts at least 6 seconds after the first.
                if (count == memberLists.size()) { // 将所有的请求结果都添加到对应的集合中后,就调用Handler方法 发送结果到页面显示
                    mHandler.sendEmptyMessage(SEARCH_OK);
                } else { // 递归 进行下一页的查询
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getUserState(memberLists.get(count));
                        }
                    }, 3000);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the search opened by tv_search. Every person whose oid equals
        // the returned "oid" is marked checked; nothing is unchecked here, and
        // notifyDataSetChanged redraws the current adapter.
        if(resultCode == RESULT_OK && requestCode == 1){
            for (int i = 0; i < personList.size(); i++) {
                if(data.getStringExtra("oid").equals(personList.get(i).getOid())){
                    personList.get(i).isCheck = true;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
