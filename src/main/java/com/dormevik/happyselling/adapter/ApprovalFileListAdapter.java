/*
 * Shows attachment thumbnails in a RecyclerView, each with a name and an optional close icon, from
 * a list of ImgModel. Binding picks the image source in order: a picture URL loaded by Glide, a
 * drawable looked up by its resource name, a local file path, or else the load_fail image. Tapping
 * a close icon removes that entry through remove() and hands the shortened list to the registered
 * OnClickOnRemoveListener. The list is held by reference, so the add, remove and replace methods
 * change the caller's list too, and each refreshes the whole view when it changes something.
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
import com.dormevik.happyselling.util.LogUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Description ：审核附件adapter
 */
public class ApprovalFileListAdapter extends RecyclerView.Adapter<ApprovalFileListAdapter.ViewHolder> implements View.OnClickListener {
    public static final int MAX_COUNT = 9;


    Activity c;

    public static final int PLURAL = 3;

    private Bundle bundle;

    private Activity gotoActivity;
    /**
     * 放图片的数组
     */
    List<ImgModel> list = new ArrayList<>();

    public ApprovalFileListAdapter(Activity context) {
        this.c = context;
    }

    public ApprovalFileListAdapter(List<ImgModel> list, Activity context) {
        this.list = list;
        this.c = context;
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

    /**
     * 设置默认传值
     */
    public void setDefultRes(int d) {
        this.defultRes = d;
    }

    int defultRes = -1;

    @Override
    public ApprovalFileListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApprovalFileListAdapter.ViewHolder holder, int position) {
        // The bound position goes into tags so the shared onClick knows which row was tapped;
        // every list change calls notifyDataSetChanged, which rebinds all rows and refreshes these
        // tags.
        holder.itemView.setTag(position);
        holder.closeIv.setTag(position);
        holder.tvName.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.closeIv.setOnClickListener(this);
        //加载图片链接
        if (!TextUtils.isEmpty(list.get(position).getPicurl())) {
            Glide.with(holder.itemView.getContext())
                    .load(list.get(position).getPicurl())
                    .placeholder(R.drawable.file_attach_folder)
                    .dontAnimate()
                    .into(holder.contextIv);
            Log.e("------getPicurl", "---" + list.get(position).getPicurl());
        } else if (!TextUtils.isEmpty(list.get(position).getResImg())) {
            Class drawable = R.drawable.class;
            try {
                // getField finds the public static id in R.drawable by name, so file_attach_folder
                // yields R.drawable.file_attach_folder; the field is static, so the argument to
                // getInt is ignored. An unknown name throws and shows load_fail.
                Field field = drawable.getField(list.get(position).getResImg());
                int res_ID = field.getInt(field.getName());
                holder.contextIv.setImageResource(res_ID);
            } catch (Exception e) {
                holder.contextIv.setImageResource(R.drawable.load_fail);
                Log.e("------Exception", "---" + e.toString());
            }
            Log.e("------getResImg", "---" + list.get(position).getResImg());
        } else if (!TextUtils.isEmpty(list.get(position).getFileurl())) {
            // Reached only when both picurl and resImg are empty.
            File imageFile = new File(list.get(position).getFileurl());
            // A path that does not exist on disk shows the folder image.
            if (imageFile.exists()) {
                Glide.with(holder.itemView.getContext())
                        .load(imageFile)
                        .placeholder(R.drawable.file_attach_folder)
                        .error(R.drawable.file_attach_folder)
                        .dontAnimate()
                        .into(holder.contextIv);
            } else {
                holder.contextIv.setImageResource(R.drawable.file_attach_folder);
            }
        } else {
            holder.contextIv.setImageResource(R.drawable.load_fail);
        }

        // INVISIBLE keeps the close icon's space, so rows with and without it line up.
        if (list.get(position).isShowColse()){
            holder.closeIv.setVisibility(View.VISIBLE);
        }else {
            holder.closeIv.setVisibility(View.INVISIBLE);
        }
        holder.tvName.setText(list.get(position).getImgTitle());
    }

    @Override
    public int getItemCount() {
        // A list set to null through setList counts as empty instead of failing.
        return null == list ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        // Item views also send clicks here, but their id is R.id.img, so only the close icon's id
        // leads to any action.
        switch (v.getId()) {
            case R.id.iv_close:   //关闭
                int position = (Integer) v.getTag();
                if (null != onClickOnRemoveListener) {
                    onClickOnRemoveListener.onRemoveFinish(remove(position));
                }
                break;
        }

    }

    /**
     * 显示 item的Activity
     */
    private void showInfo(Bundle bundle, Activity activity) {
        if (null == activity || null == c) {
            return;
        }
        Intent intent = new Intent(c, activity.getClass());
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        c.startActivity(intent);
    }


    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView contextIv;
        ImageView closeIv;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setId(R.id.img);
            contextIv = itemView
                    .findViewById(R.id.iv_img);
            closeIv = (ImageView) itemView.findViewById(R.id.iv_close);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }


    /**
     * 完成删除的回调
     */
    public interface OnClickOnRemoveListener {
        void onRemoveFinish(List<ImgModel> list);
    }

    OnClickOnRemoveListener onClickOnRemoveListener;


    /**
     * 移除 item
     */
    public List<ImgModel> remove(int position) {
        LogUtil.e("-----删除="+position);
        // A position at or past the end, or a null list, changes nothing and returns null, which
        // onClick still passes to the listener.
        if (null != list && position < list.size()) {
            // Removal is by object, so if equal entries exist the first equal one is removed,
            // which may not be the tapped row.
            list.remove(list.get(position));
            notifyDataSetChanged();
            return list;
        }
        return null;
    }

    /**
     * 添加数据
     */
    public void add(ImgModel imgModel) {
        list.add(imgModel);
        notifyDataSetChanged();
    }


    /**
     * 添加附件
     */
    public void addList(List<ImgModel> strList) {
        // Appends only when a list exists; with a null list the call is ignored.
        if (null != list) {
            list.addAll(strList);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加多个数据
     */
    public void addAll(List<ImgModel> strList) {
        if (null != list) {
            // Replaces the contents in place: the same list object is cleared and refilled, so a
            // list handed in through setList or the constructor is emptied too.
            list.clear();
            list.addAll(strList);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加多个数据
     */
    public void addNotAll(List<ImgModel> strList) {
        // Unlike addList, appends without checking for a null list.
        list.addAll(strList);
        notifyDataSetChanged();
        LogUtil.e("------添加图片","---"+strList.size());
    }

    public List<ImgModel> getList() {
        return list;
    }

    /**
     * 设置数据源
     */
    public void setList(List<ImgModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public OnClickOnRemoveListener getOnClickOnRemoveListener() {
        return onClickOnRemoveListener;
    }

    public void setOnClickOnRemoveListener(OnClickOnRemoveListener onClickOnRemoveListener) {
        this.onClickOnRemoveListener = onClickOnRemoveListener;
    }
}
