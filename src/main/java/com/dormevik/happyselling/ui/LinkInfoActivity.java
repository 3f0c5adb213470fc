/*
 * Shows a card's links in a three-column grid and lets the user open, delete and reorder them.
 * Tapping right_text toggles edit mode, which shows close marks on every item and allows
 * long-press dragging; ending a drag stores the new order as a string of oids in oids, and leaving
 * edit mode sends that string to the presenter's LinkSoft. Deletion asks for confirmation and then
 * calls LinkDelete. Every successful delete, reorder or "LinkAddSuccess" event from
 * LinkEditActivity reloads the list through getLinkList and posts "CardEditSuccess" on EventBus.
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.dormevik.happyselling.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.adapter.ImgGridAdapter;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.bussiness.model.CardInfoData;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.bussiness.model.LinkInfo;
import com.dormevik.happyselling.bussiness.response.CardDetailResponse;
import com.dormevik.happyselling.bussiness.response.LinkListResponse;
import com.dormevik.happyselling.contract.LinkInfoContarct;
import com.dormevik.happyselling.helper.MyItemTouchCallback;
import com.dormevik.happyselling.helper.OnRecyclerItemClickListener;
import com.dormevik.happyselling.presenter.LinkInfoPresenter;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.MediaPlayTools;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.GridSpacingItemDecoration;
import com.dormevik.happyselling.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkInfoActivity extends BaseActivity implements ImgGridAdapter.OnClickOnRemoveListener, LinkInfoContarct.View, MyItemTouchCallback.OnDragListener {


    @BindView(R.id.img_recyclerview)
    RecyclerView img_recyclerview;

    @BindView(R.id.tv_link_num)
    TextView tvLinkNum;
    private LinkInfoContarct.Presenter presenter;
    private ImgGridAdapter imgGridAdapter;
    private Context context;
    /**
     * Given to the adapter at creation; onLinkList later replaces this reference with a fresh list
     * and hands it over through addAll.
     */
    List<ImgModel> imgList = new ArrayList<>();
    CardInfoData infoBean;
    public ArrayList<String> mSelectPath = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_link_info;
    }

    CardDetailResponse cardDetailResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initView, which builds the GridLayoutManager from context.
        context = this;
        new LinkInfoPresenter(this, this);
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Links load only when a CardDetailResponse is present; otherwise the grid stays empty
            // and nothing is fetched.
            if (bundle.getSerializable("CardDetailResponse") != null) {
                cardDetailResponse = (CardDetailResponse) bundle.getSerializable("CardDetailResponse");
                if (cardDetailResponse != null) {
                    infoBean = cardDetailResponse.getCardInfo();
                    presenter.getLinkList(infoBean.getOid(), true);
                    imgGridAdapter.setBundle(bundle);
                }
            }
        }
        EventBus.getDefault().register(this);
    }


    private void initView() {
        setTitle("链接");
        setRightTextVisible("编辑");
        setLeftIconVisble();
        img_recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        img_recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, 40, false));
        imgGridAdapter = new ImgGridAdapter(imgList, this);
        img_recyclerview.setAdapter(imgGridAdapter);
        imgGridAdapter.setOnClickOnRemoveListener(this);
        // One is subtracted from the adapter's count, and onLongClick also skips the last
        // position, so the final grid cell is not counted or dragged as a link.
        tvLinkNum.setText("共" + (imgGridAdapter.getItemCount() - 1) + "条链接");

        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(imgGridAdapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(img_recyclerview);

        img_recyclerview.addOnItemTouchListener(new OnRecyclerItemClickListener(img_recyclerview) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                if (vh.getLayoutPosition() == imgGridAdapter.getItemCount() - 1) {
                    return;
                }
                // 只有在编辑状态（按钮显示“完成”）下才能拖拽
                if (!"完成".equals(right_text.getText().toString())) {
                    return;
                }

                itemTouchHelper.startDrag(vh);
                // Vibrates for 70 ms to confirm that dragging has started.
                MediaPlayTools.Vibrate(LinkInfoActivity.this, 70); //震动70毫秒
            }
        });


    }


    @OnClick({R.id.right_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_text:

                // Edit mode is read from the first item's close flag, so an empty list or a null
                // first item leaves the toggle doing nothing.
                if (imgList.isEmpty()) {
                    return;
                }
                if (imgList.get(0) == null) {
                    return;
                }
                if (!imgList.get(0).isShowColse()) {
                    for (ImgModel i : imgList) {
                        i.setShowColse(true);
                    }
                    imgGridAdapter.notifyDataSetChanged();
                    setRightTextVisible("完成");
                    tvLinkNum.setText("共" + (imgGridAdapter.getItemCount() - 1) + "条链接 (按住拖动可进行排序)");
                } else {
                    for (ImgModel i : imgList) {
                        i.setShowColse(false);
                    }
                    setRightTextVisible("编辑");
                    tvLinkNum.setText("共" + (imgGridAdapter.getItemCount() - 1) + "条链接");
                    // A pending new order is sent and cleared; the grid then refreshes when
                    // onLinkSoftSuccess reloads the list. Without a pending order the adapter is
                    // only notified so the close marks disappear.
                    if(!TextUtils.isEmpty(oids)&&presenter!=null){
                        presenter.LinkSoft(oids);
                        oids = "";
                    }else{
                        imgGridAdapter.notifyDataSetChanged();
                    }
                }

                break;
            default:
                break;
        }


    }


    @Override
    public void onRemove(int position) {
        showTips(position);
    }

    /**
     * Opens LinkEditActivity for the tapped link with a LinkInfo but no CardDetailResponse, so
     * that screen updates this link through saveLink.
     */
    @Override
    public void showOrEdit(int position) {
        ImgModel imgModel = imgGridAdapter.getList().get(position);
        Intent intent = new Intent(this, LinkEditActivity.class);
        Bundle bundle = new Bundle();
        LinkInfo linkInfo = new LinkInfo();
        linkInfo.setTitle(imgModel.getImgTitle());
        linkInfo.setContent(imgModel.getImgContent());
        linkInfo.setOid(imgModel.getOid());
        // A local resource name takes priority; a picture URL is passed only when it contains
        // "http", otherwise the image stays unset and the edit screen will require an icon.
        if (!TextUtils.isEmpty(imgModel.getResImg())) {
            linkInfo.setImage(imgModel.getResImg());
        } else {
            if (imgModel.getPicurl() != null && imgModel.getPicurl().contains("http")) {
                linkInfo.setImage(imgModel.getPicurl());
            }
        }
        bundle.putSerializable("LilnkInfo", linkInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showTips(final int position) {
        final ImgModel imgModel = imgGridAdapter.getList().get(position);
        CommonDialog commonDialog = new CommonDialog(mContext);
        commonDialog.setTitle("删除链接");
        commonDialog.setContent("删除链接将会把该链接从列表中删除，不可以恢复");
        commonDialog.setConfirmText("删除");
        commonDialog.setCancelClickEnable();
        commonDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
                // Deletes by oid only after confirmation; the list is reloaded in
                // onLinkDeleteSuccess.
                if (imgModel != null) {
                    presenter.LinkDelete(imgModel.getOid());
                }
            }
        });
        commonDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDataEvent(String data) {
        if (infoBean != null) {
            if ("LinkAddSuccess".equals(data)) {
                presenter.getLinkList(infoBean.getOid(), false);
                EventBus.getDefault().post("CardEditSuccess");
            }
        }
        LogUtil.e("data==============");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(LinkInfoContarct.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLinkList(LinkListResponse linkListResponse) {
        // An empty or missing result clears the grid and blanks the right_text label, so edit mode
        // cannot be entered with no links.
        imgList.clear();
        if (linkListResponse == null || linkListResponse.getLinkList() == null || linkListResponse.getLinkList().isEmpty()) {
            setRightTextVisible("");
        } else {
            List<ImgModel> imgModels = new ArrayList<>();
            for (LinkInfo in : linkListResponse.getLinkList()) {
                ImgModel imgModel = new ImgModel();
                // Images without "http" are treated as drawable names and kept in resImg; others
                // go to picurl, matching the split showOrEdit reads back.
                if (!in.getImage().contains("http")) {
                    imgModel.setResImg(in.getImage());
                } else {
                    imgModel.setPicurl(in.getImage());
                }
                imgModel.setImgContent(in.getContent());
                imgModel.setImgTitle(in.getTitle());
                imgModel.setOid(in.getOid());
                imgModels.add(imgModel);
                LogUtil.e("------getOid", "---" + in.getOid());
            }
            imgList = imgModels;
            setRightTextVisible("编辑");
        }
        imgGridAdapter.addAll(imgList);
        tvLinkNum.setText("共" + (imgGridAdapter.getItemCount() - 1) + "条链接");

    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onLinkDeleteSuccess() {
        if (infoBean != null) {
            EventBus.getDefault().post("CardEditSuccess");
            presenter.getLinkList(infoBean.getOid(), false);
        }
        // Any pending order is dropped because the reloaded list replaces the positions it
        // described.
        oids = "";
    }

    @Override
    public void onLinkSoftSuccess() {
        if (infoBean != null) {
            presenter.getLinkList(infoBean.getOid(), false);
            EventBus.getDefault().post("CardEditSuccess");
        }
    }

    ItemTouchHelper itemTouchHelper;

    @Override
    public void onFinishDrag() {
        oids = "";
        // The adapter builds the current oid order; the last character is dropped, so a buffer
        // "12,34," would become "12,34".
        StringBuffer s = imgGridAdapter.getStringBuffer();
        if (s != null) {
            oids = s.toString();
            oids = oids.substring(0, oids.length() - 1);
            LogUtil.e("------所有oid", "---" + oids);
        }
    }

    /**
     * Order string waiting to be sent; empty means no reordering since the last send, delete or
     * start of edit mode.
     */
    String oids = "";
}
