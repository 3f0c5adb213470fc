/*
 * Lists approval progress steps as a timeline, one row per ApplyProgress, reusing row views
 * through a ViewHolder kept in each view's tag. Each row shows the step time, its text, an
 * optional description and a coloured dot chosen from the step text. The connecting line is hidden
 * on the last row so the timeline ends there.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.ApplyProgress;

import java.util.List;

/**
 * Description ：申请进度adapter
 */

public class ApplyProgressAdapter extends BaseAdapter {
    private List<ApplyProgress> mShenqing;
    private Context mContext;

    public ApplyProgressAdapter(Context context, List<ApplyProgress> shenqing) {
        this.mShenqing = shenqing;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mShenqing.size();
    }

    @Override
    public Object getItem(int position) {
        return mShenqing.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.apply_progress_item, null);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_des = (TextView) convertView.findViewById(R.id.tv_des);
            viewHolder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            viewHolder.iv_dot = (ImageView) convertView.findViewById(R.id.iv_dot);
            viewHolder.line = convertView.findViewById(R.id.line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // With three steps only position 2 hides its line; the else branch restores the line on a
        // recycled view that had been the last row.
        if (position == (mShenqing.size() - 1)) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        // 拒绝 is checked before 正在, so text containing both gets the red dot; text with neither
        // gets the default circle.
        if (mShenqing.get(position).getLC().contains("拒绝")){
            viewHolder.iv_dot.setBackgroundResource(R.drawable.image_circle_red_bg);
        }else if (mShenqing.get(position).getLC().contains("正在")){
            viewHolder.iv_dot.setBackgroundResource(R.drawable.image_circle_gray_bg);
        }else {
            viewHolder.iv_dot.setBackgroundResource(R.drawable.image_circle_bg);
        }
        viewHolder.tv_time.setText(mShenqing.get(position).getBdate());
        // TextUtils.isEmpty treats null and empty alike, and both hide the description view.
        if (!TextUtils.isEmpty(mShenqing.get(position).getSpcontent())){
            viewHolder.tv_des.setVisibility(View.VISIBLE);
            viewHolder.tv_des.setText(mShenqing.get(position).getSpcontent());
        } else {
            viewHolder.tv_des.setVisibility(View.GONE);
        }
        viewHolder.tv_text.setText(mShenqing.get(position).getLC());
        return convertView;
    }

    class ViewHolder {
        View line;
        ImageView iv_dot;
        TextView tv_time,tv_des,tv_text;
    }
}
