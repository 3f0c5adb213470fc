/*
 * Binds GroupMLists reply entries to item_task_reply rows. CommonRecyclerViewAdapter asks
 * getLayoutViewId for the layout and calls convert for each entry, which fills the avatar, name,
 * time and content views.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.GroupMLists;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class TaskListAdapter extends CommonRecyclerViewAdapter<GroupMLists> {
    /**
     * Kept so convert can pass a Context to Glide.
     */
    private Context mContext;

    public TaskListAdapter(Context context, List<GroupMLists> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, GroupMLists entity, int position) {
        RoundImageView user_head_img=(RoundImageView) h.getView(R.id.user_head_img);
        TextView tv_name = (TextView) h.getView(R.id.tv_name);
        TextView tv_time = (TextView) h.getView(R.id.tv_time);
        TextView tv_content = (TextView) h.getView(R.id.tv_content);

        // The default person image is shown both while the avatar loads and if it fails.
        Glide.with(mContext).load(entity.getHeadimg())
                .error(R.drawable.aop_img_person_default)
                .placeholder(R.drawable.aop_img_person_default)
                .into(user_head_img);
        tv_name.setText(entity.getName());
        // The date goes straight to DataUtils.formatDateAll with the yyyy.MM.dd HH:mm output
        // pattern, with no empty check beforehand.
        tv_time.setText(DataUtils.formatDateAll(entity.getBdate(),"yyyy.MM.dd HH:mm"));
        tv_content.setText(entity.getContent());
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Every viewType uses the same row layout.
        return R.layout.item_task_reply;
    }
}
