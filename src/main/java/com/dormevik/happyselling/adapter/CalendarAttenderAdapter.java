/*
 * Fills a list row for each attending friend with a round head image loaded through Glide and the
 * friend's name. convert looks up the three views by id and writes one Friend into them.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class CalendarAttenderAdapter extends CommonAdapter<Friend> {

    public CalendarAttenderAdapter(Context context, List<Friend> list,int layoutId) {
        super(context, list,layoutId);
    }

    @Override
    public int getCount() {
        // Adds nothing to the base adapter's count.
        return super.getCount();
    }

    @Override
    public void convert(ViewHolder holder, Friend item, int position) {
        RoundImageView people_head= (RoundImageView) holder.getView(R.id.people_head);
        RelativeLayout people_layout= (RelativeLayout) holder.getView(R.id.people_layout);
        TextView people_name= (TextView) holder.getView(R.id.people_name);

        // The container is made visible on every bind, whatever state the view had before.
        people_layout.setVisibility(View.VISIBLE);
        // Appending "" always gives Glide a String, so a null head image becomes the text "null".
        // The default person drawable shows while the image loads and when the load fails.
        Glide.with(mContext).load(item.getHeadimg() + "")
                .error(R.drawable.aop_img_person_default)
                .placeholder(R.drawable.aop_img_person_default)
                .into(people_head);
        people_name.setText(item.getName());
    }
}
