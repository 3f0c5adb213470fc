/*
 * Binds each Order row to one layout: its content, a shortened timestamp, and either a
 * closed-status label or a completion line with a row of member avatars. Some rows also show a
 * group header, which reads the counts given to setStatusCount. While both counts are zero, no row
 * shows a header.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Order;
import com.dormevik.happyselling.util.CommonUtil;
import com.dormevik.happyselling.util.DateFormatUtils;
import com.dormevik.happyselling.widget.CircleImageView;

import java.util.List;

public class MyCommandAdapter extends CommonRecyclerViewAdapter<Order> {
    private Context mContext;
    /**
     * Counts shown in the group header. When no is positive it wins at position 0, and only yes is
     * used on later rows.
     */
    private int no;
    private int yes;

    public MyCommandAdapter(Context context, List<Order> data) {
        super(context, data);
        this.mContext = context;
    }
    public void setStatusCount(int no,int yes){
        this.no=no;
        this.yes=yes;
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, Order entity, int position) {
        TextView tv_time = (TextView) h.getView(R.id.tv_time);
        TextView tv_content=(TextView) h.getView(R.id.tv_content);
        TextView tv_status_count=(TextView)h.getView(R.id.tv_status_count);
        TextView tv_command_status=(TextView)h.getView(R.id.tv_command_status);
        LinearLayout layout_has_img=(LinearLayout)h.getView(R.id.layout_has_img);
        LinearLayout layout_imgs=(LinearLayout)h.getView(R.id.layout_imgs);
        TextView tv_person_count=(TextView)h.getView(R.id.tv_person_count);
        tv_content.setText(entity.getContent());
        // getBdate() must match "yyyy-MM-dd HH:mm:ss" and is shown as "MM-dd HH:mm".
        tv_time.setText(DateFormatUtils.formatDateAll(entity.getBdate(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        // close "2" shows only the status label, "1" counts finished people and "0" counts
        // unfinished ones. For any other value tv_person_count keeps whatever text the recycled
        // view had.
        if("2".equals(entity.getClose())){
            tv_command_status.setVisibility(View.VISIBLE);
            layout_has_img.setVisibility(View.GONE);
        }else{
            tv_command_status.setVisibility(View.GONE);
            layout_has_img.setVisibility(View.VISIBLE);
            // getCount() is parsed with Integer.parseInt, so text that is not a number throws. For
            // example, count "8" with close "1" shows "等8人已完成", and count "3" shows "3人已完成".
            if("1".equals(entity.getClose())&&Integer.parseInt(entity.getCount())>5){//5个以上的显示等于几人已完成
                tv_person_count.setText("等"+entity.getCount()+"人已完成");
            }else if("1".equals(entity.getClose())&&Integer.parseInt(entity.getCount())<=5){
                tv_person_count.setText(entity.getCount()+"人已完成");
            }
            if("0".equals(entity.getClose())&&Integer.parseInt(entity.getCount())>5){//5个以上的显示等于几人未完成
                tv_person_count.setText("等"+entity.getCount()+"人未完成");
            }else if("0".equals(entity.getClose())&&Integer.parseInt(entity.getCount())<=5){
                tv_person_count.setText(entity.getCount()+"人未完成");
            }
            String[] imgs= CommonUtil.getImgString(entity.getMemberImgs());
            // Clears avatars added when this recycled row showed another order.
            layout_imgs.removeAllViews();
            // When count is over 5, one extra generic icon_ren avatar follows the member avatars.
            // For example, 5 image URLs with count "8" add 6 views, and the sixth is the icon.
            if(imgs.length>0){
                int count;
                if(Integer.parseInt(entity.getCount())>5){
                    count=imgs.length+1;//5个以上的多显示一个图片
                }else{
                    count=imgs.length;
                }
                for(int i=0;i<count;i++){
                    CircleImageView imageView=new CircleImageView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each avatar is a 30dp square with a 5dp right margin.
                    params.height=CommonUtil.dp2px(mContext,30);
                    params.width=CommonUtil.dp2px(mContext,30);
                    params.rightMargin=CommonUtil.dp2px(mContext,5);
                    imageView.setLayoutParams(params);
                    if(Integer.parseInt(entity.getCount())>5&&i==imgs.length){//多显示的一个是单独图片
                        Glide.with(mContext).load(R.drawable.icon_ren)
                                .dontAnimate()
                                .placeholder(R.drawable.icon_ren)
                                .error(R.drawable.icon_ren) .into(imageView);
                    }else{
                        Glide.with(mContext).load(imgs[i])
                                .dontAnimate()
                                .placeholder(R.drawable.aop_img_person_default)
                                .error(R.drawable.aop_img_person_default) .into(imageView);
                    }
                    layout_imgs.addView(imageView);
                }
            }
        }
        // Row 0 gets a header when either count is positive. A later row gets one only when yes is
        // positive and its getFirstC() differs from the row above. For example, first letters A,
        // A, B with yes=4 give "A(4)" on row 0 and "B(4)" on row 2.
        if (no > 0&&position==0) {
            tv_status_count.setText(entity.getFirstC() + "(" + no + ")");
            tv_status_count.setVisibility(View.VISIBLE);
        }else if(yes>0&&position==0){
            tv_status_count.setText(entity.getFirstC() + "(" + yes + ")");
            tv_status_count.setVisibility(View.VISIBLE);
        } else {
            if(yes>0&&position>0&&!entity.getFirstC().equals(data.get(position - 1).getFirstC())){//首字母与上一条不同时显示分组
                tv_status_count.setText(entity.getFirstC() + "(" + yes + ")");
                tv_status_count.setVisibility(View.VISIBLE);
            }else {
                tv_status_count.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        // Every order row uses this one layout, whatever the view type.
        return R.layout.item_my_command;
    }

}
