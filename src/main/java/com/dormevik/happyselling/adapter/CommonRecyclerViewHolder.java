package com.dormevik.happyselling.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * RecyclerView百试不厌万能适配器基类ViewHolder
 *
 */
public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache from view id to child view, so each id is looked up in the row only once.
     */
    private SparseArray<View> mViews = null;

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<View>();
    }

    /**
     * 通过ID获取每个视图，并用map存
     *
     * @param viewId View的ID
     */
    public <T> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A null result is stored too, but it reads back as a miss, so an absent id is
            // searched again on every call.
            mViews.put(viewId, view);
        }
        // This cast is unchecked. A wrong target type only fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    /**
     * 为TextView设置内容
     *
     * @param textViewId 控件id
     * @param content    内容
     */
    public void setText(int textViewId, String content) {
        TextView textView = getView(textViewId);
        // Null or empty content clears the existing text, so a recycled row does not keep its
        // previous value.
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
        } else {
            textView.setText("");
        }
    }

    /**
     * 为TextView设置内容 color
     *
     * @param textViewId 控件id
     * @param content    内容
     * @param resColor   color值
     */
    public void setText(int textViewId, String content, String resColor) {
        TextView textView = getView(textViewId);
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
            // The color is applied only together with non-empty content. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            textView.setTextColor(Color.parseColor(resColor));
        }
    }

    /**
     * 为TextView设置内容
     *
     * @param textViewId 后面的控件id
     * @param content    内容
     * @param parent_l_id 控件id
     */
    public void setText(int textViewId, int parent_l_id, String content) {
        TextView textView = getView(textViewId);
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
            // The parent container's visibility follows the content, so an empty value hides the
            // whole labelled line.
            setVisibility(parent_l_id, true);
        } else {
            setVisibility(parent_l_id, false);
        }
    }

    /**
     * 隐藏或显示控件
     *
     * @param id         控件ID
     * @param visibility 显示隐藏
     */
    public void setVisibility(int id, boolean visibility) {
        // GONE rather than INVISIBLE, so a hidden view takes up no space in the layout.
        if (visibility) {
            ((View) getView(id)).setVisibility(View.VISIBLE);
        } else {
            ((View) getView(id)).setVisibility(View.GONE);
        }
    }

    /**
     * 为ImageView设置图片
     *
     * @param iv      控件
     * @param imageId 图片id
     */
    public void setImage(ImageView iv, int imageId) {
        iv.setImageResource(imageId);
    }

    /**
     * 为ImageView设置图片
     *
     * @param imgId   控件id
     * @param imageId 图片id
     */
    public void setImage(int imgId, int imageId) {
        ImageView iv = getView(imgId);
        iv.setImageResource(imageId);
    }

}
