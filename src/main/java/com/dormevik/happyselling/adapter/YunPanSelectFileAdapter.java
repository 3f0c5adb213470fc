/*
 * Lists YunPanFileBean entries, both folders and files, with a type icon and a selection mark for
 * files. Row clicks are passed to the listener registered through itemOnClick, together with the
 * row's selection ImageView. The adapter never changes isSelect itself, so the listener must
 * update the bean or the icon. The file icon comes from YunPanFileUtils name checks made in a
 * fixed order.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.YunPanFileBean;
import com.dormevik.happyselling.util.YunPanFileUtils;

import java.util.ArrayList;

public class YunPanSelectFileAdapter extends RecyclerView.Adapter<YunPanSelectFileAdapter.ViewHolder> {
    private Context context;
    /**
     * Held as given and not copied; getItemCount treats null as an empty list.
     */
    private ArrayList<YunPanFileBean> mData;
    private OnXrecyclerItemOnclickLlistener onXrecyclerOnclick;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        ImageView fileImageView;
        ImageView selectImageView;
        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            selectImageView = (ImageView) itemView.findViewById(R.id.iv_radio);
            fileImageView = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
    public YunPanSelectFileAdapter(Context context, ArrayList<YunPanFileBean> data) {
        this.context=context;
        this.mData = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yuanpan_file_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stores the adapter position on the row view so code holding only the view can recover
        // it.
        holder.itemView.setTag(position);
        // Marks this holder as not reusable, so RecyclerView does not rebind it to another
        // position; each scroll inflates new rows in exchange for avoiding leftover state.
        holder.setIsRecyclable(false);
        holder.nameTextView.setText(mData.get(position).getFileName());
        if(mData.get(position).isFolder()){
            // Folders hide the selection mark but stay clickable, so the listener also receives
            // folder clicks.
            holder.selectImageView.setVisibility(View.GONE);
            holder.fileImageView.setImageResource(R.drawable.yunpan_img_wenjianj);
        }else{
            holder.selectImageView.setVisibility(View.VISIBLE);
            //文档、xls、pdf、ppt
            if(YunPanFileUtils.isDocument(mData.get(position).getFileName())){
                holder.fileImageView.setImageResource(R.drawable.yunpan_img_doc);
            }else if(YunPanFileUtils.isXls(mData.get(position).getFileName())){
                holder.fileImageView.setImageResource(R.drawable.yunpan_img_xls);
            }else if(YunPanFileUtils.isPdf(mData.get(position).getFileName())){
                holder.fileImageView.setImageResource(R.drawable.yunpan_img_pdf);
            }else if(YunPanFileUtils.isPPt(mData.get(position).getFileName())){
                holder.fileImageView.setImageResource(R.drawable.yunpan_img_ppt);
            }else{
                holder.fileImageView.setImageResource(R.drawable.yunpan_img_unknown_file);
            }
        }

        // Applied to folders too, where the mark is hidden; the icon shows the bean's isSelect at
        // bind time.
        if(mData.get(position).isSelect()){
            holder.selectImageView.setBackgroundResource(R.drawable.im_icon_choose_selected);
        }else{
            holder.selectImageView.setBackgroundResource(R.drawable.im_icon_choose_default);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; this throws if itemOnClick has not
                // been called yet.
                onXrecyclerOnclick.xRcyclerOnclick(position, holder.selectImageView);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    public interface OnXrecyclerItemOnclickLlistener {
        void xRcyclerOnclick(int postion, ImageView imageView);
    }
    public void itemOnClick(OnXrecyclerItemOnclickLlistener itemOnclick){
        this.onXrecyclerOnclick = itemOnclick;
    }

}
