/*
 * Binds schedule entries to timeline rows. Each row shows a time label only when it differs from
 * the previous row's, a marker when the entry's time matches the current clock, the URL-decoded
 * title, and up to five avatars built at bind time from a comma-separated URL string. The
 * constructor's list is kept as an ArrayList cast, so callers must pass an ArrayList. Avatar views
 * are created by addHeadImg and added to the row's container, which is cleared on each bind.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MyScheduleBean;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日程
 */
public class AllScheduleAdapter extends CommonRecyclerViewAdapter<MyScheduleBean> {

    private Context mContext;
    private ArrayList<MyScheduleBean> mList;

    public AllScheduleAdapter(Context context, List<MyScheduleBean> data) {
        super(context, data);
        mContext = context;
        // The cast throws ClassCastException if data is any other List type.
        mList = (ArrayList<MyScheduleBean>) data;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, MyScheduleBean entity, int position) {
        TextView tv_timer = holder.getView(R.id.tv_timer);
        TextView tv_title = holder.getView(R.id.tv_title);
        LinearLayout ll_picture = holder.getView(R.id.ll_picture);
        TextView tv_person_count = holder.getView(R.id.tv_person_count);
        ImageView iv_more = holder.getView(R.id.iv_more);
        ImageView iv_mark = holder.getView(R.id.iv_mark);

        Calendar calendar = Calendar.getInstance();
        // Hour and minute are joined without zero padding, so 9:05 becomes "9:5". The marker
        // appears only when getTime uses that same form and matches to the minute.
        String nowTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        if (nowTime.equals(entity.getTime())) {
            iv_mark.setVisibility(View.VISIBLE);
        }else
        {
            iv_mark.setVisibility(View.INVISIBLE);
        }

        tv_timer.setText(entity.getTime());
        // A row with the same time as the row above hides its label as INVISIBLE, keeping the
        // column width. For example, times 9:00, 9:00, 10:00 show labels on rows 0 and 2 only.
        if (position > 0) {
            if (mList.get(position).getTime().equals((mList.get(position - 1)).getTime())) {
                tv_timer.setVisibility(View.INVISIBLE);
            } else {
                tv_timer.setVisibility(View.VISIBLE);
            }
        } else {
            tv_timer.setVisibility(View.VISIBLE);
        }
        // URLDecoder.decode without a charset uses the platform default encoding and turns '+'
        // into a space.
        tv_title.setText(URLDecoder.decode(entity.getContent()));

        tv_person_count.setText(entity.getCount() + "人");
        // The count must be a numeric string, or parseInt throws. Above 5, the count label and the
        // more icon appear, since at most five avatars are drawn.
        if (Integer.parseInt(entity.getCount()) > 5) {
            iv_more.setVisibility(View.VISIBLE);
            tv_person_count.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
            tv_person_count.setVisibility(View.GONE);
        }
        // Cleared first so a recycled row does not keep avatars from its previous entry.
        // getHeadimgs must be non-null for the check below.
        ll_picture.removeAllViews();
        if (!entity.getHeadimgs().isEmpty()) {

            // With a comma, the string is split and up to the first five URLs are drawn. For
            // example, 7 URLs give five avatars and 2 URLs give two. Without a comma, the whole
            // string is treated as one URL.
            if (entity.getHeadimgs().indexOf(",") != -1) {
                String[] headImgUrls = entity.getHeadimgs().split(",");

                // A string made only of commas, such as ",", splits to an empty array because
                // trailing empty parts are dropped, and that hides the container.
                if (headImgUrls.length > 0) {
                    ll_picture.setVisibility(View.VISIBLE);
                    switch (headImgUrls.length) {
                        case 1:
                            addHeadImg(headImgUrls[0], ll_picture);
                            break;
                        case 2:
                            addHeadImg(headImgUrls[0], ll_picture);
                            addHeadImg(headImgUrls[1], ll_picture);
                            break;
                        case 3:
                            addHeadImg(headImgUrls[0], ll_picture);
                            addHeadImg(headImgUrls[1], ll_picture);
                            addHeadImg(headImgUrls[2], ll_picture);
                            break;
                        case 4:
                            addHeadImg(headImgUrls[0], ll_picture);
                            addHeadImg(headImgUrls[1], ll_picture);
                            addHeadImg(headImgUrls[2], ll_picture);
                            addHeadImg(headImgUrls[3], ll_picture);
                            break;
                        case 5:
                            addHeadImg(headImgUrls[0], ll_picture);
                            addHeadImg(headImgUrls[1], ll_picture);
                            addHeadImg(headImgUrls[2], ll_picture);
                            addHeadImg(headImgUrls[3], ll_picture);
                            addHeadImg(headImgUrls[4], ll_picture);
                            break;
                        default:
                            addHeadImg(headImgUrls[0], ll_picture);
                            addHeadImg(headImgUrls[1], ll_picture);
                            addHeadImg(headImgUrls[2], ll_picture);
                            addHeadImg(headImgUrls[3], ll_picture);
                            addHeadImg(headImgUrls[4], ll_picture);
                            break;
                    }
                } else {
                    ll_picture.setVisibility(View.GONE);
                }
            } else {
                if (!"".equals(entity.getHeadimgs())) {
                    ll_picture.setVisibility(View.VISIBLE);
                    addHeadImg(entity.getHeadimgs(), ll_picture);
                } else {
                    ll_picture.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Builds a 30dp square RoundImageView with a 5dp gap on its right, passing 2.5 to
     * setRectAdius, and appends it to the container. Sizes go through CommonUtil.dp2px to become
     * pixels.
     */
    private void addHeadImg(String url, LinearLayout ll_picture) {
        RoundImageView imageView = new RoundImageView(mContext);
        imageView.setRectAdius(2.5f);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtil.dp2px(mContext, 30), CommonUtil.dp2px(mContext, 30));
        lp.setMargins(0, 0, CommonUtil.dp2px(mContext, 5), 0);

        imageView.setLayoutParams(lp);

        // Loading and failure both show the default person drawable.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(imageView);

        ll_picture.addView(imageView);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_all_schedule;
    }


}
