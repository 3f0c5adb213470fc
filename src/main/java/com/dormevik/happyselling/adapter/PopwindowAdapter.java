/*
 * Feeds PopData entries into a popup's RecyclerView, with one row per entry showing a title and an
 * optional icon. The isVertical flag picks the item layout: item_vertical_popwindow when it is
 * true, item_popwindow otherwise. A tapped row's entry is passed to the GetOnItemClikListner, if
 * one is set. setVertical and setGetOnItemClikListner both return this, so they can be chained
 * after construction.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.PopData;

import java.util.List;

public class PopwindowAdapter extends CommonRecyclerViewAdapter<PopData> {
    /**
     * getLayoutViewId reads this flag each time a layout is requested, and either constructor or
     * setVertical can set it.
     */
    boolean isVertical;
    private Context mContext;
    GetOnItemClikListner getOnItemClikListner;


    public interface GetOnItemClikListner {
        void getItem(PopData data);
    }


    public PopwindowAdapter(Context context, List<PopData> data) {
        super(context, data);
        mContext = context;
    }

    public PopwindowAdapter setVertical(boolean vertical) {
        isVertical = vertical;
        return this;
    }

    public PopwindowAdapter(Context context, List<PopData> data, boolean isVertical) {
        super(context, data);
        mContext = context;
        this.isVertical = isVertical;
    }

    @Override
    public void convert(final CommonRecyclerViewHolder h, final PopData entity, final int position) {
        TextView tv = h.getView(R.id.tv_edit);
        ImageView iv = h.getView(R.id.iv_icon);
        tv.setText(entity.getTitleName());

        // A resource id of 0 means the entry has no icon. In that case the image view is hidden,
        // and a reused row does not keep an earlier entry's icon.
        if (entity.getResImg() != 0) {
            iv.setImageResource(entity.getResImg());
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }

        // The tag is rewritten with the position on every bind, and the click handler compares
        // against it below.
        h.itemView.setTag(position);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is registered, taps are ignored.
                if (getOnItemClikListner != null) {
                    // The entry is only forwarded when the view's tag still equals the position
                    // this listener captured, meaning the view is still bound to that entry.
                    if ((int) h.itemView.getTag() == position) {
                        getOnItemClikListner.getItem(entity);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return isVertical ? R.layout.item_vertical_popwindow : R.layout.item_popwindow;
    }

    public PopwindowAdapter setGetOnItemClikListner(GetOnItemClikListner getOnItemClikListner) {
        this.getOnItemClikListner = getOnItemClikListner;
        return this;
    }


}
