/*
 * Binds a list of TalkCommentListBean entries to item_talk rows in a RecyclerView. Each row shows
 * the poster's name, a formatted time, an avatar, the like count and state, the text, and up to
 * three images taken from a comma-separated URL field. Taps on the like icon go to the listener
 * registered through zanClick, which receives the icon, the count view and the row position so it
 * can update them in place. Taps on an image call previewImg, which splits the same URL field
 * again and opens the gallery at the tapped index.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.TalkCommentListBean;
import com.dormevik.happyselling.ui.ImageGralleryPagerActivity;
import com.dormevik.happyselling.util.DataUtils;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TalkListAdapter extends RecyclerView.Adapter<TalkListAdapter.ViewHolder> {
    private ArrayList<TalkCommentListBean> mData;
    private Context context;
    /**
     * Set only through zanClick. The like-icon handler calls it directly, so it must be registered
     * before any row can be tapped.
     */
    ZanClickListener zanClickListener;

    public interface ZanClickListener {
        /**
         * Hands over the row's own icon and count views so the handler can change the like state
         * without rebinding the row.
         */
        void onClick(ImageView ivZan, TextView tvNum, int adpterPosition);
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList. Any other List type fails
     * here with a ClassCastException.
     */
    public TalkListAdapter(Context context, List<TalkCommentListBean> data) {
        this.mData = (ArrayList<TalkCommentListBean>) data;
        this.context = context;
    }

    @Override
    public TalkListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_talk, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The holder is never reused for another position. The image branches below only switch
        // groups to visible and never reset the others, so this keeps a group shown for one row
        // from appearing on a later row.
        holder.setIsRecyclable(false);
        TalkCommentListBean entity = mData.get(position);
        holder.tv_name.setText(entity.getName());
        // A null or empty date shows the fixed placeholder instead of being passed to the
        // formatter.
        if (entity.getBdate()==null||entity.getBdate().isEmpty()){
            holder.tv_time.setText("00-00 00:00");
        }else {
            holder.tv_time.setText(DataUtils.formatDateAll(entity.getBdate(),"MM-dd HH:mm"));
        }

        Glide.with(context).load(entity.getHeadimg()).error(R.drawable.aop_img_person_default).into(holder.headImg);
        holder.tv_num.setText(entity.getZan());
        holder.tv_content.setText(entity.getContent());
        // Only the exact string "1" shows the liked icon. Every other value shows the gray icon.
        if(entity.getIsZan().equals("1")){
            holder.iv_zan.setImageResource(R.drawable.icon_zan_like);
        }else{
            holder.iv_zan.setImageResource(R.drawable.icon_zan_gray);
        }

        holder.iv_zan.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                zanClickListener.onClick(holder.iv_zan,holder.tv_num,position);
            }
        });
        //组装图片
        if(mData.get(position).getUrl().indexOf(",")!=-1){
            String[] strArr = mData.get(position).getUrl().split(",");
            // Java's split drops trailing empty strings. "a," gives one element and goes to case
            // 1; "," gives zero elements and reaches the else branch, which hides every image
            // group.
            if(strArr.length>0){
                switch (strArr.length) {
                    case 1:
                        holder.img1.setVisibility(View.VISIBLE);
                        Glide.with(context).load(strArr[0]).error(R.drawable.load_fail).into(holder.img1);
                        break;
                    // Two URLs, for example "a,b", fill img2 and img3 inside layout_img2. Three
                    // URLs fill img4 to img6 inside layout_img3.
                    case 2:
                        holder.layout_img2.setVisibility(View.VISIBLE);
                        Glide.with(context).load(strArr[0]).error(R.drawable.load_fail).into(holder.img2);
                        Glide.with(context).load(strArr[1]).error(R.drawable.load_fail).into(holder.img3);
                        break;
                    case 3:
                        holder.layout_img3.setVisibility(View.VISIBLE);
                        Glide.with(context).load(strArr[0]).error(R.drawable.load_fail).into(holder.img4);
                        Glide.with(context).load(strArr[1]).error(R.drawable.load_fail).into(holder.img5);
                        Glide.with(context).load(strArr[2]).error(R.drawable.load_fail).into(holder.img6);
                        break;
                    // Four or more URLs show no images at all.
                    default:
                        holder.img1.setVisibility(View.GONE);
                        holder.layout_img2.setVisibility(View.GONE);
                        holder.layout_img3.setVisibility(View.GONE);
                        break;
                }
            }else {
                holder.img1.setVisibility(View.GONE);
                holder.layout_img2.setVisibility(View.GONE);
                holder.layout_img3.setVisibility(View.GONE);
            }

        }else {
            // Without a comma, a non-empty string is one image shown in img1, and an empty string
            // hides all three groups.
            if(!"".equals(mData.get(position).getUrl())) {
                holder.img1.setVisibility(View.VISIBLE);
                Glide.with(context).load(mData.get(position).getUrl()).error(R.drawable.load_fail).into(holder.img1);
            }else {
                holder.img1.setVisibility(View.GONE);
                holder.layout_img2.setVisibility(View.GONE);
                holder.layout_img3.setVisibility(View.GONE);
            }
        }

        //点击图片预览
        holder.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index passed is the URL's place in the split list. img1, img2 and img4 pass
                // 0, img3 and img5 pass 1, and img6 passes 2. This matches how each group was
                // filled above.
                previewImg(position,0);
            }
        });
        holder.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewImg(position,0);
            }
        });
        holder.img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewImg(position,1);
            }
        });
        holder.img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewImg(position,0);
            }
        });
        holder.img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewImg(position,1);
            }
        });holder.img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewImg(position,2);
            }
        });
    }

    /**
     * 图片预览
     */
    public void previewImg(int position,int index){
        // The gallery receives the starting index under "image_index" and the URL list under
        // "imgs".
        Intent intent = new Intent(context, ImageGralleryPagerActivity.class);
        intent.putExtra("image_index",index);

        ArrayList<String> imgs = new ArrayList<String>();
        // An empty URL field sends an empty list. A field with commas sends every split entry,
        // including lists of four or more that the row itself never displayed.
        if(!mData.get(position).getUrl().isEmpty()) {
            if (mData.get(position).getUrl().indexOf(",") != -1) {
                String[] strArr = mData.get(position).getUrl().split(",");
                for (int i = 0; i < strArr.length; i++) {
                    imgs.add(strArr[i]);
                }
            } else {
                imgs.add(mData.get(position).getUrl());
            }
        }
        intent.putStringArrayListExtra("imgs",imgs);
        context.startActivity(intent);
    }

    /**
     * Caches the row's views once per inflation. onBindViewHolder shows layout_img2 when it fills
     * img2 and img3, and layout_img3 when it fills img4 to img6.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_time,tv_num,tv_content;
        RoundImageView img1,img2,img3,img4,img5,img6;
        LinearLayout layout_img2,layout_img3;
        ImageView  iv_zan;
        ImageView headImg;

        public ViewHolder(View itemView) {
            super(itemView);
            headImg = (ImageView) itemView.findViewById(R.id.user_head_img);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            iv_zan = (ImageView) itemView.findViewById(R.id.iv_zan);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            img1 = (RoundImageView) itemView.findViewById(R.id.ri_img1);
            layout_img2 = (LinearLayout) itemView.findViewById(R.id.layout_img2);
            img2 = (RoundImageView) itemView.findViewById(R.id.ri_img2);
            img3 = (RoundImageView) itemView.findViewById(R.id.ri_img3);
            layout_img3 = (LinearLayout) itemView.findViewById(R.id.layout_img3);
            img4 = (RoundImageView) itemView.findViewById(R.id.ri_img4);
            img5 = (RoundImageView) itemView.findViewById(R.id.ri_img5);
            img6 = (RoundImageView) itemView.findViewById(R.id.ri_img6);
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before the data arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces any listener set earlier. The most recent one receives all later like taps.
     */
    public void zanClick(ZanClickListener zanClickListener){
        this.zanClickListener = zanClickListener;
    }
}
