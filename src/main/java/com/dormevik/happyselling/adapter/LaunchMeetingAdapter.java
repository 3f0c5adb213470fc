/*
 * Binds each GroupMList to an item_meeting_list row. A row shows the organizer's avatar and name,
 * the title, the attendee count, the formatted start time, a status label with a colored
 * background and a live badge. Up to five attendee avatars are built as views at bind time. A
 * month header appears only on the first row of each month, which is found by comparing the row's
 * start date with the previous item's. That comparison reads mlist, so setData must be given the
 * same list, in the same order, before any row past the first is bound.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.GroupMList;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @description:我召开的
 */
public class LaunchMeetingAdapter extends CommonRecyclerViewAdapter<GroupMList> {
    private Context mContext;
    /**
     * Used only to look up the previous item's start date. It is filled by setData, not by the
     * constructor.
     */
    private List<GroupMList> mlist;

    public LaunchMeetingAdapter(Context context, List<GroupMList> mData) {
        super(context, mData);
        mContext = context;
    }

    @Override
    public void setData(List<GroupMList> mData) {
        // Only stores the reference and does not call super.setData.
        this.mlist = mData;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, GroupMList entity, int position) {
        RoundImageView user_head_img = (RoundImageView) h.getView(R.id.user_head_img);
        TextView tv_name = (TextView) h.getView(R.id.tv_name);
        TextView tv_title = (TextView) h.getView(R.id.tv_title);
        TextView tv_year_day = (TextView) h.getView(R.id.tv_year_day);
        TextView tv_status = (TextView) h.getView(R.id.tv_status);
        TextView tv_time = (TextView) h.getView(R.id.tv_time);
        LinearLayout ll_image = (LinearLayout) h.getView(R.id.ll_image);
        TextView tv_count = (TextView) h.getView(R.id.tv_count);
        TextView tv_today_meeting = (TextView) h.getView(R.id.tv_today_meeting);
        ImageView iv_more = (ImageView) h.getView(R.id.iv_more);
        TextView tv_live = (TextView) h.getView(R.id.tv_live);

        // A live value of "1" shows the live badge and any other value hides it. Both branches are
        // needed because holders are recycled.
        if (entity.getLive().equals("1")) {
            tv_live.setVisibility(View.VISIBLE);
        } else {
            tv_live.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(entity.getHeadimg()).
                placeholder(R.drawable.aop_img_person_default).
                error(R.drawable.aop_img_person_default).
                into(user_head_img);

        tv_name.setText(entity.getName());
        tv_title.setText(entity.getTitle());
        tv_count.setText(entity.getCount() + "人");
        Date currentTime = null;
        Date currentTime1 = null;
        // bdate must match this pattern, and the same parser reads the previous item's date so the
        // two can be compared.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            currentTime = formatter.parse(entity.getBdate());
            if (position > 0) {
                currentTime1 = formatter.parse(mlist.get(position - 1).getBdate());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The row shows the time to the minute, while dateformat1 keeps only year and month, which
        // is the key that decides the month header.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy年MM月");
        tv_time.setText(dateformat.format(currentTime));
        // 月份标题只在每个月的第一条上显示
        if (position <= 0 || !dateformat1.format(currentTime).equals(dateformat1.format(currentTime1))) {
            tv_year_day.setVisibility(View.VISIBLE);
            tv_year_day.setText(dateformat1.format(currentTime));
        } else {
            tv_year_day.setVisibility(View.GONE);
        }
        tv_today_meeting.setText("查看会议");
        // Codes 0, 1 and 2 map to not started, in progress and ended, and only in progress gets
        // the orange background. Any other code leaves the text and background this recycled
        // holder showed before.
        if ("0".equals(entity.getStatus())) {
            tv_status.setText("未开始");
            tv_status.setBackgroundResource(R.drawable.bg_gray_top_right_corner);

        } else if ("1".equals(entity.getStatus())) {
            tv_status.setText("进行中");
            tv_status.setBackgroundResource(R.drawable.bg_orange_top_right_corner);

        } else if ("2".equals(entity.getStatus())) {
            tv_status.setText("已结束");
            tv_status.setBackgroundResource(R.drawable.bg_gray_top_right_corner);

        }
        int count = 0;
        String[] temp;
        // headimgs is a comma-separated list of avatar URLs. An empty string still splits into one
        // empty element, so at least one avatar view is created.
        temp = entity.getHeadimgs().split(",");
        LogUtil.e("temp====" + temp.length);

        // At most five avatars are drawn. With seven URLs, count becomes 5 and the more icon
        // shows; with five or fewer, all are drawn and the icon hides.
        if (temp.length > 5) {
            count = 5;
        } else {
            count = temp.length;
        }
        if (temp.length > 5) {
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
        }
        // Clears the avatars added the last time this recycled holder was bound. Without this,
        // avatars would pile up across binds.
        ll_image.removeAllViews();
        for (int i = 0; i < count; i++) {
            // Each avatar is a 30dp square with a 5dp left margin and a corner radius of 2.5, with
            // the dp sizes converted to pixels for the screen density.
            RoundImageView imageView = new RoundImageView(mContext);
            imageView.setRectAdius(2.5f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (CommonUtil.dp2px(mContext, 30), CommonUtil.dp2px(mContext, 30));
            layoutParams.setMargins(CommonUtil.dp2px(mContext, 5), 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            Glide.with(mContext).load(temp[i]).
                    placeholder(R.drawable.aop_img_person_default).
                    error(R.drawable.aop_img_person_default).
                    into(imageView);
            ll_image.addView(imageView);
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_meeting_list;
    }
}
