/*
 * Shows a ranked list of Top entries in the item_card_array layout. Each row gives the entry's
 * rank, its name and the value from getZPrice.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Top;

import java.util.List;

public class CardArrayAdapter extends CommonRecyclerViewAdapter<Top> {

    public CardArrayAdapter(Context context, List<Top> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, Top entity, int position) {
        TextView textView1 = h.getView(R.id.tv_1);
        TextView textView2 = h.getView(R.id.tv_2);
        TextView textView3 = h.getView(R.id.tv_3);
        // The rank is one-based. The int sum runs before the string join, so position 0 shows "1"
        // and position 4 shows "5".
        textView1.setText(position+1+"");
        textView2.setText(entity.getName());
        textView3.setText(entity.getZPrice());
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_card_array;
    }
}
