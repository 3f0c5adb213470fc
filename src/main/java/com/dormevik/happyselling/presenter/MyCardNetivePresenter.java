/*
 * Loads a card's share link and a card's full details for the view. requestCardShareDetail posts a
 * default request and passes on only the returned url. requestCardInfo chooses its request body
 * based on whether an oid is given. It also lets the caller decide whether the loading dialog
 * shows. Non-200 replies and, for card info, any exception during handling go to the view as error
 * callbacks.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CardInfoRequest;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.bussiness.response.CardShareResponse;
import com.dormevik.happyselling.contract.MyCardNetiveContarct;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;
import com.umeng.socialize.utils.Log;

public class MyCardNetivePresenter implements MyCardNetiveContarct.Presenter {

    private MyCardNetiveContarct.View view;
    private Context context;

    public MyCardNetivePresenter(Context context, MyCardNetiveContarct.View view){
        this.context=context;
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void requestCardShareDetail() {
        // The share endpoint needs no parameters, so a default Request is posted without a dialog.
        OkHttpUtils.postString().nameSpace("card/share").content(new Request()).build().execute(new CustomStringCallBack(context,false) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CardShareResponse res=new Gson().fromJson(response,CardShareResponse.class);
                if (res.getScode()==200){
                    view.onCardDetail(res.getUrl());
                   Log.d("CardShareResponse","CardShareResponse"+response);
                }else {
                    view.onError(res.getRemark());
                }
            }
        });
    }

    @Override
    public void requestCardInfo(String oid,boolean showDialog) {
        Request request=null;
        // TextUtils.isEmpty treats both null and "" as empty. For example, oid "abc" sends a
        // CardInfoRequest carrying that oid, while null or "" leaves request null.
        if(!TextUtils.isEmpty(oid)){
            CardInfoRequest request1 = new CardInfoRequest();
              request=request1;
            request1.setOid(oid);
        }

        // When no oid was given, a plain Request is posted instead of null. The caller's
        // showDialog is forwarded to the callback as is.
        OkHttpUtils.postString().nameSpace("card/info").content(request==null?new Request():request).build().execute(new CustomStringCallBack(context,showDialog) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Anything thrown while parsing or inside the view callbacks is caught, logged
                // and reported to the view through getCardInfoError.
                try {
                    CardDetailResponse  res= new Gson().fromJson(response,CardDetailResponse.class);
                    // On 200 the whole parsed response goes to the view, not just one field.
                    if (res.getScode()==200){
                        view.getCardInfoSuccess(res);

                    }else {
                        view.getCardInfoError(res.getRemark()
                        );
                    }

                }catch (Exception e){
                    LogUtil.e(e.toString());
                    view.getCardInfoError(e.toString());
                }

            }
        });
    }
}
