/*
 * Fills each Dictate row through CommonAdapter's convert callback, using the layout id passed to
 * the constructor. The row shows the avatar loaded with Glide, the content text and the date
 * string. The layout must contain iv_head as a CircleImageView, tv_content and tv_date.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Dictate;
import com.dormevik.happyselling.widget.CircleImageView;

import java.util.List;

public class ZhilingAdapter extends CommonAdapter<Dictate>{
    public ZhilingAdapter(Context context, List<Dictate> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Dictate item, int position) {
        CircleImageView iv_head = (CircleImageView) holder.getView(R.id.iv_head);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        // dontAnimate sets the loaded image directly without a crossfade; the default person
        // drawable is shown while loading and when the URL fails.
        Glide.with(mContext).load(item.getHeadimg())
                .dontAnimate()
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(iv_head);
        tv_content.setText(item.getContent());
        tv_date.setText(item.getBdate());
    }
}
