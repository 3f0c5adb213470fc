/*
 * Binds each MyDynamicBean post as a row showing its like and comment counts and its date. When
 * the post has text, it shows the text with a small thumbnail; otherwise it shows one large image.
 * Either way the image is the first entry that CommonUtil.getImgString returns from getUrl(). The
 * divider line is hidden on the last row.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.MyDynamicBean;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.DateFormatUtils;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.widget.RoundImageView;

import java.util.List;

public class MyDynamicAdapter extends CommonRecyclerViewAdapter<MyDynamicBean> {
    private Context mContext;

    public MyDynamicAdapter(Context context, List<MyDynamicBean> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, MyDynamicBean entity, int position) {
        TextView tv_time = (TextView) h.getView(R.id.tv_time);
        TextView tv_content=(TextView) h.getView(R.id.tv_content);
        TextView tv_love=(TextView)h.getView(R.id.tv_love);
        TextView tv_comment=(TextView)h.getView(R.id.tv_comment);
        RoundImageView image_big=(RoundImageView)h.getView(R.id.image_big);
        RoundImageView image_small=(RoundImageView)h.getView(R.id.image_small);
        View line=(View)h.getView(R.id.line);
        // The like and comment counts are shown with their labels appended.
        tv_love.setText(entity.getLove()+" 喜欢");
        tv_comment.setText(entity.getCommentCount()+" 评论");
        // An empty date skips setText, so the date is converted from "yyyy-MM-dd HH:mm:ss" to
        // "yyyy-MM-dd HH:mm" only when present.
        if(!TextUtils.isEmpty(entity.getBdate())){
            tv_time.setText(DateFormatUtils.formatDateAll(entity.getBdate(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
        }
        //有文本时显示文本和小图，否则只显示大图
        String[]  imgs= CommonUtil.getImgString(entity.getUrl());
        // Logs the position and every image URL.
        LogUtil.e("MyDynamicAdapter-position="+position);
        LogUtil.e("MyDynamicAdapter-imgs="+imgs.length);
        if(imgs.length>0){
            for(int i=0;i<imgs.length;i++){
                LogUtil.e("MyDynamicAdapter-imgs="+imgs[i]);
            }
        }
        // Only imgs[0] is ever loaded. For example, a post with text and three URLs shows the text
        // plus the first URL in the small view, with the big view hidden.
        if(!TextUtils.isEmpty(entity.getContent())){
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(entity.getContent());
            image_big.setVisibility(View.GONE);
            if(imgs.length>0){
                image_small.setVisibility(View.VISIBLE);
                Glide .with(mContext).load(imgs[0]).placeholder(R.drawable.img_default).error(R.drawable.img_default).into(image_small);
            }else{
                image_small.setVisibility(View.GONE);
            }
        }else{
            image_small.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            if(imgs.length>0){
                image_big.setVisibility(View.VISIBLE);
                Glide .with(mContext).load(imgs[0]).placeholder(R.drawable.img_default).error(R.drawable.img_default).into(image_big);
            }else{
                image_big.setVisibility(View.GONE);
            }
        }
        // No divider after the last row; with 4 items, position 3 hides it.
        if(position==data.size()-1){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_my_dynamic;
    }

}
