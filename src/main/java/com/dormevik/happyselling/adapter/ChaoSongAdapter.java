/*
 * Fills each row of a list of Copy items with the sender's head image, two text fields, a
 * shortened date and a divider that is hidden under the last row.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Copy;
import com.dormevik.happyselling.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChaoSongAdapter extends CommonAdapter<Copy> {

    public ChaoSongAdapter(Context context, List<Copy> list,int layoutId) {
        super(context, list,layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Copy item, int position) {
        final CircleImageView iv_head= holder.getView(R.id.iv_head);
        final TextView tv_from= holder.getView(R.id.tv_from);
        final TextView tv_date= holder.getView(R.id.tv_date);
        final TextView tv_content= holder.getView(R.id.tv_content);
        final View line=holder.getView(R.id.line);

        // dontAnimate shows the loaded image without Glide's cross-fade.
        Glide.with(mContext).load(item.getHeadimg()).dontAnimate()
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(iv_head);
        tv_from.setText(item.getWz1());
        tv_content.setText(item.getWz2());

        // The stored date is parsed as yyyy-MM-dd HH:mm:ss and shown as MM/dd HH:mm, which drops
        // the year and the seconds. Any parse failure, including a null date, leaves the date
        // blank.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try{
            Date parse = simpleDateFormat.parse(item.getBdate());
            SimpleDateFormat s = new SimpleDateFormat("MM/dd HH:mm");
                tv_date.setText(s.format(parse));
            } catch (Exception e) {
            tv_date.setText("");
            e.printStackTrace();
            }

        // Both branches set visibility, so a reused row view never keeps the state of another
        // position.
        if(position==mDataList.size()-1){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
    }
}
