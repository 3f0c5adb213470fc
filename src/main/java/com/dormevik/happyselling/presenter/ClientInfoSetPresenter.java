/*
 * Reads and changes the customer setting that controls whether sales staff may view customer data.
 * start fetches the current value with an empty base Request and gives it to the view through
 * onRequesDataSuccess. changeStatus posts an id and the new yes/no value, and reports plain
 * success. Both calls pass false as the callback's second argument and send non-200 remarks to the
 * same onError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ChangeClientStatusRequest;
import com.dormevik.happyselling.bussiness.response.ClientSetResponse;
import com.dormevik.happyselling.contract.ClientInfoSetContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

/**
 * <pre>
 * 功能说明：客户资料--客户信息设置，允许销售可以查看
 *
 */
public class ClientInfoSetPresenter implements ClientInfoSetContract.Presenter {

    private Context context;
    private ClientInfoSetContract.View view;

    public ClientInfoSetPresenter(Context context, ClientInfoSetContract.View view) {
        this.context = context;
        this.view = view;

        // Registers the presenter, which lets the view call start to load the setting.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // start is what loads data here. The request is an empty Request, so only the endpoint
        // selects what is returned.
        OkHttpUtils.
                postString()
                .nameSpace("customermanual/MCCustomerKYSel")
                .content(new Request())
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        ClientSetResponse result = gson.fromJson(response, ClientSetResponse.class);

                        //客户状态，1：允许销售人员查看客户资料；0：禁止销售人员查看客户资料
                        if (result.getScode() == 200) {
                            // Passes the parsed customerky value from ClientSetResponse to the
                            // view.
                            view.onRequesDataSuccess(result.getCustomerky());
                        } else {
                            view.onError(result.getRemark());
                        }
                    }
                });
    }

    @Override
    public void changeStatus(String id, String type) {
        // The target id goes into oid, and the new status string goes into yn.
        ChangeClientStatusRequest request = new ChangeClientStatusRequest();
        request.setOid(id);
        request.setYn(type);

        OkHttpUtils.postString()
                .nameSpace("customermanual/MCCustomerKYAdd")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Gson gson = new Gson();
                        // Only scode and remark matter for the change, so the base Response is
                        // enough.
                        Response result = gson.fromJson(response, Response.class);

                        if (result.getScode() == 200) {
                            view.onChangeSuccess();
                        } else {
                            view.onError(result.getRemark());
                        }
                    }
                });
    }
}
