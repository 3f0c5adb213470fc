/*
 * Shows a row of article icons, each drawn from its model's default resource id, and reports which
 * position was tapped to a listener. onBindViewHolder stores the position in the item view's tag,
 * and onClick reads it back and calls showOrEdit. add, addAll, addNotAll and remove change the
 * list and refresh the view, but setList only swaps the reference.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ArtilceIconAdapter extends RecyclerView.Adapter<ArtilceIconAdapter.ViewHolder> implements View.OnClickListener {

    List<ImgModel> list = new ArrayList<>();
    Context c;
    public ArtilceIconAdapter(Context context) {
        c = context;
    }
    public ArtilceIconAdapter(List<ImgModel> list, Context context) {
        this.list = list;
        c = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false keeps the item layout's own width and height
        // settings without adding the view to the parent here.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_article_edit_icon, viewGroup, false);
        return new ViewHolder(view);
    }

    //执行onCreateViewHolder方法后执行onBindViewHolder
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(this);

        // getDefultResImg must return a valid drawable id, because it is passed straight to
        // setImageResource with no fallback.
        viewHolder.article_img.setImageResource(list.get(position).getDefultResImg());

    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }


    @Override
    public void onClick(View view) {
        int position;

        switch (view.getId()) {
            // The ViewHolder sets every item view's id to R.id.img, so any tap on a cell reaches
            // this branch.
            case R.id.img:
                position = (int) view.getTag();
                if (onClickOnRemoveListener != null ) {
                    // Despite the listener's name, this branch only reports the tapped position,
                    // and removing happens only through remove.
                    onClickOnRemoveListener.showOrEdit(position);
                }
                break;
            default:
                break;
        }


    }

    /**
     * The position must be inside the list, because no bounds check is made. The first element
     * equal to the one at that position is the one removed.
     */
    public void remove(int position) {
            list.remove(list.get(position));
            notifyDataSetChanged();
    }

    public void add(ImgModel imgModel) {
        list.add(imgModel);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the current list object instead of replacing it, so references from
     * getList stay in step.
     */
    public void addAll(List<ImgModel> strList) {
        list.clear();
        list.addAll(strList);
        notifyDataSetChanged();
        LogUtil.e("------添加图片", "---" + strList.size());
    }

    public void addNotAll(List<ImgModel> strList) {
        list.addAll(strList);
        notifyDataSetChanged();
        LogUtil.e("------添加图片", "---" + strList.size());
    }

    public List<ImgModel> getList() {
        return list;
    }

    /**
     * This does not call notifyDataSetChanged, so the caller must refresh the adapter after
     * swapping the list.
     */
    public void setList(List<ImgModel> list) {
        this.list = list;
    }

    //外部接口，添加一个点击获取item点击位置的点击事件
    public interface OnClickOnRemoveListener {
        void showOrEdit(int position);
    }

    OnClickOnRemoveListener onClickOnRemoveListener;

    public OnClickOnRemoveListener getOnClickOnRemoveListener() {
        return onClickOnRemoveListener;
    }

    public void setOnClickOnRemoveListener(OnClickOnRemoveListener onClickOnRemoveListener) {
        this.onClickOnRemoveListener = onClickOnRemoveListener;
    }

    /**
     * 内部类，初始化item视图控件，RecyclerView.ViewHolder是必须继承的类，用来返回一个itemView
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView article_img;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setId(R.id.img);
            article_img = itemView.findViewById(R.id.article_img);
        }
    }

}
