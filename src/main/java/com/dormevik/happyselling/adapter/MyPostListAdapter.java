/*
 * Lists the user's posts, showing a URL-decoded title and reply text per row. The type given to
 * the constructor decides whether the collect, reply and browse counts are shown.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Cards;

import java.net.URLDecoder;
import java.util.List;

public class MyPostListAdapter extends CommonRecyclerViewAdapter<Cards> {
    private int type;

    public MyPostListAdapter(Context context, List<Cards> data, int type) {
        super(context, data);
        this.type = type;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_my_post;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, Cards entity, final int position) {
           TextView post_title= (TextView) h.getView(R.id.post_title);
           TextView post_data= (TextView)h.getView(R.id.post_data);
           TextView reply_content=(TextView)h.getView(R.id.reply_content);
        // Single-argument URLDecoder.decode uses the platform default charset and turns '+' into a
        // space, e.g. "a%20b+c" becomes "a b c".
        post_title.setText(
                URLDecoder.decode(entity.getTitle()));
        // Type 2 hides the counts line; any other type fills the post_data string resource with
        // collect, reply and browse counts in that order.
        if(type==2){
            post_data.setVisibility(View.GONE);
        }else{
            post_data.setText(context.getString(R.string.post_data,
                    entity.getCollectnum(),entity.getReplynum(),entity.getBrowsenum()));
        }
        reply_content.setText(URLDecoder.decode(entity.getReplyContent()));
    }
}
