/*
 * Handles the cloud-disk file list for three scopes: listing, deleting several files, and adding a
 * file entry. requestListData maps the type label to one of three list endpoints and passes
 * onRefresh both as the dialog flag and back to the view with the data. deleteFileData joins the
 * chosen files' oids into one comma-separated string, and on success hands the same list back to
 * the view. Status codes in these replies are compared as the string "200". All three methods send
 * non-200 remarks to requestError.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.bussiness.request.CheckSizeRequest;
import com.dormevik.happyselling.bussiness.request.OidSingleRequset;
import com.dormevik.happyselling.bussiness.request.YunFileRequest;
import com.dormevik.happyselling.bussiness.response.YunFileResponse;
import com.dormevik.happyselling.contract.MyFileListContract;
import com.dormevik.happyselling.model.Response2;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import java.util.List;

import okhttp3.Call;

public class MyFileListPresenter implements MyFileListContract.Presenter{

    private MyFileListContract.View view;
    private Context context;
    /**
     * Rebuilt from scratch at the start of each deleteFileData call, so a previous call's oids
     * never carry over.
     */
    private String deleteoid;
    public MyFileListPresenter(Context context, MyFileListContract.View myfilelistcontract){
        view=myfilelistcontract;
        this.context=context;
        myfilelistcontract.setPresenter(this);

    }

    @Override
    public void start() {
    }

    @Override
    public void requestListData(int Page, int PageSize, String Search, final int Order, final int Folder, int Status, final boolean onRefresh, final String type) {
        YunFileRequest myFileRequest = new YunFileRequest();
        myFileRequest.setStatus(""+Status);
        myFileRequest.setPage(""+Page);
        myFileRequest.setFolder(""+Folder);
        myFileRequest.setOrder(""+Order);
        myFileRequest.setPageSize(""+PageSize);
        // All numeric arguments are sent as strings. For example, page 1 with size 20 is sent as
        // "1" and "20".
        myFileRequest.setSearch(""+Search);
       // The personal file list is the default. A type matching none of the three labels below
       // also uses this endpoint.
       String url ="https://www.files.example/v1/clouddisk/MyFileList";
        if("我的文件".equals(type)){
            url ="https://www.files.example/v1/clouddisk/MyFileList";
        }else if("人事部文件".equals(type)){
            url="https://www.files.example/v1/clouddisk/DepFileList";
        }
        else if("公司文件".equals(type)){
            url="https://www.files.example/v1/clouddisk/CompanyFileList";
        }
        // onRefresh serves as the dialog flag here and is also handed back with the result, so the
        // view can tell a refresh from a later page.
        OkHttpUtils.postString().url(url).content(myFileRequest).build().execute(new CustomStringCallBack(context,onRefresh) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.requestError("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
             LogUtil.e("返回的文件列表数据是："+response);
                // Any exception during parsing or in the view callbacks is caught and logged. In
                // that case the view receives neither requestListSuccess nor requestError.
                try {
                YunFileResponse myFileResponse = new Gson().fromJson(response, YunFileResponse.class);
                // The status arrives as a string here, so it is compared with equals against "200"
                // rather than with ==.
                if(myFileResponse.getScode().equals("200")){
                    view.requestListSuccess(myFileResponse,onRefresh);
                }else{
                    view.requestError(myFileResponse.getRemark());
                }
                 }catch (Exception e){
                    LogUtil.e("-----解析异常--------"+e.toString());
                }
            }
        });
    }

    @Override
    public void deleteFileData(final List<YunFilesBean> beanList) {
        deleteoid="";
        // Each oid gets a trailing comma. For example, files with oids "a" and "b" build "a,b,"
        // before trimming.
        for(YunFilesBean f:beanList){
            deleteoid+=f.getOid()+",";
        }
        // drop the trailing comma
        if(deleteoid.length()>0){
            deleteoid=deleteoid.substring(0,deleteoid.length()-1);
        }
      // An empty list leaves deleteoid as "", so no request is sent and the view gets no callback.
      if(!TextUtils.isEmpty(deleteoid)){
        OidSingleRequset o=new OidSingleRequset();
        o.setOids(deleteoid);
        OkHttpUtils.postString().url("https://www.files.example/v1/clouddisk/DeleteFolder").content(o).build().execute(new CustomStringCallBack(context,true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                YunFileResponse myFileResponse = new Gson().fromJson(response, YunFileResponse.class);
                if(myFileResponse.getScode().equals("200")){
                    // The list that was passed in is returned unchanged, so the view knows which
                    // entries to remove.
                    view.deleteFiledSuccess(beanList);
                }else{
                    view.requestError(myFileResponse.getRemark());
                }

            }
        });
        }
    }

    @Override
    public void addFileList(CheckSizeRequest checkSizeRequest) {


      // The request body is the caller's CheckSizeRequest, posted without a dialog.
      OkHttpUtils.postString().url("https://www.files.example/v1/clouddisk/Add").content(checkSizeRequest).build().execute(new CustomStringCallBack(context,false) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
              // The reply is parsed as Response2, which also carries its status as a string, and
              // only the status and remark are read.
              Response2 myFileResponse = new Gson().fromJson(response, Response2.class);
                if(myFileResponse.getScode().equals("200")){
                    view.addFileListSuccess();
                }else{
                    view.requestError(myFileResponse.getRemark());
                }

            }
        });
    }
}
