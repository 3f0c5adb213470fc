/*
 * Shows image cells with titles from a list of ImgModel, and each cell picks its image source in a
 * fixed order: remote picurl, then a drawable named by resImg, then a local file path, and
 * otherwise a failure image. Clicking a cell passes its position to
 * OnClickOnRemoveListener.showOrEdit. The position comes from the tag set at bind time, and the
 * click is recognized because the holder gives every item view the id R.id.img. The list is shared
 * with callers through getList and setList, and the add and remove methods change it and then
 * refresh every row.
 */
package com.dormevik.happyselling.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.GlideRoundTransform;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LinkListImgAdapter extends RecyclerView.Adapter<LinkListImgAdapter.ViewHolder> implements View.OnClickListener {
    public static final int MAX_COUNT = 20;//图片最大上传限制
    public static final int PLURAL = 3;// 列数
    View addTv;
    /**
     * Starts empty so the context-only constructor works. The other constructor and setList put
     * the caller's list object here without copying it, so changes made on either side are seen by
     * both.
     */
    List<ImgModel> list = new ArrayList<>();
    int defultRes = -1;
    int fromPositions = -1;
    int toPositions = -1;
    Context c;
    boolean frist = true;
    /**
     * 点击事件
     */
    OnClickOnRemoveListener onClickOnRemoveListener;


    private Bundle bundle;

    private Activity gotoActivity;

    /**
     * 是否是第一次展示
     *
     * @return
     */

    public boolean isFrist() {
        return frist;
    }

    /**
     * 是否是第一次展示
     *
     * @param frist
     */

    public void setFrist(boolean frist) {
        this.frist = frist;
    }

    public Activity getGotoActivity() {
        return gotoActivity;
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

    public void setGotoActivity(Activity gotoActivity) {
        this.gotoActivity = gotoActivity;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setDefultRes(int d) {
        defultRes = d;
    }

    public LinkListImgAdapter(Context context) {
        c = context;
    }

    public LinkListImgAdapter(List<ImgModel> list, Context context) {
        this.list = list;
        this.c = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_link_images, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Tags are rewritten on every bind, so after an insert or removal the click handler reads
        // the row's current position.
        holder.itemView.setTag(position);
        holder.tvName.setTag(position);
        holder.itemView.setOnClickListener(this);

        // The first non-empty source wins, so an item with both picurl and fileurl shows the
        // remote image.
        if (!TextUtils.isEmpty(list.get(position).getPicurl())) {
            Glide.with(holder.itemView.getContext()).load(list.get(position).getPicurl())
                    .centerCrop()
                    .placeholder(R.color.bg_all)
                    .dontAnimate()

                    .into(holder.contextIv);
            Log.e("------getPicurl", "---" + list.get(position).getPicurl());
        } else if (!TextUtils.isEmpty(list.get(position).getResImg())) {

            //根据图片名去获取它的资源Id
            int res_ID;
            // resImg must be the exact name of a field in R.drawable. Reflection reads that static
            // int as the resource id, and getInt ignores its argument for a static field.
            Class drawable1 = R.drawable.class;

            try {

                Field field = drawable1.getField(list.get(position).getResImg());
                res_ID = field.getInt(field.getName());
                holder.contextIv.setImageResource(res_ID);

            } catch (Exception e) {
                // Any lookup failure, such as a name with no matching drawable, falls back to
                // load_fail.
                holder.contextIv.setImageResource(R.drawable.load_fail);
                Log.e("------Exception", "---" + e.toString());
            }
            Log.e("------getResImg", "---" + list.get(position).getResImg());

        } else if (!TextUtils.isEmpty(list.get(position).getFileurl())) {
            File imageFile = new File(list.get(position).getFileurl());
            // If the file does not exist, the load-failure image is shown.
            if (imageFile.exists()) {
                // Local files are center-cropped and rounded with radius 15 through
                // GlideRoundTransform, while remote images are only center-cropped.
                Glide.with(holder.itemView.getContext()).load(imageFile)
                        .centerCrop().transform(new GlideRoundTransform(holder.itemView.getContext(), 15))
                        .placeholder(R.color.bg_all)
                        .dontAnimate()
                        .into(holder.contextIv);
            } else {
                holder.contextIv.setImageResource(R.drawable.load_fail);
            }


        } else {
            //URL为空的情况
            holder.contextIv.setImageResource(R.drawable.load_fail);
        }


        holder.tvName.setText(list.get(position).getImgTitle());
    }

    @Override
    public int getItemCount() {
        // A null list, reachable through the constructor or setList, counts as empty, so nothing
        // is drawn.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                // The tag holds the int position stored in onBindViewHolder. Only item views bound
                // by this adapter carry it, and this cast relies on that.
                int position = (int) view.getTag();
                if (onClickOnRemoveListener != null)
                    onClickOnRemoveListener.showOrEdit(position);
                break;
        }
    }

    /**
     * 删除
     *
     * @param position
     */
    public void remove(int position) {
        // Removes the first element equal to the one at position, so with equal duplicates an
        // earlier copy may be removed. A position outside the list throws
        // IndexOutOfBoundsException.
        list.remove(list.get(position));
        // The full refresh rebinds every row, so position tags shift past the removed item.
        notifyDataSetChanged();
    }

    public void add(ImgModel imgModel) {
        list.add(imgModel);
        notifyDataSetChanged();
    }


    public void addAll(List<ImgModel> strList) {
        // Replaces the whole content, while addNotAll appends. The list object itself is kept, so
        // a reference obtained from getList sees the new items.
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

    public void setList(List<ImgModel> list) {
        // Swaps the backing list without notifying, so the caller must call notifyDataSetChanged
        // before the view reflects the change.
        this.list = list;
    }

    public OnClickOnRemoveListener getOnClickOnRemoveListener() {
        return onClickOnRemoveListener;
    }

    public void setOnClickOnRemoveListener(OnClickOnRemoveListener onClickOnRemoveListener) {
        this.onClickOnRemoveListener = onClickOnRemoveListener;
    }

    /**
     * 监听接口
     */
    public interface OnClickOnRemoveListener {


        void showOrEdit(int position);

        void onRemove(int position);

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView contextIv;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // This id lets the R.id.img case in onClick recognize clicks on the whole item view.
            itemView.setId(R.id.img);
            contextIv = (ImageView) itemView.findViewById(R.id.iv_img);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
