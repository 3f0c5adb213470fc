/*
 * Binds OldTopicBean rows, each showing an optional cover image, a title, a view count and a
 * comment count. The image view is hidden when a topic has no image URL. Otherwise it is loaded
 * through Glide, with a default image as placeholder and on error.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.OldTopicBean;

import java.util.List;

public class OldTopicAdapter extends CommonRecyclerViewAdapter<OldTopicBean> {
    private Context mContext;

    public OldTopicAdapter(Context context, List<OldTopicBean> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_old_topic;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, OldTopicBean entity, int position) {
        ImageView imageView = (ImageView) h.getView(R.id.imageView);
        TextView tv_title = (TextView) h.getView(R.id.tv_title);
        TextView tv_browse_count = (TextView) h.getView(R.id.tv_browse_count);
        TextView tv_comment_count = (TextView) h.getView(R.id.tv_comment_count);
        // Both branches set visibility because holders are recycled; without the VISIBLE call, a
        // row reused from an imageless topic would keep its image hidden.
        if (TextUtils.isEmpty(entity.getImg())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(entity.getImg()).placeholder(R.drawable.img_default).error(R.drawable.img_default).into(imageView);
        }
        tv_title.setText(entity.getTitle());
        tv_browse_count.setText(entity.getReader() + " 次浏览");
        tv_comment_count.setText(entity.getCommentCount() + " 个评论");
    }
}
