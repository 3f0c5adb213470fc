/*
 * Renders approval-detail rows in a RecyclerView by picking one of six layouts from each
 * ApproveBean's item type and filling it. A type-2 row builds a nested, non-scrolling instance of
 * this same adapter. Its detail beans are grouped by group number, each group gets a type-3 header
 * row, a type-4 row closes the list, and untyped beans become type 1. Image and file rows each set
 * up a nested non-scrolling list with its own adapter. They tag the view with the bound position
 * so that binding the same position again keeps the existing adapter. Tapping an image opens a
 * gallery activity with every image URL of that row.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ApproveBean;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.ui.ImageGralleryPagerActivity;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.NumberUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * description：明细适配器
 */

public class MyApprovalDetailAdapter extends BaseApprovaleAdapter<ApproveBean> {
    
    /**
     * These constants are both the values compared with ApproveBean.getItemType() and the keys
     * registered to layouts in the constructor. They are public static but not final, so
     * reassigning one changes the mapping for every instance.
     */
    public static int Detail_approval_1 = 1;
    public static int Detail_approval_2 = 2;
    public static int Detail_approval_3 = 3;
    public static int Detail_approval_4 = 4;
    public static int Detail_approval_5 = 5;
    public static int Detail_approval_6 = 6;
    
    /**
     * Each item type is registered to its layout here. A bean whose type matches none of them gets
     * no binding in converts.
     */
    public MyApprovalDetailAdapter(Context context, List<ApproveBean> results) {
        super(context, results);
        addItemType(Detail_approval_1, R.layout.layout_approval_detail_text);
        addItemType(Detail_approval_2, R.layout.layout_approval_detail_mingxi);
        addItemType(Detail_approval_3, R.layout.layout_approval_detail_order);
        addItemType(Detail_approval_4, R.layout.layout_approval_detail_total);
        addItemType(Detail_approval_5, R.layout.layout_detail_approval_choice_img);
        addItemType(Detail_approval_6, R.layout.layout_detail_approval_choice_file);
    }
    
    /**
     * Dispatches on the bean's item type. A type with no branch leaves the recycled row as it was.
     */
    @Override
    protected void converts(final CommonRecyclerViewHolder helper, ApproveBean item, final int position) {
        if (item.getItemType() == Detail_approval_1) {
            setDetail_approval_1(helper, item, position);
        } else if (item.getItemType() == Detail_approval_2) {
            setDetail_approval_2(helper, item, position);
        } else if (item.getItemType() == Detail_approval_3) {//明细1 2 3...
            setDetail_approval_3(helper, item, position);
        } else if (item.getItemType() == Detail_approval_4) {
            setDetail_approval_4(helper, item, position);
        } else if (item.getItemType() == Detail_approval_5) {//图片
            setDetail_approval_5(helper, item, position);
        } else if (item.getItemType() == Detail_approval_6) {//文件
            setDetail_approval_6(helper, item, position);
        }
    }
    
