/*
 * Binds rows of a RecyclerView listing users who have completed a command. Each row shows the
 * user's name, a completion time with a Chinese label, and an avatar loaded by Glide. The divider
 * line is hidden on the last row only.
 */
package com.dormevik.happyselling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.bussiness.model.DictateBean;
import com.dormevik.happyselling.widget.CircleImageView;

import java.util.List;

/**
 * 命令执行界面完成
 */

public class CommandDetailHasAdapter extends CommonRecyclerViewAdapter<DictateBean.UsersBean> {


    public CommandDetailHasAdapter(Context context, List<DictateBean.UsersBean> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder h, DictateBean.UsersBean entity, int position) {

        CircleImageView ci_person_img = (CircleImageView) h.getView(R.id.ci_person_img);
        TextView tv_name = (TextView) h.getView(R.id.tv_name);
        TextView tv_complete_time = (TextView) h.getView(R.id.tv_complete_time);
        View line = (View) h.getView(R.id.line);

        tv_name.setText(entity.getName());
        tv_complete_time.setText("完成时间：" + entity.getBdate());

        // The default person image shows while the avatar loads and also replaces it when loading
        // fails; dontAnimate skips the fade into the circular view.
        Glide.with(context).load(entity.getHeadimg())
                .dontAnimate()
                .placeholder(R.drawable.aop_img_person_default)
                .error(R.drawable.aop_img_person_default)
                .into(ci_person_img);

        // Both branches set visibility because row views are recycled; a holder that was last used
        // for the final row would otherwise keep its divider hidden.
        if (position == data.size() - 1) {//主要边界时候
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_has_complete;
    }
}
