/*
 * Implements PersonInfoContract.Presenter by posting request beans to server name spaces through
 * OkHttpUtils and pushing each result into the bound View. Every handler parses the whole body
 * with Gson into a response class. It treats Scode 200 as success and otherwise sends Remark to
 * view.onError. The constructor registers the presenter with the view, so the view must be
 * non-null and able to take it at that point. No handler here overrides onError, so transport
 * failures are handled only by CustomStringCallBack.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.AddFriendRequest;
import com.dormevik.happyselling.bussiness.request.PersonRequest;
import com.dormevik.happyselling.bussiness.request.UserEditRequest;
import com.dormevik.happyselling.bussiness.response.PersonInfoResponse;
import com.dormevik.happyselling.bussiness.response.SearchRoleResponse;
import com.dormevik.happyselling.bussiness.response.UserInfoResponse;
import com.dormevik.happyselling.contract.PersonInfoContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class PersonInfoPresenter implements PersonInfoContract.Presenter {
    /**
     * This is the view that receives every success and error callback; it is set once in the
     * constructor.
     */
    private PersonInfoContract.View view;
    private Context context;

    public PersonInfoPresenter(Context context, PersonInfoContract.View view) {
        this.view = view;
        this.context = context;
        // The presenter registers itself with the view here. The view gets its presenter reference
        // only from this constructor call.
        view.setPresenter(this);
    }

    /**
     * start is empty. Each request runs only when its method is called by the view.
     */
    @Override
    public void start() {

    }

    @Override
    public void searchRole(String uid) {
        PersonRequest request = new PersonRequest();
        request.setUid(uid);
        OkHttpUtils.postString().nameSpace("ims/SearchRole").content(request)
                .build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int i) {
                super.onResponse(response, i);
                // Unlike OrderPresenter, the body goes straight to Gson with no org.json step.
                // Scode is compared as a number.
                SearchRoleResponse res = new Gson().fromJson(response, SearchRoleResponse.class);
                if (res.getScode() == 200) {
                    // The role reaches the view as an Integer converted from getType with
                    // Integer.valueOf.
                    view.onPersonRole(Integer.valueOf(res.getType()));
                } else {
                    view.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void requestUserInfo(String uid) {
        PersonRequest request = new PersonRequest();
        request.setUid(uid);
        OkHttpUtils.postString().nameSpace("ims/UserInfo").content(request)
                .build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int i) {
                super.onResponse(response, i);
                // On success the view gets the Result object from UserInfoResponse; on failure it
                // gets Remark.
                UserInfoResponse res = new Gson().fromJson(response, UserInfoResponse.class);
                if (res.getScode() == 200) {
                    view.onUserInfo(res.getResult());
                } else {
                    view.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void requestPeronInfo(String uid, String monthDay) {
        PersonRequest request = new PersonRequest();
        request.setUid(uid);
        // monthDay is sent with the uid to the MyUserInfo name space. The view gets that
        // response's Result.
        request.setMonthday(monthDay);
        OkHttpUtils.postString().nameSpace("ims/MyUserInfo").content(request)
                .build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int i) {
                super.onResponse(response, i);
                PersonInfoResponse res = new Gson().fromJson(response, PersonInfoResponse.class);
                if (res.getScode() == 200) {
                    view.onPersonInfo(res.getResult());
                } else {
                    view.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void addFriend(String oid) {
        AddFriendRequest request = new AddFriendRequest();
        // The given id is sent as the target uid. Success carries no data, so only the base
        // Response type is parsed.
        request.setToUid(oid);
        OkHttpUtils.postString().nameSpace("im/addfriend").content(request)
                .build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int i) {
                super.onResponse(response, i);
                Response res = new Gson().fromJson(response, Response.class);
                if (res.getScode() == 200) {
                    view.addFriendSuccess();
                } else {
                    view.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void editUserInfo(String img) {
        UserEditRequest request = new UserEditRequest();
        request.setHeadimg(img);
        OkHttpUtils.postString().nameSpace("user/edit").content(request)
                .build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onResponse(String response, int i) {
                super.onResponse(response, i);
                Response res = new Gson().fromJson(response, Response.class);
                if (res.getScode() == 200) {
                    view.onEditUserinfoSuccess();
                } else {
                    view.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void deleteFriend(String oid) {
        AddFriendRequest request = new AddFriendRequest();
        // AddFriendRequest is reused to carry the target uid, this time to the im/delfriend name
        // space.
        request.setToUid(oid);
        OkHttpUtils.postString().nameSpace("im/delfriend").content(request)
                .build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onResponse(String response, int i) {
                super.onResponse(response, i);
                Response res = new Gson().fromJson(response, Response.class);
                if (res.getScode() == 200) {
                    view.deleteFriendSuccess();
                } else {
                    view.onError(res.getRemark());
                }
            }
        });
    }
}
