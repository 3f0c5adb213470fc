/*
 * Supplies one page per approval to a ViewPager, showing a status image or the approver's head
 * image, the status text and a (我的…) type label. Each page view is inflated fresh, added to the
 * container and returned as its own key, which isViewFromObject compares by identity and
 * destroyItem removes. Page taps are forwarded with the page position to the listener given to
 * setOnItemClickListener.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Approval;
import com.dormevik.happyselling.widget.CircleImageView;

import java.util.List;

public class ApplyPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Approval> approvals;

    public ApplyPagerAdapter(Context context, List<Approval> approvals) {
        this.context = context;
        this.approvals = approvals;
    }

    @Override
    public int getCount() {
        return approvals.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.item_shenqing_list, null);
        CircleImageView iv_head = view.findViewById(R.id.iv_head);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_typ = view.findViewById(R.id.tv_type);
        // 申请成功 and 申请失败 get fixed images; any other status loads the head image URL through Glide,
        // showing the default person image while loading or on error.
        if (approvals.get(position).getStatus().equals("申请成功")) {
            iv_head.setImageResource(R.drawable.img_succes);
        } else if (approvals.get(position).getStatus().equals("申请失败")) {
            iv_head.setImageResource(R.drawable.img_fails);
        } else {
            Glide.with(context).load(approvals.get(position).getHeadimg())
                    .dontAnimate()
                    .placeholder(R.drawable.aop_img_person_default)
                    .error(R.drawable.aop_img_person_default)
                    .into(iv_head);
        }
        tv_content.setText(approvals.get(position).getStatus());
        // The type is wrapped in the label, so a stype of 请假 is shown as (我的请假).
        tv_typ.setText("(我的" + approvals.get(position).getStype() + ")");

        //设置点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be registered before any page is tapped, since it is called
                // directly here.
                onItemClickListenerl.onItemClick(view, position);
            }
        });
        container.addView(view);
        return view;
    }

    private OnItemClickListener onItemClickListenerl;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListenerl = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
