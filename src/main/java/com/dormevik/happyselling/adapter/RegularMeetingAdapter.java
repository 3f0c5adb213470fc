/*
 * Lists meeting records, each with the author's avatar, name, time and URL-decoded content. A
 * month heading, taken from getNy, appears above a row only when that value differs from the row
 * before it, which groups consecutive records under one heading. The previous row is read from
 * mlist, which this class fills only through setData.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.liebiao;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import java.net.URLDecoder;
import java.util.List;

public class RegularMeetingAdapter extends CommonRecyclerViewAdapter<liebiao> {


    private Context mContext;
    /**
     * This is set only in setData and not by the constructor, so convert reads it only for rows
     * after the first, to compare headings.
     */
    private List<liebiao> mlist;

    public RegularMeetingAdapter(Context context, List<liebiao> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    public void setData(List<liebiao> list) {

        // The list is stored here for the heading comparison.
        mlist = list;

    }

    @Override
    public void convert(CommonRecyclerViewHolder h, liebiao entity, int position) {
        RoundImageView user_head_img = h.getView(R.id.user_head_img);
        TextView tv_time = h.getView(R.id.tv_time);
        TextView tv_name = h.getView(R.id.tv_name);
        TextView tv_time2 = h.getView(R.id.tv_time2);
        TextView tv_content = h.getView(R.id.tv_content);

        // The default person picture is used while the avatar loads and when it fails.
        Glide.with(mContext)
                .load(entity.getHeadimgwr())
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(user_head_img);

        tv_name.setText(entity.getName());
        tv_time2.setText(entity.getSj());
        // Single-argument URLDecoder.decode turns "+" into a space, and a malformed "%" sequence
        // throws IllegalArgumentException.
        tv_content.setText(URLDecoder.decode(entity.getHYContent()));

        LogUtil.e("position=",position+"");
        // For example, if getNy gives X, X, Y for rows 0 to 2, rows 0 and 2 show their heading and
        // row 1 hides it. Both values must be non-null, because equals is called on the current
        // row's value. Both branches set visibility, so reused rows never keep an old state.
        if (position > 0) {
            String dateBean2 = entity.getNy();
            String dateBean3 = mlist.get(position-1).getNy();
            if (dateBean2.equals(dateBean3)) {
                tv_time.setVisibility(View.GONE);
            }else {
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(entity.getNy());

            }
        } else {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(entity.getNy());
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_regular_meeting;
    }

}
