/*
 * Renders one department row in an expandable address-book tree through CommonAdapter's convert
 * hook. Rows at odd department levels get a grey band, and the open flag picks the arrow icon. The
 * deepest level, lastClass, shows only its count, while other levels show a child-department count
 * and any nonzero count. Taps on the count and on the open area go to the listener given to
 * setOnMyClickListener, which must be set before either can be tapped.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.AddressBookDep;

import java.util.List;

public class AddressDepAdapter extends CommonAdapter<AddressBookDep> {

    private OnClickListener onClickListener;
    /**
     * The department level treated as deepest. It stays 0 when the three-argument constructor is
     * used.
     */
    private int lastClass;

    public interface OnClickListener {
        void onClickItem(View view, int position);

        void onClickOpen(View view, int position);
    }

    public AddressDepAdapter(Context context, List<AddressBookDep> list, int layoutId) {
        super(context, list, layoutId);
    }

    public AddressDepAdapter(Context context, List<AddressBookDep> list, int layoutId, int lastClass) {
        super(context, list, layoutId);
        this.lastClass = lastClass;

    }

    @Override
    public void convert(ViewHolder holder, AddressBookDep item, final int position) {
        LinearLayout content = (LinearLayout) holder.getView(R.id.content);
        LinearLayout ll_open = (LinearLayout) holder.getView(R.id.ll_open);
        ImageView iv_arrow = (ImageView) holder.getView(R.id.iv_arrow);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        TextView tv_size = (TextView) holder.getView(R.id.tv_size);
        TextView tv_direct_size = (TextView) holder.getView(R.id.tv_direct_size);

        // Odd levels such as 1 or 3 get the grey band, and even levels get a transparent
        // background. If the final row is at an odd level, it uses a bottom-rounded drawable
        // instead of the flat grey.
        if (isOdd(Integer.valueOf(item.getDepClass()))) {
            if (position == mDataList.size() - 1) {
                //为了让最后一条也是圆角
                content.setBackgroundResource(R.drawable.gray_24_bottom);
            } else {
                content.setBackgroundResource(0);
                content.setBackgroundColor(Color.parseColor("#F0F0F0"));
            }
        } else {
            content.setBackgroundResource(0);
            content.setBackgroundColor(Color.parseColor("#00000000"));
        }

        // An open flag of 1 shows the down arrow, and any other value shows the right arrow.
        if (item.getOpen() == 1) {
            iv_arrow.setImageResource(R.drawable.icon_rili_down);
        } else {
            iv_arrow.setImageResource(R.drawable.icon_rili_right);
        }

        tv_content.setText(item.getName());

        //当且仅当最后一级部门才显示员工人数，否则显示子部门个数
        if (item.getDepClass() == lastClass) {
            iv_arrow.setVisibility(View.INVISIBLE);
            tv_size.setVisibility(View.GONE);
            tv_direct_size.setVisibility(View.VISIBLE);
            tv_direct_size.setText(item.getCount() + "");
        } else {
            //为0时不显示
            if (item.getCount().equals("0")) {
                tv_direct_size.setVisibility(View.GONE);
            } else
            {
                tv_direct_size.setVisibility(View.VISIBLE);
                tv_direct_size.setText(item.getCount()+"");
            }
            iv_arrow.setVisibility(View.VISIBLE);
            tv_size.setVisibility(View.VISIBLE);
            tv_size.setText(item.getChildDep()+"");
        }

        // Both click handlers pass the position captured at this bind.
        tv_direct_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickItem(v, position);
            }
        });

        ll_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickOpen(v, position);
            }
        });

    }

    public void setOnMyClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns true for positive odd values, e.g. 3 % 2 == 1, and false for 0 and even levels.
     */
    public boolean isOdd(int number) {
        return (number % 2 == 1);//如果是true的话，说明是奇数 反之 偶数
    }

}
