/*
 * Presenter for the about screen that checks the server for a newer app build and downloads the
 * installer file. It registers itself with the view on construction. requestUpdate posts to the
 * "update" namespace and maps the reply code onto one of three view callbacks. downLoadUpdateFile
 * streams an APK to external storage and relays progress, errors and the finished file back to the
 * same view. Only the view and context given at construction are kept between calls.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.UpdateRequest;
import com.dormevik.happyselling.bussiness.response.UpdateResponse;
import com.dormevik.happyselling.contract.AboutContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.net.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 升级
 */
public class AboutPresenter implements AboutContract.Presenter {
    private AboutContract.View view;
    private Context context;

    public AboutPresenter(Context context,AboutContract.View view) {
        this.context = context;
        this.view = view;
        // Hands this presenter to the view so the view can call back into it; both fields are
        // already assigned when this runs.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestUpdate() {
        UpdateRequest updateRequest = new UpdateRequest();
        // The request always carries type "0" and the version string written here; nothing is read
        // from the installed package.
        updateRequest.setType("0");
        updateRequest.setVersion("3.2.6");
        OkHttpUtils
                .postString()
                .nameSpace("update")
                .content(updateRequest)
                .build()
                .execute(
                        new CustomStringCallBack(context,true) {
                            @Override
                            public void onResponse(String response, int id) {
                                super.onResponse(response, id);
                                UpdateResponse updateResponse = new Gson().fromJson(response, UpdateResponse.class);
                                // The base callback runs its own handling first. The body is then
                                // parsed: code 200 delivers the update info, 604 means no newer
                                // build, and any other code shows the server's remark.
                                if (updateResponse.getScode() == 200) {
                                    view.onRequestUpdateSuccess(updateResponse.getUpdate());

                                } else if (updateResponse.getScode() == 604) {
                                    view.onNoUpdate();
                                } else {
                                    view.onError(updateResponse.getRemark());
                                }
                            }
                        }
                );
    }


    @Override
    public void downLoadUpdateFile(String uri,String versionName) {
        // Saves to the root of external storage as "yuexiao" + versionName + ".apk", so
        // versionName "3.3.0" gives yuexiao3.3.0.apk.
        OkHttpUtils.get()
                .url(uri)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "yuexiao"+versionName+".apk") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.onError("下载错误");
                    }

                    // Both error overloads of the file callback report the same fixed
                    // download-error text, so the view cannot tell which path failed.
                    @Override
                    public void onError(Call call, Exception e,int code, int id) {
                        view.onError("下载错误");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        view.onDownLoadFinish(response);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // Scales progress by 100 before handing it over, so a reported 0.42
                        // reaches the view as 42.
                        view.inProgress(progress * 100);
                    }
                });
    }
}
