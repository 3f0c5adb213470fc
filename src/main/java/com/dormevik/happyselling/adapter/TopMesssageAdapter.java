/*
 * Holds TopMsg items for CommonAdapter with the given layout. convert binds nothing, so every item
 * shows the layout exactly as inflated.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;

import com.dormevik.happyselling.model.TopMsg;

import java.util.List;

public class TopMesssageAdapter extends CommonAdapter<TopMsg> {
    public TopMesssageAdapter(Context context, List<TopMsg> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TopMsg item, int position) {
    }
}
