/*
 * Feeds a list-style widget with one cell per TitleTarget, each showing a count above a short
 * label on a colored bar. getView inflates my_target_title_item once per recycled cell and caches
 * its three views in a ViewHolder stored as the view's tag. It then colors the bar by position and
 * wraps the option name. The list is held by reference and replaced wholesale through addList.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.TitleTarget;
import com.dormevik.happyselling.util.LogUtil;

import java.util.List;

/**
 * 我的指标 标题栏适配器
 */
public class MyTargetTitleAdapter extends BaseAdapter {
    private Context mContext;
    private List<TitleTarget> mTitleTarget;

    public MyTargetTitleAdapter(Context context, List<TitleTarget> TitleTarget) {
        this.mContext = context;
        this.mTitleTarget = TitleTarget;
    }

    /**
     * Only swaps the list reference; the widget redraws with the new rows after
     * notifyDataSetChanged is called on this adapter.
     */
    public void addList(List<TitleTarget> TitleTarget) {
        mTitleTarget = TitleTarget;

        LogUtil.e("TitleTarget===" + TitleTarget);
    }

    @Override
    public int getCount() {
        return mTitleTarget.size();
    }

    @Override
    public Object getItem(int position) {
        return mTitleTarget.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.my_target_title_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only positions 0 to 3 get a background here, so a recycled cell at position 4 or later
        // keeps the color of the position it last showed.
        if (position == 0){
            holder.mView.setBackgroundResource(R.color.orange);
        }else if (position == 1){
            holder.mView.setBackgroundResource(R.color.orange1);
        }else if (position == 2){
            holder.mView.setBackgroundResource(R.color.orange2);
        }else if (position == 3){
            holder.mView.setBackgroundResource(R.color.orange3);
        }
        String name = "";
        // Names longer than three characters break after the third, e.g. "ABCDE" becomes "ABC" and
        // "DE" on two lines; shorter names are shown unchanged.
        if(mTitleTarget.get(position).getOptionName().length() > 3) {
            name = mTitleTarget.get(position).getOptionName().substring(0, 3) + "\n" + mTitleTarget.get(position).getOptionName().substring(3, mTitleTarget.get(position).getOptionName().length());
        }else{
            name = mTitleTarget.get(position).getOptionName();
        }
        holder.tv_sales_volume.setText(mTitleTarget.get(position).getCount());
        holder.tv_des.setText(name);
        LogUtil.e("mTitleTarget.get(position).getCount()"+mTitleTarget.get(position).getCount());
        LogUtil.e("mTitleTarget.get(position).getName()" + mTitleTarget.get(position).getOptionName());

        return convertView;
    }

    public static class ViewHolder {
        TextView tv_des;
        View mView;
        TextView tv_sales_volume;

        public ViewHolder(View v) {
            tv_des = (TextView) v.findViewById(R.id.tv_des);
            mView = v.findViewById(R.id.view);
            tv_sales_volume = (TextView) v.findViewById(R.id.tv_sales_volume);
        }
    }
}
