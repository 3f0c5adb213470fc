/*
 * Searches one of four sources, chosen by the int "type" extra. Type 2 filters the local
 * conversation list in memory. Types 1, 3 and 4 pass the keyword to the presenter, and the
 * onUserList and onGroupList callbacks append whatever matches come back. Every hit becomes a
 * RegularContact row in the results list that the adapter shows, and a tap on a row opens a chat,
 * a person page or a group page, again depending on type. A search runs only from the keyboard's
 * search action, which first clears the old results; typing only toggles the clear icon.
 */
package com.dormevik.happyselling.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.RegulatContactAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.RegularContact;
import com.dormevik.happyselling.bussiness.model.SearchGroup;
import com.dormevik.happyselling.bussiness.model.SearchUser;
import com.dormevik.happyselling.contract.CloudSearchContract;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.helper.ConversationSqlManager;
import com.dormevik.happyselling.presenter.CloudSearchPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CloudSearchActivity extends BaseActivity implements CloudSearchContract.View {

    @BindView(R.id.et_collage_name)
    EditText et_collage_name;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.lv_result)
    ListView lv_result;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.no_data_state)
    TextView no_data_state;

    /**
     * Filled once in initView, and only for type 2, from the conversation cursor; search filters
     * this list without any request.
     */
    private List<RegularContact> dataList = new ArrayList<>();
    //搜索结果
    private List<RegularContact> results = new ArrayList<>();
    /**
     * Assigned only through setPresenter; types 1, 3 and 4 call it inside search, so it must be
     * set before the first search action.
     */
    private CloudSearchContract.Presenter presenter;
    private RegulatContactAdapter regulatContactAdapter;

    /**
     * 云搜索 type----1.学院  2.会话  3.用户  4.群组
     */
    private int type;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires intent extras holding an int "type". With no extras, getExtras() returns null
        // and this line throws; a missing key yields 0, which matches no branch in search or in
        // the click handler.
        type = getIntent().getExtras().getInt("type");
        // Only type 1 keeps the hint defined in the layout; every other type shows a generic
        // keyword prompt.
        if(type!=1){
            et_collage_name.setHint("请输入关键字");
        }
        initView();

        new CloudSearchPresenter(this,this);
    }

    private void initView(){
        et_collage_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Only the keyboard search action is consumed; for any other action the method
                // returns false and the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    flag = true;
                    if (et_collage_name.getText().toString() != null && !TextUtils.isEmpty(et_collage_name.getText().toString())) {
                        CommonUtil.hideKeyboard(CloudSearchActivity.this);
                        // Old rows are cleared and the list redrawn before the new query, because
                        // the remote callbacks only append to results and never replace it.
                        results.clear();
                        regulatContactAdapter.notifyDataSetChanged();
                        regulatContactAdapter.setSearchWord(et_collage_name.getText().toString());
                        search(et_collage_name.getText().toString());
                    } else {
                        ToastUtil.show("请输入关键字");
                    }
                }
                return flag;
            }
        });

        et_collage_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text; emptying the field through
                // iv_clear runs this method again and hides the icon.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }
        });

        if (type == 2) {
            // Cursor columns 4, 11 and 10 are read as id, name and avatar. The cursor is closed
            // once after the loop, and the list is built only at start-up, so conversations
            // created later are not searchable on this screen.
            Cursor edCursor = ConversationSqlManager.getConversationCursor();
            while (edCursor.moveToNext()) {
                RegularContact regularContact = new RegularContact();
                regularContact.setId(edCursor.getString(4));
                regularContact.setName(edCursor.getString(11));
                regularContact.setHeadImg(edCursor.getString(10));
                dataList.add(regularContact);
            }
            edCursor.close();
        }
        // The adapter is built over results, which search and both callbacks change in place
        // before calling notifyDataSetChanged.
        regulatContactAdapter = new RegulatContactAdapter(this,results,R.layout.item_regular_contact);
        lv_result.setAdapter(regulatContactAdapter);
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(type==2){
                    // Row index i is used directly as an index into results; the separate if
                    // blocks act as a switch, since type holds a single value.
                    RegularContact regularContact = results.get(i);
                    CCPAppManager.startChattingAction(CloudSearchActivity.this,regularContact.getId(),regularContact.getName(),regularContact.getHeadImg());
                }
                // College and user hits both open the person page, keyed by "oid".
                if(type==1 || type==3){
                    Bundle bundle = new Bundle();
                    bundle.putString("oid",results.get(i).getId());
                    switchToActivity(PersonInfoActivity.class,bundle);
                }
                // Group rows carry the chat code as their id (set in onGroupList), which is passed
                // on here as "ChatCode".
                if(type==4){
                    Bundle bundle = new Bundle();
                    bundle.putString("ChatCode",results.get(i).getId());
                    switchToActivity(GroupInfoActivity.class,bundle);
                }
            }
        });
    }
    /**
     * 根据关键字搜索
     * @param keyWord
     */
    private void search(String keyWord){
        /**
         * type----1.学院   2.会话  3.用户   4.群组
         */
        if(type==2){
            // Matching is a case-sensitive substring test on the name, e.g. keyword "an" matches
            // "Dan" but not "AN".
            results.clear();
            for (RegularContact regularContact : dataList) {
                if (regularContact.getName().contains(keyWord)) {
                    results.add(regularContact);
                }
            }
            regulatContactAdapter.notifyDataSetChanged();
            // Only the local path sets the empty-state view here; the remote paths set it in
            // onUserList or onGroupList.
            if(results.size()>0){
                no_data_state.setVisibility(View.GONE);
            }else{
                no_data_state.setVisibility(View.VISIBLE);
            }
        }
        if(type==3){
            presenter.searchUser(keyWord);
        }
        if(type==4){
            presenter.searchGroup(keyWord);
        }
        if(type==1){
            presenter.searchCollege(keyWord);

        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cloud_search;
    }

    @OnClick({R.id.tv_cancel, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which hides this icon; the results on
                // screen stay until the next search.
                et_collage_name.setText("");
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
        }
    }

    @Override
    public void setPresenter(CloudSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGroupList(List<SearchGroup> searchGroups) {
        // A null or empty reply only shows the empty-state text; the search action has already
        // cleared results, so the list stays empty.
        if(searchGroups!=null && searchGroups.size()>0){
            no_data_state.setVisibility(View.GONE);
            for (SearchGroup searchGroup : searchGroups) {
                RegularContact r = new RegularContact();
                r.setName(searchGroup.getName());
                r.setHeadImg(searchGroup.getUrl());
                r.setId(searchGroup.getChatCode());
                results.add(r);

            }
            regulatContactAdapter.notifyDataSetChanged();
        }else{
            no_data_state.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserList(List<SearchUser> searchUsers) {
        if(searchUsers!=null && searchUsers.size()>0){
            no_data_state.setVisibility(View.GONE);
            for (SearchUser searchUser : searchUsers) {
                RegularContact r = new RegularContact();
                r.setName(searchUser.getName());
                r.setHeadImg(searchUser.getHeadimg());
                // The user's uid becomes the row id, which is later sent as "oid" to
                // PersonInfoActivity.
                r.setId(searchUser.getUid());
                results.add(r);
            }
            regulatContactAdapter.notifyDataSetChanged();
        }else{
            no_data_state.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }
}
