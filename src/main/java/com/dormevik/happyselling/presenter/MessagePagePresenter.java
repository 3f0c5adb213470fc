/*
 * Requests the message-page index from im/index and passes either the parsed IM list or the
 * server's remark to a MessageContract.View. It also forwards the callback's onAfter hook to the
 * view, so the view gets a second notification besides onSystemMsg or onError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.response.SystemMsgListResponse;
import com.dormevik.happyselling.contract.MessageContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

public class MessagePagePresenter implements MessageContract.Presenter{

    private Context context;
    private MessageContract.View view;

    public MessagePagePresenter(Context context, MessageContract.View view){
        this.context=context;
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestSystemMsg() {
        OkHttpUtils.postString()
                .nameSpace("im/index")
                .content(new Request())
                .build()
                .execute(new CustomStringCallBack(context,false) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        SystemMsgListResponse msgListResponse=new Gson().fromJson(response,SystemMsgListResponse.class);
                        // Only a non-200 scode reaches view.onError; there is no transport-failure
                        // override, so onAfter below is the view's only other signal.
                        if (msgListResponse.getScode()==200){
                            view.onSystemMsg(msgListResponse.getIMList());
                        }else{
                            view.onError(msgListResponse.getRemark());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // super.onAfter runs first, then view.onAfter, for every response on which
                        // the base class invokes this hook.
                        super.onAfter(id);
                        view.onAfter();
                    }
                });
    }
}
