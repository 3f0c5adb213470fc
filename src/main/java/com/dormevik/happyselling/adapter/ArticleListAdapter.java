/*
 * Shows articles as swipeable rows with a thumbnail, title, publish date and a delete action.
 * Pressing delete closes the row's swipe menu and passes the view and row position to the delete
 * listener. A divider line is hidden on the last row.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Article;
import com.dormevik.happyselling.widget.RoundImageView;
import com.dormevik.happyselling.widget.SwipeDeleteListView.SwipeLayout;

import java.util.List;

public class ArticleListAdapter extends CommonRecyclerViewAdapter<Article> {

    private onDeleteClickListener onDeleteClickListener;

    public ArticleListAdapter(Context context, List<Article> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, final Article entity, final int position) {
        // The swipe layout is final so the delete handler can close this row's menu before
        // reporting the delete.
        final SwipeLayout custom_SwipeLayout = h.getView(R.id.custom_SwipeLayout);
        TextView article_title = h.getView(R.id.article_title);
        TextView article_date = h.getView(R.id.article_date);
        RoundImageView article_img = h.getView(R.id.article_img);
        LinearLayout delete = h.getView(R.id.delete);
        TextView delete_text = h.getView(R.id.delete_text);
        View line = h.getView(R.id.line);

        //设置文章删除文字
        delete_text.setText("删除文章");

        // The loading drawable shows while the thumbnail loads, and load_fail shows if loading
        // fails.
        Glide.with(context).load(entity.getImg())
                .placeholder(R.drawable.loading)
                .error(R.drawable.load_fail)
                .into(article_img);

        //设置文章标题
        article_title.setText(entity.getTitle());
        //设置发布时间
        article_date.setText(entity.getBdate());
        //文章删除监听事件
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭对应的item
                custom_SwipeLayout.close();
                //回调删除方法
                onDeleteClickListener.onDeleteClick(v, position);
            }
        });

        // For example, with 4 articles only position 3 hides its divider, and positions 0 to 2
        // show it.
        if (position == data.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }


    public void setOnDeleteClickListener(onDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }


    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_article_list;
    }


    public interface onDeleteClickListener {
        void onDeleteClick(View view, int position);
    }
}