    private void setDetail_approval_6(final CommonRecyclerViewHolder helper, final ApproveBean item, final int position) {
        helper.setText(R.id.tv_approval_name_file, item.getTitle());
        RecyclerView recycler_file = helper.getView(R.id.recycler_file);
        // The rebuild is skipped when the title is null or when the view's tag, as a string,
        // equals this position. The tag starts null, so "null" never matches a number and the
        // first bind always builds. For example, binding position 4 twice on the same holder
        // compares "4" with "4" and keeps the adapter, while a recycled holder tagged "7" is
        // rebuilt.
        if (item.getTitle() == null || ((position + "").equals((recycler_file.getTag()) + ""))) {
            //数据被缓冲处理了，不再去设置适配器
        } else {
            // With vertical scrolling turned off, the nested list does not scroll by itself inside
            // the outer list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    //重写该方法并返回false
                    return false;
                }
            };
            List<ImgModel> imgModels = item.getImgModels() == null ? new ArrayList<ImgModel>() : item.getImgModels();
            // The cast requires this adapter to be constructed with an Activity context, or it
            // throws ClassCastException.
            ApprovalFileListAdapter approvalImgGridAdapter = new ApprovalFileListAdapter(imgModels, (Activity) context);
            recycler_file.setLayoutManager(linearLayoutManager);
            recycler_file.setAdapter(approvalImgGridAdapter);
        }
        // The tag is written even when the build was skipped, including for a null title, so the
        // next bind of this position also skips.
        recycler_file.setTag(position);
        
    }
    
    private void setDetail_approval_5(final CommonRecyclerViewHolder helper, final ApproveBean item, final int position) {
        helper.setText(R.id.tv_approval_name_img, item.getTitle());
        RecyclerView recycler_img = helper.getView(R.id.recycler_img);
        ImageView icon = helper.getView(R.id.iv_approval_img);
        // INVISIBLE hides the icon but keeps its space in the layout.
        icon.setVisibility(View.INVISIBLE);
        if (item.getTitle() == null || ((position + "").equals((recycler_img.getTag()) + ""))) {
            //数据被缓冲处理了，不再去设置适配器
        } else {
            // The grid has three columns and does not scroll vertically, like the file list.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    //重写该方法并返回false
                    return false;
                }
            };
            List<ImgModel> imgModels = item.getImgModels() == null ? new ArrayList<ImgModel>() : item.getImgModels();
            ApprovalImgGridAdapter approvalImgGridAdapter = new ApprovalImgGridAdapter(imgModels, (Activity) context);
            recycler_img.setLayoutManager(linearLayoutManager);
            recycler_img.setAdapter(approvalImgGridAdapter);
            approvalImgGridAdapter.setOnClickOnShowImgListener(new ApprovalImgGridAdapter.OnClickOnShowImgListener() {
                
                @Override
                public void onShow(ImgModel imgModel, List<ImgModel> imgModels) {
                    if (imgModel != null) {
                        Intent intent = new Intent(context, ImageGralleryPagerActivity.class);
                        // The gallery always starts at index 0, whichever image was tapped. Each
                        // URL is the big picture URL when it is non-empty and the normal one
                        // otherwise.
                        intent.putExtra("image_index", 0);
                        ArrayList<String> imgs = new ArrayList<String>();
                        // When the listener gets a null list, no activity is started.
                        if (imgModels != null) {
                            for (ImgModel img : imgModels) {
                                imgs.add(TextUtils.isEmpty(img.getPicurlBig()) ? img.getPicurl() : img.getPicurlBig());
                            }
                            intent.putStringArrayListExtra("imgs", imgs);
                            context.startActivity(intent);
                        }
                    }
                    
                }
            });
        }
        recycler_img.setTag(position);
        icon.setTag(position);
        
    }
    
    /**
     * A type-4 row binds no data, so its layout shows as inflated.
     */
    private void setDetail_approval_4(CommonRecyclerViewHolder helper, ApproveBean item, int position) {
        
    }
    
    private void setDetail_approval_3(CommonRecyclerViewHolder helper, ApproveBean item, int position) {
        // For example, group number 2 gives the header "明细2".
        helper.setText(R.id.tv_detail_mingxi_title, "明细" + item.getSuperiorNub());
        
    }
    
    
    /**
     * A null detail list leaves the nested RecyclerView untouched. Otherwise a new nested adapter
     * is created on every bind.
     */
    private void setDetail_approval_2(CommonRecyclerViewHolder helper, ApproveBean item, int position) {
        if (item.getMingxi() != null) {
            RecyclerView recyclerview = helper.getView(R.id.recycler_view_mingxi);
            List<ApproveBean> list = new ArrayList<>();
            //获取最大值
            int max = 0;
            for (ApproveBean a : item.getMingxi()) {
                if (max < a.getSuperiorNub()) max = a.getSuperiorNub();
            }
            // When no detail bean has a group number above 0, max stays 0. No headers or detail
            // rows are added, only the closing type-4 row.
            if (max > 0) {
                // For example, beans with group numbers [1, 2, 1] give max 2 and the list header1,
                // bean1, bean3, header2, bean2. Beans numbered 0 or below are never added.
                for (int i = 1; i <= max; i++) {
                    ApproveBean mingxiBean = new ApproveBean().setKJType("明细").setSuperiorNub(i).setItemType(Detail_approval_3);
                    list.add(mingxiBean);
                    for (ApproveBean a : item.getMingxi()) {
                        if (i == a.getSuperiorNub()) {
                            list.add(a);
                            LogUtil.e("----=--------" + a.getSuperiorNub());
                        }
                    }
                    
                }
            }
            list.add(new ApproveBean().setItemType(Detail_approval_4));
            MyApprovalDetailAdapter adapter = new MyApprovalDetailAdapter(context, new ArrayList<ApproveBean>());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    //重写该方法并返回false
                    return false;
                }
            };
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setAdapter(adapter);
            // The beans from getMingxi() are modified in place here, so their types stay changed
            // on the caller's objects.
            List multiItemEntities = getMultiItemEntities(list);
            adapter.setData(multiItemEntities);
        }
        
        
    }
    
    /**
     * Returns the same list it was given. Any bean still at type 0 becomes type 1, and the headers
     * already carry type 3.
     */
    private List getMultiItemEntities(List<ApproveBean> beanList) {
        for (ApproveBean a : beanList) {
            if (a.getItemType() == 0) {
                a.setItemType(Detail_approval_1);
            }
        }
        return beanList;
    }
    
    private void setDetail_approval_1(CommonRecyclerViewHolder helper, ApproveBean item, int position) {
        helper.setText(R.id.tv_detail_approva_title, item.getTitle());
        // Formula rows show their value in red, and all other rows in dark grey.
        if ("计算公式".equals(item.getKJType())) {
            // Concatenating with "" turns a null value into the text "null".
            helper.setText(R.id.tv_detail_approva_data, item.getSJData() + "", "#ea5e48");
        } else {
            helper.setText(R.id.tv_detail_approva_data, item.getSJData() + "", "#333333");
        }
        // The tip row l2 is shown for amount rows whose capital flag is 1, and for all formula
        // rows.
        if ((item.getCapital() == 1 && "金额".equals(item.getKJType())) || ("计算公式".equals(item.getKJType()))) {
            // Any exception from parsing the value or converting it to Chinese monetary units is
            // only logged, and the tip row stays visible.
            try {
                helper.setVisibility(R.id.l2, true);
                // Only non-empty numeric data is converted. For other data, the tip text is not
                // set during this bind.
                if (!TextUtils.isEmpty(item.getSJData()) && NumberUtil.isNumeric(item.getSJData())) {
                    helper.setText(R.id.tv_detail_approva_tips_data, NumberUtil.number2CNMontrayUnit(new BigDecimal(item.getSJData())));
                }
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
            
        } else {
            helper.setVisibility(R.id.l2, false);
        }
    }
    
    
}
