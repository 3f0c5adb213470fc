/*
 * Shows schedule entries in a recycler list, one row per MyScheduleBean. Each bind marks an entry
 * that is happening now, hides the start time when it repeats the previous row's time, and sets
 * reminder, privacy and reply icons from string flags. Up to three participant avatars are added
 * as round image views built by addHeadImg. The constructor keeps the data list as an ArrayList so
 * convert can compare a row with the one before it.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MyScheduleBean;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.DateFormatUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class MyScheduleAdapter extends CommonRecyclerViewAdapter<MyScheduleBean> {
    private Context mContext;
    private ArrayList<MyScheduleBean> mList;

    public MyScheduleAdapter(Context context, List<MyScheduleBean> data) {
        super(context, data);
        mContext = context;
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        mList = (ArrayList<MyScheduleBean>) data;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_my_schedule;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, MyScheduleBean entity, int position) {
        TextView tv_timer = (TextView) h.getView(R.id.tv_timer);
        TextView tv_title = (TextView) h.getView(R.id.tv_title);
        LinearLayout ll_picture = (LinearLayout) h.getView(R.id.ll_picture);
        TextView tv_person_count = (TextView) h.getView(R.id.tv_person_count);
        ImageView iv_alarm = (ImageView) h.getView(R.id.iv_alarm);
        ImageView iv_secret = (ImageView) h.getView(R.id.iv_secret);
        ImageView iv_more = (ImageView) h.getView(R.id.iv_more);
        ImageView iv_news = (ImageView) h.getView(R.id.iv_news);
        ImageView iv_mark = (ImageView) h.getView(R.id.iv_mark);
        //如果当前时间在这个行程的时间范围内，就显示mark标识
        long nowTime = System.currentTimeMillis();
        // Start and end are parsed with the same pattern that formatDateAll uses below for the
        // displayed time.
        long startTime = DateFormatUtils.timeStrToSecond(entity.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        long endTime = DateFormatUtils.timeStrToSecond(entity.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        LogUtil.e("position=" + position + ",nowTime=" + nowTime + ",startTime=" + startTime + ",endTime=" + endTime);
        // Both bounds are inclusive; INVISIBLE instead of GONE keeps the mark's space so rows stay
        // aligned.
        if (nowTime >= startTime && nowTime <= endTime) {
            iv_mark.setVisibility(View.VISIBLE);
        } else {
            iv_mark.setVisibility(View.INVISIBLE);
        }
        //显示时间
        tv_timer.setText(DateFormatUtils.formatDateAll(entity.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        //如果时间相同就不显示时间
        if (position > 0) {
            // Compares getTime of this row and the previous one in mList, e.g. two entries at the
            // same time show the time only on the first of them.
            if (mList.get(position).getTime().equals(mList.get(position-1).getTime())) {
                // INVISIBLE keeps the time column's width so titles still line up under the first
                // row of the group.
                tv_timer.setVisibility(View.INVISIBLE);
            } else {
                tv_timer.setVisibility(View.VISIBLE);
            }
        } else {
            tv_timer.setVisibility(View.VISIBLE);
        }
        //显示title
        tv_title.setText(URLDecoder.decode(entity.getContent()));
        //显示行程人数
        tv_person_count.setText(entity.getCount() + "人");
        //人数大于3时显示更多
        int personCount = Integer.parseInt(entity.getCount());
        // Integer.parseInt throws NumberFormatException if count is not a plain integer; e.g.
        // count "5" shows "5人" and the more icon.
        if (personCount > 3) {
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
        }
        // A reader value of "0" gets the new-reply icon; any other value gets the no-reply icon.
        if (entity.getReader().equals("0")) {
            iv_news.setBackgroundResource(R.drawable.rili_icon_reply_new);
        } else {
            iv_news.setBackgroundResource(R.drawable.rili_icon_no_reply);
        }
        //1带闹钟0不带
        if (entity.getRemindTime().equals("0")) {
            iv_alarm.setVisibility(View.GONE);
        } else {
            iv_alarm.setVisibility(View.VISIBLE);
        }
        //1公开  0私密 public为1时候不显示锁标志
        if (entity.getPublic().equals("1")) {
            iv_secret.setVisibility(View.GONE);
        } else {
            iv_secret.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(entity.getHeadimgs())) {//不为空
            // Recycled rows still hold avatars from their last bind, so they are cleared before
            // new ones are added.
            ll_picture.removeAllViews();
            if (entity.getHeadimgs().indexOf(",") != -1) {//多个参会人员头像
                String[] strArr = CommonUtil.getImgString(entity.getHeadimgs());
                if (strArr.length > 0) {//去头像去空之后的长度
                    ll_picture.setVisibility(View.VISIBLE);
                    // Four or more avatars fall into default and show only the first three, the
                    // same as case 3.
                    switch (strArr.length) {
                        case 1:
                            addHeadImg(strArr[0], ll_picture);
                            break;
                        case 2:
                            addHeadImg(strArr[0], ll_picture);
                            addHeadImg(strArr[1], ll_picture);
                            break;
                        case 3:
                            addHeadImg(strArr[0], ll_picture);
                            addHeadImg(strArr[1], ll_picture);
                            addHeadImg(strArr[2], ll_picture);
                            break;
                        default:
                            addHeadImg(strArr[0], ll_picture);
                            addHeadImg(strArr[1], ll_picture);
                            addHeadImg(strArr[2], ll_picture);
                            break;
                    }
                } else {   //只有,
                    ll_picture.setVisibility(View.GONE);
                }
            } else {   //没有,
                if (!"".equals(entity.getHeadimgs())) {
                    ll_picture.setVisibility(View.VISIBLE);
                    addHeadImg(entity.getHeadimgs(), ll_picture);
                } else {
                    ll_picture.setVisibility(View.GONE);
                }
            }
        } else {
            ll_picture.setVisibility(View.GONE);
        }
    }

    /**
     * 添加头像
     */
    private void addHeadImg(String image, LinearLayout ll_picture) {
        // Builds a 30dp square avatar with a 2.5 corner radius and a 5dp right margin, loads the
        // image with the default person drawable as placeholder and error image, and appends it to
        // the container.
        RoundImageView userIcon = new RoundImageView(mContext);
        userIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        userIcon.setRectAdius(2.5f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dp2px(mContext, 30), CommonUtil.dp2px(mContext, 30));
        params.setMargins(0, 0, CommonUtil.dp2px(mContext, 5), 0);
        userIcon.setLayoutParams(params);
        Glide.with(mContext).load(image).placeholder(R.drawable.aop_img_person_default).
                error(R.drawable.aop_img_person_default).into(userIcon);
        ll_picture.addView(userIcon);
    }
}
