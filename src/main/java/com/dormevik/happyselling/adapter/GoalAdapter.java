/*
 * Shows each Goal as a target label and its value. The selected goal is coloured green, and the
 * rest grey and dark.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.Goal;

import java.util.List;

public class GoalAdapter extends CommonAdapter<Goal> {
    public GoalAdapter(Context context, List<Goal> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Goal item, int position) {
        TextView tv_goal = holder.getView(R.id.tv_goal);
        TextView tv_goal_num = holder.getView(R.id.tv_goal_num);
        tv_goal.setText(item.getTarget());
        tv_goal_num.setText(item.getValue());
        // Only getSelect() == 1 counts as selected. Any other value uses #999999 for the label and
        // #333333 for the number.
        if(item.getSelect()==1){
            tv_goal.setTextColor(Color.parseColor("#16C295"));
            tv_goal_num.setTextColor(Color.parseColor("#16C295"));
        }else {
            tv_goal.setTextColor(Color.parseColor("#999999"));
            tv_goal_num.setTextColor(Color.parseColor("#333333"));
        }
    }
}
