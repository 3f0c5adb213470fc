/*
 * Binds a list of Users to rows of the item_complete layout, each showing a round head image, a
 * name and a department. The adapter supplies the row layout, and convert fills one row's views.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Users;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class CompleteAdapter extends CommonRecyclerViewAdapter<Users> {
    /**
     * Kept for Glide, which ties each image load to this context.
     */
    private Context mContext;

    public CompleteAdapter(Context context, List<Users> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, Users entity, int position) {
        final RoundImageView user_head_img = h.getView(R.id.user_head_img);
        final TextView tv_name = h.getView(R.id.tv_name);
        TextView tv_department = h.getView(R.id.tv_department);
        // A loading placeholder and a failed or missing image both fall back to the same default
        // person drawable.
        Glide.with(mContext).load(entity.getHeadimg()).placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default).into(user_head_img);
        tv_name.setText(entity.getName());
        tv_department.setText(entity.getDep());
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_complete;
    }
}
