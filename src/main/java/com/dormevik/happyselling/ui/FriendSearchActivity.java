/*
 * Runs one of five searches over friends, groups or group members, and picks the mode from
 * whichever extra the launching intent carries. Typed text goes to the presenter, which reports
 * back through onSearchResult or onSearchMemberResult. Those callbacks refill the list the adapter
 * was built on and update the count line. The presenter is created in onCreate but is only kept
 * once it is passed to setPresenter, so that field must be set before the first search. Depending
 * on the mode, a tap on a row returns a uid to the caller, opens a chat, or opens a detail page.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.FriendSerarchAdapter;
import com.dormevik.happyselling.adapter.MemberSerarchAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.Member;
import com.dormevik.happyselling.contract.FriendSearchContract;
import com.dormevik.happyselling.helper.CCPAppManager;
import com.dormevik.happyselling.presenter.FriendSearchPresenter;
import com.dormevik.happyselling.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：含搜索，搜索到好友后可进行聊天
 */

public class FriendSearchActivity extends BaseActivity implements FriendSearchContract.View{

    /**
     * Result mode for picking a member, and the only mode that ends the page with setResult; the
     * other modes use the literals 2 to 5 directly.
     */
    public static final int SEARCH_FOR_GROUP = 1;

    @BindView(R.id.et_search_word) EditText et_search_word;
    @BindView(R.id.iv_clear) ImageView iv_clear;
    @BindView(R.id.tv_search_count) TextView tv_search_count;
    @BindView(R.id.friend_search_result) ListView friend_search_result;//好友搜索结果列表
    @BindView(R.id.no_data_state) TextView no_data_state;

    private FriendSearchContract.Presenter friendSearchPresenter;
    private FriendSerarchAdapter adapter;

    private String searchWord;
    private int searchType;//搜索的类型，一共有五种：选择成员，好友搜索，搜索添加好友，搜索群，搜索群成员
    private List<Friend> friendList = new ArrayList<>();//好友搜索结果列表
    private List<Member> memberList = new ArrayList<>();//群成员搜索结果列表
    private MemberSerarchAdapter memberSerarchAdapter;

