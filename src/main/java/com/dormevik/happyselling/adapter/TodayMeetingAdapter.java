/*
 * Binds NowList meeting entries to item_meeting_list rows. Each row shows the host avatar, name,
 * title, attendee count, start time, a status badge, and a strip of participant avatars built
 * during each bind. The start time is parsed from yyyy-MM-dd HH:mm and shown again in a
 * year-month-day format. The comma-separated participant field gives at most five avatar views,
 * and a "more" icon appears when the field holds more entries than that.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.NowList;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TodayMeetingAdapter extends CommonRecyclerViewAdapter<NowList> {
    private Context mContext;

    public TodayMeetingAdapter(Context context, List<NowList> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, NowList entity, final int position) {
        RoundImageView user_head_img=(RoundImageView) h.getView(R.id.user_head_img);
        TextView tv_name = (TextView) h.getView(R.id.tv_name);
        TextView tv_title = (TextView) h.getView(R.id.tv_title);
        TextView tv_status = (TextView) h.getView(R.id.tv_status);
        TextView tv_time = (TextView) h.getView(R.id.tv_time);
        LinearLayout ll_image = (LinearLayout) h.getView(R.id.ll_image);
        TextView tv_count = (TextView) h.getView(R.id.tv_count);
        TextView tv_today_meeting = (TextView) h.getView(R.id.tv_today_meeting);
        ImageView iv_more = (ImageView) h.getView(R.id.iv_more);

        Glide.with(mContext).load(entity.getHeadimg()).placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default).into(user_head_img);

        tv_name.setText(entity.getName());
        tv_title.setText(entity.getTitle());
        // The count is joined with a "person" suffix, so a count of 8 shows as 8 followed by 人.
        tv_count.setText(entity.getCount()+"人");

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null ;
        try {
            // If parsing fails, date stays null and tv_time is set to an empty string instead of a
            // formatted value.
            date = dateFormat.parse(entity.getStartTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        tv_time.setText(date == null ? "" : df.format(date));

        tv_today_meeting.setText("查看会议");

        // Only the codes "0", "1" and "2" are mapped. 0 and 2 use the gray badge and 1 uses the
        // orange one. Any other value leaves tv_status as it was.
        if("0".equals(entity.getStatus())){
            tv_status.setText("未开始");
            tv_status.setBackgroundResource(R.drawable.bg_gray_top_right_corner);
        }else if ("1".equals(entity.getStatus())){
            tv_status.setText("进行中");
            tv_status.setBackgroundResource(R.drawable.bg_orange_top_right_corner);
        }else if ("2".equals(entity.getStatus())){
            tv_status.setText("已结束");
            tv_status.setBackgroundResource(R.drawable.bg_gray_top_right_corner);
        }

        // An empty field still splits into one empty element, so one avatar view is added and ends
        // on the default image.
        String[] temp=entity.getHeadimgs().split(",");

        LogUtil.e("temp===="+temp.length);

        int count = 0;
        // The cap is five avatars. Seven URLs give five views and show iv_more. Exactly five give
        // five views and hide it.
        if(temp.length>5){
            count = 5;
        }else {
            count = temp.length;
        }

        if(temp.length>5){
            iv_more.setVisibility(View.VISIBLE);
        }else{
            iv_more.setVisibility(View.GONE);
        }

        // Avatars are added on every bind. Clearing first stops a rebound row from piling up views
        // from earlier binds.
        ll_image.removeAllViews();

        for (int i = 0; i < count; i++) {
            RoundImageView imageView = new RoundImageView(mContext);
            imageView.setRectAdius(2.5f);
            // Each avatar is a 30dp square with a 5dp left gap, converted to pixels for the
            // current screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dp2px(mContext,30),
                    CommonUtil.dp2px(mContext,30));
            params.setMargins(CommonUtil.dp2px(mContext,5),0,0,0);
            imageView.setLayoutParams(params);

            Glide
                .with(mContext)
                .load(temp[i]).placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(imageView);
            ll_image.addView(imageView);
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_meeting_list;
    }
}
