/*
 * Shows each ZLH as one item_last_week_detail row whose text is the name followed by the count in
 * parentheses. For example, name "A" with count 3 shows "A(3)". A divider line appears under every
 * row except the last.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ZLH;

import java.util.List;

/**
 * @description:上周会议Adapter
 */
public class LastWeekMeetAdapter extends CommonRecyclerViewAdapter<ZLH> {
    private Context mContext;


    public LastWeekMeetAdapter(Context context, List<ZLH> mData) {
        super(context, mData);
        mContext = context;
    }


    @Override
    public void convert(CommonRecyclerViewHolder h, ZLH entity, int position) {
        TextView tv_des = (TextView) h.getView(R.id.tv_des);
        View line = (View) h.getView(R.id.line);


        tv_des.setText(entity.getName() + "(" + entity.getCount() + ")");
        // Visibility is set in both branches because a recycled holder may still carry GONE from
        // an earlier last row. The data field is the inherited list whose size marks the last
        // position.
        if (position == data.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_last_week_detail;
    }
}
