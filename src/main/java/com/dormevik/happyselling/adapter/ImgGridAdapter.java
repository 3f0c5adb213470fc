/*
 * Drives a RecyclerView grid of image or link tiles that can be reordered by dragging through
 * MyItemTouchCallback. While the list holds fewer than MAX_COUNT items, one extra trailing cell
 * acts as an add button. One shared onClick serves every cell. The add cell opens LinkEditActivity
 * in link mode (defultRes left at -1) or PhotoPickerActivity in picture mode. Other cells and
 * their close icons report the current position to OnClickOnRemoveListener. Each drag step
 * reorders the list in place and rebuilds a comma-joined oid string, read through getStringBuffer.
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
import com.dormevik.happyselling.helper.MyItemTouchCallback;
import com.dormevik.happyselling.ui.LinkEditActivity;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.GlideRoundTransform;
import com.dormevik.happyselling.widget.photopicker.PhotoPickerActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能：gridview实现拖拽和删除功能适配器
 */

public class ImgGridAdapter extends RecyclerView.Adapter<ImgGridAdapter.ViewHolder> implements View.OnClickListener, MyItemTouchCallback.ItemTouchAdapter {


    /**
     * In picture mode this caps the images a user can hold; continueAdd subtracts the current
     * count from it.
     */
    public static final int PLURAL = 3;

    /**
     * Once the list reaches this size, the add cell disappears.
     */
    public static final int MAX_COUNT = 20; // 最大元素值

    //列表数据
    List<ImgModel> list = new ArrayList<ImgModel>();

    /**
     * A copy of list taken after each move and used only to build stringBuffer.
     */
    List<ImgModel> list2 = new ArrayList<ImgModel>();

    View addTv;
    //编辑时进入页面
    private Bundle bundle;
    private Activity gotoActivity;

    /**
     * Null until the first successful onMove. After that it holds each oid followed by a comma;
     * for oids 7 and 9 it is "7,9,".
     */
    private StringBuffer stringBuffer;

    /**
     * -1 means link mode. Any other value switches to picture mode, but the value itself is never
     * used as a resource id.
     */
    int defultRes = -1;

    int fromPositions = -1;
    int toPositions = -1;

    boolean frist = true;

    public boolean isFrist() {
        return frist;
    }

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

    /**
     * This activity starts LinkEditActivity and PhotoPickerActivity, and receives the picker's
     * result under request code 2.
     */
    Activity c;

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setDefultRes(int d) {
        defultRes = d;
    }

    public ImgGridAdapter(Activity context) {
        c = context;
    }

    /**
     * The given list is kept by reference, not copied, so the caller and the adapter share it.
     */
    public ImgGridAdapter(List<ImgModel> list, Activity context) {
        this.list = list;
        c = context;
    }

