/*
 * Shows a grid of image thumbnails, each with an optional close button, and reports taps back to
 * the screen through two listener interfaces. Each row draws its image from the first non-empty
 * source among a picture URL, a drawable resource name and a local file path, and falls back to
 * the load_fail drawable. onBindViewHolder stores the row position in the tags of the item view
 * and the close icon, and onClick reads those tags back. Tapping the item view passes the tapped
 * model and the whole list to the show listener. Tapping the close icon removes that model and
 * passes the shortened list to the remove listener.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ImgModel;
import com.dormevik.happyselling.common.MApplication;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.GlideRoundTransform;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ApprovalImgGridAdapter extends   RecyclerView.Adapter<ApprovalImgGridAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * This is the live backing list: add, addAll, addNotAll and remove change it in place, and
     * getList hands out this same reference.
     */
    List<ImgModel> list = new ArrayList<>();
    public static final int MAX_COUNT = 9;
    public static final int PLURAL = 3;

    Activity c;
    int defultRes = -1;

    private Activity gotoActivity;
    private Bundle bundle;
    View addTv;

    public ApprovalImgGridAdapter(Activity context) {
        c = context;
    }
    public ApprovalImgGridAdapter(List<ImgModel> list, Activity context) {
        this.list = list;
        c = context;
    }

    public Activity getGotoActivity() {
        return gotoActivity;
    }

    public void setGotoActivity(Activity gotoActivity) {
        this.gotoActivity = gotoActivity;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setDefultRes(int d){
        defultRes = d;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null root means the root element's layout width and height attributes
        // from the item layout are not applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_approval_images, null);
        return new ViewHolder(view);
    }

    //执行onCreateViewHolder方法后执行onBindViewHolder
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The position is stored in both clickable views' tags so the single shared onClick can
        // find which model was tapped.
        viewHolder.itemView.setTag(position);
        viewHolder.closeIv.setTag(position);
        viewHolder.tvName.setTag(position);
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.closeIv.setOnClickListener(this);
        if(!TextUtils.isEmpty(list.get(position).getPicurl()))
        {
            // A network picture takes priority over a resource name and a file path, and it is
            // drawn with a corner radius of 6.
            Glide.with(viewHolder.itemView.getContext())
                    .load(list.get(position).getPicurl())
                    .centerCrop()
                    .placeholder(R.color.bg_all)
                    .dontAnimate()
                    .transform(new GlideRoundTransform(MApplication.getContext(), 6))
                    .into(viewHolder.contextIv);
            Log.e("------getPicurl","---"+ list.get(position).getPicurl());
        }
        else if(!TextUtils.isEmpty(list.get(position).getResImg()))
        {
            // The resource name is looked up as a public static field of R.drawable. For a static
            // field, the object passed to getInt is ignored.
            Class drawable = R.drawable.class;
            Field field;
            int res_ID ;
            try {
                field = drawable.getField(list.get(position).getResImg());
                res_ID = field.getInt(field.getName());
                viewHolder.contextIv.setImageResource(res_ID);
            } catch (Exception e) {
                viewHolder.contextIv.setImageResource(R.drawable.load_fail);
                Log.e("------Exception","---"+ e.toString());
            }

            Log.e("------getResImg","---"+ list.get(position).getResImg());
        }
        else if(!TextUtils.isEmpty(list.get(position).getFileurl()))
        {
            File imageFile = new File(list.get(position).getFileurl());
            // If the file does not exist, the load_fail image is shown.
            if(imageFile.exists())
            {
                // A local file is drawn with a larger corner radius of 15 than the network
                // picture's 6.
                Glide.with(viewHolder.itemView.getContext())
                        .load(imageFile)
                        .centerCrop()
                        .transform(new GlideRoundTransform(viewHolder.itemView.getContext(), 15))
                        .placeholder(R.color.bg_all)
                        .dontAnimate()
                        .into(viewHolder.contextIv);
            }
            else
            {
                viewHolder.contextIv.setImageResource(R.drawable.load_fail);
            }

        }
        else
        {
            viewHolder.contextIv.setImageResource(R.drawable.load_fail);
        }

        // INVISIBLE hides the close icon but keeps its space, so every cell keeps the same layout.
        if(list.get(position).isShowColse())
        {
            viewHolder.closeIv.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.closeIv.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    @Override
    public void onClick(View view) {
        int position;

        switch (view.getId()) {
            // This id is the one the ViewHolder assigns to every item view, so it matches a tap
            // anywhere on the cell outside the close icon.
            case R.id.img:
                position = (int) view.getTag();
                // The size check drops a tap whose stored position no longer exists, for example
                // after an item was removed before this row was rebound.
                if (onClickOnShowImgListener != null && list != null && position < list.size()) {
                    onClickOnShowImgListener.onShow(list.get(position),list);
                }
                break;
            case R.id.iv_close:
                position = (int) view.getTag();
                if(onClickOnRemoveListener != null)
                {
                    // remove runs whenever a remove listener is set, and the listener receives
                    // null if the position is out of range.
                    onClickOnRemoveListener.onRemoveFinish(remove(position));
                }
                break;
            default:
                break;
        }


    }

    private void showInfo(Bundle bundle, Activity activity) {

        if (activity != null && c != null) {
            Intent intent = new Intent(c, activity.getClass());
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            c.startActivity(intent);
        }

    }

    /**
     * Returns the same list after removing the item and refreshing the grid, or null when the list
     * is null or the position is past its end. list.remove(Object) removes the first element equal
     * to the one at that position.
     */
    public List<ImgModel>  remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(list.get(position));
            notifyDataSetChanged();
            return list;
        }
        return null;
    }

    public void add(ImgModel imgModel) {
        list.add(imgModel);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place instead of swapping the reference, so a caller still holding
     * the list from getList sees the new items.
     */
    public void addAll(List<ImgModel> strList) {
        list.clear();
        list.addAll(strList);
        notifyDataSetChanged();
        LogUtil.e("------添加图片", "---" + strList.size());
    }

    /**
     * Appends to the existing items, unlike addAll, which clears them first.
     */
    public void addNotAll(List<ImgModel> strList) {
        list.addAll(strList);
        notifyDataSetChanged();
        LogUtil.e("------添加图片", "---" + strList.size());
    }

    public List<ImgModel> getList() {
        return list;
    }

    /**
     * Swaps in the caller's list object, so any later change the caller makes to that list also
     * changes the grid's data.
     */
    public void setList(List<ImgModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public interface OnClickOnShowImgListener {
        void onShow(ImgModel imgModel,List<ImgModel> list);
    }

    OnClickOnShowImgListener onClickOnShowImgListener;

    public OnClickOnShowImgListener getOnClickOnShowImgListener() {
        return onClickOnShowImgListener;
    }

    public ApprovalImgGridAdapter setOnClickOnShowImgListener(OnClickOnShowImgListener onClickOnShowImgListener) {
        this.onClickOnShowImgListener = onClickOnShowImgListener;
        return this;
    }

    /**
     * 内部类，初始化item视图控件，RecyclerView.ViewHolder是必须继承的类，用来返回一个itemView
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView contextIv;
        ImageView closeIv;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Every item view gets the id R.id.img, and onClick depends on this id to tell an item
            // tap from a close-icon tap.
            itemView.setId(R.id.img);
            contextIv = itemView.findViewById(R.id.iv_img);
            closeIv = itemView.findViewById(R.id.iv_close);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnClickOnRemoveListener {
        void onRemoveFinish(List<ImgModel> list);
    }

    OnClickOnRemoveListener onClickOnRemoveListener;

    public OnClickOnRemoveListener getOnClickOnRemoveListener() {
        return onClickOnRemoveListener;
    }

    public void setOnClickOnRemoveListener(OnClickOnRemoveListener onClickOnRemoveListener) {
        this.onClickOnRemoveListener = onClickOnRemoveListener;
    }

}
