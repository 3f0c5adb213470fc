/*
 * Binds Order rows as a list of instructions grouped by completion status. Each row shows the
 * issuer's avatar and name, the content, a reformatted time, and either a complete button or
 * completion info. A status header with a count appears on row 0 and wherever FirstC differs from
 * the previous row. The counts come from setStatusCount, which must be called before the rows are
 * bound.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Order;
import com.dormevik.happyselling.util.DateFormatUtils;
import com.dormevik.happyselling.widget.CircleImageView;

import java.util.List;

public class OrderListAdapter extends CommonRecyclerViewAdapter<Order> {
    private Context mContext;
    private int no;
    private int yes;

    public OrderListAdapter(Context context, List<Order> data) {
        super(context, data);
        this.mContext = context;
    }

    /**
     * Counts shown in the status headers; the list shows new values only after it is rebound.
     */
    public void setStatusCount(int no, int yes) {
        this.no = no;
        this.yes = yes;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_order_list;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, Order entity, int position) {
        TextView tv_name = (TextView) h.getView(R.id.tv_name);
        TextView tv_time = (TextView) h.getView(R.id.tv_time);
        TextView tv_title = (TextView) h.getView(R.id.tv_title);
        TextView tv_complete_order = (TextView) h.getView(R.id.tv_complete_order);
        TextView tv_status_count = (TextView) h.getView(R.id.tv_status_count);
        TextView tv_complete_info = (TextView) h.getView(R.id.tv_complete_info);
        CircleImageView ci_img = (CircleImageView) h.getView(R.id.ci_img);
        Glide.with(mContext).load(entity.getHeadimg()).dontAnimate().placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(ci_img);
        tv_name.setText(entity.getName() + "下达的指令");
        tv_title.setText(entity.getContent());
        // Text containing "完成时间" is cut at its last ':', e.g. "完成时间:a:b" becomes "完成时间:a".
        if (!TextUtils.isEmpty(entity.getComplete()) && entity.getComplete().contains("完成时间")) {
            tv_complete_info.setText(entity.getComplete().substring(0, entity.getComplete().lastIndexOf(":")));
        } else {
            tv_complete_info.setText(entity.getComplete());
        }
        // Bdate is parsed as yyyy-MM-dd HH:mm:ss and shown as MM-dd HH:mm.
        tv_time.setText(DateFormatUtils.formatDateAll(entity.getBdate(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        // The "未完成" status shows the complete button instead of the completion info; every other
        // status does the reverse.
        if (entity.getFirstC().equals("未完成")) {
            tv_complete_order.setVisibility(View.VISIBLE);
            tv_complete_info.setVisibility(View.GONE);
        } else {
            tv_complete_order.setVisibility(View.GONE);
            tv_complete_info.setVisibility(View.VISIBLE);
        }
        // Row 0 shows no when it is positive, otherwise yes; later rows show yes where FirstC
        // changes. E.g. no = 2, yes = 3 and statuses A, A, B give "A(2)" on row 0 and "B(3)" on
        // row 2.
        if (no > 0 && position == 0) {
            tv_status_count.setText(entity.getFirstC() + "(" + no + ")");
            tv_status_count.setVisibility(View.VISIBLE);
        } else if (yes > 0 && position == 0) {
            tv_status_count.setText(entity.getFirstC() + "(" + yes + ")");
            tv_status_count.setVisibility(View.VISIBLE);
        } else if (yes > 0 && position > 0 && !entity.getFirstC().equals(data.get(position - 1).getFirstC())) {
            tv_status_count.setText(entity.getFirstC() + "(" + yes + ")");
            tv_status_count.setVisibility(View.VISIBLE);
        } else {
            tv_status_count.setVisibility(View.GONE);
        }
    }
}
