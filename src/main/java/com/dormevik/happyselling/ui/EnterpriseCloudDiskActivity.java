/*
 * Shows the cloud-disk home screen: a header with three storage categories sits above a list of
 * recently opened files, read from the Reservoir cache. onCreate creates the presenter, builds the
 * header and list, prunes the cache to the last 48 hours and asks the presenter for index data.
 * That data comes back through requestRequestIndex and fills the activity line and the usage
 * labels. Each file row's "more" button opens a popup whose actions open other screens with a
 * Bundle, share through ShareDialog, or confirm and request a delete. The index is reloaded when a
 * "refreshCloudDisk" String arrives on EventBus, and the recent list is rebuilt on every returning
 * activity result.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.CommonRecyclerViewAdapter;
import com.dormevik.happyselling.adapter.FileSearchAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CloudDiskIndexBean;
import com.dormevik.happyselling.bussiness.model.PopData;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.bussiness.response.CloudDynamicsResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.common.MApplication;
import com.dormevik.happyselling.contract.EnterpriseCloudDiskContract;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.presenter.EnterPriseCloudPresenter;
import com.dormevik.happyselling.util.FileUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.MyPopupWindow;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.dialog.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业云盘
 */
public class EnterpriseCloudDiskActivity extends BaseActivity implements EnterpriseCloudDiskContract.View ,View.OnClickListener{
    private RelativeLayout rl_search;
    private TextView tv_cloud_dynamic,tv_my_file_size,tv_depart_file_size,tv_company_file_size;
    private LinearLayout ll_my_file,ll_depart_file,ll_company_file;
    private XRecyclerView xrecyclerview;
    private FileSearchAdapter mAdapter;
    /**
     * Header view inflated in onCreate before initView, which looks up the category rows and size
     * labels inside it rather than in the activity layout.
     */
    private View TopView=null;
    private List<YunFilesBean>  mlist;
    /**
     * Backing list handed to the adapter in initView; it is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing the current contents.
     */
    private List<YunFilesBean>  mTemplist=new  ArrayList<>();
    private MyPopupWindow myPopupWindow;
    /**
     * Only assigned in setPresenter; every call through it relies on that having happened first.
     */
    private EnterpriseCloudDiskContract.Presenter  Presenter;
    private List<CloudDiskIndexBean.CloudDiskSizeBean>  sizeBean;
    /**
     * Shared by the download, rename and move actions, so keys put by one action stay in it for
     * later ones.
     */
    private Bundle bundle=new Bundle();
    private ShareDialog shareDialog;



