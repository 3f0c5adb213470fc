/*
 * Binds colleague search results into a simple row that shows each person's nickname and the BM
 * name. It uses one layout for every view type.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.persons;

import java.util.List;

public class SearchColleagueAdapter extends CommonRecyclerViewAdapter<persons> {
    private Context mContext;
    public SearchColleagueAdapter(Context c,List<persons> data) {
        super(c, data);
        this.mContext=c;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Only the two text views of this layout are filled; the context field is not read in this
        // class.
        return R.layout.search_colleague_item;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, persons entity, int position) {
        TextView tv_name = h.getView(R.id.tv_name);
        TextView tv_department = h.getView(R.id.tv_department);
        tv_name.setText(entity.getNickname());
        tv_department.setText(entity.getBMName());
    }

}
