/*
 * Shows one cloud-disk folder as a paged, pull-to-refresh list and runs uploads and downloads of
 * its files from the rows. A presenter fetches pages, deletes files and registers uploaded files,
 * and reports back through requestListSuccess, deleteFiledSuccess and addFileListSuccess. EventBus
 * events from other screens trigger reloads, renames, moves and deletions here. A chosen upload
 * first becomes placeholder rows, then passes a server size check in checkSize, is sent by
 * UploadImageUtils in upLoadFile, and is registered by uploadOss; downloads run as
 * FileDownLoadTask into a fixed cloudFiles directory. Rows with transfers are kept in mTemplist,
 * saved with Reservoir on pause, and merged back into each replaced first page.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anupcowkur.reservoir.Reservoir;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewHolder;
import com.dormevik.happyselling.adapter.MyFileListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CloudDiskIndexBean;
import com.dormevik.happyselling.bussiness.model.PopData;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.bussiness.model.YunPanFileBean;
import com.dormevik.happyselling.bussiness.request.CheckSizeRequest;
import com.dormevik.happyselling.bussiness.response.YunFileResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.common.MApplication;
import com.dormevik.happyselling.contract.MyFileListContract;
import com.dormevik.happyselling.model.Response2;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.presenter.MyFileListPresenter;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.util.DownloadListener;
import com.dormevik.happyselling.util.FileDownLoadTask;
import com.dormevik.happyselling.util.FileUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.NetUtils;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.util.UploadImageUtils;
import com.dormevik.happyselling.util.YunPanFileUtils;
import com.dormevik.happyselling.widget.MyPopupWindow;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayoutManager;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.dialog.ShareDialog;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 文件列表
 **/

public class MyFileListActivity extends BaseActivity implements View.OnClickListener, MyFileListContract.View, XRecyclerView.LoadingListener, MyFileListAdapter.DownUpLoadFileOnclick {

