/*
 * Handles one operation for a file information view: deleting a cloud-disk entry by oid. It posts
 * the same DeleteFolder request as EnterPriseCloudPresenter.requestDeleteFile, but reports success
 * with the server's remark instead of the oid.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.OidSingleRequset;
import com.dormevik.happyselling.bussiness.response.YunFileResponse;
import com.dormevik.happyselling.contract.FileInformationContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;

import okhttp3.Call;

public class FileInformationPresenter implements FileInformationContract.Presenter {

    private FileInformationContract.View mView;
    private Context context;
    private boolean isShowedDialog=false;

    public FileInformationPresenter(Context context, FileInformationContract.View mView) {
        this.mView = mView;
        this.context=context;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestDeleteFile(String Oid) {
        // A null or empty Oid sends nothing, and the View hears nothing.
        if (!TextUtils.isEmpty(Oid)) {
            Gson gson = new Gson();
            OidSingleRequset o = new OidSingleRequset();
            o.setOids(Oid);
            gson.toJson(o);
            OkHttpUtils.postString()
                    .url("https://api.example/v1/clouddisk/DeleteFolder")
                    .content(o)
                    .build()
                    .execute(new CustomStringCallBack(context, true) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network failures stop at the base callback; the View is not told.
                            super.onError(call, e, id);

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            YunFileResponse myFileResponse=new Gson().fromJson(response,YunFileResponse.class);
                            // scode is read as a string and compared with "200"; the remark goes
                            // to requestDeleteSuccess or requestError depending on that check.
                            if (myFileResponse.getScode().equals("200"))
                            {
                                mView.requestDeleteSuccess(myFileResponse.getRemark());
                            }else
                            {
                                mView.requestError(myFileResponse.getRemark());
                            }
                        }
                    });
        }
    }
}
