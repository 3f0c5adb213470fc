/*
 * Binds each Question.Summary into the item_speak row as the speaker's name and the decoded
 * content.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Question;

import java.net.URLDecoder;
import java.util.List;

/** What each speaker said on a summary topic. */
public class SpeakListAdapter extends CommonAdapter<Question.Summary> {

    public SpeakListAdapter(List<Question.Summary> data, Context context) {
        super(context, data, R.layout.item_speak);
    }

    @Override
    public void convert(ViewHolder holder, Question.Summary item, int position) {
        holder.setText(R.id.tv_name, item.getName() + "：");
        // The one-argument URLDecoder.decode uses the platform default charset, turns '+' into a
        // space and throws IllegalArgumentException on a malformed %-escape.
        holder.setText(R.id.tv_content, URLDecoder.decode(item.getContent()));
    }
}
