/*
 * Shows the details of one cloud-disk file passed in through the intent extras, and lets the user
 * download it into a local folder, pause, resume or cancel that download, then open it. It also
 * offers share, move, save-as, rename and delete actions from a pop-up menu. Download progress
 * arrives through a listener that records byte counts and a percentage in fields, then posts a
 * message to a handler, which redraws the progress bar or the finished state. Deletion goes
 * through the presenter, and title changes arrive as EventBus events.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CloudDiskIndexBean;
import com.dormevik.happyselling.bussiness.model.PopData;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.FileInformationContract;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.presenter.FileInformationPresenter;
import com.dormevik.happyselling.util.DataUtils;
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileInformationActivity extends BaseActivity implements FileInformationContract.View {

    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_down_count)
    TextView tv_down_count;
    @BindView(R.id.tv_upload_time)
    TextView tv_upload_time;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;
    @BindView(R.id.rl_progress)
    RelativeLayout rl_progress;
    @BindView(R.id.iv_start)
    ImageView iv_start;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    private List<PopData> popDataList = new ArrayList<>();
    private MyPopupWindow myPopupWindow;
    private YunFilesBean bean = new YunFilesBean();
    /**
     * Storage-size list taken from the extras, passed on to the save-as screen only when it is
     * non-empty.
     */
    List<CloudDiskIndexBean.CloudDiskSizeBean> sizeBean;
    /**
     * True when the file's employee oid equals the signed-in user's oid; it selects the four-item
     * menu instead of the two-item one.
     */
    private boolean isPublic = false;
    /**
     * Decides what the start/pause button does on its next click; downLoadFile sets it to true and
     * each click on that button flips it.
     */
    private boolean downloading =true;
    /**
     * Content length reported by the first onPreExecute call; it is set only while still 0 and
     * never reset.
     */
    public long Length;
    /**
     * One bundle shared by the rename, move and save-as actions, so keys put by an earlier action
     * stay in it for later ones.
     */
    private Bundle bundle =new Bundle();

    @Override
    public int getContentViewId() {
        return R.layout.activity_file_information;
    }

    //文件名称
    private String fileName;
    //文件本身
    private File fileByPath;
    private FileDownloader downloader;
    private File file;
    private FileInformationContract.Presenter Presenter;
    /**
     * Byte offset that continueDownLoad resumes from; it is 0 for a fresh download and is set from
     * tBytes on pause.
     */
    private long breakPoints;
    /**
     * Bytes written so far, counting those before the last resume: breakPoints plus the latest
     * totalBytes from update().
     */
    public  long tBytes;
   /**
    * Percentage computed in update() and read by loadComplete() to set the progress bar.
    */
   private  long downloadProgress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FileInformationPresenter(this,this);
        setTitle("文件信息");
        setLeftIconVisble();
        // Registered here and unregistered in onDestroy, so the title can follow file events while
        // this screen exists.
        EventBus.getDefault().register(this);
        setToRightIconVisible(R.drawable.nav_icon_more_default);
        if (getIntent().getExtras() != null) {
            bean = (YunFilesBean) getIntent().getExtras().getSerializable("bean");
            sizeBean=(List<CloudDiskIndexBean.CloudDiskSizeBean>)getIntent().getExtras().getSerializable("CloudDiskSizeBean");
            LogUtil.e("FileInformationActivity1"+bean.getName());
            if (Constants.user.getOid() != null) {
                // Concatenating with "" turns the oid into a string, so a null employee oid
                // becomes "null" and will not match.
                if (("" + bean.getEmployeeOid()).equals(Constants.user.getOid())) {
                    isPublic = true;
                } else {
                    isPublic = false;
                }
            }
            // The view is filled only when extras exist; without them the fields keep their
            // defaults and no local file is set up.
            initView();

        }
    }

    /**
     * Delivered on the main thread, so it can write to the title view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YunFilesBean event) {
        if (event != null) {
            tv_title.setText(event.getName());

        }
    }
    /**
     * Set by the progress listener; loadComplete reads it to choose between the finished layout
     * and a plain progress update.
     */
    private  boolean isComplete =false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * listener callbacks reach the views through this message with what 1.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    loadComplete();
                    break;
            }
        }
    };


    /**
     * In the finished state it swaps the progress row for the button, now reading "view", and
     * shows the download count that update() has already raised by one.
     */
    private void loadComplete() {
        if(isComplete){
            LogUtil.e("下载完成");
            tv_download.setText("查看");
            rl_progress.setVisibility(View.GONE);
            tv_download.setVisibility(View.VISIBLE);
            tv_down_count.setText("下载次数:"+bean.getDownLoadCount());
        }else{
            LogUtil.e("下载进度1："+downloadProgress);
            pb_progress.setProgress((int) (downloadProgress));
        }


    }

    private void initView() {
        // Images, folders, TXT and any unmatched type keep the unknown-file icon; only DOC, PDF
        // and XLS get their own icon.
        int ResImg =R.drawable.yunpan_img_unknown_file;
        if(FileUtil.isImage(bean.getFileType())){
            ResImg=R.drawable.yunpan_img_unknown_file;
        }else if("FOLDER".equalsIgnoreCase(bean.getFileType())){
            ResImg=R.drawable.yunpan_img_unknown_file;
        }else if("TXT".equalsIgnoreCase(bean.getFileType())){
            ResImg=R.drawable.yunpan_img_unknown_file;
        }else if ("DOC".equalsIgnoreCase(bean.getFileType())){
            ResImg=R.drawable.yunpan_img_doc;
        }else if ("PDF".equalsIgnoreCase(bean.getFileType())){
            ResImg=R.drawable.yunpan_img_pdf;
        }else if ("XLS".equalsIgnoreCase(bean.getFileType())){
            ResImg=R.drawable.yunpan_img_xls;
        }

        Glide.with(mContext)
                .load(ResImg)
                .placeholder(R.drawable.yunpan_img_unknown_file)
                .error(R.drawable.yunpan_img_unknown_file)
                .into(iv_img);
        tv_title.setText(bean.getName());
        tv_size.setText("大小：" + FileUtil.formatSize(bean.getSize()));
        tv_name.setText("上传者：" + bean.getEName());
        tv_down_count.setText("下载次数：" + bean.getDownLoadCount());
        if (!TextUtils.isEmpty(bean.getBdate())) {
            tv_upload_time.setText("上传时间：" + DataUtils.formatDateAll(bean.getBdate(), "yyyy年MM月dd日"));
        }
        //文件名称
        fileName=bean.getName();
        // Local copies live under JLY/cloudFiles on external storage, named by the server file
        // name.
        File folder = new File(Environment.getExternalStorageDirectory()+"/JLY/cloudFiles");
        file = new File(folder, fileName);
        fileByPath =new File(Environment.getExternalStorageDirectory()+"/JLY/cloudFiles/"+fileName);
        // Canonical paths resolve "..", so a name such as "../x" resolves outside cloudFiles and
        // closes the screen before any file is created.
        if (!isInsideFolder(folder, file)) {
            ToastUtil.show("文件名无效");
            finish();
            return;
        }
        File parent = file.getParentFile();
        if (!parent.exists())
            parent.mkdirs();
        // An empty placeholder file is created up front, so existence alone does not mean the file
        // was downloaded; the size checks below handle this.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        LogUtil.e("是否存在="+fileByPath.exists()+",大小="+file.length()+",文件本身的大小="+bean.getSize());
        // The file counts as complete only when its length is non-zero and equals the server size.
        // A fresh placeholder of 0 bytes therefore shows "download", and a file whose server size
        // is 0 can never show "view".
        if(fileByPath.exists()&&fileByPath.length()==bean.getSize()&&fileByPath.length()>0){
            tv_download.setText("查看");
            iv_start.setBackgroundResource(R.drawable.yunpan_icon_continue);
        }else{
            tv_download.setText("下载");
            iv_start.setBackgroundResource(R.drawable.yunpan_icon_stop);
        }
    }
    /**
     * The separator appended to the base stops a sibling folder such as cloudFiles2 from passing a
     * plain prefix test; any IOException is treated as outside.
     */
    private static boolean isInsideFolder(File folder, File target) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @OnClick({R.id.iv_toright_icon,R.id.tv_download,R.id.iv_start,R.id.iv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toright_icon:
                showPopDialog(view);
                break;
            case R.id.iv_start:
                //暂停或继续下载
                if(downloading){
                    stopDownLoad();
                }else{
                    continueDownLoad();
                }
                downloading=!downloading;
                break;
            case R.id.iv_cancel:
                cancelDownLoad();
                break;
            case R.id.tv_download:
                //查看或者下载

                if(fileByPath.exists()&&fileByPath.length()==bean.getSize()&&fileByPath.length()>0){
                    LogUtil.e("文件存在");
                    openFile();
                }else {
                    LogUtil.e("文件不存在");
                    downLoadFile();
                }
               break;
        }
    }

    /**
     * It restores the "download" button, so the next tap calls downLoadFile, which builds a new
     * downloader starting from offset 0.
     */
    private void cancelDownLoad() {
        rl_progress.setVisibility(View.GONE);
        tv_download.setVisibility(View.VISIBLE);
        tv_download.setText("下载");
        downloader.cancle();
        ToastUtil.show("取消");
    }

    private void continueDownLoad() {
        iv_start.setBackgroundResource(R.drawable.yunpan_icon_stop);
        // Resumes from the offset saved by stopDownLoad instead of 0.
        downloader.download(breakPoints);
        ToastUtil.show("继续下载");
    }

    private void stopDownLoad() {
        downloader.pause();
        // tBytes already includes the earlier offset. If the download resumed at 400 and update
        // last reported 300, the saved offset becomes 700.
        breakPoints = tBytes;
        iv_start.setBackgroundResource(R.drawable.yunpan_icon_continue);
        ToastUtil.show("暂停下载");
    }

    private void openFile() {
        iv_start.setBackgroundResource(R.drawable.yunpan_icon_continue);
        // Images go to the in-app preview and this screen closes; other types are handed to
        // OpenFileUtils with the local file.
        if(FileUtil.isImage(bean.getFileType())){
            Bundle bundle =new Bundle();
            bundle.putSerializable("bean",bean);
            switchToActivity(FilePreviewActivity.class,bundle);
            finish();
        }else{
            OpenFileUtils.openFile(this,file);
        }
    }

    /**
     * Each call replaces the downloader, resets the offset to 0 and clears the completion flag, so
     * the progress row starts from a fresh state.
     */
    private void downLoadFile() {
        isComplete=false;
        downloading=true;
        iv_start.setBackgroundResource(R.drawable.yunpan_icon_continue);
        tv_download.setVisibility(View.GONE);
        rl_progress.setVisibility(View.VISIBLE);
        breakPoints = 0;
        //下载地址
        String downPath=bean.getDownPath();
        downloader = new FileDownloader(downPath, file, new ProgressResponseBody.ProgressListener(){
            @Override
            public void onPreExecute(long contentLengtd) {
                LogUtil.e("FileDownloader=", "onPreExecute");
                // Only the first reported length is kept, so later restarts through the same
                // activity do not change Length.
                if (Length == 0) {
                    Length = contentLengtd;
                    LogUtil.e("文件大小"+((int) (contentLengtd / 1024)));
                }
            }
            @Override
            public void update(long totalBytes, long contentLength, boolean done) {
                LogUtil.e("FileDownloader=", "update");
                // totalBytes is added to the offset saved at the last pause, so tBytes stays an
                // absolute position in the file.
                tBytes = breakPoints + totalBytes;
                downloadProgress = (long)(Double.longBitsToDouble(totalBytes)/Double.longBitsToDouble(contentLength)*100);
                if (done){
                    isComplete=true;
                    // The count is raised only on the local bean; loadComplete then shows the new
                    // value.
                    bean.setDownLoadCount(bean.getDownLoadCount() + 1);
                    LogUtil.e("下载完成");

                } else{
                    isComplete=false;
                    LogUtil.e("下载进度："+downloadProgress);
                }
                Message msg =new Message();
                msg.what=1;
                // Every callback, finished or not, posts what 1, so all view changes happen in the
                // handler's handleMessage.
                mHandler.sendMessage(msg);
            }
        });
        downloader.download(0);
        ToastUtil.show("开始下载");

    }



    private void showPopDialog(View v) {

        // The menu items are built only on the first open, so the isPublic choice made in onCreate
        // fixes the menu for the life of the screen.
        if(popDataList.size()==0) {
            if (isPublic) {
                popDataList.add(new PopData().setResImg(R.drawable.yunpan_icon_share_file_black).setTitleName("分享到"));
                popDataList.add(new PopData().setResImg(R.drawable.yunpan_icon_move_file_black).setTitleName("移动到"));
                popDataList.add(new PopData().setResImg(R.drawable.yunpan_icon_add_rename_black).setTitleName("重命名"));
                popDataList.add(new PopData().setResImg(R.drawable.yunpan_icon_delete_wenjianj_black).setTitleName("删除"));
            } else {
                popDataList.add(new PopData().setResImg(R.drawable.yunpan_icon_share_file_black).setTitleName("分享到"));
                popDataList.add(new PopData().setResImg(R.drawable.yunpan_icon_save_file_black).setTitleName("另存到"));
            }
        }
        if (myPopupWindow == null) {
            // The window is created once and reuses the same list, but the click listener below is
            // set again on each open.
            myPopupWindow = new MyPopupWindow(this, popDataList);
        }
        myPopupWindow .setOnItemClikListner(new MyPopupWindow.OnItemClikListner() {
            @Override
            public void getItem(PopData data) {
               // Actions are matched by title text, so the case labels must stay identical to the
               // titles added to popDataList.
               switch (data.getTitleName()){
                    case "分享到":
                        //分享到
                        showShareDilog(bean);
                        break;
                    case "移动到":
                        //移动到
                        moveFile(bean);
                        break;
                    case "另存到":
                        //另存到
                        String s ="另存到".equals(bean.getYunFilesType()) ? bean.getMoveOrSaveFilesType() : bean.getYunFilesType();
                        // The setters change the shared bean itself and are chained, so the bean
                        // put in the bundle carries the save-as type, its oid as text and the
                        // remembered type.
                        bundle.putSerializable("YunFileType", bean.setYunFilesType("另存到").setOids(bean.getOid()+"").setMoveOrSaveFilesType(s));
                        if(sizeBean!=null&&sizeBean.size()>0){
                            bundle.putSerializable("CloudDiskSizeBean", (Serializable) sizeBean);
                        }
                        switchToActivity(MoveOrSaveFileActivity.class,bundle);
                        break;
                    case "重命名":
                        //重命名
                        renameFile(bean);
                        break;
                    case "删除":
                        //删除
                        showTipsDialog(bean);
                        break;
                    default:
                        break;
                }
            }
        }).show(v);
    }

    private void renameFile(YunFilesBean bean) {
        // The bean goes under the same "YunFileType" key that move and save-as use, in the shared
        // bundle.
        bundle.putSerializable("YunFileType", bean);
        switchToActivity(ReNameActivity.class,bundle);
    }

    private void moveFile(YunFilesBean bean)
    {
        bundle.putSerializable("YunFileType", bean);
        switchToActivity(MoveOrSaveFileActivity.class,bundle);
    }

    private void showShareDilog(final YunFilesBean data) {

        // The dialog is reused across opens while its listener is set again on each one.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA share_media) {
                // A chosen platform goes through share(); a null choice sends the same title,
                // content and image through shareYuexiao instead.
                if (share_media != null) {

                    Share share = new Share();
                    share.setTitle(Constants.user.getName() + "分享了1个文件");
                    // Content is the file name, three spaces, then the formatted size.
                    share.setContent(data.getName() + "   " + FileUtil.formatSize(data.getSize()));
                    share.setResImg(data.getResImg());
                    share(share_media,share);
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


    private void showTipsDialog(YunFilesBean entity) {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("删除文件");
        commonDialog.setContent("你将删除文件“" + entity.getName() + "”,数据不可恢复");
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is made, and Presenter must already have
                // been set through setPresenter or this call fails.
                commonDialog.dismiss();
                Presenter.requestDeleteFile(entity.getOid()+"");
            }
        });
        commonDialog.show();
    }


    @Override
    public void requestError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void requestDeleteSuccess(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void setPresenter(FileInformationContract.Presenter presenter) {
      this.Presenter=presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate. An active download is paused rather
        // than cancelled, and any partial file stays on disk.
        EventBus.getDefault().unregister(this);
        if (downloader != null) {
            downloader.pause();
        }
    }
}