    /**
     * Pull-to-refresh and load-more callbacks of this list go to onRefresh() and onLoadMore(),
     * wired in initView.
     */
    @BindView(R.id.customer_list)
    XRecyclerView customerList;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_more_choice)
    TextView tvMoreChoice;
    @BindView(R.id.no_data_state)
    TextView noDataState;
    @BindView(R.id.rl_sort)
    RelativeLayout rl_sort;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyFileListAdapter myFileListAdapter;
    /**
     * Handed to the adapter in initView; later code reads and edits rows through
     * myFileListAdapter.getData() rather than through this field.
     */
    List<YunFilesBean> mList = new ArrayList<>();
    /**
     * Page is the last page shown: onLoadMore asks for Page + 1 and requestListSuccess increments
     * it only after a non-empty page is appended; both reload paths reset it to 1. Each request
     * asks for PageSize rows.
     */
    int Page = 1, PageSize = 10;
    String Search = "";
    /**
     * Sort index sent with every list request; showChoise overwrites it with the picked option's
     * position (0, 1 or 2).
     */
    int Order = 1;
    /**
     * Folder is the oid of the listed folder, taken from the intent's bean, and stays 0 when there
     * is none; Status is sent unchanged with every list request.
     */
    int Folder = 0, Status = 0;

    /**
     * Assigned only in setPresenter; every list, delete and register request goes through it.
     */
    private MyFileListContract.Presenter Presenter;

    /**
     * Request codes told apart in onActivityResult: image picker, other-file chooser, multi-select
     * screen, and the image confirmation screen.
     */
    protected static final int REQUEST_IMAGE = 2;
    protected static final int REQUEST_File = 3;
    protected static final int REQUEST_More = 4;
    protected static final int SELECT_IMAGE = 5;
    /**
     * Image paths returned by the confirmation screen (SELECT_IMAGE).
     */
    protected ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Placeholder rows of the current upload batch. onUpLoadEvent fills it, cancelling the
     * over-capacity dialog removes these rows from the list, and onCanlce rebuilds it from the
     * remaining upload rows.
     */
    private List<YunFilesBean> mSelectFileListPath = new ArrayList<>();
    /**
     * Files chosen for upload, as returned by the chooser or built from confirmed image paths.
     */
    private List<YunPanFileBean> yunPanFileBeanList = new ArrayList<>();
    /**
     * Rows with a transfer: addDownTask adds downloads and each finished upload is added on
     * completion. It is saved under the key "YunFilesBeanList" and merged into refreshed pages by
     * changOldDataToNewDATA.
     */
    private List<YunFilesBean> mTemplist = new ArrayList<>();
    /**
     * Set when the user confirms the over-capacity dialog; after that, cancelling an upload row in
     * onCanlce re-runs the size check for the upload rows still listed.
     */
    boolean is601 = false;
    /**
     * Decremented before each placeholder is made, so placeholders get -6, -7, -8 and so on, each
     * distinct within this activity. These oids key upfileSparseArray and the adapter's holder
     * map.
     */
    int placeholderOid = -5;
    /**
     * total counts finished uploads; totals is the size of the last list given to upLoadFile, or
     * -1 when none is pending. addFileListSuccess reloads and resets both once they match: with a
     * batch of 3, the registration that arrives after the third completion triggers it.
     */
    int total = 0;
    int totals = -1;
    /**
     * Upload helper per row oid, looked up to cancel that row's upload on stop, cancel and pause.
     */
    private SparseArray<UploadImageUtils> upfileSparseArray = new SparseArray<>();
    /**
     * Set when the user agrees to upload over mobile data, so the re-run of checkSize skips the
     * dialog; checkSize clears it before sending the request.
     */
    boolean flg = false;
    /**
     * Batch held while the mobile-data dialog is open and re-checked when the user confirms.
     */
    private List<YunFilesBean> netCheckList;
    /**
     * Set before a picker is opened; onUpLoadEvent inserts placeholders into a non-empty list only
     * while it is true and clears it after the first insertion.
     */
    boolean isfirst = true;
    /**
     * Rows stopped by the user or failed during upload, without duplicates; the next start click
     * re-uploads all of them and empties it.
     */
    private ArrayList<YunFilesBean> pauseBeanList = new ArrayList<>();
    /**
     * Download task per row oid, looked up to pause or cancel that row's download.
     */
    SparseArray<FileDownLoadTask> fileDownLoadTaskSparseArray = new SparseArray<>();


    /**
     * Capacity data from the intent, forwarded to the preview and move screens when non-empty.
     */
    private List<CloudDiskIndexBean.CloudDiskSizeBean> sizeBean;//云盘容量

    @Override
    public int getContentViewId() {
        return R.layout.activity_myfile_list;
    }

    /**
     * The intent extras, or null when there are none; the move and rename actions put their
     * entries into this same bundle and pass it on.
     */
    Bundle bundle;
    /**
     * The folder being shown. Its type string picks the disk (type 0, 1 or 2 in requests) and its
     * oid is the folder sent with checks and registrations; when it is null, no list requests are
     * made.
     */
    YunFilesBean yunFilesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MyFileListPresenter(this, this);
        // Registered until onDestroy, so events also arrive while another screen is on top, for
        // example a rename or move finished there.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            yunFilesBean = (YunFilesBean) bundle.getSerializable("YunFileType");
            sizeBean = (List<CloudDiskIndexBean.CloudDiskSizeBean>) bundle.getSerializable("CloudDiskSizeBean");
            if (yunFilesBean != null) {
                // A "name" extra sets the title and shows the search bar; without it the folder's
                // own name is the title and search is hidden.
                if (bundle.getString("name") != null) {
                    setTitle(bundle.getString("name"));
                    rlSearch.setVisibility(View.VISIBLE);
                } else {
                    setTitle(yunFilesBean.getName());
                    rlSearch.setVisibility(View.GONE);
                }
                Folder = yunFilesBean.getOid();
            } else {
                setTitle("我的文件");
            }
            // The cache is loaded before the first request so the first page can merge in rows
            // with transfers.
            initRecentFile();
        }
        initView();
        // First load passes true, so requestListSuccess replaces the list and shows the empty
        // state when nothing comes back.
        onRefresh(true);
    }

    /**
     * 初始换文件列表
     */
    private List<YunFilesBean> initRecentFile() {
        // Reads the cache only after MApplication.initialised; on absence or any exception
        // mTemplist keeps its previous contents. The TypeToken carries the generic element type
        // that Gson needs to rebuild YunFilesBean objects.
        try {
            if (MApplication.initialised && Reservoir.contains("YunFilesBeanList")) {
                Type resultType = new TypeToken<ArrayList<YunFilesBean>>() {
                }.getType();
                mTemplist = Reservoir.get("YunFilesBeanList", resultType);
                LogUtil.e("-------缓存的大小--" + mTemplist.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mTemplist;
    }

    /**
     * 存储上下载数据
     */
    private List<YunFilesBean> saveDownUploadFile() {
        // Writes only when rows exist, so an emptied mTemplist leaves the previously stored entry
        // in place.
        try {
            if (mTemplist.size() > 0) {
                Reservoir.put("YunFilesBeanList", mTemplist);
                LogUtil.e("----------保存------");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mTemplist;
    }

    /**
     * 更新数据
     *
     * @param newList
     */
    private List<YunFilesBean> changOldDataToNewDATA(List<YunFilesBean> newList) {
        // For every cached row against every fetched row: on a match the server's date, oid, size
        // and EName are copied into the cached object and it takes that row's place, so progress
        // and flags survive a reload. Example: cached placeholder -6 "a.pdf" and fetched oid 42
        // "a.pdf" of the same type give the cached bean oid 42 at the fetched row's position.
        for (int i = 0; i < mTemplist.size(); i++) {
            YunFilesBean bean = mTemplist.get(i);
            for (int j = 0; j < newList.size(); j++) {
                YunFilesBean yunfile = newList.get(j);
                // A match is the same oid, or the same name with a type equal ignoring case.
                if (bean.getOid() == yunfile.getOid() || (bean.getName().equals(yunfile.getName()) && bean.getFileType().equalsIgnoreCase(yunfile.getFileType()))) {
                    bean.setBdate(yunfile.getBdate());
                    bean.setOid(yunfile.getOid());
                    bean.setSize(yunfile.getSize());
                    bean.setEName(yunfile.getEName());
                    newList.set(j, bean);
                } else {
                    // A cached upload row from the same folder that matched nothing is appended;
                    // since newList.size() is re-read, appended rows are also compared in later
                    // passes.
                    if (bean.getFolder() == yunfile.getFolder()) {
                        if (bean.isupLoad() && !newList.contains(bean)) {
                            newList.add(bean);
                        }

                    }
                }
            }
        }
        return newList;
    }

    /**
     * 更新数据
     *
     * @param yunFilesBean
     */
    private void changOldData(YunFilesBean yunFilesBean) {
        // Copies every transfer and identity field of the given row into each cached row matching
        // by oid or by name plus type, keeping the cache in step after a rename or stop.
        for (int i = 0; i < mTemplist.size(); i++) {
            YunFilesBean bean = mTemplist.get(i);
            if (bean.getOid() == yunFilesBean.getOid() || (bean.getName().equals(yunFilesBean.getName()) && bean.getFileType().equalsIgnoreCase(yunFilesBean.getFileType()))) {
                bean.setBdate(yunFilesBean.getBdate());
                bean.setOid(yunFilesBean.getOid());
                bean.setSize(yunFilesBean.getSize());
                bean.setFolder(yunFilesBean.getFolder());
                bean.setEmployeeOid(yunFilesBean.getEmployeeOid());
                bean.setSize(yunFilesBean.getSize());
                bean.setProgress(yunFilesBean.getProgress());
                bean.setTv_down_progress(yunFilesBean.getTv_down_progress());
                bean.setDownPath(yunFilesBean.getDownPath());
                bean.setFilePath(yunFilesBean.getFilePath());
                bean.setFileName(yunFilesBean.getFileName());
                bean.setName(yunFilesBean.getName());
                bean.setEName(yunFilesBean.getEName());
                mTemplist.set(i, bean);
            }
        }

    }

    /**
     * Drops cached rows whose oid equals the deleted row's oid.
     */
    private void deleteOldData(YunFilesBean b) {
        for (int i = 0; i < mTemplist.size(); i++) {
            YunFilesBean bean = mTemplist.get(i);
            if (b.getOid() == (bean.getOid())) {
                mTemplist.remove(i);
            }
        }
    }


    /**
     * Only the "MyFileList" string reloads, through the pull-refresh path that sets isRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("MyFileList".equals(event)) {
            onRefresh();
        }
    }

    /**
     * Deletions done on another screen: local copies of downloaded rows are removed from
     * cloudFiles, cache entries dropped, and the list reloaded with the loading flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMyFileListDelete(List<YunFilesBean> beanList) {
        if (beanList != null && beanList.size() > 0) {
            for (YunFilesBean bean : beanList) {
                if (bean.isdownLoad()) {
                    // cloudFile gives null for a name resolving outside the directory, so such a
                    // file is never touched.
                    File file = cloudFile(bean.getName());
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                }
                deleteOldData(bean);
            }
            onRefresh(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YunFilesBean event) {
        if (event != null) {
            // reNameBean is set when Rename is chosen. Only the rename of that same file renames
            // its row in place and updates the cache; it is cleared once used.
            if (reNameBean != null && reNameBean.getOid() == event.getOid()) {
                reNameBean.setName(event.getName());
                changOldData(event);
                reNameBean = null;
            }
            // Moved oids arrive as a comma-separated string such as "42,57"; each adapter row
            // whose oid, written as decimal text, equals one is removed.
            if ("move".equals(event.getMoveOrSaveFilesType())) {
                String[] strs = event.getOids().split(",");
                for (int i = 0; i < strs.length; i++) {
                    for (int j = 0; j < myFileListAdapter.getData().size(); j++) {
                        if (("" + myFileListAdapter.getData().get(j).getOid()).equals(strs[i])) {
                            myFileListAdapter.getData().remove(j);
                        }
                    }
                }
            }
            // Runs for every non-null event, after the rename and move branches.
            myFileListAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        setLeftIconVisble();
        setRightIconVisible(R.drawable.nav_icon_add_default);
        customerList.setVisibility(View.VISIBLE);
        customerList.setOnClickListener(this);
        myFileListAdapter = new MyFileListAdapter(this, mList);
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(mContext);
        customerList.setLayoutManager(layoutManager);
        customerList.setPullRefreshEnabled(true);
        customerList.setLoadingMoreEnabled(true);
        customerList.setLoadingListener(this);
        customerList.setAdapter(myFileListAdapter);
        myFileListAdapter.setDownUpLoadFileOnclick(this);
        // Rows still uploading only show a toast. Folders open a new instance of this activity
        // tagged with the current disk type, so navigation stacks; files open the preview with the
        // capacity data.
        myFileListAdapter.setOnclickItemListener(new MyFileListAdapter.RecycleOnclick() {
            @Override
            public void onItemClick(YunFilesBean bean, View view) {
                if (bean.isupLoad()) {
                    ToastUtil.show("文件正在上传");
                } else {
                    if ("FOLDER".equals(bean.getFileType())) {
                        Bundle bundle = new Bundle();
                        // setYunFilesType returns the bean, which lets the tagged bean be put
                        // straight into the bundle.
                        bundle.putSerializable("YunFileType", bean.setYunFilesType(yunFilesBean.getYunFilesType()));
                        switchToActivity(MyFileListActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean.setYunFilesType(yunFilesBean.getYunFilesType()).setMoveOrSaveFilesType(yunFilesBean.getYunFilesType()));
                        if (sizeBean != null && sizeBean.size() > 0) {
                            bundle.putSerializable("CloudDiskSizeBean", (Serializable) sizeBean);
                        }
                        switchToActivity(FilePreviewActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onItemMoreClick(YunFilesBean entity, View view) {
                showPopWindow(entity, view, true);
            }

            @Override
            public void onItemChoiceClick(YunFilesBean entity, View view) {

            }
        });
    }

    YunFilesBean reNameBean;

    /**
     * isVertical true builds the per-row menu (share, move, rename, optional download, delete);
     * false builds the add menu from the nav icon with a null entity (image, other file, new
     * folder). getItem dispatches on title text, so a title added here needs a matching comparison
     * there.
     */
    private void showPopWindow(YunFilesBean entity, View view, boolean isVertical) {
        if (MyPopupWindow == null) {
            MyPopupWindow = new MyPopupWindow(this);
        }
        if (popDataArrayList == null) {
            popDataArrayList = new ArrayList<>();
        }
        popDataArrayList.clear();
        if (isVertical) {
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_share_file_default).setTitleName("分享到"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_move_file_default).setTitleName("移动到"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_add_rename_default).setTitleName("重命名"));
            // Download is offered only for a row not yet done and without an upload file.
            if (!entity.isDone() && entity.getUploadFile() == null) {
                popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_download_wenjianj_default).setTitleName("下载"));
            }
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_delete_wenjianj_default).setTitleName("删除"));
        } else {
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_add_pic_default).setTitleName("图片"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_add_file_default).setTitleName("其他文件"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_add_wenjianj_default).setTitleName("新文件夹"));
        }

        if (isVertical) {
            MyPopupWindow.setMargins(10, 1, 10, 1);
        } else {
            MyPopupWindow.setMargins(0, 40, 10, 20);
        }
        MyPopupWindow.setVertical(isVertical)
                .setStyle(isVertical ? R.style.righttoleftPopupAnimationDown : R.style.scalePopupAnimationDown)
                .setData(popDataArrayList)
                .setOnItemClikListner(new MyPopupWindow.OnItemClikListner() {
                    @Override
                    public void getItem(PopData data) {
                        if ("分享到".equals(data.getTitleName())) {
                            showShareDilog(entity);
                        } else if ("移动到".equals(data.getTitleName())) {
                            // The row is tagged for the move screen with its own oid as the single
                            // oid string; that screen's result comes back as a YunFilesBean event
                            // with type "move".
                            bundle.putSerializable("YunFileType", entity.setYunFilesType("移动到").setOids(entity.getOid() + "").setMoveOrSaveFilesType(yunFilesBean.getYunFilesType()));
                            if (sizeBean != null && sizeBean.size() > 0) {
                                bundle.putSerializable("CloudDiskSizeBean", (Serializable) sizeBean);
                            }
                            switchToActivity(MoveOrSaveFileActivity.class, bundle);

                        } else if ("重命名".equals(data.getTitleName())) {
                            // Remembered so the rename event for this oid can update this row and
                            // the cache.
                            reNameBean = entity;
                            bundle.putSerializable("YunFileType", entity.setYunFilesType(yunFilesBean.getYunFilesType()));
                            switchToActivity(ReNameActivity.class, bundle);

                        } else if ("下载".equals(data.getTitleName())) {
                            // The address must be non-empty and contain "http"; otherwise only an
                            // error toast is shown.
                            if (!TextUtils.isEmpty(entity.getDownPath()) && entity.getDownPath().contains("http")) {
                                entity.setIsdownLoad(true);
                                entity.setStartOrStop(true);
                                if (TextUtils.isEmpty(entity.getTv_down_progress())) {
                                    entity.setTv_down_progress("已下载0%");
                                }
                                myFileListAdapter.notifyDataSetChanged();
                                // The task starts 20 ms after the list change is posted;
                                // addDownTask needs the row's holder in the adapter's map and
                                // returns without starting when none is found.
                                new android.os.Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        addDownTask(entity);
                                    }
                                }, 20);
                            } else {
                                ToastUtil.show("下载地址异常");
                            }
                        } else if ("删除".equals(data.getTitleName())) {
                            showTipsDialog(entity);
                        } else if ("图片".equals(data.getTitleName())) {
                            // Re-armed so the next onUpLoadEvent inserts its placeholders.
                            isfirst = true;
                            Intent intent = new Intent(MyFileListActivity.this, PhotoPickerActivity.class);
                            intent.putExtra("is_show_camera", false);//是否显示拍照
                            // Picker without camera, at most 20 images; its result returns as
                            // REQUEST_IMAGE.
                            intent.putExtra("max_num", 20);//照片选择的数量
                            intent.putExtra("select_mode", 1);
                            startActivityForResult(intent, REQUEST_IMAGE);
                        } else if ("其他文件".equals(data.getTitleName())) {
                            isfirst = true;
                            Intent intent = new Intent(MyFileListActivity.this, YunPanFileChoiceActivity.class);
                            startActivityForResult(intent, REQUEST_File);
                        } else if ("新文件夹".equals(data.getTitleName())) {
                            // The new folder screen gets the parent oid and a type of 0, 1 or 2
                            // from the disk type, the same mapping used by checkSize and
                            // uploadOss; any other type string sends no type.
                            Intent intent = new Intent(MyFileListActivity.this, YunPanCreatFolderActivity.class);
                            intent.putExtra("folderID", yunFilesBean.getOid());
                            if ("我的文件".equals(yunFilesBean.getYunFilesType())) {
                                intent.putExtra("type", 0);
                            } else if ("人事部文件".equals(yunFilesBean.getYunFilesType())) {
                                intent.putExtra("type", 1);

                            } else if ("公司文件".equals(yunFilesBean.getYunFilesType())) {
                                intent.putExtra("type", 2);

                            }
                            startActivity(intent);
                        }
                    }
                })
                .show(view);
    }

    /**
     * 删除提示框
     */
    private void showTipsDialog(YunFilesBean entity) {
        // Confirmation sends a one-element list to the presenter; on success deleteFiledSuccess
        // cleans local files and the cache.
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("删除文件");
        commonDialog.setContent("你将删除文件“" + entity.getName() + "”,数据不可恢复");
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                List<YunFilesBean> choiceList = new ArrayList<>();
                choiceList.add(entity);
                Presenter.deleteFileData(choiceList);
            }
        });
        commonDialog.show();
    }

    /**
     * 上传提示
     */
    private void showUploadTipsDialog(final List<YunFilesBean> list, String title, String content, String confirm, final int type) {
        // type mirrors the server code. Confirm: 602 uploads with status 1, 0 uploads with status
        // 0, and 601 only sets is601 so the rows stay listed and later cancels re-check. Cancel on
        // 601 removes the batch placeholders from the list.
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(title);
        commonDialog.setContent(content);
        commonDialog.setConfirmText(confirm);
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                if (type == 602) {
                    upLoadFile(list, 1);
                } else if (type == 0) {
                    upLoadFile(list, 0);
                } else if (type == 601) {
                    is601 = true;

                }
            }
        });
        commonDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                if (type == 601) {
                    if (mSelectFileListPath != null && mSelectFileListPath.size() > 0) {
                        myFileListAdapter.getData().removeAll(mSelectFileListPath);
                        myFileListAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
        commonDialog.show();
    }


    /**
     * 分享标题
     */
    private void showShareDilog(final YunFilesBean data) {
        // A null platform goes to shareYuexiao, any other to share; both get a title with the
        // current user's name, the file name with its formatted size, and the row's icon.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA share_media) {
                if (share_media != null) {
                    Share share = new Share();
                    share.setTitle(Constants.user.getName() + "分享了1个文件");
                    share.setContent(data.getName() + "   " + FileUtil.formatSize(data.getSize()));
                    share.setResImg(data.getResImg());
                    share(share_media, share);
                } else {
                    Share share = new Share();
                    share.setTitle(Constants.user.getName() + "分享了1个文件");
                    share.setContent(data.getName() + "   " + FileUtil.formatSize(data.getSize()));
                    share.setResImg(data.getResImg());
                    shareYuexiao(share);
                }
            }
        }).showdialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; data is used without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picked images go to a confirmation screen whose result comes back as
                // SELECT_IMAGE.
                case REQUEST_IMAGE:
                    ArrayList<String> sList = data.getStringArrayListExtra("picker_result");
                    if (sList != null && sList.size() > 0) {
                        Intent intent = new Intent(this, CloudDiskSelectImgActivity.class);
                        intent.putStringArrayListExtra("mSelectPath", sList);
                        startActivityForResult(intent, SELECT_IMAGE);
                    } else {
                        ToastUtil.show("你没有选择图片");
                    }
                    break;
                case REQUEST_File:
                    // Cleared, then replaced by the list the chooser returned.
                    yunPanFileBeanList.clear();
                    yunPanFileBeanList = (List<YunPanFileBean>) data.getExtras().get("YunPanFileBeanList");
                    if (yunPanFileBeanList != null && yunPanFileBeanList.size() > 0) {
                        onUpLoadEvent(yunPanFileBeanList);
                    }
                    break;
                case REQUEST_More:
                    // Returned rows are matched by oid to live adapter rows, and only those not
                    // done and without a downloaded or upload file are marked for download. This
                    // local total counts them and hides the upload counter field.
                    final List<YunFilesBean> files = (List<YunFilesBean>) data.getExtras().getSerializable("MyFileList");
                    final List<YunFilesBean> list = myFileListAdapter.getData();
                    int total = 0;
                    if (files != null && files.size() > 0) {
                        for (YunFilesBean bean : files) {
                            for (YunFilesBean beans : list) {
                                if (beans.getOid() == bean.getOid()) {
                                    if (!bean.isDone() && bean.getDownloadFile() == null && bean.getUploadFile() == null) {
                                        beans.setIsupLoad(false);
                                        beans.setIsdownLoad(true);
                                        beans.setStartOrStop(true);
                                        beans.setTv_down_progress("已下载0%");
                                        total+=1;
                                    }
                                }
                            }
                        }
                    }
                    // When every chosen row is excluded, nothing is started and a toast says the
                    // files already exist locally.
                    if (total==0) {
                        ToastUtil.show("您本地已存在相同文件，无需下载");
                        return;
                    }
                    myFileListAdapter.notifyDataSetChanged();
                    // Tasks start 400 ms after the change is posted so the rows can be bound and
                    // their holders found by addDownTask. The same eligibility test picks the rows
                    // again, since it reads the returned beans, which were not changed.
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (YunFilesBean bean : files) {
                                for (YunFilesBean beans : list) {
                                    if (beans.getOid() == bean.getOid()) {
                                        if (!bean.isDone() && bean.getDownloadFile() == null && bean.getUploadFile() == null) {
                                            beans.setIsupLoad(false);
                                            beans.setIsdownLoad(true);
                                            beans.setStartOrStop(true);
                                            if (TextUtils.isEmpty(beans.getTv_down_progress())) {
                                                beans.setTv_down_progress("已下载0%");
                                            }
                                            addDownTask(beans);
                                        }
                                    }
                                }
                            }
                        }
                    }, 400);
                    break;
                // Each confirmed path becomes an upload entry with its file name, path, suffix as
                // type and byte length as a decimal string; onUpLoadEvent runs even when no path
                // came back.
                case SELECT_IMAGE:
                    mSelectPath = data.getStringArrayListExtra("imageList");
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        yunPanFileBeanList.clear();
                        for (String s : mSelectPath) {
                            File file = new File(s);
                            YunPanFileBean bean = new YunPanFileBean();
                            bean.setFileName(file.getName());
                            bean.setFilePath(s);
                            bean.setFolder(false);
                            bean.setUploadFile(file);
                            bean.setFileType(YunPanFileUtils.getSuffix(s));
                            bean.setFileSize(file.length() + "");
                            bean.setUploadFile(file);
                            yunPanFileBeanList.add(bean);
                        }
                    }
                    onUpLoadEvent(yunPanFileBeanList);
                    break;
            }
        }

    }

    @Override
    public void setPresenter(MyFileListContract.Presenter presenter) {
        this.Presenter = presenter;
    }

    /**
     * Both list spinners are stopped so a failed refresh or load-more does not stay spinning.
     */
    @Override
    public void requestError(String msg) {
        customerList.loadMoreComplete();
        customerList.refreshComplete();
        ToastUtil.show(msg);

    }

    @Override
    public void
            requestListSuccess(YunFileResponse listResponse, boolean onRefresh) {
        // A non-empty page replaces the list (after cache merge and icons) when isRefresh or the
        // presenter's flag is set, and is appended otherwise. An empty page shows the empty state
        // only when the flag is set; an empty pull refresh or load-more leaves the list as it is.
        customerList.loadMoreComplete();
        customerList.refreshComplete();
        LogUtil.e("customerListResponse=" + listResponse);
        if (listResponse.getResults() != null && listResponse.getResults().size() > 0) {
            if (isRefresh || onRefresh) {
                List<YunFilesBean> l = changOldDataToNewDATA(listResponse.getResults());
                myFileListAdapter.updateList(toResIMG(l));
                customerList.setVisibility(View.VISIBLE);
                noDataState.setVisibility(View.GONE);
                rl_sort.setVisibility(View.VISIBLE);
            } else {
                ArrayList<YunFilesBean> list = (ArrayList<YunFilesBean>) toResIMG(listResponse.getResults());
                myFileListAdapter.addList(list);
                Page++;
            }
            // This is also cleared when more is loaded, so a failed or empty pull refresh does
            // not make the next page replace the list.
            isRefresh = false;
        } else {
            if (onRefresh) {
                customerList.setVisibility(View.GONE);
                rl_sort.setVisibility(View.GONE);
                noDataState.setVisibility(View.VISIBLE);
                noDataState.setText("还没有文件信息，您可以先去添加文件");
            }
        }
    }

    /**
     * 得到没张图片的图标
     *
     * @param results
     * @return
     */
    private List<YunFilesBean> toResIMG(List<YunFilesBean> results) {
        // Sets each row's icon by type in this order: document or text, PDF, slides, folder,
        // spreadsheet, else unknown. It changes and returns the same list.
        for (YunFilesBean file : results) {
            if (FileUtil.isDocumenT(file.getFileType()) || FileUtil.isText(file.getFileType())) {
                file.setResImg(R.drawable.yunpan_img_doc);
            } else if (FileUtil.isPDF(file.getFileType())) {
                file.setResImg(R.drawable.yunpan_img_pdf);
            } else if (FileUtil.isPPT(file.getFileType())) {
                file.setResImg(R.drawable.yunpan_img_ppt);
            } else if ("FOLDER".equals(file.getFileType())) {
                file.setResImg(R.drawable.yunpan_img_wenjianj);
            } else if (FileUtil.isXLS(file.getFileType())) {
                file.setResImg(R.drawable.yunpan_img_xls);
            } else {
                file.setResImg(R.drawable.yunpan_img_unknown_file);
            }
        }
        return results;
    }

    /**
     * 删除文件成功
     */
    @Override
    public void deleteFiledSuccess(List<YunFilesBean> beanList) {

        // Downloaded rows lose their local copy and every deleted row leaves the cache before the
        // list is reloaded.
        for (YunFilesBean bean : beanList) {
            if (bean.isdownLoad()) {
                File file = cloudFile(bean.getName());
                if (file != null && file.exists()) {
                    file.delete();
                }
            }
            deleteOldData(bean);
        }

        ToastUtil.show("删除成功");
        onRefresh(true);
    }

    /**
     * 添加文件成功
     */
    @Override
    public void addFileListSuccess() {
        // Runs once per registered file. Other screens are told to refresh, and this list reloads
        // only once the completed count equals the batch size.
        ToastUtil.show("上传完成");
        EventBus.getDefault().post("refreshCloudDisk");
        if (total == totals && totals != -1) {
            total = 0;
            totals = -1;
            onRefresh();
        }


    }

    boolean isRefresh;

    @Override
    public void onRefresh() {
        // Pull refresh: Page returns to 1 and isRefresh makes the result replace the list.
        Page = 1;
        isRefresh = true;
        if (yunFilesBean != null) {
            Presenter.requestListData(Page, PageSize, Search, Order, Folder, Status, false, yunFilesBean.getYunFilesType());
        }
    }

    public void onRefresh(boolean loading) {
        // Leaves isRefresh untouched; replacement then depends on the flag the presenter reports
        // back.
        Page = 1;
        if (yunFilesBean != null) {
            Presenter.requestListData(Page, PageSize, Search, Order, Folder, Status, loading, yunFilesBean.getYunFilesType());
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is asked for, and Page advances only when it arrives.
        isRefresh = false;
        if (yunFilesBean != null) {
            Presenter.requestListData(Page + 1, PageSize, Search, Order, Folder, Status, false, yunFilesBean.getYunFilesType());
        }
    }

    @OnClick({R.id.iv_right_icon, R.id.tv_sort, R.id.tv_more_choice, R.id.rl_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_icon:
                // Add menu; there is no row, so the entity is null.
                showPopWindow(null, v, false);
                break;
            case R.id.rl_search:
                switchToActivity(FileSearchActivity.class);
                break;
            case R.id.tv_sort:
                if (stringArrayList == null) {
                    stringArrayList = new ArrayList<>();
                    // Label positions 0, 1 and 2 become the Order value sent to the server.
                    stringArrayList.add("按类型排序\t");
                    stringArrayList.add("按时间排序");
                    stringArrayList.add("按大小排序");
                }
                showChoise(tvSort);
                break;
            case R.id.tv_more_choice:
                // Opens multi-select only when rows exist, passing the whole list and the folder;
                // its result arrives as REQUEST_More.
                if (myFileListAdapter.getData() != null && myFileListAdapter.getData().size() > 0) {
                    Intent intent = new Intent(this, MyFileChoiceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MyFileList", (Serializable) myFileListAdapter.getData());
                    bundle.putSerializable("YunFileType", yunFilesBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_More);
                }
                break;
            default:
                break;
        }
    }


    private List<String> stringArrayList;

    /**
     * The picked position becomes Order and the label shows its text, then the first page is
     * reloaded.
     */
    private void showChoise(final TextView textView) {
        OptionsPickerView options = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                textView.setText(stringArrayList.get(options1));
                Order = options1;
                onRefresh(true);
            }
        })
                .setSubmitColor(Color.parseColor("#08A95A"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#08A95A"))
                .build();
        options.setPicker(stringArrayList);//一级选择器
        options.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The cache is saved before each registered upload is cancelled.
        saveDownUploadFile();
        for (int i = 0; i < upfileSparseArray.size(); i++) {
            UploadImageUtils utils = upfileSparseArray.get(upfileSparseArray.keyAt(i));
            utils.cancelUpload();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any row left swiped open.
        SwipeLayoutManager.getInstance().clearCurrentLayout();
    }


    /**
     * 上传事件
     *
     * @param beanList
     */
    public void onUpLoadEvent(final List<YunPanFileBean> beanList) {
        // Each chosen file becomes a placeholder row flagged as uploading, with a fresh negative
        // oid, the current folder, its local path, its size and an icon chosen as in toResIMG. The
        // batch is inserted into the live list and then sent to checkSize.
        LogUtil.e("获取到的文件长度是：" + beanList.size());
        mSelectFileListPath.clear();
        final List<YunFilesBean> list = myFileListAdapter.getData();
        for (YunPanFileBean file : beanList) {
            placeholderOid--;
            YunFilesBean b = new YunFilesBean();
            b.setName(file.getFileName());
            b.setIsupLoad(true);
            // The folder value is taken from the folder bean being shown.
            b.setFolder(yunFilesBean.getFolder());
            b.setOid(placeholderOid);
            b.setUploadFile(file.getUploadFile());
            b.setStartOrStop(true);
            b.setUpLoadFilePath(file.getFilePath());
            // fileSize must be a decimal string that fits in a long. Otherwise Long.valueOf
            // throws.
            b.setSize(Long.valueOf(file.getFileSize()));
            b.setTv_down_progress("开始上传0%");
            b.setFileType(file.getFileType());
            if (FileUtil.isDocumenT(file.getFileType()) || FileUtil.isText(file.getFileType())) {
                b.setResImg(R.drawable.yunpan_img_doc);
            } else if (FileUtil.isPDF(file.getFileType())) {
                b.setResImg(R.drawable.yunpan_img_pdf);
            } else if (FileUtil.isPPT(file.getFileType())) {
                b.setResImg(R.drawable.yunpan_img_ppt);
            } else if ("FOLDER".equals(file.getFileType())) {
                b.setResImg(R.drawable.yunpan_img_wenjianj);
            } else if (FileUtil.isXLS(file.getFileType())) {
                b.setResImg(R.drawable.yunpan_img_xls);
            } else {
                b.setResImg(R.drawable.yunpan_img_unknown_file);
            }
            mSelectFileListPath.add(b);
        }
        // Only the first row decides where the batch goes, since isfirst is cleared after one
        // insert. With [FolderA, x.doc] it lands after FolderA at index 1; with [x.doc] at index
        // 0. If isfirst is already false nothing is inserted, though checkSize still runs.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if ("FOLDER".equals(list.get(i).getFileType())) {
                    if (isfirst) {
                        list.addAll(i + 1, mSelectFileListPath);
                        myFileListAdapter.notifyDataSetChanged();
                        isfirst = false;
                    }
                } else {
                    if (isfirst) {
                        list.addAll(i, mSelectFileListPath);
                        myFileListAdapter.notifyDataSetChanged();
                        isfirst = false;
                    }
                }
            }
        } else {
            // An empty list leaves the empty state, so the list and sort bar are shown again.
            customerList.setVisibility(View.VISIBLE);
            rl_sort.setVisibility(View.VISIBLE);
            noDataState.setVisibility(View.GONE);
            list.addAll(mSelectFileListPath);
            myFileListAdapter.notifyDataSetChanged();
        }
        checkSize(mSelectFileListPath);

    }

    /**
     * totals becomes the list size. Each upload row gets its holder's views (or those of a newly
     * created holder), registers its helper by oid, and starts 50 ms later. On completion the row
     * is flagged done uploading, cached, counted and registered through uploadOss with the given
     * status.
     */
    private void upLoadFile(final List<YunFilesBean> list, final int status) {
        totals = list.size();
        SparseArray<CommonRecyclerViewHolder> commonRecyclerViewHolderMap = myFileListAdapter.getSparseArray();
        for (int i = 0; i < list.size(); i++) {
            final YunFilesBean yunFilesBean = list.get(i);
            if (yunFilesBean != null && yunFilesBean.isupLoad()) {
                // A row with no bound holder still uploads; its progress goes to a holder of its own
                // until the row is bound, which shows the bean's state.
                if (commonRecyclerViewHolderMap == null) continue;
                CommonRecyclerViewHolder holder = commonRecyclerViewHolderMap.get(yunFilesBean.getOid());
                if (holder == null) holder = myFileListAdapter.onCreateViewHolder(customerList, 0);
                final ProgressBar pb_progress_start = (ProgressBar) holder.getView(R.id.pb_progress_start);
                final ProgressBar pb_progress_stop = (ProgressBar) holder.getView(R.id.pb_progress_stop);
                final TextView tv_down_progress = (TextView) holder.getView(R.id.tv_down_progress);
                final ImageView iv_more = (ImageView) holder.getView(R.id.iv_more);
                final ImageView iv_start_stop = (ImageView) holder.getView(R.id.iv_start_stop);
                final ImageView iv_cancle = (ImageView) holder.getView(R.id.iv_cancle);
                final LinearLayout l_progress = (LinearLayout) holder.getView(R.id.l_progress);
                final TextView tv_file_tips = (TextView) holder.getView(R.id.tv_file_tips);
                // Stored per oid so stop, cancel and pause can reach it.
                final UploadImageUtils utils = UploadImageUtils.getInstance();
                upfileSparseArray.put(yunFilesBean.getOid(), utils);
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        utils.upLoadFile(MyFileListActivity.this, yunFilesBean.getUpLoadFilePath(), new UploadImageUtils.FileComplete() {
                            @Override
                            public void complete(String ossName) {
                                LogUtil.e("文件上传完成：" + "oss=" + ossName + "           " + "文件名称=" + yunFilesBean.getName());
                                yunFilesBean.setIsupLoad(false);
                                yunFilesBean.setIsdownLoad(false);
                                yunFilesBean.setStartOrStop(false);
                                yunFilesBean.setOssName(ossName);
                                l_progress.setVisibility(View.GONE);
                                iv_more.setVisibility(View.VISIBLE);
                                iv_start_stop.setVisibility(View.GONE);
                                iv_cancle.setVisibility(View.GONE);
                                tv_file_tips.setVisibility(View.VISIBLE);
                                mTemplist.add(yunFilesBean);
                                total+=1;
                                // Compares the shared completion counter with this list's size to
                                // refresh the rows once.
                                if (total == list.size()) {
                                    myFileListAdapter.notifyDataSetChanged();
                                }
                                uploadOss(yunFilesBean, status);

                            }
                        }, 0);
                        utils.setOnUploadProgressBack(new UploadImageUtils.UploadProgressCallback() {
                            @Override
                            public void onUploadProgressCallback(final long currentSize, final long totalSize) {
                                // Percent is integer maths on the byte counts: 512 of 2048 gives
                                // 25.
                                final int percent = (int) ((currentSize * 100) / totalSize);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pb_progress_start.setProgress(percent);
                                        pb_progress_stop.setProgress(percent);
                                        tv_down_progress.setText("已上传" + percent + "%");
                                        yunFilesBean.setProgress(percent);
                                        yunFilesBean.setLongProgress(currentSize);
                                        yunFilesBean.setTv_down_progress("已上传" + percent + "%");
                                    }
                                });
                            }

                            @Override
                            public void onUploadError() {
                                LogUtil.e("上传失败");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        yunFilesBean.setStartOrStop(false);
                                        yunFilesBean.setTv_down_progress("上传失败");
                                        tv_down_progress.setText("上传失败");
                                        iv_start_stop.setImageResource(R.drawable.yunpan_icon_continue);
                                        pb_progress_stop.setVisibility(View.VISIBLE);
                                        pb_progress_start.setVisibility(View.GONE);
                                        pauseBeanList.add(yunFilesBean);
                                        DataUtils.removeDuplicate(pauseBeanList);
                                    }
                                });
                            }
                        });
                    }
                }, 50);

            }
        }

    }

    private void uploadOss(final YunFilesBean file, int status) {
        // Builds a one-file registration: disk type, folder oid, status ("1" after accepting
        // duplicate names, else "0") and the stored OSS name; the presenter's success lands in
        // addFileListSuccess.
        if (isFinishing() && Presenter == null && file == null && yunFilesBean == null)
            return;
        CheckSizeRequest checkSizeRequest = new CheckSizeRequest();
        if ("我的文件".equals(yunFilesBean.getYunFilesType())) {
            checkSizeRequest.setType("0");
        } else if ("人事部文件".equals(yunFilesBean.getYunFilesType())) {
            checkSizeRequest.setType("1");
        } else if ("公司文件".equals(yunFilesBean.getYunFilesType())) {
            checkSizeRequest.setType("2");
        }
        checkSizeRequest.setFolder("" + yunFilesBean.getOid());
        checkSizeRequest.setStatus(status + "");
        List<CheckSizeRequest.FilesBean> Files = new ArrayList<>();
        CheckSizeRequest.FilesBean bean = new CheckSizeRequest.FilesBean();
        bean.setFileName(file.getOssName());
        bean.setFileType(file.getFileType());
        bean.setName(file.getName());
        bean.setSize(file.getSize() + "");
        Files.add(bean);
        checkSizeRequest.setFiles(Files);
        Presenter.addFileList(checkSizeRequest);
    }


    private boolean netCheckDialog(long fileSize) {
        // The size shown is the whole-KB sum from checkSize. Confirm sets flg and re-runs the
        // check on netCheckList; cancel clears flg and uploads nothing.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("未连接WIFI，是否继续上传");
        dialog.setContent("继续上传会消耗你的移动数据流量，此次上传文件的大小是" + fileSize + "kb");
        dialog.setConfirmText("上传");
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                flg = true;
                checkSize(netCheckList);
            }
        });
        dialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                flg = false;
            }
        });
        dialog.show();
        return flg;
    }

    /**
     * (200: 没有问题;601:超过容量;602:存在相同的文件名称)
     *
     * @param list
     */
    private void checkSize(final List<YunFilesBean> list) {
        // Sums whole KB per file and asks the server whether the batch fits. Code 200 uploads with
        // status 0, 601 shows the over-capacity dialog, 602 the duplicate-name dialog, and
        // anything else shows the server remark and removes the batch rows. With no connection
        // only a toast is shown.
        if (list != null) {
            CheckSizeRequest checkSizeRequest = new CheckSizeRequest();
            int i = 0;
            if ("我的文件".equals(yunFilesBean.getYunFilesType())) {
                checkSizeRequest.setType("0");
            } else if ("人事部文件".equals(yunFilesBean.getYunFilesType())) {
                checkSizeRequest.setType("1");
            } else if ("公司文件".equals(yunFilesBean.getYunFilesType())) {
                checkSizeRequest.setType("2");
            }
            checkSizeRequest.setFolder("" + yunFilesBean.getOid());
            List<CheckSizeRequest.FilesBean> Files = new ArrayList<>();
            for (YunFilesBean file : list) {
                // Each size is divided separately: two files of 1500 bytes add 1 + 1 = 2. The
                // compound assignment narrows the long quotient to int.
                i += file.getSize() / 1024;
                CheckSizeRequest.FilesBean bean = new CheckSizeRequest.FilesBean();
                bean.setFileName(file.getOssName());
                bean.setFileType(file.getFileType());
                bean.setName(file.getName());
                bean.setSize(file.getSize() + "");
                Files.add(bean);
            }
            checkSizeRequest.setSize(i + "");
            LogUtil.e("----------总大小=" + i);
            if (NetUtils.isNetworkConnected(this)) {
                // judgeNet returning 1 is the case the dialog text describes as no WIFI
                // connection. In that case the request is sent only after the user confirms
                // netCheckDialog.
                if (NetUtils.judgeNet(this) == 1 && !flg) {
                    netCheckList = list;
                    netCheckDialog(i);
                    return;
                } else {
                    // Cleared so the next batch asks again on mobile data.
                    flg = false;
                    checkSizeRequest.setFiles(Files);
                    OkHttpUtils.postString().url("https://cloud.example/v1/clouddisk/CheckSize").
                            content(checkSizeRequest).build().execute(new CustomStringCallBack(this, false) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            Response2 myFileResponse = new Gson().fromJson(response, Response2.class);
                            if (myFileResponse.getScode().equals("200")) {
                                upLoadFile(list, 0);
                            } else if (myFileResponse.getScode().equals("601")) {
                                showUploadTipsDialog(list, "提示", "您上传的文件超过容量上限,请您删除一部分文件后继续上传", "确定", 601);
                            } else if (myFileResponse.getScode().equals("602")) {
                                showUploadTipsDialog(list, "存在相同文件，是否继续上传", "继续上传将会在新上传的文件命名加上数字序号，并不会覆盖已有文件", "上传", 602);

                            } else {
                                ToastUtil.show(myFileResponse.getRemark());
                                List<YunFilesBean> mlist = myFileListAdapter.getData();
                                for (int mIndex = 0; mIndex < mlist.size(); mIndex++) {
                                    for (int listIndex = 0; listIndex < list.size(); listIndex++) {
                                        // Rows are compared with equals against the batch entries,
                                        // and a match is removed by value.
                                        if (mlist.get(mIndex).equals(list.get(listIndex))) {
                                            mlist.remove(list.get(listIndex));
                                            myFileListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                            }
                        }
                    });

                }
            } else {
                ToastUtil.show("请检查网络连接");
            }

        }
    }

    @Override
    public void onStartDownUpLoadClick(YunFilesBean entity, View view) {
        // Resumes every stopped or failed upload, not only this row, by handing a copy to
        // upLoadFile before the list is cleared. upLoadFile sets totals to the paused count, so a
        // pending batch total is put back: with 3 pending and 1 paused, totals becomes 1 and then
        // 3 again.
        int pendingTotals = totals;
        upLoadFile(new ArrayList<>(pauseBeanList), 0);
        pauseBeanList.clear();
        if (pendingTotals != -1) {
            totals = pendingTotals;
        }
        entity.setStartOrStop(true);
        // Button and progress changes apply only when the row's holder is bound; rows not
        // uploading restart their download through addDownTask.
        CommonRecyclerViewHolder holder = upUI(entity);
        if (holder != null) {
            LogUtil.e("-----CommonRecyclerViewHolder----" + holder.hashCode());
            ProgressBar pb_progress_start = (ProgressBar) holder.getView(R.id.pb_progress_start);
            ProgressBar pb_progress_stop = (ProgressBar) holder.getView(R.id.pb_progress_stop);
            ImageView iv_start_stop = (ImageView) holder.getView(R.id.iv_start_stop);
            if (entity.isStartOrStop()) {
                pb_progress_stop.setVisibility(View.GONE);
                pb_progress_start.setVisibility(View.VISIBLE);
                iv_start_stop.setImageResource(R.drawable.yunpan_icon_stop);
            } else {
                iv_start_stop.setImageResource(R.drawable.yunpan_icon_continue);
                pb_progress_stop.setVisibility(View.VISIBLE);
                pb_progress_start.setVisibility(View.GONE);
            }

            try {
                if (!entity.isupLoad()) {
                    addDownTask(entity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onStopDownUpLoadClick(YunFilesBean entity, View view) {
        // The row is recorded for resuming before the holder lookup, so it is remembered even when
        // no holder is bound. With a holder, its upload is cancelled, the cache is updated and its
        // download paused.
        pauseBeanList.add(entity);
        DataUtils.removeDuplicate(pauseBeanList);
        try {
            entity.setStartOrStop(false);
            CommonRecyclerViewHolder holder = upUI(entity);
            if (holder != null) {
                LogUtil.e("-----CommonRecyclerViewHolder----" + holder.hashCode());
                ProgressBar pb_progress_start = (ProgressBar) holder.getView(R.id.pb_progress_start);
                ProgressBar pb_progress_stop = (ProgressBar) holder.getView(R.id.pb_progress_stop);
                ImageView iv_start_stop = (ImageView) holder.getView(R.id.iv_start_stop);
                if (entity.isStartOrStop()) {
                    pb_progress_stop.setVisibility(View.GONE);
                    pb_progress_start.setVisibility(View.VISIBLE);
                    iv_start_stop.setImageResource(R.drawable.yunpan_icon_stop);
                } else {
                    iv_start_stop.setImageResource(R.drawable.yunpan_icon_continue);
                    pb_progress_stop.setVisibility(View.VISIBLE);
                    pb_progress_start.setVisibility(View.GONE);
                }
                for (int i = 0; i < upfileSparseArray.size(); i++) {
                    if (entity.getOid() == upfileSparseArray.keyAt(i)) {
                        final UploadImageUtils utils = upfileSparseArray.get(entity.getOid());
                        utils.cancelUpload();
                    }
                }
                changOldData(entity);
                for (int i = 0; i < fileDownLoadTaskSparseArray.size(); i++) {
                    if (entity.getOid() == fileDownLoadTaskSparseArray.keyAt(i)) {
                        FileDownLoadTask task = fileDownLoadTaskSparseArray.get(entity.getOid());
                        task.pauseDownload();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCanlce(YunFilesBean entity, View view) {
        // Cancels this oid's upload and download. An upload row leaves the list; a download row is
        // reset and its local copy deleted. With is601 set, the upload rows still listed are
        // checked again, and cached rows with the same name are dropped.
        for (int i = 0; i < upfileSparseArray.size(); i++) {
            if (entity.getOid() == upfileSparseArray.keyAt(i)) {
                final UploadImageUtils utils = upfileSparseArray.get(entity.getOid());
                utils.cancelUpload();
            }
        }
        try {
            LogUtil.e("取消-----");
            for (int i = 0; i < fileDownLoadTaskSparseArray.size(); i++) {
                if (entity.getOid() == fileDownLoadTaskSparseArray.keyAt(i)) {
                    FileDownLoadTask task = fileDownLoadTaskSparseArray.get(entity.getOid());
                    task.cancelDownload();
                }
            }
            if (entity.isupLoad()) {
                myFileListAdapter.getData().remove(entity);
            } else {
                entity.setIsdownLoad(false);
                entity.setStartOrStop(false);
                File file = cloudFile(entity.getName());
                if (file != null && file.exists()) {
                    file.delete();
                }
            }
            myFileListAdapter.notifyDataSetChanged();
            if (entity.isupLoad()) {
                if (is601) {
                    mSelectFileListPath.clear();
                    for (YunFilesBean bean : myFileListAdapter.getData()) {
                        if (bean.isupLoad()) {
                            mSelectFileListPath.add(bean);
                        }
                    }
                    checkSize(mSelectFileListPath);
                }
            }
            for (int i = 0; i < mTemplist.size(); i++) {
                YunFilesBean bean = mTemplist.get(i);
                if (entity.getName().equals(bean.getName())) {
                    mTemplist.remove(i);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.e("删除-----");
    }

    private CommonRecyclerViewHolder upUI(YunFilesBean yunFilesBean) {
        // Holder bound for this oid in the adapter's map, or null when the row has none.
        SparseArray<CommonRecyclerViewHolder> commonRecyclerViewHolderMap = myFileListAdapter.getSparseArray();
        return commonRecyclerViewHolderMap.get(yunFilesBean.getOid());
    }

    private static File cloudFile(String name) {
        // The file sits under JLY/cloudFiles on external storage. It is returned only when its
        // canonical path is strictly inside that directory, so "../x" or a name resolving to the
        // directory itself gives null, as does an IOException.
        File dir = new File(Environment.getExternalStorageDirectory() + "/JLY/cloudFiles");
        File file = new File(dir, name);
        try {
            if (file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 添加下载任务
     *
     * @param entity
     */
    private void addDownTask(final YunFilesBean entity) {
        // Needs the row's bound holder and a name inside cloudFiles, otherwise nothing starts. The
        // row joins the cache, progress is written to the bean and shown on the main thread while
        // the activity is not finishing, and the task is stored by oid before it runs with the
        // address and name.
        final CommonRecyclerViewHolder holder = upUI(entity);
        if (holder == null || cloudFile(entity.getName()) == null)
            return;
        LogUtil.e("-----CommonRecyclerViewHolder----" + holder.hashCode());
        final ProgressBar pb_progress_start = (ProgressBar) holder.getView(R.id.pb_progress_start);
        final ProgressBar pb_progress_stop = (ProgressBar) holder.getView(R.id.pb_progress_stop);
        final TextView tv_down_progress = (TextView) holder.getView(R.id.tv_down_progress);
        final ImageView iv_more = (ImageView) holder.getView(R.id.iv_more);
        final ImageView iv_start_stop = (ImageView) holder.getView(R.id.iv_start_stop);
        final ImageView iv_cancle = (ImageView) holder.getView(R.id.iv_cancle);
        final LinearLayout l_progress = (LinearLayout) holder.getView(R.id.l_progress);
        final TextView tv_file_tips = (TextView) holder.getView(R.id.tv_file_tips);
        if (!mTemplist.contains(entity)) {
            mTemplist.add(entity);
        }
        FileDownLoadTask task = new FileDownLoadTask(entity, new DownloadListener() {
            @Override
            public void onProgress(final int progress) {
                LogUtil.e("下载------" + entity.getName(), "进度：" + progress + "%");
                entity.setProgress(progress);
                entity.setTv_down_progress("已下载" + progress + "%");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            pb_progress_start.setProgress(progress);
                            pb_progress_stop.setProgress(progress);
                            tv_down_progress.setText("已下载" + progress + "%");
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                entity.setDone(true);
                entity.setIsupLoad(false);
                entity.setIsdownLoad(false);
                entity.setStartOrStop(false);
                File file = cloudFile(entity.getName());
                // The local file is attached only if its length equals the expected size: 2048 of
                // 2048 bytes attaches it, 1000 does not, though the row is marked done either way.
                if (file != null && file.exists() && file.length() == entity.getSize()) {
                    entity.setDownloadFile(file);
                }
                l_progress.setVisibility(View.GONE);
                iv_more.setVisibility(View.VISIBLE);
                iv_start_stop.setVisibility(View.GONE);
                iv_cancle.setVisibility(View.GONE);
                tv_file_tips.setVisibility(View.VISIBLE);
                LogUtil.e("下载完成------");
            }

            @Override
            public void onFailed() {
                // Failure changes only the progress text; flags and the cache entry stay as they
                // were.
                tv_down_progress.setText("请重新上传");
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onCanceled() {
            }
        });
        fileDownLoadTaskSparseArray.put(entity.getOid(), task);
        task.execute(entity.getDownPath(), entity.getName());

    }
}
