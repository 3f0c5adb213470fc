/*
 * Fills each meeting-list row from a GroupMList: organiser avatar, name, title, participant count,
 * start time, status badge, action label and a strip of participant avatars. Row holders come from
 * the CommonRecyclerViewAdapter base, and this class only names the layout and fills the views in
 * convert. Participant avatars come from a comma-separated URL string. At most five are drawn, and
 * a more icon appears when there are extra.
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

public class MeetingAdapter extends CommonRecyclerViewAdapter<GroupMList> {
    private Context mContext;

    public MeetingAdapter(Context context, List<GroupMList> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Every view type uses the same layout.
        return R.layout.item_meeting_list1;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, GroupMList myie, int position) {
        RoundImageView user_head_img = h.getView(R.id.user_head_img);//头像
        TextView tv_name = h.getView(R.id.tv_name);//名字
        TextView tv_title = h.getView(R.id.tv_title);//主题
        TextView tv_status = h.getView(R.id.tv_status);//状态
        TextView tv_time = h.getView(R.id.tv_time);//时间
        LinearLayout ll_image = h.getView(R.id.ll_image);//图片列表
        TextView tv_count = h.getView(R.id.tv_count);//参与人员
        TextView tv_today_meeting = h.getView(R.id.tv_today_meeting);//会议类型
        ImageView iv_more= h.getView(R.id.iv_more);//查看更多。。。
        TextView tv_live = h.getView(R.id.tv_live);//直播会议标题这个显示
        // The live-meeting label is shown only when live is "1".
        if(myie.getLive().equals("1")){
            tv_live.setVisibility(View.VISIBLE);
        }else {
            tv_live.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(myie.getHeadimg())
                .placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(user_head_img);
        tv_name.setText(myie.getName());
        tv_title.setText(myie.getTitle());
        tv_count.setText(myie.getCount()+"人");
        //时间处理
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = dateFormat.parse(myie.getStartTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        tv_time.setText(date != null ? df.format(date) : myie.getStartTime());
        // An ismember value of "1" shows the view-meeting label and "0" shows the apply-to-join
        // label. Other values leave the label's text untouched.
        if("1".equals(myie.getIsmember())){
            tv_today_meeting.setText("查看会议");
        }else  if("0".equals(myie.getIsmember())){
            tv_today_meeting.setText("申请参会");
        }
        // Status "0" gets the not-started text on a grey badge, and "1" gets the in-progress text
        // on an orange badge. Any other value leaves the text and background as they were.
        if("0".equals(myie.getStatus())){//0未开始  1进行中
            tv_status.setText("未开始");
            tv_status.setBackgroundResource(R.drawable.bg_gray_top_right_corner);
        }else if("1".equals(myie.getStatus())){
            tv_status.setText("进行中");
            tv_status.setBackgroundResource(R.drawable.bg_orange_top_right_corner);
        }
        // For seven URLs, num becomes 5 and iv_more is shown; for three URLs, all three are drawn
        // and iv_more is hidden.
        String[] temp= myie.getHeadimgs().split(",");
        int num=temp.length;
        LogUtil.e("temp===="+temp.length);
        if(temp.length>5){
            num=5;
        }
        if(temp.length>5){
            LogUtil.e(position+"="+temp.length);
            iv_more.setVisibility(View.VISIBLE);
        }else{
            LogUtil.e(position+"="+temp.length);
            iv_more.setVisibility(View.GONE);
        }
        ll_image.removeAllViews();//这个这种写法可以避免这个布局重复显示的问题
        // Each avatar is a new 30dp square view with a 5dp left margin, sized through
        // CommonUtil.dp2px. Glide loads it with the default person image as both placeholder and
        // error fallback.
        for(int i=0;i<num;i++) {
            RoundImageView user_head_meeting = new RoundImageView(mContext);
            user_head_meeting.setRectAdius(2.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    CommonUtil.dp2px(mContext, 30),CommonUtil.dp2px(mContext, 30));
            params.setMargins(CommonUtil.dp2px(mContext, 5), 0, 0, 0);
            user_head_meeting.setLayoutParams(params);
            Glide.with(mContext).load(temp[i]).placeholder(R.drawable.aop_img_person_default).error(R.drawable.aop_img_person_default).into(user_head_meeting);
            ll_image.addView(user_head_meeting);
        }

    }

}