    @Override
    public int getContentViewId(){
        return R.layout.activity_friend_search;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftIconVisble2(R.drawable.nav_icon_close_default);
        // Keys are checked in order and the first non-null string wins. For example, a bundle
        // carrying both "isForGroupSearch" and "searchGroup" is treated as a member pick (mode 1).
        if(getIntent().getExtras() != null) {//不为空，说明不是从添加好友过来的
            Bundle bundle = getIntent().getExtras();
            if(bundle.getString("isForGroupSearch") != null) {//选择人员
                setTitle("添加成员");
                searchType = SEARCH_FOR_GROUP;
            } else if (bundle.getString("searchGroup") != null) {//群搜索
                setTitle("添加群");
                searchType = 4;
            } else if (bundle.getString("searchGroupMember") != null) {//群成员中的群成员搜索
                setTitle("群成员搜索");
                et_search_word.setHint("输入群成员名称");
                searchType = 5;
            } else {//好友搜索
                setTitle("好友搜索");
                searchType = 2;
            }
            //获取上一页面传递的参数列表，绑定数据
            if(searchType == 5) {//群成员中的群成员搜索
                List<Member> memberListAll = new ArrayList<>();
                memberListAll.addAll((List<Member>) bundle.getSerializable("list"));
                new FriendSearchPresenter(this, this, memberListAll, "");
            } else {//好友搜索或群搜索
                List<Friend> friendListAll = new ArrayList<>();
                friendListAll.addAll((List<Friend>) bundle.getSerializable("list"));
                new FriendSearchPresenter(this, this, friendListAll);
            }
        } else {//从添加好友过来的
            setTitle("添加好友");
            // No list is handed to the presenter in this mode, unlike the two branches above.
            new FriendSearchPresenter(this, this);
            searchType = 3;
        }

        // Only mode 5 uses the member adapter; every other mode, including 4, shows Friend rows
        // through the friend adapter.
        if(searchType !=5 ) {//不为群成员中的成员搜索
            adapter = new FriendSerarchAdapter(this, friendList, R.layout.item_friend_search_result);
            friend_search_result.setAdapter(adapter);
        } else {//群成员中的成员搜索
            memberSerarchAdapter = new MemberSerarchAdapter(this, memberList, R.layout.item_friend_search_result);
            friend_search_result.setAdapter(memberSerarchAdapter);
        }

        friend_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes friendList or memberList directly, so these lists must match
                // what the adapter shows. They change only in the result callbacks, each of which
                // ends with notifyDataSetChanged.
                if(searchType == SEARCH_FOR_GROUP) {//搜索时，只是选择人员，无其他操作
                    Intent intent = new Intent();
                    // The caller receives the picked friend's uid under "Oid", and the page
                    // closes.
                    intent.putExtra("Oid", friendList.get(position).getToUid());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (searchType == 2) {//好友搜索
                    //进入聊天
                    CCPAppManager.startChattingAction(FriendSearchActivity.this, friendList.get(position).getToUid(), friendList.get(position).getName(), friendList.get(position).getHeadimg(), true);
                } else if (searchType == 3) {//添加好友搜索
                    // FriendDetailActivity gets either a "friend" entry with isFriend false, as
                    // here, or a "member" entry in mode 5.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFriend", false);
                    bundle.putSerializable("friend", (Serializable) friendList.get(position));
                    switchToActivity(FriendDetailActivity.class, bundle);
                } else if(searchType == 5) {//群成员中的成员搜索
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("member", (Serializable) memberList.get(position));
                    switchToActivity(FriendDetailActivity.class, bundle);
                }
            }
        });

        et_search_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows for any non-empty text; the search threshold below is
                // stricter.
                if(s.toString().length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
                // Example: typing "a" only shows the clear icon and leaves the old results in
                // place, while "ab" starts a search. Deleting back to one character does not
                // search again, so the last results stay listed.
                if(s.toString().length() > 1) {//大于1个字进行搜索，减少搜索频率
                    // The word is kept so the result callbacks can pass the same word to their
                    // adapter.
                    searchWord = s.toString();
                    if(searchType == 5) {
                        friendSearchPresenter.searchMember(searchWord);
                    } else {
                        friendSearchPresenter.search(searchWord);
                    }
                }
            }
        });
    }

    @OnClick(R.id.iv_clear)
    public void clear(View v) {
        // Setting empty text also runs afterTextChanged with length 0, so no search is sent.
        et_search_word.setText("");//清空搜索框文本
        iv_clear.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(FriendSearchContract.Presenter presenter) {
        // This is the only assignment of the presenter field; the search calls in afterTextChanged
        // depend on it.
        this.friendSearchPresenter = presenter;
    }

    //好友搜索结果
    @Override
    public void onSearchResult(List<Friend> list) {
        // The list is cleared first, so a null or empty result leaves an empty list and a count of
        // 0. The list is refilled in place, keeping the same object handed to the adapter in
        // onCreate.
        friendList.clear();
        if (list != null && list.size() > 0) {
            adapter.setSearchWord(searchWord);
            no_data_state.setVisibility(View.GONE);
            friendList.addAll(list);
            // The count text is a string resource formatted with the hit count and then parsed as
            // HTML, so the resource may carry markup.
            tv_search_count.setText(Html.fromHtml(getString(R.string.search_friend_result, list.size())));
        } else {
            no_data_state.setVisibility(View.VISIBLE);
            tv_search_count.setText(Html.fromHtml(getString(R.string.search_friend_result, 0)));
        }
        adapter.notifyDataSetChanged();
    }

    //群成员搜索结果
    @Override
    public void onSearchMemberResult(List<Member> list) {
        // Same flow as onSearchResult, but over memberList. memberSerarchAdapter is only built in
        // mode 5, so this path relies on being called in that mode.
        memberList.clear();
        if (list != null && list.size() > 0) {
            memberSerarchAdapter.setSearchWord(searchWord);
            no_data_state.setVisibility(View.GONE);
            memberList.addAll(list);
            tv_search_count.setText(Html.fromHtml(getString(R.string.search_member_result, list.size())));
        } else {
            no_data_state.setVisibility(View.VISIBLE);
            tv_search_count.setText(Html.fromHtml(getString(R.string.search_member_result, 0)));
        }
        memberSerarchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchError(String errorMsg) {
        // An error leaves the current rows and count as they are and only shows the no-data label.
        ToastUtil.show(errorMsg);
        no_data_state.setVisibility(View.VISIBLE);
    }

}
