/*
 * Binds receiver search results, showing each person's name and department in a single row layout.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.JoinPerson;

import java.util.List;

public class SearchReceiverAdapter extends CommonRecyclerViewAdapter<JoinPerson> {
    private Context mContext;
    public SearchReceiverAdapter(Context c,List<JoinPerson> data) {
        super(c, data);
        this.mContext=c;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // The layout is the same for every view type. Only tv_name and tv_department are written
        // in convert.
        return R.layout.item_search_recevicer;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, JoinPerson entity, int position) {
        TextView tv_name = h.getView(R.id.tv_name);
        TextView tv_department = h.getView(R.id.tv_department);
        tv_name.setText(entity.getName());
        tv_department.setText(entity.getDep());
    }

}
