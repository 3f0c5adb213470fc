/*
 * Shows the comment list of a detail screen, one CommentBean per row. A comment for which
 * isEmpty() is false shows avatar, name, time and text. Any other entry hides that layout and
 * shows only imageView in its place. Every visibility is set in both branches because row views
 * are recycled.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.CommentBean;
import com.dormevik.happyselling.util.DateFormatUtils;
import com.dormevik.happyselling.widget.CircleImageView;

import java.util.List;

public class DynamicDetailAdapter extends CommonRecyclerViewAdapter<CommentBean> {
    private Context mContext;

    public DynamicDetailAdapter(Context context, List<CommentBean> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, CommentBean entity, int position) {
        TextView tv_name = h.getView(R.id.tv_name);
        ImageView imageView = h.getView(R.id.imageView);
        TextView tv_time = h.getView(R.id.tv_time);
        TextView tv_title = h.getView(R.id.tv_title);
        LinearLayout layout_has_data = h.getView(R.id.layout_has_data);
        View line = h.getView(R.id.line);
        CircleImageView ci_img = h.getView(R.id.ci_img);

        if (!entity.isEmpty()) {
            // The same default avatar serves as placeholder and error image; dontAnimate avoids a
            // fade into the circular view.
            Glide.with(mContext)
                .load(entity.getHeadimg())
                .placeholder(R.drawable.aop_img_person_default)
                .dontAnimate()
                .error(R.drawable.aop_img_person_default)
                .into(ci_img);
            tv_name.setText(entity.getName());
            // formatDateAll receives the stored "yyyy-MM-dd HH:mm:ss" pattern and the "MM-dd
            // HH:mm" pattern used for display.
            tv_time.setText(DateFormatUtils.formatDateAll(entity.getBdate(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
            tv_title.setText(entity.getContent());
            // The divider is hidden only below the last row, where data.size() - 1 equals the
            // position.
            if (position == data.size() - 1) {
                line.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
            }
            layout_has_data.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            layout_has_data.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Every viewType uses the same comment row layout.
        return R.layout.item_dynamic;
    }
}
