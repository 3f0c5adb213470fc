/*
 * Shows each FriendCircleReply as a single line: the author's name, a full-width colon, then the
 * URL-decoded comment text.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.FriendCircleReply;

import java.net.URLDecoder;
import java.util.List;

public class FriendCircleCommentAdapter extends CommonAdapter<FriendCircleReply> {

    public FriendCircleCommentAdapter(Context context, List<FriendCircleReply> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, FriendCircleReply item, int position) {
        TextView comment_text = holder.getView(R.id.comment_text);
        // Decoding maps "+" to a space and %XX escapes to characters. A malformed escape throws
        // IllegalArgumentException while the row is bound.
        comment_text.setText(item.getName()+"："+ URLDecoder.decode(item.getContent()));
    }


}
