/*
 * Loads and saves the list of cards shown on the manage work-card screen. requestCardList posts an
 * empty Request to cardindex/Manage and hands the parsed results to the view. saveCardList posts
 * the caller's card string to cardindex/ManageSet and tells the view when it succeeds. Both parse
 * the reply with Gson and route the remark of a non-200 scode to view.onError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.OidsRequest;
import com.dormevik.happyselling.bussiness.response.ManageCardResponse;
import com.dormevik.happyselling.contract.ManageWorkCardContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class ManageCardPresenter implements ManageWorkCardContract.Presenter{

    private ManageWorkCardContract.View view;
    private Context context;

    /**
     * Registers itself with the view at once, so the view holds its presenter as soon as this
     * constructor returns.
     */
    public ManageCardPresenter(Context context,ManageWorkCardContract.View view){
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start(){
    }

    @Override
    public void requestCardList(){
        OkHttpUtils.postString().nameSpace("cardindex/Manage").content(new Request()).build()
                .execute(new CustomStringCallBack(context, true){
                    @Override
                    public void onResponse(String response, int id){
                        super.onResponse(response, id);
                        // Parsed into ManageCardResponse, and only getResults reaches the view on
                        // success.
                        ManageCardResponse res = new Gson().fromJson(response,ManageCardResponse.class);
                        if(res.getScode() == 200){
                            view.onCardList(res.getResults());
                        }else{
                            view.onError(res.getRemark());
                        }
                    }
                });
    }

    @Override
    public void saveCardList(String cards){
        OidsRequest request = new OidsRequest();
        // The cards travel as a single string in the oids field, and the caller decides its
        // format.
        request.setOids(cards);

        OkHttpUtils.postString().nameSpace("cardindex/ManageSet").content(request).build()
                .execute(new CustomStringCallBack(context, true){
                    @Override
                    public void onResponse(String response, int id){
                        super.onResponse(response, id);
                        // Only scode and remark are read, through the generic Response type.
                        Response res = new Gson().fromJson(response,Response.class);
                        if(res.getScode() == 200){
                            view.onSaveSuccess();
                        }else{
                            view.onError(res.getRemark());
                        }
                    }
                });
    }

}
