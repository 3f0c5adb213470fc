/*
 * Lets the user pick several files from a list passed in by the caller, then act on them from a
 * popup menu. The menu can share the first picked file, move all of them, hand them back for
 * download, or delete them after a confirmation. The list arrives in the intent extras under
 * "MyFileList", with a YunFilesBean under "YunFileType", and is shown with pull refresh and
 * load-more both off. Tapping an item's choice control flips its flag and keeps a running count
 * and byte total for the tip text. A tv_edit click collects the picked files and opens the menu.
 * The activity listens on the default EventBus from onCreate until onDestroy.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.MyFileListAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.PopData;
import com.dormevik.happyselling.bussiness.model.YunFilesBean;
import com.dormevik.happyselling.bussiness.response.YunFileResponse;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.MyFileListContract;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.presenter.MyFileListPresenter;
import com.dormevik.happyselling.util.FileUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.MyPopupWindow;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayoutManager;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.dialog.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFileChoiceActivity extends BaseActivity implements View.OnClickListener, MyFileListContract.View, XRecyclerView.LoadingListener {

    @BindView(R.id.customer_list)
    XRecyclerView customerList;
    @BindView(R.id.no_data_state)
    TextView noDataState;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    private MyFileListAdapter myFileListAdapter;
    private MyFileListContract.Presenter Presenter;
    List<YunFilesBean> mList = new ArrayList<>();

    private int choice;//选中数量
    private long size;//选中文件大小
    /**
     * Comma-joined oids of the picked files, rebuilt each time the menu opens; for example, oids 5
     * and 9 give "5,9".
     */
    private String moveoids;
    private String deletename;
    ShareDialog shareDialog;
    YunFilesBean yunFileBean;
    /**
     * Rebuilt from the adapter rows' flags on each tv_edit click and handed to every menu action.
     */
    private List<YunFilesBean> choiceList = new ArrayList<>();


    @Override
    public int getContentViewId() {
        return R.layout.activity_myfile_choice_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MyFileListPresenter(this, this);
        EventBus.getDefault().register(this);
        // Both extras are read only when "MyFileList" is present. The log line then calls toString
        // on yunFileBean, so that branch also needs "YunFileType" to be set.
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().getSerializable("MyFileList") != null) {
            mList = (List<YunFilesBean>) this.getIntent().getExtras().getSerializable("MyFileList");
            yunFileBean = (YunFilesBean) this.getIntent().getExtras().getSerializable("YunFileType");
            LogUtil.e("---------yunFileBean=" + yunFileBean.toString());
        }
        initView();
    }

    /**
     * 通知更新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("MyFileList".equals(event)) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YunFilesBean event) {
        if (event != null) {
            // For a move event, each oid in the comma-separated string is matched against the
            // adapter rows by string form, and matching rows are removed. For example, "5,9"
            // removes the rows whose oid prints as 5 or 9.
            if ("move".equals(event.getMoveOrSaveFilesType())) {
                String[] strs = event.getOids().split(",");
                for (int i = 0; i < strs.length; i++) {
                    for (int j = 0; j < myFileListAdapter.getData().size(); j++) {
                        if ((myFileListAdapter.getData().get(j).getOid() + "").equals(strs[i])) {
                            myFileListAdapter.getData().remove(j);
                        }
                    }
                }
            }
            // The list is redrawn for any non-null event, move or not.
            myFileListAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        setLeftIconVisble();
        setTitle("多选");
        customerList.setVisibility(View.VISIBLE);
        customerList.setOnClickListener(this);
        // The adapter starts with an empty list and gets mList through updateList once layout,
        // listener and adapter are attached.
        myFileListAdapter = new MyFileListAdapter(this, new ArrayList<YunFilesBean>());
        myFileListAdapter.setIsshow(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        customerList.setLayoutManager(layoutManager);
        customerList.setPullRefreshEnabled(false);
        customerList.setLoadingMoreEnabled(false);
        customerList.setLoadingListener(this);
        customerList.setAdapter(myFileListAdapter);

        myFileListAdapter.updateList(mList);
        myFileListAdapter.setOnclickItemListener(new MyFileListAdapter.RecycleOnclick() {
            @Override
            public void onItemClick(YunFilesBean entity, View view) {

            }

            @Override
            public void onItemMoreClick(YunFilesBean entity, View view) {

            }

            // Toggles the entity's flag and keeps choice and size in step with it. For example,
            // picking files of 1000 and 2000 bytes gives 2 and 3000; unpicking the first then
            // leaves 1 and 2000.
            @Override
            public void onItemChoiceClick(YunFilesBean entity, View view) {
                if (entity.isChoice()) {
                    entity.setChoice(false);
                    choice--;
                    size = size - entity.getSize();
                } else {
                    entity.setChoice(true);
                    choice++;
                    size = size + entity.getSize();
                }
                LogUtil.e("---------size=" + size);

                myFileListAdapter.notifyDataSetChanged();
                // With nothing picked, the tip leaves out the size part.
                if(choice==0){
                    tvTips.setText("已选中 " + choice + " 项");
                }else{
                    tvTips.setText("已选中 " + choice + " 项，总大小" + FileUtil.formatSize(size));
                }

            }
        });
    }

    private void showPopWindow(List<YunFilesBean> choiceList, View view) {
        // Joins the oids with commas and then drops the trailing comma. choiceList is non-empty
        // here because onClick calls this only when something is picked, so the substring end is
        // never -1.
        moveoids = "";
        for (YunFilesBean f : choiceList) {
            moveoids += f.getOid() + ",";
        }
        moveoids = moveoids.substring(0, moveoids.length() - 1);

        // The menu entries are built once and reused. The handler below dispatches on these same
        // title strings, so a title changed here must change there too.
        if (popDataArrayList == null) {
            popDataArrayList = new ArrayList<PopData>();
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_share_file_default).setTitleName("分享到"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_move_file_default).setTitleName("移动到"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_download_wenjianj_default).setTitleName("下载"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_delete_wenjianj_default).setTitleName("删除"));
        }
        // The popup is created lazily and reused across openings; onPause dismisses it.
        if (MyPopupWindow == null) {
            MyPopupWindow = new MyPopupWindow(this);
        }
        MyPopupWindow.setVertical(true)
                .setMargins(10, 0, 10, 0)
                .setStyle(R.style.righttoleftPopupAnimationDown)
                .setData(popDataArrayList).setOnItemClikListner(new MyPopupWindow.OnItemClikListner() {
            @Override
            public void getItem(PopData data) {
                if ("分享到".equals(data.getTitleName())) {
                    showShareDilog(choiceList);
                } else if ("移动到".equals(data.getTitleName())) {

                    if (yunFileBean != null) {
                        Bundle bundle = new Bundle();
                        // If the bean's type is already the move label, its stored move/save type
                        // is kept; otherwise its current type goes into that slot. The bean held
                        // here is then changed in place to the move label with the joined oids,
                        // and passed to MoveOrSaveFileActivity.
                        String s = "移动到".equals(yunFileBean.getYunFilesType()) ? yunFileBean.getMoveOrSaveFilesType() : yunFileBean.getYunFilesType();
                        bundle.putSerializable("YunFileType", yunFileBean.setMoveOrSaveFilesType(s).setYunFilesType("移动到").setOids(moveoids));
                        switchToActivity(MoveOrSaveFileActivity.class, bundle);
                    }
                } else if ("下载".equals(data.getTitleName())) {
                    downFiles(choiceList);
                } else if ("删除".equals(data.getTitleName())) {
                    showTipsDialog(choiceList);
                }
            }
        }).show(view);

    }

    /**
     * Sends the picked files back to the caller as a serialized list under "MyFileList" with
     * RESULT_OK, then closes this screen.
     */
    private void downFiles(List<YunFilesBean> files) {
        Intent data=new Intent();
        Bundle bundle = new Bundle();
        // The cast relies on the list being serializable; what is passed here is choiceList, an
        // ArrayList.
        bundle.putSerializable("MyFileList", (Serializable) files);
        data.putExtras(bundle);
        setResult(RESULT_OK,data);
        finish();
    }

    private void showShareDilog(final List<YunFilesBean> list) {

        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA platform) {
                // A null platform takes the shareYuexiao path, and any other platform goes through
                // share. Both build the same Share from only the first file: its name, its
                // formatted size and its image.
                if (platform != null) {
                    Share data = new Share();
                    data.setTitle(Constants.user.getName() + "分享" + "了1个文件");
                    data.setContent(list.get(0).getName() + "   " + FileUtil.formatSize(list.get(0).getSize()));
                    data.setResImg(list.get(0).getResImg());
                    share(platform, data);
                } else {
                    Share data = new Share();
                    data.setTitle(Constants.user.getName() + "分享" + "了1个文件");
                    data.setContent(list.get(0).getName() + "   " + FileUtil.formatSize(list.get(0).getSize()));
                    data.setResImg(list.get(0).getResImg());
                    shareYuexiao(data);
                }
            }
        }).showdialog();
    }

    private void showTipsDialog(final List<YunFilesBean> fileList) {
        // Each name is followed by a comma and a line break, so the confirm text lists one file
        // per line.
        deletename = "";
        for (YunFilesBean f : fileList) {
            deletename += f.getName() + ",\n";
        }
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("删除文件");
        commonDialog.setContent("你将删除文件“" + deletename + "”,数据不可恢复");
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion starts only after confirmation. The presenter reports back through
                // deleteFiledSuccess or requestError.
                commonDialog.dismiss();
                Presenter.deleteFileData(fileList);
            }
        });
        commonDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void setPresenter(MyFileListContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestError(String msg) {
        // Stops both list spinners, then shows the message.
        customerList.loadMoreComplete();
        customerList.refreshComplete();
        ToastUtil.show(msg);
    }

    @Override
    public void requestListSuccess(YunFileResponse requestData, boolean refresh) {

    }

    @Override
    public void deleteFiledSuccess(List<YunFilesBean> list) {
        ToastUtil.show("删除成功");
        // The deleted list is posted on the default EventBus after finish() is called. The
        // handlers here take String or YunFilesBean, so they do not receive a List event.
        finish();
        EventBus.getDefault().post(list);
    }

    @Override
    public void addFileListSuccess() {

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    @OnClick({2131297549, 2131297988})
    public void onClick(View view) {
        // Only tv_edit is acted on; any other id falls through the switch.
        switch (view.getId()) {

            case R.id.tv_edit:
                // Rebuilt from the adapter rows each time, so it matches the current picks rather
                // than those from an earlier menu opening.
                choiceList.clear();
                for (YunFilesBean file : myFileListAdapter.getData()) {
                    if (file.isChoice()) {
                        choiceList.add(file);
                    }
                }
                if (choiceList.size() == 0) {
                    ToastUtil.show("请选择编辑的文件");
                } else {
                    showPopWindow(choiceList, view);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the menu when the screen leaves the foreground, so it does not stay shown over a
        // paused activity.
        if (MyPopupWindow != null && MyPopupWindow.isShowing()) {
            MyPopupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the swipe state held by the SwipeLayoutManager singleton whenever this screen
        // stops.
        SwipeLayoutManager.getInstance().clearCurrentLayout();

    }
}
