/*
 * Runs the cloud search page's three searches: groups, users and colleagues. Each method wraps the
 * keyword in a request, posts it, and parses the reply with Gson. Group results go to onGroupList.
 * User and colleague searches share the endpoint "ims/LoadFriendsSearch", differ only by the type
 * field ("0" or "1"), and both report through onUserList. Every non-200 reply goes to onError with
 * the server remark.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CloudSearchRequest;
import com.dormevik.happyselling.bussiness.request.SearchRequest;
import com.dormevik.happyselling.bussiness.response.SearchGroupResponse;
import com.dormevik.happyselling.bussiness.response.SearchUserResponse;
import com.dormevik.happyselling.contract.CloudSearchContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

/**
 * <pre>
 * 功能说明：云搜索页面
 *
 */
public class CloudSearchPresenter implements CloudSearchContract.Presenter {

    private Context context;
    private CloudSearchContract.View view;

    public CloudSearchPresenter(Context context, CloudSearchContract.View view) {
        this.context = context;
        this.view = view;

        // Binds the view. No state beyond the context and view is kept between searches.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }


    //搜索群组
    @Override
    public void searchGroup(String keyWord) {
        // Group search uses SearchRequest, which carries only the keyword and no type.
        SearchRequest request = new SearchRequest();
        request.setSearch(keyWord);
        OkHttpUtils.postString().nameSpace("ims/LoadGroupsSearch").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                SearchGroupResponse result = gson.fromJson(response, SearchGroupResponse.class);
                if (result.getScode() == 200) {
                    // Hands getGroups from SearchGroupResponse to the view.
                    view.onGroupList(result.getGroups());
                } else {
                    view.onError(result.getRemark());
                }
            }
        });

    }

    //搜索用户
    @Override
    public void searchUser(String search) {
        CloudSearchRequest request = new CloudSearchRequest();
        request.setSearch(search);
        // Type "0" selects the user search on the shared endpoint.
        request.setType("0");
        OkHttpUtils.postString().nameSpace("ims/LoadFriendsSearch").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                SearchUserResponse result = gson.fromJson(response, SearchUserResponse.class);
                if (result.getScode() == 200) {
                    // Results go to onUserList, the same method that searchCollege uses. The view
                    // cannot tell from this callback which search produced the list.
                    view.onUserList(result.getFriendList());
                } else {
                    view.onError(result.getRemark());
                }
            }
        });

    }

    /**
     * Same request and response shape as searchUser. Only the type value differs.
     */
    @Override
    public void searchCollege(String search) {
        CloudSearchRequest request = new CloudSearchRequest();
        request.setSearch(search);
        // Type "1" selects the colleague search on the shared endpoint.
        request.setType("1");
        OkHttpUtils.postString().nameSpace("ims/LoadFriendsSearch").content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Gson gson = new Gson();
                SearchUserResponse result = gson.fromJson(response, SearchUserResponse.class);
                if (result.getScode() == 200) {
                    // Colleague results land in onUserList too, so a view that shows both searches
                    // must track which one it started.
                    view.onUserList(result.getFriendList());
                } else {
                    view.onError(result.getRemark());
                }
            }
        });

    }


}
