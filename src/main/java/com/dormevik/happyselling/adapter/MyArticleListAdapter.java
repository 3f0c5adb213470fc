/*
 * Lists article cards with delete and edit actions, and supports drag-to-reorder and
 * swipe-to-remove through MyItemTouchCallback. The list passed to the constructor is kept as
 * results and changed in place by onMove and onSwiped. After each move, the new order is written
 * into stringBuffer as comma-separated oids, which callers read with getStringBuffer. Card clicks
 * report the holder's current adapter position to the registered listener.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ArticleCardInfo;
import com.dormevik.happyselling.helper.MyItemTouchCallback;
import com.dormevik.happyselling.util.ImageLoadUtil;
import com.dormevik.happyselling.util.LogUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyArticleListAdapter extends CommonRecyclerViewAdapter<ArticleCardInfo> implements MyItemTouchCallback.ItemTouchAdapter {
    private onDeleteClickListener onDeleteClickListener;
    /**
     * Stays null until the first move or a call to setStringBuffer.
     */
    StringBuffer stringBuffer;
    List<ArticleCardInfo> results;
    /**
     * Holds a copy of results, refreshed after every move.
     */
    List<ArticleCardInfo> list2 = new ArrayList<>();
    /**
     * These two positions start at -1 and, like the flag below, change only through their setters.
     */
    int fromPositions = -1;
    int toPositions = -1;
    boolean frist = true;
    
    public boolean isFrist() {
        return frist;
    }
    
    public void setFrist(boolean frist) {
        this.frist = frist;
    }
    
    public int getFromPositions() {
        return fromPositions;
    }
    
    public void setFromPositions(int fromPositions) {
        this.fromPositions = fromPositions;
    }
    
    public int getToPositions() {
        return toPositions;
    }
    
    public void setToPositions(int toPositions) {
        this.toPositions = toPositions;
    }
    
    
    public MyArticleListAdapter(Context context, List<ArticleCardInfo> results) {
        super(context, results);
        // Keeps the constructor's list reference, which onMove and onSwiped reorder and shrink.
        this.results = results;
    }
    
    @Override
    public void convert(final CommonRecyclerViewHolder h, final ArticleCardInfo entity, final int position) {
        TextView tv_article_title = h.getView(R.id.tv_article_title);
        ImageView iv_article_bg = h.getView(R.id.iv_article_bg);
        TextView tv_article_content = h.getView(R.id.tv_article_content);
        ImageView iv_article_img = h.getView(R.id.iv_article_img);
        TextView tv_delete = h.getView(R.id.tv_delete);
        TextView tv_et_article = h.getView(R.id.tv_et_article);
        iv_article_img.setVisibility(View.GONE);
        LinearLayout l_article = h.getView(R.id.l_article);
        Log.e("------文章", "---" + entity.getOid());
        // A missing image URL hides the thumbnail. Otherwise the image is loaded with rounded
        // corners of radius 5 and a background-colour placeholder.
        if (TextUtils.isEmpty(entity.getImg())) {
            iv_article_img.setVisibility(View.GONE);
        } else {
            iv_article_img.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadRoundImage(context, entity.getImg(), iv_article_img, R.color.bg_all, 5.0f);
        }
        // The title and content must be non-null, since URLDecoder.decode would throw otherwise.
        // It turns %XX sequences and '+' back into characters using the platform default charset.
        tv_article_title.setText(URLDecoder.decode(entity.getTitle()));
        tv_article_content.setText(URLDecoder.decode(entity.getContent()));
        // Tapping the card or the edit button both call onEditArticle, with the row's current
        // position.
        l_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live adapter position is read instead of the captured one, so it stays
                // correct after moves and removals. It is -1 while the holder is unbound, which
                // the check skips.
                int current = h.getAdapterPosition();
                if (onDeleteClickListener != null && current >= 0) {
                    onDeleteClickListener.onEditArticle(v, current);
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = h.getAdapterPosition();
                if (onDeleteClickListener != null && current >= 0) {
                    onDeleteClickListener.onDeleteClick(v, current);
                }
                
            }
        });
        tv_et_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = h.getAdapterPosition();
                if (onDeleteClickListener != null && current >= 0) {
                    onDeleteClickListener.onEditArticle(v, current);
                }
            }
        });
        // The entity's show flag toggles the background view on or off.
        if (entity.isShow()) {
            iv_article_bg.setVisibility(View.VISIBLE);
        } else {
            iv_article_bg.setVisibility(View.GONE);
        }
    }
    
    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_my_article_list;
    }
    
    @Override
    public void onMove(int fromPosition, int toPosition) {
        LogUtil.e("fromPosition=" + fromPosition + "toPosition=" + toPosition + "list.size=" + results.size());
        // Nothing happens when the source and target positions are the same.
        if (toPosition > results.size() || fromPosition == toPosition) {
            return;
        }
        // Adjacent swaps carry the item one step at a time and keep the others in order. For
        // example, moving from 0 to 2 in [A,B,C,D] gives [B,A,C,D] and then [B,C,A,D].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(results, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(results, i, i - 1);
            }
        }
        // Reporting a single move, rather than a full refresh, lets RecyclerView animate just this
        // row.
        notifyItemMoved(fromPosition, toPosition);
        
        list2.clear();
        list2.addAll(results);
        stringBuffer = new StringBuffer();
        // Every oid is followed by a comma, including the last one. For example, oids 5, 9 and 3
        // give "5,9,3,".
        for (int i = 0; i < list2.size(); i++) {
            stringBuffer.append(list2.get(i).getOid() + ",");
        }
        LogUtil.e("---排序后------" + stringBuffer);
    }
    
    public StringBuffer getStringBuffer() {
        return stringBuffer;
    }
    
    /**
     * Returns this so that calls can be chained.
     */
    public MyArticleListAdapter setStringBuffer(StringBuffer stringBuffer) {
        this.stringBuffer = stringBuffer;
        return this;
    }
    
    @Override
    public void onSwiped(int position) {
        // The row is removed from the shared list before RecyclerView is notified, so both agree
        // on the item count.
        results.remove(position);
        notifyItemRemoved(position);
    }
    
    public void setOnDeleteClickListener(MyArticleListAdapter.onDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
    
    /**
     * Both callbacks receive the row's current adapter position, never -1.
     */
    public interface onDeleteClickListener {
        
        void onDeleteClick(View v, int position);
        
        void onEditArticle(View v, int position);
    }
}
