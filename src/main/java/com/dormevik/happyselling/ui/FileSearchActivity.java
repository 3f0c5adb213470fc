/*
 * Searches cloud-disk files by keyword and shows the results as a paged list with pull-to-refresh
 * and load-more. Each keyword edit, refresh or load-more calls the presenter's
 * requestDynamicSearch with the shared Page, PageSize and Search fields. requestFileSearchSuccess
 * then merges the returned page into mlist, which mAdapter displays. Tapping a row opens a
 * preview, and the row's more button opens a popup menu leading to share, move, rename, download
 * or delete. Renamed beans posted on EventBus update matching rows, and a confirmed delete removes
 * the row once the presenter reports success.
 */
package com.dormevik.happyselling.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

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
import com.dormevik.happyselling.contract.EnterpriseCloudDiskContract;
import com.dormevik.happyselling.model.Share;
import com.dormevik.happyselling.presenter.EnterPriseCloudPresenter;
import com.dormevik.happyselling.util.FileUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.ClearEditText;
import com.dormevik.happyselling.widget.MyPopupWindow;
import com.dormevik.happyselling.widget.dialog.CommonDialog;
import com.dormevik.happyselling.widget.dialog.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileSearchActivity extends BaseActivity implements EnterpriseCloudDiskContract.View, XRecyclerView.LoadingListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.et_search_key)
    ClearEditText et_search_key;
    @BindView(R.id.tv_search_count)
    TextView tv_search_count;

    private ShareDialog shareDialog;

    private MyPopupWindow myPopupWindow;
    private FileSearchAdapter mAdapter;
    /**
     * Set by refresh and keyword edits so the next successful search replaces mlist instead of
     * appending. It is cleared only when a non-empty page arrives, so after an empty refresh
     * result the following load-more also clears the list.
     */
    private boolean isRefresh = false;
    /**
     * Backing list shared with mAdapter. The item listeners subtract one from the adapter position
     * before indexing into it.
     */
    private List<YunFilesBean> mlist = new ArrayList<>();
    /**
     * One Bundle reused by downLoadFile, renameFile and moveFile, so keys put by earlier menu
     * actions stay in it. After a rename and then a download, it holds both "YunFileType" and
     * "bean".
     */
    private Bundle bundle = new Bundle();
    private EnterpriseCloudDiskContract.Presenter Presenter;
    /**
     * Next page to request, starting at 1. It is reset to 1 by refresh and keyword edits and
     * advanced only after a non-empty page, so load-more asks for the page after the last one
     * received.
     */
    private int Page = 1;
    private String PageSize = "10";
    /**
     * Current keyword, empty until the first edit; refresh and load-more reuse it.
     */
    private String Search = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_file_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity as its view; the Presenter field is assigned only in
        // setPresenter, and every search and delete call goes through that field.
        new EnterPriseCloudPresenter(this, this);
        initView();
        setTitle("文件搜索");
        setLeftIconVisble();
        // Registration lets onEvent receive YunFilesBean posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YunFilesBean event) {
        if (event != null) {
            for (int i = 0; i < mlist.size(); i++) {
                if (event.getOid() == mlist.get(i).getOid()) {
                    mlist.get(i).setName(event.getName());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initView() {
        mAdapter = new FileSearchAdapter(mContext, mlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        xrecyclerview.setLayoutManager(layoutManager);
        // Pull-to-refresh is always on; load-more is switched on or off in
        // requestFileSearchSuccess depending on whether a page came back with results.
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setAdapter(mAdapter);

        et_search_key.addTextChangedListener(new MyTextWatcher());

        mAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // The bean is handed to FilePreviewActivity under the key "bean".
                bundle.putSerializable("bean", (Serializable) mlist.get(position - 1));
                switchToActivity(FilePreviewActivity.class, bundle);
            }
        });

        mAdapter.setOnViewInItemClickListener(new CommonRecyclerViewAdapter.OnViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                // Passing true selects the vertical popup with the right-to-left animation style.
                showPopWindow(mlist.get(position - 1), v, true);
            }
        }, R.id.ll_more);
    }

    /**
     * Builds the row's action menu in a reused popup and dispatches the chosen entry by its title
     * text.
     */
    private void showPopWindow(final YunFilesBean entity, View view, boolean isVertical) {
        if (myPopupWindow == null) {
            myPopupWindow = new MyPopupWindow(this);
        }
        //设置数据
        if (popDataArrayList == null) {
            popDataArrayList = new ArrayList<>();
        }
        // The list is reused across popups, so it is cleared first to keep entries from the
        // previous row from piling up.
        popDataArrayList.clear();
        boolean isPublic = false;
        // The row counts as the user's own when its employee oid, turned into a string, equals the
        // logged-in user's oid. Only then are rename and delete offered, giving five entries
        // instead of three.
        if (("" + entity.getEmployeeOid()).equals(Constants.user.getOid())) {
            isPublic = true;
        } else {
            isPublic = false;
        }

        if (isPublic) {//个人菜单
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_share_file_default).setTitleName("分享到"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_move_file_default).setTitleName("移动到"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_add_rename_default).setTitleName("重命名"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_download_wenjianj_default).setTitleName("下载"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_delete_wenjianj_default).setTitleName("删除"));
        } else {//文件夹和文件分享下的菜单
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_share_file_default).setTitleName("分享到"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_move_file_default).setTitleName("移动到"));
            popDataArrayList.add(new PopData().setResImg(R.drawable.yunpan_icon_download_wenjianj_default).setTitleName("下载"));
        }
        myPopupWindow.setMargins(10, 1, 10, 1);
        //是否是竖向
        myPopupWindow.setVertical(isVertical)
                .setStyle(isVertical ?
                        R.style.righttoleftPopupAnimationDown : R.style.scalePopupAnimationDown)
                .setData(popDataArrayList)
                .setOnItemClikListner(new MyPopupWindow.OnItemClikListner() {
                    @Override
                    public void getItem(PopData data) {
                        // Dispatch matches the title strings added above, so renaming a menu entry
                        // means changing both places.
                        if ("分享到".equals(data.getTitleName())) {
                            showShareDilog(entity);
                        } else if ("移动到".equals(data.getTitleName())) {
                            moveFile(entity);
                        } else if ("重命名".equals(data.getTitleName())) {
                            renameFile(entity);
                        } else if ("下载".equals(data.getTitleName())) {
                            downLoadFile(entity);
                        } else if ("删除".equals(data.getTitleName())) {
                            showTipsDialog(entity);
                        }
                    }
                }).show(view);
    }

    private void downLoadFile(YunFilesBean entity) {
        // Opens FileInformationActivity with the file under the key "bean".
        bundle.putSerializable("bean", entity);
        switchToActivity(FileInformationActivity.class, bundle);
    }

    private void renameFile(YunFilesBean bean) {
        // Rename and move both pass the file under the key "YunFileType".
        bundle.putSerializable("YunFileType", bean);
        switchToActivity(ReNameActivity.class, bundle);
    }

    private void moveFile(YunFilesBean bean) {
        bundle.putSerializable("YunFileType", bean);
        switchToActivity(MoveOrSaveFileActivity.class, bundle);
    }

    /**
     * Asks for confirmation; only the confirm button sends the delete request, with the oid as a
     * string, and the row is removed later in requestDeleteFileSuccess.
     */
    private void showTipsDialog(final YunFilesBean entity) {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("删除文件");
        commonDialog.setContent("你将删除文件“" + entity.getName() + "”,数据不可恢复");
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                Presenter.requestDeleteFile("" + entity.getOid());
            }
        });
        commonDialog.show();
    }

    /**
     * Reuses one ShareDialog but sets a new listener each time, so it always shares the file of
     * the latest tap.
     */
    private void showShareDilog(final YunFilesBean data) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA s) {
                // A chosen platform goes to share(); a null platform goes to shareYuexiao. Both
                // get the same content: the name plus its formatted size, and a title with the
                // user's name.
                if (s != null) {
                    Share share = new Share();
                    share.setContent(data.getName() + "   " + FileUtil.formatSize(data.getSize()));
                    share.setTitle(Constants.user.getName() + "分享了1个文件");
                    share.setResImg(data.getResImg());
                    share(s, share);
                } else {
                    Share share = new Share();
                    share.setContent(data.getName() + "   " + FileUtil.formatSize(data.getSize()));
                    share.setTitle(Constants.user.getName() + "分享了1个文件");
                    share.setResImg(data.getResImg());
                    shareYuexiao(share);
                }
            }
        }).showdialog();
    }

    @Override
    public void onRefresh() {
        Page = 1;
        isRefresh = true;
        Presenter.requestDynamicSearch("" + Page, PageSize, Search);
    }

    @Override
    public void onLoadMore() {
        Presenter.requestDynamicSearch("" + Page, PageSize, Search);
    }

    @Override
    public void setPresenter(EnterpriseCloudDiskContract.Presenter presenter) {
        Presenter = presenter;
    }

    @Override
    public void requestError(String msg) {
        // Both indicators are stopped because the error may answer either a refresh or a
        // load-more.
        ToastUtil.show(msg);
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
    }

    @Override
    public void requestDeleteFileSuccess(String Oid) {
        ToastUtil.show("删除成功");
        for (int i = 0; i < mlist.size(); i++) {
            if (Oid.equals("" + mlist.get(i).getOid())) {
                mlist.remove(i);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void requestFileSearchSuccess(CloudDynamicsResponse response) {
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
        if (isRefresh) {
            // Clearing before the results check means an empty refresh result also empties the
            // list.
            mlist.clear();
        }
        if (response.getResults() != null && response.getResults().size() > 0) {
            LogUtil.e("requestDynamicsSuccess====" + response.getResults());
            no_data_state.setVisibility(View.GONE);
            if (isRefresh) {
                mlist.clear();
                isRefresh = false;
            }
            Page++;
            mlist.addAll(response.getResults());
            xrecyclerview.setLoadingMoreEnabled(true);
        } else {
            xrecyclerview.setLoadingMoreEnabled(false);
            if ((mlist == null) || (mlist.size() == 0)) {
                no_data_state.setVisibility(View.VISIBLE);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The total match count comes from the response, not from the number of loaded rows.
        tv_search_count.setText(response.getCount());
    }

    @Override
    public void requestRequestIndex(CloudDiskIndexBean data) {

    }

    @Override
    public void requestDynamicsSuccess(List<YunFilesBean> data) {

    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit triggers a search from page 1 with PageSize "10". Search also
            // keeps the keyword for later refresh and load-more calls.
            Search = s.toString();
            Page = 1;
            // A new keyword's results must replace the previous keyword's rather than append to
            // them.
            isRefresh = true;
            LogUtil.e("输入的关键字"+Search);
            Presenter.requestDynamicSearch("" + Page, PageSize, Search);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
