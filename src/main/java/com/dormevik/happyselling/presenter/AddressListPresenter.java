/*
 * Fetches the department address book for its view. requestAddressList posts an empty Request to a
 * full URL through OkHttpUtils and parses the reply into AddressBookResponse. When scode is 200 it
 * passes getResult to view.onAddressList; otherwise it passes the remark to view.onError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.dormevik.happyselling.bussiness.response.AddressBookResponse;
import com.dormevik.happyselling.contract.AddressListContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class AddressListPresenter implements AddressListContract.Presenter {

    private Context context;
    private AddressListContract.View view;

    /**
     * The view is linked both ways: it is stored here and is told of this presenter through
     * setPresenter, after both fields are set.
     */
    public AddressListPresenter(Context context, AddressListContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestAddressList() {

        Request request = new Request();
        OkHttpUtils.postString()
                .url("https://www.sales-host.example/v1/persons/DepartmentRelation")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    // There is no onError override, so a request that fails outright produces no
                    // view call from this class.
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        AddressBookResponse res = new com.google.gson.Gson().fromJson(response, AddressBookResponse.class);
                        if (res.getScode() == 200) {
                            view.onAddressList(res.getResult());
                        } else {
                            view.onError(res.getRemark());
                        }
                    }
                });
    }
}
