/*
 * Drives card search and the hot-card list for a CardSearchListContarct.View, and registers itself
 * with that view when it is constructed. Both methods post to card/ endpoints and parse the whole
 * reply with Gson into a CardSearchListResponse. A numeric scode of 200 goes to a View success
 * method; any other code goes to view.onError with remark.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CardSearchRequest;
import com.dormevik.happyselling.bussiness.response.CardSearchListResponse;
import com.dormevik.happyselling.contract.CardSearchListContarct;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

public class CardSearchPresenter implements CardSearchListContarct.Presenter {

    private CardSearchListContarct.View view;
    private Context context;
    /**
     * The presenter hooks itself into the view as soon as it is constructed, so the view passed in
     * must not be null.
     */
    public CardSearchPresenter(Context context, CardSearchListContarct.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Does nothing; data is fetched only when getCardSearch or getHotCard is called.
     */
    @Override
    public void start() {

    }

    /**
     * page, key and showCount are sent unchanged. key is captured for the callback so that
     * onCardSearch gets back the term that produced these results.
     */
    @Override
    public void getCardSearch(String page, final String key, String showCount) {
        CardSearchRequest request = new CardSearchRequest();
        request.setName(key);
        request.setShowCount(showCount);
        request.setPage(page);
        OkHttpUtils.
                postString().
                nameSpace("card/findcards").content(request).
                build().
                execute(new CustomStringCallBack(context,false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        CardSearchListResponse res = new Gson().fromJson(response,CardSearchListResponse.class);
                        if (res.getScode() == 200){
                            view.onCardSearch(res,key);
                            // The full raw reply is logged only on the success path.
                            LogUtil.e("CardShareResponse","CardShareResponse"+response);
                        }else {
                            view.onError(res.getRemark());
                        }
                    }
                });
    }

    /**
     * Sends a bare Request to card/topcards; unlike the search, its callback flag is true.
     */
    @Override
    public void getHotCard() {
        OkHttpUtils.
                postString().
                nameSpace("card/topcards").content(new Request()).
                build().
                execute(new CustomStringCallBack(context,true) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        CardSearchListResponse res = new Gson().fromJson(response,CardSearchListResponse.class);
                        if (res.getScode() == 200){
                            view.onHotCardList(res);
                            LogUtil.e("CardShareResponse","CardShareResponse"+response);
                        }else {
                            view.onError(res.getRemark());
                        }
                    }
                });
    }
}
