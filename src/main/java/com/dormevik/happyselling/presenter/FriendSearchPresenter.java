/*
 * Filters friends or group members by name, either within a list passed in at construction or, for
 * friends with no such list, through the im/searchfriend endpoint. The constructor used decides
 * the path. With a friend list, search filters it in memory; with a member list, searchMember
 * does; with neither, search goes to the server via addSearch and searchMember does nothing.
 * Results reach the view through onSearchResult, onSearchMemberResult or onSearchError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.bussiness.model.Member;
import com.dormevik.happyselling.bussiness.request.CommonSearchRequest;
import com.dormevik.happyselling.bussiness.response.FriendListResponse;
import com.dormevik.happyselling.contract.FriendSearchContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FriendSearchPresenter implements FriendSearchContract.Presenter{

    private FriendSearchContract.View friendSearchView;
    private Context context;
    private List<Friend> friendList;
    private List<Member> memberList;
    public FriendSearchPresenter(Context context,FriendSearchContract.View friendSearchView,List<Friend> friendList){
        this.context = context;
        this.friendSearchView = friendSearchView;
        this.friendList = friendList;
        this.friendSearchView.setPresenter(this);
    }

    /**
     * The unused String parameter only gives this constructor a signature distinct from the
     * friend-list one, since List<Friend> and List<Member> erase to the same type.
     */
    public FriendSearchPresenter(Context context,FriendSearchContract.View friendSearchView,List<Member> memberList,String s){
        this.context = context;
        this.friendSearchView = friendSearchView;
        this.memberList = memberList;
        this.friendSearchView.setPresenter(this);
    }

    public FriendSearchPresenter(Context context,FriendSearchContract.View friendSearchView){
        this.context = context;
        this.friendSearchView = friendSearchView;
        this.friendSearchView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void search(String searchWord) {
        // A null or empty friend list sends the word to the server instead. Matching is a
        // case-sensitive substring test: with names Anna and Bob, the word nn returns only Anna,
        // and an empty word returns every friend.
        if(friendList != null&&friendList.size()>0){
            List<Friend> result = new ArrayList<>();
            for(Friend friend : friendList){
                if(friend.getName().contains(searchWord)){
                    result.add(friend);
                }
            }
            friendSearchView.onSearchResult(result);
        }else{
            addSearch(searchWord);
        }
    }

    @Override
    public void searchMember(String searchWord) {
        // Unlike search, there is no server fallback: with a null or empty member list the view
        // receives no callback at all.
        if (memberList != null && memberList.size() > 0) {
            List<Member> result = new ArrayList<>();
            for (Member member : memberList) {
                if (member.getName().contains(searchWord)) {
                    result.add(member);
                }
            }
            friendSearchView.onSearchMemberResult(result);
        }
    }

    public void addSearch(String searchWord){
        CommonSearchRequest request = new CommonSearchRequest();
        request.setKeyword(searchWord);
        OkHttpUtils.postString().
                nameSpace("im/searchfriend").
                content(request).build().
                execute(new CustomStringCallBack(context,false) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        FriendListResponse friendListResponse = new Gson().fromJson(response,FriendListResponse.class);
                        if(friendListResponse.getScode() == 200){
                            friendSearchView.onSearchResult(friendListResponse.getFirendList());
                        }else{
                            friendSearchView.onSearchError(friendListResponse.getRemark());
                        }
                    }
                });
    }
}
