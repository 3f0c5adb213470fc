/*
 * Binds each CardComment into an item_card_comment row, putting its date, content and phone into
 * three text views. The date string is shown exactly as getBdate returns it, with no parsing.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CardComment;

import java.util.List;

public class CardCommentAdapter extends CommonRecyclerViewAdapter<CardComment> {

    public CardCommentAdapter(Context context, List<CardComment> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, CardComment entity, int position) {
        TextView comment_date=h.getView(R.id.comment_date);
        TextView comment_text=h.getView(R.id.comment_text);
        TextView comment_phone=h.getView(R.id.comment_phone);

        comment_date.setText(entity.getBdate());
        comment_text.setText(entity.getContent());
        comment_phone.setText(entity.getPhone());
    }

    /**
     * Every row uses the same layout, and viewType is ignored.
     */
    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_card_comment;
    }
}
