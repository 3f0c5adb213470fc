/*
 * Binds each article of a card: its title and a check icon that follows the item's selected flag.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ArticleCardBean;

import java.util.List;

/** Articles of a card to pick for copying: title and a check mark when selected. */
public class ArticleAdapter extends CommonAdapter<ArticleCardBean> {

    public ArticleAdapter(Context context, List<ArticleCardBean> list) {
        super(context, list, R.layout.item_copy_article);
    }

    @Override
    public void convert(ViewHolder holder, ArticleCardBean item, int position) {
        // A missing title object shows an empty string instead of calling getContent on null.
        holder.setText(R.id.tv_article_title, item.getTitle() == null ? "" : item.getTitle().getContent());
        ImageView check = holder.getView(R.id.iv_article_check);
        // The icon is set on every bind, so a recycled row never keeps another article's check
        // state.
        check.setImageResource(item.isSelected() ? R.drawable.im_icon_choose_selected : R.drawable.img_check);
    }
}
