/*
 * Lists group notices, each with its avatar, group name, content and a short date. The date is
 * parsed from getBdate's full timestamp and reformatted to month and day only.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MessageInfoBean;
import com.dormevik.happyselling.widget.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class GroupMsgAdapter extends CommonRecyclerViewAdapter<MessageInfoBean> {



    public GroupMsgAdapter(Context context, List<MessageInfoBean> data) {
        super(context, data);
    }

    public int getLayoutViewId(int viewType) {
        return R.layout.item_group_notice;
    }

    @Override
    public void convert(final CommonRecyclerViewHolder h, MessageInfoBean entity, final int position) {
        CircleImageView iv_head = h.getView(R.id.iv_head);
        TextView tv_group_name=h.getView(R.id.tv_group_name);
        TextView tv_group_text=h.getView(R.id.tv_group_text);
        TextView tv_group_date=h.getView(R.id.tv_group_date);

        Glide.with(context).load(entity.getHeadimg()).dontAnimate().placeholder(R.drawable.news_img_group_big).error(R.drawable.news_img_group_big).into(iv_head);
        tv_group_name.setText(entity.getName());
        tv_group_text.setText(entity.getContent());
        // New formatters are created on every bind and use the device's default locale and time
        // zone.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("MM/dd");
        try {
            // The source must match yyyy-MM-dd HH:mm:ss. The output keeps only MM/dd, so a
            // timestamp from any year shows just month and day.
            tv_group_date.setText(simpleDateFormat1.format(simpleDateFormat.parse(entity.getBdate())));
        } catch (ParseException e) {
            // If parsing fails, the stack trace is printed and the date TextView keeps whatever
            // text it already had.
            e.printStackTrace();
        }


    }

}
