/*
 * Loads two contact lists for an address-book screen: outside users, and the people related to one
 * department oid. Each method posts a request through OkHttpUtils and parses the reply with Gson
 * into its own response class. When scode is 200, the list goes to the matching view method; any
 * other code goes to the shared view.error with the server remark. The two calls share no state
 * beyond the view and context, so they can be made in either order.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.bussiness.request.CommonOidRequest;
import com.dormevik.happyselling.bussiness.response.ContactUserResponse;
import com.dormevik.happyselling.bussiness.response.OutsideUserResponse;
import com.dormevik.happyselling.contract.AddressContactContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class AddressContactPresenter implements AddressContactContract.Presenter {
    private Context context;
    private AddressContactContract.View view;

    public AddressContactPresenter(Context context, AddressContactContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestOutSideUser() {
        // This call sets a full URL instead of a path under nameSpace, and it posts an empty
        // Request body.
        OkHttpUtils.postString()
                .url("https://www.sales-host.example/v1/ims/loadfriends")
                .content(new Request())
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        OutsideUserResponse res = new com.google.gson.Gson().fromJson(response, OutsideUserResponse.class);
                        if (res.getScode() == 200) {
                            // The friend list is passed on exactly as Gson parsed it.
                            view.onOutsideUser(res.getFriendList());
                        } else {
                            view.error(res.getRemark());
                        }
                    }
                });
    }

    @Override
    public void requestAddressContact(String oid) {
        // The oid is the only field set, and it is sent as given, with no check for null or empty
        // values.
        CommonOidRequest request = new CommonOidRequest();
        request.setOid(oid);
        OkHttpUtils.postString()
                .nameSpace("persons/DepartmentRelationPerson")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    // As in requestOutSideUser, only onResponse is overridden, so a failed request
                    // reaches the view only through whatever the base callback does.
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ContactUserResponse res = new com.google.gson.Gson().fromJson(response, ContactUserResponse.class);
                        if (res.getScode() == 200) {
                            view.onAddressContact(res.getResults());
                        } else {
                            // Both methods report failure through the same view.error, so the call
                            // alone does not tell the view which list failed.
                            view.error(res.getRemark());
                        }
                    }
                });
    }
}
