/*
 * Shows a cloud-disk file and lets the user act on it. Images are drawn into the ImageView; other
 * types are handed to an outside viewer through ACTION_VIEW, and the user is then taken to
 * FileInformationActivity. onCreate reads the file bean from the intent and records it in the
 * recent-files list kept by Reservoir. It then looks for a copy in the external-storage folder,
 * then a finished download, then an uploaded file. With none of these, images are fetched by
 * downFile and other types go straight to FileInformationActivity. The download listener shares
 * isComplete and downloadProgress with runnableUi, which it posts through a Handler. A top-bar
 * menu sends share, move, rename, save-as or delete actions, and delete goes through the
 * presenter.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anupcowkur.reservoir.Reservoir;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CloudDiskIndexBean;
import com.dormevik.happyselling.bussiness.model.PopData;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.FileInformationContract;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.presenter.FileInformationPresenter;
import com.dormevik.happyselling.util.FileDownloader;
import com.dormevik.happyselling.util.FileUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.OpenFileUtils;
import com.dormevik.happyselling.util.ProgressResponseBody;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.MyPopupWindow;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.dialog.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilePreviewActivity extends BaseActivity implements FileInformationContract.View {
    @BindView(R.id.iv_img)
    ImageView imageView;
    /**
     * Shared by the top-bar click, rename, move and save-as paths and never cleared, so keys put
     * by an earlier click stay in the bundle passed on later.
     */
    private Bundle bundle = new Bundle();
    /**
     * True when the file's employee oid matches the signed-in user's oid; it picks the longer
     * owner menu in showPopDialog.
     */
    private boolean isPublic = false;

    /**
     * Filled only through setPresenter, because onCreate does not keep the instance it constructs.
     */
    private FileInformationContract.Presenter Presenter;
    private YunFilesBean bean = new YunFilesBean();
    private FileDownloader downloader;

    /**
     * Percent of bean.getSize() received so far, recomputed on each download update.
     */
    public long downloadProgress;

    /**
     * Total length reported by the first onPreExecute; later calls leave it unchanged while it is
     * non-zero.
     */
    public long Length;
    private long breakPoints;

    private File file;
    private File cachedFile;
    private String fileName;
    private String filePath;

    List<CloudDiskIndexBean.CloudDiskSizeBean> sizeBean;
    private List<YunFilesBean> mlist = new ArrayList<>();
    /**
     * Set by the download listener and read by runnableUi and onDestroy; it stays false until an
     * update reports done.
     */
    private boolean isComplete = false;
    /**
     * Type read from the incoming bean before the save-as menu item overwrites it, so the original
     * can still be passed on.
     */
    private String yunFilesType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_file_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new FileInformationPresenter(this, this);
        setTitle("文件信息");
        setLeftIconVisble();
        EventBus.getDefault().register(this);
        setRightIconVisible(R.drawable.yunpan_icon_message_default);
        setToRightIconVisible(R.drawable.nav_icon_more_default);

        popDataArrayList = new ArrayList<>();

        if (getIntent().getExtras() != null) {
            bean = (YunFilesBean) getIntent().getExtras().getSerializable("bean");
            // Assumes a "bean" extra whenever there are extras; a bundle without it leaves bean
            // null and this call throws.
            yunFilesType = bean.getYunFilesType();
            sizeBean = (List<CloudDiskIndexBean.CloudDiskSizeBean>) getIntent().getExtras().getSerializable("CloudDiskSizeBean");
            saveRecentFile();
            // Wrapping the name in File and taking getName keeps only the last path part, so
            // "docs/a.jpg" becomes "a.jpg".
            fileName = new File(bean.getName()).getName();
            filePath = Environment.getExternalStorageDirectory()
                    + "/JLY/cloudFiles/"
                    + fileName;

            // file and cachedFile point at the same path as filePath: file is the download target
            // and cachedFile is the existence check.
            file = new File(Environment.getExternalStorageDirectory() + "/JLY/cloudFiles", fileName);
            cachedFile = new File(filePath);
            LogUtil.e("fileName====" + fileName);

            // employeeOid is turned into a string by concatenating an empty string, so it can be
            // compared with the user's string oid; the null check comes first, so a missing user
            // oid leaves isPublic false.
            if (null != Constants.user.getOid() && (bean.getEmployeeOid() + "").equals(Constants.user.getOid())) {
                isPublic = true;
            }

            // The checks run in order: local folder, finished download, uploaded file, then a
            // fresh fetch. The first match decides how the file is shown.
            if (cachedFile.exists()) {
                //文件存在  可以直接打开
                LogUtil.e("图片的预览1");

                if (FileUtil.isImage(bean.getFileType())){
                    LogUtil.e("图片的预览2");
                    Glide.with(mContext)
                            .load(filePath)
                            .placeholder(R.drawable.ic_default_landscape)
                            .error(R.drawable.ic_default_landscape)
                            .into(imageView);
                }else {
                    LogUtil.e("图片的预览3"+file.getPath());
                    // A non-image opened here returns through onActivityResult with code 123 and
                    // is then sent on to FileInformationActivity.
                    openFile(file);
                }
            } else {
                //本地文件不存在
                LogUtil.e("图片的预览4");
                isComplete = false;
                if (bean.isDone() && bean.getDownloadFile() != null) {
                    if (FileUtil.isImage(bean.getFileType())){
                        LogUtil.e("图片的预览2");
                        Glide.with(mContext).load(bean.getDownloadFile().getAbsoluteFile())
                                .placeholder(R.drawable.ic_default_landscape)
                                .error(R.drawable.ic_default_landscape)
                                .into(imageView);
                    }else {
                        openFile(bean.getDownloadFile());
                    }
                } else if (bean.getUploadFile() != null) {
                    if (FileUtil.isImage(bean.getFileType())) {
                        LogUtil.e("图片的预览2");
                        Glide.with(mContext).load(bean.getUploadFile().getAbsoluteFile()).placeholder(R.drawable.ic_default_landscape).error(R.drawable.ic_default_landscape).into(imageView);
                    } else {
                        openFile(bean.getUploadFile());
                    }
                }else {
                    if (FileUtil.isImage(bean.getFileType())) {
                        LogUtil.e("图片的预览5");
                        //是图片则在本界面下载
                        downFile();
                    } else {
                        LogUtil.e("图片的预览6");
                        //其他界面进行打开
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        if (null != sizeBean && sizeBean.size() > 0) {
                            bundle.putSerializable("CloudDiskSizeBean", (Serializable) sizeBean);
                        }

                        switchToActivity(FileInformationActivity.class, bundle);
                        // finish removes this screen, so back from the info screen does not return
                        // to an empty preview.
                        finish();
                    }
                }
            }
        }
    }

    public void openFile(File file) {
        Intent intent = new Intent();
        //设置intent的Action属性
        intent.setAction(Intent.ACTION_VIEW);
        //获取文件file的MIME类型
        String type = OpenFileUtils.getMIMEType(file);
        //设置intent的data和Type属性。
        intent.setDataAndType(Uri.fromFile(file), type);
        try {
            //跳转
            startActivityForResult(intent, 123);
        } catch (Exception e) {
            LogUtil.e("文件打开失败" + e.toString());
            ToastUtil.show("找不到打开此文件的应用！");
        }
    }

    /**
     * 保存到本地
     */

    private void saveRecentFile() {
        // If the stored list cannot be read, mlist keeps its empty start value. The put below then
        // stores a list holding only this bean.
        try {
            if (Reservoir.contains("YunFilesBean")) {
                Type resultType = new TypeToken<ArrayList<YunFilesBean>>() {
                }.getType();
                mlist = Reservoir.get("YunFilesBean", resultType);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtil.e("时间1" + System.currentTimeMillis());
        // Each opening stamps the current time and appends the bean without checking for an
        // earlier entry, so one file opened twice appears twice.
        bean.setSaveTime(System.currentTimeMillis());
        mlist.add(bean);
        try {
            Reservoir.put("YunFilesBean", mlist);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the activity, so posts run on the thread that built the activity, normally the
     * main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted; returning from the outside viewer always moves on to the
        // info screen.
        if (requestCode == 123) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            if (null != sizeBean && sizeBean.size() > 0) {
                bundle.putSerializable("CloudDiskSizeBean", (Serializable) sizeBean);
            }
            switchToActivity(FileInformationActivity.class, bundle);
            finish();
        }
    }

    /**
     * The parent folders and an empty target file are created before the download, so
     * FileDownloader gets an existing file.
     */
    private void downFile() {
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // breakPoints is reset to zero here, so progress counts only bytes from this download.
        breakPoints = 0;
        downloader = new FileDownloader(bean.getDownPath(), file, new ProgressResponseBody.ProgressListener() {
            @Override
            public void onPreExecute(long contentLength) {
                //文件总长
                LogUtil.e("FileDownloader=", "onPreExecute");
                // Only the first reported length is kept; a repeat call leaves Length unchanged.
                if (Length == 0) {
                    Length = contentLength;
                    LogUtil.e("文件大小" + (int) (contentLength / 1024));
                }
            }

            @Override
            public void update(long totalBytes, long contentLength, boolean done) {
                LogUtil.e("FileDownloader=", "update");
                // A zero size would divide by zero, so progress keeps its old value then. With
                // size 2000 and 500 bytes received, (0 + 500) * 100 / 2000 gives 25.
                if (bean != null && !(bean.getSize() == 0)) {
                    downloadProgress = (breakPoints + totalBytes) * 100 / (bean.getSize());
                }
                if (done) {
                    isComplete = true;
                    LogUtil.e("下载完成222");
                } else {
                    isComplete = false;
                    LogUtil.e("下载进度：" + downloadProgress);
                }
                //回到主线程刷新
                handler.post(runnableUi);
            }

            @Override
            public void onFailure() {
                // The empty file made above goes, so it is not taken for the local copy later.
                file.delete();
            }
        });
        downloader.download(0);
        LogUtil.e("开始下载");
    }

    /**
     * When isComplete is set, the image is loaded from filePath, which is the same path the
     * downloader wrote to; otherwise only progress is logged.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            if (isComplete) {
                LogUtil.e("下载完成1");
                Glide.with(mContext)
                        .load(filePath)
                        .placeholder(R.drawable.ic_default_landscape)
                        .error(R.drawable.ic_default_landscape)
                        .into(imageView);
            } else {
                LogUtil.e("下载进度：" + downloadProgress);
            }
        }
    };

    /**
     * Runs on the main thread for any posted YunFilesBean and sets the title to its name. It
     * receives events only between the register in onCreate and the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YunFilesBean event) {
        if (null != event) {
            setTitle(event.getName());
        }
    }

    @OnClick({R.id.iv_toright_icon, R.id.iv_right_icon})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toright_icon:
                showPopDialog(v);
                break;
            case R.id.iv_right_icon:
                // Unlike the paths in onCreate, this opens the info screen without finishing, so
                // back returns here.
                bundle.putSerializable("bean", bean);
                if (null != sizeBean && sizeBean.size() > 0) {
                    bundle.putSerializable("CloudDiskSizeBean", (Serializable) sizeBean);
                }
                switchToActivity(FileInformationActivity.class, bundle);
                break;
        }
    }

    private void showPopDialog(View v) {
        // The menu list is built only while it is empty, so isPublic as read at the first tap
        // fixes the items. Owners get share, move, rename and delete; others get share and
        // save-as.
        if (popDataArrayList.size() == 0) {
            if (isPublic) {
                popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_share_file_black).setTitleName("分享到"));
                popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_move_file_black).setTitleName("移动到"));
                popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_add_rename_black).setTitleName("重命名"));
                popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_delete_wenjianj_black).setTitleName("删除"));
            } else {
                popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_share_file_black).setTitleName("分享到"));
                popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_save_file_black).setTitleName("另存到"));
            }
        }

        if (MyPopupWindow == null) {
            MyPopupWindow = new MyPopupWindow(this, popDataArrayList);
        }
        // The popup is reused, but a new listener is set on each tap. Items are matched by title
        // string, so each title must equal a case label below.
        MyPopupWindow.setOnItemClikListner(new MyPopupWindow.OnItemClikListner() {
            @Override
            public void getItem(PopData data) {
                switch (data.getTitleName()) {
                    case "分享到":
                        showShareDilog(bean);
                        break;
                    case "重命名":
                        renameFile(bean);
                        break;
                    case "移动到":
                        moveFile(bean);
                        break;
                    case "另存到":
                        // setYunFilesType overwrites the type with "另存到", so the type read in
                        // onCreate is passed on as the move-or-save type.
                        bundle.putSerializable("YunFileType", bean.setYunFilesType("另存到").setOids(bean.getOid() + "").setMoveOrSaveFilesType(yunFilesType));
                        if (null != sizeBean && sizeBean.size() > 0) {
                            bundle.putSerializable("CloudDiskSizeBean", (Serializable) sizeBean);
                        }
                        switchToActivity(MoveOrSaveFileActivity.class, bundle);
                        break;
                    case "删除":
                        showTipsDialog(bean);
                        break;
                }

            }
        }).show(v);

    }

    /**
     * Passes the bean under "YunFileType" in the shared bundle, which may still hold keys from
     * earlier clicks.
     */
    private void renameFile(YunFilesBean bean) {
        bundle.putSerializable("YunFileType", bean);
        switchToActivity(ReNameActivity.class, bundle);
    }

    private void moveFile(YunFilesBean bean) {
        bundle.putSerializable("YunFileType", bean);
        switchToActivity(MoveOrSaveFileActivity.class, bundle);
    }

    private void showShareDilog(YunFilesBean data) {
        // The dialog is created once and reused; its listener is replaced on every call.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA share_media) {
                // A null platform means share to a colleague, which goes to shareYuexiao. Both
                // paths build the same title and content: the name plus the formatted size.
                if (null != share_media) {
                    Share share = new Share();
                    share.setTitle(Constants.user.getName() + "分享了1个文件");
                    share.setContent(data.getName() + "   " + FileUtil.formatSize(data.getSize()));
                    share.setResImg(data.getResImg());
                    share(share_media, share);
                } else {  //分享给同事
                    Share share = new Share();
                    share.setTitle(Constants.user.getName() + "分享了1个文件");
                    share.setContent(data.getName() + "   " + FileUtil.formatSize(data.getSize()));
                    share.setResImg(data.getResImg());
                    shareYuexiao(share);
                }
            }
        }).showdialog();
    }

    /**
     * A new dialog is made on each call. Confirming dismisses it first and then asks the presenter
     * to delete by the bean's oid as a string.
     */
    private void showTipsDialog(YunFilesBean entity) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("删除文件");
        commonDialog.setContent("你将删除文件“" + entity.getName() + "”,数据不可恢复");
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();

                Presenter.requestDeleteFile(entity.getOid() + "");
            }
        });
        commonDialog.show();
    }

    @Override
    public void setPresenter(FileInformationContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void requestDeleteSuccess(String msg) {
        // Only a toast is shown; the activity stays open on the deleted file.
        ToastUtil.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A download that was started but not finished leaves a partial file. It is deleted so
        // that the next onCreate does not find cachedFile and show a broken image.
        if (downloader != null && !isComplete) {
            file.delete();
        }
    }
}
