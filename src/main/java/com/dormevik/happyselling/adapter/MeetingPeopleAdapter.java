/*
 * Shows a list of friends followed by one extra "add" slot. The count is one more than the data
 * size, so positions inside the data are person rows and the last position is the add row. The
 * view type decides both what getItem returns and which half of the shared row layout convert
 * shows, so the add slot never reads a Friend.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class MeetingPeopleAdapter extends CommonAdapter<Friend> {

    public MeetingPeopleAdapter(Context context, List<Friend> dataList,
                                int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public int getCount() {
        // Adds one position for the trailing add item, so an empty list still yields a count of 1.
        return super.getCount()+1;
    }

    @Override
    public Friend getItem(int position) {
        // Returns null for the add slot, so no index past the end of the data is read.
        return getItemViewType(position) == 2?super.getItem(position):null;
    }

    // 1 = trailing "add" item, 2 = person item
    @Override
    public int getItemViewType(int position) {
        // Example: with 3 friends the count is 4, positions 0 to 2 give 2 and position 3 gives 1;
        // with no friends, position 0 gives 1.
        return (mDataList.size()!=0 && position != mDataList.size() )? 2:1;
    }

    @Override
    public void convert(ViewHolder holder, Friend friend, int position) {
        RoundImageView people_head = holder.getView(R.id.people_head);
        RelativeLayout people_layout = holder.getView(R.id.people_layout);
        TextView people_name = holder.getView(R.id.people_name);
        ImageView add_people = holder.getView(R.id.add_people);

        // Both halves live in one layout, so each bind sets both visibilities; otherwise a reused
        // row could keep the other half visible.
        if(getItemViewType(position) == 1){
            people_layout.setVisibility(View.GONE);
            add_people.setVisibility(View.VISIBLE);
        }else{
            people_layout.setVisibility(View.VISIBLE);
            add_people.setVisibility(View.GONE);

            // Concatenating with "" gives Glide a String, and a null headimg becomes the text
            // "null"; the default person drawable shows while loading and on error.
            Glide.with(mContext)
                    .load(""+friend.getHeadimg())
                    .error(R.drawable.aop_img_person_default)
                    .placeholder(R.drawable.aop_img_person_default)
                    .into(people_head);

            people_name.setText(friend.getName());

        }

    }

}
