/*
 * Fills a CommonAdapter list with people: each row loads the person's head image into a round
 * image view with Glide and shows the person's name.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.PersonBean;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class PersonAdapter extends CommonAdapter<PersonBean> {


    public PersonAdapter(Context context, List<PersonBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PersonBean item, int position) {
            RoundImageView head_img = holder.getView(R.id.head_img);
            TextView tv_name = holder.getView(R.id.tv_name);

            // The default person picture is used both while the image loads and when loading
            // fails, so a missing or broken URL still leaves a picture in place.
            Glide.with(mContext)
                    .load(item.getHeadimg())
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(head_img);

            tv_name.setText(item.getName());
    }

}
