/*
 * Lists the users who read a chat message, showing a head image and nickname per row in
 * item_chat_read and hiding the divider below the last row.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ChatRead;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class ChatReadAdapter extends CommonRecyclerViewAdapter<ChatRead> {

    public ChatReadAdapter(Context context, List<ChatRead> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, ChatRead entity, int position) {
        RoundImageView img = h.getView(R.id.img);
        TextView name =h.getView(R.id.name);
        View line =h.getView(R.id.line);
        // The large person drawable stands in while the image loads and when the load fails.
        Glide.with(context).load(entity.getHeadimg())
                .placeholder(R.drawable.news_img_person_big)
                .error(R.drawable.news_img_person_big)
                .into(img);
        name.setText(entity.getNickname());
        // The last index is data.size() - 1. Both branches set visibility, so a reused holder does
        // not keep the divider state of another row.
        if(position==data.size()-1){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_chat_read;
    }

}