    public int getContentViewId() {
        return R.layout.activity_enterprise_cloud_disk;
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The Presenter field is read at the end of this method and only setPresenter assigns it,
        // so the presenter must have handed itself back to this view by then.
        new EnterPriseCloudPresenter(this,this);
        TopView=View.inflate(mContext,R.layout.layout_enterprise_cloud_top,null);
        initView();
        // Must run after initView, since it ends by notifying mAdapter, which initView creates.
        initRecentFile();
        setTitle("企业云盘");
        setLeftIconVisble();
        Presenter.requestIndex();//起始页请求一次接口
    }
    /**
     * 接收刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String msg){
        // EventBus delivers only String events to this method, so the CloudDiskIndexBean posted in
        // requestRequestIndex does not loop back here.
        if(msg.equals("refreshCloudDisk")){
            if(Presenter!=null){
                Presenter.requestIndex();
            }
        }
    }

    //组装第一个条目的最近文件列表数据
    private void initRecentFile(){
          long  nowTime=System.currentTimeMillis();//现在系统时间
        try {
            // The cache is read only when the application reports Reservoir as initialised and the
            // key exists; otherwise mlist keeps whatever it held before, which is null on the
            // first call.
            if(MApplication.initialised&&Reservoir.contains("YunFilesBean")) {
                Type resultType = new TypeToken<ArrayList<YunFilesBean>>() {}.getType();
                mlist = Reservoir.get("YunFilesBean", resultType);//读取本地缓存的最近用户文件列表
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        mTemplist.clear();
        if(mlist!=null) {
            for (int i = 0; i < mlist.size(); i++) {
                // The limit is 48 × 3600 × 1000 = 172,800,000 ms; an entry saved 50 hours ago
                // differs by 180,000,000 ms and is dropped, while one saved 47 hours ago is kept.
                if ((nowTime - mlist.get(i).getSaveTime()) < (48 * 3600 * 1000L)) {//当前系统时间与保存的时间相差大于两天的删掉详情
                    mTemplist.add(mlist.get(i));
                }
            }
        }
        try {
            // Writes the pruned list back so expired entries leave the cache; when no list was
            // read this stores an empty list.
            Reservoir.put("YunFilesBean",mTemplist);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();//刷新最近文件列表

    }

    @Override
    public void onClick(View v) {
        // Local bundle, separate from the field, so each category screen gets only its own type
        // and name.
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.rl_search:
                switchToActivity(FileSearchActivity.class);//切换到文件搜索
                break;
            case R.id.ll_my_file://我的文件
                bundle.putSerializable("YunFileType",new YunFilesBean().setYunFilesType("我的文件"));
                bundle.putString("name","我的文件");
                switchToActivity(MyFileListActivity.class,bundle);
                break;
            case R.id.ll_depart_file://部门文件
                bundle.putSerializable("YunFileType",new YunFilesBean().setYunFilesType("人事部文件"));
                bundle.putString("name","人事部文件");
                switchToActivity(MyFileListActivity.class,bundle);
                break;
            case R.id.ll_company_file://公司文件
                bundle.putSerializable("YunFileType",new YunFilesBean().setYunFilesType("公司文件"));
                bundle.putString("name","公司文件");
                switchToActivity(MyFileListActivity.class,bundle);
                break;
            case R.id.tv_cloud_dynamic:
                // Request code 2 is not checked in onActivityResult, which rebuilds the recent
                // list for any result.
                switchToActivityForResult(DynamicsActivity.class,2);
                break;

        }
    }


    /**
     * 初始化布局文件
     */
    private void initView() {
        rl_search= (RelativeLayout) findViewById(R.id.rl_search);
        xrecyclerview= (XRecyclerView) findViewById(R.id.xrecyclerview);
        ll_my_file= (LinearLayout) TopView.findViewById(R.id.ll_my_file);
        ll_depart_file= (LinearLayout) TopView.findViewById(R.id.ll_depart_file);
        ll_company_file= (LinearLayout) TopView.findViewById(R.id.ll_company_file);
        tv_cloud_dynamic= (TextView) TopView.findViewById(R.id.tv_cloud_dynamic);
        tv_my_file_size= (TextView) TopView.findViewById(R.id.tv_my_file_size);
        tv_depart_file_size= (TextView) TopView.findViewById(R.id.tv_depart_file_size);
        tv_company_file_size= (TextView) TopView.findViewById(R.id.tv_company_file_size);
        rl_search.setOnClickListener(this);
        tv_cloud_dynamic.setOnClickListener(this);
        ll_my_file.setOnClickListener(this);
        ll_depart_file.setOnClickListener(this);
        ll_company_file.setOnClickListener(this);
        mAdapter = new FileSearchAdapter(mContext, mTemplist);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);//禁止拉爱加载和下拉刷新
        TopView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added as a header so the category rows scroll together with the recent-file rows.
        xrecyclerview.addHeaderView(TopView);
        xrecyclerview.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switchToActivity(FilePreviewActivity.class);
            }
        });
        mAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View view, int position) { // 点击更多展示PopupWindow
                // The position counts two rows ahead of the first file, so position 2 maps to
                // index 0 of mTemplist.
                showPopWindow(mTemplist.get(position-2),view,true);
            }
        },R.id.ll_more);

    }
    /**
     * Reuses a single popup and refills its item list on each call; the chosen item is dispatched
     * by its title text, so each title added here must match one of the strings compared in
     * getItem.
     */
    private void showPopWindow(final YunFilesBean entity, View v, boolean isVertical) {
        if(myPopupWindow==null) {
            myPopupWindow = new MyPopupWindow(this);
        }
        if(popDataArrayList==null) {
            popDataArrayList = new ArrayList<>();
        }

        popDataArrayList.clear();
        boolean isPublic=false;
        // The employee id is turned into a string before comparing with the signed-in user's id; a
        // match gives five actions, while a file owned by anyone else offers only share, move and
        // download.
        if((""+entity.getEmployeeOid()).equals(Constants.user.getOid())){//如果是自己的文件
            isPublic=true;
        }
        if(isPublic) {
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_share_file_default).setTitleName("分享到"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_move_file_default).setTitleName("移动到"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_add_rename_default).setTitleName("重命名"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_download_wenjianj_default).setTitleName("下载"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_delete_wenjianj_default).setTitleName("删除"));
        }else{
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_share_file_default).setTitleName("分享到"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_move_file_default).setTitleName("移动到"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_download_wenjianj_default).setTitleName("下载"));
        }
        myPopupWindow.setMargins(10, 1, 10, 1);
        // The only caller passes true, so the vertical layout with the right-to-left animation is
        // what appears.
        myPopupWindow.setVertical(isVertical)
                .setStyle(isVertical ? R.style.righttoleftPopupAnimationDown : R.style.scalePopupAnimationDown)
                .setData(popDataArrayList)
                .setOnItemClikListner(new MyPopupWindow.OnItemClikListner() {
                    @Override
                    public void getItem(PopData data) {
                        if ("分享到".equals(data.getTitleName())) {//分享到
                            showShareDilog(entity);
                        } else if ("移动到".equals(data.getTitleName())) {//移动到
                           moveFile(entity);
                        }else if ("重命名".equals(data.getTitleName())) {//重命名
                           renameFile(entity);
                        }else if ("下载".equals(data.getTitleName())) {//下载
                            downLoadFile(entity);
                        }else if ("删除".equals(data.getTitleName())) {//删除
                            showTipsDialog(entity);
                        }

                    }
                })
                .show(v);
    }

    //下载文件
    private void downLoadFile(YunFilesBean entity) {
        // The bean goes under "bean" while rename and move use "YunFileType"; since the bundle is
        // the shared field, a later screen can also find keys left by an earlier action.
        bundle.putSerializable("bean",entity);
        switchToActivity(FileInformationActivity.class,bundle);
    }
    //重命名
    private void renameFile(YunFilesBean bean) {
        bundle.putSerializable("YunFileType",bean);
        switchToActivity(ReNameActivity.class,bundle);
    }

    //移动到
    private void moveFile(YunFilesBean bean) {
        bundle.putSerializable("YunFileType",bean);
        switchToActivity(MoveOrSaveFileActivity.class,bundle);
    }

    //删除
    private void showTipsDialog(final YunFilesBean entity) {
        final CommonDialog commonDialog=new CommonDialog(this);
        commonDialog.setTitle("删除文件");
        commonDialog.setContent("你将删除文件“"+entity.getName()+"”,数据不可恢复");
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                // The file oid is sent as a string; requestDeleteFileSuccess has an empty body, so
                // this activity does not refresh its header or recent list after the delete.
                Presenter.requestDeleteFile(""+entity.getOid());
            }
        });
        commonDialog.show();
    }
    /**
     * shareDialog分享弹窗分享
     */
    private void showShareDilog(final YunFilesBean data) {
        // Created once and reused, but the listener is set again on each call so it captures the
        // file just chosen.
        if(shareDialog==null)
            shareDialog=new ShareDialog(EnterpriseCloudDiskActivity.this);
        shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA media) {
                // A non-null media goes to the platform share, null goes to shareYuexiao; both
                // build the same Share from the user's name, the file name and its formatted size.
                if(media!=null){
                    Share share = new Share();
                    share.setTitle(Constants.user.getName()+"分享了1个文件");
                    share.setContent(data.getName()+"   "+ FileUtil.formatSize(data.getSize()));
                    share.setResImg(data.getResImg());
                    share(media,share);
                }else{
                    Share share = new Share();
                    share.setTitle(Constants.user.getName()+"分享了1个文件");
                    share.setContent(data.getName()+"   "+ FileUtil.formatSize(data.getSize()));
                    share.setResImg(data.getResImg());
                    shareYuexiao(share);
                }
            }
        }).showdialog();
    }

    @Override
    public void setPresenter(EnterpriseCloudDiskContract.Presenter presenter) {
        Presenter=presenter;

    }

    /**
     * 展示数据刷新动态及各个文件大小
     */
    @Override
    public void requestRequestIndex(CloudDiskIndexBean data) {
        // Only the first dynamics entry is shown; with none, the label falls back to the plain
        // title.
        if(data.getCloudDisk()!=null&&data.getCloudDisk().size()>0){
            String dynamic_desc="云盘动态："+data.getCloudDisk().get(0).getEName()+"上传了文件"+"\""+data.getCloudDisk().get(0).getName()+"\"";
            tv_cloud_dynamic.setText(dynamic_desc);
        }else{
            tv_cloud_dynamic.setText("云盘动态");
        }
        if(data.getCloudDiskSize()!=null&&data.getCloudDiskSize().size()>0){
            sizeBean=data.getCloudDiskSize();
            for(int i=0;i<sizeBean.size();i++){
                // Used and total sizes arrive as strings and are parsed as longs, so a non-numeric
                // value throws NumberFormatException; the label reads used/total after formatting.
                String fileSize=FileUtil.formatSize(Long.parseLong(sizeBean.get(i).getUseSize()))+"/"+FileUtil.formatSize(Long.parseLong(sizeBean.get(i).getSize()));
                LogUtil.e("fileSize=="+fileSize);
                // Entries with any type other than "0", "1" or "2" are skipped.
                if(sizeBean.get(i).getType().equals("0")){//0为我的文件，1为部门文件，2为公司文件
                    tv_my_file_size.setText(fileSize);
                }else  if(sizeBean.get(i).getType().equals("1")){
                    tv_depart_file_size.setText(fileSize);
                }else  if(sizeBean.get(i).getType().equals("2")){
                    tv_company_file_size.setText(fileSize);
                }
            }
            // Posted only when size entries arrived, so subscribers never receive an index without
            // usage data.
            EventBus.getDefault().post(data);//发布获取到的存储空间数据
        }

    }

    @Override
    public void requestDynamicsSuccess(List<YunFilesBean> data) {

    }

    @Override
    public void requestFileSearchSuccess(CloudDynamicsResponse response) {

    }

    @Override
    public void requestDeleteFileSuccess(String msg) {

    }

    @Override
    public void requestError(String msg) {
        // Shows the presenter's error message unchanged.
        ToastUtil.show(msg);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result code, re-reading and re-pruning the cached recent
        // files.
        initRecentFile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
