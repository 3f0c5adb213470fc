/*
 * Binds OrderPayListBean rows into a payment record list grouped by month. convert fills the
 * month, item count, order number, approval state, amounts, customer name and owner avatar. It
 * then shows the month header only where the year-month changes from the previous row in data.
 * data is the list also given to the base adapter, so positions index it directly.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.OrderPayListBean;
import com.dormevik.happyselling.util.DataUtils;

import java.util.List;

/**
 * 收款记录
 */
public class OderPayListAdapter extends CommonRecyclerViewAdapter<OrderPayListBean> {
    private Context mContext;
    private List<OrderPayListBean> data;
    private String Count;

    public OderPayListAdapter(Context context, List<OrderPayListBean> data, String Count) {
        super(context, data);
        this.mContext = context;
        this.Count = Count;
        // Kept so convert can read the previous row by position; it must be the same list the base
        // adapter binds from.
        this.data = data;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.adapter_order_pay_item;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, OrderPayListBean entity, int position) {
        LinearLayout ll_time = (LinearLayout) h.getView(R.id.ll_time);
        LinearLayout view = (LinearLayout) h.getView(R.id.ll_detail);
        TextView tv_time = (TextView) h.getView(R.id.tv_time);
        // A null Bdate leaves the header text untouched, so a recycled row may show an earlier
        // month.
        if (entity.getBdate() != null){
            tv_time.setText(DataUtils.formatDate5(entity.getBdate().toString(),"yyyy年MM月"));
        }
        TextView tv_count = (TextView) h.getView(R.id.tv_count);
        tv_count.setText("共" + entity.getNumber() + "个");
        TextView tv_number = (TextView) h.getView(R.id.tv_number);
        tv_number.setText("编号" + entity.getOrderID());
        TextView tv_result = (TextView) h.getView(R.id.tv_result);
        ImageView iv_img = (ImageView) h.getView(R.id.iv_img);
        // "0", "8888" and "9999" select pending, failed and passed text and icon; other codes set
        // neither.
        if (entity.getState().equals("0")) {
            tv_result.setText("审批中");
            iv_img.setImageResource(R.drawable.icon_check);
        } else if (entity.getState().equals("8888")) {
            tv_result.setText("审批失败");
            iv_img.setImageResource(R.drawable.icon_wrong);
        } else if (entity.getState().equals("9999")) {
            tv_result.setText("审批成功");
            iv_img.setImageResource(R.drawable.icon_pass);
        }
        ImageView iv_compleate = (ImageView) h.getView(R.id.iv_complate);
        // Visible "0" hides the state text and icon and shows the complete stamp; both branches
        // set all three views so recycled rows are reset.
        if (entity.getVisible().equals("0")){
            tv_result.setVisibility(View.GONE);
            iv_img.setVisibility(View.GONE);
            iv_compleate.setVisibility(View.VISIBLE);
        }else{
            tv_result.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.VISIBLE);
            iv_compleate.setVisibility(View.GONE);
        }
        TextView tv_company_name = (TextView) h.getView(R.id.tv_company_name);
        // In this layout the company-name slot carries the total price and the details slot the
        // customer name.
        tv_company_name.setText("￥" + entity.getZPrice());
        TextView tv_details = (TextView) h.getView(R.id.tv_details);
        tv_details.setText(entity.getCusName());
        TextView tv_amount = (TextView) h.getView(R.id.tv_amount);
        tv_amount.setText("￥" + entity.getZPrice());
        ImageView headImageView = (ImageView) h.getView(R.id.iv_head);
        // The avatar loads asynchronously; a failed load shows the default person image.
        Glide.with(context).load(entity.getFZHeadimg()).error(R.drawable.aop_img_person_default).into(headImageView);
        TextView tv_name = (TextView) h.getView(R.id.tv_name);
        tv_name.setText(entity.getFZPersonName());
        // The month header shows on row 0 and where the year-month of Bdate changes from the previous
        // row. Rows must be sorted by date, and Bdate must be non-null from row 1 on.
        if (position > 0){
            // A null previous date is treated as a month change. E.g. dates in May, May and June
            // show the header on rows 0 and 2.
            Object prevDate = data.get((position -1)).getBdate();
            if (prevDate == null || !DataUtils.formatDate5(entity.getBdate().toString(),"yyyy年MM月")
                    .equals(DataUtils.formatDate5(prevDate.toString(),"yyyy年MM月"))){
                ll_time.setVisibility(View.VISIBLE);
            }else{
                ll_time.setVisibility(View.GONE);
            }
        }else{
            ll_time.setVisibility(View.VISIBLE);
        }
    }
}
