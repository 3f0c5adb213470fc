/*
 * Lets the user pick a destination folder in one of three cloud-disk roots, then moves or copies
 * the source files there. Each level of the folder tree is its own instance of this screen. The
 * first instance shows the three roots (layout l) with their used and total sizes. Tapping a root
 * or a folder row starts a new instance whose extras carry the source under "YunFileType" and the
 * destination under "toFileBean". A destination screen pages its folder listing through the
 * presenter, and requestListSuccess and requestError drive the shared Page and isRefresh state.
 * The confirm text calls moreOrSave, which posts the request behind a progress dialog and, on
 * success, posts "finish" on EventBus so every stacked instance closes.
 */
package com.dormevik.happyselling.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MyFileListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CloudDiskIndexBean;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.bussiness.request.MoveFileRequest;
import com.dormevik.happyselling.bussiness.response.YunFileResponse;
import com.dormevik.happyselling.contract.MyFileListContract;
import com.dormevik.happyselling.model.Response2;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.net.log.LoggerInterceptor;
import com.dormevik.happyselling.net.request.RequestCall;
import com.dormevik.happyselling.presenter.MyFileListPresenter;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.FileUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayoutManager;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.dialog.ShareDialog;
import com.dormevik.happyselling.util.ProgressResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoveOrSaveFileActivity extends BaseActivity implements  View.OnClickListener, MyFileListContract.View, XRecyclerView.LoadingListener {

    @BindView(R.id.ll_depart_file)
    LinearLayout llDepartFile;
    @BindView(R.id.ll_company_file)
    LinearLayout llCompanyFile;
    @BindView(R.id.ll_my_file)
    LinearLayout llMyFile;

    @Override
    public int getContentViewId() {
        return R.layout.activity_move_save_file;
    }

    private MyFileListAdapter myFileListAdapter;

      /**
       * Backing list handed to the adapter in initView; the adapter's updateList and addList
       * change what is shown.
       */
      List<YunFilesBean> mList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Query parameters passed unchanged to every requestListData call; only Page changes while
     * paging, and Folder is set once from the destination's oid in onCreate.
     */
    int Page = 1;
    int PageSize = 10;
    String Search = "";
    int Order = 1;
    int Folder = 0;
    int Status = 0;
    @BindView(R.id.right_text)
    TextView right_text;

    /**
     * The incoming extras; onClick writes the chosen root into this same bundle and passes it on,
     * so the size list travels with it to the next screen.
     */
    Bundle bundle;

    @BindView(R.id.no_data_state)
    TextView noDataState;

    @BindView(R.id.l)
    LinearLayout l;

    /**
     * Progress dialog and its two views, created anew by setFileProgressDialog for each move or
     * save and updated from the progress listener and the response callback.
     */
    private Dialog downLoaddialog;
    ProgressBar downloadPb;
    TextView progressTextView;

    /**
     * Source of the move or copy and the chosen destination, both read from the extras. With no
     * destination the screen shows the three roots; with one it lists that folder.
     */
    YunFilesBean fromFileBean;
    YunFilesBean toFileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter object is not kept here; the Presenter field is only assigned through
        // setPresenter.
        new MyFileListPresenter(this,this);
        // Stays registered until onDestroy so this instance hears the "finish" event.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            fromFileBean = (YunFilesBean) bundle.getSerializable("YunFileType");
            toFileBean = (YunFilesBean) bundle.getSerializable("toFileBean");
            // Sizes for the three roots; only a screen launched with this list shows them, because
            // folder taps build a fresh bundle without it.
            sizeBean = (List<CloudDiskIndexBean.CloudDiskSizeBean>) bundle.getSerializable("CloudDiskSizeBean");
            if (sizeBean!=null && sizeBean.size()>0){
                setDATA(sizeBean);
            }
            if (fromFileBean!=null) {
                // With a source, paging is switched off and the title is taken from the source
                // label; a present destination turns paging back on below, and initView later
                // enables both again.
                recyclerView.setLoadingMoreEnabled(false);
                recyclerView.setPullRefreshEnabled(false);
                setTitle(fromFileBean.getYunFilesType());
            }
            if (toFileBean!=null) {
                recyclerView.setLoadingMoreEnabled(true);
                recyclerView.setPullRefreshEnabled(true);
                l.setVisibility(View.GONE);
                // The listing asks for the destination's children by its oid.
                Folder = toFileBean.getOid();
                if (toFileBean.getMoveOrSaveFilesType()!=null)
                setTitle(toFileBean.getYunFilesType());
                // Passing true lets requestListSuccess replace the list, and show the empty-folder
                // text when nothing comes back.
                onRefresh(true);
                setRightTextVisible("确定");
            }else {
                l.setVisibility(View.VISIBLE);
            }
        }
        initView();
    }

    /**
     * Writes "useSize/formatted size" into the row whose type code matches: "0" my files, "1"
     * department, "2" company, the same codes moreOrSave sends. Other codes are skipped, a later
     * entry with the same code overwrites an earlier one, and Long.parseLong throws
     * NumberFormatException if size is not a whole number.
     */
    public void setDATA(List<CloudDiskIndexBean.CloudDiskSizeBean> sizeBean) {
        for (int i = 0; i < sizeBean.size(); i++) {
            String fileSize = sizeBean.get(i).getUseSize() + "/" +
                    FileUtil.formatSize(Long.parseLong(sizeBean.get(i).getSize()));
            LogUtil.e("fileSize==" + fileSize);
            if (sizeBean.get(i).getType().equals("0")) {
                tvMyFileSize.setText(fileSize);
            } else if (sizeBean.get(i).getType().equals("1")) {
                tvDepartFileSize.setText(fileSize);
            } else if (sizeBean.get(i).getType().equals("2")) {
                tvCompanyFileSize.setText(fileSize);
            }
        }
    }

    /**
     * Receives every String posted to the default bus on the main thread; only "finish" closes the
     * screen, and since each open instance is registered, they all close together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str){
        if ("finish".equals(str)){
            finish();
        }
    }
    /**
     * Wires the adapter to mList and sets this activity as the refresh and load listener; it runs
     * after the extras are read, so its enable calls are the ones that stay in effect.
     */
    private void initView() {
        setLeftIconVisble();
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setOnClickListener(this);
        myFileListAdapter = new MyFileListAdapter(this,mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(myFileListAdapter);
        // Only plain taps on folder rows act here; the more and choice callbacks do nothing.
        myFileListAdapter.setOnclickItemListener(new MyFileListAdapter.RecycleOnclick() {
            @Override
            public void onItemMoreClick(YunFilesBean entity, View view) {
            }

            @Override
            public void onItemChoiceClick(YunFilesBean entity, View view) {

            }

            @Override
            public void onItemClick(YunFilesBean bean, View view) {
                // Descends into a folder: a new instance gets a fresh bundle holding the same
                // source and the tapped bean as destination. That bean is changed in place to
                // carry the root type and a path title, so title "移动到  我的文件" and folder "A" give
                // "移动到  我的文件 A".
                if ("FOLDER".equals(bean.getFileType())){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("YunFileType", fromFileBean);
                    bundle.putSerializable("toFileBean",bean.setMoveOrSaveFilesType(toFileBean.getMoveOrSaveFilesType()).setYunFilesType(toFileBean.getYunFilesType()+" "+bean.getName()));
                    LogUtil.e("----点击了-------"+fromFileBean.getYunFilesType()+" "+bean.getName()+"----------"+toFileBean.getYunFilesType());
                    switchToActivity(MoveOrSaveFileActivity.class, bundle);
                }

            }
        });
    }

    /**
     * Asks whether to go on after a name clash. Title, body and button text come from the
     * arguments. Confirm dismisses the dialog and repeats moreOrSave with replace 1, using the
     * fromFileBean and toFileBean fields rather than the entity argument.
     */
    private void showTipsDialog(YunFilesBean entity, String str, String str2, String type) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(str);
        commonDialog.setContent(str2);
        commonDialog.setConfirmText(type);
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                moreOrSave(fromFileBean,toFileBean,1);
            }
        });
        commonDialog.show();

    }


    @Override
    public void setPresenter(MyFileListContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    /**
     * Undoes the Page++ from onLoadMore so the next load asks for the same page again; Page never
     * drops below 1. Both spinners are stopped so the list is not left loading.
     */
    @Override
    public void requestError(String msg) {
        if (Page > 1) {
            Page--;
        }
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        ToastUtil.show(msg);
    }

    /**
     * A non-empty page replaces the list when it answers a pull refresh (isRefresh) or a first
     * load (onRefresh true); otherwise it is appended. An empty result hides the root rows, and
     * only a first load switches to the empty-folder text. An empty pull refresh or empty extra
     * page leaves the list as it was, with Page still advanced in the latter case.
     */
    @Override
    public void requestListSuccess(YunFileResponse listResponse, boolean onRefresh) {
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        if (listResponse.getResults()!=null && listResponse.getResults().size()>0){
            if (isRefresh||onRefresh) {
                myFileListAdapter.updateList(toResIMG(listResponse.getResults()));
                recyclerView.setVisibility(View.VISIBLE);
                noDataState.setVisibility(View.GONE);
                l.setVisibility(View.GONE);
            } else {
                myFileListAdapter.addList(toResIMG(listResponse.getResults()));
            }
            // This is also cleared when more is loaded, so a failed or empty pull refresh does
            // not make the next page replace the list.
            isRefresh = false;
        }else {
            l.setVisibility(View.GONE);
            if (onRefresh) {
                recyclerView.setVisibility(View.GONE);
                noDataState.setVisibility(View.VISIBLE);
                noDataState.setText("文件夹为空");
            }
        }
    }

    @Override
    public void deleteFiledSuccess(List<YunFilesBean> beanList) {

    }

    /**
     * Sets each bean's icon in place and returns the same list; checks run in order and the first
     * match wins: document or text, PDF, PPT, "FOLDER", spreadsheet, else the unknown-file icon.
     * An empty list comes back unchanged.
     */
    private List<YunFilesBean> toResIMG(List<YunFilesBean> results) {
        for (YunFilesBean file : results) {
            if (FileUtil.isDocumenT(file.getFileType()) || FileUtil.isText(file.getFileType())) {
                file.setResImg(R.drawable.yunpan_img_doc);
            } else if (FileUtil.isPDF(file.getFileType())) {
                file.setResImg(R.drawable.yunpan_img_pdf);
            } else if (FileUtil.isPPT(file.getFileType())) {
                file.setResImg(R.drawable.yunpan_img_ppt);
            } else if ("FOLDER".equals(file.getFileType())) {
               file.setResImg(R.drawable.yunpan_img_wenjianj);
           }else if (FileUtil.isXLS(file.getFileType())){
                file.setResImg(R.drawable.yunpan_img_xls);
            } else {
                file.setResImg(R.drawable.yunpan_img_unknown_file);
            }
        }
        return results;
    }

    @Override
    public void addFileListSuccess() {

    }

    /**
     * True from a pull refresh until a non-empty page arrives or more is loaded; while set, the
     * next non-empty page replaces the list.
     */
    boolean isRefresh;
    /**
     * Pull-to-refresh restarts at page 1 and passes false as the flag, so replacement rests on
     * isRefresh. Nothing is requested on the roots screen, which has no destination.
     */
    @Override
    public void onRefresh() {
        Page = 1;
        isRefresh = true;
        if (toFileBean!=null) {
            Presenter.requestListData(Page, PageSize, Search, Order, Folder, Status, false, toFileBean.getMoveOrSaveFilesType());
        }

    }

    /**
     * Restarts at page 1 without touching isRefresh; the flag goes to the presenter, and
     * requestListSuccess treats an onRefresh argument of true as a first load.
     */
    public void onRefresh(boolean bool) {
        Page = 1;
        if (toFileBean!=null) {
            Presenter.requestListData(Page, PageSize, Search, Order, Folder, Status, bool, toFileBean.getMoveOrSaveFilesType());
        }
    }

    @Override
    public void onLoadMore() {
        // Page advances before the request and is stepped back in requestError if it fails.
        Page++;
        isRefresh = false;
        if (toFileBean!=null) {
            Presenter.requestListData(Page, PageSize, Search, Order, Folder, Status, false, toFileBean.getMoveOrSaveFilesType());
        }
    }

    /**
     * Each root row opens a new instance with a new YunFilesBean as destination, whose
     * MoveOrSaveFilesType names the root and whose title is the source label, two spaces and the
     * root name. The right text makes the first attempt, with replace 0.
     */
    @Override
    @OnClick({R.id.ll_my_file, R.id.ll_company_file, R.id.ll_depart_file, R.id.right_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_my_file:
                bundle.putSerializable("toFileBean",new YunFilesBean().setYunFilesType(fromFileBean.getYunFilesType()+"  我的文件").setMoveOrSaveFilesType("我的文件"));
                bundle.putSerializable("YunFileType", fromFileBean);
                switchToActivity(MoveOrSaveFileActivity.class, bundle);
                break;
            case R.id.ll_depart_file:
                bundle.putSerializable("toFileBean",new YunFilesBean().setYunFilesType(fromFileBean.getYunFilesType()+"  人事部文件").setMoveOrSaveFilesType("人事部文件"));
                bundle.putSerializable("YunFileType", fromFileBean);
                switchToActivity(MoveOrSaveFileActivity.class, bundle);
                break;
            case R.id.ll_company_file:
                bundle.putSerializable("toFileBean",new YunFilesBean().setYunFilesType(fromFileBean.getYunFilesType()+"  公司文件").setMoveOrSaveFilesType("公司文件"));
                bundle.putSerializable("YunFileType", fromFileBean);
                switchToActivity(MoveOrSaveFileActivity.class, bundle);
                break;
            case R.id.right_text:
                // The toast appears only when both beans are missing; moreOrSave reads fields of
                // both.
                if (fromFileBean ==null && toFileBean==null) {
                    ToastUtil.show("请选择一个云盘");
                }else {
                    moreOrSave(fromFileBean,toFileBean,0);

                    LogUtil.e("------------------fromFileBean="+fromFileBean.toString()+"-------------toFileBean="+toFileBean.toString());
                }

                break;
        }
    }

    /**
     * Verb set by moreOrSave before each request and joined with "成功" in the success toast.
     */
    private String tips = "";

    /**
     * Builds one MoveFileRequest and posts it. The folder is the destination's oid, the old folder
     * and oids come from the source, and replace is 0 on the first try and 1 after the user
     * confirms a clash. Root names map to codes "0", "1" and "2" for Type and OldType; an
     * unmatched name leaves that field unset.
     */
    private  void moreOrSave(YunFilesBean fromMoveFile, YunFilesBean toMoveFile,int replace){
        MoveFileRequest moveFileRequest = new MoveFileRequest();
        moveFileRequest.setFolder(""+toMoveFile.getOid());
        moveFileRequest.setOldFolder(""+fromMoveFile.getFolder());
        moveFileRequest.setOids(fromMoveFile.getOids());
        moveFileRequest.setReplace(""+replace);
        if ("我的文件".equals(fromMoveFile.getMoveOrSaveFilesType())) {
            moveFileRequest.setOldType("0");
        }else if ("人事部文件".equals(fromMoveFile.getMoveOrSaveFilesType())){
            moveFileRequest.setOldType("1");
        }else if ("公司文件".equals(fromMoveFile.getMoveOrSaveFilesType())){
            moveFileRequest.setOldType("2");
        }

        if ("我的文件".equals(toMoveFile.getMoveOrSaveFilesType())) {
            moveFileRequest.setType("0");
        }else if ("人事部文件".equals(toMoveFile.getMoveOrSaveFilesType())){
            moveFileRequest.setType("1");
        }else if ("公司文件".equals(toMoveFile.getMoveOrSaveFilesType())){
            moveFileRequest.setType("2");
        }

        LogUtil.e("-----MoveFileRequest-----"+moveFileRequest.toString());
        String url ;
       // A source labelled "移动到" is moved through MoveFile and any other label is copied through
       // CopyFile; every later message picks its wording by the same test.
       if ("移动到".equals(fromMoveFile.getYunFilesType())) {
           url = "https://app.example/v1/clouddisk/MoveFile";
           tips = "移动";
       }else {
           url = "https://app.example/v1/clouddisk/CopyFile";
           tips = "保存";
       }
        // Called as the response body is read. The computed percentage only goes to the log; the
        // bar and text are set to a fixed 50% on the UI thread, and 100% is set once the response
        // is handled.
        ProgressResponseBody.ProgressListener listener = new ProgressResponseBody.ProgressListener() {

            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                int i = (int) ((bytesRead * 100) / contentLength);
                LogUtil.e("cylog", "进度：" + i + "%");
                LogUtil.e("cylog", "bytesRead：" + bytesRead);
                LogUtil.e("cylog", "contentLength：" + contentLength);
                MoveOrSaveFileActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadPb.setProgress(50);
                        if ("移动到".equals(fromMoveFile.getYunFilesType())) {
                            progressTextView.setText("已移动50%");
                        }else {
                            progressTextView.setText("已保存50%");
                        }

                    }
                });
            }

        };

        // Wraps the response body so that reading it reports progress to the listener
        Interceptor interceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Response response = chain.proceed(chain.request());
                return response.newBuilder().body(
                        new ProgressResponseBody(response.body(), listener))
                        .build();
            }
        };
        // A new client is built for each request, with logging as an application interceptor and
        // the progress wrapper as a network interceptor, and is handed to OkHttpUtils before the
        // call is built.
        OkHttpClient client = new OkHttpClient.Builder().
                addInterceptor(new LoggerInterceptor("JLM_NET_LOG", true)).
                addNetworkInterceptor(interceptor).
                build();

        OkHttpUtils.setOtherOkHttpClient(client);

            final RequestCall requestCall = OkHttpUtils.postString()
                    .url(url)
                    .content(moveFileRequest)
                    .build();
            // The dialog is shown first and given the Call, so its cancel button can stop this
            // request.
            setFileProgressDialog(requestCall.getCall());
            // Handler() binds to the looper of the thread calling moreOrSave, the main thread from
            // the click handlers; the request starts 200 ms after the dialog appears.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestCall.executeOther(new CustomStringCallBack(MoveOrSaveFileActivity.this, false) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Closes the progress dialog after the base callback has handled the
                            // error.
                            super.onError(call, e, id);
                            if (downLoaddialog != null && downLoaddialog.isShowing()) {
                                downLoaddialog.dismiss();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);

                            // Code "200" finishes the flow, "601" asks about a name clash, and any
                            // other code shows the server's remark; the progress dialog is
                            // dismissed after each case.
                            Response2 myFileResponse = new Gson().fromJson(response, Response2.class);
                            if (myFileResponse.getScode().equals("200")) {
                                downloadPb.setProgress(100);
                                ToastUtil.show(tips + "成功");
                                if ("移动到".equals(fromMoveFile.getYunFilesType())) {
                                    progressTextView.setText("已移动100%");
                                }else {
                                    progressTextView.setText("已保存100%");
                                }

                                // "finish" closes every stacked instance of this screen. After a
                                // move, the source bean is then changed in place to type "move"
                                // and posted. A save posts no bean, as the file stays where it was.
                                EventBus.getDefault().post("finish");
                                if ("移动到".equals(fromMoveFile.getYunFilesType())) {
                                    EventBus.getDefault().post(fromMoveFile.setMoveOrSaveFilesType("move"));
                                }
                            } else if (myFileResponse.getScode().equals("601")) {
                                // A name clash in the destination asks whether to go on, wherever
                                // the source and the destination folder sit.
                                if ("移动到".equals(fromMoveFile.getYunFilesType())){
                                    showTipsDialog(toMoveFile, "存在相同文件，是否继续移动", "继续移动将会在新移动的文件命名加上数字序号，并不会覆盖已有的文件", "移动");
                                }else {
                                    showTipsDialog(toMoveFile, "存在相同文件，是否继续保存", "继续保存将会在新保存的文件命名加上数字序号，并不会覆盖已有的文件", "保存");
                                }
                            } else {
                                ToastUtil.show(myFileResponse.getRemark());
                            }
                            if (downLoaddialog != null && downLoaddialog.isShowing()) {
                                downLoaddialog.dismiss();
                            }
                        }
                    });
                }
            }, 200);


    }

    /**
     * Unregistering pairs with the register in onCreate, so a destroyed instance no longer
     * receives "finish" or stays held by the bus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the shared swipe manager's current layout whenever this screen stops.
        SwipeLayoutManager.getInstance().clearCurrentLayout();
    }

    /**
     * Shows a fresh, centred progress dialog that ignores outside touches and repoints downloadPb
     * and progressTextView at its views. Cancel dismisses it, shows a toast and cancels the given
     * call; a tap while the dialog is not showing does nothing.
     */
    private void setFileProgressDialog(Call call){
        downLoaddialog = new Dialog(this, R.style.custom_dialog2);
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_meet_dialog, null);
        downLoaddialog.setContentView(view1);
        Window window1 = downLoaddialog.getWindow();
        WindowManager.LayoutParams params1 = window1.getAttributes();
        params1.gravity = Gravity.CENTER_VERTICAL;
        window1.setAttributes(setLayoutParams(params1));
        downLoaddialog.setCanceledOnTouchOutside(false);

        progressTextView = downLoaddialog.findViewById(R.id.down_load_progress);
        downloadPb = downLoaddialog.findViewById(R.id.download_pb);
        TextView cancel = downLoaddialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downLoaddialog != null && downLoaddialog.isShowing()) {
                    downLoaddialog.dismiss();
                    ToastUtil.show("已取消");
                    if (call!=null) {

                        call.cancel();
                    }
                }

            }
        });
        downLoaddialog.show();
    }

    /**
     * Sets the width to three quarters of the screen, with the shift rounding down first: 1080 px
     * gives 270 * 3 = 810, and 1083 px also gives 810.
     */
    public WindowManager.LayoutParams setLayoutParams(WindowManager.LayoutParams lp) {
        int screenWidth = CommonUtil.getScreenWidth(MoveOrSaveFileActivity.this);
        lp.width = (int) (((screenWidth >> 2) * 3f));
        return lp;
    }

    /**
     * Root sizes read from the extras and shown by setDATA.
     */
    List<CloudDiskIndexBean.CloudDiskSizeBean> sizeBean;
    private List<String> stringArrayList;
    @BindView(R.id.tv_my_file_size)
    TextView tvMyFileSize;
    @BindView(R.id.tv_depart_file_size)
    TextView tvDepartFileSize;
    @BindView(R.id.tv_company_file_size)
    TextView tvCompanyFileSize;
    ShareDialog shareDialog;
	 /**
	  * Assigned only by setPresenter; the paging methods call it when a destination is present.
	  */
	 private MyFileListContract.Presenter Presenter;
}