    @Override
    public ImgGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the item layout's root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_images, null);
        return new ViewHolder(view);
    }

    /**
     * view的绑定，代替 getView
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder is stored in tags because one shared onClick serves every cell and reads its
        // current adapter position. The ViewHolder gives itemView the id R.id.img so the switch
        // can tell cell clicks apart from close clicks.
        holder.itemView.setTag(holder);

        holder.closeIv.setTag(holder);
        holder.tvName.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.closeIv.setOnClickListener(this);
        // This matches getItemCount: with 2 items there are 3 cells, and position 2 is the add
        // cell. With MAX_COUNT items there is no add cell.
        if (position == list.size() && list.size() != MAX_COUNT) {
            //  最后一个添加按钮
            if (defultRes == -1) {
                holder.tvName.setText("添加");
                holder.contextIv.setImageResource(R.drawable.bcm_icon_add_link);
            } else {
                holder.contextIv.setImageResource(R.drawable.bcm_img_add_piture);
            }
            holder.closeIv.setVisibility(View.INVISIBLE);

        } else {


            //  此处判断不是最后一个

            //图片加载
            if (!TextUtils.isEmpty(list.get(position).getPicurl())) {

                Glide.with(holder.itemView.getContext())
                        .load(list.get(position).getPicurl()).centerCrop()
                        .placeholder(R.color.bg_all).dontAnimate()
                        .into(holder.contextIv);
                Log.e("------getPicurl", "---" + list.get(position).getPicurl());

            } else if(!TextUtils.isEmpty(list.get(position).getResImg())){

                // resImg is looked up by name as a static field of R.drawable. A name with no
                // matching field throws, and the failure image is shown instead.
                Class clazz = R.drawable.class;
                try {
                    Field field = clazz.getField(list.get(position).getResImg());
                    int res_ID = field.getInt(field.getName());
                    holder.contextIv.setImageResource(res_ID);
                } catch (Exception e) {
                    holder.contextIv.setImageResource(R.drawable.load_fail);
                    Log.e("------Exception", "---" + e.toString());
                }
                Log.e("------getResImg", "---" + list.get(position).getResImg());

            } else if(!TextUtils.isEmpty(list.get(position).getFileurl())){

                File imageFile = new File(list.get(position).getFileurl());
                // If the file is missing, the load-failure image is shown.
                if (imageFile.exists()) {

                    // Only local files get rounded corners, with radius 15; remote images are only
                    // center-cropped.
                    Glide.with(holder.itemView.getContext()).load(imageFile).
                            centerCrop().transform(new GlideRoundTransform(holder.itemView.getContext(), 15))
                            .placeholder(R.color.bg_all).dontAnimate().into(holder.contextIv);

                } else {
                    holder.contextIv.setImageResource(R.drawable.load_fail);
                }
            }else{


                holder.contextIv.setImageResource(R.drawable.load_fail);


            }
            // Each item decides through isShowColse whether its close icon shows.
            if (list.get(position).isShowColse()) {
                holder.closeIv.setVisibility(View.VISIBLE);

            } else {
                holder.closeIv.setVisibility(View.INVISIBLE);

            }
            //标题加载
            holder.tvName.setText(list.get(position).getImgTitle());
        }

    }


    @Override
    public int getItemCount() {
        // 5 items give 6 cells, the last being the add cell. 20 items give 20 cells.
        return list.size() >= MAX_COUNT ? list.size() : list.size() + 1;
    }

    @Override
    public void onClick(View view) {
        final int position;
        switch (view.getId()) {
            case R.id.img:
                // getAdapterPosition gives the index after any moves or removals since binding.
                // NO_POSITION, for a holder awaiting layout, ignores the click.
                position = ((ViewHolder) view.getTag()).getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                if (position == list.size() && list.size() != MAX_COUNT) {
                    continueAdd(list);

                } else {
                    // With no listener set, taps on existing tiles do nothing.
                    if (onClickOnRemoveListener == null) {

                    } else {
                        onClickOnRemoveListener.showOrEdit(position);
                    }
                }

                break;
            case R.id.iv_close:

                position = ((ViewHolder) view.getTag()).getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }

                if (onClickOnRemoveListener == null) {

                } else {
                    // The adapter removes nothing here. The listener gets the position and can
                    // call remove itself.
                    onClickOnRemoveListener.onRemove(position);
                }

            break;
        }

    }

    /**
     * Starts a new instance of g's class from c, passing the bundle as extras if there is one. It
     * does nothing when g or c is null.
     */
    private void showInfo(Bundle bundle, Activity g) {
        if (g == null) {

        } else {
            if (c != null) {

                Intent intent = new Intent(c, g.getClass());
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                c.startActivity(intent);

            }


        }


    }

    OnClickOnRemoveListener onClickOnRemoveListener;

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView contextIv;
        ImageView closeIv;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // This id is what lets the onClick switch tell a cell tap apart from a tap on
            // iv_close.
            itemView.setId(R.id.img);
            contextIv = (ImageView) itemView.findViewById(R.id.iv_img);
            closeIv = (ImageView) itemView.findViewById(R.id.iv_close);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);

        }

    }

    public interface OnClickOnRemoveListener {
        void onRemove(int position);

        void showOrEdit(int position);
    }


    @Override
    public void onMove(int fromPosition, int toPosition) {
        LogUtil.e("fromPosition=    " + fromPosition + "    toPosition=    " + toPosition + "     list.size=   " + list.size());

        // Any move to or from index list.size(), the add cell, is ignored. This keeps the add cell
        // last and keeps list.get in range.
        if (fromPosition == list.size() || toPosition == list.size()) {

        } else {

            LogUtil.e("fromPosition=" + list.get(fromPosition).getImgTitle() + "toPosition=" + list.get(toPosition).getImgTitle());
            // 1.交换位置重新排序

            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(list, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(list, i, i - 1);
                }
            }

            // 2.局部刷新
            notifyItemMoved(fromPosition, toPosition);

            // The oid string is rebuilt from scratch after every drag step, so it always reflects
            // the current order.
            list2.clear();
            list2.addAll(list);
            stringBuffer = new StringBuffer();
            for (int i = 0; i < list2.size(); i++) {

                stringBuffer.append(list2.get(i).getOid() + ",");
            }
            LogUtil.e("---排序后------" + stringBuffer);

        }


    }

    public StringBuffer getStringBuffer() {
        return stringBuffer;
    }

    @Override // 左右滑动
    public void onSwiped(int position) {
        // The item is removed without a bounds check and the removal is animated, unlike remove,
        // which refreshes the whole grid.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(int position) {
        // A position past the end leaves the list unchanged, but the grid still refreshes.
        if (list != null && position < list.size()) {
            list.remove(position);
        }

        notifyDataSetChanged();
    }

    /**
     * The parameter hides the field; onClick passes the field itself. In link mode the bundle is
     * forwarded to LinkEditActivity. In picture mode the picker is allowed only the remaining
     * slots.
     */
    public void continueAdd(List<ImgModel> list) {

        LogUtil.e("list.size()==" + list.size());
        //   此处跳整个页面
        if (defultRes == -1) {
            Intent intent = new Intent(c, LinkEditActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            c.startActivity(intent);

        } else {
            int maxNum = 3;
            Intent intent = new Intent(c, PhotoPickerActivity.class);
            intent.putExtra("is_show_camera", true);
            intent.putExtra("select_mode", 1);
            if (list.size() > 0) {
                // With 1 image, maxNum is 3 - 1 = 2. With an empty list it stays 3. With exactly
                // 3, a toast is shown and the picker is not opened.
                maxNum = PLURAL - (list.size() >= 3 ? 3 : list.size());
                if (list.size() == 3) {
                    ToastUtil.show("最多只能选择 3 张图片哦");
                    return;

                }

            }
            intent.putExtra("max_num", maxNum);
            // The picker's result goes to c's onActivityResult with request code 2. Nothing in
            // this class handles it.
            c.startActivityForResult(intent, 2);
        }
    }

    /**
     * Appends the item without checking MAX_COUNT. The add cell vanishes once the size reaches it.
     */
    public void add(ImgModel imgModel) {
        list.add(imgModel);
        notifyDataSetChanged();
    }

    public void addAll(List<ImgModel> strList) {
        // The list is cleared in place first, so strList must not be this adapter's own list.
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

    /**
     * This returns the live list. Outside changes show up on the next refresh but do not trigger
     * one.
     */
    public List<ImgModel> getList() {
        return list;
    }

    public void setList(List<ImgModel> list) {
        // Only the reference is replaced. The caller must notify the adapter for the grid to
        // update.
        this.list = list;
    }


    public OnClickOnRemoveListener getOnClickOnRemoveListener() {
        return onClickOnRemoveListener;
    }

    public void setOnClickOnRemoveListener(OnClickOnRemoveListener onClickOnRemoveListener) {
        this.onClickOnRemoveListener = onClickOnRemoveListener;
    }
}
