/*
 * RecyclerView adapter for a feed of HappyNewsListBean posts. Each row shows the author's name and
 * avatar, the time string, the URL-decoded text, and the first image of the post. The delete icon
 * appears only on posts whose getUid equals the signed-in user's oid; tapping it reports the
 * position to the listener set through itemOnClick. Tapping the image opens
 * ImageGralleryPagerActivity with a single URL taken from the part of getImg after the '$'
 * separator. Rows are marked non-recyclable, so each binding works on a fresh holder.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.HappyNewsListBean;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.ui.ImageGralleryPagerActivity;

import java.net.URLDecoder;
import java.util.ArrayList;


public class HappyNewsAdapter extends RecyclerView.Adapter<HappyNewsAdapter.ViewHolder> {

    private Context context;
    private ArrayList<HappyNewsListBean> mData;

    public HappyNewsAdapter(Context context, ArrayList<HappyNewsListBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.happy_news_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position is stored as a tag, but nothing in this adapter reads it.
        holder.itemView.setTag(position);
        // imgImageView is only ever hidden here and never made visible again. Keeping holders out
        // of reuse stops a hidden image from carrying over to another post.
        holder.setIsRecyclable(false);
        if(Constants.user.getOid().equals(mData.get(position).getUid())){
            holder.garbageImageView.setVisibility(View.VISIBLE);
        }else{
            holder.garbageImageView.setVisibility(View.GONE);
        }


        holder.garbageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position captured at bind time. It must be registered
                // through itemOnClick before a delete icon can be tapped.
                onXrecyclerOnclick.xRcyclerOnclick(position);
            }
        });
        holder.nameTextView.setText(mData.get(position).getName());
        holder.timeTextView.setText(mData.get(position).getBdate());
        // The one-argument URLDecoder.decode uses the platform default charset and turns '+' into
        // a space.
        holder.txtTextView.setText(URLDecoder.decode(mData.get(position).getContent()));
        Glide.with(context).load(mData.get(position).getHeadimg()).placeholder(R.drawable.aop_img_person_default).
                error(R.drawable.aop_img_person_default).into(holder.iconImageView);
        // The literal-first equals returns false for null, and the null check then keeps split
        // from being called on null.
        if (!"".equals(mData.get(position).getImg()) && mData.get(position).getImg() != null) {

            // split takes a regex, so '$' is escaped. For "a$b", s[0] is "a", the thumbnail loaded
            // here, and s[1] is "b", the URL the click handler sends to the gallery.
            String[] s = mData.get(position).getImg().split("\\$");
            Glide.with(context).load(s[0]).placeholder(R.drawable.loading).error(R.drawable.load_fail).into(holder.imgImageView);
        } else {
            holder.imgImageView.setVisibility(View.GONE);
        }
        holder.imgImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageGralleryPagerActivity.class);
                intent.putExtra("image_index", 0);

                //拆分图片地址

                ArrayList<String> imgs = new ArrayList<String>();
                String source = mData.get(position).getImg();
                // This needs getImg to contain a '$' followed by a second part. A post with no
                // image has its view hidden, so it cannot reach this handler.
                String target = source.split("\\$")[1];
                imgs.add(target);
                intent.putStringArrayListExtra("imgs", imgs);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconImageView;  //图标
        ImageView garbageImageView; //垃圾桶
        ImageView imgImageView; //图片
        TextView nameTextView;  //名称
        TextView timeTextView;  //时间
        TextView txtTextView;   //文字

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.tv_happy_item_name);
            timeTextView = (TextView) itemView.findViewById(R.id.tv_happy_item_time);
            txtTextView = (TextView) itemView.findViewById(R.id.tv_happy_item_text);
            iconImageView = (ImageView) itemView.findViewById(R.id.iv_happy_item_icon);
            garbageImageView = (ImageView) itemView.findViewById(R.id.iv_happy_item_delete);
            imgImageView =  (ImageView)itemView.findViewById(R.id.iv_happy_item_img);
        }
    }


    public interface OnXrecyclerItemOnclickLlistener {
        void xRcyclerOnclick(int position);
    }


    /**
     * This stays null until itemOnClick is called.
     */
    private OnXrecyclerItemOnclickLlistener onXrecyclerOnclick;

    public void itemOnClick(OnXrecyclerItemOnclickLlistener itemOnclick){
        this.onXrecyclerOnclick=itemOnclick;
    }

}
